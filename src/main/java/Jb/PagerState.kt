package Jb

/**
 * The paging of a vertical pager: how many pages it shows at first, and how many it has loaded
 * so far (at least the first ones).
 */
class PagerState(val initialPageSize: Int) {
    var loadedPages: Int = initialPageSize
        private set

    /** One more page is shown. */
    fun loadNextPage() {
        loadedPages++
    }

    /** Back to the first pages. */
    fun reset() {
        loadedPages = initialPageSize
    }
}
