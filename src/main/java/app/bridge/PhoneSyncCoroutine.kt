package app.bridge

import io.flutter.plugin.common.MethodChannel

// Coroutine body of the phone sync call: reads the data and answers the pending result.
internal suspend fun phoneSync(plugin: HealthConnectPlugin, pendingResult: MethodChannel.Result, days: Int, hours: Int) {
    val data = plugin.readDaysAndHours(days, hours)
    // Answered only if the read returns; an exception skips success.
    pendingResult.success(data)
}
