package main

/** What a tab's list tells the main screen through the [GiftsScrollListener] bus: the app's scroll direction. */
typealias MainScrollEvent = unnamed.ScrollDirection
