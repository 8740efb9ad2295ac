package unnamed

/**
 * Modifier factory functions for size, fill, and wrap-content layout modifiers.
 *
 * @see ShadowElement
 * @see SizeModifier
 * @see WrapContentModifier
 * @see Direction
 */
object SizeModifiers {

    // --- Pre-allocated singleton modifiers ---

    val fillHorizontal = ShadowElement(Direction.Horizontal, 1f)
    val fillVertical = ShadowElement(Direction.Vertical, 1f)
    val fillBoth = ShadowElement(Direction.Both, 1f)

    /**
     * Shared instances for the common alignments, reused by the wrap-content factories below
     * instead of allocating. The second argument to WrapContentAlignment follows the direction: 15
     * for horizontal, 16 for vertical and 17 for both. The else branches below use the same
     * pairing.
     */
    val widthStart = WrapContentModifier(
        direction = Direction.Horizontal,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.start, 15),
        alignment = AlignmentConstants.start
    )

    val widthEnd = WrapContentModifier(
        direction = Direction.Horizontal,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.end, 15),
        alignment = AlignmentConstants.end
    )

    val heightTop = WrapContentModifier(
        direction = Direction.Vertical,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.top, 16),
        alignment = AlignmentConstants.top
    )

    val heightBottom = WrapContentModifier(
        direction = Direction.Vertical,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.bottom, 16),
        alignment = AlignmentConstants.bottom
    )

    val sizeCenter = WrapContentModifier(
        direction = Direction.Both,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.center, 17),
        alignment = AlignmentConstants.center
    )

    val sizeCorner = WrapContentModifier(
        direction = Direction.Both,
        alignmentSelector = WrapContentAlignment(AlignmentConstants.corner, 17),
        alignment = AlignmentConstants.corner
    )

    // --- Fixed size ---

    @JvmStatic fun size(modifier: Modifier3, width: Float, height: Float): Modifier3 {
        return modifier then DpSize(width, height)
    }

    // --- Fill modifiers ---

    @JvmStatic fun fillMaxHeight(modifier: Modifier3, fraction: Float): Modifier3 {
        // Only exactly 1f reuses the shared fillVertical instance. Any other fraction, including 0
        // or values above 1, allocates a new element with the fraction passed through unchanged.
        val element = if (fraction == 1f) fillVertical else ShadowElement(Direction.Vertical, fraction)
        return modifier then element
    }

    @JvmStatic fun fillMaxSize(modifier: Modifier3, fraction: Float): Modifier3 {
        // Only exactly 1f reuses fillBoth. Any other fraction allocates a new element.
        val element = if (fraction == 1f) fillBoth else ShadowElement(Direction.Both, fraction)
        return modifier then element
    }

    @JvmStatic fun fillMaxWidth(modifier: Modifier3, fraction: Float): Modifier3 {
        // Only exactly 1f reuses fillHorizontal. Any other fraction allocates a new element.
        val element = if (fraction == 1f) fillHorizontal else ShadowElement(Direction.Horizontal, fraction)
        return modifier then element
    }

    // --- Max size modifiers ---

    /**
     * Limits width and height to at most [max], enforcing incoming constraints.
     */
    @JvmStatic fun maxSize(modifier: Modifier3, max: Float): Modifier3 {
        return modifier then SizeModifier(
            maxWidth = max,
            maxHeight = max,
            enforceIncoming = true
        )
    }

    /**
     * Limits the width to at most [maxWidth] and the height to at most [maxHeight].
     */
    @JvmStatic fun maxSizeIn(modifier: Modifier3, maxWidth: Float = Float.NaN, maxHeight: Float = Float.NaN): Modifier3 {
        // Float.NaN is the value for an axis that was given no limit.
        return modifier then SizeModifier(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            enforceIncoming = true
        )
    }

    /**
     * Limits width and height to at most [max] without enforcing incoming constraints.
     */
    @JvmStatic fun requiredMaxSize(modifier: Modifier3, max: Float): Modifier3 {
        // Same bounds as maxSize; only enforceIncoming differs.
        return modifier then SizeModifier(
            maxWidth = max,
            maxHeight = max,
            enforceIncoming = false
        )
    }

    /**
     * Constrains width and height to no less than [min] and no more than [max].
     */
    @JvmStatic fun sizeInRange(modifier: Modifier3, min: Float, max: Float): Modifier3 {
        // Same bounds as requiredSizeIn; only enforceIncoming differs.
        return modifier then SizeModifier(
            minWidth = min, maxWidth = max,
            minHeight = min, maxHeight = max,
            enforceIncoming = false
        )
    }

    /**
     * Sets the size constraints with the provided values; omitted ones are [Float.NaN].
     */
    @JvmStatic fun sizeInBounds(
        modifier: Modifier3,
        minWidth: Float,
        maxWidth: Float = Float.NaN,
        minHeight: Float = Float.NaN,
        maxHeight: Float = Float.NaN
    ): Modifier3 {
        return modifier then SizeModifier(
            minWidth = minWidth, maxWidth = maxWidth,
            minHeight = minHeight, maxHeight = maxHeight,
            enforceIncoming = false
        )
    }

    // --- Min size modifiers ---

    /**
     * Sets the minimum width and height to [min].
     */
    @JvmStatic fun minimumSize(min: Float): Modifier3 {
        // Unlike the other factories, this takes no modifier to chain onto and returns the bare
        // element.
        return SizeModifier(
            minWidth = min,
            minHeight = min,
            enforceIncoming = false
        )
    }

    /**
     * Sets width and height to exactly [size], enforcing incoming constraints.
     */
    @JvmStatic fun requiredSize(modifier: Modifier3, size: Float): Modifier3 {
        // Min equals max on each axis, so both sides are pinned to one value. For example, size 48
        // gives 48..48 for width and for height.
        return modifier then SizeModifier(
            minWidth = size, maxWidth = size,
            minHeight = size, maxHeight = size,
            enforceIncoming = true
        )
    }

    /**
     * Applies [requiredSizeIn] with the two values packed into [packedSize].
     */
    @JvmStatic fun sizeFromPacked(packedSize: Long, modifier: Modifier3): Modifier3 {
        val width = DpSizeUtil.unpackWidth(packedSize)
        val height = DpSizeUtil.unpackHeight(packedSize)
        // The unpacked width becomes the min and the height becomes the max, and each applies to
        // both axes.
        return requiredSizeIn(modifier, width, height)
    }

    /**
     * Constrains width and height to between [min] and [max], enforcing incoming constraints.
     */
    @JvmStatic fun requiredSizeIn(modifier: Modifier3, min: Float, max: Float): Modifier3 {
        return modifier then SizeModifier(
            minWidth = min, maxWidth = max,
            minHeight = min, maxHeight = max,
            enforceIncoming = true
        )
    }

    // --- Box-specific size modifiers ---

    /**
     * Sets all four size constraints, enforcing incoming constraints.
     */
    @JvmStatic fun sizeInBox(
        modifier: Modifier3,
        minWidth: Float,
        maxWidth: Float,
        minHeight: Float,
        maxHeight: Float
    ): Modifier3 {
        return modifier then SizeModifier(
            minWidth = minWidth, maxWidth = maxWidth,
            minHeight = minHeight, maxHeight = maxHeight, enforceIncoming = true
        )
    }

    /**
     * Applies [sizeInBox], using [Float.NaN] for each value whose bit in [mask] is set.
     * The maximum height is 100 unless its bit (8) is set.
     */
    @JvmStatic fun sizeInBoxDefaults(
        modifier: Modifier3,
        minWidth: Float,
        maxWidth: Float,
        minHeight: Float,
        mask: Int
    ): Modifier3 {
        // Bits 1, 2 and 4 replace minWidth, maxWidth and minHeight with NaN. Bit 8 has no matching
        // parameter: when it is clear, maxHeight is 100, and when it is set, maxHeight is NaN. For
        // example, mask = 5 gives (NaN, maxWidth, NaN, 100).
        return sizeInBox(
            modifier,
            if ((mask and 1) != 0) Float.NaN else minWidth,
            if ((mask and 2) != 0) Float.NaN else maxWidth,
            if ((mask and 4) != 0) Float.NaN else minHeight,
            if ((mask and 8) == 0) 100f else Float.NaN
        )
    }

    // --- Minimum (lower-bound) size modifiers ---

    /**
     * Set a minimum size constraint of >= [min] on the wrapped element.
     */
    @JvmStatic fun minSizeRequired(modifier: Modifier3, min: Float): Modifier3 {
        return modifier then SizeModifier(
            minWidth = min,
            minHeight = min,
            enforceIncoming = true
        )
    }

    /**
     * Set minWidth and minHeight constraints on the wrapped element.
     */
    @JvmStatic fun minSizeIn(modifier: Modifier3, minWidth: Float = Float.NaN, minHeight: Float = Float.NaN): Modifier3 {
        return modifier then SizeModifier(
            minWidth = minWidth,
            minHeight = minHeight,
            enforceIncoming = true
        )
    }

    // --- Wrap content modifiers ---

    /**
     * Wraps the content vertically, aligned to the top.
     */
    @JvmStatic fun wrapContentHeight(modifier: Modifier3): Modifier3 {
        val alignment = AlignmentConstants.top
        // alignment is fixed to top, so this always yields the shared heightTop.
        val element = when (alignment) {
            AlignmentConstants.top -> heightTop
            AlignmentConstants.bottom -> heightBottom
            else -> WrapContentModifier(Direction.Vertical, WrapContentAlignment(alignment, 16), alignment)
        }
        return modifier then element
    }

    /**
     * Wraps the content in both directions with the given [alignment].
     */
    @JvmStatic fun wrapContentSize(modifier: Modifier3, alignment: Alignment = AlignmentConstants.center): Modifier3 {
        // when compares by equality, so only values equal to center or corner reuse the shared
        // instances. Every other alignment allocates a new modifier.
        val element = when (alignment) {
            AlignmentConstants.center -> sizeCenter
            AlignmentConstants.corner -> sizeCorner
            else -> WrapContentModifier(Direction.Both, WrapContentAlignment(alignment, 17), alignment)
        }
        return modifier then element
    }

    /**
     * Wraps the content horizontally, aligned to the start.
     */
    @JvmStatic fun wrapContentWidth(modifier: Modifier3): Modifier3 {
        val alignment = AlignmentConstants.start
        // alignment is fixed to start, so this always yields the shared widthStart.
        val element = when (alignment) {
            AlignmentConstants.start -> widthStart
            AlignmentConstants.end -> widthEnd
            else -> WrapContentModifier(Direction.Horizontal, WrapContentAlignment(alignment, 15), alignment)
        }
        return modifier then element
    }

    // --- Called by the screens ---

    @JvmStatic fun fillWidth(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxWidth(modifier, fraction)

    @JvmStatic fun fillHeight(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxHeight(modifier, fraction)

    @JvmStatic fun fillSize(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxSize(modifier, fraction)

    @JvmStatic fun width(modifier: Modifier3, width: Float): Modifier3 =
        modifier then SizeModifier(minWidth = width, maxWidth = width, enforceIncoming = true)

    @JvmStatic fun height(modifier: Modifier3, height: Float): Modifier3 =
        modifier then SizeModifier(minHeight = height, maxHeight = height, enforceIncoming = true)

    @JvmStatic fun size(modifier: Modifier3, size: Float): Modifier3 =
        modifier then SizeModifier(minWidth = size, maxWidth = size, minHeight = size, maxHeight = size, enforceIncoming = true)

    @JvmStatic fun squareSize(modifier: Modifier3, size: Float): Modifier3 = size(modifier, size)

    /** Bits of mask mark the bounds left out (NaN): 1 the minimum, 2 the maximum. */
    @JvmStatic fun widthIn(modifier: Modifier3, min: Float, max: Float, mask: Int): Modifier3 =
        modifier then SizeModifier(
            minWidth = if ((mask and 1) != 0) Float.NaN else min,
            maxWidth = if ((mask and 2) != 0) Float.NaN else max,
            enforceIncoming = true
        )

    @JvmStatic fun heightIn(modifier: Modifier3, min: Float, max: Float, mask: Int): Modifier3 =
        modifier then SizeModifier(
            minHeight = if ((mask and 1) != 0) Float.NaN else min,
            maxHeight = if ((mask and 2) != 0) Float.NaN else max,
            enforceIncoming = true
        )

    @JvmStatic fun minSize(modifier: Modifier3, minWidth: Float, minHeight: Float, mask: Int): Modifier3 =
        minSizeIn(modifier, if ((mask and 1) != 0) Float.NaN else minWidth, if ((mask and 2) != 0) Float.NaN else minHeight)

    @JvmStatic fun wrapContent(modifier: Modifier3): Modifier3 = wrapContentSize(modifier)

    /** Bit 1 of mask: no alignment given, the centre is taken. */
    @JvmStatic fun wrapContent(modifier: Modifier3, alignment: Alignment?, mask: Int): Modifier3 =
        if ((mask and 1) != 0 || alignment == null) wrapContentSize(modifier) else wrapContentSize(modifier, alignment)
}
