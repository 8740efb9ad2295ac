// Stand-in for appcompat's image tint helpers under the names ImageViewHelper (AppCompatImageHelper) calls:
// the tint of an image, its styled attributes and how a tint is put on a drawable.
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

/** A tint: its colours by state and its blend mode, each set or not. */
class TintSettings {
    @JvmField var tintList: ColorStateList? = null
    @JvmField var tintMode: PorterDuff.Mode? = null
    @JvmField var hasTintList: Boolean = false
    @JvmField var hasTintMode: Boolean = false
}

object DrawableUtils {
    /** Nothing to mend on the platforms this runs on. */
    @JvmStatic
    fun fixDrawable(drawable: Drawable) {
    }

    /** The blend mode that the tintMode attribute's value names, else [default]. */
    @JvmStatic
    fun parseTintMode(value: Int, default: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> default
    }
}

object TintManager {
    /** Puts [tint] on [drawable] for the view's [state]; a tint with neither colours nor mode clears it. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tint: TintSettings, state: IntArray) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter()
            return
        }
        val list = if (tint.hasTintList) tint.tintList else null
        val mode = if (tint.hasTintMode) tint.tintMode ?: PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_IN
        if (list == null) {
            drawable.clearColorFilter()
            return
        }
        drawable.colorFilter = PorterDuffColorFilter(list.getColorForState(state, list.defaultColor), mode)
    }
}

object Styleables {
    /** The image view's attributes, by index: 0 src, 1 srcCompat, 2 tint, 3 tintMode (the platform's attributes stand for the compat ones). */
    @JvmField
    val imageViewAttrs: IntArray = intArrayOf(android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode)
}

/** A view's styled attributes, read by index. */
class AttrReader(@JvmField val context: Context, @JvmField val array: TypedArray) {
    fun getColorStateList(index: Int): ColorStateList? = array.getColorStateList(index)

    fun recycle() = array.recycle()

    companion object {
        @JvmStatic
        fun obtain(context: Context, attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int): AttrReader =
            AttrReader(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0))
    }
}

object AttrInspector {
    /** Keeps the attributes a view was styled with, for the layout inspector (API 29 and later). */
    @JvmStatic
    fun saveAttributeData(view: View, context: Context, styleable: IntArray, attrs: AttributeSet?, array: TypedArray, defStyleAttr: Int) {
        if (Build.VERSION.SDK_INT >= 29) view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0)
    }
}
