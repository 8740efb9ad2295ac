// Stand-in for Compose foundation's BasicText of a styled string as its restart block (ComposableInvoker) calls it: the text's characters show in the tree as a Text node; nothing is laid out or coloured.
package unnamed

/** Gives a text its colour at draw time (Compose's ColorProducer); the stand-in draws nothing, so it is kept only. */
fun interface ContentOptions {
    fun invoke(): Long
}

object DialogContent {
    /**
     * BasicText(text, ...) in the restart block's order: (modifier, text, onTextLayout, softWrap, inlineContent, style,
     * overflow, softWrap again as the block keeps it, maxLines, minLines, color, autoSize, composer, changed, defaults).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Show(
        modifier: Modifier3?, text: StyledString, onTextLayout: Function1<*, *>?, softWrap: Boolean, inlineContent: Map<*, *>?,
        style: TextStyle?, overflow: Int, visible: Boolean, maxLines: Int, minLines: Int, color: ContentOptions?,
        autoSize: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1405016914)
        androidx.compose.material3.Text(text.text, modifier ?: Modifier3)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(modifier, text, onTextLayout, softWrap, inlineContent, style, overflow, visible, maxLines, minLines, color, autoSize,
                c as Composer, changed or 1, defaults)
        }
    }
}
