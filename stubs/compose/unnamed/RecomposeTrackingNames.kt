// Stand-in for the Compose internals that MultiActionLambda's kinds name: a recompose scope's tracked instances (a
// scatter map of instance -> token, cleaned when the scope ends), the composition's observation maps, derived states,
// a scrolling layout node, and the placement helpers (place, placeRelative, the text field's cursor rect). The stand-in's
// composer keeps no such tracking, so nothing fills the maps today; the placement arithmetic is real.
package unnamed

/** A derived state (an instance whose readers are tracked apart). */
interface tz1

/** A composition. */
interface v51

/** Values observed per key: which scopes read each instance. */
class ScopeMap {
    @JvmField val map = HashMap<Any?, MutableSet<Any?>>()

    /** contains(key). */
    fun c(key: Any?): Boolean = map.containsKey(key)
}

/** The composition's implementation: g its observations, j its derived states' dependencies. */
class c61 : v51 {
    @JvmField val g = ScopeMap()
    @JvmField val j = ScopeMap()
}

/** remove(map, key, scope): [scope] no longer reads [key]. */
@Suppress("UnusedReceiverParameter")
fun ModifierChain.O(map: ScopeMap, key: Any?, scope: Any?) {
    val scopes = map.map[key] ?: return
    scopes.remove(scope)
    if (scopes.isEmpty()) map.map.remove(key)
}

/** removeScope(map, scope): [scope] is dropped from every key's readers. */
@Suppress("UnusedReceiverParameter")
fun ModifierChain.P(map: ScopeMap, scope: Any?) {
    val iterator = map.map.values.iterator()
    while (iterator.hasNext()) {
        val scopes = iterator.next()
        scopes.remove(scope)
        if (scopes.isEmpty()) iterator.remove()
    }
}

/** A derived state's recorded values: k(key) forgets the one of [key]. */
class DerivedValues {
    @JvmField val map = HashMap<Any?, Any?>()

    fun k(key: Any?): Any? = map.remove(key)
}

/**
 * An object -> int scatter map (MutableObjectIntMap): a its metadata (one byte per slot, eight per Long; a byte
 * under 128 marks a full slot, 0x80 empty, 0xFE deleted), b its keys, c its values; f(index) removes a slot.
 */
class o55(capacity: Int = 7) {
    @JvmField var a: LongArray = LongArray((capacity + 8) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
    @JvmField var b: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var c: IntArray = IntArray(capacity)

    init {
        // the byte after the last slot is the sentinel 0xFF
        setByte(capacity, 0xFF)
    }

    private fun setByte(index: Int, value: Int) {
        val group = index shr 3
        val shift = (index and 7) shl 3
        a[group] = (a[group] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    /** Puts [key] -> [value] in the first free slot (or the key's own). */
    fun put(key: Any?, value: Int) {
        var free = -1
        for (i in b.indices) {
            val byte = ((a[i shr 3] shr ((i and 7) shl 3)) and 0xffL).toInt()
            if (byte < 128 && b[i] == key) { c[i] = value; return }
            if (byte >= 128 && free < 0) free = i
        }
        if (free < 0) {
            val old = b.size
            b = b.copyOf(old * 2 + 1)
            c = c.copyOf(old * 2 + 1)
            val metadata = LongArray((b.size + 8) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
            for (i in 0 until old) {
                val byte = ((a[i shr 3] shr ((i and 7) shl 3)) and 0xffL)
                metadata[i shr 3] = (metadata[i shr 3] and (0xffL shl ((i and 7) shl 3)).inv()) or (byte shl ((i and 7) shl 3))
            }
            a = metadata
            setByte(b.size, 0xFF)
            free = old
        }
        b[free] = key
        c[free] = value
        setByte(free, (key.hashCode() and 0x7f))
    }

    /** removeValueAt(index). */
    fun f(index: Int) {
        b[index] = null
        setByte(index, 0xFE)
    }
}

/** A recompose scope: e its current token, f the instances it read (with the token of the read), g derived values. */
class oc6 {
    @JvmField var e = 0
    @JvmField var f: o55? = null
    @JvmField var g: DerivedValues? = null
}

/** A scrolling layout node: o its scroll state, p whether it scrolls vertically. */
class ks6(@JvmField val o: ScrollPosition, @JvmField val p: Boolean)

/** Its width. */
val Placeable.a: Int get() = width

/** Its height. */
val Placeable.b: Int get() = height

/** place(scope, placeable, x, y). */
@Suppress("UnusedReceiverParameter")
fun PlacementScope.Companion.l(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
    PlacementScope.place(scope, placeable, x, y)

/** placeRelative(scope, placeable, x, y): the stand-in lays out left to right, so as place. */
@Suppress("UnusedReceiverParameter")
fun PlacementScope.Companion.k(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
    PlacementScope.place(scope, placeable, x, y)

/** A text field's laid-out text (TextLayoutResultProxy): a the text layout. */
class nt7(@JvmField val a: Any?)

/**
 * The cursor's rect in a text field's scroller (scope, cursor offset, transformed text, text layout, rtl, field width):
 * the stand-in lays out no text, so there is no cursor rect (null).
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun Asserts.m(scope: PlacementScope, cursorOffset: Int, transformed: TransformedTextData, layout: Any?, rtl: Boolean, width: Int): Any? = null

/** update(orientation, cursor rect, container size, content size): the viewport and content sizes set the maximum. */
@Suppress("UNUSED_PARAMETER")
fun ScrollerPosition.a(orientation: Orientation, cursorRect: Any?, containerSize: Int, contentSize: Int) =
    update(containerSize, contentSize)
