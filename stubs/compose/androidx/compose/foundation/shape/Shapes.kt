// Stand-in for androidx.compose.foundation.shape: shapes kept by clip, background and border.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val radius: Dp?, val percent: Int = 0) {
    override fun toString() = if (radius != null) "Rounded($radius)" else "Rounded($percent%)"
}

fun RoundedCornerShape(percent: Int) = RoundedCornerShape(null, percent)

val CircleShape = RoundedCornerShape(50)
