// Stand-in for androidx.lifecycle's and savedstate's view-tree owners (mo7.N lifecycle owner, sp7.G saved-state owner; px7.w, in px7, the view-model store owner): each is a tag on a view or one of its parents.
package unnamed

import android.view.View

object ViewTreeOwners {
    const val LIFECYCLE_OWNER = 2131362369
    const val SAVED_STATE_REGISTRY_OWNER = 2131362372
    const val VIEW_MODEL_STORE_OWNER = 2131362373

    /** The tag under key on view or the nearest parent view that has one. */
    @JvmStatic
    fun find(view: View, key: Int): Any? {
        var current: Any? = view
        while (current is View) {
            current.getTag(key)?.let { return it }
            current = current.parent
        }
        return null
    }
}

object mo7 {
    /** The lifecycle owner set on view or its parents, or null. */
    @JvmStatic
    fun N(view: View): androidx.lifecycle.LifecycleOwner? =
        ViewTreeOwners.find(view, ViewTreeOwners.LIFECYCLE_OWNER) as? androidx.lifecycle.LifecycleOwner
}

object sp7 {
    /** The saved-state registry owner set on view or its parents, or null. */
    @JvmStatic
    fun G(view: View): androidx.savedstate.SavedStateRegistryOwner? =
        ViewTreeOwners.find(view, ViewTreeOwners.SAVED_STATE_REGISTRY_OWNER) as? androidx.savedstate.SavedStateRegistryOwner
}
