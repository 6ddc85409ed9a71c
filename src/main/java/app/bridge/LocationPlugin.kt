/*
 * Answers a single coarse-location request from Flutter with either a map holding lat and lon or a
 * map holding one refusal key. A call to approximateOnce is stored as the one pending result. It
 * shows the runtime permission prompt when needed, then requestLocation tries a recent cached fix
 * before asking one provider for a fresh one. Every outcome ends in finish: the permission reply,
 * a fix, a provider callback, the fifteen-second timeout or a detach. finish tears down the
 * listener, cancellation signal and timer, and answers the stored result at most once.
 */
package app.bridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener
import java.util.NoSuchElementException
import java.util.function.Consumer

/**
 * One-shot coarse system location via the platform location APIs.
 *
 * One fix, no tracking — location updates are requested once and removed
 * from the location manager as soon as the call completes.
 */
class LocationPlugin : FlutterPlugin, ActivityAware, MethodCallHandler, RequestPermissionsResultListener {
    /**
     * Application context from the engine, used for the permission check and the location service,
     * so neither needs an activity.
     */
    private lateinit var context: Context
    private lateinit var channel: MethodChannel

    /**
     * Needed only to show the permission prompt.
     */
    private var activity: Activity? = null
    private var binding: ActivityPluginBinding? = null

    /**
     * Main-looper handler that holds only the fix timeout, so finish can drop it with
     * removeCallbacksAndMessages(null) without affecting anything else.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set while one approximateOnce call is in flight. Null means no call is waiting, which makes
     * finish answer nothing for late callbacks.
     */
    private var pendingResult: MethodChannel.Result? = null
    /**
     * Used below API 30 for requestSingleUpdate and kept so finish can unregister it.
     */
    private var locationListener: LocationUpdateListener? = null
    /**
     * Used from API 30 with getCurrentLocation; cancelling it in finish stops the outstanding
     * request.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "belnerio/location")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Answers any waiting call as unavailable and clears the listener and timer once the
        // engine goes away.
        finish(refusal("unavailable"))
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        activity = binding.activity
        binding.addRequestPermissionsResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        binding?.removeRequestPermissionsResultListener(this)
        binding = null
        activity = null
        // The in-flight call is carried across the activity change: the recreated activity gets
        // the permission result, and a fix or the timeout answers it as before.
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.binding = binding
        activity = binding.activity
        binding.addRequestPermissionsResultListener(this)
    }

    override fun onDetachedFromActivity() {
        binding?.removeRequestPermissionsResultListener(this)
        binding = null
        activity = null
        // Unlike the config-change detach, a final detach ends the waiting call, since no activity
        // will return to receive a permission reply.
        finish(refusal("unavailable"))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ): Boolean {
        // Only this plugin's request code is handled; returning false lets other listeners see the
        // result.
        if (requestCode != PERMISSION_REQUEST_CODE) return false
        // The code is still consumed when nothing is waiting, for example after the call was
        // already answered by a detach.
        pendingResult ?: return true
        // Only one permission is requested, so only the first grant counts. An empty array, as
        // when the prompt is interrupted, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (granted) {
            requestLocation()
        } else {
            finish(refusal("denied"))
        }
        return true
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "approximateOnce" -> {
                // A second call while one is waiting is answered at once with unavailable, and the
                // first keeps running.
                if (pendingResult != null) {
                    result.success(refusal("unavailable"))
                    return
                }
                pendingResult = result
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    requestLocation()
                } else {
                    val host = activity
                    // Without an activity the permission prompt cannot be shown, so the call ends
                    // as unavailable.
                    if (host == null) {
                        finish(refusal("unavailable"))
                    } else {
                        // The answer arrives later in onRequestPermissionsResult, which continues
                        // to requestLocation or refuses.
                        ActivityCompat.requestPermissions(
                            host,
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                            PERMISSION_REQUEST_CODE,
                        )
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

    private fun requestLocation() {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            finish(refusal("unavailable"))
            return
        }

        // From API 28 the system-wide location switch is read directly. Earlier, location counts
        // as on if either the network or the GPS provider is enabled.
        val locationEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                @Suppress("DEPRECATION")
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        // A disabled location setting is reported as off, distinct from denied and unavailable.
        if (!locationEnabled) {
            finish(refusal("off"))
            return
        }

        val enabledProviders = locationManager.getProviders(true)
        // Preference order is fused (API 31 and up), then network, then passive, keeping only
        // enabled providers; GPS is never asked. For example, on API 30 with network, passive and
        // gps enabled this gives [network, passive].
        val preferredProviders = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(LocationManager.FUSED_PROVIDER)
            }
            add(LocationManager.NETWORK_PROVIDER)
            add(LocationManager.PASSIVE_PROVIDER)
        }.filter { it in enabledProviders }

        if (preferredProviders.isEmpty()) {
            finish(refusal("unavailable"))
            return
        }

        try {
            // Picks the youngest last-known location among the preferred providers that is at most
            // MAX_LAST_KNOWN_AGE_MS old. Ages are elapsed-realtime nanoseconds divided by
            // 1_000_000, so a fix 120_000_000_000 ns old is 120_000 ms (two minutes) and is
            // accepted.
            val cached = preferredProviders
                .mapNotNull { provider ->
                    @Suppress("DEPRECATION")
                    locationManager.getLastKnownLocation(provider)
                }
                .filter { loc ->
                    val ageMillis =
                        (SystemClock.elapsedRealtimeNanos() - loc.elapsedRealtimeNanos) / 1_000_000
                    ageMillis <= MAX_LAST_KNOWN_AGE_MS
                }
                .minByOrNull { loc ->
                    (SystemClock.elapsedRealtimeNanos() - loc.elapsedRealtimeNanos) / 1_000_000
                }
            // A fresh-enough cached fix answers immediately without starting any request or timer.
            if (cached != null) {
                finish(locationToMap(cached))
                return
            }

            // Passive cannot be asked for a fix, so the first active provider is used. If only
            // passive is enabled, first throws NoSuchElementException, which is caught below as
            // unavailable.
            val provider = preferredProviders.first { it != LocationManager.PASSIVE_PROVIDER }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The signal is stored so finish can cancel the request; the callback runs on the
                // main executor.
                val signal = CancellationSignal().also { cancellationSignal = it }
                locationManager.getCurrentLocation(
                    provider,
                    signal,
                    context.mainExecutor,
                    CurrentLocationCallback(this),
                )
            } else {
                // Below API 30 a single-update listener on the main looper is used, and finish
                // unregisters it with removeUpdates.
                val listener = LocationUpdateListener(this).also { locationListener = it }
                @Suppress("DEPRECATION")
                locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            }

            // Timeout of FIX_TIMEOUT_MS (15 s). Whichever of the fix and this timer comes first
            // wins, because finish removes the timer and the other path then finds no pending
            // result.
            handler.postDelayed({
                finish(refusal("unavailable"))
            }, FIX_TIMEOUT_MS)
        } catch (error: SecurityException) {
            // Permission revoked between the check and the call surfaces as SecurityException and
            // is reported as denied.
            finish(refusal("denied"))
        } catch (error: NoSuchElementException) {
            // NoSuchElementException comes from first above when no active provider remains;
            // IllegalArgumentException comes from a provider the manager rejects.
            finish(refusal("unavailable"))
        } catch (error: IllegalArgumentException) {
            finish(refusal("unavailable"))
        }
    }

    /** Completes the pending call with a location or a refusal (`refusal`: off, denied or unavailable). */
    private fun finish(value: Map<String, Any>) {
        // Cleanup runs before the pending check, so every exit path releases the listener, signal
        // and timer even when the call was already answered.
        locationListener?.let { listener ->
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationManager?.removeUpdates(listener)
        }
        locationListener = null
        cancellationSignal?.cancel()
        cancellationSignal = null
        handler.removeCallbacksAndMessages(null)

        // Answers at most once: later callers find pendingResult null and return after cleanup.
        val result = pendingResult ?: return
        pendingResult = null
        result.success(value)
    }

