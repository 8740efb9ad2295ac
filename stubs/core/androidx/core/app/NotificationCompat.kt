// Stand-in for androidx.core.app.NotificationCompat: scales a large icon down to the notification's size.
package androidx.core.app

import android.content.Context
import android.graphics.Bitmap

object NotificationCompat {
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
