package unnamed

/**
 * The placement blocks of the padding layouts: the child, measured `padding` larger on each side of one axis
 * than its parent reports, is placed `padding` back on that axis (kind 1 horizontal, kind 0 vertical), so it
 * overhangs its parent's bounds by `padding` on both sides.
 */
class PlaceLambda(private val padding: Int, private val kind: Int, private val placeable: Placeable) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            1 -> PlacementScope.place(scope as PlacementScope, placeable, -padding, 0)
            0 -> PlacementScope.place(scope as PlacementScope, placeable, 0, -padding)
            else -> throw IllegalArgumentException("No placement of kind $kind")
        }
    }
}

/** A placement block that places its one child (kind 2) at the parent's origin. */
class PlaceableLambda(private val placeable: Placeable, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            2 -> PlacementScope.place(scope as PlacementScope, placeable, 0, 0)
            else -> throw IllegalArgumentException("No placement of kind $kind")
        }
    }
}

/** Click handlers that capture nothing: kind 23 is the text button's remembered onClick, which does nothing. */
class ProviderLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> Unit
            else -> throw IllegalArgumentException("No handler of kind $kind")
        }
    }
}

/** The dimensions of the loading placeholder bar (dp) and its shape. */
object PlaceholderDimens {
    @JvmField val verticalPadding = 4f
    @JvmField val maxSize = 16f
    @JvmField val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f))
}
