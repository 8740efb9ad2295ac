package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The recently added movies shown as a strip (CoroutineTask kind 0 loads them); fewer than three
 * leave the strip hidden.
 */
class NotificationViewModel(@JvmField val repository: PageRepository) :
    BaseViewModel<NotificationState>(NotificationState(true, null))

/** [recentMovies] is null while loading, after a failure, or when there are fewer than three. */
data class NotificationState(val isLoading: Boolean, val recentMovies: List<*>?) {
    companion object {
        /** Copies [state], keeping each field whose bit in [mask] is set. */
        @JvmStatic
        fun copy(state: NotificationState, isLoading: Boolean, recentMovies: List<*>?, mask: Int): NotificationState =
            NotificationState(
                if ((mask and 0x1) != 0) state.isLoading else isLoading,
                if ((mask and 0x2) != 0) state.recentMovies else recentMovies
            )
    }
}

/** The start and the account forms call the auth repository the account repository. */
typealias AccountRepository = AuthRepository

/**
 * The account form's request (CoroutineTask kind 1): a password-reset mail to the address typed
 * in; Unit, or OperationFailure when it could not be sent.
 */
fun AuthRepository.submit(input: String, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { sendPasswordReset(input) }

/** The password-reset form (CoroutineTask kind 1 sends [AccountActionState.input]). */
class AccountActionViewModel(@JvmField val accountRepository: AccountRepository, input: String) :
    BaseViewModel<AccountActionState>(AccountActionState(false, null, input))

data class AccountActionState(val isLoading: Boolean, val error: ActionError?, val input: String) {
    companion object {
        /** Copies [state], keeping each field whose bit in [mask] is set. */
        @JvmStatic
        fun copy(state: AccountActionState, isLoading: Boolean, error: ActionError?, input: String?, mask: Int): AccountActionState =
            AccountActionState(
                if ((mask and 0x1) != 0) state.isLoading else isLoading,
                if ((mask and 0x2) != 0) state.error else error,
                if ((mask and 0x4) != 0 || input == null) state.input else input
            )
    }
}

/** A failure the backend explains: [errorMessage] is its text for the user, if any. */
class ApiException(@JvmField val errorMessage: String?) : Exception(errorMessage)

/** An error a form shows. */
sealed interface ActionError

/** The backend's own text. */
data class MessageError(val message: String) : ActionError

object DefaultErrors {
    /** Something went wrong, with nothing more to say. */
    @JvmField
    val generic: ActionError = GenericError

    private object GenericError : ActionError
}

/** Something that brings itself up to date (CoroutineTask kind 2 runs [sync]). */
interface SyncController {
    suspend fun sync()

    companion object {
        @JvmStatic
        fun sync(controller: SyncController, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { controller.sync() }
    }
}

/** CoroutineTask kind 3's holder: its first element. */
typealias TripleHolder = Triple<*, *, *>

/** A holder of a [source] of values. */
open class SourceHolder(@JvmField val source: Any?)

object SupportFunctions {
    /** The present (non-null) values of [source], a flow. */
    @JvmStatic
    fun observe(source: Any?): Flow<Any> = (source as Flow<*>).filterNotNull()

    /** The first value of [flow], for a caller that passes its continuation. */
    @JvmStatic
    fun firstValue(flow: Flow<*>, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flow.first() }
}

/** Work that runs within a scope of its own (CoroutineTask kind 9, ScopedTask kind 3). */
fun interface BackgroundJob {
    suspend fun run(scope: CoroutineScope)
}

object ScopeBuilders {
    /** Runs [block] in a new scope that waits for its children, for a caller that passes its continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun withScope(block: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { coroutineScope(block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    fun coroutineScope(block: Any?, continuation: Continuation<*>): Any? = withScope(block, continuation)
}

/** A scope's body chosen by [kind]; kind 0 shows a [ConsentHost]'s consent form, 3 runs a [BackgroundJob], 4 reloads a [DebugViewModel]. */
class ScopedTask(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (target as ConsentHost).showConsentForm()
            3 -> (target as BackgroundJob).run(scope)
            4 -> (target as DebugViewModel).reload()
            else -> throw IllegalArgumentException("No scoped task of kind $kind")
        }
    }
}

/** A flow that a caller passing its own continuation collects. */
class ObservedFlow(private val flow: Flow<*>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flow.collect(collector) }
}

/** Something whose values can be watched. */
fun interface WatchedSource {
    fun values(): Flow<*>

    fun flow(): ObservedFlow = ObservedFlow(values())
}

/** Keeps every value of [source] (CoroutineTask kind 10) and hands [onSnapshot] the list so far. */
class FlowObserver(@JvmField val source: WatchedSource, @JvmField val onSnapshot: (List<Any?>) -> Unit)

