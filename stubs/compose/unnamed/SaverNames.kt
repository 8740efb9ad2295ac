// Stand-in for Compose's saveable state and lazy layout states under the decompiled code's names: savers, saved mutable states, grid and staggered-grid scroll positions, intrinsic measurement.
package unnamed

import androidx.compose.runtime.mutableStateOf

/** Where a saver runs: it tells whether a value can go into the saved state as it is. */
fun interface SaveScope {
    fun canBeSaved(value: Any): Boolean
}

/** Turns a value into what is saved (save) and back (restore). */
class StateSaver(
    @JvmField val save: Function2<SaveScope, Any?, Any?>,
    @JvmField val restore: Function1<Any?, Any?>
)

object Savers {
    /** Saves a value as it is, and restores it as it was saved. */
    @JvmField val defaultSaver = StateSaver({ _, value -> value }, { it })

    /** value's saved form by saver, in scope. */
    @JvmStatic fun save(value: Any?, saver: StateSaver, scope: SaveScope): Any? = saver.save.invoke(scope, value)
}

/** When two values of a state count as the same, so that writing one over the other changes nothing. */
fun interface StatePolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}

/** A mutable state's saved form: its saved value and the policy it was made with. */
class SavedMutableState(@JvmField val saved: Any, @JvmField val policy: StatePolicy)

/** A child a layout measures: its intrinsic sizes, and its measurement under packed constraints. */
interface MeasurableChild : Measurable

/** The scope a layout measures in. */
interface MeasureContext {
    companion object {
        /** A layout of width x height (px) whose children placementBlock places. */
        @JvmStatic fun layoutOf(scope: MeasureContext, width: Int, height: Int, placementBlock: Function1<*, *>): MeasureResult =
            MeasureResult(width, height, null, placementBlock)
    }
}

/** A packed pair of ints (first high, second low) as one value. */
class PackedValue(@JvmField val packed: Long)

/** Where a lazy grid is scrolled to: the first visible item and how far it is scrolled past. */
class GridScrollState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int) {
    private val index = mutableStateOf(firstVisibleItemIndex)
    private val offset = mutableStateOf(firstVisibleItemOffset)

    fun firstVisibleIndex(): Int = index.value

    fun firstVisibleOffset(): Int = offset.value

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.value = maxOf(0, index)
        offset.value = scrollOffset
    }
}

object GridStates {
    /** A grid state remembered here: (initialIndex, defaults, composer); bit 1 of defaults leaves the index at 0. */
    @JvmStatic fun rememberGridState(initialIndex: Int, defaults: Int, composer: Composer): GridScrollState {
        composer.startReplaceGroup(29186956)
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = GridScrollState(if (defaults and 1 != 0) 0 else initialIndex, 0)
            composer.updateRememberedValue(cached)
        }
        composer.endGroup(false)
        return cached as GridScrollState
    }
}

/** The first visible item of each lane of a staggered grid, and how far each is scrolled past. */
class IndexOffsets(@JvmField var indices: IntArray, @JvmField var offsets: IntArray)

/** Where a staggered grid is scrolled to, lane by lane. */
class StaggeredScrollState(@JvmField val position: IndexOffsets)
