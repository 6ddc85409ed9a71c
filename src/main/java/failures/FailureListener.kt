package failures

import com.google.android.gms.tasks.OnFailureListener
import io.flutter.plugin.common.MethodChannel

/**
 * Answers a failed block store call with its method's fallback: false for availability (kind 3),
 * null for get, put and clear.
 */
class FailureListener(private val result: MethodChannel.Result, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        result.success(if (kind == 3) false else null)
    }
}
