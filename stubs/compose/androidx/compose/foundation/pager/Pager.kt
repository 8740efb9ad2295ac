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
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }
