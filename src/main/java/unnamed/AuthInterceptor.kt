package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 * Signs each request with the signed-in user's token ("Authorization: Bearer ..."), fetched from
 * the sign-in service once per user and kept in [cache]; a 401 answer drops the kept token so the
 * next request fetches a fresh one. Without a signed-in user the request goes out unsigned.
 */
class AuthInterceptor(
    private val params: InitParams,
    private val context: FlexibleWrapper,
    private val callbacks: Any?,
    private val cache: CacheHolder,
    private val tokenCache: TokenCache,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = currentToken()
        val request = if (token == null) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        val response = chain.proceed(request)
        if (response.code == 401) cache.token = null
        return response
    }

    private fun currentToken(): String? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        synchronized(cache) {
            if (cache.userId != user.uid || cache.token == null) {
                cache.token = try {
                    Tasks.await(user.getIdToken(cache.userId == user.uid)).token
                } catch (e: ExecutionException) {
                    throw IOException(e)
                }
                cache.userId = user.uid
            }
            return cache.token
        }
    }
}
