// Stand-in for androidx.compose.material.icons.filled.Lock: a lock icon (shape of a padlock on a 24 by 24 viewport).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import unnamed.ClosePath
import unnamed.LineTo
import unnamed.MoveTo
import unnamed.SolidColorBrush
import unnamed.VectorBuilder
import unnamed.VectorIcon

private val lock: VectorIcon by lazy {
    val builder = VectorBuilder("Filled.Lock", 24f, 24f, 24f, 24f)
    // An outline of straight lines only, not the Material lock's curved path.
    VectorBuilder.addPath(builder, listOf(MoveTo(6f, 10f), LineTo(18f, 10f), LineTo(18f, 22f), LineTo(6f, 22f), ClosePath,
        MoveTo(8f, 10f), LineTo(8f, 6f), LineTo(16f, 6f), LineTo(16f, 10f)), SolidColorBrush(unnamed.Color.black))
    builder.build()
}

val Icons.Filled.Lock: VectorIcon get() = lock
