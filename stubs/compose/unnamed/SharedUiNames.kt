// Stand-in for Compose's autofill structure, semantics table, text field and layout pieces that the shared composables name: values kept on the node tree, nothing measured or drawn.
package unnamed

import android.graphics.Rect
import android.view.ViewStructure
import android.view.autofill.AutofillValue

// ---- composable slots and small layout names ----

/** A remembered composable block (key, block, tracked). */
typealias ComposableBlock = ComposableSlot

/** A composable block taking one argument: (argument, composer, changed). */
typealias SlotContent = ComposableSlot

/** The main axis of a lazy layout. */
typealias LayoutOrientation = Orientation

/** The layout direction, as the composition local holds it. */
typealias LayoutDir = LayoutDirection

/** One measured item of a lazy layout: its size packed as (cross axis shl 32) or main axis. */
class MeasuredItem(@JvmField val packedSize: Long) {
    /** Whether the list runs vertically; the main-axis size of the layout (Int.MIN_VALUE until positioned). */
    @JvmField var vertical = false
    @JvmField var mainAxisLayoutSize = Int.MIN_VALUE
    /** The item's placeables, its offset (packed x high, y low), its key and the animator told of each placement. */
    @JvmField var placeables: List<Placeable> = emptyList()
    @JvmField var offset = 0L
    @JvmField var key: Any? = null
    @JvmField var animator = ItemPlacementAnimator()
    /** The main-axis size the item takes in its line of a grid. */
    @JvmField val maxLength = (packedSize and 0xFFFFFFFFL).toInt()

    /** Positions the item at [mainAxisOffset]/[crossAxisOffset] in a layout of [layoutWidth] x [layoutHeight] (its line [row], first slot [column]). */
    fun write(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int, row: Int, column: Int) {
        mainAxisLayoutSize = if (vertical) layoutHeight else layoutWidth
        val x = if (vertical) crossAxisOffset else mainAxisOffset
        val y = if (vertical) mainAxisOffset else crossAxisOffset
        offset = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}

/** The current group's compound key hash, as nodes store it. */
object KeyHash {
    @JvmStatic fun current(composer: Composer): Int = composer.compoundKeyHash.hashCode()
}

/** The composition locals of the view that hosts the composition. */
object UiLocals {
    @JvmField val layoutDirection = CompositionLocal { LayoutDirection.Ltr }
}

/** Wrap content with an optional alignment; bit 1 of mask: alignment left out (centre). */
fun SizeModifiers.wrapContentSize(modifier: Modifier3, alignment: Alignment?, mask: Int): Modifier3 =
    wrapContent(modifier, alignment, mask)

// ---- semantics and autofill ----

/** The value kinds an autofill service fills (View.AUTOFILL_TYPE_*). */
class ContentDataType(@JvmField val dataType: Int)

/** A tri-state toggle's state. */
enum class ToggleState { On, Off, Indeterminate }

/** A value that autofill put into a node. */
class FillableValue(@JvmField val value: AutofillValue)

/** The autofill hints of a node's content type. */
class ContentTypeHints(@JvmField val hints: Array<String>) {
    companion object {
        /** The password hint: a node whose hints hold it is sensitive. */
        @JvmField val sensitive = ContentTypeHints(arrayOf("password"))
    }
}

/** The actions that a node's semantics may define. */
object SemanticsActionKeys {
    @JvmField val onClick = SemanticsKey<Any?>("OnClick")
    @JvmField val onLongClick = SemanticsKey<Any?>("OnLongClick")
    @JvmField val requestFocus = SemanticsKey<Any?>("RequestFocus")
    @JvmField val setText = SemanticsKey<Any?>("SetText")
}

/** The platform widget class a role stands for (Compose's Role numbering). */
object RoleNames {
    @JvmStatic fun classNameFor(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}

/**
 * A semantics table laid out as Compose's scatter map: keys and values side by side, and one
 * control byte per slot packed eight to a Long of metadata (below 0x80: a full slot; 0x80: empty).
 * The last metadata word is the sentinel that is never scanned.
 */
class PropTable(entries: Map<SemanticsKey<*>, Any?>) {
    @JvmField val keys: Array<Any?>
    @JvmField val values: Array<Any?>
    @JvmField val metadata: LongArray

