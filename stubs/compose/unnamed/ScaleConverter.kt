// Stand-in for Compose's FontScaleConverter: turns sp values into font-scaled values and back.
package unnamed

interface ScaleConverter {
    fun scale(spValue: Float): Float
    fun unscale(spPx: Float): Float
}
