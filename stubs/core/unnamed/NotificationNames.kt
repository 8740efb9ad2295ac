// The names the merged push code uses for core's notification builder and big-picture style (stubs/core NotificationCompat).
package unnamed

import androidx.core.app.NotificationCompat

typealias NotificationBuilderRef = NotificationCompat.Builder

typealias BigPictureStyleRef = NotificationCompat.BigPictureStyle
