/*
 * Wraps a Density and delegates all its members to it. It adds finish and cancel flags and a gate
 * on which callers suspend. finish or cancel resumes the gate only when it has waiters.
 */
package unnamed

import androidx.compose.ui.unit.Density

class GatedDensity(
    density: Density
) : Density by density {
  val gate = MutationQueue()

  var hasFinished = false
  var hasCanceled = false

  fun finish() {
    hasFinished = true
    if (gate.hasWaiters()) {
      gate.resume(null)
    }
  }

  fun cancel() {
    hasCanceled = true
    if (gate.hasWaiters()) {
      gate.resume(null)
    }
  }

  suspend fun awaitFinishAndReset() {
    gate.await()

    hasCanceled = false
    hasFinished = false
  }

  suspend fun awaitCancelled(): Boolean {
    if (!hasCanceled && !hasFinished) {
      gate.await()
      gate.resume(null)
    }

    return hasCanceled
  }
}
