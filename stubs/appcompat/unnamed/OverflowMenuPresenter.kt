// Stand-in for appcompat's action menu presenter: shows the toolbar's overflow menu (TaskRunnable2 kind 17). No menu is rendered here; it only records that it is open.
package unnamed

open class OverflowMenuPresenter {
    @JvmField var overflowShown = false

    /** Opens the overflow menu; false when it already was open. */
    open fun showOverflowMenu(): Boolean {
        if (overflowShown) return false
        overflowShown = true
        return true
    }
}
