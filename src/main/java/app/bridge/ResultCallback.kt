package app.bridge

import io.flutter.plugin.common.MethodChannel

/**
 * Answers a block store call with the service's value. kind 0 (availability) and 1 (clear) answer
 * whether the service said yes; kind 2 (put) answers true once the bytes are stored.
 */
class ResultCallback(private val result: MethodChannel.Result, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> result.success(true)
            else -> result.success(value == true)
        }
    }
}