    init {
        // Slot 7 of the last scanned word is left out (the scan covers 7 there), so the slots are groups * 8 - 1.
        val groups = (entries.size + 1 + 7) / 8
        val capacity = groups * 8
        keys = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
        metadata = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
        var index = 0
        for ((key, value) in entries) {
            keys[index] = key
            values[index] = value
            val word = index shr 3
            val shift = (index and 7) * 8
            metadata[word] = metadata[word] and (0xffL shl shift).inv()
            index++
        }
    }
}

/** A node's semantics: its properties and whether it merges or clears its descendants'. */
class NodeSemanticsConfig(
    private val entries: LinkedHashMap<SemanticsKey<*>, Any?>,
    @JvmField val isMergingSemantics: Boolean,
    @JvmField val isClearingSemantics: Boolean,
) {
    val props: PropTable? get() = if (entries.isEmpty()) null else PropTable(entries)

    fun copy(): NodeSemanticsConfig = NodeSemanticsConfig(LinkedHashMap(entries), isMergingSemantics, isClearingSemantics)

    /** Takes in a child's properties; text and descriptions add up, the others stay as this node has them. */
    fun mergeChild(child: NodeSemanticsConfig) {
        for ((key, value) in child.entries) {
            val own = entries[key]
            if (own is List<*> && value is List<*>) entries[key] = own + value
            else if (!entries.containsKey(key)) entries[key] = value
        }
    }
}

/** The children of a node, as the semantics walk reads them. */
class NodeList(@JvmField val vector: List<UiNode>) : List<UiNode> by vector

/** The work stack of a depth-first walk over nodes. */
class NodeStack(capacity: Int) : ArrayList<Any?>(capacity) {
    /** An empty stack with room for as many nodes as the array holds. */
    constructor(initial: Array<*>) : this(initial.size)
}

/** The outermost layout coordinator of a node: this stand-in draws nothing, so no node is made transparent. */
class LayoutCoordinator {
    fun isTransparent(): Boolean = false

    /** Its size (packed ints), the layer's shape and clip as last set, whether they were set once, and its layout node. */
    @JvmField var size: Long = 0L
    @JvmField var shape: LayerShape = RectangleLayerShape
    @JvmField var clip: Boolean = false
    @JvmField var initialized: Boolean = false
    @JvmField var layoutNode: UiNode = UiNode()
    @JvmField var tailNode: ChainNode = TailNode()

    /** The innermost node of its chain. */
    fun tail(): ChainNode = tailNode

    companion object {
        /** The scope that layer blocks write into, one at a time. */
        @JvmField val sharedLayerScope = LayerScope()
    }
}

/** A node's modifier chain, as its coordinators see it. */
class NodeChain(@JvmField val outerCoordinator: Any)

/** The semantics of a node, read off the elements of its modifier: text, description, role, clicks, fields and toggles. */
fun UiNode.semanticsConfig(): NodeSemanticsConfig? {
    val entries = LinkedHashMap<SemanticsKey<*>, Any?>()
    var merging = false
    modifier.foldIn(Unit) { _, element ->
        when (element) {
            is TextElement -> entries[SemanticsProps.text] = ((entries[SemanticsProps.text] as List<*>?) ?: emptyList<Any?>()) + StyledString(element.text, emptyList())
            is SemanticsElement -> {
                element.description?.let { entries[SemanticsProps.contentDescription] = listOf(it) }
                element.role?.let { role -> roleIndex(role)?.let { entries[SemanticsProps.role] = RoleValue(it) } }
            }
            is ClickableElement -> {
                merging = true
                entries[SemanticsActionKeys.onClick] = element.onClick
                if (!element.enabled) entries[SemanticsProps.disabled] = Unit
                element.role?.let { role -> roleIndex(role)?.let { entries[SemanticsProps.role] = RoleValue(it) } }
            }
            is FieldElement -> {
                merging = true
                entries[SemanticsProps.editableText] = StyledString(element.value, emptyList())
                entries[SemanticsActionKeys.setText] = element.onValueChange
                if (!element.enabled) entries[SemanticsProps.disabled] = Unit
            }
            is ToggleElement -> {
                merging = true
                entries[SemanticsProps.toggleableState] = if (element.checked) ToggleState.On else ToggleState.Off
                if (!element.enabled) entries[SemanticsProps.disabled] = Unit
            }
        }
    }
    if (entries.isEmpty() && !merging) return null
    return NodeSemanticsConfig(entries, merging, false)
}

private fun roleIndex(role: String): Int? = when (role) {
    "Button" -> 0
    "Checkbox" -> 1
    "Switch" -> 2
    "RadioButton" -> 3
    "Tab" -> 4
    "Image" -> 5
    "DropdownList" -> 6
    "ValuePicker" -> 7
    else -> null
}

fun UiNode.childNodes(): NodeList = NodeList(children)

/** The node's semantics id: its composite key hash. */
val UiNode.semanticsId: Int get() = compositeKeyHash

/** The owner a node is attached to: a node of a composition hosted by this stand-in is always attached. */
fun UiNode.attachedOwner(): Any? = this

val UiNode.nodeChain: NodeChain get() = NodeChain(LayoutCoordinator().also { it.layoutNode = this })

/** The bounds of the nodes on screen, by semantics id. */
class NodeRects {
    private val rects = HashMap<Int, Rect>()

