package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The app's classes that SwitchSuspendLambda's kinds 1, 2, 11, 12 and 26 work on: the message channel, the analytics
 * tracker that also logs to Firebase, the deep-link sign-in, the update poller and the social login.
 */

// Kind 1: sending a named message with its JSON payload.

/** A message to send: its [name] and JSON [payload]. */
class MessageDraft {
    @JvmField
    var name: String? = null

    @JvmField
    var payload: kotlinx.serialization.json.JsonObject? = null
}

/** The app's message channel: what is sent waits in [messages] with the type it was sent as. */
class MessageChannel {
    @JvmField
    val messages = Channel<Pair<Any?, TypeToken>>(Channel.UNLIMITED)

    fun send(message: Any?, type: TypeToken, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { messages.send(message to type) }
}

class MessageChannelHolder(@JvmField val channel: MessageChannel = MessageChannel())

/** What the app broadcasts to its parts. */
enum class AppEvent { REFRESH_NEEDED }

/** Hands each posted event to the flow that the parts collect. */
class AppEventBus {
    @JvmField
    val events = MutableSharedFlow<AppEvent>(extraBufferCapacity = 64)

    fun post(event: AppEvent) {
        events.tryEmit(event)
    }
}

/** The app's shared services: the message channel and the event bus. */
class AppServices(
    @JvmField val channelHolder: MessageChannelHolder = MessageChannelHolder(),
    private val bus: AppEventBus = AppEventBus(),
) {
    fun eventBus(): AppEventBus = bus
}

// Kind 2: an analytics event logged to the app's logger and to Firebase.

/** An analytics event's parameter: the [value] that is logged. */
open class EventParam(@JvmField val value: Any?)

/** A text parameter. */
class TextParam(@JvmField val text: String) : EventParam(text)

object NoEntries {
    @JvmField
    val map: Map<Any?, Any?> = emptyMap()
}

object MapCapacity {
    /** A hash map's capacity that holds [size] entries without growing. */
    @JvmStatic
    fun forSize(size: Int): Int = if (size < 3) size + 1 else (size / 0.75f + 1f).toInt()
}

/** The app's analytics logger, taking an event's values under any keys (logged by their text). */
class EventValuesLog(@JvmField val logger: AnalyticsLogger) {
    fun logEvent(eventName: String, page: String?, values: Map<*, *>) =
        logger.logEvent(eventName, page, values.entries.associate { it.key.toString() to it.value })
}

/** Logs events to [logger] and, once [ready] is completed, to [firebaseAnalytics]. */
class FirebaseEventTracker(@JvmField val logger: EventValuesLog, @JvmField val firebaseAnalytics: FirebaseAnalytics) {
    @JvmField
    val ready = CompletableDeferred<Unit>()

    companion object {
        @JvmStatic
        fun awaitReady(tracker: FirebaseEventTracker, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { tracker.ready.await() }

        /** The parameters as a Bundle: each parameter's value as text. */
        @JvmStatic
        fun toBundle(tracker: FirebaseEventTracker, params: Map<String, Any?>): Bundle {
            val bundle = Bundle()
            for ((key, param) in params) {
                val value = if (param is EventParam) param.value else param
                bundle.putString(key, value?.toString())
            }
            return bundle
        }
    }
}

// Kind 11: signing in with a deep link's custom token.

/** Signs in with a custom token. */
class TokenAuthService(private val repository: AuthRepository) {
    fun authorizeToken(token: String, continuation: Continuation<*>): Any? =
        ResultCalls.call(continuation) { repository.signInWithCustomToken(token) }

    val isSignedIn: Boolean
        get() = repository.getSession().user != null
}

/** Keeps a deep link ready to open ([link]) until whoever opens it [take]s it. */
class DeepLinkDispatcher {
    private val pending = MutableStateFlow<DeepLink?>(null)

    val link: StateFlow<DeepLink?> = pending

    fun dispatch(link: DeepLink) {
        pending.value = link
    }

