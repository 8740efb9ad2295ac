package unnamed

/*
 * Stand-in for Compose's core text field layout helpers, as CarouselRowContent (the text field's inner layout)
 * calls them: the lines-height and style modifiers, the horizontal scroll layout, the visual transformation's
 * filter, and the simple layout that holds the inner content. The stand-in's composition runs no measure pass.
 */

/** Modifiers a text field adds after its own chain. */
class LayoutExtras(@JvmField val modifier: Modifier3)

object ModifierExtensions {
    @JvmStatic fun withExtras(modifier: Modifier3, extras: LayoutExtras): Modifier3 = modifier.then(extras.modifier)
}

object ModifierHelpers {
    /** The start of a text field's layout chain: the chain as given (the stand-in adds no focus or semantics nodes). */
    @JvmStatic fun prepare(modifier: Modifier3): Modifier3 = modifier
}

object CommonHelpers {
    @JvmStatic fun validateMinMaxLines(minLines: Int, maxLines: Int) {
        require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
        require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
    }

    /** A simple layout: one node with the modifier, the content composed inside it. */
    @JvmStatic fun contentLayout(modifier: Modifier3, content: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<Any?, Any?, Any?>
        emitNode("Layout", modifier) { block.invoke(composer, 0) }
    }
}

/** Holds a text field's height between minLines and maxLines lines of its style. */
class LinesHeightModifier(@JvmField val textStyle: TextStyle, @JvmField val minLines: Int, @JvmField val maxLines: Int) : Modifier3.Element {
    override fun equals(other: Any?): Boolean =
        other is LinesHeightModifier && other.textStyle == textStyle && other.minLines == minLines && other.maxLines == maxLines
    override fun hashCode(): Int = (textStyle.hashCode() * 31 + minLines) * 31 + maxLines
}

/** Gives the text field's content its text style. */
class StyleApplier(@JvmField val textStyle: TextStyle) : Modifier3.Element {
    override fun equals(other: Any?): Boolean = other is StyleApplier && other.textStyle == textStyle
    override fun hashCode(): Int = textStyle.hashCode()
}

object TransformationUtils {
    /** The transformation's output for text, with an offset mapping kept within both texts' lengths. */
    @JvmStatic fun filterWithValidation(transformation: mh8, text: StyledString): TransformedText {
        val shown = transformation.filter(text.text)
        val originalLength = text.text.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset.coerceIn(0, shown.length)
            override fun transformedToOriginal(offset: Int): Int = offset.coerceIn(0, originalLength)
        }
        return TransformedText(if (shown == text.text) text else StyledString(shown, emptyList()), mapping)
    }
}

/** The horizontal twin of VerticalScrollLayout: the text is measured with unbounded width and scrolled left by the offset. */
class HorizontalScrollLayout(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedTextData,
    @JvmField val textLayoutResultProvider: Function0<*>
) : MeasuringModifier {
    override fun measure(scope: MeasureContext, measurable: MeasurableChild, constraints: Long): LayoutResult {
        val textPlaceable = measurable.measure(ConstraintsOps.copyWithDefaults(constraints, 0, Int.MAX_VALUE, 0, 0, 13))
        val width = minOf(textPlaceable.width, ConstraintsOps.maxWidth(constraints))
        return MeasureContext.layoutOf(scope, width, textPlaceable.height, HorizontalPlacementLambda(this, textPlaceable, width))
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is HorizontalScrollLayout && scrollerPosition === other.scrollerPosition &&
            cursorOffset == other.cursorOffset && transformedText == other.transformedText &&
            textLayoutResultProvider == other.textLayoutResultProvider)

    override fun hashCode(): Int =
        ((scrollerPosition.hashCode() * 31 + cursorOffset) * 31 + transformedText.hashCode()) * 31 + textLayoutResultProvider.hashCode()
}

/** A horizontal scroll layout's placement: the scroller learns the viewport width, the content is placed scrolled left. */
class HorizontalPlacementLambda(
    @JvmField val layout: HorizontalScrollLayout,
    @JvmField val placeable: Placeable,
    @JvmField val width: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        val position = layout.scrollerPosition
        position.update(width, placeable.width)
        PlacementScope.place(scope, placeable, -Math.round(position.offset), 0)
    }
}

/** The text field's inner content: one text node (the stand-in lays no text out in composition). */
class InnerTextContent(
    @JvmField val manager: TextSelectionController,
    @JvmField val state: TextLayoutState,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val onTextLayout: Function1<*, *>,
    @JvmField val value: EditorValue,
    @JvmField val handle: SelectionHandle,
    @JvmField val density: androidx.compose.ui.unit.Density,
    @JvmField val maxLines: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emitNode("Text", Modifier3)
        return Unit
    }
}