    fun put(id: Int, rect: Rect) { rects[id] = rect }

    /** Calls block with the node's bounds, if the node has any. */
    fun ifPresent(id: Int, block: Function1<Rect, Unit>) {
        rects[id]?.let(block)
    }
}

/** What the autofill manager of a composition view keeps: the nodes' bounds. */
class AutofillManagerState {
    @JvmField val idMap = NodeRects()
}

/** Writes a node's bounds into its view structure (kind 1: dimensions relative to the view). */
class StructureSetter(private val structure: ViewStructure, private val kind: Int) : Function1<Rect, Unit> {
    override fun invoke(rect: Rect) {
        structure.setDimens(rect.left, rect.top, 0, 0, rect.width(), rect.height())
    }
}

// ---- text ----

/** An edited text with its selection (a packed text range). */
class EditorValue(@JvmField val annotated: StyledString, @JvmField val selection: Long) {
    /** From plain text; mask bit 1 leaves the text empty, bit 2 the selection at 0 (bit 4: no composition, none is kept). */
    constructor(text: String?, selection: Long, mask: Int) :
        this(StyledString(if (mask and 1 != 0) "" else text!!), if (mask and 2 != 0) 0L else selection)

    /** After an edit batch: the composition is not kept (see above). */
    constructor(annotated: StyledString, selection: Long, composition: PriceUtils?) : this(annotated, selection)
}

/** A text range packed as (start shl 32) or end. */
object TextRanges {
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = range.toInt()
    /** The collapsed range at 0, packed. */
    const val EMPTY: Int = 0
    @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))
}

/** A node's role, as semantics hold it. */
typealias UiRole = RoleValue

// ---- layout, effects and widgets ----

/** LaunchedEffect, under the name the shared screens call. */
typealias LaunchEffects = Effects

/** The window's size in dp, as the composition local gives it. */
class WindowMetrics(@JvmField val maxWidth: Float, @JvmField val maxHeight: Float)

object WindowLocal {
    @JvmField val local = CompositionLocal { WindowMetrics(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY) }
}

/** The arrangements the layouts name, and vertical scrolling. */
object Layouts {
    @JvmField val top = Arrangement.Top
    @JvmField val start = Arrangement.Start
    @JvmField val spaceBetween = Arrangement.SpaceBetween

    /** A scroll state remembered at this place, at 0. */
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState {
        val old = composer.rememberedValue()
        if (old is ScrollState) return old
        return ScrollState(0).also { composer.updateRememberedValue(it) }
    }

    /** (modifier, state, enabled, reverse): the content scrolls vertically with state. */
    @JvmStatic fun scrollable(modifier: Modifier3, state: ScrollState, enabled: Boolean, reverse: Boolean): Modifier3 =
        modifier then ft6(state, true)
}

