// Stand-in for Google Play services' lifecycle fragment plumbing (renamed): the callbacks a
// Play services API attaches to an activity's fragment, their host, and the registry that keeps
// them with the fragment's lifecycle state and saved state.
package unnamed

import android.content.Intent
import android.os.Bundle
import java.io.FileDescriptor
import java.io.PrintWriter

/** A callback that follows its fragment's lifecycle; every step does nothing unless overridden. */
abstract class FragmentCallback {
    open fun onCreate(savedState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onSaveInstanceState(outState: Bundle) {}
    open fun onStop() {}
    open fun onDestroy() {}
    open fun dump(prefix: String?, fd: FileDescriptor?, writer: PrintWriter?, args: Array<String>?) {}
}

/** The fragment that hosts callbacks under tags. */
interface CallbackHost {
    fun addCallback(tag: String, callback: FragmentCallback)

    fun getCallback(type: Class<*>, tag: String): FragmentCallback?
}

/**
 * The host's callbacks by tag and its lifecycle state (0 none, 1 created, 2 started, 3 resumed,
 * 4 stopped, 5 destroyed); each callback saves its state under its tag.
 */
class LifecycleCallbackRegistry(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField val callbacks: MutableMap<String, FragmentCallback> = java.util.Collections.synchronizedMap(LinkedHashMap())
    @JvmField var state: Int = 0
    @JvmField var savedState: Bundle? = null

    fun add(tag: String, callback: FragmentCallback) {
        require(!callbacks.containsKey(tag)) { "LifecycleCallback with tag $tag already added to this fragment." }
        callbacks[tag] = callback
        // A callback added late catches up with the steps its host has already taken.
        if (state > 0) callback.onCreate(savedState?.getBundle(tag))
        if (state in 2..3) callback.onStart()
        if (state == 3) callback.onResume()
        if (state == 4) callback.onStop()
        if (state == 5) callback.onDestroy()
    }

    fun restore(bundle: Bundle?) {
        state = 1
        savedState = bundle
        for ((tag, callback) in callbacks.entries.toList()) {
            callback.onCreate(bundle?.getBundle(tag))
        }
    }

    fun save(bundle: Bundle?) {
        if (bundle == null) return
        for ((tag, callback) in callbacks.entries.toList()) {
            val state = Bundle()
            callback.onSaveInstanceState(state)
            bundle.putBundle(tag, state)
        }
    }
}
