package unnamed

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import java.io.Serializable
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.consumeAsFlow

// The receivers, results and states that RefreshJob's bodies work on (one family per kind).

/** The "X" of a when over a sealed type that matched no branch. */
object Exhaustive {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

// Kind 0: starts the ads SDK once its settings are ready.

/** What starts the ads SDK: [prepare] readies what the SDK needs; [onInitialized] hears its adapters' status. */
interface AdsStarter {
    suspend fun prepare()

    fun onInitialized(status: InitializationStatus)
}

fun AdsStarter.prepare(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { prepare() }

/** The SDK's initialization listener; kind 0 hands the status to the starter. */
class AdsStarterCallback(private val owner: Any?, private val kind: Int) : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(status: InitializationStatus) {
        when (kind) {
            else -> (owner as AdsStarter).onInitialized(status)
        }
    }
}

// Kinds 1 and 25: the user id as AppsFlyer (kind 1) and the other services (kind 25) follow it.

/**
 * Binds the user id to AppsFlyer ([sessionSource], CollectorAdapter kind 1) and to Firebase Analytics, Crashlytics,
 * the session attributes and Customer.io ([homeSource], CollectorAdapter kind 9).
 */
interface SessionBinder {
    val sessionSource: Any?
    val homeSource: Any?
    val repository: Any?

    /** Firebase Analytics' side (a FirebaseAnalyticsSink), told the user id (CollectorAdapter kind 9). */
    val analyticsLogger: Any?

    /** The session's attributes (SessionAttributes), which get the user id. */
    val sessionAttributes: Any?

    /** Customer.io's side (CustomerIoTracker), which identifies the user. */
    val customerIoTracker: Any?
}

/** A store whose [state] is read as a flow. */
class SessionFlowStore(initial: Any?) {
    @JvmField
    val state: StateView = StateView(MutableStateFlow(initial))
}

/** A read-only view of a state flow that keeps the flow it reads ([upstream]). */
class StateView(@JvmField val upstream: MutableStateFlow<Any?>) : StateFlow<Any?> by upstream

/** The user's id as AppsFlyer knows it. */
@JvmInline
value class CustomerId(val value: String) {
    companion object {
        @JvmStatic
        fun format(value: String): String = "CustomerId(value=$value)"
    }
}

/** A debug log line with its tag. */
class Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** The app's side of AppsFlyer: its context and logger. */
class AppsFlyerRepository(@JvmField val context: Context, @JvmField val logger: AppsFlyerLogger) {
    /** The last conversion data AppsFlyer reported (null until it does). */
    @JvmField
    val conversionData = MutableStateFlow<Map<*, *>?>(null)

    companion object {
        @JvmStatic
        fun appsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

        @JvmStatic
        fun appsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()
    }
}

/** AppsFlyerRepository's logger: [delegate] is the Logger it writes to. */
class AppsFlyerLogger(@JvmField val delegate: Any?) {
    fun log(message: String) {
        (delegate as Logger).debug("AppsFlyerRepository", message)
    }
}

/** A collector that hands each value to its owner, by kind. */
class OwnerCollector(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> CollectorAdapter(owner, 1).emit(value)
            3 -> (owner as TickerScreen).onTick(value)
            8 -> (owner as SwitchScreen).onValue(value)
            9 -> CollectorAdapter(owner, 9).emit(value)
            10 -> (owner as LibraryViewModel).onPanels(value)
            11 -> (owner as UpcomingViewModel).onUpcoming(value)
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}

/** A collector in front of [downstream]; kind 7 lets only present (non-null) values through. */
class NonNullCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) downstream.emit(value)
    }
}

// Kind 3: an action run after a short wait.

/** An action that runs once its wait is over. */
class DelayedAction(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun perform(action: DelayedAction?) {
            action?.action?.invoke()
        }
    }
}

// Kind 4: a text fetched once into an output.

/** Fetches a text from [source] into [output]. */
class TextFetcher(@JvmField val source: TextSource, @JvmField val output: ValueSlot)

/** Where a text comes from. */
fun interface TextSource {
    suspend fun fetch(): Result<String?>
}

fun TextSource.fetch(continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { fetch() }

/** A value that its readers follow as a flow and that its owner replaces. */
class ValueSlot(initial: Any?) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<Any?> get() = state

    val value: Any? get() = state.value

    fun update(value: Any?) {
        state.value = value
    }
}

// Kind 5: counters over a stream of events.

/** A screen that counts its events. */
interface CounterScreen {
    val counterSource: CounterSource

