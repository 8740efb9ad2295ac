/*
 * Suspend pointer helpers: one classifies a gesture as drag, up or cancel, and the other skips
 * events for 40 ms.
 */
package unnamed

class SwipeGestureLambda {

    suspend fun resolveSwipe(scope: ScopeHolder, input: DragInput, timeout: Long): SwipeResult {
        val drag = GestureUtils.awaitDrag(scope, timeout, WrapContentAlignment(input, 3))
        // 9205357640488583168 is the packed value of an unspecified offset
        return if (!(drag == null || (input.offset and 0x7fffffff7fffffffL) == 9205357640488583168L)) {
            SwipeResult.Drag
        } else {
            val change = scope.currentEvent.changes.items.first()
            if (PointerChecks.changedToUp(change)) {
                change.consume()
                SwipeResult.Up
            } else {
                SwipeResult.Cancel
            }
        }
    }

    suspend fun awaitPointer(scope: ScopeHolder, pointer: PointerChange): PointerChange {
        val start = pointer.uptimeMillis
        scope.config()
        // For a change at 1000 ms, events before 1040 are skipped and the first event at 1040 or
        // later is returned.
        val target = start + 40L
        var result: PointerChange
        do {
            result = PointerEvents.awaitNext(scope, 3)
        } while (result.uptimeMillis < target)
        return result
    }
}
