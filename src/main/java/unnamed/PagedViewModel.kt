/*
 * Builds the initial paged state from injected PageArguments, then starts a load. Both state
 * updates use a compare-and-set retry loop, so a concurrent writer causes a retry instead of a
 * lost update.
 */
package unnamed

import androidx.lifecycle.viewModelScope

/**
 * UiState를 관리하는 ViewModel.
 */
class PagedViewModel(hp: DependencyScope, @JvmField val repository: PageRepository, @JvmField val analytics: EventTracker, @JvmField val retryCounter: RetryCounter) : BaseViewModel<PagedState>(PagedState("", false, false, false, null)) {
    @JvmField var loading = false
    @JvmField val pageState: Track
    @JvmField val pageSize: Int
    init {
        val params = NoParameters.instance
        val po = Injection.resolve(hp, ClassRefFactory.of(PageArguments::class.java), params) as PageArguments
        pageState = Track(po.id, po.name, "")
        pageSize = 20
        val flow = this.stateHolder.flow as StateCell
        do {
            val current = flow.value
            val uo = current as PagedState
        } while (!flow.compareAndSet(current, PagedState.copyDefault(uo, pageState.name, false, false, false, null, 30)))
        // reload runs last, after pageState and pageSize are assigned.
        reload()
    }
    fun reload() {
        loading = false
        val c = this.stateHolder
        val flow = c.flow as StateCell
        do {
            val current = flow.value
            val uo = current as PagedState
        } while (!flow.compareAndSet(current, PagedState.copyDefault(uo, null, true, false, false, null, 9)))
        CoroutineLauncher.launch(viewModelScope, null, null, CoroutineTask(this, null, 8), 3)
    }
}