    fun take(): DeepLink? = pending.getAndUpdate { null }
}

/** The auth screen's state while a deep link's token signs in. */
data class AuthUiState(
    val isLoading: Boolean = false,
    val isSigningIn: Boolean = false,
    val hasError: Boolean = false,
    val message: String? = null,
) {
    companion object {
        /** copy with the defaults that the set bits of mask select (bit n: keep the n-th value). */
        @JvmStatic
        fun copy(state: AuthUiState, isLoading: Boolean, isSigningIn: Boolean, hasError: Boolean, message: String?, mask: Int): AuthUiState =
            AuthUiState(
                if (mask and 1 != 0) state.isLoading else isLoading,
                if (mask and 2 != 0) state.isSigningIn else isSigningIn,
                if (mask and 4 != 0) state.hasError else hasError,
                if (mask and 8 != 0) state.message else message,
            )
    }
}

object AuthLinkLog {
    /** Logs message under tag (mask: the default-argument bits of the call). */
    @JvmStatic
    fun logDefault(logger: Logger, tag: String, message: String, @Suppress("UNUSED_PARAMETER") mask: Int) = logger.debug(tag, message)
}

/** Signs in with a deep link's token, then hands the link on without its auth part. */
class DeepLinkAuthViewModel(
    @JvmField val authService: TokenAuthService,
    @JvmField val dispatcher: DeepLinkDispatcher,
    @JvmField val logger: Logger,
) : androidx.lifecycle.ViewModel() {
    @JvmField
    val logTag = "DeepLinkAuthViewModel"

    @JvmField
    val uiState = StateHolder(AuthUiState())

    /**
     * A link with a sign-in token (customAuthToken) signs in with it first, unless a user is signed
     * in and the link does not force it (forceAuth); the link then goes on to [dispatcher] without
     * its token (SwitchSuspendLambda kind 11, which hands it on after a failed sign-in too).
     */
    @Suppress("UNCHECKED_CAST")
    fun open(link: DeepLink) {
        val auth = link.auth
        if (auth == null || (!auth.forceAuth && authService.isSignedIn)) {
            dispatcher.dispatch(link.copy(auth = null))
            return
        }
        uiState.state.value = uiState.state.value.copy(isLoading = true, isSigningIn = true)
        viewModelScope.launch(block = EntryPoint(this, auth, link, null, 11) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

// Kind 12: polling for updates.

/** Tells whether an update is there. */
fun interface UpdateChecker {
    suspend fun hasUpdate(): Boolean
}

/** Checks for updates every [intervalMillis] with [checker]. */
class UpdatePoller(@JvmField val checker: UpdateChecker, @JvmField val intervalMillis: Long)

/** Kind 11: the checker's answer. */
class CheckTask(
    private val checker: UpdateChecker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = checker.hasUpdate()
}

object IoDispatcherHolder {
    @JvmField
    val dispatcher = Dispatchers.IO
}

// Kind 26: a social (Facebook) login.

/** What a login hands in: the login's [data] (its LoginMeta). */
class SocialPayload(@JvmField val token: String, @JvmField val data: Any?)

/** What the login tells of the user. */
class LoginMeta(@JvmField val email: String?, @JvmField val name: String?)

class AuthToken(@JvmField val value: String)

enum class AuthProvider { FACEBOOK, GOOGLE, EMAIL }

/** A login that succeeded: the token, the provider and what it told of the user. */
class SocialAuthEvent(@JvmField val token: AuthToken, @JvmField val provider: AuthProvider, @JvmField val meta: LoginMeta) : AuthEvent

fun AuthEvent(token: AuthToken, provider: AuthProvider, meta: LoginMeta): AuthEvent = SocialAuthEvent(token, provider, meta)

/** A failed login, with the [reason] to show if there is one. */
class LoginException(@JvmField val reason: String?) : Exception(reason)

/** What the login screen tells the user. */
interface LoginMessage

class LoginErrorText(@JvmField val text: String) : LoginMessage

object LoginMessages {
    @JvmField
    val generic: LoginMessage = LoginErrorText(ErrorMessages.facebookLoginFailed)
}

/** Logs in with a payload: the token, or a failure. */
fun interface SocialLoginRepository {
    suspend fun login(payload: SocialPayload): Result<AuthToken>
}

fun SocialLoginRepository.login(payload: SocialPayload, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { login(payload) }

/** Where a successful login is told. */
class SocialAuthService {
    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

data class SocialLoginState(val message: LoginMessage? = null, val isLoading: Boolean = false) {
    companion object {
        /** The login finished: loading stops; bit 0 of mask keeps the message. */
        @JvmStatic
        fun copy(state: SocialLoginState, message: LoginMessage?, mask: Int): SocialLoginState =
            SocialLoginState(if (mask and 1 != 0) state.message else message, false)
    }
}

class SocialLoginViewModel(
    @JvmField val repository: SocialLoginRepository,
    @JvmField val authService: SocialAuthService,
) : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState = StateHolder(SocialLoginState())
}
