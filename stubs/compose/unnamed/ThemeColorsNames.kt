// Stand-in for the UI library parts that ThemeColors names: the colour roles, a view helper and the view host it works for.
package unnamed

/** The colour roles a theme assigns. */
enum class ColorSlot { PRIMARY, SECONDARY, TERTIARY, ERROR, SURFACE, OUTLINE, INVERSE }

/** The Android view that hosts a composition: view, its owner view. */
open class AndroidViewHost {
    @JvmField var view: ComposeOwnerView = object : ComposeOwnerView {
        override val snapshotObserver = OwnerSnapshotObserver()
    }
}

/** Helps with the views of one host. */
open class ViewHelper(@JvmField val host: AndroidViewHost?)
