/*
 * Shows the Google Play services phone-number hint picker once per call and returns the chosen
 * number as a string, or null for every failure, cancellation or overlapping call. requestHint
 * stores the result, fetches the hint intent and starts it from the current activity with a fixed
 * request code. onActivityResult matches that code, reads the number from the returned Intent and
 * answers the stored result. The activity-result listener is moved to each newly attached
 * activity.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.PluginRegistry

/**
 * Asks Google Play services for the phone number tied to this device.
 */
class PhoneHintPlugin : FlutterPlugin, ActivityAware, MethodCallHandler, PluginRegistry.ActivityResultListener {
    private lateinit var channel: MethodChannel
    private var binding: ActivityPluginBinding? = null
    /**
     * The single waiting call, cleared whenever it is answered so a new request can start.
     */
    private var pendingResult: MethodChannel.Result? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/phone_hint")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        binding?.removeActivityResultListener(this)
        binding = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.binding = binding
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        binding?.removeActivityResultListener(this)
        binding = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "requestHint" -> {
                val host = binding?.activity
                // No activity, or a hint already in flight, answers this call with null without
                // touching the waiting call.
                if (host == null || pendingResult != null) {
                    result.success(null)
                    return
                }
                pendingResult = result
                val phoneClient = Identity.getSignInClient(host)
                val request = GetPhoneNumberHintIntentRequest.builder().build()
                phoneClient
                    .getPhoneNumberHintIntent(request)
                    .addOnSuccessListener { intent ->
                        try {
                            // The picker's answer comes back through onActivityResult under
                            // PHONE_HINT_REQUEST.
                            host.startIntentSenderForResult(
                                intent.intentSender,
                                PHONE_HINT_REQUEST,
                                null,
                                0,
                                0,
                                0,
                            )
                        } catch (_: IntentSender.SendIntentException) {
                            // If the intent cannot be started, no activity result will arrive, so
                            // the waiting call is answered here.
                            pendingResult?.success(null)
                            pendingResult = null
                        }
                    }
                    .addOnFailureListener {
                        // Failure to obtain the intent also answers null and frees the slot.
                        pendingResult?.success(null)
                        pendingResult = null
                    }
            }
            else -> result.notImplemented()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Other request codes belong to other listeners and are passed on.
        if (requestCode != PHONE_HINT_REQUEST) return false
        // Anything other than RESULT_OK with data, such as the user dismissing the picker, yields
        // null.
        val hint = if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val host = binding?.activity
                if (host == null) {
                    null
                } else {
                    // An exception thrown while reading the number, or a missing activity, also
                    // gives null.
                    Identity.getSignInClient(host).getPhoneNumberFromIntent(data)
                }
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        pendingResult?.success(hint)
        pendingResult = null
        // The code is consumed even when no call was waiting.
        return true
    }

    companion object {
        private const val PHONE_HINT_REQUEST = 56_408
    }
}
