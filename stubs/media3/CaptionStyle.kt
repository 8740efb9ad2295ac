// Stand-in for Media3's caption style: colours of text, background and window, edge type and colour, typeface.
package unnamed

import android.graphics.Typeface

class CaptionStyle(
    @JvmField val foregroundColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val windowColor: Int,
    @JvmField val edgeType: Int,
    @JvmField val edgeColor: Int,
    @JvmField val typeface: Typeface?,
) {
    companion object {
        /** White text on black, no window, no edge. */
        @JvmField val DEFAULT = CaptionStyle(-1, -16777216, 0, 0, -1, null)
    }
}
