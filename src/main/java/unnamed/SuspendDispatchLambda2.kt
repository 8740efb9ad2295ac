/*
 * Runs many unrelated suspend bodies (timers, sign-in, preference reads and writes, file and
 * network watchers, purchase, sync and lifecycle flows) through one resumable state machine. An
 * instance holds up to three captured values in receiver, first and second, plus a resume label;
 * caseIndex, fixed at construction, picks the body in both create and invokeSuspend. invoke asks
 * create for a fresh instance, which for some cases stores the call's first argument in receiver,
 * and then starts that instance with Unit. Each body sets label before a suspending call and
 * returns the suspension marker if the callee suspends. On resumption it re-enters at the branch
 * for that label and reloads whatever it parked in the three slots.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.InputEvent
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 * The trailing int of the static copy calls marks which arguments keep their current value.
 */
class SuspendDispatchLambda2 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 on first entry and is set by a body just before
     * each suspending call. A label a body does not expect makes it log "call to 'resume' before
     * 'invoke'" and return null.
     */
    @JvmField
    var label: Int = 0
    /**
     * Selects the body to run. Values 0 to 28 have their own branches in create and invokeSuspend;
     * create maps any other value to 29, and invokeOther's final branch handles that.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Holds the per-call argument that create stores for some cases, or the default value in case
     * 4. Bodies also reuse it as a spill slot across suspension and clear it to null once the
     * stored value is no longer needed.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * Captured value that bodies may overwrite while suspended, for example with the channel
     * cursor in case 2, the sync status in case 11 or the sender in case 7.
     */
    @JvmField
    var first: Any? = null
    /**
     * Captured value that is never reassigned after construction, so every resumption and every
     * create copy sees the same object.
     */
    @JvmField
    val second: Any?

    constructor(host: LifecycleHost, observer: StateObserver, completion: ContinuationHandle?) : super(2, completion) {
        // Constructor for case 18 only. receiver stays null here until create stores the call's
        // argument, which the body then reads as the scope.
        caseIndex = 18
        first = host
        second = observer
    }

    constructor(store: PreferenceStore, key: PreferenceKey, defaultValue: Any?, completion: ContinuationHandle?) : super(2, completion) {
        // Case 4 keeps the default value in receiver; the body returns it whenever the preference
        // store yields no value for the key.
        caseIndex = 4
        first = store
        second = key
        receiver = defaultValue
    }

    constructor(captured: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        // first and receiver stay null with this constructor, so bodies built this way read their
        // input only from second or from a receiver that create sets.
        this.caseIndex = caseIndex
        second = captured
    }

    constructor(firstCaptured: Any?, secondCaptured: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        first = firstCaptured
        second = secondCaptured
    }

    constructor(
        receiverCaptured: Any?,
        firstCaptured: Any?,
        secondCaptured: Any?,
        completion: ContinuationHandle?,
        caseIndex: Int
    ) : super(2, completion) {
        // Fills all three slots. create uses this constructor to carry receiver over unchanged for
        // cases whose body ignores the call argument.
        this.caseIndex = caseIndex
        receiver = receiverCaptured
        first = firstCaptured
        second = secondCaptured
    }

    /**
     * Builds a new instance for each call, so concurrent or repeated runs never share label or
     * spill slots. Cases 0, 6, 10, 13, 14, 16 to 21, 23 and 28 store value in receiver. The other
     * cases drop value and copy this instance's receiver or leave it null. Cases 2, 7, 11 and 25
     * copy only second.
     */
    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        val captured = second
        return when (caseIndex) {
            0 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 0)
                instance.receiver = value
                instance
            }
            1 -> SuspendDispatchLambda2(first, captured, completion, 1)
            2 -> SuspendDispatchLambda2(captured, completion, 2)
            3 -> SuspendDispatchLambda2(first, captured, completion, 3)
            // Rebuilds through the dedicated case 4 constructor, so the default value travels in
            // receiver rather than the call argument.
            4 -> SuspendDispatchLambda2(first as PreferenceStore, captured as PreferenceKey, receiver, completion)
            5 -> SuspendDispatchLambda2(receiver, first, captured, completion, 5)
            6 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 6)
                instance.receiver = value
                instance
            }
            7 -> SuspendDispatchLambda2(captured, completion, 7)
            8 -> SuspendDispatchLambda2(receiver, first, captured, completion, 8)
            9 -> SuspendDispatchLambda2(receiver, first, captured, completion, 9)
            10 -> {
                val instance = SuspendDispatchLambda2(captured, completion, 10)
                instance.receiver = value
                instance
            }
            11 -> SuspendDispatchLambda2(captured, completion, 11)
            12 -> SuspendDispatchLambda2(receiver, first, captured, completion, 12)
            13 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 13)
                instance.receiver = value
                instance
            }
            14 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 14)
                instance.receiver = value
                instance
            }
            15 -> SuspendDispatchLambda2(receiver, first, captured, completion, 15)
            16 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 16)
                instance.receiver = value
                instance
            }
            17 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 17)
                instance.receiver = value
                instance
            }
            18 -> {
                // Case 18 uses its own constructor, which fixes caseIndex at 18, and then
                // overrides receiver with the scope passed to this call.
                val instance = SuspendDispatchLambda2(first as LifecycleHost, captured as StateObserver, completion)
                instance.receiver = value
                instance
            }
            19 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 19)
                instance.receiver = value
                instance
            }
            20 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 20)
                instance.receiver = value
                instance
            }
            21 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 21)
                instance.receiver = value
                instance
            }
            22 -> SuspendDispatchLambda2(receiver, first, captured, completion, 22)
            23 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 23)
                instance.receiver = value
                instance
            }
            24 -> SuspendDispatchLambda2(receiver, first, captured, completion, 24)
            25 -> SuspendDispatchLambda2(captured, completion, 25)
            26 -> SuspendDispatchLambda2(receiver, first, captured, completion, 26)
            27 -> SuspendDispatchLambda2(receiver, first, captured, completion, 27)
            28 -> {
                val instance = SuspendDispatchLambda2(first, captured, completion, 28)
                instance.receiver = value
                instance
            }
            else -> SuspendDispatchLambda2(first, captured, completion, 29)
        }
    }

    /**
     * p2 is the continuation. Starting with Unit as the result lets every label 0 branch pass
     * throwOnFailure without resuming from a failure.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ContinuationHandle?) as SuspendDispatchLambda2).invokeSuspend(Unit)
    }

    /**
     * Routes cases 20 to 28 to dedicated helpers. Every other index, including 29, goes through
     * invokeOther.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            20 -> bindAndInvoke(result)
            21 -> collectFlowInScope(result)
            22 -> collectWithTransform(result)
            23 -> collectInContext(result)
            24 -> openUrl(result)
            25 -> queryPurchases(result)
            26 -> fetchAll(result)
            27 -> copyAndInvoke(result)
            28 -> joinThenInvoke(result)
            else -> invokeOther(result)
        }
    }

    /**
     * Holds the bodies for cases 0 to 19 plus the operation-lifecycle fallback. Each branch keeps
     * the same label protocol as the helpers below.
     */
    private fun invokeOther(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Periodic ticker. With intervalMillis 500 it dispatches PERIODIC, suspends 500
                // ms, resumes at label 1 and checks the scope again, so the first tick fires
                // before any delay.
                val delayMs = (first as TickerSpec).intervalMillis
                val scope: TaskScope
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = receiver as TaskScope
                        // A zero or negative interval ends the coroutine at once, so it sends no
                        // tick and never spins without delay.
                        if (delayMs <= 0L) return Unit
                    }
                    1 -> {
                        scope = receiver as TaskScope
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (DispatchUtils.isActive(scope)) {
                    (second as TickTarget).handler().dispatch(TickEvent.PERIODIC)
                    // The scope is parked in receiver because the label 1 branch reloads it from
                    // there after each delay.
                    receiver = scope
                    label = 1
                    if (Delays.delay(delayMs, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                // Handles a link in up to three suspending steps: checkHandled (label 1),
                // resolveLink (label 2) and openUri (label 3). Comparing startLabel with 2 and 3
                // skips the steps that already finished before the resumption.
                var session = first as LinkSession
                val onFailure = session.onFailure
                val uiState = session.uiState
                val startLabel = label
                var handled: Any? = null
                var resolved: Any? = null
                var opened: Any? = null
                when (startLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        handled = LinkSession.checkHandled(session, this)
                        if (handled == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // A resumed call delivers an Outcome. Its raw value can still be a
                        // failure, which exceptionOrNull tests below.
                        handled = (result as Outcome).value
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        resolved = (result as Outcome).value
                    }
                    3 -> {
                        session = receiver as LinkSession
                        ResultUtils.throwOnFailure(result)
                        opened = (result as Outcome).value
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (startLabel < 2) {
                    if (Outcome.exceptionOrNull(handled) != null) {
                        // Compare-and-set retry loop. If another writer replaced the state between
                        // the read and the set, it reads again and rebuilds the copy, so no
                        // concurrent update is lost.
                        val flow = uiState.flow as StateCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(
                                current,
                                LinkUiState.copy(current as LinkUiState, false, false, null, false, null, null, 125)
                            ))
                        onFailure.invoke()
                        return Unit
                    }
                    // When the session reports the link as already handled, the UI state is reset
                    // and onHandled runs instead of any resolving or browser opening.
                    if (handled as Boolean) {
                        val flow = uiState.flow as StateCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(
                                current,
                                LinkUiState.copy(current as LinkUiState, false, false, null, false, null, null, 125)
                            ))
                        session.onHandled.invoke()
                        return Unit
                    }
                    val gateway = session.gateway
                    val link = second as String
                    label = 2
                    // The boolean argument is passed unchanged to resolveLink. A failure result
                    // takes the reset-and-onFailure path below.
                    resolved = gateway.resolveLink(link, true, this)
                    if (resolved == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (startLabel < 3) {
                    if (Outcome.exceptionOrNull(resolved) != null) {
                        val flow = uiState.flow as StateCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(
                                current,
                                LinkUiState.copy(current as LinkUiState, false, false, null, false, null, null, 125)
                            ))
                        onFailure.invoke()
                        return Unit
                    }
                    val uri = resolved as Uri
                    // The flag is set before openUri suspends, so it is true even if opening the
                    // browser then fails.
                    session.browserOpened = true
                    val flow = uiState.flow as StateCell
                    do {
                        val current = flow.value
                    } while (!flow.compareAndSet(
                            current,
                            LinkUiState.copy(current as LinkUiState, false, false, null, false, null, null, 125)
                        ))
                    val bridge = session.bridge
                    // The session is parked because the label 3 branch reloads it from receiver to
                    // reach its event log.
                    receiver = session
                    label = 3
                    opened = bridge.openUri(uri, this)
                    if (opened == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A failed open is only logged. onFailure is not called and the coroutine still
                // completes with Unit.
                if (Outcome.exceptionOrNull(opened) != null) {
                    EventLog.logError(session.eventLog, session.logTag, "Open external browser error", 8)
                }
                Unit
            }
            2 -> {
                // Drains a signal channel. Each element clears the scheduled flag and may advance
                // the snapshot registry. Labels outside 0 and 1 are rejected up front.
                val startLabel = label
                if (startLabel != 0 && startLabel != 1) {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val channel = if (startLabel == 0) {
                    ResultUtils.throwOnFailure(result)
                    second as SignalChannel
                } else null
                // On first entry the channel comes from second. On resume, channel is null, so the
                // source is the one parked in receiver.
                val source: ReceiveSource = channel ?: receiver as ReceiveSource
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (channel != null) {
                        // A fresh cursor is made only on first entry. Resumptions continue with
                        // the cursor parked in first, so no element is skipped or read twice.
                        cursor = ChannelCursor(channel)
                        receiver = source
                        first = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        cursor = first as ChannelCursor
                        ResultUtils.throwOnFailure(result)
                        hasNext = result
                    }
                    // hasNext is either the value returned directly or the resumed result. False
                    // means the channel is closed, which ends the loop.
                    while (hasNext as Boolean) {
                        cursor.next() as Unit
                        // Clears the scheduled flag for each element, before the registry is
                        // checked.
                        ApplyFlags.scheduled.set(false)
                        // Only advance when the shared registry holds pending modifications.
                        val changed = synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.global.modified
                            modified != null && modified.hasEntries()
                        }
                        if (changed) {
                            SnapshotRegistry.advance()
                        }
                        // Source and cursor are re-parked before every hasNext call, because each
                        // call may suspend and resume at label 1.
                        receiver = source
                        first = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // The source is cancelled with the thrown cause before rethrowing, so the
                    // caller still sees the original exception.
                    ChannelUtils.cancelConsumed(source, e)
                    throw e
                }
                // Normal completion also cancels the source, with a null cause.
                source.cancel(null)
                Unit
            }
            3 -> {
                // Signs in with the request. A failure sets an error message in the UI state.
                // Success emits a completion event (label 2) and then clears the message.
                val request: SignInRequest = second as GoogleSignInRequest
                var model = first as SignInModel
                val startLabel = label
                var outcome: Any? = null
                when (startLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = model.repository
                        label = 1
                        outcome = repository.signIn(request, this)
                        if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = (result as Outcome).value
                    }
                    2 -> {
                        model = receiver as SignInModel
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (startLabel != 2) {
                    val error = Outcome.exceptionOrNull(outcome)
                    if (error != null) {
                        // Only a SignInError that carries a reason gives its own text. Any other
                        // error, or a null reason, gets the generic message.
                        val signInError = if (error is SignInError) error else null
                        var reason: String? = null
                        if (signInError != null) {
                            reason = signInError.reason
                        }
                        val message: StatusMessage =
                            if (reason != null) TextStatusMessage(reason) else StatusMessages.GENERIC_ERROR
                        val flow = model.uiState.flow as StateCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, SignInUiState.copy(current as SignInUiState, message, 2)))
                        return Unit
                    }
                    val signInResult = outcome as SignInResult
                    val events = model.events
                    val completed = SignInCompleted(signInResult, AuthProvider.GOOGLE, request.payload as ProviderPayload)
                    // The model is parked so the label 2 resumption can still update its UI state
                    // after the emit.
                    receiver = model
                    label = 2
                    if (events.stream.emit(completed, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only after a successful sign-in, whether the emit returned directly or
                // resumed at label 2.
                val flow = model.uiState.flow as StateCell
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, SignInUiState.copy(current as SignInUiState, null, 1)))
                Unit
            }
            4 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Reads the first snapshot the data store emits. It suspends at label 1 if
                        // the snapshot is not ready yet.
                        val data = (first as PreferenceStore).dataStore.data
                        label = 1
                        value = FlowOps.firstOrNull(data, this)
                        if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Falls back to the default in receiver in both empty cases. A null snapshot
                // returns the default, and so does a null lookup for the key.
                val snapshot = value as PreferenceSnapshot?
                if (snapshot != null) {
                    val stored = snapshot.get(second as PreferenceKey)
                    if (stored != null) return stored
                }
                receiver
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val dataStore = (receiver as PreferenceStore).dataStore
                        // Writes the key from first with the nullable Long from second into the
                        // store held in receiver.
                        val writer = PreferenceWriteTask(first as PreferenceKey, second as Long?, null, 2)
                        label = 1
                        // As the branch's last expression, edit's return value is returned as it
                        // stands, whether that is the suspension marker or the edit's own result.
                        PreferenceEdits.edit(dataStore, writer, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            6 -> {
                // Runs a block and reports its outcome through a future completer. Every path,
                // including failure, completes this coroutine with Unit.
                val completer = second as FutureCompleter
                val startLabel = label
                if (startLabel != 0 && startLabel != 1) {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The scope is read only on first entry, because the block is invoked only then.
                var scope: TaskScope? = null
                if (startLabel == 0) {
                    ResultUtils.throwOnFailure(result)
                    scope = receiver as TaskScope
                }
                try {
                    val value: Any?
                    if (startLabel == 0) {
                        @Suppress("UNCHECKED_CAST")
                        val block = first as Function2<Any?, Any?, Any?>
                        label = 1
                        value = block.invoke(scope, this)
                        if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    // Success hands the block's value to the completer, whether it came back
                    // directly or on resume.
                    completer.set(value)
                } catch (e: CancellationException) {
                    // On cancellation the completer is marked as attempted. It drops its
                    // references only if the delegate future accepts cancel(true).
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Any other throwable is delivered to the future, not propagated to this
                    // coroutine's caller.
                    completer.setException(e)
                }
                Unit
            }
            7 -> {
                // Sends logs once on a timer: wait for the interval, log, lock sendMutex (label
                // 2), send (label 3) and unlock.
                var sender = second as LogSender
                val startLabel = label
                var mutex: MutexHandle? = null
                when (startLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val interval = sender.sendIntervalMillis
                        label = 1
                        if (Delays.delay(interval, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Label 1 follows the delay. It falls through to take the lock because
                    // startLabel is below 2.
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> {
                        // On a label 2 resume the lock is held, so the mutex and sender are
                        // reloaded from the slots filled before locking.
                        sender = first as LogSender
                        mutex = receiver as MutexHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    3 -> {
                        mutex = receiver as MutexHandle
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            (mutex as SendMutex).unlock(null)
                            throw e
                        }
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (startLabel < 2) {
                    sender.logger.log("LOGGER", "Send logs by timer")
                    val sendMutex = sender.sendMutex
                    // The mutex and sender are parked before lock() because the label 2 resumption
                    // reloads both.
                    receiver = sendMutex
                    first = sender
                    label = 2
                    if (sendMutex.lock(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    mutex = sendMutex
                }
                if (startLabel < 3) {
                    var sent: Any? = null
                    try {
                        receiver = mutex
                        // first is cleared because nothing after the send needs the sender. Only
                        // the mutex, kept in receiver, is still used.
                        first = null
                        label = 3
                        sent = sender.sendLogs(this)
                    } catch (e: Throwable) {
                        (mutex as SendMutex).unlock(null)
                        throw e
                    }
                    // The suspension check comes after the try, so a suspended send keeps the lock
                    // until the label 3 resumption reaches the unlock below.
                    if (sent == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (mutex as SendMutex).unlock(null)
                // Every path that returns Unit passes the unlock first, and error paths unlock
                // inside their catch blocks.
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Registers the attribution source with the Uri and input event,
                        // suspending once at label 1.
                        val manager = (receiver as AttributionClient).manager
                        val uri = first as Uri
                        val event = second as InputEvent
                        label = 1
                        if (manager.registerSource(uri, event, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            9 -> {
                // Waits one second, then refreshes the movie UI state. If nothing is playing yet,
                // it starts playback.
                val movie = first as MovieRef
                val model = receiver as MovieModel
                val userRepository = model.userRepository
                val playback = model.playback
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        if (Delays.delay(1000L, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The state copy receives the model's playback object. Like every update here it
                // retries until the compare-and-set succeeds.
                val flow = model.uiState.flow as StateCell
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(
                        current,
                        MovieUiState.copy(current as MovieUiState, null, false, false, null, null, null, model.playback, 383)
                    ))
                // The active-item check runs after the delay, so playback that started during that
                // second is not restarted.
                if (playback.activeItem.state.value == null) {
                    val controller = model.playback
                    val options = (model.getState() as MovieUiState).playbackOptions
                    val title = movie.title
                    val account = userRepository.currentAccount()
                    val userId = userRepository.userId()
                    val booleanValue = playback.autoplay.state.value as Boolean
                    val source = second as SourceRef
                    val config = model.contentConfig
                    val sourceId = source.id
                    val movieId = movie.id
                    // Playback is tagged with the content type "movie", the source id, the movie
                    // id and the current content setting.
                    PlaybackController.start(
                        controller, options, title, account, userId, booleanValue,
                        ContentReference("movie", sourceId, movieId, config.settings.values.current()),
                        null, 560
                    )
                }
                Unit
            }
            10 -> {
                // Watches a file as a producer. It registers a handler, sends one initial Unit
                // into the channel (label 1) and then waits for close (label 2).
                val scope: ProducerHandle
                val subscription: ObserverSubscription
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = receiver as ProducerHandle
                        val file = second as File
                        val handler = FileChangeHandler(13, file, scope)
                        // The !! throws for a file with no parent, for example a bare relative
                        // name such as "a.txt".
                        val parentFile = file.parentFile!!
                        // Observers are keyed by the canonical parent path, so two paths that name
                        // the same directory share one entry.
                        val path = parentFile.canonicalFile.path
                        // One observer per directory, shared by all handlers watching files in it.
                        synchronized(DirectoryObserver.lock) {
                            val observers = DirectoryObserver.instances
                            var observer = observers.get(path)
                            if (observer == null) {
                                observer = DirectoryObserver(Objects.requireNonNull(path))
                                observers.put(path, observer)
                            }
                            val directoryObserver = observer as DirectoryObserver
                            directoryObserver.handlers.add(handler)
                            // Watching starts only with the first handler. For /d/a.txt and then
                            // /d/b.txt, the second registration finds size 2 and does not start
                            // the observer again.
                            if (directoryObserver.handlers.size == 1) {
                                directoryObserver.startWatching()
                            }
                        }
                        // The subscription keeps the path and handler so the closer built later
                        // can detach them.
                        subscription = ObserverSubscription(1, path, handler)
                        receiver = scope
                        first = subscription
                        label = 1
                        // The initial Unit signals one change right away. It suspends at label 1
                        // if the channel cannot accept it yet.
                        if ((scope as ProducerJob).channel.send(this, Unit) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        subscription = first as ObserverSubscription
                        scope = receiver as ProducerHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    // Label 2 follows awaitClose, which means the producer is finished.
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The closer runs when the producer closes. The slots are then cleared because the
                // label 2 resumption needs none of them.
                val closer = SubscriptionCloser(subscription, 23)
                receiver = null
                first = null
                label = 2
                if (ProducerUtils.awaitClose(scope, closer, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            11 -> {
                // Syncs everything, derives a status, then loads the profile and merges both into
                // the UI state.
                var model = second as SyncModel
                val startLabel = label
                var synced: Any? = null
                var loaded: Any? = null
                var status: SyncStatus? = null
                when (startLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = model.syncRepository
                        label = 1
                        synced = repository.syncAll(this)
                        if (synced == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        synced = (result as Outcome).value
                    }
                    2 -> {
                        status = first as SyncStatus
                        model = receiver as SyncModel
                        ResultUtils.throwOnFailure(result)
                        loaded = (result as Outcome).value
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (startLabel < 2) {
                    // A failed sync writes an error state and stops, so no profile load happens.
                    if (Outcome.exceptionOrNull(synced) != null) {
                        val flow = model.uiState.flow as StateCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(
                                current,
                                SyncUiState.copy(current as SyncUiState, false, true, null, null, null, null, false, false, null, 1020)
                            ))
                        return Unit
                    }
                    val items = synced as List<*>
                    // An empty list gives EMPTY. Otherwise the status is SUCCESS unless some item
                    // carries an error; for [ok, failed, ok] the loop stops at the second item
                    // with ERROR.
                    if (items.isEmpty()) {
                        status = SyncStatus.EMPTY
                    } else {
                        status = SyncStatus.SUCCESS
                        for (item in items) {
                            if ((item as SyncItemResult).error != null) {
                                status = SyncStatus.ERROR
                                break
                            }
                        }
                    }
                    val profileRepository = model.profileRepository
                    receiver = model
                    // Status and model are parked so the label 2 resumption can finish the update
                    // after loadProfile.
                    first = status
                    label = 2
                    loaded = profileRepository.loadProfile(this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A failed profile load becomes null, and the copy below then keeps the profile
                // already in the state.
                val profile = (if (loaded !is OutcomeFailure) loaded else null) as UserProfile?
                val flow = model.uiState.flow as StateCell
                do {
                    val current = flow.value
                    val state = current as SyncUiState
                } while (!flow.compareAndSet(
                        current,
                        SyncUiState.copy(state, false, false, profile ?: state.profile, null, null, status, false, false, null, 986)
                    ))
                Unit
            }
            12 -> {
                // Animates back one step on a back swipe, but only when the back stack holds more
                // than one entry.
                val backStack: ObservableState = first as BackStackState
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if ((backStack.value as List<*>).size > 1) {
                            val entries = backStack.value as List<*>
                            // The target is the second-to-last entry. For a stack [A, B, C], size
                            // 3 gives index 1, which is B.
                            val entry = entries.get((backStack.value as List<*>).size - 2) as BackStackEntry
                            val controller = receiver as TransitionController
                            val progress = (second as SwipeProgress).progress()
                            label = 1
                            if (controller.animateBackTo(progress, entry, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Adapts a network constraint into a producer that reports met and not-met
                        // results until it is closed.
                        val scope = receiver as ProducerHandle
                        val request: NetworkRequest? = (first as NetworkConstraint).networkRequest()
                        // With no network request, the channel is closed with no cause and the
                        // body finishes without registering anything.
                        if (request == null) {
                            val job = scope as ProducerJob
                            job.close(null)
                            return Unit
                        }
                        // Launches a job that runs a watch task with the tracker and scope. The
                        // callback wrapper below receives that job.
                        val launched = CoroutineBuilders.launchJob(
                            scope, null, null, NetworkWatchTask(second as NetworkStateTracker, scope, null, 21), 3
                        )
                        val callback = ConstraintCallback(10, launched, scope)
                        val unregister: CallbackUnregister
                        // From API level 30, one shared default-network callback serves every
                        // request. Older levels register one callback per request.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val shared = SharedNetworkCallback.instance
                            val connectivityManager: ConnectivityManager = (second as NetworkStateTracker).connectivityManager
                            synchronized(SharedNetworkCallback.lock) {
                                val requests = SharedNetworkCallback.requests
                                // The map is checked for emptiness before the insert, so the
                                // system callback is registered only by the first request.
                                val empty = requests.isEmpty()
                                requests.put(callback, request)
                                if (empty) {
                                    WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController register shared callback")
                                    connectivityManager.registerDefaultNetworkCallback(shared)
                                }
                                WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController send initial capabilities")
                                // Cached capabilities are reused once known. Otherwise they are
                                // read from the active network and cached, so later requests skip
                                // that lookup.
                                val capabilities: NetworkCapabilities?
                                if (SharedNetworkCallback.capabilitiesKnown) {
                                    capabilities = SharedNetworkCallback.lastCapabilities
                                } else {
                                    capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                    SharedNetworkCallback.lastCapabilities = capabilities
                                    SharedNetworkCallback.capabilitiesKnown = true
                                }
                                // Reports an initial result right away, before any network change
                                // arrives.
                                callback.invoke(
                                    if (request.canBeSatisfiedBy(capabilities)) ConstraintsMet.instance else ConstraintsNotMet(7)
                                )
                            }
                            // The unregister action gets the callback, manager and shared callback
                            // so it can undo this registration.
                            unregister = CallbackUnregister(callback, connectivityManager, shared, 1)
                        } else {
                            val connectivityManager: ConnectivityManager = (second as NetworkStateTracker).connectivityManager
                            val networkCallback = SingleNetworkCallback(callback)
                            // The flag becomes true only after registration succeeds. It is then
                            // handed to the unregister action.
                            val registration = RegistrationFlag(0)
                            try {
                                WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController register callback")
                                connectivityManager.registerNetworkCallback(request, networkCallback)
                                registration.registered = true
                            } catch (e: RuntimeException) {
                                // Only an exception whose class name ends with
                                // "TooManyRequestsException" (case-sensitive) is absorbed. Every
                                // other RuntimeException propagates.
                                if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                    throw e
                                }
                                WorkLogger.get().error(NetworkTags.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                                // When registration is refused, the constraint is reported as not
                                // met instead of failing the producer.
                                callback.invoke(ConstraintsNotMet(7))
                            }
                            unregister = CallbackUnregister(registration, connectivityManager, networkCallback, 0)
                        }
                        // awaitClose keeps the producer open until it is closed and then runs the
                        // closer, which performs the unregister step.
                        val closer = UnregisterCloser(unregister, 14)
                        label = 1
                        if (ProducerUtils.awaitClose(scope, closer, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            14 -> {
                // Uploads an avatar and always returns an Outcome: the resulting profile, or the
                // captured error wrapped as a failure.
                val startLabel = label
                if (startLabel != 0 && startLabel != 1) {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // These are assigned only on first entry. The label 1 path never reads them.
                lateinit var uploader: AvatarUploader
                lateinit var uri: Uri
                if (startLabel == 0) {
                    ResultUtils.throwOnFailure(result)
                    uploader = first as AvatarUploader
                    uri = second as Uri
                }
                val value: Any? = try {
                    val response: Any?
                    if (startLabel == 0) {
                        AvatarUploader.prepare(uploader, uri)
                        val stream = ByteArrayOutputStream()
                        (uploader.decoder as BitmapLoader).load(uri).compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        val bytes = stream.toByteArray()
                        receiver = null
                        label = 1
                        // Base64 flag 0 is the library's default encoding. The text is embedded
                        // after a data URI prefix in the update request.
                        val encoded = Base64.encodeToString(bytes, 0)
                        response = (uploader.api as ProfileApi).updateProfile(
                            ProfileUpdateRequest(null, null, "data:image/jpeg;base64," + encoded, null, null, 27),
                            this
                        )
                        if (response == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        ResultUtils.throwOnFailure(result)
                        response = result
                    }
                    response as UserProfile
                } catch (e: Throwable) {
                    // Any throwable from preparing, decoding, encoding or the request becomes a
                    // failure value instead of being thrown.
                    OutcomeFailure(e)
                }
                Outcome(value)
            }
            15 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Saves the Double from second as the rating for the rated item's media
                        // id.
                        val userRepository = (receiver as RatingModel).userRepository
                        val itemId = (first as RatedItem).entry.media.id
                        val doubleValue = second as Double
                        label = 1
                        if (userRepository.saveRating(itemId, doubleValue, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            16 -> {
                val spec = second as RequestSpec
                val runner = first as RequestRunner
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = receiver as TaskScope
                        // Runs the request task asynchronously in the runner's IO context and
                        // awaits it. The awaited value, or the suspension marker, is returned as
                        // this coroutine's result.
                        val deferred = CoroutineBuilders.startAsync(
                            scope,
                            runner.environment.ioContext.value as CoroutineContext,
                            RunRequestTask(runner, spec, null, 1),
                            2
                        )
                        receiver = null
                        label = 1
                        deferred.await(this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // On resume the awaited request result itself becomes the result, not
                        // Unit.
                        result
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            17 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = receiver as TaskScope
                        val callback = first as ScopedCallback
                        val argument = second as CallbackArgument
                        label = 1
                        // The callback receives this coroutine as its continuation. The branch
                        // then reports suspension regardless of what the callback returned, so
                        // completion arrives only through a label 1 resumption.
                        callback.invoke(scope, argument, this)
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            18 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = receiver as TaskScope
                        // The observe task runs on the immediate main dispatcher, and this
                        // coroutine waits for it to finish.
                        val dispatcher = MainDispatchers.instance.immediate
                        val task = LifecycleObserveTask(first as LifecycleHost, scope, second as StateObserver, null)
                        label = 1
                        if (CoroutineBuilders.runWithContext(dispatcher, task, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = receiver as InnerScope
                        val block = first as BridgeBlock
                        val bridge = second as ScopeBridge
                        // The block runs against a BridgedScope that combines the inner scope with
                        // the bridge from second.
                        val bridged = BridgedScope(0, scope, bridge)
                        label = 1
                        if (block.invoke(bridged, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                // Runs an operation between optional onStart and onFinish steps. onFinish still
                // runs when start or run fails, and the original failure is rethrown afterwards.
                val operation = first as Operation
                var failure: Throwable? = null
                // Marks a resumption after run, so the run step is not repeated.
                var completed = false
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            val onStart = operation.onStart
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) == COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } catch (e: Throwable) {
                            // A failing onStart skips the run step, because failure is now
                            // non-null.
                            failure = e
                        }
                    }
                    1 -> try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        ResultUtils.throwOnFailure(result)
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    4 -> {
                        // onFinish finished after an earlier failure. A failure from onFinish
                        // itself is thrown first; otherwise the saved error is rethrown.
                        val error = receiver as Throwable
                        ResultUtils.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Run happens only on a clean path: start succeeded or was absent, and this is not
                // the resumption after run.
                if (failure == null && !completed) {
                    try {
                        val runner = second as OperationRunner
                        label = 2
                        if (runner.run(operation, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // The finish action still runs before the failure is rethrown.
                    val onFinish = operation.onFinish
                    if (onFinish != null) {
                        // The failure is parked so the label 4 resumption can rethrow it after
                        // onFinish completes.
                        receiver = failure
                        label = 4
                        if (onFinish.invoke(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw failure
                }
                // On success, onFinish runs at label 3. Its resumption just completes with Unit.
                val onFinish = operation.onFinish
                if (onFinish != null) {
                    label = 3
                    if (onFinish.invoke(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }

    /**
     * Case 20: stores the outer scope in the bridge, then runs the block from second with the
     * bridge's inner value.
     */
    private fun bindAndInvoke(result: Any?): Any? { return when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val retryScope = receiver as OuterScope
            val bridge = first as ScopeBridge
            // The bridge is updated before the block runs, so code inside the block sees the new
            // outer scope.
            bridge.outer = retryScope
            @Suppress("UNCHECKED_CAST")
            val block = second as Function2<Any?, Any?, Any?>
            val attemptNumber = bridge.inner
            label = 1
            if (block.invoke(attemptNumber, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            Unit
        }
        1 -> {
            ResultUtils.throwOnFailure(result)
            Unit
        }
        else -> {
            CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
            null
        }
    } }

    /**
     * Case 21: builds a flow from the observable state and forwards each item to the handler
     * within the scope. It finishes only when collection ends.
     */
    private fun collectFlowInScope(result: Any?): Any? { return when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val scope = receiver as TaskScope
            val mutableSharedFlow = first as ObservableState
            val flow = FlowFactories.fromProducer(StateReader(mutableSharedFlow, 6))
            val collector = ForwardingCollector(15, second as ItemHandler, scope)
            label = 1
            if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            Unit
        }
        1 -> {
            ResultUtils.throwOnFailure(result)
            Unit
        }
        else -> {
            CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
            null
        }
    } }

    private fun collectWithTransform(result: Any?): Any? {
        // Case 22: the holder is read before the label check because the flow source and the
        // collector both use it.
        val holder = receiver as ObservedHolder
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val flow = FlowFactories.fromProducer(HolderReader(holder, 7))
                @Suppress("UNCHECKED_CAST")
                val transform = first as Function1<Any?, Any?>
                val delegate = second as ImmutableItems
                // Each collected item goes through the transform together with the holder and the
                // delegate list.
                val collector = TransformCollector(transform, holder, delegate, 3)
                label = 1
                if (flow.collect(collector, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                Unit
            }
            else -> {
                CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    /**
     * Case 23: collects the flow into the collector from receiver, either in the current context
     * or in the injected one.
     */
    private fun collectInContext(result: Any?): Any? {
        val fetchFlow = second as FlowSource
        val injectedContext = first as CoroutineContext
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val collector = receiver as ValueCollector
                // An empty injected context means no switch is needed, so the flow is collected
                // directly at label 1.
                if (injectedContext == EmptyCoroutineContext) {
                    val forward = ForwardCollector(collector, 2)
                    label = 1
                    if (fetchFlow.collect(forward, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                } else {
                    // Any other context runs the collection inside that context through
                    // runWithContext, at label 2.
                    val task = CollectTask(fetchFlow, collector, null, 1)
                    label = 2
                    if (CoroutineBuilders.runWithContext(injectedContext, task, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
            // Both resume points only check for failure, because nothing follows either
            // collection.
            1, 2 -> {
                ResultUtils.throwOnFailure(result)
                Unit
            }
            else -> {
                CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    /**
     * Case 24: launches a purchase for the offer's product id from the activity, with a listener
     * that holds the model and the offer.
     */
    private fun openUrl(result: Any?): Any? { return when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val shoppingClient2 = receiver as CheckoutModel
            val billingClient = shoppingClient2.gateway
            val activity = first as Activity
            val productDetailsParams = second as ProductOffer
            val productDetails = productDetailsParams.product.productId
            val params = PurchaseListener(shoppingClient2, productDetailsParams)
            label = 1
            if (billingClient.launchPurchase(activity, productDetails, params, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            Unit
        }
        1 -> {
            ResultUtils.throwOnFailure(result)
            Unit
        }
        else -> {
            CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
            null
        }
    } }

    /**
     * Case 25: loads the store status. On success it refreshes products (label 2) and then writes
     * both into the UI state.
     */
    private fun queryPurchases(result: Any?): Any? {
        val accessRequest = second as StoreModel
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val fetchInventory = accessRequest.repository
                label = 1
                // A direct result goes on immediately to continueQuery. A suspended call resumes
                // at label 1 with an Outcome that holds the same data.
                val queryResult = fetchInventory.loadStatus(this)
                if (queryResult == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
                else continueQuery(accessRequest, queryResult)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                continueQuery(accessRequest, (result as Outcome).value)
            }
            2 -> {
                // The status and model were parked by continueQuery before refreshProducts
                // suspended.
                val queryResult = first as StoreStatus
                val model = receiver as StoreModel
                ResultUtils.throwOnFailure(result)
                finishQuery(model, queryResult)
                Unit
            }
            else -> {
                CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    /**
     * Shared by the direct and the resumed path of queryPurchases. A failed status sets the
     * initialization phase and stops.
     */
    private fun continueQuery(accessRequest: StoreModel, rawResponse: Any?): Any? {
        if (Outcome.exceptionOrNull(rawResponse) != null) {
            val flow = accessRequest.uiState.flow as StateCell
            do {
                val current = flow.value
            } while (!flow.compareAndSet(
                    current,
                    StoreUiState.copy(current as StoreUiState, null, StorePhase.INITIALIZATION, null, null, null, 60)
                ))
            return Unit
        } else {
            val queryResponse = rawResponse as StoreStatus
            val gateway = accessRequest.gateway
            // Model and status are parked first, so a suspended refresh can finish through the
            // label 2 branch.
            receiver = accessRequest
            first = queryResponse
            label = 2
            // Refreshes products with the type "inapp" through the gateway's client. finishQuery
            // runs right away if the call does not suspend.
            return if ((gateway.client as PlatformBridge).refreshProducts("inapp", this) == COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else {
                finishQuery(accessRequest, queryResponse)
                Unit
            }
        }
    }

    /**
     * Publishes details and items, then either replaces the session or clears its fields,
     * according to sessionRequired.
     */
    private fun finishQuery(accessRequest: StoreModel, queryResponse: StoreStatus) {
        val store = accessRequest.uiState
        val flow = store.flow as StateCell
        while (true) {
            val current = flow.value
            val currentState = current as StoreUiState
            // The items list is copied again on every retry. A failed compare-and-set rebuilds the
            // whole update from the latest state.
            val items = ImmutableLists.copyOf(queryResponse.items)
            val updated = StoreUiState.copy(
                currentState, null, null,
                queryResponse.details,
                items,
                null, 51
            )
            if (flow.compareAndSet(current, updated)) {
                // The session step runs only after the main update has been set, and only once,
                // because the method returns right after.
                if (queryResponse.sessionRequired) {
                    val currentInventory = (accessRequest.getState() as StoreUiState).session
                    if (currentInventory != null) {
                        // Any open session is closed before a new one is created, so at most one
                        // is kept open through this path.
                        accessRequest.closeSession(currentInventory)
                    }
                    val gate = accessRequest.sessionFactory
                    // The new session receives the session config, the default mode, a session
                    // listener and three event handlers, all bound to the same model.
                    val queryJob = gate.create(
                        accessRequest.sessionConfig,
                        SessionMode.DEFAULT,
                        SessionListener(accessRequest, 10),
                        SessionEventHandler(accessRequest, 0),
                        SessionEventHandler(accessRequest, 1),
                        SessionEventHandler(accessRequest, 2)
                    )
                    accessRequest.openSession(queryJob)
                    // A separate retry loop stores the new session in the state. It preserves
                    // concurrent changes made after the first update.
                    while (true) {
                        val latest = flow.value
                        val withSession = StoreUiState.copy(
                            latest as StoreUiState,
                            null, null, null, null,
                            queryJob,
                            47
                        )
                        if (flow.compareAndSet(latest, withSession)) break
                    }
                } else {
                    // Without a required session, a second update with its own flag value is
                    // applied to the latest state.
                    while (true) {
                        val latest = flow.value
                        if (flow.compareAndSet(latest, StoreUiState.copy(latest as StoreUiState, null, null, null, null, null, 62))) break
                    }
                }
                return
            }
        }
    }

    /**
     * Case 26: builds a pipeline from the list source, maps it, filters it with the optional list
     * in first, and hands each result to the callback from second.
     */
    private fun fetchAll(result: Any?): Any? = when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val batchPlan = receiver as ListSource
            val seed = FlowFactories.fromProducer(ListReader(batchPlan, 3))
            val mapped = FlowOps.wrap(MappedFlow(seed, 0))
            val filter = first as List<*>?
            val stages = FlowOps.wrap(FilteredFlow(mapped, filter, 1))
            @Suppress("UNCHECKED_CAST")
            val collector = CallbackCollector(second as Function1<Any?, Any?>, 8)
            label = 1
            if (stages.collect(collector, this) == COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else Unit
        }
        1 -> {
            ResultUtils.throwOnFailure(result)
            Unit
        }
        else -> {
            CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
            null
        }
    }

    /**
     * Case 27: copies the pointer task with the new point and uptime and runs the copy at once.
     */
    private fun copyAndInvoke(result: Any?): Any? = when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val parent = receiver as PointerTask
            val value = first as PointerPoint
            val uptime = (second as PointerInput).uptimeMillis
            label = 1
            // The copy takes this coroutine as its continuation. If it suspends, its completion
            // resumes this body at label 1.
            val copy = PointerTask(parent.owner, parent.state, parent.handler, this)
            copy.point = value
            copy.uptime = uptime
            if (copy.invokeSuspend(Unit) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        1 -> {
            ResultUtils.throwOnFailure(result)
            Unit
        }
        else -> {
            CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
            null
        }
    }

    /**
     * Case 28: waits for the job in first, then runs the block from second with the scope from
     * receiver.
     */
    private fun joinThenInvoke(result: Any?): Any? {
        val scope: TaskScope
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                scope = receiver as TaskScope
                val job = first as JobRef
                // The scope is parked before join because the label 1 resumption needs it to
                // invoke the block.
                receiver = scope
                label = 1
                if (job.join(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                @Suppress("UNCHECKED_CAST")
                val block = second as Function2<Any?, Any?, Any?>
                // receiver is cleared before the block runs because nothing after the block needs
                // the scope.
                receiver = null
                label = 2
                if (block.invoke(scope, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                scope = receiver as TaskScope
                ResultUtils.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val block = second as Function2<Any?, Any?, Any?>
                receiver = null
                label = 2
                if (block.invoke(scope, this) == COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                Unit
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                Unit
            }
            else -> {
                CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    companion object {
        /**
         * Reads the shared suspension marker from SuspensionState on each access. Bodies compare
         * callee results with it to decide whether to return and wait for resumption.
         */
        private val COROUTINE_SUSPENDED: Any get() = SuspensionState.COROUTINE_SUSPENDED
    }
}
