/*
 * Keeps the current-activity provider, push notification repository and tracker for the push
 * request screen, starting its state as PushRequestState(false).
 */
package com.briroto.video.ui.feature.pushrequest

import H9.AuthTracker
import N9.PushRequestState
import T5.PushNotificationRepository
import b8.CurrentActivityProvider
import c8.BaseViewModel

class PushRequestViewModel(
    private val currentActivityProvider: CurrentActivityProvider,
    private val pushNotificationRepository: PushNotificationRepository,
    private val tracking: AuthTracker
) : BaseViewModel<PushRequestState>(PushRequestState(false))
