// Stand-in for androidx.webkit's multi-profile parts as the merged code names them: the feature check (this host has no WebView provider, so no provider feature is supported), the profile wrapper, the boundary-interface cast and the provider's glue.
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface

/** A WebView feature that the provider may support. */
class WebViewFeature(@JvmField val name: String) {
    /** Whether the WebView provider lists this feature. */
    fun isSupported(): Boolean = WebViewGlue.supportedFeatures.contains(name)
}

object WebViewFeatures {
    @JvmField val MULTI_PROFILE = WebViewFeature("MULTI_PROFILE")

    @JvmStatic
    fun unsupportedOperation(): UnsupportedOperationException =
        UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
}

/** A WebView profile, reached through the provider's boundary interface. */
class WebViewProfile(@JvmField val boundary: ProfileBoundaryInterface)

object BoundaryInterfaces {
    /** The provider's object behind [handler] as [type] (calls go to the handler). */
    @JvmStatic
    fun <T> castTo(type: Class<T>, handler: InvocationHandler?): T? {
        if (handler == null) return null
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf<Class<*>>(type), handler))
    }
}

/** What the WebView provider hands the support library. */
interface WebViewProviderFactory {
    fun getProfileStore(): ProfileStoreBoundaryInterface

    /** The provider's converter of WebView objects to their compat boundary objects. */
    fun getWebkitToCompatConverter(): InvocationHandler
}

/** The glue to the WebView provider: this host has none, so it lists no features and has no profile store. */
object WebViewGlue {
    @JvmField val supportedFeatures: Set<String> = emptySet()

    @JvmField val factory: WebViewProviderFactory = object : WebViewProviderFactory {
        override fun getProfileStore(): ProfileStoreBoundaryInterface = throw WebViewFeatures.unsupportedOperation()

        override fun getWebkitToCompatConverter(): InvocationHandler = throw WebViewFeatures.unsupportedOperation()
    }
}
