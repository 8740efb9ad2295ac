// Stand-in for the Compose internals DispatchLambda3's merged bodies read, only the members they use: a lazy list's item provider
// (kind 1), Material's sheet state (3), the idle tracker (6), a hash set's slots (13), a text field's selection magnifier (19),
// text links (20), the activity options for a text classification's intent (17).
package unnamed

import android.app.ActivityOptions
import android.content.Context
import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

/** A state the composition reads (derivedStateOf's result, a plain state). */
typealias ComputedState = androidx.compose.runtime.State<Any?>
typealias RangeState = androidx.compose.runtime.State<Any?>
typealias StateBox = androidx.compose.runtime.State<Any?>

/** A lazy list's content: how many items it has. */
class RangeItem(@JvmField val itemCount: Int)

/** A lazy list state's settings: visibleRange the state of the range of item indices near the visible ones. */
class RangeConfig(@JvmField val visibleRange: RangeState)

/** A lazy list's state. */
class RangeOwner(@JvmField val config: RangeConfig)

/** The content's item indices within range (those kept keyed), clipped to the content. */
class RangedItem(@JvmField val range: IntRange, @JvmField val item: RangeItem) {
    val indices: IntRange get() = maxOf(range.first, 0)..minOf(range.last, item.itemCount - 1)
}

/** The lazy list's item provider: its state, content and keyed range. */
class RangeResult(@JvmField val owner: RangeOwner, @JvmField val item: RangeItem, @JvmField val ranged: RangedItem)

/** A sheet's anchor settings: confirmValueChange says whether the sheet may move to a position. */
class SheetAnchorSettings(@JvmField val confirmValueChange: (SheetPosition) -> Boolean)

/** A modal bottom sheet's state: the position it rests at. */
class SheetController(@JvmField val anchors: SheetAnchorSettings) {
    @JvmField val position = SnapshotState<Any?>(SheetPosition.Hidden)

    fun partialExpand() {
        position.value = SheetPosition.PartiallyExpanded
    }
}

/** A sheet's task by kind: 7 moves it to PartiallyExpanded. */
class SheetBlock(
    private val sheet: SheetController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> sheet.partialExpand()
            else -> throw IllegalArgumentException("No sheet task of kind $kind")
        }
    }
}

typealias AtomicCounter = AtomicInteger

/** Counts the messages still pending; idle when it is 0. */
class MessagesTracker {
    @JvmField val pendingCount = AtomicCounter()
}

/** A slot whose composable content is set later. */
class ContentSlot {
    @JvmField var content: (Any?, Any?) -> Any? = { _, _ -> Unit }
}

typealias ElementCollector = java.util.ArrayList<Any?>

/**
 * A hash set's storage: elements by slot, and metadata with one byte per slot, 8 slots a word (below 128 a filled slot;
 * 0x80 empty, 0xfe deleted, 0xff the end marker in the last word).
 */
class HashedElementSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

/** Which handle of a text selection is dragged. */
enum class SelectionHandle { Cursor, SelectionStart, SelectionEnd }

/** A position packed in a Long: x's float bits high, y's low. */
class PackedOffset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is PackedOffset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        /** a - b for two integer offsets (IntOffset: x high 32 bits, y low), component by component. */
        @JvmStatic
        fun minus(a: Long, b: Long): Long {
            val x = (a shr 32).toInt() - (b shr 32).toInt()
            val y = a.toInt() - b.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}

/** The magnifier's centre, a packed position. */
typealias VectorConfig = PackedOffset

/** A text field's value: its text and its selection (start in the high 32 bits, end in the low 32). */
class TextInputValue(@JvmField val text: String, @JvmField val selection: Long)

/** A text field's submitted value. */
class TextInputResult(@JvmField val value: TextInputValue)

/** Laid-out lines of fixed-width characters, one per '\n'-separated line. */
class TextParagraphs(@JvmField val text: String, @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    private fun lineStart(line: Int): Int {
        var start = 0
        repeat(line) { start = text.indexOf('\n', start) + 1 }
        return start
    }

    fun lineForOffset(offset: Int): Int = text.take(offset.coerceIn(0, text.length)).count { it == '\n' }
    fun lineTop(line: Int): Float = line * lineHeight
    fun lineBottom(line: Int): Float = (line + 1) * lineHeight
    fun lineLength(line: Int): Int {
        val start = lineStart(line)
        val end = text.indexOf('\n', start).let { if (it < 0) text.length else it }
        return end - start
    }
}

/** A text layout: its paragraphs, each line starting at x 0. */
class SelectionLayoutResult(@JvmField val paragraphs: TextParagraphs) {
    fun lineLeft(line: Int): Float = 0f
    fun lineRight(line: Int): Float = paragraphs.lineLength(line) * paragraphs.charWidth
}

/** The text's layout as placed in the field: innerOffset (packed) is where the text starts within the field. */
class SelectionLayoutProxy(@JvmField val layoutResult: SelectionLayoutResult, @JvmField val innerOffset: Long) {
    fun toInnerCoordinates(position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt()) - Float.fromBits((innerOffset shr 32).toInt())
        val y = Float.fromBits(position.toInt()) - Float.fromBits(innerOffset.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The text the field shows (the transformed text). */
class SelectionTextDelegate(@JvmField val text: StyledString?)

/** A text field's layout state: the last layout, or null before the text was laid out. */
class SelectionTextState(@JvmField val delegate: SelectionTextDelegate) {
    @JvmField var layout: SelectionLayoutProxy? = null

    fun layoutProxy(): SelectionLayoutProxy? = layout
}

/** A text field's selection: the field's value, the handle being dragged and where. */
class TextSelectionController(@JvmField val offsetMapping: OffsetMapping, @JvmField var textState: SelectionTextState?) {
    @JvmField val value = SnapshotState<Any?>(TextInputValue("", 0L))
    @JvmField val draggingHandle = SnapshotState<Any?>(null)
    @JvmField val dragPosition = SnapshotState<Any?>(null)

    fun fieldValue(): TextInputValue = value.value as TextInputValue
    fun currentDragPosition(): PackedOffset? = dragPosition.value as PackedOffset?
    fun transformedText(): StyledString? = textState?.delegate?.text
}

/** Called when a link is clicked. */
fun interface LinkListener {
    fun onClick(link: Link)
}

/** A link in a text: a URL, or a tag for a clickable span. */
sealed class Link {
    abstract val listener: LinkListener?
}

class UrlLink @JvmOverloads constructor(@JvmField val url: String, override val listener: LinkListener? = null) : Link()

class ClickableLink(@JvmField val tag: String, override val listener: LinkListener?) : Link()

/** A text range's link. */
class LinkHolder(@JvmField val item: Link)

/** Opens URLs from a context. */
class UrlOpener(@JvmField val context: Context)

/** The scope a text's links are built in. */
class LinkScope

/** Options for an activity started from a pending intent. */
object ActivityOptionsHelper {
    /** From API 34 the sender allows the pending intent's activity to start from the background. */
    @JvmStatic
    fun configure(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
