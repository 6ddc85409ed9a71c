/*
 * Hands a result to the holder's callback when run; kind 0 swaps a null result for an error code 3
 * result, while other kinds pass null through.
 */
package app.result

import provider.ErrorResult
import provider.Result

class ResultDeliveryTask(val owner: CallbackHolder, val result: Result?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.callback.onResult(result ?: ErrorResult(3, "No provider data returned"))
            else -> owner.callback.onResult(result)
        }
    }
}
