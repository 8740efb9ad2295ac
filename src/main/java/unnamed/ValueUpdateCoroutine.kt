/*
 * Moves a ValueViewModel toward a target value. When the target changes, it resets the animation
 * and restarts the transition from play time zero. It then applies the fraction and either
 * launches a task for queued animations or clears the frame time. Finally it waits for the
 * animations and finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.valueUpdateCoroutine(
    targetValue: Any?,
    currentTarget: Any?,
    model: ValueViewModel,
    animatable: SeekTransition,
    fraction: Float
) {
    if (targetValue != currentTarget) {
        ValueViewModel.resetAnimation(model)
    } else {
        model.pendingAnimation = null
        // Same target and already in that state: returns before applying the fraction or touching
        // any animations.
        if (model.currentState.value == targetValue) {
            return
        }
    }

    if (targetValue != currentTarget) {
        animatable.updateTarget(targetValue)
        animatable.setPlayTime(0L)
        model.targetState.value = targetValue
        animatable.resetFraction(fraction)
    }

    model.applyFraction(fraction)

    if (model.animationQueue.isNotEmpty()) {
        BlockingUtils.launch(this, null, null, CoroutineTask(model, null, 2), 3)
    } else {
        model.lastFrameTime = Long.MIN_VALUE
    }

    ValueViewModel.awaitAnimations(model)
    model.finishAnimation()
}
