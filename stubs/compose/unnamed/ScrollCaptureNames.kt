// Stand-in for Compose's scroll capture callback as the merged coroutine (AnalyticsTaskCoroutine kind 3) calls it: an
// image request for an area captures the part of it inside the scrolled node's viewport; nothing is drawn.
package unnamed

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation

class ScrollCaptureDelegate(@JvmField val viewport: IntBounds) {
    companion object {
        /** The captured area: the requested one clipped to the viewport (empty at the viewport's corner when they miss). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun captureArea(delegate: ScrollCaptureDelegate, session: ScrollCaptureSession, area: IntBounds, continuation: Continuation<*>): Any? {
            val view = delegate.viewport
            val left = maxOf(area.left, view.left)
            val top = maxOf(area.top, view.top)
            val right = minOf(area.right, view.right)
            val bottom = minOf(area.bottom, view.bottom)
            if (left >= right || top >= bottom) {
                return IntBounds(view.left, view.top, view.left, view.top)
            }
            return IntBounds(left, top, right, bottom)
        }
    }
}
