package unnamed

import com.appsflyer.share.LinkGenerator

/** Puts the outcome of a link that [creator] asked for into its link state. */
class LinkCallbacks(private val creator: ShareLinkCreator, private val kind: Int) : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) {
        creator.linkState.value = Result.success(link)
    }

    override fun onResponseError(error: String) {
        creator.linkState.value = Result.failure(IllegalStateException(error))
    }
}
