package unnamed

/** The window's size class by width: 0 compact, 1 medium, 2 expanded. */
class WindowSizeInfo(@JvmField val sizeClass: Int)

/** The current window's size class: compact (a phone's) until a host provides another. */
object WindowSizeLocals {
    @JvmField val LOCAL = CompositionLocal { WindowSizeInfo(0) }
}

/** The size classes a window can have. */
object WindowSizeClasses {
    @JvmField val ALL: Set<Int> = setOf(0, 1, 2)
}
