/*
 * Computes one of three values from a TransitionNode for the VisibilityState passed in; index
 * chooses which. Index 0 gives a size, 1 the shift caused by a change of alignment, and any other
 * index a slide offset. In each case ordinal 0 uses the enter transition, ordinal 2 the exit
 * transition and ordinal 1 neither. Any other ordinal calls WhenErrors.noBranchMatched and returns
 * null if that call returns.
 */
package unnamed

class SelectionOffsetFunction(
    val node: TransitionNode,
    val size: Long,
    val index: Int,
) : AbstractLambda(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val index = this.index
        var offset = 0L
        var size = this.size
        var result: Any? = null
        val node = this.node
        when (index) {
            0 -> {
                val ordinal = (p1 as VisibilityState).ordinal
                // Ordinal 1 skips both branches, so the full size is returned unchanged.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranchMatched()
                            return result
                        }
                        val sizeChange = node.exitTransition.data.sizeChange
                        // With no size change or no size function, the size stays the full one.
                        if (sizeChange != null) {
                            val sizeFunction = sizeChange.sizeFunction
                            if (sizeFunction != null) {
                                size = (sizeFunction.invoke(PackedSize(size)) as PackedSize).packedValue
                            }
                        }
                    }
                } else {
                    val sizeChange = node.enterTransition.data.sizeChange
                    if (sizeChange != null) {
                        val sizeFunction = sizeChange.sizeFunction
                        if (sizeFunction != null) {
                            size = (sizeFunction.invoke(PackedSize(size)) as PackedSize).packedValue
                        }
                    }
                }
                result = PackedSize(size)
                return result
            }
            1 -> {
                val state = p1 as VisibilityState
                // An offset is computed only when both the current and the resolved alignment
                // exist and differ, and only for ordinal 2 with an exit size change. Every other
                // case returns a zero offset.
                if (node.currentAlignment != null && node.resolveAlignment() != null && node.currentAlignment != node.resolveAlignment()) {
                    val ordinal = state.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranchMatched()
                            return result
                        }
                        val sizeChange = node.exitTransition.data.sizeChange
                        if (sizeChange != null) {
                            val fullSize = this.size
                            val targetSize = (sizeChange.sizeFunction.invoke(PackedSize(fullSize)) as PackedSize).packedValue
                            val alignment = node.resolveAlignment()!!
                            // The alignment is always resolved left-to-right here, whatever the
                            // actual layout direction.
                            val direction = LayoutDirection.Ltr
                            val aligned = alignment.align(fullSize, targetSize, direction)
                            val currentAlignment = node.currentAlignment!!
                            // Shift between the target alignment and the current one
                            offset = PackedOffset.minus(aligned, currentAlignment.align(fullSize, targetSize, direction))
                        }
                    }
                }
                result = PackedOffset(offset)
                return result
            }
            else -> {
                val state = p1 as VisibilityState
                val enterSlide = node.enterTransition.data.slide
                // Both slide offsets are computed from the full size before the state is checked,
                // so each offset function that exists runs on every call, though only one result
                // is used.
                val enterOffset = if (enterSlide != null) (enterSlide.offsetFunction.invoke(PackedSize(size)) as PackedOffset).packedValue else 0L
                val exitSlide = node.exitTransition.data.slide
                val exitOffset = if (exitSlide != null) (exitSlide.offsetFunction.invoke(PackedSize(size)) as PackedOffset).packedValue else 0L
                val ordinal = state.ordinal
                // Ordinal 1 sets neither offset and returns zero.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranchMatched()
                            return result
                        }
                        offset = exitOffset
                    }
                } else {
                    offset = enterOffset
                }
                result = PackedOffset(offset)
                return result
            }
        }
    }
}
