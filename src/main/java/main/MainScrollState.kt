package main

/** The main screen's state: its scroll status, the last scroll event and its bars' visibility. */
data class MainScrollState(
    val status: MainScrollStatus,
    val lastEvent: MainScrollEvent?,
    val isTabBarVisible: Boolean,
    val isHeaderVisible: Boolean,
)
