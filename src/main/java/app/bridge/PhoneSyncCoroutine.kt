package app.bridge

import io.flutter.plugin.common.MethodChannel

// Coroutine body of the phone sync call: reads the data and answers the call's result.
internal suspend fun phoneSync(plugin: HealthConnectPlugin, result: MethodChannel.Result, fromDayKey: Int, toDayKey: Int) {
    val data = plugin.readDaysAndHours(fromDayKey, toDayKey)
    // Answered only if the read returns; an exception skips success.
    result.success(data)
}
