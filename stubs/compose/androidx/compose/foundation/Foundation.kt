// Stand-in for androidx.compose.foundation: clickable, background, border, Image, on the stand-in's node tree.
package androidx.compose.foundation

import androidx.compose.ui.unit.Dp
import unnamed.Brush
import unnamed.ClickableElement
import unnamed.Color
import unnamed.Modifier3
import unnamed.SemanticsElement
import unnamed.emitNode

fun Modifier3.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier3 =
    this then ClickableElement(enabled, onClickLabel, role?.toString(), onClick)

/** A fill behind the content. */
data class BackgroundModifier(val color: Any?, val shape: Any?) : Modifier3.Element

fun Modifier3.background(color: Color, shape: Any? = null): Modifier3 = this then BackgroundModifier(color, shape)
fun Modifier3.background(brush: Brush, shape: Any? = null, alpha: Float = 1f): Modifier3 = this then BackgroundModifier(brush, shape)

data class BorderElement(val width: Dp, val color: Any?, val shape: Any?) : Modifier3.Element {
    /** The Java form: width in dp as a float, the brush (or colour) that draws it. */
    constructor(width: Float, brush: Any?, shape: Any?) : this(Dp(width), brush, shape)
}

fun Modifier3.border(width: Dp, color: Color, shape: Any? = null): Modifier3 = this then BorderElement(width, color, shape)

/** An image; its description is what the tree shows for it. */
fun Image(painter: Any?, contentDescription: String?, modifier: Modifier3 = Modifier3, alignment: Any? = null,
          contentScale: Any? = null, alpha: Float = 1f, colorFilter: Any? = null) =
    emitNode("Image", modifier then SemanticsElement(description = contentDescription))
