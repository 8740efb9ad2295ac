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

/** The player's and the favourites' Material icons, each built once on its first use. */
object IconShapes {
    private val icons = HashMap<String, VectorIcon>()

    private fun icon(name: String, vararg paths: List<PathNode>): VectorIcon = synchronized(icons) {
        icons.getOrPut(name) {
            val builder = VectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f)
            for (path in paths) VectorBuilder.addPath(builder, path, SolidColorBrush(Color.black))
            builder.build()
        }
    }

    /** A filled heart. */
    @JvmStatic fun favorite() = icon("Filled.Favorite", listOf(MoveTo(12.0f, 21.35f), LineTo(3.0f, 12.5f), LineTo(2.0f, 8.5f), LineTo(4.0f, 4.5f),
        LineTo(7.5f, 3.0f), LineTo(12.0f, 5.09f), LineTo(16.5f, 3.0f), LineTo(20.0f, 4.5f), LineTo(22.0f, 8.5f), LineTo(21.0f, 12.5f), ClosePath))

    /** A heart's outline. */
    @JvmStatic fun favoriteBorder() = icon("Outlined.FavoriteBorder", listOf(MoveTo(12.0f, 21.35f), LineTo(3.0f, 12.5f), LineTo(2.0f, 8.5f),
        LineTo(4.0f, 4.5f), LineTo(7.5f, 3.0f), LineTo(12.0f, 5.09f), LineTo(16.5f, 3.0f), LineTo(20.0f, 4.5f), LineTo(22.0f, 8.5f),
        LineTo(21.0f, 12.5f), ClosePath, MoveTo(12.0f, 18.55f), LineTo(19.0f, 11.8f), LineTo(20.0f, 8.5f), LineTo(16.5f, 5.0f),
        LineTo(12.0f, 7.5f), LineTo(7.5f, 5.0f), LineTo(4.0f, 8.5f), LineTo(5.0f, 11.8f), ClosePath))

    /** A film frame (Filled.Movie). */
    @JvmStatic fun movie() = icon("Filled.Movie", listOf(MoveTo(18.0f, 4.0f), LineTo(20.0f, 8.0f), LineTo(17.0f, 8.0f), LineTo(15.0f, 4.0f),
        LineTo(13.0f, 4.0f), LineTo(15.0f, 8.0f), LineTo(12.0f, 8.0f), LineTo(10.0f, 4.0f), LineTo(8.0f, 4.0f), LineTo(10.0f, 8.0f),
        LineTo(7.0f, 8.0f), LineTo(5.0f, 4.0f), LineTo(4.0f, 4.0f), LineTo(2.0f, 6.0f), LineTo(2.0f, 18.0f), LineTo(4.0f, 20.0f),
        LineTo(20.0f, 20.0f), LineTo(22.0f, 18.0f), LineTo(22.0f, 4.0f), ClosePath))

    /** A speaker with its sound waves. */
    @JvmStatic fun volumeUp() = icon("AutoMirrored.Filled.VolumeUp", listOf(MoveTo(3.0f, 9.0f), LineTo(3.0f, 15.0f), LineTo(7.0f, 15.0f),
        LineTo(12.0f, 20.0f), LineTo(12.0f, 4.0f), LineTo(7.0f, 9.0f), ClosePath),
        listOf(MoveTo(14.0f, 7.97f), LineTo(16.5f, 12.0f), LineTo(14.0f, 16.03f), ClosePath),
        listOf(MoveTo(14.0f, 3.23f), LineTo(14.0f, 5.29f), LineTo(19.0f, 12.0f), LineTo(14.0f, 18.71f), LineTo(14.0f, 20.77f), LineTo(21.0f, 12.0f), ClosePath))
}

/** Content that changes with a condition: the favourite icon of a favourite movie. */
class ConditionalContent private constructor() {
    companion object {
        @JvmStatic fun filled(): VectorIcon = IconShapes.favorite()
    }
}

/** Holds a callback waiting to run once a query answers, and the value cached for it. */
class ComposeCallbackHolder {
    @JvmField var pendingCallback: Any? = null
    @JvmField var cachedValue: Any? = null
}

/** What owns a ComposeCallbackHolder's callbacks. */
interface CallbackOwner

/** Records a pointer's positions (packed offsets) as a drag reports them. */
class TimeTracker {
    @JvmField val positions = ArrayList<Long>()

    fun record(position: Long) {
        positions.add(position)
    }
}
