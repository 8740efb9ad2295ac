package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.NetworkRequest
import android.net.Uri
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

// The app's parts that SuspendDispatchLambda2's kinds run with, each written from what that kind
// reads and calls (nothing else in the program names them).

// Kind 0: a periodic tick.

/** How often a periodic tick fires; a non-positive interval fires none. */
class TickerSpec(@JvmField val intervalMillis: Long)

/** What a tick tells its handler. */
enum class TickEvent { PERIODIC }

/** Takes the ticks. */
fun interface TickHandler {
    fun dispatch(event: TickEvent)
}

/** Where the ticks go: its [handler]. */
class TickTarget(private val handler: TickHandler) {
    fun handler(): TickHandler = handler
}

// Kind 1: the full-access paywall's web purchase (FullAccessSubsViewModel launches it for a web
// offer's sku): unless the backend already counts the subscription, the sku's checkout link is
// resolved and opened through the store app's external link flow.

/** The paywall whose web purchase kind 1 runs. */
typealias LinkSession = FullAccessSubsViewModel

/** The paywall's state. */
typealias LinkUiState = PaywallState

/** copy() as kind 1 calls it (a set bit of [mask] keeps that field). */
fun PaywallState.Companion.copy(
    state: PaywallState,
    isPurchased: Boolean,
    isLoading: Boolean,
    pendingAction: PurchaseStep?,
    isError: Boolean,
    offers: List<PaywallOffer>?,
    offer: PaywallOffer?,
    mask: Int,
): PaywallState = PaywallState.copyWith(state, isPurchased, isLoading, pendingAction, isError, offers, offer, mask)

