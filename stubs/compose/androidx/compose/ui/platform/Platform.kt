// Stand-in for androidx.compose.ui.platform: the Context of the composition.
package androidx.compose.ui.platform

val LocalContext = unnamed.AndroidLocals.context
val LocalConfiguration = unnamed.AndroidLocals.configuration
