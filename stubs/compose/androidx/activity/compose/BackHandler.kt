// Stand-in for androidx.activity.compose.BackHandler: takes back presses (ComposeHost.back) while enabled and in the composition.
package androidx.activity.compose

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = unnamed.currentComposer.backHandler(enabled, onBack)
