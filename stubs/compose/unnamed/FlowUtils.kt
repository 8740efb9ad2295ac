// Stand-in for a merged helper class of the code: Compose's composable-lambda memo and buttons (Java form), and small flow helpers handing on to kotlinx.coroutines.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

object FlowUtils {
    // ---- composable lambdas ----

    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Composer) = ComposeHelpers.rememberBlock(key, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Composer) = ComposeHelpers.rememberBlock(key, block, composer)
    @JvmStatic fun rememberComposable(key: Int, block: Any?, composer: Composer) = ComposeHelpers.rememberBlock(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Composer) = ComposeHelpers.rememberBlock(key, block, composer)

    // ---- buttons: (onClick, modifier, enabled, colors, elevation, border, interactionSource, content, composer, changed, defaults) ----

    private fun clickNode(kind: String, onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, content: Any?,
                          composer: Composer, defaults: Int) {
        val mod = if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3
        val on = if (defaults and 4 != 0) true else enabled
        emitNode(kind, mod then ClickableElement(on, null, "button") { onClick.invoke() }) {
            // A composable slot is called in the form its block takes (a row scope's content, or a plain one).
            val body = (content as? ComposableSlot)?.block ?: content
            @Suppress("UNCHECKED_CAST")
            if (body is Function3<*, *, *, *> && body !is Function2<*, *, *>) {
                if (content is ComposableSlot) content.invoke(RowScope.INSTANCE, composer, 0)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(RowScope.INSTANCE, composer, 0)
            } else (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
        }
    }

    @JvmStatic fun iconButton(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, colors: Any?, elevation: Any?, border: Any?,
                              interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(1142754848)
        clickNode("IconButton", onClick, modifier, enabled, content, composer, defaults)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            iconButton(onClick, modifier, enabled, colors, elevation, border, interactionSource, content, c as Composer, changed or 1, defaults)
        }
    }

    @JvmStatic fun button(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, colors: Any?, elevation: Any?, border: Any?,
                          interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-2116143153)
        clickNode("Button", onClick, modifier, enabled, content, composer, defaults)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            button(onClick, modifier, enabled, colors, elevation, border, interactionSource, content, c as Composer, changed or 1, defaults)
        }
    }

    /**
     * A filled button: (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer,
     * changed, defaults); bit 4 of defaults: enabled left out (true).
     */
    @JvmStatic fun actionButton(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                                border: Any?, contentPadding: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(650121315)
        clickNode("Button", onClick, modifier, enabled || defaults and 4 != 0, content, composer, 0)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            actionButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, c as Composer, changed or 1, defaults)
        }
    }

    // ---- flows ----

    /** The flow as callers may read but not set it. */
    @JvmStatic fun <T> readOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope) = flow.launchIn(scope)

    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
