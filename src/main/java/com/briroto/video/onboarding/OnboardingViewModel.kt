/*
 * Moves the user through the onboarding screens, with advance() choosing the step after the
 * current one. Some steps switch screens directly through showScreen, which also decides whether
 * the Next button shows. Others launch an effect, either to save the language or to finish.
 * One-off UI events (the push prompt, skip, privacy policy, terms) each go through their own event
 * channel and are exposed as flows. Actions from the screen enter through submitAction.
 */
package com.briroto.video.onboarding

import androidx.lifecycle.viewModelScope
import interestitems.OnboardingItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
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
    private val skipChannel = EventChannel<Unit>(26)
    private val privacyChannel = EventChannel<Unit>(26)
    private val termsChannel = EventChannel<Unit>(26)

    /** The state as the onboarding screen collects it. */
    val store get() = stateStore

    /** The push-permission prompt, asked for when notifications are off. */
    val nextEvents: Flow<Unit> get() = eventChannel.events

    /** The onboarding was skipped. */
    val skipEvents: Flow<Unit> get() = skipChannel.events

    /** The privacy policy is to be opened. */
    val paywallEvents: Flow<Unit> get() = privacyChannel.events

    /** The terms of use are to be opened. */
    val closeEvents: Flow<Unit> get() = termsChannel.events

    init {
        viewModelScope.launch(block = LoadOnboardingEffect(this, null))
    }

    fun advance() {
        when (currentState.screen) {
            OnboardingScreen.Language -> {
                // Loading shows while SaveLanguageEffect runs; advance() picks no next screen
                // itself in this branch.
                setState(OnboardingLoading)
                viewModelScope.launch(block = SaveLanguageEffect(this, null))
            }

            OnboardingScreen.Surname -> {
                showScreen(OnboardingScreen.Gender)
            }

            OnboardingScreen.Gender -> {
                // If the enabled check fails, notifications count as granted, so no prompt is
                // emitted.
                val notificationsGranted = pushNotificationRepository.isNotificationsEnabled().getOrElse { true }
                if (!notificationsGranted) {
                    // The prompt is emitted without suspending; the screen moves to Interests
                    // either way.
                    eventChannel.events.tryEmit(Unit)
                }
                showScreen(OnboardingScreen.Interests)
            }

            OnboardingScreen.Interests -> {
                // Interests must be loaded by now, because a null list throws
                // IllegalStateException. Each interest starts unselected: for example, three
                // interests give three OnboardingItems, all with false.
                val interests = checkNotNull(currentState.availableInterests)
                val items = interests.map { OnboardingItem(it, false) }
                    .toImmutableList()
                showScreen(OnboardingScreen.UserInterests(interests = items))
            }

            is OnboardingScreen.UserInterests -> {
                // The last step finishes through an effect; no screen change happens here.
                viewModelScope.launch(block = FinishOnboardingEffect(this, null))
            }

            is OnboardingScreen.Completed -> Unit
        }
    }

    /**
     * Started re-applies the current screen, which recomputes isNextButtonShown without moving on.
     */
    fun submitAction(action: OnboardingAction) {
        when (action) {
            OnboardingAction.Started -> showScreen(currentState.screen)
            OnboardingAction.Next -> advance()
            OnboardingAction.Skip -> skipChannel.events.tryEmit(Unit)
            OnboardingAction.OpenPrivacyPolicy -> privacyChannel.events.tryEmit(Unit)
            OnboardingAction.OpenTerms -> termsChannel.events.tryEmit(Unit)
        }
    }

    /**
     * The when below is exhaustive, so any new OnboardingScreen case needs a branch here.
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
