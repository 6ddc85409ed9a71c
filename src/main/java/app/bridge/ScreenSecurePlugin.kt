/*
 * Holds one boolean and pushes it onto the window of whichever activity is attached. setSecure
 * updates the boolean before applying it, so a call made while no activity is attached still
 * answers false yet takes effect on the next attach. Detaching only drops the activity reference
 * and leaves the stored choice as it was.
 */
package app.bridge

import android.app.Activity
import android.view.WindowManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

/**
 * Marks the activity window secure on request.
 *
 * The FLAG_SECURE choice is remembered and applied again whenever an
 * activity attaches.
 */
class ScreenSecurePlugin : FlutterPlugin, ActivityAware, MethodCallHandler {
    private lateinit var channel: MethodChannel

    private var activity: Activity? = null
    /**
     * Starts false, so an attaching activity has FLAG_SECURE cleared until setSecure asks
     * otherwise.
     */
    private var secure = false

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/screen_secure")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        applySecureFlag()
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        applySecureFlag()
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setSecure" -> {
                // A missing argument counts as false, so setSecure without it clears the flag.
                secure = call.argument<Boolean>("secure") == true
                result.success(applySecureFlag())
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Returns false only when no activity window is available; the stored choice is kept either
     * way.
     */
    private fun applySecureFlag(): Boolean {
        val window = activity?.window ?: return false
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        return true
    }
}
