/*
 * Creates and uses platform passkeys through Credential Manager to evaluate the WebAuthn PRF
 * extension for one caller-supplied salt, returning the output together with the credential id.
 * onMethodCall checks the arguments and converts the salt to unpadded Base64url. create builds a
 * registration request; when registration returns no PRF value, it follows with an assertion on
 * the new credential. assert builds that assertion directly. Credential Manager callbacks run on a
 * single-thread executor, and every outcome goes through reply, which answers null on any failure.
 */
package app.bridge

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import java.security.SecureRandom
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * WebAuthn PRF through Android Credential Manager.
 *
 * The app supplies the relying party and a salt; the PRF output is returned
 * as standard Base64.
 */
class PasskeyPlugin : FlutterPlugin, ActivityAware, MethodCallHandler {
    private lateinit var channel: MethodChannel
    private var credentialManager: CredentialManager? = null
    private var activity: Activity? = null
    /**
     * Single background thread on which Credential Manager delivers callbacks; reply moves answers
     * back through handler.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Source of user ids and challenges.
     */
    private val random = SecureRandom()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/passkey_prf")
        channel.setMethodCallHandler(this)
        // If creation fails the manager stays null, which availability reports as false and the
        // other methods as unavailable.
        credentialManager = try {
            CredentialManager.create(binding.applicationContext)
        } catch (_: Throwable) {
            null
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        credentialManager = null
        executor.shutdown()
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
        // availability needs no arguments and is true only on API 28 or higher, with a manager
        // created and an activity attached.
        if (call.method == "availability") {
            result.success(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    credentialManager != null &&
                    activity != null,
            )
            return
        }
        // Every other method, unknown ones included, must pass the manager, activity, rpId and
        // salt checks before dispatch.
        val manager = credentialManager
        val host = activity
        if (manager == null || host == null) {
            result.error(
                "unavailable",
                "credential manager is not available on this device",
                null,
            )
            return
        }
        val rpId = call.argument<String>("rpId")
        // An empty rpId is rejected like a missing one.
        if (rpId.isNullOrEmpty()) {
            result.error("bad_args", "rpId is required", null)
            return
        }
        val salt = call.argument<String>("salt")
            ?: return result.error("bad_args", "salt is required", null)
        // The salt arrives as standard Base64 and is re-encoded as unpadded Base64url, the form
        // the WebAuthn request JSON carries; for example 'ab+/' becomes 'ab-_' and 'AAA=' becomes
        // 'AAA'.
        val saltBase64 = Base64.encodeToString(Base64.decode(salt, Base64.NO_WRAP), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        when (call.method) {
            "create" -> createPasskey(manager, host, rpId, saltBase64, result)
            "assert" -> {
                val credentialId = call.argument<String>("credentialId")
                if (credentialId.isNullOrEmpty()) {
                    result.error("bad_args", "credentialId is required", null)
                } else {
                    getPasskey(manager, host, rpId, credentialId, saltBase64, result)
                }
            }
            else -> result.notImplemented()
        }
    }

    fun createPasskey(
        manager: CredentialManager,
        host: Activity,
        rpId: String,
        salt: String,
        result: MethodChannel.Result,
    ) {
        // Random bytes of the given length as unpadded Base64url; 16 bytes give 22 characters and
        // 32 bytes give 43.
        fun randomBase64(size: Int): String {
            val value = ByteArray(size).also(random::nextBytes)
            return Base64.encodeToString(value, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        // A new random user id is made for each creation, so each create registers a separate user
        // handle for the relying party.
        val userId = randomBase64(16)
        // The two pubKeyCredParams entries are COSE algorithm identifiers in order of preference.
        // A platform authenticator, a resident key and user verification are all required, and the
        // PRF extension is asked to evaluate the salt during registration.
        val request = JSONObject()
            .put("rp", JSONObject().put("id", rpId).put("name", "BelneRio"))
            .put(
                "user",
                JSONObject()
                    .put("id", userId)
                    .put("name", "BelneRio")
                    .put("displayName", "BelneRio"),
            )
            .put("challenge", randomBase64(32))
            .put("pubKeyCredParams", JSONArray()
                .put(JSONObject().put("type", "public-key").put("alg", -7))
                .put(JSONObject().put("type", "public-key").put("alg", -257)))
            .put(
                "authenticatorSelection",
                JSONObject()
                    .put("authenticatorAttachment", "platform")
                    .put("residentKey", "required")
                    .put("requireResidentKey", true)
                    .put("userVerification", "required"),
            )
            .put(
                "extensions",
                JSONObject().put("prf", JSONObject().put("eval", JSONObject().put("first", salt))),
            )
        val credentialRequest = CreatePublicKeyCredentialRequest(
            requestJson = request.toString(),
        )
        // The callback keeps the manager, activity, rpId and salt so it can run a follow-up
        // assertion when registration yields no PRF output.
        val callback = PublicKeyCreateCallback(this, result, manager, host, rpId, salt)
        // Credential Manager shows its UI over host and calls back on executor. The null argument
        // is the cancellation signal, so the request cannot be cancelled from here.
        manager.createCredentialAsync(
            host,
            credentialRequest,
            null,
            executor,
            callback,
        )
    }

    fun getPasskey(
        manager: CredentialManager,
        host: Activity,
        rpId: String,
        credentialId: String,
        salt: String,
        result: MethodChannel.Result,
    ) {
        // A fresh random challenge is made for each assertion. allowCredentials limits the prompt
        // to the given credential id, and the same salt is evaluated through prf.eval.first.
        val request = JSONObject()
            .put(
                "challenge",
                Base64.encodeToString(
                    ByteArray(32).also(random::nextBytes),
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
                ),
            )
            .put("rpId", rpId)
            .put(
                "allowCredentials",
                JSONArray().put(
                    JSONObject()
                        .put("type", "public-key")
                        .put("id", credentialId),
                ),
            )
            .put("userVerification", "required")
            .put(
                "extensions",
                JSONObject().put(
                    "prf",
                    JSONObject().put("eval", JSONObject().put("first", salt)),
                ),
            )
        val credentialOption = GetPublicKeyCredentialOption(
            requestJson = request.toString(),
        )
        // A single public-key option, so only a passkey can satisfy this request.
        val credentialRequest = GetCredentialRequest(listOf(credentialOption))
        val callback = object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
            override fun onResult(value: GetCredentialResponse) {
                try {
                    // The cast fails for any non-passkey credential and the JSON parse can fail
                    // too; both are caught and answered as null.
                    val credentialJson = JSONObject(
                        (value.credential as PublicKeyCredential).authenticationResponseJson,
                    )
                    reply(result, credentialId, extractPrfKey(credentialJson))
                } catch (error: Throwable) {
                    reply(result, credentialId, null)
                }
            }

            // Every get error, including the user cancelling the prompt, answers null.
            override fun onError(error: GetCredentialException) {
                reply(result, credentialId, null)
            }
        }
        manager.getCredentialAsync(
            host,
            credentialRequest,
            null,
            executor,
            callback,
        )
    }

    /**
     * Handles the registration outcome, either answering directly or running getPasskey on the new
     * credential with the same result.
     */
    private class PublicKeyCreateCallback(
        private val plugin: PasskeyPlugin,
        private val result: MethodChannel.Result,
        private val manager: CredentialManager,
        private val host: Activity,
        private val rpId: String,
        private val salt: String,
    ) : CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {
        override fun onResult(value: CreateCredentialResponse) {
            try {
                val registration = (value as CreatePublicKeyCredentialResponse).registrationResponseJson
                val credential = JSONObject(registration)
                // optString gives an empty string for a missing id, which takeIf turns into null.
                val credentialId = credential.optString("id").takeIf(String::isNotEmpty)
                if (credentialId == null) {
                    plugin.reply(result, null, null)
                    return
                }
                val prf = credential.optJSONObject("clientExtensionResults")
                    ?.optJSONObject("prf")
                // A missing enabled flag defaults to true, so only an explicit false stops here.
                // reply then answers null because no key is passed.
                val enabled = prf?.optBoolean("enabled", true)
                if (enabled == false) {
                    plugin.reply(result, credentialId, null)
                    return
                }
                // If registration already carries prf.results.first it is used. Otherwise
                // getPasskey runs an assertion prompt on the new credential with the same salt.
                val immediate = prf?.optJSONObject("results")?.optString("first")
                if (!immediate.isNullOrEmpty()) {
                    plugin.reply(result, credentialId, plugin.extractPrfKey(credential))
                } else {
                    plugin.getPasskey(manager, host, rpId, credentialId, salt, result)
                }
            } catch (error: Throwable) {
                // Any parse or cast failure answers null, as does onError below.
                plugin.reply(result, null, null)
            }
        }

        override fun onError(error: CreateCredentialException) {
            plugin.reply(result, null, null)
        }
    }

    /**
     * Reads clientExtensionResults.prf.results.first, which is unpadded Base64url, and re-encodes
     * it as padded standard Base64, so 'ab-_' comes back as 'ab+/'. Returns null when the value is
     * missing or empty.
     */
    private fun extractPrfKey(credential: JSONObject): String? {
        val encoded = credential.optJSONObject("clientExtensionResults")
            ?.optJSONObject("prf")
            ?.optJSONObject("results")
            ?.optString("first")
        if (encoded.isNullOrEmpty()) return null
        val bytes = Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** Answers on the main thread; a missing key answers null. */
    private fun reply(
        result: MethodChannel.Result,
        credentialId: String?,
        key: String?,
    ) {
        // Callbacks run on the executor thread, so the answer is posted. With a key the map
        // carries credentialId and key; otherwise the caller gets null even when a credential id
        // is known.
        handler.post {
            if (key == null) {
                result.success(null)
            } else {
                result.success(mapOf("credentialId" to credentialId, "key" to key))
            }
        }
    }
}
