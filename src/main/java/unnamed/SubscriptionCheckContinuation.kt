/*
 * Pointer-input handlers: one passes the first Initial-pass change to handlePointerDown. The other
 * drives a press gesture on GatedDensity, running the reset, press, and cancel or release
 * callbacks through launched coroutines.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun PointerScope.trackPointerGesture(
    tracker: GestureTracker,
    tapHandler: TapHandler,
    pressListener: PressListener,
    dragListener: DragListener,
    target: GestureTarget
) {
    val down = awaitPointerChange(false, PointerPass.Initial)
    handlePointerDown(down, tracker, tapHandler, pressListener, dragListener, target)
}

internal suspend fun PointerScope.collectPaywallFlow(
    coroutineScope: CoroutineScope,
    pressAction: ItemLoadAction,
    onTap: (TimeValue) -> Unit,
    gate: GatedDensity
) {
    // Press callbacks launched below wait until this reset job has finished.
    val resetJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
        gate.reset()
    }
    val down = awaitPointerChange()
    down.consume()
    // This is an identity check. For the abortSignal sentinel no press callback is launched, but
    // the release is still awaited.
    if (pressAction !== abortSignal) {
        coroutineScope.launchAfterReset(resetJob) {
            pressAction.invoke(gate, TimeValue(down.uptimeMillis))
        }
    }
    val up = awaitRelease(PointerPass.Main)
    // A null release cancels the gate and skips onTap.
    if (up == null) {
        coroutineScope.launchAfterReset(resetJob) { gate.cancel() }
    } else {
        up.consume()
        coroutineScope.launchAfterReset(resetJob) { gate.release() }
        // onTap runs at once, possibly before the launched release callback.
        onTap(TimeValue(up.uptimeMillis))
    }
}
