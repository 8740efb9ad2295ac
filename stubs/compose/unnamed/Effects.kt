// Stand-in for Compose's effects and spacers as the Java-form code calls them (explicit composer).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect and DisposableEffect, called with the composer. */
object Effects {
    /** Launches block when it enters the composition, again when key changes. */
    @JvmStatic fun launched(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val previous = Composer.active
        Composer.active = composer
        try {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
        } finally {
            Composer.active = previous
        }
    }
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launched(composer, key, block)

    /** Runs effect (given a DisposableEffectScope, giving its DisposableEffectResult) when key changes; its result's dispose runs before the next and on leaving. */
    @JvmStatic fun sideEffect(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val previous = Composer.active
        Composer.active = composer
        try {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.DisposableEffect(key, effect = effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        } finally {
            Composer.active = previous
        }
    }
}

/** Spacers in a row or column (an empty node of the given size in dp), and images of painters. */
open class Spacers {
    companion object {
        @JvmStatic fun verticalSpace(scope: Any?, height: Float, composer: Composer, changed: Int) =
            emitNode("Spacer", SizeModifier(minHeight = height, maxHeight = height, enforceIncoming = true))
        @JvmStatic fun vertical(scope: Any?, height: Float, composer: Composer, changed: Int) = verticalSpace(scope, height, composer, changed)
        @JvmStatic fun columnSpacer(scope: Any?, height: Float, composer: Composer, changed: Int) = verticalSpace(scope, height, composer, changed)
        @JvmStatic fun Spacer(scope: Any?, height: Float, composer: Composer, changed: Int) = verticalSpace(scope, height, composer, changed)
        @JvmStatic fun heightSpacer(height: Float, composer: Composer, changed: Int) = verticalSpace(null, height, composer, changed)
        @JvmStatic fun rowSpacer(scope: Any?, width: Float, composer: Composer, changed: Int) = horizontalSpace(scope, width, composer, changed)
        @JvmStatic fun horizontalSpace(scope: Any?, width: Float, composer: Composer, changed: Int) =
            emitNode("Spacer", SizeModifier(minWidth = width, maxWidth = width, enforceIncoming = true))
        /** A spacer taking modifier's size: (composer, modifier). */
        @JvmStatic fun spacer(composer: Composer, modifier: Modifier3) = emitNode("Spacer", modifier)

        /**
         * An image of painter: (painter, modifier, alignment, contentScale, alpha, colorFilter, composer, changed,
         * defaults); the tree shows the painter (a drawable by its name), as this form gives no description.
         */
        @JvmStatic fun image(painter: Any?, modifier: Modifier3?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
                             composer: Composer, changed: Int, defaults: Int) =
            emitNode("Image", (modifier ?: Modifier3) then PainterInfo(painter))
    }
}

/** The Java code's other names of Spacers. */
class Spacer : Spacers()
class IconKt : Spacers()
class Widgets : Spacers() {
    /** The shared screens' widgets are extensions of this companion. */
    companion object
}

typealias SpacingUtils = Spacers.Companion
