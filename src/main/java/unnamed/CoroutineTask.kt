/*
 * Runs one of several coroutine bodies chosen by kind, several of which fetch data through a
 * repository or service and then publish the outcome into a view model's state flow. A caller uses
 * invoke, which builds a fresh instance through create and starts invokeSuspend with Unit. When a
 * suspending call returns the suspended marker, that same instance is resumed later with the
 * call's result, and label selects where it continues. Each branch sets label before its
 * suspending call and checks it on resume, raising an illegal-state error for any value it does
 * not expect. State updates go through compare-and-set retry loops on the view model's flow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import android.os.SystemClock
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Coroutine body shared by several callers; [kind] selects the block that runs
 * and [label] holds the resume point of its state machine.
 */
class CoroutineTask(val target: Any?, completion: TaskContinuation?, val kind: Int) :
    SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * Zero sends invokeSuspend into a branch's starting step; branches set it to 1, or to 2 in
     * kinds 4 and 7, just before suspending, so the resumed call skips the work already done.
     */
    var label = 0

    /**
     * value is ignored because every body reads its inputs from target; any kind outside 0 to 14
     * becomes 15, which invokeSuspend handles in its else branch.
     */
    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation = when (kind) {
        in 0..14 -> CoroutineTask(target, completion, kind)
        else -> CoroutineTask(target, completion, 15)
    }

    /**
     * Every call gets a new instance whose label is 0, so no resume point from an earlier run is
     * reused; p1 reaches create only for kinds 0 to 14 and is ignored there.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as TaskContinuation?
        return when (kind) {
            in 0..14 -> (create(p1, completion) as CoroutineTask).invokeSuspend(Unit)
            else -> CoroutineTask(target, completion, 15).invokeSuspend(Unit)
        }
    }

    /**
     * A branch returns the suspended marker while paused, null after an unexpected label, and
     * otherwise Unit, except kind 3, which returns the first value it reads.
     */
    override fun invokeSuspend(result: Any?): Any? { return when (kind) {
        // Requests recent entries with an argument of 3 through ResultCalls.call; on resume the
        // list or failure is unwrapped from the OperationResult that arrives in result.
        0 -> {
            val viewModel = target as NotificationViewModel
            val stateHolder = viewModel.stateHolder
            val recent: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                recent = (result as OperationResult).value
            } else {
                // Rethrows a failure delivered in result before any work starts.
                CoroutineSupport.throwOnFailure(result)
                val repository = viewModel.repository
                // Set before the call so that, if it suspends, the resumed invokeSuspend takes the
                // label 1 path and reads the value instead of calling the repository again.
                label = 1
                recent = ResultCalls.call(this) { repository.listRecent(3) }
                if (recent === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            if (OperationResult.exceptionOrNull(recent) == null) {
                val list = recent as List<*>
                // fewer than three entries are not shown
                val items = if (list.size < 3) null else list
                val flow = stateHolder.flow as AtomicStateFlow
                // Re-reads the current value and retries until compareAndSet succeeds, so a change
                // made by another writer between the read and the write is copied forward rather
                // than overwritten.
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, NotificationState.copy(value as NotificationState, false, items, 4)))
            } else {
                val flow = stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, NotificationState.copy(value as NotificationState, false, null, 6)))
            }
            Unit
        }

        // Submits the current input through accountRepository.submit; success clears the error,
        // while a failure stores a MessageError built from an ApiException's errorMessage, or
        // DefaultErrors.generic for any other exception or a null message.
        1 -> {
            val viewModel = target as AccountActionViewModel
            val outcome: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                outcome = (result as OperationResult).value
            } else {
                CoroutineSupport.throwOnFailure(result)
                val accountRepository = viewModel.accountRepository
                // The input is read before suspending, so edits made while the submission is
                // pending are not part of this request.
                val input = (viewModel.state as AccountActionState).input
                label = 1
                outcome = accountRepository.submit(input, this)
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            val error = OperationResult.exceptionOrNull(outcome)
            if (error == null) {
                val flow = viewModel.stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, AccountActionState.copy(value as AccountActionState, false, null, null, 6)))
            } else {
                val message = (error as? ApiException)?.errorMessage
                val actionError: ActionError = if (message != null) MessageError(message) else DefaultErrors.generic
                val flow = viewModel.stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, AccountActionState.copy(value as AccountActionState, false, actionError, null, 12)))
            }
            Unit
        }

        // Runs SyncController.sync on target and ignores its value; a resume only rethrows a
        // delivered failure.
        2 -> {
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val controller = target as SyncController
                label = 1
                if (SyncController.sync(controller, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        // Returns the first value of the mapped flow over the observed source as this coroutine's
        // result, either directly from firstValue or, after suspension, from the resumed result.
        3 -> {
            if (label != 0) {
                if (label == 1) {
                    CoroutineSupport.throwOnFailure(result)
                    result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                CoroutineSupport.throwOnFailure(result)
                val observed = SupportFunctions.observe(((target as TripleHolder).first as SourceHolder).source)
                val mapped = MappedFlow(observed, 3)
                label = 1
                SupportFunctions.firstValue(mapped, this)
            }
        }

        // Waits for startupTask, compares the remote minimum supported version with the hard-coded
        // app version, then either flags an update and skips continueStartup or runs it; both
        // routes end with the warmup latency report.
        4 -> {
            val viewModel = target as StartViewModel
            run versionCheck@{
                // Label 1 resumes after startupTask.await and goes on to the version check; label
                // 2 resumes after continueStartup and jumps straight to the warmup report.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return@versionCheck
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val startupTask = viewModel.startupTask
                    label = 1
                    if (startupTask.await(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                val config = viewModel.remoteConfig.element as RemoteConfig
                // Any throw while reading the config, such as a null config or a value that is not
                // a ConfigString, becomes an OperationFailure, which the next line turns into
                // null, so the check is skipped and startup continues.
                val minimumVersion: Any? = try {
                    val values = config.config ?: throw IllegalStateException("Required value was null.")
                    (values.evaluate("minimum_supported_version").value as ConfigString).value
                } catch (e: Throwable) {
                    OperationFailure(e)
                }
                val required = (if (minimumVersion is OperationFailure) null else minimumVersion) as String?
                if (required != null) {
                    val requiredParts = required.split(".").map { it.toInt() }
                    val appParts = "6.14.1".split(".").map { it.toInt() }
                    val shared = minOf(requiredParts.size, appParts.size)
                    var index = 0
                    // an update is required when the minimum version is newer than the app's own
                    while (true) {
                        if (index < shared) {
                            if (requiredParts[index] <= appParts[index]) {
                                if (requiredParts[index] == appParts[index]) {
                                    index++
                                    continue
                                }
                                break
                            }
                        } else if (requiredParts.size <= appParts.size) {
                            break
                        }
                        // Update path: ActivityTask is launched in viewModelScope only when an
                        // activity is attached, the state is updated either way, and
                        // return@versionCheck skips continueStartup.
                        val activity = viewModel.activityHolder.activity
                        if (activity != null) {
                            Launchers.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                ActivityTask(viewModel, activity, null, 12),
                                3
                            )
                        }
                        val flow = viewModel.stateHolder.flow as AtomicStateFlow
                        do {
                            val value = flow.value
                        } while (!flow.compareAndSet(value, StartState.copy(value as StartState, false, false, 58)))
                        return@versionCheck
                    }
                }
                // Set to 2 so a resume after continueStartup lands in the label 2 branch, which
                // goes straight to the warmup report.
                label = 2
                if (StartViewModel.continueStartup(viewModel, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            val warmupMetrics = viewModel.warmupMetrics
            val tracker = warmupMetrics.second as WarmupTracker
            // reported makes the event fire at most once per tracker; a null startupTime skips the
            // report without setting the flag, so a later run can still send it.
            if (!tracker.reported) {
                val startTime = tracker.startupTime
                if (startTime != null) {
                    // startupTime must come from SystemClock.elapsedRealtime for this difference
                    // to hold; the milliseconds become fractional seconds, so 1500 ms gives 1.5.
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    val durationSeconds =
                        elapsed.toDuration(DurationUnit.MILLISECONDS)
                            .toDouble(
                                DurationUnit.SECONDS
                            )
                    val eventService = warmupMetrics.third as EventService
                    // is_authorized reflects whether the session has a user when the report is
                    // sent, not when startup began.
                    val isAuthorized = (warmupMetrics.first as AccountRepository).getSession().user != null
                    eventService.trackEvent(
                        "warmup_latency",
                        "warmup",
                        mapOf(
                            "time" to durationSeconds,
                            "is_authorized" to isAuthorized
                        )
                    )
                    tracker.reported = true
                }
            }
            Unit
        }

        // Queries in-app purchases through the billing client; any unacknowledged purchase sets
        // StoreError.VALIDATE_PURCHASE, otherwise the copy passes no error.
        5 -> {
            val viewModel = target as PurchaseViewModel
            // Starts as result because on resume the purchase list arrives there directly, without
            // an OperationResult to unwrap.
            var purchases = result
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val billingRepository = viewModel.billingRepository
                label = 1
                purchases = (billingRepository.client as BillingManager).queryPurchases("inapp", this)
                if (purchases === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            if (BillingManager.hasUnacknowledgedPurchases(purchases as List<PurchaseRecord>)) {
                val flow = viewModel.stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(
                        value,
                        StoreState.copy(value as StoreState, null, StoreError.VALIDATE_PURCHASE, null, null, null, 60)
                    )
                )
            } else {
                val flow = viewModel.stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, StoreState.copy(value as StoreState, null, null, null, null, null, 30)))
            }
            Unit
        }

        // Loads the entries tagged with viewModel.id; success stores the list and half its size by
        // integer division (7 entries give 3), while failure stores null and 0 with the second
        // boolean set to true.
        6 -> {
            val viewModel = target as MovieRecommendationsViewModel
            val stateHolder = viewModel.stateHolder
            val recommendationsOrFailure: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                recommendationsOrFailure = (result as OperationResult).value
            } else {
                CoroutineSupport.throwOnFailure(result)
                val repository = viewModel.moviesRepository
                val contentId = viewModel.id
                label = 1
                recommendationsOrFailure = ResultCalls.call(this) { repository.listByTag(contentId) }
                if (recommendationsOrFailure === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            if (OperationResult.exceptionOrNull(recommendationsOrFailure) == null) {
                val recommendations = recommendationsOrFailure as List<*>
                val flow = stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(
                        value,
                        RecommendationsState.copy(
                            value as RecommendationsState,
                            false,
                            false,
                            recommendations,
                            recommendations.size / 2,
                            5
                        )
                    )
                )
            } else {
                val flow = stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, RecommendationsState.copy(value as RecommendationsState, false, true, null, 0, 25)))
            }
            Unit
        }

        // Runs the node's pointer input handler through callSuspending; the start path sets label
        // 2, and a resume accepts 1 or 2 and only rethrows a delivered failure.
        7 -> {
            val node = target as PointerInputNode
            if (label != 0) {
                if (label != 1 && label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                // handler is read once at start, so a handler swapped in while this run is
                // suspended is not used by it.
                val handler: PointerInputEventHandler = node.handler
                label = 2
                if (CoroutineBuilders.callSuspending(this) { handler.invoke(node) } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        // Fetches entries for pageState.id with offset 0 and the view model's pageSize; success
        // stores them, failure stores null with the third boolean set to true.
        8 -> {
            val viewModel = target as PagedViewModel
            val stateHolder = viewModel.stateHolder
            val pageOrFailure: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                pageOrFailure = (result as OperationResult).value
            } else {
                CoroutineSupport.throwOnFailure(result)
                val repository = viewModel.repository
                val categoryId = viewModel.pageState.id
                val pageSize = viewModel.pageSize
                label = 1
                pageOrFailure = ResultCalls.call(this) { repository.fetchWithOffset(categoryId, 0, pageSize) }
                if (pageOrFailure === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            if (OperationResult.exceptionOrNull(pageOrFailure) == null) {
                val page = pageOrFailure as List<*>
                val flow = stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, PagedState.copy(value as PagedState, null, false, false, false, page, 13)))
            } else {
                val flow = stateHolder.flow as AtomicStateFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, PagedState.copy(value as PagedState, null, false, true, false, null, 25)))
            }
            Unit
        }

        // Runs a ScopedTask for the BackgroundJob inside ScopeBuilders.withScope and finishes when
        // that call returns or resumes.
        9 -> {
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val job = target as BackgroundJob
                label = 1
                if (ScopeBuilders.withScope(ScopedTask(job, null, 3), this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        // Collects the observer's source flow with a collector that gets a SnapshotList created
        // for this run; the body ends only when collect returns or resumes.
        10 -> {
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val observer = target as FlowObserver
                label = 1
                val snapshots = SnapshotList()
                if (observer.source.flow().collect(CollectorLambda(8, snapshots, observer), this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        // Same pattern as kind 10, but the collector gets a MutableCounter starting at 0, created
        // anew per run, so counts do not carry over between runs.
        11 -> {
            val watcher = target as StreamWatcher
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val counter = MutableCounter(0)
                val stream = watcher.source.flow()
                val collector = CollectorLambda(17, counter, watcher)
                label = 1
                if (stream.collect(collector, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        12 -> {
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                // target is treated as a one-argument suspend function and called with this
                // instance as its continuation.
                val action = target as Function1<Any?, Any?>
                label = 1
                if (action.invoke(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }

        // Waits 4000 ms, then advances LibraryState.currentSlide.
        13 -> {
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                label = 1
                if (Timing.delay(4000L, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            val viewModel = target as ItemListViewModel
            // Slide and item count are read after the delay, so they reflect changes made during
            // the wait; the loop below still writes the slide computed here even if currentSlide
            // changes meanwhile.
            val currentSlide = (viewModel.state as LibraryState).currentSlide
            // advance to the next slide, wrapping around after the last one
            var nextSlide = 0
            // With 5 items, slide 2 becomes 3 and slide 4 becomes 0; with no items the bound is
            // -1, so a non-negative slide becomes 0.
            if (currentSlide < (viewModel.state as LibraryState).items.size - 1) {
                nextSlide = currentSlide + 1
            }
            val flow = viewModel.stateHolder.flow as AtomicStateFlow
            do {
                val value = flow.value
            } while (!flow.compareAndSet(value, LibraryState.copy(value as LibraryState, null, nextSlide, 1)))
            Unit
        }

        // Fetches a status for the current values of both inputs, then calls onSuccess with it or
        // onFailure; onLoadingChanged(false) follows both outcomes, so the loading callback is
        // cleared after a failure too.
        14 -> {
            val screen = target as ScreenViewModel2
            val liveStatus: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                liveStatus = (result as OperationResult).value
            } else {
                CoroutineSupport.throwOnFailure(result)
                val eventService = screen.eventService
                // Inputs are captured before suspending, so changes made while the fetch is
                // pending do not affect this request.
                val first = screen.firstInput.value
                val second = screen.secondInput.value
                label = 1
                liveStatus = eventService.fetchStatus(first, second, this)
                if (liveStatus === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            if (OperationResult.exceptionOrNull(liveStatus) == null) {
                screen.onSuccess.invoke(liveStatus as StatusResult)
            } else {
                screen.onFailure.invoke()
            }
            screen.onLoadingChanged.invoke(false)
            Unit
        }

        else -> {
            // Handles kind 15 and every kind outside 0 to 14: reports a StartFailure with reason
            // APP_NOT_FOREGROUND through the listener's report and finishes when that call
            // completes.
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
            } else {
                CoroutineSupport.throwOnFailure(result)
                val listener = target as LifecycleListener
                val failure = StartFailure(
                    FailureReason.APP_NOT_FOREGROUND,
                    "Activity failed to start, platform generated window has no DecorView.",
                    null
                )
                label = 1
                if (listener.report(failure, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            Unit
        }
    } }
}
