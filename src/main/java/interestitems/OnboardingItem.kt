package interestitems

import unnamed.Track

/** An interest offered on the onboarding's interests step, and whether the user picked it. */
data class OnboardingItem(val interest: Track, val isSelected: Boolean)
