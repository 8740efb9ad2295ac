package unnamed

/** A settings flow's state as SuspendTaskLambda kind 15 reads it: once completed, the screen moves on. */
data class SettingsState(@JvmField val completed: Boolean = false)

/** A prompt's state as SuspendTaskLambda kind 21 reads it: once completed, its action runs. */
data class PromptState(@JvmField val completed: Boolean = false)

/** What runs when a prompt has completed. */
fun interface ActionRunnable2 {
    fun invoke()
}