/** Whether the backend already counts the user's subscription (the Result box on resume). */
fun FullAccessSubsViewModel.Companion.checkHandled(session: FullAccessSubsViewModel, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { session.repository.getStatus() }

val FullAccessSubsViewModel.uiState: StateHolder<PaywallState>
    get() = stateContainer

/** A user who already holds the subscription is done, as after a purchase. */
val FullAccessSubsViewModel.onHandled: () -> Unit
    get() = onPurchase

/** The web purchase could not start: the paywall shows its error. */
val FullAccessSubsViewModel.onFailure: () -> Unit
    get() = { stateContainer.reduce { it.copy(isError = true) } }

val FullAccessSubsViewModel.gateway: LinkGateway
    get() = LinkGateway()

/** The store app's external link flow opens the checkout. */
val FullAccessSubsViewModel.bridge: BillingManager
    get() = checkNotNull(billingManager) { "No billing" }

/** Set once the checkout went to the browser (the paywall's running web purchase). */
var FullAccessSubsViewModel.browserOpened: Boolean
    get() = isRunning
    set(value) {
        isRunning = value
    }

val FullAccessSubsViewModel.eventLog: EventLog
    get() = EventLog(analyticsHolder)

val FullAccessSubsViewModel.logTag: String
    get() = tagName

/** Resolves a web offer's checkout link: the backend names no checkout address, so only a sku that is a web address itself resolves. */
class LinkGateway {
    fun resolveLink(link: String, secure: Boolean): Result<Uri> = runCatching {
        val uri = Uri.parse(link)
        val scheme = uri.scheme
        require(scheme == "https" || (!secure && scheme == "http")) { "No web checkout for $link" }
        uri
    }

    fun resolveLink(link: String, secure: Boolean, continuation: Continuation<*>): Any? =
        ResultCalls.call(continuation) { resolveLink(link, secure) }
}

/** launchUri for a caller that passes its continuation (the Result box on resume). */
fun BillingManager.openUri(uri: Uri, continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { launchUri(uri) }

/** Where a page logs its failures: the logger of [holder], if any. */
class EventLog(private val holder: LoggerHolder?) {
    fun logError(tag: String, message: String, error: Throwable?) {
        holder?.logger?.log(tag, if (error == null) message else "$message: $error")
    }

    companion object {
        /** logError with its defaults: bit 8 of [mask] leaves out the error. */
        @JvmStatic
        fun logError(log: EventLog, tag: String, message: String, @Suppress("UNUSED_PARAMETER") mask: Int) = log.logError(tag, message, null)
    }
}

// Kind 3: Google sign-in.

/** A sign-in request and the provider's data it carries. */
interface SignInRequest {
    val payload: Any?
}

/** What a provider gave for its sign-in: the credential. */
class ProviderPayload(@JvmField val credential: NavigationRecord)

/** A Google sign-in with the account's id [token]. */
class GoogleSignInRequest(@JvmField val token: String) : SignInRequest {
    override val payload: Any? = ProviderPayload(GoogleCredential(token))
}

/** A refused sign-in; [reason] is shown when there is one. */
class SignInError(@JvmField val reason: String?) : Exception(reason)

/** The signed-in account. */
class SignInResult(@JvmField val session: AuthRepository.Session)

/** A status message with its own text. */
class TextStatusMessage(text: String) : StatusMessage(text)

object StatusMessages {
    @JvmField
    val GENERIC_ERROR = StatusMessage("Something went wrong")
}

/** The sign-in screen's state: the message it shows and whether it is busy. */
data class SignInUiState(val message: StatusMessage?, val loading: Boolean) {
    companion object {
        /** copy() as kind 3 calls it: bit 1 keeps the message, bit 2 the busy flag (cleared otherwise). */
        @JvmStatic
        fun copy(state: SignInUiState, message: StatusMessage?, mask: Int): SignInUiState =
            SignInUiState(if (mask and 1 != 0) state.message else message, if (mask and 2 != 0) state.loading else false)
    }
}

/** A sign-in finished with [provider]: what the screen tells the app. */
data class SignInCompleted(val result: SignInResult, val provider: AuthProvider, val payload: ProviderPayload)

/** The sign-in screen's one-off events. */
class SignInEvents {
    @JvmField
    val stream = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
}

/** Signs in with the provider's credential. */
class SignInRepository(private val accounts: AccountRepository) {
    suspend fun signInWith(request: SignInRequest): Result<SignInResult> =
        accounts.signInWith((request.payload as ProviderPayload).credential).map { SignInResult(accounts.getSession()) }

    fun signIn(request: SignInRequest, continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { signInWith(request) }
}

/** The sign-in screen. */
class SignInModel(@JvmField val repository: SignInRepository) {
    @JvmField
    val uiState = StateHolder(SignInUiState(null, true))

    @JvmField
    val events = SignInEvents()
}

// Kind 7: the timed sender of the app's logs.

/** Sends the gathered log entries every [sendIntervalMillis] through [uploader], one send at a time. */
class LogSender(
    @JvmField val logger: AppLogger,
    @JvmField val uploader: LogUploader,
    @JvmField val sendIntervalMillis: Long,
) {
    @JvmField
    val sendMutex = MutexHandle()

    private val pending = ArrayList<Any?>()

    fun add(entry: Any?) {
        synchronized(pending) { pending.add(entry) }
    }

    /** Uploads what was gathered (sendLogs); entries whose upload failed are kept for the next send. */
    suspend fun sendPending() {
        val entries = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        if (entries.isEmpty()) return
        val outcome = withContext(Dispatchers.IO) { SuspendTaskLambda(uploader, entries, null, 0).invokeSuspend(Unit) }
        if (outcome is OperationFailure) synchronized(pending) { pending.addAll(0, entries) }
    }

    fun sendLogs(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { sendPending() }
}

// Kind 9: a movie's autoplay.

/** One value of the playback that the screen follows. */
class PlaybackSlot(initial: Any?) {
    @JvmField
    val state = MutableStateFlow(initial)
}

/** The movie screen's playback: what plays now and whether autoplay is on. */
class MoviePlayback {
    @JvmField
    val activeItem = PlaybackSlot(null)

    @JvmField
    val autoplay = PlaybackSlot(true)

    /** What [start] asked to play last. */
    @JvmField
    var started: PlaybackStart? = null
}

/** What a playback start asks for. */
data class PlaybackStart(
    val options: Any?,
    val title: String,
    val account: Any?,
    val userId: String?,
    val autoplay: Boolean,
    val content: ContentReference,
)

/** The played content: its type, source, movie and the content setting it plays with. */
data class ContentReference(val type: String, val sourceId: String, val movieId: String, val setting: Any?)

/** The source a movie plays from. */
class SourceRef(@JvmField val id: String)

/** Starts [request]'s content: it becomes the active item. */
fun MoviePlayback.start(request: PlaybackStart) {
    started = request
    activeItem.state.value = request.content
}

/** PlaybackController.start as kind 9 calls it (its last two: an unused start position and the defaults' mask). */
fun PlaybackController.Companion.start(
    controller: MoviePlayback,
    options: Any?,
    title: String,
    account: Any?,
    userId: String?,
    autoplay: Boolean,
    content: ContentReference,
    @Suppress("UNUSED_PARAMETER") position: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) = controller.start(PlaybackStart(options, title, account, userId, autoplay, content))

/** The movie screen's state: its playback and the options it plays with. */
data class MovieUiState(
    val error: Any?,
    val loading: Boolean,
    val refreshing: Boolean,
    val movie: Any?,
    val episodes: Any?,
    val selected: Any?,
    val playbackOptions: Any?,
    val playback: MoviePlayback?,
) {
    companion object {
        /** copy() as kind 9 calls it: a set bit of [mask] keeps that field. */
        @JvmStatic
        fun copy(
            state: MovieUiState, error: Any?, loading: Boolean, refreshing: Boolean, movie: Any?, episodes: Any?,
            selected: Any?, playback: MoviePlayback?, mask: Int,
        ): MovieUiState = MovieUiState(
            if (mask and 1 != 0) state.error else error,
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.refreshing else refreshing,
            if (mask and 8 != 0) state.movie else movie,
            if (mask and 16 != 0) state.episodes else episodes,
            if (mask and 32 != 0) state.selected else selected,
            state.playbackOptions,
            if (mask and 128 != 0) state.playback else playback,
        )
    }
}

/** The signed-in user as the movie screen passes it to the playback. */
class MovieUserRepository(private val accounts: AccountRepository) {
    fun currentAccount(): Any? = accounts.getSession().user

    fun userId(): String? = accounts.getSession().user?.uid
}

/** The app's content settings; [values] the current one. */
class ContentConfig(@JvmField val settings: ContentSettings)

class ContentSettings(@JvmField val values: ContentSettingValues)

class ContentSettingValues(private val value: Any?) {
    fun current(): Any? = value
}

/** The movie screen, whose movie starts by itself a second after it opens. */
class MovieModel(
    @JvmField val userRepository: MovieUserRepository,
    @JvmField val contentConfig: ContentConfig,
) {
    @JvmField
    val playback = MoviePlayback()

    @JvmField
    val uiState = StateHolder(MovieUiState(null, true, false, null, null, null, null, null))

    fun getState(): Any? = uiState.value
}

// Kind 11: restore the store app's purchases (each verified by the backend), then reload the profile.

enum class SyncStatus { EMPTY, SUCCESS, ERROR }

/** One restored purchase and its verification error, if it failed. */
typealias SyncItemResult = SubscriptionRecord

/** The sync screen's state. */
data class SyncUiState(
    val loading: Boolean,
    val error: Boolean,
    val profile: UserProfile?,
    val message: Any?,
    val items: Any?,
    val status: SyncStatus?,
    val confirming: Boolean,
    val closing: Boolean,
    val pending: Any?,
) {
    companion object {
        /** copy() as kind 11 calls it: a set bit of [mask] keeps that field. */
        @JvmStatic
        fun copy(
            state: SyncUiState, loading: Boolean, error: Boolean, profile: UserProfile?, message: Any?, items: Any?,
            status: SyncStatus?, confirming: Boolean, closing: Boolean, pending: Any?, mask: Int,
        ): SyncUiState = SyncUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.profile else profile,
            if (mask and 8 != 0) state.message else message,
            if (mask and 16 != 0) state.items else items,
            if (mask and 32 != 0) state.status else status,
            if (mask and 64 != 0) state.confirming else confirming,
            if (mask and 128 != 0) state.closing else closing,
            if (mask and 256 != 0) state.pending else pending,
        )
    }
}

/** Restores the user's subscriptions from the store app, each verified by the backend (the Result box on resume). */
fun RepositoryHolder.syncAll(continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { fetchList() }

/** The user's profile from the backend (the Result box on resume). */
fun usecase.JoinUseCase.loadProfile(continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { getProfile() }

/** The restore screen: its purchases and the profile whose balance they change. */
class SyncModel(@JvmField val syncRepository: RepositoryHolder, @JvmField val profileRepository: usecase.JoinUseCase) {
    @JvmField
    val uiState = StateHolder(SyncUiState(true, false, null, null, null, null, false, false, null))
}

// Kind 13: the network constraint's request.

typealias NetworkConstraint = WorkConstraints

/** The platform request the constraint needs, if any. */
fun WorkConstraints.networkRequest(): NetworkRequest? = networkRequest.request as NetworkRequest?

// Kind 14: the picked picture as the avatar.

/** Decodes pictures from their addresses. */
class BitmapLoader(private val context: Context) {
    fun load(uri: Uri): Bitmap {
        val stream = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        return stream.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not a picture: $uri")
    }
}

/** Sends a picked picture as the profile's avatar. */
class AvatarUploader(@JvmField val decoder: BitmapLoader, @JvmField val api: ProfileApi) {
    companion object {
        /** Only a picture the app can read (content or file address) is sent. */
        @JvmStatic
        fun prepare(uploader: AvatarUploader, uri: Uri) {
            val scheme = uri.scheme
            if (scheme != "content" && scheme != "file") throw IOException("Cannot read $uri")
        }
    }
}

/** A profile update with the avatar as a data address. */
class ProfileUpdateRequest(
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val avatar: String? = null,
    @JvmField val avatarId: String? = null,
    @JvmField val birthday: String? = null,
) {
    /** The constructor with defaults: a set bit of [mask] takes the default of that field. */
    constructor(name: String?, email: String?, avatar: String?, avatarId: String?, birthday: String?, mask: Int) : this(
        if (mask and 1 != 0) null else name,
        if (mask and 2 != 0) null else email,
        if (mask and 4 != 0) null else avatar,
        if (mask and 8 != 0) null else avatarId,
        if (mask and 16 != 0) null else birthday,
    )
}

/**
 * The profile update with [request], for a caller that passes its continuation. The profile
 * service takes no avatar picture (the backend has no upload endpoint), so an avatar fails.
 */
fun ProfileApi.updateProfile(request: ProfileUpdateRequest, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) {
        if (request.avatar != null) throw IOException("No avatar upload endpoint")
        updateProfile(ProfileUpdate(name = request.name))
    }

// Kind 15: a movie's rating.

/** A library item's movie as the rating reads it. */
class RatedItem(@JvmField val entry: RatedEntry)

class RatedEntry(@JvmField val media: RatedMedia)

class RatedMedia(@JvmField val id: String)

/** The user's ratings of movies, kept on the device (the backend takes none). */
class RatingRepository {
    private val ratings = LinkedHashMap<String, Double>()

    fun rating(id: String): Double? = synchronized(ratings) { ratings[id] }

    fun saveRating(id: String, rating: Double, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>): Any? {
        synchronized(ratings) { ratings[id] = rating }
        return Unit
    }
}

/** The rating screen. */
class RatingModel(@JvmField val userRepository: RatingRepository)

// Kind 16: a request run on the IO context.

/** What a request asks: the work to run. */
class RequestSpec(@JvmField val call: suspend () -> Any?)

/** Where requests run: [ioContext]'s value is their context. */
class RequestEnvironment(@JvmField val ioContext: Lazy<CoroutineContext>)

class RequestRunner(@JvmField val environment: RequestEnvironment)

/** One request's run (kind 1: [spec]'s call). */
class RunRequestTask(
    private val runner: RequestRunner,
    private val spec: RequestSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = spec.call()
}

// Kind 17.

/** The argument a scoped callback is called with. */
typealias CallbackArgument = Any

// Kind 18: a lifecycle's states into an observer.

/** Tells [observer] each state of [host]'s lifecycle until the scope ends. */
class LifecycleObserveTask(
    private val host: LifecycleHost,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val observer: StateObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.lifecycle.currentStateFlow.collect(observer)
    }
}

// Kinds 19 and 20: a block run with a scope handed over a bridge.

typealias InnerScope = CoroutineScope
typealias OuterScope = CoroutineScope
typealias BridgeBlock = Function2<Any?, Any?, Any?>

/** Carries the outer scope to a block and the inner value back. */
class ScopeBridge(@JvmField var outer: OuterScope?, @JvmField var inner: Any?)

/** The inner scope as the block sees it, with the bridge beside it. */
class BridgedScope(@Suppress("UNUSED_PARAMETER") kind: Int, scope: InnerScope, @JvmField val bridge: ScopeBridge) : CoroutineScope by scope

// Kind 21: a state's values handed to a handler.

/** Takes each value in the scope it was collected in. */
fun interface ItemHandler {
    suspend fun handle(scope: CoroutineScope, item: Any?)
}

/** Kind 15: hands each value to [handler] with [scope]. */
fun ForwardingCollector(@Suppress("UNUSED_PARAMETER") kind: Int, handler: ItemHandler, scope: CoroutineScope): FlowCollector<Any?> =
    FlowCollector { value -> handler.handle(scope, value) }

/** Kind 6: reads a state flow's current value. */
fun StateReader(flow: AtomicStateFlow, @Suppress("UNUSED_PARAMETER") kind: Int): () -> Any? = { flow.value }

// Kind 22: a holder's values, transformed.

/** A value that is observed while it changes. */
class ObservedHolder(initial: Any?) {
    @JvmField
    val state = androidx.compose.runtime.mutableStateOf(initial)
}

/** Kind 7: reads the holder's value. */
class HolderReader(@JvmField val holder: ObservedHolder, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = holder.state.value
}

/** Kind 3: puts each value, transformed, back into the holder when it differs. */
class TransformCollector(
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val holder: ObservedHolder,
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val transformed = transform.invoke(value)
        if (transformed != holder.state.value) holder.state.value = transformed
    }
}

// Kind 26: a list's shown keys, those of a set.

typealias ListSource = ListState

/** Kind 3: the list's shown keys. */
class ListReader(@JvmField val source: ListSource, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = source.visibleKeys.value
}

/** Passes each value on only when it differs from the last. */
fun FlowOps.wrap(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

/** Kind 1: of each list of keys, those that [keys] holds (all when there is no [keys]). */
fun FilteredFlow(flow: Flow<Any?>, keys: List<*>?, @Suppress("UNUSED_PARAMETER") kind: Int): Flow<Any?> =
    if (keys == null) flow else ListFilterFlow(flow, keys, 0)

// Kind 29: an operation with its start and finish actions.

/** [onStart] and [onFinish] are suspend actions (called with the caller's continuation). */
class Operation(@JvmField val onStart: Function1<Any?, Any?>?, @JvmField val onFinish: Function1<Any?, Any?>?)

/** Runs an operation's work. */
fun interface OperationRunner {
    fun run(operation: Operation, continuation: Continuation<*>): Any?
}
