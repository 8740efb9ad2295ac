// Stand-in for Material 3 and foundation parts that the Java-form composables call (surface, switch, alert dialog, text, strokes, ripples, roles, clip, sizes, locals), on the stand-in's node tree.
package unnamed

import androidx.compose.foundation.BackgroundModifier
import androidx.compose.foundation.BorderElement
import androidx.compose.ui.unit.Dp

/** A shape: shapes are plain values here (CornerShape, RoundedCornerShape, RectangleShape), kept by clip, background and border. */
typealias ShapeSpec = Any

/** The rectangle shape. */
object RectangleShape {
    override fun toString() = "Rectangle"
}

/** A border: its width in dp and its colour. */
data class StrokeSpec(@JvmField val width: Float, @JvmField val color: Long)

object StrokeFactory {
    @JvmStatic fun create(color: Long, width: Float): StrokeSpec = StrokeSpec(width, color)
}

/** A dialog's window properties. */
data class DialogOptions(
    @JvmField val dismissOnBackPress: Boolean = true,
    @JvmField val dismissOnClickOutside: Boolean = true,
    @JvmField val usePlatformDefaultWidth: Boolean = true,
) {
    /** Bit 1 shl i of defaults: property i left at its default (all given as defaults here). */
    constructor(defaults: Int) : this(true, true, true)
}

/** The interactions of a component, remembered where it is composed. */
typealias InteractionState = MutableInteractionSource

fun InteractionState(): InteractionState = MutableInteractionSource()

/** The 48 dp that a touch target takes at least. */
object InteractiveSize {
    @JvmField val MODIFIER: Modifier3 = SizeModifiers.minSizeIn(Modifier3, 48.0f, 48.0f)
}

/** The last step of a component's modifier chain: the stand-in adds nothing to it. */
object ModifierFinisher {
    @JvmStatic fun finish(modifier: Modifier3): Modifier3 = modifier
}

object Clips {
    @JvmStatic fun clip(modifier: Modifier3, shape: Any?): Modifier3 = modifier then androidx.compose.ui.draw.ClipElement(shape)
}

/** clickable with an interaction source, an indication and a role: (modifier, interactions, indication, enabled, role, onClick, defaults). */
fun ClickModifiers.clickableWith(modifier: Modifier3, interactions: InteractionState?, indication: Any?, enabled: Boolean, role: RoleSpec?,
                                 onClick: Function0<*>, defaults: Int): Modifier3 {
    @Suppress("UNCHECKED_CAST")
    val click = onClick as Function0<Any?>
    return modifier then ClickableElement(enabled, null, role?.let { roleName(it) }, { click.invoke() })
}

/** A size (width, height in dp) packed in a Long. */
typealias SizeSpecs = DpSizeUtil

fun DpSizeUtil.of(width: Float, height: Float): Long = pack(width, height)

/** The size modifiers under the names of the Material parts. */
typealias Sizing = SizeModifiers

fun SizeModifiers.heightRange(modifier: Modifier3, min: Float, max: Float, mask: Int): Modifier3 = heightIn(modifier, min, max, mask)
fun SizeModifiers.widthRange(modifier: Modifier3, min: Float, max: Float, mask: Int): Modifier3 = widthIn(modifier, min, max, mask)
fun SizeModifiers.sized(size: Long, modifier: Modifier3): Modifier3 =
    size(modifier, DpSizeUtil.unpackWidth(size), DpSizeUtil.unpackHeight(size))
fun SizeModifiers.wrapWidth(modifier: Modifier3): Modifier3 = wrapContentWidth(modifier)

/** The padding modifiers under the names of the Material parts. */
typealias Padding = PaddingModifiers

fun PaddingModifiers.withPadding(modifier: Modifier3, padding: PaddingValues): Modifier3 = paddingValues(modifier, padding)

/** A ripple indication: bounded or not, its radius and colour (nothing is drawn). */
data class RippleSpec(val bounded: Boolean, val radius: Float, val color: Long)

object Ripples {
    /** (radius, defaults, color, bounded); bit 1 shl i of defaults: argument i left out. */
    @JvmStatic fun create(radius: Float, defaults: Int, color: Long, bounded: Boolean): RippleSpec =
        RippleSpec(if (defaults and 4 != 0) true else bounded, if (defaults and 1 != 0) Float.NaN else radius,
            if (defaults and 2 != 0) Color.unspecified else color)
}

/** A semantics role by its number (the semantics stand-in's RoleValue). */
typealias RoleSpec = RoleValue

/** A role's name, as the node tree shows it. */
fun roleName(role: RoleValue): String = when (role.value) {
    0 -> "button"
    1 -> "checkbox"
    2 -> "switch"
    3 -> "radio"
    4 -> "tab"
    5 -> "image"
    6 -> "dropdown"
    else -> "role ${role.value}"
}

