package tasks

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's value to the callback. */
class SuccessListener(private val callback: (Any?) -> Unit, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(value: Any?) {
        callback(value)
    }
}
