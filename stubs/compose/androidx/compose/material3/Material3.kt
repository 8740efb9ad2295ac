// Stand-in for androidx.compose.material3: text, buttons, icons, fields and switches as nodes of the stand-in's tree, and the theme's values.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.TextUnit
import unnamed.ClickableElement
import unnamed.Color
import unnamed.FieldElement
import unnamed.Modifier3
import unnamed.SemanticsElement
import unnamed.TextElement
import unnamed.ToggleElement
import unnamed.VectorIcon
import unnamed.emitNode

/** A text style: size and weight, as the theme gives them. */
data class TextStyle(val fontSize: TextUnit = TextUnit.Unspecified, val fontWeight: Int = 400)

/**
 * Only the text is kept; colour, size, style and the other arguments change nothing here.
 */
fun Text(text: String, modifier: Modifier3 = Modifier3, color: Any? = null, fontSize: TextUnit = TextUnit.Unspecified,
         fontStyle: Any? = null, fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
         textDecoration: Any? = null, textAlign: Any? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: Any? = null,
         softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((Any?) -> Unit)? = null,
         style: TextStyle = TextStyle()) =
    emitNode("Text", modifier then TextElement(text))

fun Button(onClick: () -> Unit, modifier: Modifier3 = Modifier3, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
           elevation: Any? = null, border: Any? = null, contentPadding: PaddingValues = PaddingValues(), interactionSource: Any? = null,
           content: RowScope.() -> Unit) =
    emitNode("Button", modifier then ClickableElement(enabled, null, "button", onClick)) { RowScope.content() }

fun TextButton(onClick: () -> Unit, modifier: Modifier3 = Modifier3, enabled: Boolean = true, content: RowScope.() -> Unit) =
    emitNode("Button", modifier then ClickableElement(enabled, null, "button", onClick)) { RowScope.content() }

fun IconButton(onClick: () -> Unit, modifier: Modifier3 = Modifier3, enabled: Boolean = true, contentColor: Any? = null, content: () -> Unit) =
    emitNode("IconButton", modifier then ClickableElement(enabled, null, "button", onClick)) { content() }

/**
 * A null description falls back to the icon's name here; Compose gives an icon with a null
 * description no description at all.
 */
fun Icon(imageVector: VectorIcon, contentDescription: String?, modifier: Modifier3 = Modifier3, tint: Any? = null) =
    emitNode("Icon", modifier then SemanticsElement(description = contentDescription ?: imageVector.name))

fun Icon(painter: Any?, contentDescription: String?, modifier: Modifier3 = Modifier3, tint: Any? = null) =
    emitNode("Icon", modifier then SemanticsElement(description = contentDescription))

fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier3 = Modifier3, enabled: Boolean = true,
              readOnly: Boolean = false, label: String? = null, placeholder: String? = null, singleLine: Boolean = false) =
    emitNode("TextField", modifier then FieldElement(value, label ?: placeholder, enabled && !readOnly, onValueChange))

/**
 * Emits the same TextField node, so nothing here tells an outlined field apart.
 */
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier3 = Modifier3, enabled: Boolean = true,
                      readOnly: Boolean = false, label: String? = null, placeholder: String? = null, singleLine: Boolean = false) =
    TextField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, singleLine)

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier3 = Modifier3, enabled: Boolean = true) =
    emitNode("Switch", modifier then ToggleElement(checked, enabled, onCheckedChange))

fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier3 = Modifier3, enabled: Boolean = true) =
    emitNode("Checkbox", modifier then ToggleElement(checked, enabled, onCheckedChange))

class ColorScheme(val primary: Color, val onPrimary: Color, val surface: Color, val onSurface: Color, val background: Color, val secondary: Color)

class Typography(
    val titleLarge: TextStyle = TextStyle(TextUnit(22f), 400),
    val titleMedium: TextStyle = TextStyle(TextUnit(16f), 500),
    val bodyLarge: TextStyle = TextStyle(TextUnit(16f)),
    val bodyMedium: TextStyle = TextStyle(TextUnit(14f)),
    val bodySmall: TextStyle = TextStyle(TextUnit(12f)),
    val labelLarge: TextStyle = TextStyle(TextUnit(14f), 500),
    val labelSmall: TextStyle = TextStyle(TextUnit(11f), 500),
)

private fun argb(v: Long) = Color(Color.fromArgb(v.toInt()))

val LocalColorScheme = androidx.compose.runtime.staticCompositionLocalOf {
    ColorScheme(argb(0xff6750a4), argb(0xffffffff), argb(0xff1c1b1f), argb(0xffe6e1e5), argb(0xff000000), argb(0xff625b71))
}
/** The colour for content on [backgroundColor]: the scheme's matching content colour (the primary's or the surface's). */
fun contentColorFor(backgroundColor: Color): Color {
    val scheme = LocalColorScheme.current
    // Any colour but primary gives onSurface here; Compose matches each scheme colour, such as
    // secondary or background, to its own content colour and falls back to LocalContentColor for
    // others.
    return if (backgroundColor.value == scheme.primary.value) scheme.onPrimary else scheme.onSurface
}
val LocalTypography = androidx.compose.runtime.staticCompositionLocalOf { Typography() }

object MaterialTheme {
    val colorScheme: ColorScheme get() = LocalColorScheme.current
    val typography: Typography get() = LocalTypography.current
}
