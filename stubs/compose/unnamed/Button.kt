// Stand-in for Compose's material buttons as the Java-form code calls them (explicit composer, changed flags, defaults mask): a tappable Button node.
package unnamed

open class Button {
    companion object {
        private fun button(kind: String, onClick: Function0<*>, modifier: Modifier3?, content: () -> Unit) =
            emitNode(kind, (modifier ?: Modifier3) then ClickableElement(true, null, "button") { onClick.invoke() }, content)

        /** A text button: (text, onClick, modifier, flag, style, contentPadding, composer, changed, defaults); bit 4 of defaults: no modifier. */
        @JvmStatic fun textButton(text: String, onClick: Function0<*>, modifier: Modifier3?, flag: Boolean, style: Int, contentPadding: Any?,
                                  composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1009437587)
            button("Button", onClick, if (defaults and 4 != 0) Modifier3 else modifier) {
                androidx.compose.material3.Text(text)
            }
            composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
                textButton(text, onClick, modifier, flag, style, contentPadding, c as Composer, changed or 1, defaults)
            }
        }
        @JvmStatic fun TextButton(text: String, onClick: Function0<*>, modifier: Modifier3?, flag: Boolean, style: Int, contentPadding: Any?,
                                  composer: Composer, changed: Int, defaults: Int) =
            textButton(text, onClick, modifier, flag, style, contentPadding, composer, changed, defaults)

        /**
         * A filled button around content: (onClick, modifier, enabled, colors, contentPadding, content, composer, changed,
         * defaults); bit 2 of defaults: no modifier, bit 4: enabled left out (true). The colours are not drawn.
         */
        @JvmStatic fun show(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, colors: Any?, contentPadding: Any?, content: Any?,
                            composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1380281497)
            val on = if (defaults and 4 != 0) true else enabled
            emitNode("Button", (if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3) then ClickableElement(on, null, "button") { onClick.invoke() }) {
                // A composable slot is called in the form its block takes (a row scope's content, or a plain one).
                val body = (content as? ComposableSlot)?.block ?: content
                @Suppress("UNCHECKED_CAST")
                if (body is Function3<*, *, *, *>) (body as Function3<Any?, Any?, Any?, Any?>).invoke(RowScope.INSTANCE, composer, 0)
                else (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
            }
            composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
                show(onClick, modifier, enabled, colors, contentPadding, content, c as Composer, changed or 1, defaults)
            }
        }

        /** An outlined button around content: (onClick, modifier, flag, colors, content, composer, changed, defaults). */
        @JvmStatic fun outlined(onClick: Function0<*>, modifier: Modifier3?, flag: Boolean, colors: Any?, content: Any?,
                                composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(1358117785)
            button("Button", onClick, if (defaults and 2 != 0) Modifier3 else modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as? Function3<Any?, Any?, Any?, Any?>)?.invoke(RowScope.INSTANCE, composer, 0)
                    ?: (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
            }
            composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
                outlined(onClick, modifier, flag, colors, content, c as Composer, changed or 1, defaults)
            }
        }

        /** An icon button of the top bars, its icon drawn (not described): (changed, composer, modifier, onClick). */
        @JvmStatic fun render(changed: Int, composer: Composer, modifier: Modifier3?, onClick: Function0<*>) =
            renderDefaults(changed, 0, composer, modifier, onClick)

        /** The same with a defaults mask: (changed, defaults, composer, modifier, onClick); bit 2 of defaults: no modifier. */
        @JvmStatic fun renderDefaults(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, onClick: Function0<*>) {
            composer.startRestartGroup(-1542232104)
            button("IconButton", onClick, if (defaults and 2 != 0) Modifier3 else modifier) {}
            composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
                renderDefaults(changed or 1, defaults, c as Composer, modifier, onClick)
            }
        }
    }
}
