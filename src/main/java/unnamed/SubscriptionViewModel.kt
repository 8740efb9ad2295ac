/*
 * Holds SubscriptionFlags for a subscription screen and starts loading as soon as it is built. The
 * first flag starts from the repository profile's isEnabled, or true when there is no profile.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class SubscriptionViewModel(
    val repository: AuthRepository,
    val billing: BillingManager?,
    val config: RemoteConfigRepository?,
    val analytics: DeviceInfo?,
) : BaseViewModel<SubscriptionFlags>(
    SubscriptionFlags(
        repository.snapshot().profile?.isEnabled() ?: true,
        false,
        false,
        false,
        false,
        false
    )
) {
    init {
        startLoading()
    }

    /**
     * Updates the flags through a compareAndSet retry loop, then launches SubscriptionTask in
     * viewModelScope, so the load is cancelled along with the view model.
     */
    fun startLoading() {
        val container = stateHolder
        val flow = container.flow as ObservableState
        var current: Any?
        do {
            current = flow.value
            val uiState = current as SubscriptionFlags
        } while (!flow.compareAndSet(current, SubscriptionFlags.copyWith(uiState, true, false, false, false, false, 57)))
        CoroutineBuilders.launch(viewModelScope, null, null, SubscriptionTask(this, null, 1), 3)
    }

}
