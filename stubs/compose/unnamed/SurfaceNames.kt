// Stand-in for the Material surface pieces that a clickable Surface's content block (ComposeContentLambda) names: its shape, border, colour at an elevation, the minimum touch size, the ripple and the clickable modifier (nothing is drawn; a tap on the node runs onClick).
package unnamed

/** The surface's shape and border under the content block's names. */
typealias ContainerShape = ShapeSpec
typealias BorderSpec = StrokeSpec

/** Screen density as the content block reads it from the composition. */
typealias DensityScale = androidx.compose.ui.unit.Density

/** The ripple factory under the content block's name. */
typealias RippleFactory = Ripples

/** The smallest size a touch target is given (48 dp); the stand-in measures nothing, so it only names it. */
object SurfaceDefaults {
    @JvmField val DEFAULT = androidx.compose.ui.unit.Dp(48f)
}

/** The minimum-touch-size element under the content block's name for it. */
val EmptyModifierElement.INSTANCE: EmptyModifierElement get() = this

object SurfaceHelpers {
    /** The container colour at a tonal elevation: no tonal overlay is drawn, so the colour itself. */
    @JvmStatic fun containerColor(color: Long, tonalElevation: Float, composer: Composer): Long = color

    /** The surface's modifier: its background in the shape and its border (shadowElevation in px: no shadow is drawn). */
    @JvmStatic fun surface(modifier: Modifier3, shape: ContainerShape, color: Long, border: BorderSpec?, shadowElevation: Float): Modifier3 {
        var result = modifier then androidx.compose.foundation.BackgroundModifier(Color(color), shape)
        if (border != null) result = result then androidx.compose.foundation.BorderElement(androidx.compose.ui.unit.Dp(border.width), Color(border.color), shape)
        return result
    }
}

/**
 * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick) with the defaults that mask selects:
 * a tap on the node runs onClick while enabled (the indication draws nothing).
 */
@Suppress("UNUSED_PARAMETER")
fun SdkUtils.createModifierWithDefaults(
    modifier: Modifier3, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean,
    onClickLabel: String?, onClick: () -> Unit, mask: Int,
): Modifier3 = modifier then ClickableElement(enabled, onClickLabel, "button", onClick)

/** The surface's own semantics (a traversal group); the tree keeps no such groups, so the modifier is unchanged. */
object ModifierOps {
    @JvmStatic fun decorate(modifier: Modifier3): Modifier3 = modifier
}
