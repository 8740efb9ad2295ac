// Stand-in for Compose's material button colours and a plain column container, under the names RewardUi.java calls them by.
package unnamed

/** A button's colours: its container and its content. */
data class ButtonColors(@JvmField val containerColor: Long, @JvmField val contentColor: Long)

/** Material button defaults (ButtonDefaults.INSTANCE is DEFAULTS). */
class ButtonDefaults private constructor() {
    companion object {
        @JvmField val DEFAULTS = ButtonDefaults()

        /** (containerColor, contentColor, composer, mask): the disabled colours (left out) are not kept. */
        @JvmStatic fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer, mask: Int): ButtonColors =
            ButtonColors(containerColor, contentColor)

        /** (contentColor, containerColor, disabledContentColor, disabledContainerColor, composer, mask): the disabled colours are not kept. */
        @JvmStatic fun buttonColors(contentColor: Long, containerColor: Long, disabledContentColor: Long, disabledContainerColor: Long,
                                    composer: Composer, mask: Int): ButtonColors = ButtonColors(containerColor, contentColor)

        /** The padding around a button's content: 24 dp at the sides, 8 dp above and below. */
        @JvmField val ContentPadding = PaddingValues(24f, 8f, 24f, 8f)
    }
}

/** A column holding content: (modifier, content, composer, changed, defaults); bit 1 of defaults: no modifier. */
object PaintRes {
    @JvmStatic fun container(modifier: Modifier3?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Column", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3) {
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableSlot) content.invoke(ColumnScope.INSTANCE, composer, 0)
            else (content as Function3<Any?, Any?, Any?, Any?>).invoke(ColumnScope.INSTANCE, composer, 0)
        }
}
