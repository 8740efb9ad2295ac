package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope

// The receivers of SuspendAction's kinds whose classes are in no other source file: each
// kind reaches its receiver through the members it calls (README: "the kind calls it through an
// interface").

/** Kind 1: a session screen's view model; saving clears the session. */
interface SessionViewModel {
    val sessionRepository: SessionRepository
    val stateContainer: StateHolder<*>
}

/** Stores the current session (null clears it): Unit, or COROUTINE_SUSPENDED. */
interface SessionRepository {
    fun save(session: Any?, continuation: Continuation<*>): Any?
}

/** What a session screen was asked to do. */
interface SessionAction

/** A session screen's state: six flags and a message; copy keeps each field whose bit (0-5) is set in mask. */
class SessionUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val isSaved: Boolean,
    @JvmField val message: Any?,
    @JvmField val isClosed: Boolean,
) {
    companion object {
        @JvmStatic
        fun copy(state: SessionUiState, isLoading: Boolean, isError: Boolean, isSaving: Boolean, isSaved: Boolean, message: Any?, isClosed: Boolean, mask: Int) =
            SessionUiState(
                if (mask and 0x1 != 0) state.isLoading else isLoading,
                if (mask and 0x2 != 0) state.isError else isError,
                if (mask and 0x4 != 0) state.isSaving else isSaving,
                if (mask and 0x8 != 0) state.isSaved else isSaved,
                if (mask and 0x10 != 0) state.message else message,
                if (mask and 0x20 != 0) state.isClosed else isClosed,
            )
    }
}

/** Kind 4: a code-entry screen's view model; a verified code sends the success event or calls [onVerified]. */
interface CodeEntryViewModel {
    val verifier: CodeVerifier
    val options: CodeEntryOptions
    val eventContainer: StateHolder<*>
    val onVerified: Function0<Unit>

    /** Shows that the code was not accepted. */
    fun showError()

    companion object {
        @JvmStatic
        fun showError(viewModel: CodeEntryViewModel) = viewModel.showError()
    }
}

class CodeEntryOptions(@JvmField val emitSuccessEvent: Boolean)

/** Checks an entered code: a [VerificationResult], an [OperationFailure], or COROUTINE_SUSPENDED. */
interface CodeVerifier {
    fun verify(code: String, continuation: Continuation<*>): Any?
}

sealed interface VerificationResult

object VerificationSucceeded : VerificationResult

object VerificationRejected : VerificationResult

/** The event a code-entry screen gets when the code was verified. */
class SuccessEvent private constructor() {
    companion object {
        @JvmField val instance = SuccessEvent()
    }
}

/** Kinds 16 and 17: an item's detail screen (its detail, related items, media and actions). */
abstract class ItemDetailViewModel : ViewModel() {
    abstract val repository: ItemDetailRepository
    abstract val stateContainer: StateHolder<*>
    abstract val optInSink: OptInSink
    abstract val itemActions: ItemActions

    fun getState(): Any? = stateContainer.value

    /** Starts playing the detail's media for its item. */
    abstract suspend fun startMedia(media: Any, item: Any?)
}

/** Loads an item's detail and related items: the value, an [OperationFailure], or COROUTINE_SUSPENDED. */
interface ItemDetailRepository {
    fun loadDetail(itemId: String, continuation: Continuation<*>): Any?
    fun loadRelated(itemId: String, continuation: Continuation<*>): Any?
}

/** Takes the user's opt-in choice. */
interface OptInSink {
    fun setEnabled(enabled: Boolean)
}

/** Runs an action on an item. */
interface ItemActions {
    fun perform(item: ItemRef, continuation: Continuation<*>): Any?
}

/** An item an action is for. */
interface ItemRef

/** An item's detail: its item and the media to play (null when none). */
class ItemDetail(@JvmField val item: Any?, @JvmField val media: Any?)

