// Stand-in for Compose foundation's drag gesture detector constants, under the merged code's name.
package unnamed

object DragGestures {
    /** How far (dp) a pointer moves before a drag starts: the default touch slop. */
    @JvmField val threshold: Float = 18.0f

    /**
     * Awaits the drag of pointer [pointerId] in [scope], handing each change to [onDrag]; the change that ended it, or
     * null when the pointer was lifted or cancelled. No pointer events reach the stand-in, so there is never a drag: null.
     */
    @JvmStatic
    fun awaitDrag(scope: InputScope?, pointerId: Long, onDrag: Function2<*, *, *>?, continuation: kotlin.coroutines.Continuation<*>): Any? = null
}
