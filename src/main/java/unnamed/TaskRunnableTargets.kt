package unnamed

/** A task run later by TaskRunnable kind 0. */
fun interface DeferredTask {
    fun execute()
}

/** An action scheduled to run once (TaskRunnable kind 11). */
fun interface ScheduledAction {
    fun perform()
}

/** Something with pending work that TaskRunnable kind 25 sends on. */
fun interface Dispatchable {
    fun dispatch()
}

/** A component switched off by TaskRunnable kind 18. */
fun interface ActivatableComponent {
    fun setActive(active: Boolean)
}

/** A component refreshed by TaskRunnable kind 19. */
fun interface RefreshableComponent {
    fun refresh()
}

/** A component that updates itself. */
fun interface UpdatableComponent {
    fun update()
}

/** Holds the component that TaskRunnable kind 20 updates. */
class ComponentHost(@JvmField val component: UpdatableComponent)

/** Runs its pending runnable once (TaskRunnable kind 14). */
class OneShotRunner(@JvmField var pending: Runnable?)

/** A selection to apply (TaskRunnable kind 15). */
class SelectionTask(private val apply: Runnable) {
    companion object {
        @JvmStatic
        fun execute(task: SelectionTask) = task.apply.run()
    }
}

/** What playback asks to refresh. */
class PlaybackTarget {
    @JvmField var refreshRequested = false
}

/** The owner of a playback monitor: the target it watches. */
class PlaybackOwner(@JvmField val target: Any?)

/** Counts playback time; TaskRunnable kind 17 asks for a refresh every five minutes. */
class PlaybackMonitor(@JvmField val owner: PlaybackOwner) {
    @JvmField var elapsedMillis = 0L
}

/** The app's foreground-session logging: where the durations go. */
class SessionTracker(@JvmField val logger: AnalyticsLogger)

/** One foreground session: its tracker and its start (elapsed realtime, a Long), or null once logged. */
class SessionEntry(@JvmField val tracker: SessionTracker, @JvmField val startTime: ValueRef)

/** The foreground sessions whose durations TaskRunnable kind 5 logs. */
class EventTracker2 {
    @JvmField val sessions = LinkedHashSet<SessionEntry>()
}

/**
 * Waits for a count of pending units (TaskRunnable kind 8 counts one down): reaching zero
 * completes it, going below records a failure.
 */
class PendingTracker(@JvmField var pendingCount: Int, private val onComplete: Runnable) {
    @JvmField val lock = Any()
    @JvmField var finished = false
    @JvmField var failure: Exception? = null

    fun complete() {
        finished = true
        onComplete.run()
    }
}
