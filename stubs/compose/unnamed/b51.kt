// Stand-in for Compose's ComposeView (b51): an Android view that hosts a composition in a ComposeHost, whose tree the start prints and acts on.
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout

/** The compose view as the merged runnables name it (TaskRunnable2 kind 0 replays its last pointer event). */
typealias ComposeHostView = b51

class b51(context: Context) : FrameLayout(context) {
    /** The composition this view shows. */
    @JvmField
    val host = ComposeHost(context).also { it.view = this }

    /** The composition that this one would inherit locals from; the host composes on its own. */
    private var parent: Any? = null

    fun setParentCompositionContext(parent: Any?) {
        this.parent = parent
    }

    /** Composes content and keeps it, composing again when state it read changes. */
    fun setContent(content: () -> Unit) {
        host.setContent(content)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        host.dispose()
    }

    /** A copy of the last pointer event the view received, or null. */
    @JvmField var previousMotionEvent: MotionEvent? = null

    /** When the view was last laid out (uptime ms). */
    @JvmField var relayoutTime = 0L

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        previousMotionEvent?.recycle()
        previousMotionEvent = MotionEvent.obtain(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        relayoutTime = SystemClock.uptimeMillis()
    }

    /** Sends [event] again as [action] at [eventTime], so pointer state follows a relayout; [forceHover] is unused here. */
    fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val copy = MotionEvent.obtain(event.downTime, eventTime, action, event.x, event.y, event.metaState)
        try {
            if (action == MotionEvent.ACTION_HOVER_MOVE) dispatchGenericMotionEvent(copy) else super.dispatchTouchEvent(copy)
        } finally {
            copy.recycle()
        }
    }
}
