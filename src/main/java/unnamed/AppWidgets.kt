package unnamed

// The app's shared widgets, called by the screens in the Java form (explicit composer, changed flags and a mask of the
// arguments left at their defaults). Each emits through the Compose stand-in's node tree.

private fun orEmpty(modifier: Modifier3?, defaulted: Boolean): Modifier3 = if (defaulted) Modifier3 else modifier ?: Modifier3

private fun emitIcon(icon: Any?, description: String?, modifier: Modifier3) {
    val described = description ?: (icon as? VectorIcon)?.name
    emitNode("Icon", if (icon is VectorIcon) modifier then SemanticsElement(description = described)
        else modifier then PainterInfo(icon) then SemanticsElement(description = described))
}

private fun emitButton(kind: String, text: String, onClick: Function0<*>, modifier: Modifier3, enabled: Boolean) =
    emitNode(kind, modifier then ClickableElement(enabled, null, "button") { onClick.invoke() }) {
        androidx.compose.material3.Text(text)
    }

/** The app's buttons: e the filled accent button, h the quiet text button. */
object ei1 {
    /** (text, onClick, modifier, enabled, style, icon, composer, changed, defaults); bit 4 of defaults: no modifier, bit 8: enabled. */
    @JvmStatic fun e(text: String, onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, style: Int, icon: Any?,
                     composer: Composer, changed: Int, defaults: Int) =
        emitButton("Button", text, onClick, orEmpty(modifier, defaults and 4 != 0), defaults and 8 != 0 || enabled)

