package c8

import Jb.PagerState

/** A view model that pages through its items with [pagerState]. */
interface PagerOwner {
    val pagerState: PagerState

    /** Lets go of what the pages hold; the pager starts again from its first pages. */
    fun releaseResources() {
        pagerState.reset()
    }
}
