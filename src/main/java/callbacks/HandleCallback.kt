package callbacks

import android.util.Base64
import io.flutter.plugin.common.MethodChannel

/**
 * Answers a block store get: the handle's bytes as Base64 without line breaks, or null when the
 * service has none under it.
 */
class HandleCallback(
    private val kind: Int,
    private val handle: String,
    private val result: MethodChannel.Result,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val bytes = (value as? Map<*, *>)?.get(handle) as? ByteArray
        result.success(bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
    }
}
