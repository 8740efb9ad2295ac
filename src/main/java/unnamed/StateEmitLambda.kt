/*
 * Emits an input state to a target's events stream, wrapped according to switchingId.
 */
package unnamed

class StateEmitLambda(
    private val it: PressTarget,
    private val state: InputState,
    private val switchingId: Int
) {
    suspend operator fun invoke() {
        // Nothing is emitted when the target has no events.
        val events = it.events ?: return
        when(switchingId) {
            0,1 -> events.emit(StateWrapper(state))
            2 -> events.emit(state)
            else -> events.emit(StateWrapper2(state))
        }
    }
}
