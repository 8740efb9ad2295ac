package com.briroto.video.onboarding.steps.trialpaywall

/** What the trial paywall's screen asks of its view model. */
sealed class TrialPaywallAction {
    /** The free-trial switch was turned on or off. */
    data class ToggleTrial(val enabled: Boolean) : TrialPaywallAction()

    /** The purchase button. */
    object Purchase : TrialPaywallAction()

    /** The restore button under it. */
    object Restore : TrialPaywallAction()
}
