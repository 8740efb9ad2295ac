// Stand-in for Compose foundation's drag gesture detector constants, under the merged code's name.
package unnamed

object DragGestures {
    /** How far (dp) a pointer moves before a drag starts: the default touch slop. */
    @JvmField val threshold: Float = 18.0f
}
