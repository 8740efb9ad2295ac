package unnamed

/**
 * One slot of ContentSlots (slots: the ContentSlots it was added to): (screenState, composer, changed). Its content
 * is composed in a group keyed by what key gives (so that a slot keeps its remembered state when slots move), after
 * its anchor when it has one; the anchor gets the screen state.
 */
class ContentWrapper(
    @JvmField val content: Function2<*, *, *>,
    @JvmField val slots: Any?,
    @JvmField val anchor: ComposableSlot?,
    @JvmField val key: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(screenState: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        composer.startMovableGroup(-1789283891, key.invoke())
        anchor?.invoke(screenState, composer, changed and 14)
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.endMovableGroup()
        return Unit
    }
}
