// Stand-in for Hilt's entry points and lifecycle's view-tree view-model store owner (R8-merged statics): px7.x gives an activity's component as an entry point, px7.w a view's store owner.
package unnamed

import android.app.Activity
import android.view.View

object px7 {
    /** The component of activity (its generated component), as the entry point type asked for. */
    @JvmStatic
    fun <T> x(activity: Activity, entryPoint: Class<T>): T {
        val component = (activity as? v73 ?: throw IllegalStateException("Given activity does not implement GeneratedComponentManager: " + activity.javaClass)).b()
        return entryPoint.cast(component)
    }

    /** The view-model store owner set on view or its parents, or null. */
    @JvmStatic
    fun w(view: View): androidx.lifecycle.ViewModelStoreOwner? =
        ViewTreeOwners.find(view, ViewTreeOwners.VIEW_MODEL_STORE_OWNER) as? androidx.lifecycle.ViewModelStoreOwner
}
