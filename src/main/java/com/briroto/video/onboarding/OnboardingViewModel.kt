package com.briroto.video.onboarding

import androidx.lifecycle.viewModelScope
import interestitems.OnboardingItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import mvi.EventChannel
import onboardingflow.FinishOnboardingEffect
import onboardingflow.LoadOnboardingEffect
import onboardingflow.OnboardingLoading
import onboardingflow.OnboardingScreen
import onboardingflow.OnboardingState
import onboardingflow.SaveLanguageEffect
import profile.JoinUseCase
import push.PushNotificationRepository
import tracking.AuthTracker

class OnboardingViewModel(
    internal val onboardingRepository: JoinUseCase,
    internal val tracking: AuthTracker,
    private val pushNotificationRepository: PushNotificationRepository,
) :
    BaseViewModel<OnboardingState, Unit>(
        OnboardingState(false, false, null, OnboardingScreen.Language, false)
    ) {

    private val eventChannel = EventChannel<Unit>(26)

    init {
        viewModelScope.launch(block = LoadOnboardingEffect(this, null))
    }

    /**
     * Moves one step forward from the current screen. Language saves asynchronously behind a
     * loading state, and Completed ignores the call.
     */
    fun advance() {
        when (currentState.screen) {
            OnboardingScreen.Language -> {
                setState(OnboardingLoading)
                viewModelScope.launch(block = SaveLanguageEffect(this, null))
            }

            OnboardingScreen.Surname -> {
                showScreen(OnboardingScreen.Gender)
            }

            OnboardingScreen.Gender -> {
                // A failed permission check counts as granted, so an error never triggers the
                // prompt event.
                val notificationsGranted = pushNotificationRepository.isNotificationsEnabled().getOrElse { true }
                if (!notificationsGranted) {
                    // The tryEmit result is ignored, so Interests is shown whether or not the
                    // event was accepted.
                    eventChannel.events.tryEmit(Unit)
                }
                showScreen(OnboardingScreen.Interests)
            }

            OnboardingScreen.Interests -> {
                // Throws IllegalStateException if interests have not been loaded when the user
                // advances from Interests.
                val interests = checkNotNull(currentState.availableInterests)
                // Every interest starts unselected.
                val items = interests.map { OnboardingItem(it, false) }
                    .toImmutableList()
                showScreen(OnboardingScreen.UserInterests(interests = items))
            }

            is OnboardingScreen.UserInterests -> {
                viewModelScope.launch(block = FinishOnboardingEffect(this, null))
            }

            is OnboardingScreen.Completed -> Unit
        }
    }

    /**
     * The Next button is shown only on UserInterests and Completed; the earlier screens hide it.
     */
    fun showScreen(newScreen: OnboardingScreen) {
        setState {
            copy(
                screen = newScreen,
                isNextButtonShown = when (newScreen) {
                    OnboardingScreen.Language, OnboardingScreen.Surname,
                    OnboardingScreen.Gender,
                    OnboardingScreen.Interests -> false

                    is OnboardingScreen.UserInterests, is OnboardingScreen.Completed -> true
                }
            )
        }
    }
}
