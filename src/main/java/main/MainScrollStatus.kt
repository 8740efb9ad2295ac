package main

/** Where the main screen's bars stand after the tabs' latest scroll. */
enum class MainScrollStatus {
    /** No scroll seen yet: the bars show. */
    Initial,

    /** The list went up: the bars show again. */
    Expanded,

    /** The list went down: the bars hide. */
    Collapsed,
}
