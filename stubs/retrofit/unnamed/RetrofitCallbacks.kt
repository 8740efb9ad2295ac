// Stand-in names for Retrofit's call, response and callback types and its executor-callback delivery, as the decompiled code names them (the types are Retrofit's own).
package unnamed

import java.io.IOException

typealias HttpCall = retrofit2.Call<Any?>

typealias HttpResponse = retrofit2.Response<Any?>

typealias ResponseCallback = retrofit2.Callback<Any?>

typealias HttpCallback = retrofit2.Callback<Any?>

/** A response whose status is not 2xx, as an exception. */
typealias HttpStatusException = retrofit2.HttpException

/**
 * Delivers a call's outcome to its callback on the callback executor: kind 7 a response (a call
 * cancelled meanwhile fails with "Canceled"), kind 8 a failure. The wrapper's secondary is the
 * executor call that the callback sees.
 */
class CallbackRunnable(
    private val wrapper: FlexibleWrapper,
    private val callback: ResponseCallback,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val call = wrapper.secondary as ExecutorCall<Any?>
        if (kind == 7) {
            if (call.delegate.isCanceled) {
                callback.onFailure(call, IOException("Canceled"))
            } else {
                @Suppress("UNCHECKED_CAST")
                callback.onResponse(call, value as HttpResponse)
            }
        } else {
            callback.onFailure(call, value as Throwable)
        }
    }
}
