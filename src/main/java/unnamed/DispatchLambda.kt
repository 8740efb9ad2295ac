/*
 * A single function object that holds five captured values and a kind number. On each invoke it
 * casts the values to the types that kind expects and runs one of seven behaviours: routing a UI
 * action, filling a node, emitting lazy list rows, toggling a flag and starting a scroll, feeding
 * velocity trackers, reporting back stack slices, or drawing a cursor line. Kind 4 returns whether
 * a sample was found; every other kind returns Unit. A value of the wrong type for its kind fails
 * with ClassCastException inside invoke.
 */
package unnamed

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Places listState in second, range in third and expanded in fourth, which is the layout the
     * kind 3 branch casts from, so callers can pass arguments in their natural order.
     */
    constructor(scope: CoroutineScope, expanded: MutableState<Any?>, listState: LazyScrollPosition, range: IntRange, target: LazyScrollPosition) :
        this(scope, listState, range, expanded, target, 3)

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val closeHandler = first as CloseHandler
                val textCallback = second as TextEventCallback
                val viewModel = third as ActionsViewModel
                val state: State<Any?> = fourth as MutableState<Any?>
                val onSelect = fifth as (Any?) -> Any?
                val action = o as UiAction
                // CloseScreen is matched by equality before the type checks, so a close action
                // only calls the close handler and never reaches the view model.
                if (action == CloseScreen) {
                    closeHandler.invoke()
                } else if (action is TextAction) {
                    // The text goes to the callback first, and then the view model still receives
                    // the same action.
                    val text = action.text
                    textCallback.invoke(TextEvent(text))
                    viewModel.onAction(action)
                } else if (action is SelectAction) {
                    // A selection is forwarded only while the current ActionsUiState has a pending
                    // item; otherwise nothing is called. Null options become an empty list.
                    val pending = (state.value as ActionsUiState).pending
                    if (pending != null) {
                        onSelect.invoke(SelectionRequest(pending.id, pending.options ?: emptyList(), action.value))
                    }
                } else {
                    viewModel.onAction(action)
                }
                return Unit
            }
            1 -> {
                val value = first as us7
                val owner = second as cn
                val layout = third as bo3
                val handler = fourth as er
                val onChange = fifth as Function1<*, *>
                val node = o as pd4
                // When info is null, e, f and g on the node are set to null, while h, i, c and d
                // are still assigned.
                val info = owner.a
                node.h = value
                node.i = layout
                node.c = handler
                node.d = onChange
                node.e = info?.p
                node.f = info?.q
                node.g = if (info != null) e15.o(info, h61.t) as sf8 else null
                return Unit
            }
            2 -> {
                val onHeaderClick = first as Function0<*>?
                val items = second as List<*>
                val uri = third as Uri
                val label = fourth as String
                val onItemClick = fifth as Function1<*, *>
                val listScope = o as LazyListScope
                // The header row is added only when a header click handler was given.
                if (onHeaderClick != null) {
                    val header = HeaderContentLambda(1, uri, onHeaderClick)
                    LazyListScope.w0(listScope, ComposableSlot(462885314, header, true))
                }
                val size = items.size
                val itemKey = ItemKeyLambda(items, 1)
                val itemContent = ItemContentLambda(items, items, label, onItemClick)
                listScope.x0(size, itemKey, ComposableSlot(2039820996, itemContent, true))
                return Unit
            }
            3 -> {
                val scope = first as CoroutineScope
                val expanded = fourth as MutableState<Any?>
                val listState = second as LazyScrollPosition
                val range = third as IntRange
                val target = fifth as LazyScrollPosition
                val index = o as Int
                val ignored = uq1.a
                // The flag must already hold a Boolean; it flips before the scroll starts, and
                // launch returns without waiting for the scroll.
                expanded.value = !(expanded.value as Boolean)
                scope.launch(block = ScrollToItemLambda(listState, index, range, target, null, 1))
                return Unit
            }
            4 -> {
                val tracker = first as hz4
                val lastRef = second as Ref.ObjectRef<Any?>
                val valueRef = third as Ref.FloatRef
                val converter = fourth as lt6
                val changedRef = fifth as Ref.BooleanRef
                val target = o as Float
                // With no sample, none of the refs change and the lambda returns false.
                val sample = hz4.g(tracker.g)
                if (sample != null) {
                    val trackers = tracker.e
                    val time = sample.b
                    // position packs two floats into one Long: the upper 32 bits go to tracker b
                    // and the lower 32 bits to tracker c, both at the same time.
                    val position = sample.a
                    (trackers.b as AxisVelocityTracker).a(time, Float.fromBits((position shr 32).toInt()))
                    (trackers.c as AxisVelocityTracker).a(time, Float.fromBits((position and 0xffffffffL).toInt()))
                    val merged = (lastRef.element as dz4).a(sample)
                    lastRef.element = merged
                    valueRef.element = converter.i(converter.e(merged.a))
                    // changedRef becomes the negation of pi7.u applied to the gap between the new
                    // value and target.
                    changedRef.element = !pi7.u(valueRef.element - target)
                }
                return sample != null
            }
            5 -> {
                val visitedRef = first as Ref.BooleanRef
                val entries = second as ArrayList<*>
                val startRef = third as Ref.IntRef
                val listener = fourth as pa5
                val bundle = fifth as Bundle?
                val entry = o as NavBackStackEntry
                // This is set on every call, even when the entry is not in the list.
                visitedRef.element = true
                val indexOf = entries.indexOf(entry)
                val slice: List<*>
                // Entries must arrive in list order; otherwise subList rejects the range. The run
                // from startRef through this entry is passed on, and startRef moves past it.
                // Example: startRef 0 and the entry at index 2 give entries 0..2 and startRef 3,
                // then the entry at index 4 gives 3..4. subList is a view backed by entries.
                if (indexOf != -1) {
                    val start = startRef.element
                    val end = indexOf + 1
                    slice = entries.subList(start, end)
                    startRef.element = end
                } else {
                    // An unknown entry gets an empty slice and leaves startRef unchanged.
                    slice = emptyList<Any?>()
                }
                listener.a(entry.b, bundle, entry, slice)
                return Unit
            }
            else -> {
                val cursor = first as kj1
                val mapping = second as OffsetMapping
                val value = third as us7
                val layoutHolder = fourth as od4
                val brush = fifth as Brush
                val scope = o as w74
                scope.b()
                val drawScope = scope.a
                // An alpha of exactly zero skips all drawing.
                val alpha = cursor.c.h()
                if (alpha != 0.0f) {
                    val selection = value.b
                    val ignored = wt7.c
                    // The upper 32 bits of value.b are mapped through mapping.t to an offset.
                    // Without a layout the rect is all zeros, so the line sits at the left edge.
                    val offset = mapping.t((selection shr 32).toInt())
                    val layout = layoutHolder.d()
                    val rect: bd6
                    if (layout != null) {
                        rect = layout.a.c(offset)
                    } else {
                        rect = bd6(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // scope.b0 converts 2, and the result is floored with a minimum of 1. Example:
                    // 2.75 gives 2, and 0.6 gives 1.
                    var strokeWidth = floor(scope.b0(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = rect.a
                    // Keep the line inside the drawing area, half a stroke from each edge
                    var clampedX = strokeWidth / 2.0f
                    var x = left + clampedX
                    // The upper 32 bits of the draw size hold the width, so maxX is the width
                    // minus half a stroke.
                    val maxX = Float.fromBits((drawScope.e() shr 32).toInt()) - clampedX
                    if (x > maxX) {
                        x = maxX
                    }
                    // Example: stroke 2, width 100, left 99.5 gives x 100.5, which is capped to
                    // 99. That is not below 1, so clampedX becomes 99. A left edge near zero keeps
                    // clampedX at half a stroke.
                    if (!(x < clampedX)) {
                        clampedX = x
                    }
                    val lineX: Float
                    // Odd widths centre on a half pixel and even widths on a whole one. Example:
                    // width 1 at 10.3 gives 10.5, and width 2 at 10.6 gives 11. rint sends 10.5 to
                    // 10.
                    if (strokeWidth.toInt() % 2 == 1) {
                        lineX = floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        lineX = Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = rect.b
                    // Both points pack lineX into the upper bits and a y value into the lower
                    // bits, with top for start and bottom for end, so the line is vertical.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = rect.d
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = drawScope.a.c
                    var paint = drawScope.d
                    // The paint is created once, given q(1), and cached on drawScope for later
                    // draws.
                    if (paint == null) {
                        paint = bu9.g()
                        paint.q(1)
                        drawScope.d = paint
                    }
                    val nativePaint = paint.c as Paint
                    brush.a(alpha, drawScope.e(), paint)
                    // The cached paint can keep settings from earlier draws, so each property is
                    // reset to a fixed value, and only when it differs: e is cleared, b becomes 3,
                    // the stroke width is applied, miter becomes 4, c and d become 0, and
                    // filtering is turned on.
                    if (paint.e != null) {
                        paint.k(null)
                    }
                    if (paint.b != 3) {
                        paint.i(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.p(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.c() != 0) {
                        paint.n(0)
                    }
                    if (paint.d() != 0) {
                        paint.o(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.l(1)
                    }
                    canvas.f(start, end, paint)
                }
                return Unit
            }
        }
    }
}