/** Counts the values of [source] (CoroutineTask kind 11) and hands [onCount] each new count. */
class StreamWatcher(@JvmField val source: WatchedSource, @JvmField val onCount: (Int) -> Unit)

/** A count that a collector advances. */
class MutableCounter(@JvmField var count: Int)

/** A list that keeps values as they arrive; [snapshot] is a copy of them. */
fun SnapshotList(): SnapshotList = SnapshotArrayList()

/** A collector chosen by [kind]: 8 adds to a SnapshotList for a FlowObserver, 17 counts for a StreamWatcher. */
class CollectorLambda(private val kind: Int, private val state: Any?, private val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                val snapshots = state as SnapshotList
                @Suppress("UNCHECKED_CAST")
                (snapshots as MutableList<Any?>).add(value)
                @Suppress("UNCHECKED_CAST")
                (owner as FlowObserver).onSnapshot(snapshots.snapshot() as List<Any?>)
            }
            17 -> {
                val counter = state as MutableCounter
                counter.count++
                (owner as StreamWatcher).onCount(counter.count)
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}

/** A live status that the backend reports for two inputs. */
data class StatusResult(val status: String)

/** Where the status comes from. */
fun interface StatusService {
    suspend fun fetchStatus(first: Any?, second: Any?): Result<StatusResult>

    fun fetchStatus(first: Any?, second: Any?, continuation: Continuation<*>): Any? =
        ResultCalls.call(continuation) { fetchStatus(first, second) }
}

/**
 * A screen's status check (CoroutineTask kind 14): asks [eventService] with the two inputs' values
 * and tells the screen through the callbacks.
 */
class ScreenViewModel2(
    @JvmField val eventService: StatusService,
    @JvmField val firstInput: androidx.compose.runtime.State<*>,
    @JvmField val secondInput: androidx.compose.runtime.State<*>,
    @JvmField val onSuccess: (StatusResult) -> Unit,
    @JvmField val onFailure: () -> Unit,
    @JvmField val onLoadingChanged: (Boolean) -> Unit,
)

enum class FailureReason {
    APP_NOT_FOREGROUND,
}

/** Why a start failed: the [reason], a message and the cause if any. */
class StartFailure(@JvmField val reason: FailureReason, message: String, cause: Throwable?) : Exception(message, cause)

/** The remote config as the start reads it. */
typealias RemoteConfig = RemoteConfigRepository

/** The app's start time, as the warmup report reads it. */
typealias WarmupTracker = AppStartupTimeManager

/** The analytics events' sender. */
typealias EventService = FlexibleWrapper

/** A bundle of three services, in the order given. */
val ServiceBundle.first: Any? get() = services[0]
val ServiceBundle.second: Any? get() = services[1]
val ServiceBundle.third: Any? get() = services[2]

/**
 * The start's services made ready (CoroutineTask kind 4 waits for this before it reads the remote
 * config): the remote config loads for the signed-in user, if any (a failed load leaves it empty);
 * then the ad manager asks for the user's consent on the current activity, which starts the ads
 * once they may be requested.
 */
fun Preferences.await(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) {
    (remoteConfig as RemoteConfigRepository).initialize(authRepository?.tokenState?.value?.value)
    (adManager as AdManager).requestConsent()
    Unit
}

/** Work on an activity chosen by [kind]; 12 sends the user to the app's store page (an update is required). */
class ActivityTask(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    private val activity: android.app.Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> activity.startActivity(
                android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
            else -> throw IllegalArgumentException("No activity task of kind $kind")
        }
    }
}

/** The coin store (CoroutineTask kind 5 checks its pending purchases). */
typealias PurchaseViewModel = com.briroto.video.ui.feature.store.StoreViewModel

/** The store's billing: [client] is the app's BillingManager. */
class BillingRepository(@JvmField val client: BillingManager)

/**
 * The pending purchases of [type] ("inapp" or "subs"), for a caller that passes its continuation;
 * a failed query counts as none.
 */
fun BillingManager.queryPurchases(type: String, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { queryPendingPurchases(type).getOrNull() ?: emptyList() }

/** What an item list starts with: its [title] and its movies with the user's state of each. */
data class InitialArgs(val title: String, val items: List<LibraryItem>)

/** The movie of a library item. */
val LibraryItem.entry: Movie
    get() = details

/** The same item with the user's new state of its movie (liked, favorite, progress). */
fun LibraryItem.withSelectedMovie(movie: UserMovie): LibraryItem = copy(status = movie)

object ScopeRefFactory {
    /** A scope of its own on the main thread, whose children fail independently. */
    @JvmStatic
    fun create(): CoroutineScope = kotlinx.coroutines.MainScope()
}
