package main

/** What a tab's list tells the main screen through the [GiftsScrollListener] bus. */
enum class MainScrollEvent {
    SCROLLED_UP,
    SCROLLED_DOWN,
}