/**
 * Composes content, a block taking one argument (its scope or padding): a slot through its own
 * call (a cast to Function3 would read a slot's arity as 2).
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeContent(content: Any?, argument: Any?, composer: Composer) {
    if (content is ComposableSlot) content.invoke(argument, composer, 0)
    else (content as Function3<Any?, Any?, Any?, Any?>).invoke(argument, composer, 0)
}

/** A scaffold's content that emits nothing. */
val Asserts.blankContent: ComposableSlot get() = BlankContent.slot

private object BlankContent {
    val slot = ComposableSlot(0, { _: Any?, _: Any?, _: Any? -> }, false)
}

/** A colour for a colour's composition local: (colour value, local). */
@Suppress("UNCHECKED_CAST")
fun Asserts.provideValue(value: Long, local: CompositionLocal<*>): ProvidedValue<*> = (local as CompositionLocal<Any?>).provides(Color(value))

/** Composition local providers and custom layout modifiers. */
object ProvideTools {
    /** Provides value to content: (value, content, composer, changed). */
    @JvmStatic fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(value))
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.endProviders()
    }

    /** A layout modifier whose block places the content (kept on the chain, nothing is measured). */
    @JvmStatic fun layoutWith(modifier: Modifier3, block: Any): Modifier3 =
        modifier then androidx.compose.foundation.layout.LayoutElement("layout", listOf(block))
}

/** A canvas: a node with its size modifier and its draw block (nothing is drawn). */
object CanvasBox {
    @JvmStatic fun draw(changed: Int, composer: Composer, modifier: Modifier3, onDraw: Function1<Any?, Unit>) =
        emitNode("Canvas", modifier then androidx.compose.foundation.layout.LayoutElement("drawBehind", listOf(onDraw)))
}

/** The divider's default thickness. */
object DividerDefaults {
    @JvmField val thickness = 1.0f
}

/** A divider's draw block: a line of thickness and color, horizontal (kind 0) or vertical (kind 1). */
class DividerDraw(@JvmField val thickness: Float, @JvmField val kind: Int, @JvmField val color: Long) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        (scope as? DrawScope2)?.color = color
    }
}

/** Material's Button: (onClick, modifier, enabled, shape, containerColor, contentColor, elevation, border, contentPadding, content, composer, changed, defaults); bit 3 of defaults: enabled left out (true). */
object Buttons {
    @JvmStatic fun button(
        onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long,
        elevation: Float, border: Any?, contentPadding: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val on = if (defaults and 4 != 0) true else enabled
        emitNode("Button", (modifier ?: Modifier3) then ClickableElement(on, null, "Button") { onClick.invoke() }) {
            invokeContent(content, RowScope.Instance, composer)
        }
    }
}

/** A border: its color and width. */
data class BorderStrokeValue(@JvmField val color: Long, @JvmField val width: Float)

object BorderStrokes {
    @JvmStatic fun of(color: Long, width: Float) = BorderStrokeValue(color, width)
}

