/*
 * Starts loading as soon as it is built: init calls startLoading, which sets the state's first
 * boolean to true through a compare-and-set retry loop and then launches LoadingTask in
 * viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class LoadingViewModel(
    val repository: ValueHolder2,
    val sessionStore: UriHolder,
    val dispatcher: ActivityHolder,
    val analytics: AnalyticsLogger
) :
    StateViewModel<EditProfileState>(
        EditProfileState(
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false
        )
    ) {

    init {
        startLoading()
    }

    fun startLoading() {
        val flow = stateHolder.flow as AtomicStateFlow
        do {
            val value = flow.value
        } while (!flow.compareAndSet(
                value,
                EditProfileState.copy(
                    value as EditProfileState,
                    true,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    4092
                )
            )
        )

        // The state change happens before the launch, so observers see the first flag set before
        // LoadingTask is started.
        Launchers.launch(viewModelScope, null, null, LoadingTask(this, null, 5), 3)
    }
}
