// Stand-in for Compose's composable lambdas: a remembered holder of a composable block, called with the composer and changed flags.
package unnamed

/** A composable taking one argument (plus composer and changed flags). */
interface ComposableFunction3<P1, P2, P3, R> : Function3<P1, P2, P3, R>

/**
 * A composable block kept in the composition: the slot stays the same object across passes while
 * its block is replaced, and calling it composes the block in a group of its key.
 */
class ComposableSlot(val key: Int, block: Any?, val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, ComposableFunction3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    var block: Any? = block
        internal set

    fun update(block: Any?) { this.block = block }

    private inline fun group(composer: Any?, body: () -> Any?): Any? {
        val c = composer as Composer
        c.startReplaceGroup(key)
        val result = body()
        c.end(false)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        group(composer) { (block as Function2<Any?, Any?, Any?>).invoke(composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        group(composer) { (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        group(composer) { (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        group(composer) { (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, composer, changed) }
}

/** Runtime helpers that the Java-form composables call. */
open class ComposeHelpers {
    companion object {
        /** A composable block that composes nothing. */
        @JvmField val emptyAction: Function2<Any?, Any?, Any?> = { _, _ -> Unit }

        /** The slot for block at this place: made once, its block replaced on each pass. */
        @JvmStatic fun rememberBlock(key: Int, block: Any?, composer: Composer): ComposableSlot {
            val old = composer.rememberedValue()
            val slot = if (old is ComposableSlot) old.also { it.update(block) } else ComposableSlot(key, block, true).also { composer.updateRememberedValue(it) }
            return slot
        }
        @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Composer) = rememberBlock(key, block, composer)
        @JvmStatic fun remember(key: Int, block: Any?, composer: Composer) = rememberBlock(key, block, composer)
        @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Composer) = rememberBlock(key, block, composer)
        @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Composer) = rememberBlock(key, block, composer)

        /**
         * The changed flags a restart block passes on. This composer composes every group on every
         * pass and reads no flags, so they pass on as they are.
         */
        @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
        @JvmStatic fun changedFlags(flags: Int): Int = flags
        @JvmStatic fun markChanged(flags: Int): Int = flags
        @JvmStatic fun update(flags: Int): Int = flags
        @JvmStatic fun updateFlags(flags: Int): Int = flags

        /** BackHandler, Java form: (enabled, onBack, composer, changed, defaults); bit 1 of defaults: enabled left out (true). */
        @JvmStatic fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
            composer.backHandler(if (defaults and 1 != 0) true else enabled) { onBack.invoke() }

        /** BackHandler, Java form: (changed, defaults, composer, onBack, enabled); bit 2 of defaults: enabled left out (true). */
        @JvmStatic fun handleBack(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>, enabled: Boolean?) =
            composer.backHandler(if (defaults and 2 != 0) true else enabled ?: true) { onBack.invoke() }

        @JvmStatic fun materialize(composer: Composer, modifier: Modifier3): Modifier3 = ModifierChain.materialize(composer, modifier)

        @JvmStatic fun clickable(modifier: Modifier3, onClick: Function0<*>, composer: Composer): Modifier3 = ClickModifiers.clickable(modifier, onClick, composer)

        /**
         * LifecycleEventEffect(ON_RESUME), Java form: (changed, defaults, composer, onEvent, lifecycleOwner); bit 2 of
         * defaults: the owner left out (the composition's). The host's compositions are resumed while they are composed, so
         * onEvent runs once when the effect enters the composition.
         */
        @JvmStatic fun lifecycleEffect(changed: Int, defaults: Int, composer: Composer, onEvent: Function0<*>, lifecycleOwner: Any?) =
            Effects.sideEffect(onEvent, { scope: androidx.compose.runtime.DisposableEffectScope ->
                onEvent.invoke()
                scope.onDispose { }
            }, composer)

        /** A spacer taking modifier's size. */
        @JvmStatic fun spacer(composer: Composer, modifier: Modifier3) = SystemUi.spacer(composer, modifier)

        /**
         * A horizontal pager: (beyondBoundsPageCount, pageCount, modifier, pageContent, composer, changed); every page is
         * composed, in order, under one HorizontalPager node (pageContent gets the pager scope and the page).
         */
        @JvmStatic fun horizontalPager(beyondBoundsPageCount: Int, pageCount: Int, modifier: Modifier3, pageContent: Any?, composer: Composer, changed: Int) =
            emitNode("HorizontalPager", modifier) {
                @Suppress("UNCHECKED_CAST")
                for (page in 0 until pageCount) (pageContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.pager.PagerScope, page, composer, 0)
            }

        /** Tags a node, as tests and the printed tree find it. */
        @JvmStatic fun testTag(modifier: Modifier3, tag: String): Modifier3 = modifier then SemanticsElement(testTag = tag)
        @JvmStatic fun withTag(modifier: Modifier3, tag: String) = testTag(modifier, tag)
    }
}

/** The Java code's second name of ComposeHelpers. */
class BitUtils : ComposeHelpers()

typealias ComposableLambdas = ComposeHelpers.Companion
typealias LambdaFactory = ComposeHelpers.Companion
typealias ChangedFlags = ComposeHelpers.Companion
typealias LambdaMemo = ComposeHelpers.Companion
typealias UiExtras = ComposeHelpers.Companion
typealias TagModifiers = ComposeHelpers.Companion
