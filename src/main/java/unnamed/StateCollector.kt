/*
 * Waits the tap timeout, emits the interaction, then stores it as the owner's pressed or hovered
 * value. If cancelled during the delay, it emits and stores nothing.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun collectState(source: MutableInteractionSource, value: Interaction, owner: PressTarget) {
    delay(ViewPressHelper.tapTimeout)
    source.emit(value)
    owner.pressed = value
}

suspend fun collectStateAlt(source: MutableInteractionSource, value: Interaction, owner: PressTarget) {
    delay(ViewPressHelper.tapTimeout)
    source.emit(value)
    owner.hovered = value
}
