/*
 * Turns the keep-screen-on flag of the current activity's window on with keepAwake and off with
 * release, answering true once the flag is changed. With no activity attached, every call answers
 * false before the method name is looked at, so unknown methods get false rather than
 * notImplemented. No state is kept here, so the flag lives only on the window it was set on, and a
 * newly attached activity starts without it.
 */
package app.bridge

import android.app.Activity
import android.view.WindowManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Keeps the device screen on on request.
 *
 * Every native path here adds or clears the FLAG_KEEP_SCREEN_ON flag on the
 * activity's window. Callers must release the lock when not needed to prevent
 * battery drain.
 */
class ScreenAwakePlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel

    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/screen_awake")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val host = activity
        if (host == null) {
            result.success(false)
            return
        }
        val window = host.window
        when (call.method) {
            "keepAwake" -> {
                // The flag is a single bit, so repeated keepAwake calls are undone by one release.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                result.success(true)
            }
            "release" -> {
                // Clearing a flag that is not set is harmless, so release can be called at any
                // time.
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }
}
