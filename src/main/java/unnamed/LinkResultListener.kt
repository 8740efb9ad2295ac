package unnamed

import com.appsflyer.share.LinkGenerator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a waiting createShareLink with the generated link, or with the error as an exception. */
class LinkResultListener(
    private val creator: ShareLinkCreator,
    private val continuation: Continuation<String>,
) : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) {
        continuation.resume(link)
    }

    override fun onResponseError(error: String) {
        continuation.resumeWithException(IllegalStateException(error))
    }
}
