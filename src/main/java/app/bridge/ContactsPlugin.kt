/*
 * Exposes read-only access to the device's phone contacts over a Flutter method channel. Engine
 * attachment installs the call handler, while activity attachment supplies the Activity needed for
 * permission checks and registers this object for permission results. A requestAccess call either
 * answers at once or parks its result in pending until onRequestPermissionsResult or a full
 * activity detach resolves it, so at most one permission dialog is tracked. A read call answers an
 * empty list without an activity or permission, otherwise the contacts grouped by contact id.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import app.compat.HostActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener

/**
 * Lettura rubrica su Android nativo.
 * Canale 'belnerio/contacts':
 * requestAccess -> {unavailable | granted | refused}, read -> [{name, phones}].
 * Solo lettura, nessuna scrittura/modifica.
 */
class ContactsPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, RequestPermissionsResultListener {

    private lateinit var channel: MethodChannel
    private var activity: Activity? = null
    private var binding: ActivityPluginBinding? = null
    /**
     * Result of the one requestAccess call waiting on the system dialog, or null when none is
     * open; each path that clears it answers it first, so Dart is not left waiting.
     */
    private var pending: MethodChannel.Result? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL_NAME)
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        // The cast throws when the host activity is not a HostActivity, so the plugin only works
        // inside that host.
        activity = binding.activity as HostActivity
        binding.addRequestPermissionsResultListener(this)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.binding = binding
        activity = binding.activity as HostActivity
        binding.addRequestPermissionsResultListener(this)
    }

    override fun onDetachedFromActivity() {
        binding?.removeRequestPermissionsResultListener(this)
        binding = null
        activity = null
        // After a full detach no permission result will be delivered here, so a waiting request is
        // answered unavailable.
        pending?.success(UNAVAILABLE)
        pending = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        binding?.removeRequestPermissionsResultListener(this)
        binding = null
        activity = null
        // An open permission request stays pending: the recreated activity gets its result.
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "requestAccess" -> {
                val activity = this.activity
                if (activity == null) {
                    result.success(UNAVAILABLE)
                } else if (ActivityCompat.checkSelfPermission(activity, READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    result.success(GRANTED)
                } else if (pending != null) {
                    // A second request while a dialog is open is answered unavailable rather than
                    // overwriting the stored result, which would leave the first caller
                    // unanswered.
                    result.success(UNAVAILABLE)
                } else {
                    // Stored before requestPermissions so the callback can route the answer back
                    // to this caller.
                    pending = result
                    ActivityCompat.requestPermissions(activity, arrayOf(READ_CONTACTS), REQUEST_CODE)
                }
            }
            "read" -> {
                val activity = this.activity
                if (activity == null || ActivityCompat.checkSelfPermission(activity, READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Senza permesso la rubrica e' vuota, non errore.
                    result.success(emptyList<Map<String, Any?>>())
                } else {
                    result.success(queryContacts(activity))
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ): Boolean {
        // Returning false leaves results for other request codes to other listeners.
        if (requestCode != REQUEST_CODE) return false
        // Only the first entry is checked because exactly one permission was asked; an empty
        // grantResults array counts as refused.
        pending?.success(
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) GRANTED else REFUSED
        )
        pending = null
        return true
    }

    /** Legge la rubrica: una voce per contatto con i suoi numeri (dedupe, ordine per nome). */
    private fun queryContacts(context: Context): List<Map<String, Any?>> {
        // Rows arrive sorted by display name and LinkedHashMap keeps first-insertion order, so the
        // output list follows name order.
        val byId = LinkedHashMap<String, MutableList<String>>() // contatto id -> numeri
        val names = HashMap<String, String>()                   // contatto id -> nome
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC",
        )?.use { c ->
            val iId = c.getColumnIndex(projection[0])
            val iName = c.getColumnIndex(projection[1])
            val iNum = c.getColumnIndex(projection[2])
            // If the provider lacks any requested column nothing is read and the caller gets an
            // empty list.
            if (iId < 0 || iName < 0 || iNum < 0) return@use
            while (c.moveToNext()) {
                // The phone table has one row per number, so several rows can share a contact id
                // and are merged here.
                val id = c.getString(iId) ?: continue
                val name = c.getString(iName)?.trim().orEmpty()
                // A contact with a blank name is left out entirely, even when it has numbers.
                if (name.isEmpty()) continue
                val number = c.getString(iNum)?.trim().orEmpty()
                names[id] = name
                val list = byId.getOrPut(id) { mutableListOf() }
                // Duplicates are exact matches after trimming: rows (7, "Ada", "123") and (7,
                // "Ada", " 123 ") give Ada with ["123"], but "+39 12" and "+3912" both stay; a
                // contact whose numbers are all blank still appears with an empty phones list.
                if (number.isNotEmpty() && number !in list) list += number
            }
        }
        // Each entry becomes a map with a name string and a phones list, the shape the read call
        // returns to Dart.
        return byId.map { (id, phones) ->
            mapOf("name" to (names[id] ?: ""), "phones" to phones)
        }
    }

    companion object {
        const val CHANNEL_NAME = "belnerio/contacts"
        private const val REQUEST_CODE = 4021
        private const val UNAVAILABLE = "unavailable"
        private const val GRANTED = "granted"
        private const val REFUSED = "refused"
        private const val READ_CONTACTS = "android.permission.READ_CONTACTS"
    }
}
