// Stand-in for androidx.compose.material.icons: the icons the code names, as named vector icons.
package androidx.compose.material.icons

object Icons {
    object Filled
}
