// Stand-in for androidx.activity.result: launchers keyed by request code, results handed to their callbacks.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>

    abstract fun launch(input: I)

    abstract fun unregister()
}

abstract class ActivityResultRegistry {
    private class Entry(val key: String, val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<*>)

    private val byCode = HashMap<Int, Entry>()
    private val codes = HashMap<String, Int>()
    private var nextCode = 0x10000

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val code = codes.getOrPut(key) { nextCode++ }
        byCode[code] = Entry(key, contract, callback)
        return object : ActivityResultLauncher<I>() {
            override val contract: ActivityResultContract<I, *> = contract

            override fun launch(input: I) {
                val synchronous = contract.getSynchronousResult(input)
                if (synchronous != null) callback.onActivityResult(synchronous) else onLaunch(code, contract, input)
            }

            override fun unregister() {
                codes.remove(key)?.let { byCode.remove(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = byCode[requestCode] ?: return false
        val result = entry.contract.parseResult(resultCode, data)
        (entry.callback as ActivityResultCallback<Any?>).onActivityResult(result)
        return true
    }
}
