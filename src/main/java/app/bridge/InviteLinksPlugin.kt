/*
 * Hands https VIEW links and the install referrer to Dart over a method channel. The link that
 * launched the activity is read once through "initialLink". Later links arrive as "link" calls
 * pushed from onNewIntent while an activity is attached. "installReferrer" connects to the install
 * referrer service and answers through replyOnMainThread. That helper shares one marker per call,
 * so the result is answered at most once however many callbacks fire.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import kotlin.jvm.internal.Ref

class InviteLinksPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
    PluginRegistry.NewIntentListener {

    private lateinit var channel: MethodChannel
    private var context: Context? = null
    private var binding: ActivityPluginBinding? = null
    /**
     * Set on the first "initialLink" call and never reset, not even across an activity reattach.
     */
    private var initialLinkHandled = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/invite_links")
        channel.setMethodCallHandler(this)
        context = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        context = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        binding.addOnNewIntentListener(this)
    }

    /**
     * Config changes reuse the normal detach and attach, so the new-intent listener is removed and
     * added again.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) =
        onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        binding?.removeOnNewIntentListener(this)
        binding = null
    }

    override fun onNewIntent(intent: Intent): Boolean {
        // Intents that are not https VIEW links return false so other listeners may take them.
        val link = extractHttpsLink(intent) ?: return false
        channel.invokeMethod("link", link)
        return true
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialLink" -> {
                // Only the first call returns the link that launched the activity;
                // later calls return null.
                if (initialLinkHandled) {
                    result.success(null)
                } else {
                    initialLinkHandled = true
                    result.success(binding?.activity?.intent?.let { extractHttpsLink(it) })
                }
            }
            "installReferrer" -> {
                val ctx = context ?: run {
                    result.success(null)
                    return
                }
                // Replies are posted to the main thread. An empty string means the
                // referrer client could not be created.
                val replied = Ref.ObjectRef<Any?>()
                val client = try {
                    InstallReferrerClient.newBuilder(ctx).build()
                } catch (_: Throwable) {
                    replyOnMainThread(this, replied, result, "")
                    return
                }
                try {
                    client.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            // Only an OK setup reads the referrer; any other code, or a read that
                            // throws, is answered with null.
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                try {
                                    replyOnMainThread(
                                        this@InviteLinksPlugin,
                                        replied,
                                        result,
                                        client.installReferrer.installReferrer,
                                    )
                                } catch (e: Exception) {
                                    replyOnMainThread(this@InviteLinksPlugin, replied, result, null)
                                }
                            } else {
                                replyOnMainThread(this@InviteLinksPlugin, replied, result, null)
                            }
                            // The connection is ended after the reply is posted, whatever the
                            // response code.
                            client.endConnection()
                        }

                        override fun onInstallReferrerServiceDisconnected() {
                            // If setup already answered, the shared marker turns this into a
                            // no-op.
                            replyOnMainThread(this@InviteLinksPlugin, replied, result, null)
                        }
                    })
                } catch (e: Exception) {
                    // If startConnection itself throws, the call is answered with null.
                    replyOnMainThread(this, replied, result, null)
                }
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        private fun extractHttpsLink(intent: Intent): String? {
            // Needs ACTION_VIEW, a data URI and a scheme equal to "https" exactly; anything else
            // gives null.
            if (intent.action != Intent.ACTION_VIEW) return null
            val data = intent.data ?: return null
            return if (data.scheme == "https") data.toString() else null
        }

        // Replies on the main thread, at most once per `replied` marker.
        private fun replyOnMainThread(
            plugin: InviteLinksPlugin,
            replied: Ref.ObjectRef<Any?>,
            result: MethodChannel.Result,
            value: String?,
        ) {
            // The check and the set both run inside the posted block, so every check happens on
            // the main thread in post order and the first posted value wins.
            plugin.mainHandler.post {
                if (replied.element == null) {
                    replied.element = true
                    result.success(value)
                }
            }
        }
    }
}
