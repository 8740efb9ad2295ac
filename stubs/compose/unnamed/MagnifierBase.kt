// Stand-in for Compose's platform magnifier (API 28): drives an android.widget.Magnifier that a text handle shows.
package unnamed

import android.widget.Magnifier

open class MagnifierBase(@JvmField val magnifier: Magnifier) {
    /** Shows the magnifier at the source centre (x's float bits high, y's low); the magnifier centre is the platform's choice here. */
    open fun update(sourceCenter: Long, magnifierCenter: Long) {
        magnifier.show(Float.fromBits((sourceCenter ushr 32).toInt()), Float.fromBits(sourceCenter.toInt()))
    }

}
