package unnamed

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend the platform, the app's version and the device's language. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Platform", "android")
                .header("X-App-Version", "6.14.1")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
}
