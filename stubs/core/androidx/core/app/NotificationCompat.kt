// Stand-in for androidx.core.app.NotificationCompat: scales a large icon down to the notification's size; a builder's
// large icon and style, and the big-picture style's parts.
package androidx.core.app

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat

object NotificationCompat {
    /** What a notification is built from (the parts that the code sets). */
    class Builder(@JvmField val context: Context, @JvmField val channelId: String?) {
        @JvmField var largeIcon: IconCompat? = null
        @JvmField var style: BigPictureStyle? = null

        fun setStyle(style: BigPictureStyle?): Builder {
            if (this.style !== style) {
                this.style = style
                style?.builder = this
            }
            return this
        }

        companion object {
            private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

            /** [text] cut to the length a notification keeps. */
            @JvmStatic
            fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
                if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
        }
    }

    /** The expanded form with a big picture; each part records whether it was set. */
    class BigPictureStyle {
        @JvmField var builder: Builder? = null
        @JvmField var picture: IconCompat? = null
        @JvmField var largeIcon: IconCompat? = null
        @JvmField var largeIconSet: Boolean = false
        @JvmField var summaryText: CharSequence? = null
        @JvmField var summaryTextSet: Boolean = false
    }

    @JvmStatic
    fun reduceLargeIconSize(context: Context, icon: Bitmap?): Bitmap? {
        if (icon == null) return null
        val res = context.resources
        val maxWidth = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val maxHeight = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        if (maxWidth <= 0 || maxHeight <= 0 || (icon.width <= maxWidth && icon.height <= maxHeight)) return icon
        val scale = minOf(maxWidth.toDouble() / icon.width, maxHeight.toDouble() / icon.height)
        return Bitmap.createScaledBitmap(icon, Math.ceil(icon.width * scale).toInt(), Math.ceil(icon.height * scale).toInt(), true)
    }
}
