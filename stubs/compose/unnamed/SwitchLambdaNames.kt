// Stand-in for the Compose pieces ComposableSwitchLambda's items use: the insets-height modifier and two Material icons.
package unnamed

/** Makes a node as high as the bottom of the given window insets. */
data class InsetsHeightElement(val insets: InsetsSpec) : Modifier3.Element

/** A vector icon source: the notice icon beside a list's caption. */
class IconSource private constructor() {
    companion object {
        private var notice: VectorIcon? = null

        /** The Info icon (a ring with an i), built once. */
        @JvmStatic fun vector(): VectorIcon = notice ?: VectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f).let {
            VectorBuilder.addPath(it, listOf(MoveTo(12.0f, 2.0f), LineTo(19.07f, 4.93f), LineTo(22.0f, 12.0f), LineTo(19.07f, 19.07f),
                LineTo(12.0f, 22.0f), LineTo(4.93f, 19.07f), LineTo(2.0f, 12.0f), LineTo(4.93f, 4.93f), ClosePath), SolidColorBrush(Color.black))
            VectorBuilder.addPath(it, listOf(MoveTo(11.0f, 11.0f), LineTo(13.0f, 11.0f), LineTo(13.0f, 17.0f), LineTo(11.0f, 17.0f), ClosePath,
                MoveTo(11.0f, 7.0f), LineTo(13.0f, 7.0f), LineTo(13.0f, 9.0f), LineTo(11.0f, 9.0f), ClosePath), SolidColorBrush(Color.white))
            it.build().also { icon -> notice = icon }
        }
    }
}
