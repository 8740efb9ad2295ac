/*
 * Measures text layout. The previous layout result is read without tracking and is reused when the
 * text, style and layout settings still match; otherwise a new multi-paragraph layout is built
 * from the delegate's paragraph intrinsics. A changed result is published to the shared state,
 * reported through onMeasured and followed by TextFieldLayout.afterLayout. Both measure and
 * maxIntrinsicWidth call layoutIntrinsics before they read paragraphIntrinsics.
 */
package unnamed

class TextMeasurePolicy(
    val state: TextLayoutState,
    val onMeasured: (TextLayoutResult) -> Unit,
    val textStyle: TextStyleHolder,
    val fontFamilyResolver: FontResolver,
    val density: Density,
    val overflow: Int
) : MeasurePolicy {
    /**
     * Returns a layout sized to the text, with the first and last baselines rounded to whole
     * pixels as alignment lines.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Read the previous result without recording a snapshot read
        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver
        val previousSnapshot = Snapshots.makeCurrentNonObservable(snapshot)
        val nt = try {
            state.currentResult()
        } finally {
            // Runs in finally, so observation is restored even if currentResult throws.
            Snapshots.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        val prev = nt?.result

        val direction = layoutDirection
        val input = state.delegate
        val textOverflow = input.overflow
        val softWrap = input.softWrap
        val maxLines = input.maxLines

        val mt = run {
            if (prev != null) {
                val multiParagraph = prev.multiParagraph
                val prevInput = prev.layoutInput
                if (!multiParagraph.intrinsics.hasStaleResolvedFonts()) {
                    val prevConstraints = prevInput.constraints
                    // Reuse needs equal text, placeholders, line and wrap settings, density,
                    // direction, font resolver, minimum width and layout-affecting style. Max
                    // width and height only count when soft wrap is on or overflow is 2, because
                    // otherwise the width is laid out unbounded anyway.
                    if (prevInput.text == input.text &&
                        prevInput.style.hasSameLayoutAffectingAttributes(input.style) &&
                        prevInput.placeholders == input.placeholders &&
                        prevInput.maxLines == maxLines &&
                        prevInput.softWrap == softWrap &&
                        prevInput.overflow == textOverflow &&
                        prevInput.density == input.density &&
                        prevInput.layoutDirection == direction &&
                        prevInput.fontFamilyResolver == input.fontFamilyResolver &&
                        Constraints.minWidth(constraints) == Constraints.minWidth(prevConstraints) &&
                        (!softWrap && textOverflow != 2 ||
                            Constraints.maxWidth(constraints) == Constraints.maxWidth(prevConstraints) &&
                            Constraints.maxHeight(constraints) == Constraints.maxHeight(prevConstraints))
                    ) {
                        // Same layout input: reuse the paragraph under the new constraints
                        val reusedInput = TextLayoutInput(
                            prevInput.text,
                            input.style,
                            prevInput.placeholders,
                            prevInput.maxLines,
                            prevInput.softWrap,
                            prevInput.overflow,
                            prevInput.density,
                            prevInput.layoutDirection,
                            prevInput.fontFamilyResolver,
                            constraints
                        )
                        // The new style is kept and the rest comes from the old input, so a style
                        // change that passes hasSameLayoutAffectingAttributes still reaches the
                        // result.
                        val reusedWidth = Utils.ceilToInt(multiParagraph.width)
                        // Packs the width into the high 32 bits and the height into the low 32
                        // bits before constraining; for example, width 100.2 and height 20.5
                        // become 101 and 21.
                        val size = ConstraintsUtil.constrain(
                            constraints,
                            (Utils.ceilToInt(multiParagraph.height).toLong() and 0xffffffffL) or (reusedWidth.toLong() shl 32)
                        )
                        return@run TextLayoutResult(reusedInput, multiParagraph, size)
                    }
                }
            }

            input.layoutIntrinsics(direction)
            val minWidth = Constraints.minWidth(constraints)
            // Width is unbounded when the constraints are, or when soft wrap is off and overflow
            // is not 2.
            var maxWidth = if (!softWrap && textOverflow != 2 || !Constraints.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                Constraints.maxWidth(constraints)
            }
            // With soft wrap off and overflow 2, the layout is limited to a single line.
            val lines = if (!softWrap && textOverflow == 2) 1 else maxLines
            // When there is a range, the width shrinks to the text's ceiled max intrinsic width,
            // clamped into that range; for example, intrinsic 120.3 in 0..200 gives 121.
            if (minWidth != maxWidth) {
                val intrinsics = input.paragraphIntrinsics ?: error("layoutIntrinsics must be called first")
                maxWidth = Ranges.clamp(Utils.ceilToInt(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth)
            }
            val intrinsics = input.paragraphIntrinsics ?: error("layoutIntrinsics must be called first")
            val paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, Constraints.maxHeight(constraints))
            val multiParagraph = MultiParagraph(intrinsics, paragraphConstraints, lines, input.overflow)
            val size = ConstraintsUtil.constrain(
                constraints,
                (Utils.ceilToInt(multiParagraph.width).toLong() shl 32) or (Utils.ceilToInt(multiParagraph.height).toLong() and 0xffffffffL)
            )
            // Stores the incoming constraints, not the paragraph constraints, so the next measure
            // compares against them.
            val layoutInput = TextLayoutInput(
                input.text,
                input.style,
                input.placeholders,
                input.maxLines,
                input.softWrap,
                input.overflow,
                input.density,
                direction,
                input.fontFamilyResolver,
                constraints
            )
            TextLayoutResult(layoutInput, multiParagraph, size)
        }

        val width = (mt.size shr 32).toInt()
        val height = (mt.size and 0xffffffffL).toInt()

        // Publishing, the callback and afterLayout run only when the result differs from the
        // previous one, and the previous coordinates are kept.
        if (prev != mt) {
            val coordinates = nt?.coordinates
            state.layoutResultState.value = LayoutResultHolder(mt, coordinates)
            state.resultStale = false
            onMeasured(mt)
            TextFieldLayout.afterLayout(state, textStyle, fontFamilyResolver)
        }

        // Stores the ceiled height of the first line as Dp when overflow is 1, and 0 otherwise.
        val layoutResult = if (overflow == 1) Utils.ceilToInt(mt.multiParagraph.lineHeight(0)) else 0
        state.lineHeightState.value = Dp(this@TextMeasurePolicy.density.toDp(layoutResult))

        return layout(
            width,
            height,
            MapUtil.mapOfPairs(
                Baselines.first to Math.round(mt.firstBaseline),
                Baselines.last to Math.round(mt.lastBaseline)
            ),
            PlacementLambdas(24)
        )
    }

    /**
     * Ignores the measurables and the width argument and returns the ceiled max intrinsic width.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val input = state.delegate
        input.layoutIntrinsics(layoutDirection)
        val intrinsics = input.paragraphIntrinsics
        return if (intrinsics != null) {
            Utils.ceilToInt(intrinsics.maxIntrinsicWidth())
        } else {
            error("layoutIntrinsics must be called first")
        }
    }
}
