// Stand-in for Compose's ComposeView (b51): an Android view that hosts a composition in a ComposeHost, whose tree the start prints and acts on.
package unnamed

import android.content.Context
import android.widget.FrameLayout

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
}
