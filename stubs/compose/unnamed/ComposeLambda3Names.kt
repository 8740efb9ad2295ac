// Stand-in for Compose: the names under which ComposeLambda3's bodies reach the layout policies, backgrounds,
// gradients, colours, node updates, saveable state, spacers and images that the stand-in already has.
package unnamed

/** The marker of an unwritten remembered slot. */
typealias ComposerDefaults = CompositionLocals

/** The theme's colours as a composition local. */
typealias ColorLocal = ColorLocals

typealias BackgroundModifiers = Backgrounds

/** Vertical and horizontal gradients of a list of colours. */
typealias GradientFactory = Brush.Companion

typealias ColumnLayout = ColumnPolicies

typealias RowLayout = RowPolicies

typealias ResourceLoaders = ResourceHelpers

/** Node updates: the key hash is set when it changed, then the node's init step runs. */
typealias NodeHelpers = Asserts

fun Asserts.updateKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
    Asserts.setKeyHashAndInit(hash, composer, setter, composer2, block)

/** The measure policy of a box: (alignment, propagateMinConstraints). */
object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy =
        BoxPolicies.measure(alignment, propagateMinConstraints)
}

/** A list of the array's items, in order (listOf of an array). */
object ListHelpers {
    @JvmStatic fun listOfItems(items: Array<*>): List<Any?> = items.toList()
}

/** A colour from its ARGB value held in a Long (the low 32 bits), packed as the stand-in's colours are. */
object ColorUtils {
    @JvmStatic fun fromArgb(argb: Long): Long = Color.fromArgb(argb.toInt())
}

/** rememberSaveable with the default saver: the value made by init, kept while inputs stay. */
object SaveableState {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any? =
        StateSavers.rememberSaved(inputs, Savers.defaultSaver, { init.invoke() }, composer, changed)
}

/** Spacers and images: a vertical space in a column, an image of a painter, the space of the navigation bar. */
object BasicWidgets {
    @JvmStatic fun VerticalSpace(scope: Any?, height: Float, composer: Composer, changed: Int) =
        Spacers.verticalSpace(scope, height, composer, changed)

    /** (painter, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults). */
    @JvmStatic fun Picture(painter: Any?, modifier: Modifier3?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
                           composer: Composer, changed: Int, defaults: Int) =
        Spacers.image(painter, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** A spacer as high as the navigation bar; the stand-in's host has no system bars, so it takes no height. */
    @JvmStatic fun BottomSpacer(changed: Int, composer: Composer) = emitNode("Spacer", Modifier3)
}
