package unnamed

/**
 * When the app started, as the activity first saw it (elapsed realtime, ms). One per app: the
 * activity records the first onCreate only, so a later onCreate on the same manager keeps it.
 */
class AppStartupTimeManager {
    @Volatile
    var startupTime: Long? = null

    /** Whether the start's warmup time was reported (once per app). */
    @Volatile
    var reported: Boolean = false
}
