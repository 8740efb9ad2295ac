package unnamed

/** What a discover tab's screen sends to its view model. */
sealed interface DiscoverTabEvent

enum class DiscoverTabEvents : DiscoverTabEvent {
    Refresh,
    LoadMore,
    ScrolledDown,
    ScrolledUp,
    ActionClicked,
}

/** A movie of a section was clicked; [sectionId] is null when the section has none. */
data class DiscoverMovieClicked(val movieId: String, val sectionId: String?) : DiscoverTabEvent

/** A tag of a movie was clicked. */
data class DiscoverTagClicked(val movieId: String, val tag: Track) : DiscoverTabEvent

/** "Remind me" on a movie that is not out yet. */
data class RemindClicked(val movieId: String) : DiscoverTabEvent

/** A discover tab's analytics: its events go to [tracker]. */
class SectionAnalytics(@JvmField val tracker: AnalyticsLogger)

/** Runs an action that needs the user's consent (notifications for a reminder): once it is given. */
fun interface AuthGate {
    fun runAuthorized(action: () -> Unit)
}

/**
 * An action bound to its target for later, as the screens hand it on (to [AuthGate] for one):
 * kind 17 sets the reminder of movie [argument] on a discover tab.
 */
class SharedAction(private val kind: Int, private val target: Any?, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (target as DiscoverTabActions).setReminder(argument as String)
        }
    }
}

/**
 * A discover tab (its sections of movies), as ReceiverDispatcher's kind 13 (its event handler)
 * uses it; its state is the tab's [DiscoverTabState]. unnamed/ContentViewModel.kt
 * serves the same tab: tabId, refresh, loadMore, updateReminder.
 */
internal interface DiscoverTabActions {
    val tabId: String
    val state: DiscoverTabState
    val analytics: SectionAnalytics
    val sender: EventTracker
    val authGate: AuthGate

    /** Tells the discover screen which way the tab scrolled: true up, false down. */
    val scrollCallback: (Boolean) -> Unit
    val onOpenMovie: (MovieId) -> Unit
    val onOpenTag: (Track) -> Unit
    val onAction: () -> Unit

    fun refresh()

    fun loadMore()

    fun setReminder(movieId: String)
}