/** The composition's key hash at the current place. */
object KeyHashes {
    @JvmStatic fun current(composer: Composer): Int = composer.compoundKeyHash.hashCode()
}

object CompositionHelpers {
    /** Writes the key hash and sets it on the node (the caller has already compared). */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Any?, setter: Function2<*, *, *>) =
        Asserts.update(hash, composer, value, setter)

    @JvmStatic fun provides(value: Any?, local: CompositionLocal<*>): ProvidedValue<*> {
        @Suppress("UNCHECKED_CAST")
        return (local as CompositionLocal<Any?>).provides(value)
    }
}

/** Composes content with one more value provided. */
object LocalProviders {
    @JvmStatic fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(value))
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, (changed shr 3) and 0xe)
        composer.endProviders()
    }
}

/** A semantics block that a node's semantics are set from. */
data class SemanticsBlockElement(val mergeDescendants: Boolean, val properties: Function1<*, *>) : Modifier3.Element, NodeInfo {
    /** Runs the block on a node's semantics values; the role it sets is shown on the node. */
    override fun describe(node: UiNode) {
        val values = SemanticsValues()
        @Suppress("UNCHECKED_CAST")
        (properties as Function1<Any?, Any?>).invoke(values)
        (values.find(SemanticsProps.ROLE) as? RoleValue)?.let { node.flags.add(roleName(it)) }
    }
}

object SemanticsModifiers {
    @JvmStatic fun apply(modifier: Modifier3, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier3 =
        modifier then SemanticsBlockElement(mergeDescendants, properties)
}

/** Runtime helpers under the name of the Material parts. */
typealias ComposeFns = ComposeHelpers.Companion

/** Text under the name of the Material parts. */
typealias TextImpl = Text.Companion

@Suppress("UNCHECKED_CAST")
private fun composeSlot(content: Any?, composer: Composer, changed: Int) {
    (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, changed)
}

/** The background and border that a surface shows. */
private fun surfaceModifier(modifier: Modifier3, shape: Any?, color: Long, border: StrokeSpec?): Modifier3 {
    var result = modifier then BackgroundModifier(Color(color), shape)
    if (border != null) result = result then BorderElement(Dp(border.width), Color(border.color), shape)
    return result
}

/** The Material surface: a background (and border) in a shape around its content. */
object SurfaceLayout {
    /**
     * (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
     * bit 1 shl i of defaults: argument i left out (no colour given: none is drawn).
     */
    @JvmStatic fun surface(modifier: Modifier3?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                           border: StrokeSpec?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-513881741)
        emitNode("Surface", surfaceModifier(if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3,
            if (defaults and 2 != 0) RectangleShape else shape ?: RectangleShape, if (defaults and 4 != 0) Color.unspecified else color,
            if (defaults and 64 != 0) null else border)) {
            composeSlot(content, composer, 0)
        }
        composer.endRestartGroup()
    }

    @JvmStatic fun render(modifier: Modifier3?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                          border: StrokeSpec?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)

    /** (onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactionSource, content, composer, changed, defaults). */
    @JvmStatic fun clickableSurface(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
                                    elevation: Float, border: StrokeSpec?, interactionSource: Any?, content: Function2<*, *, *>,
                                    composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1164547968)
        val base = surfaceModifier(modifier ?: Modifier3, shape, color, border)
        @Suppress("UNCHECKED_CAST")
        emitNode("Surface", base then ClickableElement(enabled, null, "button", { (onClick as Function0<Any?>).invoke() })) {
            composeSlot(content, composer, 0)
        }
        composer.endRestartGroup()
    }
}

typealias SurfaceImpl = SurfaceLayout

object SwitchImpl {
    /** (checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults); bit 1 shl i of defaults: argument i left out. */
    @JvmStatic fun switchControl(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier3?, enabled: Boolean, colors: Any?,
                                 composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1580463220)
        @Suppress("UNCHECKED_CAST")
        val change = onCheckedChange as Function1<Boolean, Any?>?
        androidx.compose.material3.Switch(checked, change?.let { { value: Boolean -> it.invoke(value); Unit } },
            if (defaults and 4 != 0) Modifier3 else modifier ?: Modifier3, if (defaults and 8 != 0) true else enabled)
        composer.endRestartGroup()
    }
}

