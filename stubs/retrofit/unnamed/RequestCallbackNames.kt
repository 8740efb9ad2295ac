// Stand-in names for Retrofit's callback as the merged code names its methods (onCallFailure/onCallResponse), and the future a call completes.
package unnamed

/** Retrofit's callback under the merged code's method names. */
interface RequestCallback : retrofit2.Callback<Any?> {
    fun onCallFailure(call: HttpCall, e: Throwable)

    fun onCallResponse(call: HttpCall, response: HttpResponse)

    override fun onFailure(call: HttpCall, t: Throwable) = onCallFailure(call, t)

    override fun onResponse(call: HttpCall, response: HttpResponse) = onCallResponse(call, response)
}

/** The future that a call's outcome completes. */
typealias CompletableResult = java.util.concurrent.CompletableFuture<Any?>
