// Stand-in for androidx.fragment.app: a fragment with its lifecycle callbacks and a manager that finds fragments by tag.
package androidx.fragment.app

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.io.FileDescriptor
import java.io.PrintWriter

open class Fragment : LifecycleOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore = ViewModelStore()

    var arguments: Bundle? = null
    var tag: String? = null
        internal set

    open fun onCreate(savedInstanceState: Bundle?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    open fun onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    open fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    open fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    open fun onSaveInstanceState(outState: Bundle) {}

    @Deprecated("Use the result launchers")
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {
        writer.print(prefix)
        writer.println(this)
    }
}

open class DialogFragment : Fragment() {
    var dialog: Dialog? = null

    open fun dismiss() {
        dialog?.dismiss()
    }
}

open class FragmentManager {
    private val added = ArrayList<Fragment>()

    fun add(fragment: Fragment, tag: String?) {
        fragment.tag = tag
        added.add(fragment)
    }

    fun remove(fragment: Fragment) {
        added.remove(fragment)
    }

    fun findFragmentByTag(tag: String?): Fragment? = added.lastOrNull { it.tag == tag }

    val fragments: List<Fragment> get() = ArrayList(added)

    companion object {
        @JvmStatic
        fun isLoggingEnabled(level: Int): Boolean = android.util.Log.isLoggable("FragmentManager", level)
    }
}