/** How a detail screen is shown: its mode (2: no playback) and level (0: no playback). */
class DisplayInfo(@JvmField val mode: Int, @JvmField val level: Int)

/**
 * A detail screen's state. copy keeps each field whose bit is set in mask (bit 0 [itemId] and bit 8
 * [isClosed] have no argument; a clear bit 8 closes the screen).
 */
class ItemDetailState(
    @JvmField val itemId: String,
    @JvmField val message: Any?,
    @JvmField val isError: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val optIn: Boolean?,
    @JvmField val detail: ItemDetail?,
    @JvmField val relatedItems: List<*>?,
    @JvmField val dialog: Any?,
    @JvmField val isClosed: Boolean,
) {
    companion object {
        @JvmStatic
        fun copy(
            state: ItemDetailState, message: Any?, isError: Boolean, isLoading: Boolean, optIn: Boolean?,
            detail: ItemDetail?, relatedItems: List<*>?, dialog: Any?, mask: Int,
        ) = ItemDetailState(
            state.itemId,
            if (mask and 0x2 != 0) state.message else message,
            if (mask and 0x4 != 0) state.isError else isError,
            if (mask and 0x8 != 0) state.isLoading else isLoading,
            if (mask and 0x10 != 0) state.optIn else optIn,
            if (mask and 0x20 != 0) state.detail else detail,
            if (mask and 0x40 != 0) state.relatedItems else relatedItems,
            if (mask and 0x80 != 0) state.dialog else dialog,
            if (mask and 0x100 != 0) state.isClosed else true,
        )
    }
}

/** Kind 9 of the detail screen's tasks: plays the detail's media for its item. */
class StartMediaTask(
    @JvmField val viewModel: ItemDetailViewModel,
    @JvmField val media: Any,
    @JvmField val item: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendBody() {
    override suspend fun run(scope: Any?): Any? {
        viewModel.startMedia(media, item)
        return Unit
    }
}

/** Kind 15: loads a list from its source. */
interface ListLoader {
    val source: Any?
}

/** Loads all items: a list, or COROUTINE_SUSPENDED. */
interface ItemRepository {
    fun loadAll(continuation: Continuation<*>): Any?
}

/** Kind 24: keeps a timestamp; writes run on [dispatcher]. */
interface TimestampStore {
    val dispatcher: CoroutineContext
    fun write(time: Instant)
}

/** Kind 27: keeps records; writes run on [dispatcher]. */
interface RecordStore {
    val dispatcher: CoroutineContext
    fun write(record: StoredRecord)
}

/** A record a [RecordStore] keeps. */
interface StoredRecord

/** A store's write on its dispatcher: kind 4 a timestamp into a [TimestampStore], kind 5 a record into a [RecordStore]. */
class StorageTask(@JvmField val store: Any, @JvmField val value: Any, completion: Continuation<Any?>?, @JvmField val kind: Int) : SuspendBody() {
    override suspend fun run(scope: Any?): Any? {
        when (kind) {
            4 -> (store as TimestampStore).write(value as Instant)
            5 -> (store as RecordStore).write(value as StoredRecord)
            else -> throw IllegalArgumentException("No storage task of kind $kind")
        }
        return Unit
    }
}

/** Kind 29: counts seconds of use and reports them each minute to [listener]. */
class UsageTimer(@JvmField var listener: UsageListener?) {
    @JvmField val elapsedSeconds = AtomicInteger(0)
}

fun interface UsageListener {
    fun reportSeconds(seconds: Int)
}

/** Kind 19: watches whether the device has a validated network. */
class ConnectivityObserver(@JvmField val context: Context)

/** Sends whether the network is validated into the watching producer, on each change. */
class NetworkStateCallback(@JvmField val channel: ProducerScope<Any?>) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        channel.trySend(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    override fun onLost(network: Network) {
        channel.trySend(false)
    }
}

/** Unregisters a network callback when the watching producer closes: DispatchLambda3's kind 5. */
typealias UnregisterCallback = DispatchLambda3
