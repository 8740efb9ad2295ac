/*
 * Holds the top-level app screen state, beginning as AppScreenState(null, null). On creation it
 * starts three jobs in viewModelScope: an init task, an observe task, and a collector that feeds
 * in-app notifications through AppScreenReducer. All three are cancelled together when that scope
 * ends.
 */
package com.briroto.video.ui

import notifications.InAppNotificationRepository
import appscreen.AppScreenState
import appscreen.AppScreenReducer
import appscreen.AppScreenObserveTask
import appscreen.AppScreenInitTask
import deeplinks.DeepLinksManager
import player.VideoPlayer
import repository.SubscriptionRepository
import androidx.lifecycle.viewModelScope
import activity.CurrentActivityProvider
import base.BaseViewModel
import base.ReducerCollector
import auth.AuthRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AppScreenViewModel(
    private val authRepository: AuthRepository,
    val deepLinksManager: DeepLinksManager,
    private val unauthorizedStateHandler: SubscriptionRepository,
    inAppNotificationRepository: InAppNotificationRepository,
    private val videoPlayer: VideoPlayer,
    private val currentActivityProvider: CurrentActivityProvider
) : BaseViewModel<AppScreenState>(
    AppScreenState(null, null)
) {

    /**
     * Public and mutable, starting false; this class itself never writes it.
     */
    var isInitialized: Boolean = false

    init {
        viewModelScope.launch(
            block = AppScreenInitTask(this, null)
        )

        // Launched separately from the init task, so the two coroutines run concurrently with no
        // guaranteed order between them or the notification collector.
        viewModelScope.launch(
            block = AppScreenObserveTask(this, null)
        )

        // Reduce every in-app notification into the screen state
        inAppNotificationRepository.notifications
            .onEach(ReducerCollector(this, AppScreenReducer, null))
            .launchIn(viewModelScope)
    }

}