    /** One event, with the counters of this collection. */
    fun onEvent(event: Any?, first: IntHolder, second: IntHolder, third: IntHolder)
}

fun interface CounterSource {
    fun events(): Flow<Any?>
}

/** Hands each event to the screen with the three counters that this collection shares. */
class CounterCollector(
    private val first: IntHolder,
    private val second: IntHolder,
    private val third: IntHolder,
    private val owner: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (owner as CounterScreen).onEvent(value, first, second, third)
    }
}

// Kind 6: one section of a tab (video, link and group items) loaded into the tab's state.

/** A tab that loads its section and shows the items' models. */
interface SectionViewModel {
    val uiState: StateHolder<*>
    val repository: SectionRepository
    val sectionId: String
    val sectionKey: String
    val itemFactory: ItemModelFactory
    val onMediaIds: (Collection<*>) -> Unit

    fun attach(model: Attachable)

    fun onSectionLoaded()
}

interface SectionRepository {
    suspend fun loadSection(sectionId: String, sectionKey: String): Result<SectionResult>
}

fun SectionRepository.loadSection(sectionId: String, sectionKey: String, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { loadSection(sectionId, sectionKey) }

class SectionHeader(@JvmField val title: String?, @JvmField val subtitle: String?)

class SectionResult(@JvmField val items: List<SectionItem>, @JvmField val header: SectionHeader?)

/** One item of a section. */
sealed interface SectionItem

/** A video of a section, with its trailers. */
class SectionVideo(@JvmField val id: String, @JvmField val title: String?, @JvmField val trailers: List<Trailer>?) : SectionItem

class LinkItem(@JvmField val title: String?, @JvmField val entries: List<Any?>) : SectionItem

class SectionGroup(@JvmField val title: String?, @JvmField val subtitle: String?, @JvmField val entries: List<Any?>) : SectionItem

/** Builds the video items' models from the app's graph. */
class ItemModelFactory(@JvmField val component: ItemComponent)

class ItemComponent(@JvmField val graph: ItemGraph, @JvmField val helperProvider: HelperProvider)

class ItemGraph(@JvmField val detailsRepository: javax.inject.Provider<*>, @JvmField val appScope: javax.inject.Provider<*>)

fun interface HelperProvider {
    fun create(): Any?
}

/** What gives a movie's details. */
interface DetailsRepository {
    suspend fun refresh(movieId: String): Result<Any?>
}

fun DetailsRepository.refresh(movieId: String, continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { refresh(movieId) }

/** A model that the tab attaches once the whole list is built. */
interface Attachable {
    fun attach(scope: CoroutineScope)
}

class VideoItemModel(
    @JvmField val key: String,
    @JvmField val item: SectionVideo,
    @JvmField val details: DetailsRepository,
    @JvmField val helper: Any?,
    @JvmField val scope: CoroutineScope,
) : Attachable, ListItem {
    @JvmField
    var attachedTo: CoroutineScope? = null

    override fun attach(scope: CoroutineScope) {
        attachedTo = scope
    }
}

class LinkItemModel(@JvmField val title: String?, @JvmField val entries: List<Any?>) : ListItem

class GroupItemModel(@JvmField val title: String?, @JvmField val subtitle: String?, @JvmField val entries: List<Any?>) : ListItem

/** One discover tab's state: its blocks, paging and flags. */
data class ContentState(
    val tabId: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isLoadingMore: Boolean,
    val blocks: List<ListItem>?,
    val pagingMovies: List<ListItem>?,
    val pagingMoviesTitle: String?,
    val bottomPaginationBlockId: String?,
    val isNotificationsEnabled: Boolean,
    val isBigScreen: Boolean,
    val error: Any?,
) {
    companion object {
        /** copy of every field but tabId and isBigScreen (kept); bit n+1 of [mask] keeps field n from [state], the last value is field 10. */
        @JvmStatic
        fun copy(
            state: ContentState, isLoading: Boolean, isError: Boolean, isLoadingMore: Boolean, blocks: List<*>?,
            pagingMovies: List<*>?, pagingMoviesTitle: String?, bottomPaginationBlockId: String?, isNotificationsEnabled: Boolean, error: Any?, mask: Int,
        ): ContentState = copy(state, isLoading, isError, isLoadingMore, blocks, pagingMovies, pagingMoviesTitle, bottomPaginationBlockId, isNotificationsEnabled, state.isBigScreen, error, mask or 512)

        /** copy with every field but tabId; bit n+1 of [mask] keeps field n from [state]. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun copy(
            state: ContentState, isLoading: Boolean, isError: Boolean, isLoadingMore: Boolean, blocks: List<*>?,
            pagingMovies: List<*>?, pagingMoviesTitle: String?, bottomPaginationBlockId: String?, isNotificationsEnabled: Boolean, isBigScreen: Any?, error: Any?, mask: Int,
        ): ContentState = state.copy(
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            isError = if (mask and 4 != 0) state.isError else isError,
            isLoadingMore = if (mask and 8 != 0) state.isLoadingMore else isLoadingMore,
            blocks = if (mask and 16 != 0) state.blocks else blocks as List<ListItem>?,
            pagingMovies = if (mask and 32 != 0) state.pagingMovies else pagingMovies as List<ListItem>?,
            pagingMoviesTitle = if (mask and 64 != 0) state.pagingMoviesTitle else pagingMoviesTitle,
            bottomPaginationBlockId = if (mask and 128 != 0) state.bottomPaginationBlockId else bottomPaginationBlockId,
            isNotificationsEnabled = if (mask and 256 != 0) state.isNotificationsEnabled else isNotificationsEnabled,
            isBigScreen = if (mask and 512 != 0) state.isBigScreen else isBigScreen as Boolean,
            error = if (mask and 1024 != 0) state.error else error,
        )
    }
}

typealias SectionUiState = ContentState

// Kind 7: the episode's stream, once access is granted, added to the player.

/** An episode screen that asks for access and plays the stream it gets. */
interface EpisodeStreamOwner {
    val repository: EpisodeAccessRepository
    val route: EpisodeRoute
    val playerHolder: PlaylistPlayerHolder
    val mediaIdSource: MediaIdSource
    var stream: StreamAccess?

    fun getState(): Any?
}

interface EpisodeAccessRepository {
    suspend fun checkAccess(episodeId: Any?, showId: String): Result<AccessResult?>
}

fun EpisodeAccessRepository.checkAccess(episodeId: Any?, showId: String, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { checkAccess(episodeId, showId) }

class EpisodeRoute(@JvmField val show: ShowRef)

class ShowRef(@JvmField val id: String)

/** How an episode may be watched. */
sealed interface AccessResult

/** The episode plays from [url]. */
class StreamAccess(@JvmField val url: String) : AccessResult

/** The episode is locked. */
object LockedAccess : AccessResult

fun interface MediaIdSource {
    fun currentId(): String
}

class PlaylistPlayerHolder(@JvmField val player: PlaylistPlayer)

// Kind 8: ticks received from a channel.

interface TickerScreen {
    val ticks: ReceiveChannel<Any?>

    fun onTick(value: Any?)
}

/** The values of [channel] as a flow; [consume] cancels the channel when the flow ends. */
class ReceiveFlow(private val channel: ReceiveChannel<Any?>, private val consume: Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()).collect(collector)
    }
}

// Kind 9: a task run alone on a queue.

fun interface QueueProvider {
    fun obtain(): Any?
}

interface QueueOwner {
    val queueProvider: QueueProvider

    /** The work that kind 9's task does while it holds the queue. */
    suspend fun runQueued()
}

/** A queue whose tasks run one at a time. */
class ExclusiveQueue(@JvmField val owner: QueueOwner) {
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun runExclusive(task: QueueTask): Any? = mutex.withLockRun { task.run() }

    @JvmName("runExclusiveFor")
    fun runExclusive(task: QueueTask, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { runExclusive(task) }

    private suspend fun <T> kotlinx.coroutines.sync.Mutex.withLockRun(block: suspend () -> T): T {
        lock()
        try {
            return block()
        } finally {
            unlock()
        }
    }
}

/** The work of a queue; kind 19 runs its owner's queued work. */
class QueueTask(private val queue: ExclusiveQueue, private val kind: Int) {
    suspend fun run(): Any? {
        queue.owner.runQueued()
        return Unit
    }
}

// Kind 10: a flow run only for its effects.

/** A collector that drops every value. */
object NoOpCollector : FlowCollector<Any?> {
    @JvmStatic
    val instance: NoOpCollector get() = this

    override suspend fun emit(value: Any?) {}
}

// Kind 11: a pending flow run to its end.

/** A flow started later by whoever runs it. */
class PendingFlow(private val upstream: Flow<Any?>) : Flow<Any?> by upstream

object FlowRunner {
    @JvmStatic
    fun run(flow: PendingFlow, collector: FlowCollector<Any?>?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flow.collect(collector ?: NoOpCollector) }
}

// Kind 12: a background task.

fun interface RefreshTask {
    suspend fun execute()
}

fun RefreshTask.execute(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { execute() }

// Kind 13: a feed refreshed.

interface RefreshableFeed {
    val refresher: RefreshTask
}

fun RefreshTask.refresh(continuation: Continuation<*>): Any? = execute(continuation)

// Kind 14: the profile's link resolved.

interface ProfileLinkViewModel {
    val uiState: StateHolder<*>
    val linkService: LinkService
    val viewModelScope: CoroutineScope

    /** Opens the resolved link (kind 3 of LinkLaunchBlock). */
    suspend fun openLink(request: LinkRequest)
}

fun interface LinkService {
    suspend fun resolve(): LinkResolution?
}

fun LinkService.resolve(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { resolve() }

sealed interface LinkResolution

class LinkCredentials(@JvmField val key: String, @JvmField val secret: String)

class LinkResolved(@JvmField val target: String, @JvmField val credentials: LinkCredentials) : LinkResolution

object LinkUnavailable : LinkResolution

object LinkDismissed : LinkResolution

data class CredentialPair(val key: String, val secret: String)

data class LinkRequest(val target: String, val credentials: CredentialPair)

/** The block that opens a resolved link in the profile's scope. */
class LinkLaunchBlock(
    private val model: ProfileLinkViewModel,
    private val request: LinkRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.openLink(request)
    }
}

/** The profile's state: a status message and what is shown. */
data class ProfileUiState(val status: String?, val isLinking: Boolean) {
    companion object {
        /** copy with the status (bit 1 of mask keeps the old one). */
        @JvmStatic
        fun copy(state: ProfileUiState, status: String?, mask: Int): ProfileUiState =
            state.copy(status = if (mask and 1 != 0) state.status else status)
    }
}

/** The codes of a status. */
object StatusCodes {
    @JvmField
    val unavailable: String = "unavailable"

    @JvmField
    val active: String = "active"
}

// Kind 15: the stored config read once.

class StoredConfigSource(@JvmField val dataStore: ConfigDataStore)

class ConfigDataStore(@JvmField val data: Flow<StoredConfig?>)

/** The config as it was stored. */
class StoredConfig(private val values: Map<String, Any?>) {
    fun toMap(): Map<String, Any?> = values
}

object EmptyConfig {
    @JvmField
    val instance: Map<String, Any?> = emptyMap()
}

// Kind 19: a task run from its holder.

class SuspendTaskHolder(@JvmField val task: SuspendTask)

fun interface SuspendTask {
    suspend fun run(): Any?
}

fun SuspendTask.run(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { run() }

// Kind 23: a screen's events, each handled, keyed and collected.

interface SwitchScreen {
    val events: ReceiveChannel<Any?>

    /** Runs for each event before it goes on (TransformBlock kind 19). */
    suspend fun onEvent(event: Any?)

    fun onValue(value: Any?)
}

/** The action of a TransformedFlow; kind 19 hands each event to the switch screen. */
class TransformBlock(private val owner: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (owner as SwitchScreen).onEvent(value)
    }
}

/** The key by which equal neighbours are told apart; kind 17: the value itself. */
class KeyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}

/** [upstream] without a value whose key equals the previous one's ([areEquivalent], or ==). */
class KeyedFlow(
    private val keySelector: (Any?) -> Any?,
    private val upstream: Flow<Any?>,
    private val areEquivalent: ((Any?, Any?) -> Boolean)?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var hasPrevious = false
        var previous: Any? = null
        upstream.collect { value ->
            val key = keySelector(value)
            if (!hasPrevious || !(areEquivalent?.invoke(previous, key) ?: (previous == key))) {
                hasPrevious = true
                previous = key
                collector.emit(value)
            }
        }
    }
}

/** Collects [flow] into [collector]; kind 27 is run in a child scope. */
class CollectBlock(
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        flow.collect(collector)
        return Unit
    }
}

/** The scope of a block started inside a running coroutine: its continuation and context. */
class ScopeCoroutine(@JvmField val continuation: Continuation<*>, @JvmField val context: kotlin.coroutines.CoroutineContext)

object Undispatched {
    /** Starts [block] at once in a child scope of [scope]'s coroutine: its result, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun start(scope: ScopeCoroutine, @Suppress("UNUSED_PARAMETER") undispatched: Boolean, receiver: Any?, block: Any?): Any? =
        CoroutineBuilders.callSuspending(scope.continuation) {
            kotlinx.coroutines.coroutineScope { (block as suspend (CoroutineScope) -> Any?).invoke(this) }
        }
}

// Kind 26: the subscription status fetched, stored and renewed.

/** A screen that follows the user's subscription status. */
interface SubscriptionStatusViewModel {
    val statusService: SubscriptionStatusService
    val store: RenewalStore
    val uiState: StateHolder<*>
    val renewal: SubscriptionRenewal
    val onPlanActive: (Any?) -> Unit
}

interface SubscriptionStatusService {
    suspend fun fetch(): SubscriptionStatus?

    /** The renewal details known now, if any. */
    fun current(): Any?
}

fun SubscriptionStatusService.fetch(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { fetch() }

/** A status: its code and, for a paid one, its plan. */
data class SubscriptionStatus(val code: String, val plan: Any?, val details: Any?) {
    constructor(plan: Any?, details: Any?) : this(StatusCodes.active, plan, details)
}

/** Where the status and the time of the last renewal check are kept. */
class RenewalStore {
    @JvmField
    val status = ValueSlot(null)

    @Volatile
    private var checkedAt: Instant? = null

    fun lastCheck(): Instant? = checkedAt

    fun setLastCheck(time: Instant) {
        checkedAt = time
    }
}

class SubscriptionRenewal(@JvmField val policy: Any?, @JvmField val store: Any?)

/** When renewal is checked: [store] keeps the time of the last check, [schedule] says when the next is due. */
class RenewalPolicy(@JvmField val store: Any?, @JvmField val schedule: Any?, @JvmField val service: Any?)

/** The wait between two checks. */
class Schedule(private val interval: java.time.Duration) {
    fun after(time: Instant): Instant = time.plus(interval)
}

// Kinds 22 and 24: blocks that RefreshJob runs.

/** Kind 23: runs the layout requests in the scope; kind 24: records [value] as the store's last check. */
class RefreshBlock : suspend (CoroutineScope) -> Any? {
    private val target: Any?
    private val value: Any?
    private val kind: Int

    constructor(target: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.target = target
        this.value = null
        this.kind = kind
    }

    constructor(target: Any?, value: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.target = target
        this.value = value
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        23 -> {
            (target as LayoutRequests).runAll(scope)
            Unit
        }
        else -> {
            (target as RenewalStore).setLastCheck(value as Instant)
            Unit
        }
    }
}

// Kind 27: the library's panels with the user.

interface LibraryViewModel {
    val panels: LibraryPanels

    fun onPanels(value: Any?)
}

class LibraryPanels(@JvmField val first: Any?, private val flow: Flow<Any?>) : Flow<Any?> by flow

class UserStore(@JvmField val user: Flow<Any?>)

// Kind 28: the upcoming list as it changes.

interface UpcomingViewModel {
    val source: Any?

    fun onUpcoming(value: Any?)
}

class UpcomingSource(@JvmField val state: MutableStateFlow<Any?>)

/** [upstream]'s values that pass the filter of [kind]; kind 4: present (non-null) values. */
class FilteredFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> if (value != null) collector.emit(value) }
    }
}

// Kind 29: the consent submitted.

interface ConsentViewModel {
    val submitter: ConsentSubmitter
    val uiState: StateHolder<*>
    val onSuccess: () -> Unit
    val onError: () -> Unit
    val setLoading: (Boolean) -> Unit
    val tracker: EventPoster
}

fun interface ConsentSubmitter {
    suspend fun submit(): Result<SubmitResult>
}

fun ConsentSubmitter.submit(continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { submit() }

/** What a submit gave: how many items it counted. */
data class SubmitResult(val count: Int)

/** The state after a submit. */
data class ResultUiState(val result: SubmitResult)

data class CountEvent(val count: Int)

class EventPoster(@JvmField val events: EventQueue)

class EventQueue {
    private val posted = java.util.concurrent.ConcurrentLinkedQueue<Any>()

    fun post(event: Any) {
        posted.add(event)
    }

    fun drain(): List<Any> = generateSequence { posted.poll() }.toList()
}

// Kind 24: the movie's details refreshed through its page.

internal val MovieDetailsViewModel.detailsRepository: PageRepository get() = pageRepository

fun PageRepository.refresh(movieId: String, continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { refreshItem(movieId) }

/** The latest values of [first] and [second] together; kind 4: as a Pair. */
class PairedFlow(private val kind: Int, private val first: Flow<*>, private val second: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        kotlinx.coroutines.flow.combine(first, second) { a, b -> Pair(a, b) }.collect(collector)
    }
}
