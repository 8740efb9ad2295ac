package R9

import unnamed.StartState as State

typealias StartState = State

/** The start screen's steps, each applied to the state as its change. */
enum class StartStep(private val isLoading: Boolean, private val isError: Boolean, private val mask: Int) :
    (State) -> State {
    LOADING(true, false, 60),
    NOT_SIGNED_IN(false, false, 55),
    REFRESH_FAILED(false, true, 60),
    ONBOARDING_DONE(false, false, 30),
    SHOW_ONBOARDING(false, false, 46);

    override fun invoke(state: State): State = State.copy(state, isLoading, isError, mask)
}
