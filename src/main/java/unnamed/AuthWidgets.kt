package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

// The app's widgets that the email and view-model screens (AdUtils) call besides AppWidgets': the
// loading overlay and the error dialog, the password field, and the mode's content switch.

/** c: the loading overlay (modifier, composer, changed); j: the error dialog (onDismiss, composer, changed) with its title and a retry button that dismisses it. */
object ei9 {
    @JvmStatic fun c(modifier: Modifier3?, composer: Composer, changed: Int) =
        emitNode("ProgressIndicator", modifier ?: Modifier3)

    @JvmStatic fun j(onDismiss: Function0<*>, composer: Composer, changed: Int) =
        emitNode("AlertDialog", Modifier3) {
            androidx.compose.material3.Text(StringResources.stringResource(0x7f12025c, composer))
            emitNode("TextButton", Modifier3 then ClickableElement(true, null, "button") { onDismiss.invoke() }) {
                androidx.compose.material3.Text(StringResources.stringResource(0x7f12011e, composer))
            }
        }
}

/** A state flow's latest value as state (flow, composer). */
fun ei1.y(flow: StateFlow<*>, composer: Composer): State<Any?> = pi7.z(flow, composer)

/**
 * The content of a state that changes (targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
 * content, composer, changed, defaults): the content of the current target, in a group of its own; nothing is animated.
 */
fun ei1.b(
    targetState: Any?, modifier: Modifier3?, transitionSpec: Function1<*, *>?, contentAlignment: Any?, label: String?,
    contentKey: Any?, content: Function4<Any?, Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
) {
    composer.startReplaceGroup(targetState.hashCode())
    content.invoke(null, targetState, composer, 0)
    composer.end(false)
}

/** The password field's label: what it asks for. */
val dra.a: Function2<Any?, Any?, Any?>
    get() = ComposableSlot(-1146374417, { _: Any?, _: Any? -> androidx.compose.material3.Text("Enter a Password") }, false)

/**
 * The outlined text field (value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, trailingIcon,
 * isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
 * shape, composer, changed, changed1, changed2, defaults); bit 8 of defaults: enabled left out (true). The field shows
 * its value through visualTransformation, its label, and the trailing icon after it.
 */
fun dra.k(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier3, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, isError: Boolean,
    visualTransformation: mh8, keyboardOptions: g54, keyboardActions: e54, singleLine: Boolean, maxLines: Int, minLines: Int,
    interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) {
    @Suppress("UNCHECKED_CAST") val onChange = onValueChange as Function1<Any?, Any?>
    val isEnabled = defaults and 8 != 0 || enabled
    emitNode("TextField", modifier then FieldElement(visualTransformation.filter(value), null, isEnabled) { onChange(it) }) {
        @Suppress("UNCHECKED_CAST") (label as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
        @Suppress("UNCHECKED_CAST") (trailingIcon as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
    }
}