object AlertDialogImpl {
    /**
     * (onDismiss, confirmButton, modifier, dismissButton, icon, title, shape, containerColor, iconColor, titleColor, textColor,
     * properties, composer, changed, defaults): a dialog node with its icon, title and buttons; back dismisses it.
     */
    @JvmStatic fun content(onDismiss: Function0<*>, confirmButton: Function2<*, *, *>, modifier: Modifier3?, dismissButton: Function2<*, *, *>?,
                           icon: Function2<*, *, *>?, title: Function2<*, *, *>?, shape: Any?, containerColor: Long, iconColor: Long,
                           titleColor: Long, textColor: Long, properties: DialogOptions?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1168756224)
        if (properties?.dismissOnBackPress != false) {
            @Suppress("UNCHECKED_CAST")
            composer.backHandler(true) { (onDismiss as Function0<Any?>).invoke() }
        }
        emitNode("AlertDialog", surfaceModifier(modifier ?: Modifier3, shape, containerColor, null)) {
            composeSlot(icon, composer, 0)
            composeSlot(title, composer, 0)
            composeSlot(confirmButton, composer, 0)
            composeSlot(dismissButton, composer, 0)
        }
        composer.endRestartGroup()
    }
}

/** The window insets (left, top, right, bottom in px) that a part of the window takes. */
data class WindowInsetsValues(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** The system bars' and the display cutout's insets: none under the stand-in's host. */
class InsetsHolder(@JvmField val barInsets: WindowInsetsValues, @JvmField val cutoutInsets: WindowInsetsValues) {
    companion object {
        /** The holders by the view they were made for. */
        @JvmField val cache = java.util.WeakHashMap<android.view.View, InsetsHolder>()
    }
}

object InsetsHolders {
    private val NONE = InsetsHolder(WindowInsetsValues(0, 0, 0, 0), WindowInsetsValues(0, 0, 0, 0))

    @JvmStatic fun current(composer: Composer): InsetsHolder = NONE
}

/** The union of two insets: each side the larger of the two. */
class CombinedInsets(@JvmField val first: WindowInsetsValues, @JvmField val second: WindowInsetsValues) {
    val left get() = maxOf(first.left, second.left)
    val top get() = maxOf(first.top, second.top)
    val right get() = maxOf(first.right, second.right)
    val bottom get() = maxOf(first.bottom, second.bottom)

    override fun toString() = "($first ∪ $second)"
}

/** The content colour's local: the colour that text and icons take inside a component. */
object ContentColorLocal {
    @JvmField val LOCAL = CompositionLocal<Color> { Color(Color.black) }
    @JvmField val local = LOCAL
}

/** An item of a lazy layout at its index. */
interface LazyItem {
    val index: Int
}

/** The empty item list. */
object EmptyItems {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** Padding on each side (start, top, end, bottom), in dp. */
typealias PaddingInsets = PaddingValues

/** A column that composes its content slot (with the column scope) in a node. */
object ContainerLayout {
    /** (modifier, content, composer, changed, defaults); bit 1 of defaults: no modifier. */
    @JvmStatic fun render(modifier: Modifier3?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        emitNode("Column", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3) {
            invokeSlot3(content, ColumnScope.Instance, composer, (changed shr 3) and 0x70)
        }
    }
}

/** Buttons with a text label. */
object ButtonContents {
    /** (text, onClick, modifier, contentPadding, style, composer, changed, defaults). */
    @JvmStatic fun labeledButton(text: String, onClick: Function0<*>, modifier: Modifier3?, contentPadding: PaddingValues, style: Int,
                                 composer: Composer, changed: Int, defaults: Int) =
        Button.textButton(text, onClick, modifier, true, style, contentPadding, composer, changed, defaults)
}

/** A button's colours from the scheme: the accent container with its content, and their disabled forms. */
object ButtonStyles {
    @JvmStatic fun colors(palette: Any): IconButtonColorSet {
        val p = palette as Dimens2
        return IconButtonColorSet(p.containerColor, p.contentColor, p.disabledContainerColor, p.disabledContentColor)
    }
}

/**
 * Material's Button: (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed,
 * defaults); the content slot is composed with the row scope.
 */
fun ComposeHelpers.Companion.button(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                                    border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
                                    defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    val click = onClick as Function0<Any?>
    emitNode("Button", (modifier ?: Modifier3) then ClickableElement(enabled, null, "button") { click.invoke() }) {
        invokeSlot3(content, RowScope.Instance, composer, 0)
    }
}

/**
 * Calls a three-argument composable (receiver, composer, changed). A composable slot is also a two-argument
 * function, so a cast to Function3 would fail Kotlin's arity check: the slot is called through its own invoke.
 */
fun invokeSlot3(content: Any?, receiver: Any?, composer: Composer, changed: Int): Any? {
    if (content is ComposableSlot) return content.invoke(receiver, composer, changed)
    @Suppress("UNCHECKED_CAST")
    return (content as Function3<Any?, Any?, Any?, Any?>).invoke(receiver, composer, changed)
}
