/*
 * Connects a Flutter method channel named "belnerio/block_store" to a Block Store client and
 * handles the availability, get, put and clear calls. On attach it registers itself as the handler
 * and tries to build the client, keeping null if construction throws. Detach unregisters the
 * handler and drops the client. When a client exists, each call fills a builder, runs it through
 * execute, and answers Dart from success and failure listeners that wrap the channel Result.
 * Without a client, every call answers success with false or null instead of an error.
 */
package app.bridge

import android.util.Base64

import actions.ClientAction
import availability.AvailabilityCall
import blockstore.BlockstoreApiClient
import blockstore.BlockstoreFeatures
import blockstoredata.DeleteRequest
import blockstoredata.RetrieveRequest
import blockstoredata.StoreRequest
import callbacks.HandleCallback
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.common.internal.Preconditions
import failures.FailureListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import remote.RetrieveBytesCall
import storage.StoreBytesCall
import tasks.SuccessListener

class BlockStorePlugin : FlutterPlugin, MethodCallHandler {
    lateinit var channel: MethodChannel

    @JvmField
    var client: BlockstoreApiClient? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/block_store")
        channel.setMethodCallHandler(this)
        // runCatching turns any constructor failure into null, so attaching still succeeds and
        // later calls take the no-client answers in onMethodCall.
        client = runCatching {
            BlockstoreApiClient(
                binding.applicationContext,
                null,
                BlockstoreApiClient.API,
                Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS
            )
        }.getOrNull()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // With the client cleared, any call that arrives after detach takes the no-client path.
        client = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // The field is copied to a local because Kotlin cannot smart-cast a mutable property; the
        // non-null local is then used by every branch below.
        val blockstoreClient = client
        if (blockstoreClient == null) {
            // Unknown method names also get null here rather than notImplemented, because this
            // check runs before the real dispatch.
            when (call.method) {
                "availability" -> result.success(false)
                "get" -> result.success(null)
                else -> result.success(null)
            }
            return
        }
        when (call.method) {
            "availability" -> {
                val builder = n_2.h()
                builder.a = arrayOf(BlockstoreFeatures.AVAILABILITY)
                builder.d = AvailabilityCall(blockstoreClient)
                builder.b = false
                builder.c = 1651
                blockstoreClient.execute(0, builder.g())
                    .addOnSuccessListener(SuccessListener(ResultCallback(result, 0), 27))
                    .addOnFailureListener(FailureListener(result, 3))
            }
            "get" -> {
                val handle = call.argument<String>("handle")
                if (handle == null) {
                    result.error("bad_args", "handle is required", null)
                } else {
                    // The retrieve request takes a list of keys, so the single handle is wrapped
                    // in a one-element list.
                    val keys = listOf(handle)
                    val request = RetrieveRequest(keys, false)
                    val builder = n_2.h()
                    builder.a = arrayOf(BlockstoreFeatures.RETRIEVE_BYTES)
                    builder.d = RetrieveBytesCall(blockstoreClient, request)
                    builder.b = false
                    builder.c = 1668
                    blockstoreClient.execute(0, builder.g())
                        .addOnSuccessListener(SuccessListener(HandleCallback(10, handle, result), 29))
                        .addOnFailureListener(FailureListener(result, 1))
                }
            }
            "put" -> {
                val handle = call.argument<String>("handle")
                val value = call.argument<String>("value")
                if (handle == null || value == null) {
                    result.error("bad_args", "handle and value are required", null)
                } else {
                    // The value arrives as Base64 text; malformed input makes decode throw
                    // IllegalArgumentException before any request is built.
                    val data = Base64.decode(value, Base64.NO_WRAP)
                    // An empty handle passes the null check above, but this call rejects it with
                    // IllegalArgumentException carrying the given message.
                    Preconditions.checkNotEmpty(handle, "key cannot be null or empty")
                    val request = StoreRequest(handle, true, data)
                    val builder = n_2.h()
                    // Unlike the other calls, put lists two required features.
                    builder.a = arrayOf(BlockstoreFeatures.STORE_BYTES, BlockstoreFeatures.STORE_BYTES_EXTENDED)
                    builder.d = StoreBytesCall(blockstoreClient, request)
                    builder.c = 1645
                    builder.b = false
                    blockstoreClient.execute(1, builder.g())
                        .addOnSuccessListener(SuccessListener(ResultCallback(result, 2), 28))
                        .addOnFailureListener(FailureListener(result, 4))
                }
            }
            "clear" -> {
                val handle = call.argument<String>("handle")
                if (handle == null) {
                    result.error("bad_args", "handle is required", null)
                } else {
                    // Clear deletes only the one named handle, sent as a one-element list.
                    val request = DeleteRequest(listOf(handle), false)
                    val builder = n_2.h()
                    builder.a = arrayOf(BlockstoreFeatures.DELETE_BYTES)
                    builder.d = ClientAction(blockstoreClient, request, 21)
                    builder.b = false
                    builder.c = 1669
                    blockstoreClient.execute(1, builder.g())
                        .addOnSuccessListener(SuccessListener(ResultCallback(result, 1), 26))
                        .addOnFailureListener(FailureListener(result, 2))
                }
            }
            else -> result.notImplemented()
        }
    }
}
