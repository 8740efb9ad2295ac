// Stand-in for Compose text's foreground style (a colour or a brush, with its alpha) and the hash seed the decompiled hashCode reads.
package unnamed

/** A text's foreground: a packed colour, or a brush (then the colour is unspecified). */
interface ForegroundStyle {
    fun getBrush(): Brush?
    fun getAlpha(): Float
    fun getColor(): Long
}

/** The seed a hash starts from. */
class HashingDefaults(@JvmField val seed: Int)

object Hashing {
    @JvmField val SEED: Int = 0
    @JvmField val DEFAULTS = HashingDefaults(SEED)
}
