package unnamed

import androidx.lifecycle.Lifecycle
import com.google.firebase.auth.FirebaseUser

/** The signed-in user whose presence decides the authorization status. */
typealias Credentials = FirebaseUser

/** Authorized or not, as the auth repository's state flow gives it. */
typealias AuthorizationStatus = AuthStatus

/** What the status-mapping collector is built for: the repository whose user flow it maps. */
typealias AuthorizationStatusFlow = AuthRepository

typealias StateMachineHelper = AuthRepository

/** The data store's failed read, and its final state under the other name. */
typealias ReadErrorState = ReadFailureState

typealias FinalState = ClosedState

/** A visible item of a lazy list or grid, by its index. */
typealias VisibleListItem = ListItemInfo

typealias VisibleGridItem = ListItemInfo

/** An item of an event stream: the only values that the filtering collector passes on. */
interface EventItem

/** A list's state: the visible index range and the items. */
class ItemsState(@JvmField val range: IntRange, @JvmField val items: List<*>)

/** A snapshot of a screen's state: the content it shows. */
class UiSnapshot(@JvmField val content: Any?)

/** A lifecycle event as it was recorded. */
class LifecycleEventRecord(@JvmField val event: Lifecycle.Event)

/** The source's value, under the name the collectors call it by. */
fun ValueSource.resolve(): Any? = get()
