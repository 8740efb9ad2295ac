package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Reports a request that could not reach the backend as a connection failure, with the request's address. */
class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            throw IOException("No connection to " + request.url, e)
        }
    }
}
