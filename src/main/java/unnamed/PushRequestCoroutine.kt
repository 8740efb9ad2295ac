package unnamed

/**
 * Suspend block acting on the "push_notifications_requested" flag; [branch] selects
 * which repository call runs, and only branch 1 hands back the call's result.
 */
class PushRequestCoroutine(
    val holder: DebugFlagStore,
    val branch: Int
) {
    suspend operator fun invoke(): Any? =
        when (branch) {
            // Branch 0 discards the repository result and yields Unit; every other branch, not
            // just 1, returns it.
            0 -> {
                holder.repository.enable("push_notifications_requested")
                Unit
            }
            else -> {
                holder.repository.isEnabled("push_notifications_requested")
            }
        }
}
