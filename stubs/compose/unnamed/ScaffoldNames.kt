// Stand-in for Material 3's Scaffold internals under AdUtils' short names: window insets, the content padding holder, the surface, the slot wrappers and the subcompose layout that composes the slots in order (nothing is measured).
package unnamed

/**
 * Fixed insets of the window's four sides in px, as the interface's members give them (bottom and top by density,
 * left and right also by layout direction); the stand-in's window has no system bars, so the default is zero.
 */
data class FixedInsets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) : IntrinsicSizeProvider {
    override fun minIntrinsicWidth(density: ScreenDensity) = bottom
    override fun minIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode) = left
    override fun maxIntrinsicWidth(density: ScreenDensity) = top
    override fun maxIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode) = right
}

/** Fixed insets (left, top, right, bottom). */
fun IntrinsicSizeProvider(left: Int, top: Int, right: Int, bottom: Int): IntrinsicSizeProvider = FixedInsets(left, top, right, bottom)

/** The scaffold's default insets: the system bars'. */
fun zt6.D(composer: Composer): IntrinsicSizeProvider = IntrinsicSizeProvider(0, 0, 0, 0)

/** Insets that a scaffold has not yet handed on to its content (a: what is left). */
class q65(insets: IntrinsicSizeProvider?) {
    @JvmField var a: IntrinsicSizeProvider? = insets
}

/** Updates of the scaffold's insets: kind 29 takes the insets consumed above from the given ones. */
class mr3(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val insets: Any?) : Function1<Any?, Unit> {
    override fun invoke(consumed: Any?) {
        when (kind) {
            29 -> {
                val given = insets as IntrinsicSizeProvider?
                val used = consumed as? IntrinsicSizeProvider
                (target as q65).a = if (given == null || used == null) given else ClampedDifference(given, used)
            }
            else -> throw IllegalArgumentException("No insets update of kind $kind")
        }
    }
}

/** g0: a modifier that reports the insets consumed above it. */
object gi1 {
    @JvmStatic fun g0(modifier: Modifier3?, onConsumed: Function1<*, *>): Modifier3 {
        @Suppress("UNCHECKED_CAST") (onConsumed as Function1<Any?, Any?>).invoke(IntrinsicSizeProvider(0, 0, 0, 0))
        return (modifier ?: Modifier3) then androidx.compose.foundation.layout.LayoutElement("onConsumedWindowInsetsChanged", emptyList())
    }
}


/** The padding the scaffold gives its content: what its bars take (none measured here). */
class eq6 {
    @JvmField var padding: PaddingValues = PaddingValues()
}

/** The surface: (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults). */
object ll7 {
    @JvmStatic fun a(
        modifier: Modifier3?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val mod = if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3
        emitNode("Surface", mod) {
            @Suppress("UNCHECKED_CAST") (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
        }
    }
}

/** A scaffold slot composed by itself (kinds 4 bottom bar, 5 floating button, 6 snackbar host, 7 top bar). */
class tg(@JvmField val kind: Int, @JvmField val slot: Function2<*, *, *>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST") (slot as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}

/** The scaffold's body: its content composed with the content padding (kind 11). */
class pf0(@JvmField val content: Any?, @JvmField val flag: Boolean, @JvmField val padding: eq6, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A named interface, so that a slot that is also a two-argument function passes the cast.
        @Suppress("UNCHECKED_CAST") (content as ComposableFunction3<Any?, Any?, Any?, Any?>).invoke(padding.padding, composer, 0)
        return Unit
    }
}

/** The scaffold's measure policy with its slots: here it composes them, top bar first and the body in the middle. */
class ji5(
    @JvmField val insets: IntrinsicSizeProvider, @JvmField val topBar: Function2<*, *, *>, @JvmField val snackbar: Function2<*, *, *>,
    @JvmField val fab: Function2<*, *, *>, @JvmField val fabPosition: Int, @JvmField val bottomBar: Function2<*, *, *>,
    @JvmField val padding: eq6, @JvmField val body: Function2<*, *, *>,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    fun compose(composer: Composer) {
        for (slot in listOf(topBar, body, snackbar, fab, bottomBar)) (slot as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** Measuring (scope, constraints) is not done by the stand-in. */
    override fun invoke(scope: Any?, constraints: Any?): Any? = null
}

/** SubcomposeLayout: (modifier, measurePolicy, composer, changed, defaults); a scaffold's policy composes its slots. */
fun px7.h(modifier: Modifier3?, policy: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
    emitNode("Scaffold", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3) {
        (policy as? ji5)?.compose(currentComposer)
    }
}

/** Starts the group of a composable's default arguments. */
fun Composer.T() = startDefaults()
