package unnamed

/**
 * The actor screen's body under its scaffold: (padding, composer, changed). The actor's profile and movies once loaded;
 * before that a loading indicator, or after a failure a message with a retry.
 */
class ActorBodyLambda(@JvmField val state: ActorState, @JvmField val onAction: Function1<*, *>, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            composer.skipToGroupEnd()
            return Unit
        }
        val actor = state.actor
        if (actor != null) {
            composer.startReplaceGroup(-1120315561)
            ActorScreens.actorProfile(ActorData(actor.photo, null, actor.name, actor.bio), state.movies, onAction as Function1<Any?, Any?>, composer, 0)
            composer.endGroup(false)
        } else if (state.isError) {
            composer.startReplaceGroup(-1120112420)
            emitNode("Button", Modifier3 then SemanticsElement(testTag = "actor_retry") then
                ClickableElement(true, null, "button") { (onAction as Function1<Any?, Any?>).invoke(ActorScreenAction.Retry) })
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1119960045)
            emitNode("CircularProgressIndicator", Modifier3 then SemanticsElement(testTag = "actor_loading"))
            composer.endGroup(false)
        }
        return Unit
    }
}
