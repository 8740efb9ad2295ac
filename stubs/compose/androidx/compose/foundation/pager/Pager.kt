// Stand-in for androidx.compose.foundation.pager: the pager's state (its current page), kept across compositions.
package androidx.compose.foundation.pager

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class PagerState(initialPage: Int, val pageCount: () -> Int) {
    private val page = mutableStateOf(initialPage)
    val currentPage: Int get() = page.value

    suspend fun scrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(0, pageCount() - 1))
    }

    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)

    /** The current page, as the decompiled callers call it. */
    fun currentPage(): Int = page.value

    companion object {
        /** scrollToPage for a caller that passes its continuation. */
        @JvmStatic
        fun scrollToPage(state: PagerState, page: Int, continuation: kotlin.coroutines.Continuation<*>): Any? =
            unnamed.CoroutineBuilders.callSuspending(continuation) { state.scrollToPage(page) }

        /**
         * Runs a scroll block (a suspend ScrollScope.() -> Unit, as a Function2 of scope and continuation) at a
         * priority: pages are not measured, so a scroll by pixels moves no page and consumes nothing.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun scroll(state: PagerState, priority: unnamed.MutationPriority, block: Function2<Any?, Any?, Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? {
            val scope = object : unnamed.ScrollScope {
                override fun scrollBy(pixels: Float): Float = 0f
            }
            return (block as suspend (Any?) -> Any?).let { b -> unnamed.CoroutineBuilders.callSuspending(continuation) { b(scope) } }
        }
    }
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }

/** How wide a pager's pages are: Fixed, a width in dp. */
sealed class PageSize {
    class Fixed(@JvmField val pageSize: Float) : PageSize()
}

/** The receiver of a pager's page content. */
object PagerScope

/** A pager that lays its pages side by side: every page is composed, in order, under one HorizontalPager node. */
fun HorizontalPager(state: PagerState, modifier: unnamed.Modifier3 = unnamed.Modifier3, pageSpacing: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f),
                    pageContent: PagerScope.(page: Int) -> Unit) =
    unnamed.emitNode("HorizontalPager", modifier) { for (page in 0 until state.pageCount()) PagerScope.pageContent(page) }
