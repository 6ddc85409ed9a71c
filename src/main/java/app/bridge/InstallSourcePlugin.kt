/*
 * Answers the "installer" method call with the package name that installed this app, or null when
 * it cannot be read. The context taken at engine attach is cleared on detach, so a later call
 * replies null.
 */
package app.bridge

import android.content.Context
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class InstallSourcePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private var context: Context? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "belnerio/install_source")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        context = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "installer") {
            result.notImplemented()
            return
        }
        // Any exception, including the missing-context case, becomes a null reply.
        val installer = try {
            val ctx = context ?: throw IllegalStateException("no context")
            val pm = ctx.packageManager
            // API 30 and later read the installer from the install source info; older versions use
            // the deprecated direct lookup, whose warning is suppressed.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(ctx.packageName).installingPackageName
            } else {
                pm.getInstallerPackageName(ctx.packageName)
            }
        } catch (_: Exception) {
            null
        }
        result.success(installer)
    }
}
