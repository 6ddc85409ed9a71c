/*
 * Bridges a Flutter method channel to Health Connect step data. "status" reports SDK availability,
 * the step-read permission and native support. "readDays" fetches daily step totals and, when the
 * range ends today, hourly ones. "requestAccess" opens the permission screen. Suspending work runs
 * in a main-dispatcher scope, so replies go out from the main thread. The permission flow spans
 * two callbacks: onMethodCall stores the pending result and starts the activity, and
 * onActivityResult answers and clears it. The activity attach and detach callbacks keep the result
 * listener and the current activity in step with the host.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HealthConnectPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
    PluginRegistry.ActivityResultListener {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    private var activity: Activity? = null
    private var binding: ActivityPluginBinding? = null
    /**
     * Result of the one permission request in flight; it is non-null from launching the permission
     * screen until onActivityResult or a final activity detach answers it.
     */
    private var pendingResult: MethodChannel.Result? = null
    /**
     * SupervisorJob keeps one failed call from cancelling the others; the scope is cancelled when
     * the engine detaches, which stops any unfinished work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "belnerio/health_connect")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        scope.cancel()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        activity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        binding?.removeActivityResultListener(this)
        binding = null
        activity = null
        // A caller still waiting on the permission screen is answered "unavailable" here, since no
        // activity remains to deliver the result.
        pendingResult?.success("unavailable")
        pendingResult = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.binding = binding
        activity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        binding?.removeActivityResultListener(this)
        binding = null
        activity = null
        // A caller waiting on the permission screen keeps waiting: the recreated activity gets the
        // result, and this listener is added back on reattach.
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "status" -> {
                // Launched in the scope because query suspends while looking up granted
                // permissions.
                scope.launch { result.success(query()) }
            }
            "readDays" -> {
                val fromDayKey = call.argument<Int>("fromDayKey")
                val toDayKey = call.argument<Int>("toDayKey")
                // A missing key is answered with null without touching Health Connect.
                if (fromDayKey == null || toDayKey == null) {
                    result.success(null)
                } else {
                    // phoneSync receives this plugin, the channel result and both day keys, and
                    // its code decides the reply.
                    scope.launch { phoneSync(this@HealthConnectPlugin, result, fromDayKey, toDayKey) }
                }
            }
            "requestAccess" -> {
                val currentActivity = activity
                // Answers "unavailable" when no activity is attached or another request is still
                // waiting, so at most one permission screen is pending at a time.
                if (currentActivity == null || pendingResult != null) {
                    result.success("unavailable")
                    return
                }
                // A status check that throws is treated as unavailable.
                val status = try {
                    getSdkStatus()
                } catch (_: Exception) {
                    HealthConnectClient.SDK_UNAVAILABLE
                }
                if (status != HealthConnectClient.SDK_AVAILABLE) {
                    result.success("unavailable")
                    return
                }
                try {
                    val contract = PermissionController.createRequestPermissionResultContract()
                    val intent = contract.createIntent(currentActivity, setOf(READ_STEPS))
                    // Stored before launching so onActivityResult can find it; the catch below
                    // clears it again if launching throws.
                    pendingResult = result
                    currentActivity.startActivityForResult(intent, REQUEST_CODE)
                } catch (_: Exception) {
                    pendingResult = null
                    result.success("unavailable")
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Other request codes return false so other listeners may handle them.
        if (requestCode != REQUEST_CODE) return false
        // With no caller waiting, the result is still consumed.
        val result = pendingResult ?: return true
        // Cleared before replying so a new request can start right away.
        pendingResult = null
        val granted = try {
            val contract = PermissionController.createRequestPermissionResultContract()
            val grantedPermissions = contract.parseResult(resultCode, data)
            // Only the step-read permission decides the answer; a parse failure counts as refused.
            grantedPermissions.contains(READ_STEPS)
        } catch (_: Exception) {
            false
        }
        result.success(if (granted) "granted" else "refused")
        return true
    }

    private suspend fun query(): Map<String, Any> {
        val status = try {
            getSdkStatus()
        } catch (_: Exception) {
            HealthConnectClient.SDK_UNAVAILABLE
        }
        val sdk = when (status) {
            HealthConnectClient.SDK_AVAILABLE -> "available"
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> "updateRequired"
            else -> "unavailable"
        }
        // Permissions are only looked up when the SDK is available; otherwise granted is false.
        val granted = status == HealthConnectClient.SDK_AVAILABLE && hasRequiredPermissions()
        // Native mode needs SDK extension version 20 or later.
        val native = sdk == "available" &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) >= 20
        return mapOf("sdk" to sdk, "granted" to granted, "native" to native)
    }

    /**
     * Returns null when the SDK is not available or a query inside the try throws; otherwise a map
     * whose "days" holds [dayKey, total] pairs and whose "hours" holds 24 hourly totals or null.
     */
    internal suspend fun readDaysAndHours(fromDayKey: Int, toDayKey: Int): Map<String, Any?>? {
        if (getSdkStatus() != HealthConnectClient.SDK_AVAILABLE) return null
        return try {
            val client = HealthConnectClient.getOrCreate(context)
            val zone = ZoneId.systemDefault()
            val now = LocalDateTime.now()

            // Day keys pack a date as year * 10000 + month * 100 + day, so key / 10000 is the
            // year, key / 100 % 100 the month and key % 100 the day; an impossible date throws and
            // the read returns null.
            val startTime = LocalDate.of(fromDayKey / 10000, fromDayKey / 100 % 100, fromDayKey % 100)
                .atStartOfDay()
            val endExclusive = LocalDate.of(toDayKey / 10000, toDayKey / 100 % 100, toDayKey % 100)
                .plusDays(1).atStartOfDay()
            // The range ends at the start of the day after toDayKey, clamped to now, so a range
            // reaching today stops at the current moment.
            val endTime = if (endExclusive.isAfter(now)) now else endExclusive

            // Daily totals over the range, each entry as [dayKey, total].
            val days = ArrayList<List<Int>>()
            // A start at or after the end, such as a future fromDayKey or fromDayKey after
            // toDayKey, skips the daily query and leaves days empty.
            if (startTime.isBefore(endTime)) {
                // Local date-times make the one-day slices follow local calendar days, and each
                // bucket's start date gives its key.
                val buckets = client.aggregateGroupByPeriod(
                    AggregateGroupByPeriodRequest(
                        metrics = setOf(StepsRecord.COUNT_TOTAL),
                        timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                        timeRangeSlicer = Period.ofDays(1),
                        dataOriginFilter = emptySet(),
                    )
                )
                for (bucket in buckets) {
                    // Days whose bucket has no total are left out, so the list need not cover
                    // every day.
                    val total = bucket.result[StepsRecord.COUNT_TOTAL] ?: continue
                    days.add(listOf(dayKeyOf(bucket.startTime.toLocalDate()), total.toInt()))
                }
            }

            // Hourly totals for today, only when the range ends today.
            val today = LocalDate.now()
            // Compared with the requested end key, not with the clamped end time.
            val hours: List<Int>? = if (toDayKey == dayKeyOf(today)) {
                val hourBuckets = client.aggregateGroupByDuration(
                    AggregateGroupByDurationRequest(
                        metrics = setOf(StepsRecord.COUNT_TOTAL),
                        timeRangeFilter = TimeRangeFilter.between(
                            today.atStartOfDay(zone).toInstant(),
                            Instant.now(),
                        ),
                        timeRangeSlicer = Duration.ofHours(1),
                        dataOriginFilter = emptySet(),
                    )
                )
                // Fixed 24 slots indexed by local hour: hours with no bucket stay 0, and buckets
                // that land on the same local hour, as when clocks go back, add together.
                val perHour = IntArray(24)
                for (bucket in hourBuckets) {
                    val hour = bucket.startTime.atZone(zone).hour
                    perHour[hour] += (bucket.result[StepsRecord.COUNT_TOTAL] ?: 0L).toInt()
                }
                perHour.toList()
            } else {
                null
            }

            mapOf("days" to days, "hours" to hours)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The inverse of the key split in readDaysAndHours.
     */
    private fun dayKeyOf(date: LocalDate): Int =
        date.year * 10000 + date.monthValue * 100 + date.dayOfMonth

    private fun getSdkStatus(): Int {
        // Below API 28 the SDK is reported unavailable without asking the client.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        } else {
            HealthConnectClient.SDK_UNAVAILABLE
        }
    }

    /**
     * Any failure while reading granted permissions counts as not granted.
     */
    private suspend fun hasRequiredPermissions(): Boolean {
        return try {
            val client = HealthConnectClient.getOrCreate(context)
            val granted = client.permissionController.getGrantedPermissions()
            granted.contains(READ_STEPS)
        } catch (_: Exception) {
            false
        }
    }

    private companion object {
        const val REQUEST_CODE = 1511

        // The one permission this plugin asks for and checks.
        val READ_STEPS = HealthPermission.getReadPermission(StepsRecord::class)
    }
}
