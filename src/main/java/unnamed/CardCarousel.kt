package unnamed

/**
 * The card carousel's state: which of [count] cards is shown ([indexState]) and each card's width
 * in pixels ([itemSize], 0 until a card was measured). A horizontal drag moves the index by the
 * dragged distance over the card width (SwitchedFunction1 23), clamped to the cards.
 */
class CardState(@JvmField var count: Int, initialIndex: Int = 0) {
    @JvmField val indexState = IntValue(initialIndex)

    /** The measured card width in pixels. */
    @JvmField var measuredSize: Int = 0

    fun itemSize(): Int = measuredSize

    fun currentIndex(): Int = indexState.getIntValue()

    fun clampIndex(index: Int): Int = index.coerceIn(0, maxOf(count - 1, 0))
}

/** The card carousel's composables in the Java form (explicit composer and changed flags). */
object CardViews {
    /** The carousel's shown card, described by its place among the cards. */
    @JvmStatic
    fun card(state: CardState, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1281503021)
        val index = state.clampIndex(state.currentIndex())
        emitNode("Box", modifier then SemanticsElement(description = "card ${index + 1} of ${state.count}"))
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> card(state, modifier, c as Composer, changed or 1) }
    }
}

/** The carousel's card surface in the Java form; RenderContentLambda restarts it with the same arguments. */
object CardComponents {
    /**
     * The shown card on a surface of [backgroundColor] in [shape], raised by [elevation], with [content] below it:
     * (state, modifier, elevation, shape, backgroundColor, contentColor, content, composer, changed).
     */
    @JvmStatic
    fun Card(state: CardState, modifier: Modifier3, elevation: Float, shape: Any?, backgroundColor: Long, contentColor: Long,
             content: ComposableSlot, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1281503022)
        SurfaceLayout.surface(modifier, shape, backgroundColor, contentColor, elevation, 0f, null, { c: Any?, _: Any? ->
            CardViews.card(state, Modifier3, c as Composer, 0)
            content.invoke(c, 0)
        }, composer, 0, 0)
        composer.endRestartGroup()?.updateBlock =
            RenderContentLambda(state, modifier, elevation, shape, backgroundColor, contentColor, content, changed)
    }
}
