// Stand-in for Media3's SubtitleView: keeps the cues to show, their style and text size; draws nothing.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.CaptionStyle

class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var cues: List<Any?> = emptyList()
        private set
    var style: CaptionStyle = CaptionStyle.DEFAULT
        private set
    /** How [defaultTextSize] is measured (0 fractional, 1 fractional ignoring padding, 2 absolute pixels). */
    @JvmField var defaultTextSizeType = 0
    @JvmField var defaultTextSize = 0.0533f

    fun setCues(cues: List<Any?>) {
        this.cues = cues
        updateOutput()
    }

    fun setStyle(style: CaptionStyle) {
        this.style = style
        updateOutput()
    }

    /** After a change of cues, style or size: asks for the view to be drawn again. */
    fun updateOutput() {
        invalidate()
    }
}
