package app.result

import provider.Result

/**
 * Holds the callback that a provider request answers through.
 */
class CallbackHolder(val callback: Callback) {
    fun interface Callback {
        fun onResult(result: Result?)
    }
}