/** Material's TopAppBar: (windowInsets, modifier, navigationIcon, title, expandedHeight, colors, scrollBehavior, actions, composer, changed, defaults). */
object Bars {
    @JvmStatic fun topBar(
        windowInsets: Any?, modifier: Modifier3?, navigationIcon: Any?, title: Any?, expandedHeight: Float, colors: Any?,
        scrollBehavior: Any?, actions: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = emitNode("TopAppBar", modifier ?: Modifier3) {
        @Suppress("UNCHECKED_CAST")
        (navigationIcon as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        @Suppress("UNCHECKED_CAST")
        (title as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
    }
}

/** Backgrounds, the top bars' insets and an interaction's focus. */
object Visuals {
    @JvmField val defaultInsets = PaddingValues()

    @JvmStatic fun background(modifier: Modifier3, color: Long, shape: Any?): Modifier3 =
        modifier then androidx.compose.foundation.layout.LayoutElement("background", listOf(color, shape))

    /** Whether interactions has focus: a field of this stand-in is never focused. */
    @JvmStatic fun focusState(interactions: InteractionState, composer: Composer, changed: Int): androidx.compose.runtime.State<Boolean> =
        ConstantBooleanState(false)
}

/** The minimum touch target of a field's icons. */
object TouchTargets {
    @JvmField val minimum: Modifier3 = androidx.compose.foundation.layout.LayoutElement("minimumInteractiveComponentSize", emptyList())
}

/** A selection's handle and background colors. */
class SelectionColors(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long)

object SelectionLocal {
    @JvmField val local = CompositionLocal { SelectionColors(Color.fromArgb(0xFF4286F4.toInt()), Color.fromArgb(0x664286F4)) }
}

/** A lazy row: (modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscroll, content, composer, changed, defaults). */
object ScrollLists {
    @JvmStatic fun row(
        modifier: Modifier3?, state: Any?, contentPadding: PaddingValues, arrangement: Any?, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = androidx.compose.foundation.lazy.LazyRow(modifier ?: Modifier3, state, contentPadding) { content.invoke(this) }
}

/** Effects of screens: BackHandler, collecting one-off events, and a fixed grid. */
object ScreenEffects {
    @JvmStatic fun onBack(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>, enabled: Boolean?) =
        ComposeHelpers.handleBack(changed, defaults, composer, onBack, enabled)

    /** Runs handler (a suspend function of the event) for each event of events while this place stays composed. */
    @JvmStatic fun collectEvents(events: kotlinx.coroutines.flow.Flow<Any?>, handler: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        Effects.launched(composer, events, CollectEvents(events, handler).block as Function2<*, *, *>)

    /** columns cells a row, count cells, each composed by content (index, composer, changed). */
    @JvmStatic fun grid(columns: Int, count: Int, modifier: Modifier3, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        emitNode("Grid", modifier) {
            for (index in 0 until count) {
                composer.startReplaceGroup(index)
                content.invoke(index, composer, 0)
                composer.endGroup(false)
            }
        }
}

/** Collects events, calling handler with each. */
private class CollectEvents(private val events: kotlinx.coroutines.flow.Flow<Any?>, private val handler: Function1<Any?, Any?>) {
    val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { events.collect { event -> handler.invoke(event) } }
}

/** A when without a matching branch, in a group of its own: the exception to throw. */
object Outlined {
    @JvmStatic fun noWhenBranch(composer: Composer, key: Int, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endGroup(isNode)
        return NoWhenBranchMatchedException()
    }
}

/** A card: (onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed). */
fun LayoutHelpers.card(
    onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    content: Any?, composer: Composer, changed: Int,
) = emitNode("Card", (modifier ?: Modifier3) then ClickableElement(true, null, "Button") { onClick.invoke() }) {
    invokeContent(content, ColumnScope.Instance, composer)
}

/** The BackHandler and test tags, as the shared screens call them. */
fun Widgets.Companion.backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.backHandler(enabled, onBack, composer, changed, defaults)

fun Widgets.Companion.testTag(modifier: Modifier3, tag: String): Modifier3 = ComposeHelpers.testTag(modifier, tag)

// ---- text fields ----

/** A text style as the field merges it: color, font size, weight, style, letter spacing, alignment, line height and the mask of left-out fields. */
class TextStyling(
    @JvmField val textColor: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontStyle: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Int,
    @JvmField val lineHeight: Long,
    @JvmField val mask: Int,
) {
    fun color(): Long = textColor

    /** other's set fields over this style's (bit 0 of other's mask: its color left out). */
    fun merge(other: TextStyling): TextStyling = TextStyling(
        if (other.mask and 1 == 0) other.textColor else textColor,
        if (other.mask and 2 == 0) other.fontSize else fontSize,
        if (other.mask and 4 == 0) other.fontWeight else fontWeight,
        if (other.mask and 8 == 0) other.fontStyle else fontStyle,
        if (other.mask and 16 == 0) other.letterSpacing else letterSpacing,
        if (other.mask and 32 == 0) other.textAlign else textAlign,
        if (other.mask and 64 == 0) other.lineHeight else lineHeight,
        mask and other.mask,
    )

    companion object {
        /** The unspecified color (16): the field's colors decide. */
        @JvmField val DEFAULT = TextStyling(16L, 0L, null, null, 0L, 0, 0L, 0)
    }
}

/** The text style that text takes by default. */
val Text.Companion.localStyle: CompositionLocal<TextStyling> get() = LocalTextStyling.local

private object LocalTextStyling {
    val local = CompositionLocal { TextStyling.DEFAULT }
}

/** A text alignment (Compose's TextAlign value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
data class TextAlignValue(@JvmField val value: Int)

typealias TextAlignSpec = TextAlignValue

val AlignmentConstants.textDefault: TextAlignValue get() = TextAlignValue(5)

/** A field's keyboard: its type and IME action. */
data class KeyboardSpec(@JvmField val keyboardType: Int, @JvmField val imeAction: Int) {
    companion object {
        @JvmField val standard = KeyboardSpec(1, 0)
    }
}

/** What a field's IME actions do: nothing by default. */
class KeyActionsSpec(@JvmField val onDone: Function0<Unit>?) {
    companion object {
        @JvmField val standard = KeyActionsSpec(null)
    }
}

/** A field's shape. */
typealias FieldShape = CornerShape

/** The theme's shapes and the tokens that pick one. */
object ShapeLocal {
    @JvmField val local = CompositionLocal { Shapes() }

    @JvmStatic fun shapeFor(token: ShapeKey, composer: Composer): CornerShape {
        val shapes = composer.consume(local) as Shapes
        return when (token) {
            ShapeKey.CornerExtraSmallTop -> CornerShape(shapes.extraSmall.topStart, shapes.extraSmall.topEnd, 0f, 0f)
            ShapeKey.CornerMedium -> shapes.medium
            else -> shapes.extraLarge
        }
    }
}

object ShapeTokens {
    @JvmField val field = ShapeKey.CornerExtraSmallTop
}

/** A field's colors: text by state (disabled, error, focused, else unfocused) and the selection's. */
class FieldColorSet(
    @JvmField val focusedText: Long,
    @JvmField val unfocusedText: Long,
    @JvmField val disabledText: Long,
    @JvmField val errorText: Long,
    @JvmField val selectionColors: SelectionColors,
) {
    fun textColor(enabled: Boolean, isError: Boolean, focused: Boolean): Long = when {
        !enabled -> disabledText
        isError -> errorText
        focused -> focusedText
        else -> unfocusedText
    }
}

object FieldColors {
    /** The theme's field colors. */
    @JvmStatic fun defaults(composer: Composer): FieldColorSet {
        val palette = composer.consume(AppTheme.colors) as Dimens2
        return FieldColorSet(palette.onSurface, palette.onSurface, palette.disabledContentColor, palette.onSurface, composer.consume(SelectionLocal.local) as SelectionColors)
    }
}

/** Where a field's label sits: inside the field, or above it. */
enum class LabelPosition { Inside, Above }

/** How far the label has moved from the placeholder's place (0) to the top (1). */
class LabelProgressState(@JvmField var value: Float)

/** Reads the label's progress (kind). */
class LabelProgress(private val progress: LabelProgressState, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = progress.value
}

/** The label's layout block: places it by its progress (kind); nothing is measured here. */
class ProgressLayout(@JvmField val progress: Function0<Any?>, @JvmField val kind: Int)

/** The field's dimensions: how far the label moves up and how much an icon takes of the padding. */
object FieldMetrics {
    @JvmStatic fun labelOffset(composer: Composer): Float = 8.0f
    @JvmStatic fun iconInset(composer: Composer): Float = 12.0f
}

/** The text field's measure policy: its slots, found by layout id, in one box. */
class FieldMeasurePolicy(
    @JvmField val singleLine: Boolean,
    @JvmField val labelPosition: LabelPosition,
    @JvmField val labelProgress: LabelProgressState,
    @JvmField val padding: PaddingValues,
    @JvmField val labelOffset: Float,
) : LayoutPolicy("TextFieldLayout", null, null)

/** A shape with every corner rounded by radius dp. */
fun Shapes.Companion.rounded(radius: Float): CornerShape = CornerShape(radius)

/** A pill: every corner rounded by half the shorter side. */
fun Shapes.Companion.fullyRounded(): Any = androidx.compose.foundation.shape.CircleShape

/** The owner view of each host: one snapshot observer per composition host. */
object HostOwners {
    private val owners = java.util.WeakHashMap<ComposeHost, ComposeOwnerView>()

    @JvmStatic fun of(host: ComposeHost): ComposeOwnerView = synchronized(owners) {
        owners.getOrPut(host) {
            object : ComposeOwnerView {
                override val snapshotObserver = OwnerSnapshotObserver()
            }
        }
    }
}
