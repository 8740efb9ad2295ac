package com.briroto.video.onboarding

/** What the onboarding screen asks of its view model. */
sealed class OnboardingAction {
    /** The screen started (again): its current step is shown anew. */
    object Started : OnboardingAction()

    /** The Next button: one step forward. */
    object Next : OnboardingAction()

    /** Skips the rest of the onboarding. */
    object Skip : OnboardingAction()

    /** Opens the privacy policy. */
    object OpenPrivacyPolicy : OnboardingAction()

    /** Opens the terms of use. */
    object OpenTerms : OnboardingAction()
}