    private class LocationUpdateListener(private val owner: LocationPlugin) : LocationListener {
        override fun onLocationChanged(location: Location) {
            owner.finish(locationToMap(location))
        }

        /**
         * Turning the provider off mid-request ends the call as off instead of waiting for the
         * timeout.
         */
        override fun onProviderDisabled(provider: String) {
            owner.finish(refusal("off"))
        }

        /** Abstract up to API 29, where this listener is used; nothing to do. */
        override fun onProviderEnabled(provider: String) {}

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private class CurrentLocationCallback(private val owner: LocationPlugin) :
        Consumer<Location?> {
        /**
         * getCurrentLocation can deliver null when no fix is produced, and that ends the call as
         * unavailable.
         */
        override fun accept(location: Location?) {
            if (location != null) {
                owner.finish(locationToMap(location))
            } else {
                owner.finish(refusal("unavailable"))
            }
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 0x10C
        private const val FIX_TIMEOUT_MS = 15_000L
        /**
         * 30 × 60 × 1_000 = 1_800_000 ms, thirty minutes.
         */
        private const val MAX_LAST_KNOWN_AGE_MS = 30L * 60L * 1_000L

        /**
         * Only latitude and longitude are sent, as Doubles under lat and lon.
         */
        private fun locationToMap(location: Location): Map<String, Any> {
            return mapOf(
                "lat" to location.latitude,
                "lon" to location.longitude,
            )
        }

        /**
         * Refusal answers share no key with locationToMap's output, so the two kinds of answer
         * never overlap.
         */
        private fun refusal(value: String): Map<String, Any> = mapOf("refusal" to value)
    }
}
