// Stand-in for a composition-local provider that hands content a boolean (DirectBootUtils.ProvideContent): nothing in
// the stand-in reads that local, so content is composed as it is.
package unnamed

object ProviderHelpers {
    /** (enabled, content, composer, changed): composes content (a composable of (composer, changed)). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun provide(enabled: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, (changed shr 3) and 0xe)
    }
}
