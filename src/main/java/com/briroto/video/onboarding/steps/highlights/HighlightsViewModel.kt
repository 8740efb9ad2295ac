package com.briroto.video.onboarding.steps.highlights

import base.BaseViewModel

/** The onboarding's highlights, shown one step after another: a comparison of stats, a description, a closing picture. */
enum class HighlightsStep {
    COMPARISON,
    DESCRIPTION,
    CLOSING
}

/** The highlights screen's state: the step shown. */
data class HighlightsUiState(val step: HighlightsStep)

/** What the user does on the highlights screen. */
sealed class HighlightsAction {
    /** The button under the step: the next step, or the end after the last one. */
    object Next : HighlightsAction()
}

/** What the highlights screen does once: leave them after the last step. */
sealed class HighlightsEffect {
    object Finished : HighlightsEffect()
}

/** Pages through the highlights' steps; Next on the last one ends them. */
class HighlightsViewModel : BaseViewModel<HighlightsUiState>(HighlightsUiState(HighlightsStep.entries.first())) {
    /** The state holder, as the highlights screen reads it. */
    val store get() = stateHolder

    fun submitAction(action: HighlightsAction) {
        when (action) {
            HighlightsAction.Next -> {
                val step = state.step
                if (step == HighlightsStep.entries.last()) {
                    emitEffect(HighlightsEffect.Finished)
                } else {
                    setState { copy(step = HighlightsStep.entries[step.ordinal + 1]) }
                }
            }
        }
    }
}
