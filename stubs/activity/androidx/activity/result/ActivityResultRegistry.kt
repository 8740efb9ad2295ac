// Stand-in for androidx.activity.result: launchers keyed by request code, results handed to their callbacks.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A result code and the intent that came back with it. */
class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>

    abstract fun launch(input: I, options: ActivityOptionsCompat?)

    fun launch(input: I) = launch(input, null)

    abstract fun unregister()
}

abstract class ActivityResultRegistry {
    private class Entry(val key: String, val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<*>)

    private val byCode = HashMap<Int, Entry>()
    private val codes = HashMap<String, Int>()
    /**
     * Request codes here are handed out sequentially from 0x10000. The library picks random unused
     * codes at or above that value.
     */
    private var nextCode = 0x10000

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val code = codes.getOrPut(key) { nextCode++ }
        byCode[code] = Entry(key, contract, callback)
        return object : ActivityResultLauncher<I>() {
            override val contract: ActivityResultContract<I, *> = contract

            // A launcher still launches after unregister(), using its old code. The library throws
            // IllegalStateException when an unregistered launcher is launched.
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                val synchronous = contract.getSynchronousResult(input)
                if (synchronous != null) callback.onActivityResult(synchronous) else onLaunch(code, contract, input, options)
            }

            override fun unregister() {
                codes.remove(key)?.let { byCode.remove(it) }
            }
        }
    }

    /** As register(key, contract, callback), unregistered when the owner is destroyed. */
    fun <I, O> register(key: String, owner: LifecycleOwner, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        // There is no check on the owner's state and no holding of results until the owner starts.
        // The library throws if the owner is already at least STARTED, and delivers pending
        // results once it starts.
        val launcher = register(key, contract, callback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister() })
        return launcher
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = byCode[requestCode] ?: return false
        val result = entry.contract.parseResult(resultCode, data)
        (entry.callback as ActivityResultCallback<Any?>).onActivityResult(result)
        return true
    }
}
