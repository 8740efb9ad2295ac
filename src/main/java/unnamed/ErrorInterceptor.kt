package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits closest to the network: a call that fails on the way there or back, and was not cancelled,
 * fails with a NetworkFault that names its URL.
 */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (fault: NetworkFault) {
            throw fault
        } catch (e: IOException) {
            if (chain.call().isCanceled()) {
                throw e
            }
            throw NetworkUnknownFault(request.url.toUrl(), e)
        }
    }
}
