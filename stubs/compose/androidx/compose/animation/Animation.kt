// Stand-in for androidx.compose.animation: content shows or hides at once (no frames are animated).
package androidx.compose.animation

import unnamed.Modifier3

open class EnterTransition {
    companion object { val None = EnterTransition() }
}

open class ExitTransition {
    companion object { val None = ExitTransition() }
}

fun fadeIn(): EnterTransition = EnterTransition()
fun fadeOut(): ExitTransition = ExitTransition()

interface AnimatedVisibilityScope {
    companion object Instance : AnimatedVisibilityScope
}

/**
 * Content appears or vanishes at once; Compose animates both ways and keeps content composed while
 * it exits.
 */
fun AnimatedVisibility(visible: Boolean, modifier: Modifier3 = Modifier3, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: AnimatedVisibilityScope.() -> Unit) {
    val composer = unnamed.currentComposer
    composer.startReplaceGroup(if (visible) 1 else 0)
    if (visible) unnamed.emitNode("AnimatedVisibility", modifier) { AnimatedVisibilityScope.content() }
    composer.end(false)
}
