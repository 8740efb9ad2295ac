// Stand-in for androidx.core's list auto-scroll helper as the merged runnables name it: while a drag is held
// near a list's edge, TaskRunnable2 kind 2 scrolls the list on each animation frame by the ramp's speed.
package unnamed

import android.view.View
import android.widget.ListView
import java.lang.reflect.Field

/** The speed ramp: rises over rampUpMillis from startTime, falls over effectiveRampDown after stopTime (-1: none asked). */
class RampScroller(@JvmField val rampUpMillis: Int, @JvmField val effectiveRampDown: Int) {
    @JvmField var startTime = 0L
    @JvmField var stopTime = -1L
    @JvmField var deltaTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var targetVelocityY = 0f

    /** The ramp's position at [time]: 0 to 0.5 while speeding up, 0.5 to 1 while slowing down. */
    fun getValueAt(time: Long): Float {
        if (time < startTime) return 0f
        if (stopTime < 0L || time < stopTime) {
            return 0.5f * ((time - startTime).toFloat() / rampUpMillis).coerceIn(0f, 1f)
        }
        return 1f - stopValue + stopValue * ((time - stopTime).toFloat() / effectiveRampDown).coerceIn(0f, 1f)
    }
}

/** Scrolls [targetList] while a drag over [targetView] is held near its edge. */
open class ListAutoScroller(@JvmField val targetView: View, @JvmField val targetList: ListView) {
    @JvmField val scroller = RampScroller(500, 500)
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancel = false

    /** True while there is a speed and the list can still scroll that way. */
    open fun shouldAnimate(): Boolean {
        val velocity = scroller.targetVelocityY
        return velocity != 0f && targetList.canScrollList(if (velocity > 0f) 1 else -1)
    }
}

/** A reflected View field, looked up once and cached. */
object ViewCompatReflection {
    @JvmField var cachedField: Field? = null
}
