/*
 * Builds a shareable invite link for a movie through the AppsFlyer share API and returns it as a
 * Result. createShareLink fills a LinkGenerator with a channel, the movie's title, image and
 * description, and the deep link, then sets the referrer. It then suspends until
 * LinkResultListener resumes the continuation. Both state flows start at null.
 */
package unnamed

import android.app.Application
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class ShareLinkCreator(
    val application: Application,
    settings: InitParams,
    val dispatcher: FlexibleWrapper,
) {
    val linkState = MutableStateFlow<Result<String?>?>(null)
    val inviteState = MutableStateFlow<Result<String?>?>(null)

    val linkListener = LinkCallbacks(this, 9)

    // Builds an AppsFlyer invite link for the movie; the description is cut to 299 characters.
    suspend fun createShareLink(referrerUid: String, movie: Movie, deepLink: Uri): Result<String> = runCatching {
        // The ellipsis is appended whether or not the overview was actually shortened.
        val description = TextLimits.truncate(299, movie.overview) + "\u2026"
        val generator: LinkGenerator = ShareInviteHelper.generateInviteUrl(application)
        generator.setChannel("ShareMovie")
        generator.addParameter("af_og_title", movie.title)
        generator.addParameter("af_og_image", movie.image.url)
        generator.addParameter("af_og_description", description)
        generator.addParameter("deep_link_value", deepLink.toString())
        val referred = generator.setReferrerUID(referrerUid)
        // runCatching turns any exception thrown while building or generating the link into a
        // failed Result.
        suspendCancellableCoroutine<String> { continuation ->
            referred.generateLink(application.applicationContext, LinkResultListener(this@ShareLinkCreator, continuation))
        }
    }

    companion object {
        @JvmStatic
        fun appsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()
    }
}
