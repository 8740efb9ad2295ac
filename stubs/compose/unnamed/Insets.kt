// Stand-in for Compose's WindowInsets: the space that system bars and cut-outs take at each side of the window, in px, under the decompiled code's member names.
package unnamed

/** Insets of the four sides: the vertical sides (top, bottom) by density alone, the horizontal ones also by layout direction. */
interface IntrinsicSizeProvider {
    fun minIntrinsicWidth(density: ScreenDensity): Int
    fun minIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode): Int
    fun maxIntrinsicWidth(density: ScreenDensity): Int
    fun maxIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode): Int
}

typealias ScreenDensity = androidx.compose.ui.unit.Density
typealias LayoutDirectionMode = LayoutDirection
