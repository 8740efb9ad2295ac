package unnamed

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

/** What a discover tab's view model is made in: the updates it follows and how its section's items are built. */
class ViewModelContext(
    @JvmField val updates: MutableStateFlow<Any?>,
    @JvmField val sectionKey: String,
    @JvmField val itemFactory: ItemModelFactory,
    @JvmField val onMediaIds: (Collection<*>) -> Unit,
)

/** Where a discover tab's content comes from: its section, its next pages and the reminders on upcoming movies. */
interface DiscoverTabRepository : SectionRepository {
    suspend fun loadMore(blockId: String): Result<ContentPage>

    suspend fun setReminder(movieId: String): Result<Unit>
}

/** One more page of a tab: its movies and the block of the page after it (null: no more pages). */
class ContentPage(@JvmField val movies: List<ListItem>, @JvmField val title: String?, @JvmField val nextBlockId: String?)

/** An upcoming movie's card: whether a reminder is set, and its release date. */
data class UpcomingCard(val movieId: String, val releaseDate: Instant?, val isReminded: Boolean)

/** Opens the screens a discover tab leads to. */
interface TabNavigator

/** The remote settings that a discover tab reads. */
interface TabConfig

/** The discover tab's analytics events. */
interface TabAnalytics

/** A discover tab's log. */
interface TabLogger

/** Reports a discover tab's failures. */
interface TabReporter

/** The user's notification settings. */
fun interface NotificationSettings {
    fun readNotificationsEnabled(): Result<Boolean>
}

/** What a tab is opened with: the actions to run once it is made (open a movie, scroll to a block...). */
class TabInitialArgs(@JvmField val actions: List<Any?>)

