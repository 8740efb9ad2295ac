package unnamed

/** The actor as the details screen shows them: their photo (and any further photos), name and biography. */
class ActorData(
    @JvmField val photoUrl: String,
    @JvmField val photos: List<String>?,
    @JvmField val name: String,
    @JvmField val description: String,
)

/** The actor screen's composable lambdas that capture nothing. */
object ActorScreenSingletons {
    /** The top bar's title: none, as the bar lies over the actor's photo and shows only the way back. */
    @JvmField val titleContent: Function2<Any?, Any?, Any?> = { composer: Any?, changed: Any? ->
        val c = composer as Composer
        if (!c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) c.skipToGroupEnd()
        Unit
    }
}
