// Stand-in for androidx.lifecycle's ViewModel (lifecycle-viewmodel, served only as an AAR): a view model whose viewModelScope is cancelled when it is cleared.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ViewModel {
    private val closeables = LinkedHashMap<String, AutoCloseable>()
    private val extraCloseables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var cleared = false

    /** Called once when the owner clears this view model; its resources are closed before. */
    protected open fun onCleared() {}

    /** Keeps [closeable] under [key] until [clear]; on a cleared view model it is closed at once. */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        val previous = synchronized(closeables) { closeables.put(key, closeable) }
        previous?.close()
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        synchronized(closeables) { extraCloseables.add(closeable) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(closeables) { closeables[key] as T? }

    /** Closes every resource (the viewModelScope among them), then calls [onCleared]. */
    fun clear() {
        cleared = true
        val all = synchronized(closeables) {
            val list = closeables.values.toList() + extraCloseables.toList()
            closeables.clear()
            extraCloseables.clear()
            list
        }
        all.forEach { it.close() }
        onCleared()
    }
}

private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}

/** The view model's scope: created on first use, cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        getCloseable<CloseableCoroutineScope>(VIEW_MODEL_SCOPE_KEY)
            ?: CloseableCoroutineScope(SupervisorJob() + mainDispatcher()).also { addCloseable(VIEW_MODEL_SCOPE_KEY, it) }
    }

private fun mainDispatcher(): CoroutineContext =
    try {
        Dispatchers.Main.immediate
    } catch (_: NotImplementedError) {
        EmptyCoroutineContext
    } catch (_: IllegalStateException) {
        EmptyCoroutineContext
    }
