// Stand-in for androidx.compose.ui.draw: clip and blur, kept on the node's modifier (nothing is drawn).
package androidx.compose.ui.draw

import androidx.compose.ui.unit.Dp
import unnamed.Modifier3

data class ClipElement(val shape: Any?) : Modifier3.Element
data class BlurElement(val radius: Dp) : Modifier3.Element

fun Modifier3.clip(shape: Any?): Modifier3 = this then ClipElement(shape)
fun Modifier3.blur(radius: Dp): Modifier3 = this then BlurElement(radius)
