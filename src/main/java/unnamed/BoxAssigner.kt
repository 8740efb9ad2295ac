package unnamed

/** The composable that ComposableInvoker2 kind 1 composes again: (changed, defaults, composer, modifier, action, enabled). */
object BoxAssigner {
    /** What it shows is not known (nothing in the app calls it but its own restart block): it composes nothing. */
    @JvmStatic fun validateLength(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, action: Function0<*>, enabled: Boolean) {
        composer.startRestartGroup(-1745001014)
        composer.endRestartGroup()?.updateBlock = ComposableInvoker2(action, modifier, enabled, changed, defaults)
    }
}
