// Stand-in for Material 3's top app bar: a "TopAppBar" node holding its navigation icon, title and actions (nothing is measured, coloured or scrolled).
package unnamed

object AppBars {
    /**
     * TopAppBar: (title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior,
     * composer, changed, defaults); bit 1 shl i of defaults: argument i left out. The slots are composed in the bar's
     * order: navigation icon, title, actions (in a row).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun topAppBar(title: Any?, modifier: Modifier3?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                             windowInsets: Any?, colors: TopBarColors?, scrollBehavior: Any?, composer: Composer, changed: Int,
                             defaults: Int) {
        val frame = if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3
        emitNode("TopAppBar", frame) {
            if (defaults and 4 == 0) (navigationIcon as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
            (title as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
            if (defaults and 8 == 0) {
                if (actions is ComposableSlot) actions.invoke(RowScope.INSTANCE, composer, 0)
                else (actions as? Function3<Any?, Any?, Any?, Any?>)?.invoke(RowScope.INSTANCE, composer, 0)
            }
        }
    }

    /** The same bar called without a scroll behaviour (ButtonContentLambda's gradient bar). */
    @JvmStatic fun topAppBar(title: Any?, modifier: Modifier3?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                             windowInsets: Any?, colors: TopBarColors?, composer: Composer, changed: Int, defaults: Int) =
        topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, null, composer, changed, defaults)
}
