package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** First in the client's chain: every request asks for JSON. */
class RequestInterceptor(private val settings: ThreadPool) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
