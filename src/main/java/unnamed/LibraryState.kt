package unnamed

/**
 * The state of an item list that pages through its [items] one at a time: [currentSlide] is the
 * index of the item shown.
 */
data class LibraryState(
    val items: List<LibraryItem>,
    val currentSlide: Int
) {
    companion object {
        /** copy() as the merged blocks call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(state: LibraryState, items: List<LibraryItem>?, currentSlide: Int, mask: Int): LibraryState = LibraryState(
            if (mask and 1 != 0) state.items else items!!,
            if (mask and 2 != 0) state.currentSlide else currentSlide
        )
    }
}