    /** (text, onClick, modifier, color, composer, changed, defaults); bit 4 of defaults: no modifier. */
    @JvmStatic fun h(text: String, onClick: Function0<*>, modifier: Modifier3?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitButton("TextButton", text, onClick, orEmpty(modifier, defaults and 4 != 0), true)
}

/** The app's labelled text field. */
object aa {
    /**
     * (label, value, onValueChange, modifier, error, tag, composer, changed, defaults); bit 8 of defaults: no modifier.
     * The field shows its label and carries the tag; an error shows as a text under it.
     */
    @JvmStatic fun b(label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier3?, error: String?, tag: String,
                     composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST") val onChange = onValueChange as Function1<Any?, Any?>
        emitNode("TextField", ComposeHelpers.testTag(orEmpty(modifier, defaults and 8 != 0), tag) then FieldElement(value, label, true) { onChange(it) })
        if (error != null) androidx.compose.material3.Text(error)
    }
}

/** Dividers: c a horizontal line, o a vertical one; (modifier, thickness, color, composer, changed, defaults), bit 1 of defaults: no modifier. */
object dra {
    @JvmStatic fun c(modifier: Modifier3?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Divider", orEmpty(modifier, defaults and 1 != 0))

    @JvmStatic fun o(modifier: Modifier3?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emitNode("VerticalDivider", orEmpty(modifier, defaults and 1 != 0))
}

/** Loading indicators, centred messages and effects; and the resumption of a waiting continuation. */
object SpacerBox {
    /** A progress indicator: (changed, defaults, composer, modifier); bit 1 of defaults: no modifier. */
    @JvmStatic fun box(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?) =
        emitNode("ProgressIndicator", orEmpty(modifier, defaults and 1 != 0))

    @JvmStatic fun placeholder(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?) = box(changed, defaults, composer, modifier)

    /** A title over a message: (changed, defaults, composer, modifier, title, message); bit 1 of defaults: no modifier. */
    @JvmStatic fun showMessage(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, title: String, message: String) =
        emitNode("Column", orEmpty(modifier, defaults and 1 != 0)) {
            androidx.compose.material3.Text(title)
            androidx.compose.material3.Text(message)
        }

    /** Resumes a waiting continuation with the value or failure that result holds. */
    @JvmStatic fun resumeWith(continuation: kotlin.coroutines.Continuation<Any?>, result: OperationResult) {
        val value = result.value
        continuation.resumeWith(if (value is OperationFailure) Result.failure(value.exception) else Result.success(value))
    }

    @JvmStatic fun textPair(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, title: String, message: String) =
        showMessage(changed, defaults, composer, modifier, title, message)

    /** A text with content below it: (text, value, content, modifier, composer, changed); ComposeRecomposeLambda kind 0 composes it again. */
    @JvmStatic fun textContent(text: String, value: Int, content: ComposableSlot, modifier: Modifier3?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001015)
        emitNode("Column", modifier ?: Modifier3) {
            androidx.compose.material3.Text(text)
            content.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = ComposeRecomposeLambda(text, value, content, modifier, changed)
    }

    /** Runs block in the composition's scope while key stays the same. */
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = Effects.launched(composer, key, block)

    @JvmStatic fun emptyMessage(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, title: String, message: String) =
        showMessage(changed, defaults, composer, modifier, title, message)

    /** A failed load's box with a retry button: (changed, defaults, composer, modifier, onRetry, flag); bit 1 of defaults: no modifier. */
    @JvmStatic fun show(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, onRetry: Function0<*>, flag: Boolean) =
        emitNode("Column", orEmpty(modifier, defaults and 1 != 0)) {
            androidx.compose.material3.Button(onClick = { onRetry.invoke() }) { androidx.compose.material3.Text("Retry") }
        }
}

/** Icons: (icon, description, modifier, tint, composer, changed, defaults); bit 4 of defaults: no modifier. */
object IconComponent {
    @JvmStatic fun icon(icon: Any?, description: String?, modifier: Modifier3?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        emitIcon(icon, description, orEmpty(modifier, defaults and 4 != 0))
}

/** Icons (of vectors or painters), a horizontal divider, and values provided to a block. */
object DividerHelper {
    @JvmStatic fun icon(icon: Any?, description: String?, modifier: Modifier3?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComponent.icon(icon, description, modifier, tint, composer, changed, defaults)
    @JvmStatic fun draw(icon: Any?, description: String?, modifier: Modifier3?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComponent.icon(icon, description, modifier, tint, composer, changed, defaults)
    @JvmStatic fun painterIcon(icon: Any?, description: String?, modifier: Modifier3?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComponent.icon(icon, description, modifier, tint, composer, changed, defaults)
    @JvmStatic fun divider(icon: Any?, description: String?, modifier: Modifier3?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComponent.icon(icon, description, modifier, tint, composer, changed, defaults)

    /** A horizontal line: (modifier, color, thickness, style, composer, changed, defaults); bit 1 of defaults: no modifier. */
    @JvmStatic fun divider(modifier: Modifier3?, color: Long, thickness: Long, style: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Divider", orEmpty(modifier, defaults and 1 != 0))

    /** Composes content (a Java-form composable) with value provided. */
    @JvmStatic fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(value))
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.endProviders()
    }
}

/** The Java code's other name of Text. */
open class SnapshotProvider : Text() {
    companion object {
        /**
         * A lazy list's item kept composed while pinned (LazyLayoutPinnableItem): (key, index, pinned items, content,
         * composer, changed); its content is composed in place. ComposeRecomposeLambda kind 1 composes it again.
         */
        @JvmStatic fun content(key: Any?, index: Int, pinnedItems: PinnedItemList, content: ComposableSlot, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1745001016)
            content.invoke(composer, 0)
            composer.endRestartGroup()?.updateBlock = ComposeRecomposeLambda(key, index, pinnedItems, content, changed)
        }
    }
}

/** The items of a lazy list that are kept composed while out of view (pinned), by key. */
class PinnedItemList : ArrayList<Any?>()

/** The app scaffold's defaults for the slots left out: a top bar, b bottom bar, c snackbar host, d floating button; each shows nothing. */
object x31 {
    private fun nothing(key: Int) = ComposableSlot(key, { _: Any?, _: Any? -> Unit }, false)

    @JvmField val a: Function2<Any?, Any?, Any?> = nothing(1)
    @JvmField val b: Function2<Any?, Any?, Any?> = nothing(2)
    @JvmField val c: Function2<Any?, Any?, Any?> = nothing(3)
    @JvmField val d: Function2<Any?, Any?, Any?> = nothing(4)
}
