/*
 * Runs many unrelated suspendable jobs behind one class: analytics startup and settings, event
 * buffering and file upload, a JSON settings request, work-constraint waiting, animations, a
 * notification picture download, text classification, shared-flow start policies, request draining
 * and mutex-guarded blocks. A caller goes through invoke, which uses create to copy the captured
 * fields into a fresh instance with the same kind, places the call's argument in a kind-specific
 * slot, and runs the first step through invokeSuspend with Unit. invokeSuspend dispatches on kind,
 * either inline or to one of the private helpers. Each block reads label to find its resume point,
 * restores locals from the slots, and writes the values it still needs back into the slots before
 * each suspending call. It returns the suspension marker while waiting. Resuming with a label the
 * block does not use ends in Failures.illegalState.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.common.util.concurrent.ListenableFuture
import com.segment.analytics.kotlin.core.Settings

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.time.Instant
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.CoroutineContext

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

/**
 * Suspend blocks of several call sites sharing one class: [kind] selects the block that
 * [invokeSuspend] runs, [label] is its resume point, and the slots hold captured values
 * and the locals kept across suspensions.
 */
class AnalyticsTaskCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 on every fresh instance. Each block sets it just before a suspending call, so
     * the next invokeSuspend skips the work already done. Values run from 1 up to 5, depending on
     * how many suspension points the block has.
     */
    @JvmField
    var label = 0
    /**
     * Set once by a constructor. The typed constructor fixes it at 11, and create passes it
     * unchanged to the copy, except that its else branch always builds kind 28.
     */
    @JvmField
    val kind: Int
    /**
     * What it holds depends on kind. For kinds 1, 6, 7, 11, 13, 18, 20 and 24, create stores the
     * invoke argument here. Other blocks use it for a captured value, or for a lock or holder
     * saved across a suspension.
     */
    @JvmField
    var slot0: Any? = null
    /**
     * Kind 12 receives the unwrapped channel element here and kind 16 receives the invoke
     * argument. Other blocks use it for captured values or a saved local, and clear it once the
     * value is no longer needed.
     */
    @JvmField
    var slot1: Any? = null
    /**
     * Kinds 15, 17 and 27 receive the invoke argument here. Kind 19 receives the event name taken
     * from its BufferedEvent.
     */
    @JvmField
    var slot2: Any? = null
    /**
     * Only constructors assign it. create hands it to the copy for every kind, so it stays the
     * same across all runs of one block.
     */
    @JvmField
    val captured: Any?

    constructor(lifecycle: LifecycleRef, context: CoroutineContext, flow: FlowSource, completion: ContinuationRef?) : super(2, completion) {
        kind = 11
        slot1 = lifecycle
        slot2 = context
        captured = flow
    }

    /**
     * Kind 17. Takes the mutex of the captured LockedRunner and runs LockedRunner.execute with the
     * scope from slot2, which create filled from the invoke argument. It always releases the
     * mutex, whether execute finishes or throws. Label 1 is resumption after the lock was taken,
     * and label 2 is resumption after execute.
     */
    private fun runLocked(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        // lateinit because each branch assigns it on its own path. Every path that reaches an
        // unlock has set it first.
        lateinit var lock: MutexLock
        run locked@{
            val scope: WorkScope
            val runner: LockedRunner
            // Label 2 means execute has already completed. Only the unlock after the run block
            // remains.
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        lock = slot0 as MutexLock
                        try {
                            ResultSupport.throwOnFailure(result)
                            // Leaving the run block falls through to the final unlock, the same as
                            // direct completion of execute.
                            return@locked
                        } catch (e: Throwable) {
                            (lock as MutexImpl).unlock(null)
                            throw e
                        }
                    }
                    // Any other label means invokeSuspend was called on an instance that was not
                    // started through invoke, or that has already finished.
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 1 means the lock was taken after a suspension. Scope, runner and lock come
                // back from the slots saved before that call.
                scope = slot2 as WorkScope
                runner = slot1 as LockedRunner
                lock = slot0 as MutexLock
                ResultSupport.throwOnFailure(result)
            } else {
                scope = slot2 as WorkScope
                ResultSupport.throwOnFailure(result)
                runner = captured as LockedRunner
                val mutex = runner.mutex
                lock = mutex
                // These are saved before lock, because if lock suspends, the state-1 branch can
                // only read them back from the slots.
                slot2 = scope
                slot0 = lock
                slot1 = runner
                label = 1
                // When lock returns the marker, the caller waits, and the mutex resumes this
                // instance with label 1.
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
            }
            try {
                // Only the lock is needed after execute. Clearing slot2 and slot1 stops this
                // object from holding the scope and runner during the wait.
                slot2 = null
                slot0 = lock
                slot1 = null
                label = 2
                if (LockedRunner.execute(runner, scope, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (lock as MutexImpl).unlock(null)
                throw e
            }
        }
        (lock as MutexImpl).unlock(null)
        return Unit
    }

    /**
     * Kind 19. Appends an event named by slot2 to the captured buffer's pending list while holding
     * the buffer's mutex. Example: the ninth add leaves the size at 9 and yields no batch. The
     * tenth add reaches 10, copies all ten and empties the list. The list is emptied under the
     * same lock whenever it reaches ten, so it never holds more than ten entries.
     */
    private fun bufferEvent(result: Any?): Any? {
        val buffer = captured as EventBuffer
        val name = slot2 as String
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val target: EventBuffer
        val mutex: MutexImpl
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Label 1 resumes after lock. target equals the captured buffer, restored from slot1.
            target = slot1 as EventBuffer
            mutex = slot0 as MutexImpl
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            // Name, mutex and buffer are saved before lock, in case it suspends and this frame is
            // lost.
            mutex = buffer.mutex
            slot2 = name
            slot0 = mutex
            slot1 = buffer
            label = 1
            if (mutex.lock(this) === suspended) {
                return suspended
            }
            target = buffer
        }
        // Every tenth event hands the pending batch over for flushing.
        val batch: List<Any?>? = try {
            val pending = target.pending
            pending.add(BufferedEvent(name))
            if (pending.size >= 10) {
                // The copy is taken before clear so that the batch handed on keeps its ten events.
                val copy = pending.toList()
                pending.clear()
                copy
            } else {
                null
            }
        } finally {
            // The finally block unlocks even if adding or copying throws.
            mutex.unlock(null)
        }
        if (batch != null) {
            // Flushing happens after the unlock, so other events can be buffered while the batch
            // is processed.
            EventBuffer.flush(buffer, batch)
        }
        return Unit
    }

    /**
     * Kind 20. If the controller currently shows a different item, any active animation is passed
     * to MutatorHelper.mutate with a SnapBlock for the new item. With no active animation, nothing
     * happens. If the item is already current, progress animates from its present value back to 0.
     * Labels 1 and 2 are the two possible suspensions, and both only need the result check on
     * resume.
     */
    private fun animateProgress(result: Any?): Any? {
        val item = slot2 as MediaItemRef
        val controller = slot1 as ProgressAnimator
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state == 0) {
            ResultSupport.throwOnFailure(result)
            val scope = slot0 as ScopeRef
            val current = controller.currentItem
            val progress = controller.progress
            if (current.value != item) {
                // Label is set before the branch. With no active animation, outcome is Unit,
                // nothing suspends and the block returns Unit.
                label = 1
                val animation = controller.activeAnimation
                val outcome: Any?
                if (animation == null) {
                    outcome = Unit
                } else {
                    // mutate's own value is replaced by Unit unless it is the suspension marker,
                    // so only waiting or done is passed on.
                    var mutated = MutatorHelper.mutate(controller.mutatorMutex, SnapBlock(animation, controller, item, null), this)
                    if (mutated !== suspended) {
                        mutated = Unit
                    }
                    outcome = mutated
                }
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                // Converts the captured duration from nanoseconds to milliseconds. Example:
                // 4,000,000,000 ns gives 4000 ms.
                val millis = ((captured as TimedAnimation).durationNanos.value as Number).toLong() / 1000000L
                val start = progress.getFloatValue()
                // The tween length is the remaining fraction times the full duration. Example:
                // progress 0.25 with a 4000 ms duration gives a 1000 ms run back to zero.
                val spec = AnimationSpecs.tween((progress.getFloatValue() * millis).toInt(), 6, null)
                val block = ProgressUpdateBlock(scope, controller, item, 22)
                label = 2
                if (Animations.animate(start, 0.0f, spec, block, this, 4) === suspended) {
                    return suspended
                }
            }
        } else {
            if (state != 1 && state != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        }
        return Unit
    }

    /**
     * Kind 21. Under the mutex of the ClassifierHolder from slot2, it reuses a live classifier or
     * loads one, waiting at most 300 ms. It then releases the mutex and runs the captured function
     * through a ClassifierTask, bounded by 200 ms. The block's value is that task's result.
     * Labels: 1 after lock, 2 after loading, 3 after classifying.
     */
    private fun classifyText(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        var outcome = result
        lateinit var lock: MutexLock
        // Stays null if loading yields null. The ClassifierTask then receives null.
        var classifier: TextClassifier? = null
        run ready@{
            lateinit var error: Throwable
            run loaded@{
                val holder: ClassifierHolder
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                ResultSupport.throwOnFailure(result)
                                // Label 3 resumes after the classification. The resumed value is
                                // the block's result, unchanged.
                                return result
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 resumes after loading. The loaded value arrives as result and is
                        // cast after the loaded block.
                        lock = slot0 as MutexLock
                        try {
                            ResultSupport.throwOnFailure(result)
                            return@loaded
                        } catch (e: Throwable) {
                            (lock as MutexImpl).unlock(null)
                            throw e
                        }
                    }
                    holder = slot1 as ClassifierHolder
                    lock = slot0 as MutexLock
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    holder = slot2 as ClassifierHolder
                    val mutex = holder.mutex
                    lock = mutex
                    slot0 = lock
                    slot1 = holder
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val current = holder.classifier
                    classifier = current
                    // A destroyed instance is handled like a missing one, so a fresh classifier is
                    // loaded.
                    if (current != null && !current.isDestroyed) {
                        return@ready
                    }
                    // No live classifier yet: load one, waiting at most 300 ms.
                    val loader = SuspendTask(holder, null, 10)
                    slot0 = lock
                    // The holder is no longer needed once loading starts, so slot1 is cleared.
                    // Only the lock is kept.
                    slot1 = null
                    label = 2
                    val loaded = Timeouts.withTimeout(300L, loader, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    // Carries the loaded value to the cast below, the same place a resumed label-2
                    // result reaches.
                    outcome = loaded
                } catch (e: Throwable) {
                    (lock as MutexImpl).unlock(null)
                    throw e
                }
            }
            try {
                classifier = outcome as TextClassifier?
                return@ready
            } catch (e: Throwable) {
                // A failed cast is caught here. It is rethrown only after the mutex is unlocked.
                error = e
            }
            (lock as MutexImpl).unlock(null)
            throw error
        }
        (lock as MutexImpl).unlock(null)
        val task = ClassifierTask(classifier, captured as Function2<*, *, *>, null, 26)
        slot0 = null
        slot1 = null
        label = 3
        val classified = Timeouts.withTimeout(200L, task, this)
        if (classified !== suspended) {
            return classified
        }
        return suspended
    }

    /**
     * Kind 22. Sends a GET to the SettingsFetcher's URL with an Accept: application/json header
     * plus the headers in slot1. On 200 it reads the body, parses it as a JSONObject and passes it
     * to the callback in slot2. Any other code goes to the captured error callback. Example: a 404
     * reports "Bad response code: 404". Labels 1 and 2 follow the success and bad-code callbacks,
     * and label 3 follows the exception report.
     */
    private fun fetchJson(result: Any?): Any? {
        val onError = captured as ErrorCallback
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        run done@{
            lateinit var error: Exception
            if (state != 0) {
                // Labels 1 and 2 resume after a callback. If the callback failed, the exception is
                // caught below and sent to onError as well.
                if (state != 1 && state != 2) {
                    if (state == 3) {
                        ResultSupport.throwOnFailure(result)
                        // Label 3 resumes after onError has handled an exception, so nothing
                        // remains to do.
                        return@done
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    ResultSupport.throwOnFailure(result)
                    return@done
                } catch (e: Exception) {
                    error = e
                }
            } else {
                ResultSupport.throwOnFailure(result)
                try {
                    val connection: URLConnection = SettingsFetcher.urlOf(slot0 as SettingsFetcher).openConnection()
                    // If the URL does not yield an HttpsURLConnection, this cast throws a
                    // ClassCastException. The catch below then reports it through onError.
                    val https = connection as HttpsURLConnection
                    https.requestMethod = "GET"
                    https.setRequestProperty("Accept", "application/json")
                    for ((key, value) in slot1 as Map<*, *>) {
                        // Headers are set after Accept, so a map entry named Accept replaces it,
                        // because setRequestProperty overwrites an existing key.
                        https.setRequestProperty(key as String?, value as String?)
                    }
                    // Reading responseCode performs the request. Network failures surface here as
                    // exceptions and end up in onError.
                    val responseCode = https.responseCode
                    if (responseCode == 200) {
                        val inputStream: InputStream = https.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                // readLine drops line terminators, so the lines are joined without
                                // separators before parsing.
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            // Both reader and stream are closed even if reading throws.
                            reader.close()
                            inputStream.close()
                        }
                        val json = JSONObject(builder.toString())
                        val onSuccess = slot2 as JsonCallback
                        label = 1
                        if (onSuccess.invoke(json, this) === suspended) {
                            return suspended
                        }
                        return@done
                    }
                    val message = "Bad response code: $responseCode"
                    label = 2
                    if (onError.invoke(message, this) === suspended) {
                        return suspended
                    }
                    return@done
                } catch (e: Exception) {
                    error = e
                }
            }
            // Only Exception is caught. Other Throwables propagate out of the block.
            val message = error.message
            // Uses the exception's message, or its toString when the message is null, so onError
            // always gets some text.
            val text = message ?: error.toString()
            label = 3
            if (onError.invoke(text, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 23. Takes the mutex from slot2 and runs the captured SuspendBlock inside coroutineScope
     * through a ScopedBlock. It releases the mutex on completion or failure. Label 1 resumes after
     * lock and label 2 after the scoped run.
     */
    private fun runScoped(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        lateinit var lock: MutexLock
        run locked@{
            val block: SuspendBlock
            if (state != 0) {
                if (state != 1) {
                    // Label 2 means the scoped run is over. Only the unlock after the run block
                    // remains, unless the result carries a failure.
                    if (state == 2) {
                        lock = slot0 as MutexLock
                        try {
                            ResultSupport.throwOnFailure(result)
                            return@locked
                        } catch (e: Throwable) {
                            (lock as MutexImpl).unlock(null)
                            throw e
                        }
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                block = slot1 as SuspendBlock
                lock = slot0 as MutexLock
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                // Mutex and block are saved before lock, because the state-1 branch reads them
                // back after a suspension.
                val mutex = slot2 as MutexImpl
                lock = mutex
                block = captured as SuspendBlock
                slot0 = lock
                slot1 = block
                label = 1
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
            }
            try {
                val scoped = ScopedBlock(block, null, 2)
                slot0 = lock
                // The block is not needed after the scoped run starts, so slot1 is cleared.
                slot1 = null
                label = 2
                if (CoroutineUtils.coroutineScope(scoped, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (lock as MutexImpl).unlock(null)
                throw e
            }
        }
        (lock as MutexImpl).unlock(null)
        return Unit
    }

    /**
     * Kind 24. Creates an entry from the job of the scope in slot0 and the value the slot1
     * function returns for that scope. It then publishes the entry in the shared AtomicReference
     * from slot2. Once any earlier run has been cancelled and awaited, it invokes the captured
     * block with the entry's value and returns the block's result. Label 1 resumes after join and
     * label 2 after the block.
     */
    private fun runLatest(result: Any?): Any? {
        val active = slot2 as AtomicReference<Any?>
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        lateinit var entry: ActiveEntry
        var outcome = result
        run completed@{
            lateinit var error: Throwable
            run failed@{
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 resumes after the block. A failed result still goes through the
                        // slot-clearing loop before it is rethrown.
                        if (state == 2) {
                            entry = slot0 as ActiveEntry
                            try {
                                ResultSupport.throwOnFailure(result)
                                return@completed
                            } catch (e: Throwable) {
                                error = e
                                return@failed
                            }
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = slot0 as ActiveEntry
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = slot0 as ScopeRef
                    entry = ActiveEntry(JobUtils.jobOf(scope.coroutineContext), (slot1 as Function1<Any?, Any?>).invoke(scope))
                    // A newer run replaces the previous one, which is cancelled and awaited first.
                    val previous = active.getAndSet(entry) as ActiveEntry?
                    if (previous != null) {
                        // The previous entry is cancelled before join, so waiting for it only
                        // lasts until its cancellation completes.
                        val job = previous.job
                        slot0 = entry
                        label = 1
                        job.cancel(null)
                        val joined = job.join(this)
                        // Join's own value is reduced to Unit unless it is the suspension marker.
                        // Only waiting or done matters here.
                        if ((if (joined !== suspended) Unit else joined) === suspended) {
                            return suspended
                        }
                    }
                }
                try {
                    val block = captured as Function2<Any?, Any?, Any?>
                    val value = entry.value
                    slot0 = entry
                    label = 2
                    // The block's return value becomes outcome, which is also what the coroutine
                    // returns at the end.
                    outcome = block.invoke(value, this)
                } catch (e: Throwable) {
                    error = e
                    return@failed
                }
                if (outcome === suspended) {
                    return suspended
                }
                return@completed
            }
            // Clears the slot unless a newer entry already took it.
            while (!active.compareAndSet(entry, null) && active.get() === entry) {
            }
            throw error
        }
        // Same clearing loop as the failure path, for a normal end.
        while (!active.compareAndSet(entry, null) && active.get() === entry) {
        }
        return outcome
    }

    /**
     * Kind 25. Switches the controller's UI state to InteractionMode.BLOCKING, then asks the
     * launcher to launch for the activity in slot1 and the product id of the Offer in slot2. A
     * LaunchResultHandler receives the outcome, built with the controller, the offer and the
     * captured string. Label 1 resumes after launch.
     */
    private fun launchBlocking(result: Any?): Any? {
        val controller = slot0 as FlowController
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val holder = controller.stateHolder
            val flow = holder.flow as MutableStateFlowRef
            // Retry loop: if another writer changes the state between reading and compareAndSet,
            // the value is read again and the change reapplied, so that update is not lost.
            while (true) {
                val value = flow.value
                if (flow.compareAndSet(value, UiState.copyWithDefaults(value as UiState, InteractionMode.BLOCKING, null, null, null, null, 62))) {
                    break
                }
            }
            val launcher = controller.launcher
            val activity = slot1 as Activity
            val offer = slot2 as Offer
            val productId = offer.product.id
            // The handler is built before the call, so it holds the controller and offer for
            // whatever result the launcher reports later.
            val handler = LaunchResultHandler(controller, offer, captured as String?, 1)
            label = 1
            if (launcher.launch(activity, productId, handler, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 26. Computes the whole seconds left until the Instant in slot0 and chooses a flow from
     * that. A deadline already passed gives a SimpleFlow of 0. Otherwise a CountdownBlock counts
     * from the remaining seconds and calls the slot1 function when it finishes. A CollectorAdapter
     * combining the slot2 function and the captured state collects the flow. Label 1 resumes after
     * collect.
     */
    private fun countdown(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val deadline = slot0 as Instant
            val onFinish = slot1 as Function0<*>
            // Example: deadline 10:00:30, now 10:00:00, gives 30. A deadline five seconds past
            // gives -5.
            val remaining = deadline.epochSecond - Instant.now().epochSecond
            val flow: FlowSource
            // Exactly 0 is not below zero, so it still goes to CountdownBlock.
            if (remaining < 0L) {
                val zero: Long = 0L
                flow = SimpleFlow(zero, 3)
            } else {
                val block = CountdownBlock(remaining, onFinish, null)
                flow = SimpleFlow(block, 5)
            }
            val collector = CollectorAdapter(18, slot2 as Function1<*, *>, captured as MutableStateRef)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 27. Drains the processor's request channel: while the scope in slot2 is active, it
     * receives one request and passes it to RequestProcessor.process, one at a time. runningJob is
     * cleared when the loop ends because the scope went inactive, and whenever a step throws.
     * Label 1 resumes after receive with the request as result, and label 2 resumes after process.
     */
    private fun processRequests(result: Any?): Any? {
        val processor = captured as RequestProcessor
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        run pending@{
            val scope: ScopeRef
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = slot2 as ScopeRef
                    try {
                        // Label 2 resumes after process. On success it falls through to the loop,
                        // which checks the scope again before the next receive.
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        processor.runningJob = null
                        throw e
                    }
                } else {
                    val config = slot1 as ProcessorConfig
                    val owner = slot0 as RequestProcessor
                    scope = slot2 as ScopeRef
                    try {
                        ResultSupport.throwOnFailure(result)
                        // At label 1 the resumed value is the received request. It is processed
                        // here before the loop continues.
                        val request = result as Request
                        slot2 = scope
                        slot0 = null
                        slot1 = null
                        label = 2
                        if (RequestProcessor.process(owner, config, request, this) === suspended) {
                            // return@pending leads to the final return of the marker. The request
                            // is still being processed.
                            return@pending
                        }
                    } catch (e: Throwable) {
                        // Cleared on failure, so the processor does not report a job that has
                        // stopped.
                        processor.runningJob = null
                        throw e
                    }
                }
            } else {
                ResultSupport.throwOnFailure(result)
                scope = slot2 as ScopeRef
            }
            run drained@{
                try {
                    // Takes requests one by one while the scope stays active.
                    do {
                        if (!JobUtils.isActive(scope.coroutineContext)) {
                            return@drained
                        }
                        val config = processor.config
                        val requests = processor.requests
                        slot2 = scope
                        slot0 = processor
                        slot1 = config
                        label = 1
                        val received = BufferedChannel.receive(requests, this)
                        // receive is waiting, so the block returns the marker through the pending
                        // exit. Resumption comes back with label 1.
                        if (received === suspended) {
                            break
                        }
                        val request = received as Request
                        slot2 = scope
                        slot0 = null
                        slot1 = null
                        label = 2
                    } while (RequestProcessor.process(processor, config, request, this) !== suspended)
                    return@pending
                } catch (e: Throwable) {
                    processor.runningJob = null
                    throw e
                }
            }
            // Reached only when the scope is no longer active. The job is marked gone and the
            // block completes.
            processor.runningJob = null
            return Unit
        }
        return suspended
    }

    /**
     * Builds the instance that actually runs. It copies slot and captured values into a new object
     * with the same kind and stores value in the slot that kind reads. The original instance's
     * label is never changed here, so each run starts from label 0.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        when (kind) {
            // Kinds 0 and 10 need only the captured value. The invoke argument is ignored.
            0 -> return AnalyticsTaskCoroutine(captured, completion, 0)
            1 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 1)
                task.slot0 = value
                return task
            }
            2 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 2)
            3 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 3)
            4 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 4)
            5 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 5)
            6 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 6)
                task.slot0 = value
                return task
            }
            7 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 7)
                task.slot0 = value
                return task
            }
            8 -> return AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 8)
            9 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 9)
            10 -> return AnalyticsTaskCoroutine(captured, completion, 10)
            11 -> {
                // Kind 11 uses the typed constructor. The invoke argument goes to slot0, where
                // invokeSuspend reads the ChannelProducer.
                val task = AnalyticsTaskCoroutine(slot1 as LifecycleRef, slot2 as CoroutineContext, captured as FlowSource, completion)
                task.slot0 = value
                return task
            }
            12 -> {
                val task = AnalyticsTaskCoroutine(slot2, captured, completion, 12)
                // Kind 12 keeps only the element inside the channel result, not the wrapper.
                task.slot1 = (value as ChannelResultRef).holder
                return task
            }
            13 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 13)
                task.slot0 = value
                return task
            }
            14 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 14)
            15 -> {
                val task = AnalyticsTaskCoroutine(captured, completion, 15)
                task.slot2 = value
                return task
            }
            16 -> {
                val task = AnalyticsTaskCoroutine(slot2, captured, completion, 16)
                task.slot1 = value
                return task
            }
            17 -> {
                val task = AnalyticsTaskCoroutine(captured, completion, 17)
                task.slot2 = value
                return task
            }
            18 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 18)
                task.slot0 = value
                return task
            }
            19 -> {
                val task = AnalyticsTaskCoroutine(captured, completion, 19)
                // Kind 19 stores the event's name, which bufferEvent reads from slot2.
                task.slot2 = (value as BufferedEvent).name
                return task
            }
            20 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 20)
                task.slot0 = value
                return task
            }
            // Kinds 21 and 23 copy only slot2 and captured. The invoke argument is not used.
            21 -> return AnalyticsTaskCoroutine(slot2, captured, completion, 21)
            22 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 22)
            23 -> return AnalyticsTaskCoroutine(slot2, captured, completion, 23)
            24 -> {
                val task = AnalyticsTaskCoroutine(slot1, slot2, captured, completion, 24)
                task.slot0 = value
                return task
            }
            25 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 25)
            26 -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 26)
            27 -> {
                val task = AnalyticsTaskCoroutine(captured, completion, 27)
                task.slot2 = value
                return task
            }
            else -> return AnalyticsTaskCoroutine(slot0, slot1, slot2, captured, completion, 28)
        }
    }

    /**
     * Every call gets a fresh instance and runs its first step with Unit as the resumed value. For
     * most kinds the step's return, the marker or a final value, goes straight back to the caller.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        when (kind) {
            1, 16 -> {
                (create(input, completion as ContinuationRef) as AnalyticsTaskCoroutine).invokeSuspend(Unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            12 -> {
                val element = (input as ChannelResultRef).holder
                // Builds the kind-12 instance directly, with the same fields create would set.
                val task = AnalyticsTaskCoroutine(slot2, captured, completion as ContinuationRef, 12)
                task.slot1 = element
                return task.invokeSuspend(Unit)
            }
            19 -> {
                val name = (input as BufferedEvent).name
                // Wraps the name in a new BufferedEvent, which create unwraps again into slot2.
                return (create(BufferedEvent(name), completion as ContinuationRef) as AnalyticsTaskCoroutine).invokeSuspend(Unit)
            }
            else -> return (create(input, completion as ContinuationRef) as AnalyticsTaskCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on kind. Blocks 17 and 19 to 27 are in the private helpers above, and the rest
     * are written inline below. Every block checks the incoming result first and restores its
     * locals from the slots by label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 starts an analytics instance in a fixed order. It provides the user state
                // (label 1) and then a system state built from config and cached settings (label
                // 2). It prepares file storage (label 3), subscribes the system updater to
                // SystemState (label 4), and finally calls finishSetup (label 5).
                val instance = captured as AnalyticsInstance
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                run subscribed@{
                    lateinit var owner: AnalyticsInstance
                    lateinit var store: StateStore
                    run storagePrepared@{
                        run systemProvided@{
                            val stateStore: StateStore
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state != 4) {
                                                if (state == 5) {
                                                    ResultSupport.throwOnFailure(result)
                                                    return Unit
                                                }
                                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            ResultSupport.throwOnFailure(result)
                                            // Label 4 resumes after subscribing. It leaves the
                                            // nested blocks and continues with the plugin step and
                                            // finishSetup.
                                            return@subscribed
                                        }
                                        owner = slot2 as AnalyticsInstance
                                        store = slot0 as StateStore
                                        ResultSupport.throwOnFailure(result)
                                        return@storagePrepared
                                    }
                                    owner = slot2 as AnalyticsInstance
                                    store = slot0 as StateStore
                                    ResultSupport.throwOnFailure(result)
                                    return@systemProvided
                                }
                                stateStore = slot1 as StateStore
                                owner = slot2 as AnalyticsInstance
                                store = slot0 as StateStore
                                ResultSupport.throwOnFailure(result)
                            } else {
                                ResultSupport.throwOnFailure(result)
                                // The same store goes into slot0 and slot1. slot1 is only read
                                // when resuming at label 1, where it is needed for the second
                                // provide.
                                stateStore = instance.runtime.store as StateStore
                                val userState = instance.userState
                                slot0 = stateStore
                                slot2 = instance
                                slot1 = stateStore
                                label = 1
                                if (stateStore.provide(userState, this) === suspended) {
                                    return suspended
                                }
                                store = stateStore
                                owner = instance
                            }
                            // Settings come from config's defaults. If there are none, a default
                            // is built with the write key and a fixed host under the Segment.io
                            // integration. Non-empty cached JSON then overrides either one.
                            val config = owner.config
                            val storage = owner.storage()
                            val cached = storage.read(4)
                            var settings = config.defaultSettings
                            if (settings == null) {
                                val integrations: MutableMap<String, JsonElement> = LinkedHashMap()
                                val destination = LinkedHashMap<String, JsonElement>()
                                JsonMaps.put(config.writeKey, destination, "apiKey")
                                JsonMaps.put("api.segment.io/v1", destination, "apiHost")
                                integrations["Segment.io"] = JsonObject(destination)
                                val integrationsJson = JsonObject(integrations)
                                val empty = JsonDefaults.emptyObject
                                settings = Settings(integrationsJson, empty, empty, empty)
                            }
                            // Skipped when the cache is missing, empty or an empty object, so
                            // defaults stay. Example: a cached "{}" keeps the defaults.
                            if (cached != null && cached != "" && cached != "{}") {
                                try {
                                    // A decode failure throws, and the catch below keeps the
                                    // earlier settings.
                                    settings = JsonFormats.json.decodeFromString(Settings.serializer(), cached) as Settings
                                } catch (e: Exception) {
                                    // Unreadable cached settings leave the defaults in place.
                                }
                            }
                            val emptySet = EmptySetHolder.instance
                            val system = SystemState(config, settings, false, emptySet, emptySet)
                            slot0 = store
                            slot2 = owner
                            // slot1 is no longer needed after the second provide, so it is
                            // cleared.
                            slot1 = null
                            label = 2
                            if (stateStore.provide(system, this) === suspended) {
                                return suspended
                            }
                        }
                        val storage = owner.storage()
                        slot0 = store
                        slot2 = owner
                        label = 3
                        // Storage is cast to FileStorage. The prepare step requires that concrete
                        // type.
                        val fileStorage = storage as FileStorage
                        if (FileStorage.prepare(fileStorage, this) === suspended) {
                            return suspended
                        }
                    }
                    val updater = SystemUpdater.instance
                    val ownerStore = owner.runtime.store as StateStore
                    slot0 = store
                    slot2 = null
                    label = 4
                    // Wraps the updater's systemUpdate as a two-argument function reference. That
                    // is the handler called for SystemState updates.
                    val handler = FunctionReferenceAdapter(2, updater, SystemUpdater::class.java, "systemUpdate",
                            "systemUpdate(Lcom/segment/analytics/kotlin/core/System;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0, 5)
                    val dispatcher = SystemUpdater.dispatcher
                    val subscription = ownerStore.subscribe(updater, ClassRefs.kotlinClass(SystemState::class.java), true, dispatcher, handler, this)
                    // The subscription's own value is reduced to Unit unless it is the suspension
                    // marker.
                    if ((if (subscription !== SuspendMarker.COROUTINE_SUSPENDED) Unit else subscription) === suspended) {
                        return suspended
                    }
                }
                // The startup plugin, when configured, joins the timeline after the subscription
                // and before finishSetup.
                if (instance.config.addStartupPlugin) {
                    val plugin = StartupPlugin()
                    instance.timeline().add(plugin)
                }
                slot0 = null
                label = 5
                if (AnalyticsStartup.finishSetup(instance, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                // Kind 1 runs a ScopedTask over the InputScope from slot0, the function in slot1,
                // the state in slot2 and the captured config inside coroutineScope. Label 1
                // resumes after it.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val input = slot0 as InputScope
                    val task = ScopedTask(input, slot1 as Function1<*, *>, slot2 as InputState, captured as InputConfig, null, 1)
                    label = 1
                    if (CoroutineUtils.coroutineScope(task, this) === suspended) {
                        return suspended
                    }
                }
                // Called after coroutineScope returns, so this block never completes with a value.
                Unreachables.throwNothingValue()
                return null
            }
            2 -> {
                // Kind 2 animates the AnimatableValue in slot1 toward slot0 using the spec held in
                // slot2's state. It then passes the resulting current value to the optional
                // callback in the captured state. Label 1 resumes after animateTo.
                val target = slot0
                val animatable = slot1 as AnimatableValue
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    if (target == animatable.targetState.value) {
                        // Already at the target: the block returns at once without calling the
                        // callback.
                        return Unit
                    }
                    val specState: StateRef = slot2 as MutableStateRef
                    val spec = specState.value as AnimSpec
                    label = 1
                    if (AnimatableValue.animateTo(animatable, target, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                val callbackState: StateRef = captured as MutableStateRef
                // The callback is read after the animation, so a callback replaced during the
                // animation is the one that gets called.
                val callback = callbackState.value as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(animatable.currentValue())
                }
                return Unit
            }
            3 -> {
                // Kind 3 converts the Rect in slot2 to IntBounds and asks the delegate to capture
                // that area in the scroll-capture session. It then converts the returned bounds
                // back to a Rect for the captured Consumer. Label 1 resumes with the bounds.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val delegate = slot0 as ScrollCaptureDelegate
                    val session = slot1 as ScrollCaptureSession
                    val rect = slot2 as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    outcome = ScrollCaptureDelegate.captureArea(delegate, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val area = outcome as IntBounds
                (captured as Consumer<Any?>).accept(Utilities.toRect(area))
                return Unit
            }
            4 -> {
                // Kind 4 waits for ConstraintWaiter to report a stop reason for the work spec and
                // stores it in the AtomicInteger from slot2. It then cancels the captured
                // ListenableFuture with mayInterruptIfRunning set. Label 1 resumes with the
                // reason.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val tracker = slot0 as ConstraintsTracker
                    val spec = slot1 as WorkSpecRecord
                    label = 1
                    outcome = ConstraintWaiter.awaitStopReason(tracker, spec, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val reason = (outcome as Number).toInt()
                (slot2 as AtomicInteger).set(reason)
                (captured as ListenableFuture<*>).cancel(true)
                return Unit
            }
            5 -> {
                // Kind 5 hands worker, delegate, tracker and spec to ConstraintTrackingWorker.d
                // and returns whatever it returns, suspension marker included. outcome starts as
                // the marker, so a suspended call leaves it unchanged.
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val worker = slot0 as ConstraintTrackingWorker
                    val delegate = slot1 as DelegateWorker
                    val tracker = slot2 as ConstraintsTracker
                    val spec = captured as WorkSpecRecord
                    label = 1
                    val done = ConstraintTrackingWorker.d(worker, delegate, tracker, spec, this)
                    if (done !== outcome) {
                        outcome = done
                    }
                }
                return outcome
            }
            6 -> {
                // Kind 6 runs a ScopedTask over the database, the sink in slot0, the table names
                // in slot2 and the captured callback inside coroutineScope. Label 1 resumes after
                // it.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val sink = slot0 as FlowSink
                    val task = ScopedTask(slot1 as WorkDatabase_Impl, sink, slot2 as Array<String>, captured as InvalidationCallback, null, 4)
                    label = 1
                    if (CoroutineUtils.coroutineScope(task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // Kind 7 repeatedly waits 2600 ms, raises the captured progress by one and springs
                // the slot2 animatable to the new value. It stops once the scope from slot0 is
                // inactive. Label 1 resumes after the delay and label 2 after the animation.
                val progress = captured as FloatState
                val scope = slot0 as ScopeRef
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state == 1) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    // Label 2 enters here as well. After an animation the next step is the same
                    // active check and delay as for a fresh start.
                    if (state != 0 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    if (!CoroutineUtils.isActive(scope)) {
                        return Unit
                    }
                    val pause = CoroutineBuilders.toDuration(2600L, DurationUnitKind.MILLISECONDS)
                    slot0 = scope
                    label = 1
                    if (Delays.delay(pause, this) === suspended) {
                        return suspended
                    }
                }
                // Every 2.6 s the target grows by one and is animated with a spring.
                do {
                    // Example: progress 3.0 becomes 4.0, and 4.0 is the spring target.
                    progress.setFloatValue(progress.getFloatValue() + 1.0f)
                    val animatable = slot2 as AnimatableValue
                    val target = progress.getFloatValue()
                    val spring = AnimationSpecs.spring(1.16f, 90.0f, null, 4)
                    slot0 = scope
                    label = 2
                    if (AnimatableValue.animateTo(animatable, target, spring, this, 12) === suspended) {
                        // The animation is waiting, so the loop ends and the marker is returned.
                        // Resumption comes back with label 2.
                        break
                    }
                    if (!CoroutineUtils.isActive(scope)) {
                        return Unit
                    }
                    val pause = CoroutineBuilders.toDuration(2600L, DurationUnitKind.MILLISECONDS)
                    slot0 = scope
                    label = 1
                } while (Delays.delay(pause, this) !== suspended)
                return suspended
            }
            8 -> {
                // Kind 8 prepares a big-picture style with the summary text from slot1 and
                // downloads the image at the slot2 URL on the shared IO dispatcher. If a bitmap
                // arrives, it sets it as the picture and a size-reduced copy as the builder's
                // large icon, and the block returns the builder. A null bitmap returns null. Label
                // 1 resumes with the bitmap.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val style: BigPictureStyleRef
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    style = slot0 as BigPictureStyleRef
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    style = BigPictureStyleRef()
                    style.largeIcon = null
                    style.largeIconSet = true
                    style.summaryText = NotificationBuilderRef.limitCharSequenceLength(slot1 as String?)
                    style.summaryTextSet = true
                    // Building the URL happens before any suspension. A malformed string throws
                    // here, out of the block.
                    val url = URL(slot2 as String?)
                    val download = SuspendTask(url, null, 4)
                    // The style is saved in slot0, because the code after the download needs it
                    // when resuming at label 1.
                    slot0 = style
                    label = 1
                    outcome = CoroutineBuilders.withContext(IoDispatcher.shared, download, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val bitmap = outcome as Bitmap?
                var built: Any? = null
                if (bitmap != null) {
                    val builder = captured as NotificationBuilderRef
                    built = builder
                    val picture = IconCompat(1)
                    picture.obj = bitmap
                    style.picture = picture
                    // The large icon uses a reduced copy of the bitmap. The full bitmap stays as
                    // the expanded picture.
                    val reduced = NotificationCompat.reduceLargeIconSize(builder.context, bitmap)
                    val largeIcon = IconCompat(1)
                    largeIcon.obj = reduced
                    builder.largeIcon = largeIcon
                    builder.setStyle(style)
                }
                return built
            }
            9 -> {
                // Kind 9 collects an ItemsSource flow over the list state with a RangeCollector.
                // The collector is given the item function, the sink and the captured range. Label
                // 1 resumes after collect.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val listState = slot0 as ListStateRef
                    val onItem = slot1 as Function1<*, *>
                    val sink = slot2 as ItemSink
                    val range = captured as IntRange
                    label = 1
                    val collected = FlowBuilders.flow(ItemsSource(listState, 0)).collect(RangeCollector(listState, onItem, sink, range, 2), this)
                    if ((if (collected !== suspended) Unit else collected) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                // Kind 10 waits on the pipeline's upload channel. For each signal it runs a
                // FlushTask on the network dispatcher, then uploads every stored file path and
                // deletes the files it should. Label 1 resumes after hasNext and label 2 after a
                // flush.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val pipeline: EventPipeline
                val channel: ReceiveChannelRef
                lateinit var iterator: ChannelIteratorRef
                if (state == 0) {
                    ResultSupport.throwOnFailure(result)
                    pipeline = captured as EventPipeline
                    channel = pipeline.uploadChannel
                } else if (state == 1 || state == 2) {
                    iterator = slot2 as ChannelIteratorRef
                    channel = slot1 as ReceiveChannelRef
                    pipeline = slot0 as EventPipeline
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var more: Any? = null
                    var flushed = false
                    if (state == 0) {
                        iterator = ChannelIteratorRef(channel)
                        slot0 = pipeline
                        slot1 = channel
                        slot2 = iterator
                        label = 1
                        more = iterator.hasNext(this)
                        if (more === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        more = result
                    } else {
                        ResultSupport.throwOnFailure(result)
                        // Label 2 means the flush is done. flushed makes the loop skip straight to
                        // uploading instead of waiting for another signal.
                        flushed = true
                    }
                    // Each signal on the channel flushes, then uploads and removes the stored batch files.
                    while (true) {
                        if (!flushed) {
                            if (!(more as Boolean)) {
                                break
                            }
                            // The signal's value is consumed but not used. Only its arrival
                            // triggers the work.
                            iterator.next()
                            Logs.log(pipeline.analytics, pipeline.logTag + " performing flush")
                            val dispatcher = pipeline.analytics.runtime.networkDispatcher as DispatcherRef
                            val flush = FlushTask(pipeline, null, 9)
                            slot0 = pipeline
                            slot1 = channel
                            slot2 = iterator
                            label = 2
                            if (CoroutineBuilders.withContext(dispatcher, flush, this) === suspended) {
                                return suspended
                            }
                        }
                        flushed = false
                        val files = CoroutineUtils.parseList(pipeline.analytics.storage().read(5)).iterator()
                        while (files.hasNext()) {
                            val path = files.next() as String
                            // Deletion defaults to true. Only a failed upload lets
                            // handleUploadException decide to keep the file.
                            val shouldDelete = BooleanHolder(0)
                            shouldDelete.element = true
                            val file = File(path)
                            // A path whose file is missing opens no stream, skips the upload and
                            // is still deleted, because shouldDelete stays true.
                            val stream = if (file.exists()) FileInputStream(file) else null
                            // use closes the input stream after each upload attempt, whether the
                            // attempt succeeds or fails.
                            stream?.use {
                                try {
                                    val connection = pipeline.httpClient.upload(pipeline.uploadTarget)
                                    val output: OutputStream? = connection.outputStream
                                    // The copy and the connection close happen only when an output
                                    // stream is available. The upload is logged in either case.
                                    if (output != null) {
                                        StreamUtils.copy(stream, output)
                                        connection.outputStream?.close()
                                        connection.close()
                                    }
                                    Logs.log(pipeline.analytics, pipeline.logTag + " uploaded " + path)
                                } catch (e: Exception) {
                                    Utilities.reportError(pipeline.analytics, e)
                                    shouldDelete.element = EventPipeline.handleUploadException(pipeline, e, path)
                                }
                            }
                            if (shouldDelete.element) {
                                try {
                                    File(path).delete()
                                } catch (e: Exception) {
                                    Utilities.logError(AnalyticsInstance, e)
                                }
                            }
                        }
                        slot0 = pipeline
                        slot1 = channel
                        slot2 = iterator
                        label = 1
                        // Asks for the next signal. A false answer ends the outer loop and leads
                        // to channel.cancel.
                        more = iterator.hasNext(this)
                        if (more === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        // On failure the channel is cancelled with the cause before the exception
                        // propagates.
                        ChannelUtils.cancelConsumed(channel, e)
                    }
                }
                channel.cancel(null)
                return Unit
            }
            11 -> {
                // Kind 11 does nothing if the lifecycle is already destroyed. Otherwise it runs a
                // LifecycleRepeatBlock inside coroutineScope, wrapping a block built from the
                // context, the captured flow and the producer. Label 1 resumes after it.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val producer = slot0 as ChannelProducer
                    val lifecycle = slot1 as LifecycleRef
                    val block = SuspendBlock(slot2 as CoroutineContext, captured as FlowSource, producer, null, 28)
                    label = 1
                    val outcome: Any?
                    if (lifecycle.currentState === LifecycleState.DESTROYED) {
                        outcome = Unit
                    } else {
                        // coroutineScope's value is reduced to Unit unless it is the suspension
                        // marker.
                        var repeated = CoroutineUtils.coroutineScope(LifecycleRepeatBlock(lifecycle, block, null), this)
                        if (repeated !== suspended) {
                            repeated = Unit
                        }
                        outcome = repeated
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                // Kind 12 handles one channel result. It keeps the latest element in the
                // ObjectHolder from slot2. When a close arrives, it rethrows the close cause if
                // there is one, or else emits the held element once to the captured sink. Label 1
                // resumes after that emit.
                val element = slot1
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val holder: ObjectHolder
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = slot0 as ObjectHolder
                    ResultSupport.throwOnFailure(result)
                    // After the final emit, the holder is marked done, so later results find
                    // nothing left to emit.
                    holder.element = FlowMarkers.done
                } else {
                    ResultSupport.throwOnFailure(result)
                    holder = slot2 as ObjectHolder
                    val closed = element is ClosedResult
                    if (!closed) {
                        holder.element = element
                    }
                    val sink = captured as FlowSink
                    if (closed) {
                        val failed = if (element is FailedResult) element else null
                        val cause = if (failed != null) failed.cause else null
                        if (cause != null) {
                            throw cause
                        }
                        // On close the last held value is emitted once.
                        val last = holder.element
                        if (last != null) {
                            // A nullValue marker stands for a real null element, so null is what
                            // gets emitted.
                            val emitted = if (last === FlowMarkers.nullValue) null else last
                            slot1 = null
                            slot0 = holder
                            label = 1
                            if (sink.emit(emitted, this) === suspended) {
                                return suspended
                            }
                        }
                        // With nothing held, the holder is marked done without emitting.
                        holder.element = FlowMarkers.done
                    }
                }
                return Unit
            }
            13 -> {
                // Kind 13 acts on one SharingCommand from slot0. Ordinal 0 collects the slot1
                // upstream into the shared flow (label 1). Ordinal 1 does nothing. Ordinal 2
                // resets the replay cache when the captured value is NoValueMarker, or else emits
                // that value with tryEmit.
                val shared = slot2 as SharedFlowImpl
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val command = slot0 as SharingCommand
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Unreachables.throwNoWhenBranch()
                                return null
                            }
                            if (captured === NoValueMarker.instance) {
                                shared.resetReplayCache()
                            } else {
                                shared.tryEmit(captured)
                            }
                        }
                    } else {
                        val upstream = slot1 as FlowSource
                        slot0 = null
                        label = 1
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Kind 14 starts sharing by policy. The eager policy collects at once (label 1).
                // The lazy policy first waits for the subscription count to pass CountPredicate
                // (label 2) and then collects (label 3). Any other policy turns the subscription
                // count into distinct commands, and collectLatest handles them with a kind-13
                // instance (label 4).
                val upstream = slot1 as FlowSource
                val shared = slot2 as SharedFlowImpl
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val policy = slot0 as SharingStartPolicy
                    if (policy === SharingPolicies.eager) {
                        label = 1
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (policy !== SharingPolicies.lazy) {
                        val commands = FlowOps.distinctUntilChanged(policy.command((shared as SharedFlowBase).subscriptionCount()))
                        // Built directly rather than through create, with upstream, shared and the
                        // captured value in slots 1, 2 and captured. collectLatest supplies each
                        // command later as the invoke argument.
                        val task = AnalyticsTaskCoroutine(upstream, shared, captured, null, 13)
                        label = 4
                        if (FlowOps.collectLatest(commands, task, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // Lazy start waits for the first subscriber.
                    val counts = (shared as SharedFlowBase).subscriptionCount()
                    val predicate = CountPredicate(2, null)
                    label = 2
                    if (FlowOps.first(counts, predicate, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(shared, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            15 -> {
                // Kind 15 runs two LoadTasks on the captured repository in parallel within the
                // slot2 scope and awaits both. It combines the first result's list with the second
                // result's entries-empty flag and cursor into a LoadResult. Any failure is
                // returned as a ResultFailure inside the ResultBox, not thrown. Label 1 resumes
                // after the first await, label 2 after the second.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var outcome: Any? = null
                run loaded@{
                    lateinit var error: Throwable
                    run failed@{
                        var items: List<*>? = null
                        var second: Any? = null
                        run secondReady@{
                            run waiting@{
                                lateinit var deferred: DeferredRef
                                var first: Any? = null
                                if (state != 0) {
                                    if (state != 1) {
                                        if (state == 2) {
                                            items = slot1 as List<*>?
                                            try {
                                                ResultSupport.throwOnFailure(result)
                                                second = result
                                                return@secondReady
                                            } catch (e: Throwable) {
                                                error = e
                                                return@failed
                                            }
                                        }
                                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    // Label 1 restores the second Deferred, which is still needed
                                    // for the second await.
                                    deferred = slot0 as DeferredImpl
                                    try {
                                        ResultSupport.throwOnFailure(result)
                                        first = result
                                    } catch (e: Throwable) {
                                        error = e
                                        return@failed
                                    }
                                } else {
                                    ResultSupport.throwOnFailure(result)
                                    val scope = slot2 as ScopeRef
                                    val repository = captured as Repository
                                    try {
                                        // Both loads start at once; their results are combined below.
                                        val primary = CoroutineBuilders.async(scope, null, LoadTask(repository, null, 0), 3)
                                        deferred = CoroutineBuilders.async(scope, null, LoadTask(repository, null, 1), 3)
                                        slot2 = null
                                        slot0 = deferred
                                        label = 1
                                        first = primary.awaitResult(this)
                                        if (first === suspended) {
                                            // The waiting exit returns the marker. The first load
                                            // is not finished yet.
                                            return@waiting
                                        }
                                    } catch (e: Throwable) {
                                        error = e
                                        return@failed
                                    }
                                }
                                try {
                                    val value = (first as ResultBox).value
                                    // A failure inside the first result is thrown here, caught and
                                    // boxed, so the second result is never awaited.
                                    ResultSupport.throwOnFailure(value)
                                    items = value as List<*>?
                                    slot2 = null
                                    slot0 = null
                                    // The list is kept in slot1, because it is needed after the
                                    // second await when resuming at label 2.
                                    slot1 = items
                                    label = 2
                                    second = deferred.await(this)
                                    if (second !== suspended) {
                                        return@secondReady
                                    }
                                } catch (e: Throwable) {
                                    error = e
                                    return@failed
                                }
                            }
                            return suspended
                        }
                        try {
                            val value = (second as ResultBox).value
                            ResultSupport.throwOnFailure(value)
                            val data = value as ResponseData
                            // Example: a response with no entries and cursor c gives
                            // LoadResult(items, true, c).
                            val empty = data.entries.isEmpty()
                            outcome = LoadResult(items, empty, data.cursor)
                            return@loaded
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    outcome = ResultFailure(error)
                }
                return ResultBox(outcome)
            }
            16 -> {
                // Kind 16 runs a frame loop on the frame clock of the current context. Each frame
                // it runs one FrameStep with the state, the effect, the float counter and the
                // scope. When the counter is exactly 0, it waits for the first value of a
                // ScopeFlowSource that passes FlagPredicate before the next frame. Label 1 resumes
                // after a frame and label 2 after that wait.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var scope: ScopeRef
                var counter: FloatHolder
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        counter = slot0 as FloatHolder
                        scope = slot1 as ScopeRef
                        ResultSupport.throwOnFailure(result)
                    } else {
                        counter = slot0 as FloatHolder
                        scope = slot1 as ScopeRef
                        ResultSupport.throwOnFailure(result)
                        if (counter.element == 0.0f) {
                            val source = FlowBuilders.flow(ScopeFlowSource(scope, 18))
                            val predicate = FlagPredicate(2, null)
                            slot1 = scope
                            slot0 = counter
                            label = 2
                            if (FlowOps.first(source, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = slot1 as ScopeRef
                    counter = FloatHolder()
                    // The counter starts at 1.0, so the first frame runs without waiting.
                    counter.element = 1.0f
                }
                // Runs one step per frame; when the counter drops to zero it waits for the source first.
                while (true) {
                    val stateRef = slot2 as MutableStateRef
                    val effect = captured as FrameEffect
                    val step = FrameStep(stateRef, effect, counter, scope, 2)
                    slot1 = scope
                    slot0 = counter
                    label = 1
                    // A context carrying the blocking key gets an unsupported-operation error
                    // instead of a frame wait.
                    if (context[ContextElements.blockingKey] != null) {
                        FrameErrors.throwUnsupported()
                        return null
                    }
                    if (FrameClocks.frameClockOf(context).withFrameNanos(step, this) === suspended) {
                        // The frame wait suspended, so the loop ends and the marker is returned.
                        // Resumption comes back with label 1.
                        break
                    }
                    if (counter.element == 0.0f) {
                        val source = FlowBuilders.flow(ScopeFlowSource(scope, 18))
                        val predicate = FlagPredicate(2, null)
                        slot1 = scope
                        slot0 = counter
                        label = 2
                        if (FlowOps.first(source, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            17 -> return runLocked(result)
            18 -> {
                // Kind 18 sends an EventPayload of the slot2 name and the captured params to the
                // client's target. Label 1 resumes after send.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Send failures are ignored.
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val client = slot1 as EventSender
                    val name = slot2 as String?
                    val params = captured as Map<*, *>?
                    try {
                        val target = client.target
                        val payload = EventPayload(name, params)
                        slot0 = null
                        label = 1
                        if (target.send(payload, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Send failures are ignored.
                    }
                }
                return Unit
            }
            19 -> return bufferEvent(result)
            20 -> return animateProgress(result)
            21 -> return classifyText(result)
            22 -> return fetchJson(result)
            23 -> return runScoped(result)
            24 -> return runLatest(result)
            25 -> return launchBlocking(result)
            26 -> return countdown(result)
            27 -> return processRequests(result)
            else -> {
                // Kind 28 stores a new snapshot in any pending state held in slot0. It then runs
                // the host's SessionTask inside the host's context, with the current frame clock.
                // It removes the captured observer from the owner's lifecycle when done. Label 1
                // resumes after the session.
                val observer = captured as LifecycleObserverRef
                val owner = slot2 as LifecycleOwnerRef
                val host = slot1 as SessionHost
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                run finished@{
                    lateinit var error: Throwable
                    if (state != 0) {
                        if (state != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultSupport.throwOnFailure(result)
                            return@finished
                        } catch (e: Throwable) {
                            error = e
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                        val pending = (slot0 as ObjectHolder).element as PendingState?
                        if (pending != null) {
                            pending.snapshot = CoroutineUtils.snapshotOf(host.snapshotSource)
                        }
                        try {
                            label = 1
                            val task = SessionTask(host, null)
                            val clock = FrameClocks.frameClockOf(context)
                            // withContext's value is reduced to Unit unless it is the suspension
                            // marker, so only waiting or done is checked next.
                            var ran = CoroutineBuilders.withContext(host.context, ScopedTask(host, task, clock, null, 11), this)
                            if (ran !== suspended) {
                                ran = Unit
                            }
                            if ((if (ran !== suspended) Unit else ran) === suspended) {
                                return suspended
                            }
                            return@finished
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    // The observer is removed whether the session ends normally or fails.
                    owner.lifecycle.removeObserver(observer)
                    throw error
                }
                owner.lifecycle.removeObserver(observer)
                return Unit
            }
        }
    }

    /**
     * Fills only captured. This suits kinds 0 and 10, and the kinds where create or a helper fills
     * a slot afterwards.
     */
    constructor(captured: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fills slot2 and captured. Kind 12 then gets slot1, and kind 16 gets slot1, from the invoke
     * argument.
     */
    constructor(slot2: Any?, captured: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.slot2 = slot2
        this.captured = captured
    }

    /**
     * Fills slot1, slot2 and captured. slot0 stays null until create stores the invoke argument
     * for the kinds that need it.
     */
    constructor(slot1: Any?, slot2: Any?, captured: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.slot1 = slot1
        this.slot2 = slot2
        this.captured = captured
    }

    /**
     * Fills all three slots and captured. Used by kinds whose slots are all known before invoke,
     * such as 2 and 14.
     */
    constructor(slot0: Any?, slot1: Any?, slot2: Any?, captured: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.slot0 = slot0
        this.slot1 = slot1
        this.slot2 = slot2
        this.captured = captured
    }
}
