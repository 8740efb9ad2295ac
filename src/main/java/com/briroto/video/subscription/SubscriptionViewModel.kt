/*
 * Drives the subscription screen's state. It starts from a SubscriptionState of false and three
 * nulls, sets the status to Loading, and hands the rest of start-up to SubscriptionInitTask. That
 * task receives the view model itself, along with the repositories and trackers it holds.
 */
package com.briroto.video.subscription

import notifications.InAppNotificationRepository
import subscription.SubscriptionState
import subscription.SubscriptionStatus
import subscription.SubscriptionInitTask
import profile.JoinUseCase
import repository.SubscriptionRepository
import androidx.lifecycle.viewModelScope
import activity.CurrentActivityProvider
import base.BaseViewModel
import purchase.TrackFirstPurchaseEventUseCase
import subscription.AuthTracker
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    internal val myProfileRepository: JoinUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val currentActivityProvider: CurrentActivityProvider,
    private val inAppNotificationRepository: InAppNotificationRepository,
    private val trackFirstPurchaseEventUseCase: TrackFirstPurchaseEventUseCase,
    private val tracking: AuthTracker,
) : BaseViewModel<SubscriptionState>(initialState = SubscriptionState(false, null, null, null)) {

    init {
        // Set before the launch, so the first change observers see after construction is Loading
        // rather than the empty initial state.
        setState(SubscriptionStatus.Loading)
        viewModelScope.launch(
            block = SubscriptionInitTask(this, null),
        )
    }
}
