/*
 * Implements an Emitter whose emit runs one of fourteen branches chosen by the integer nu, casting
 * target to the type that branch needs and acting on the emitted value. The branches cover stylus
 * handwriting, user-id updates for AppsFlyer, Firebase and Customer.io, store re-reads, event
 * dispatch, channel sends, push-open tracking, font size, payment queue flushing, default option
 * selection, a foreground timer, a pending action and trial session tracking. Target is the only
 * state, fixed at construction, so nu must match target's runtime type or the cast throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.view.View
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicLong

class CollectorAdapter : Emitter {
    /**
     * Selects the branch in emit; any value other than 0 to 12 falls to the trial-tracking else
     * branch.
     */
    val nu: Int
    val target: Any?

    constructor(scope: ScopeProvider, target: FcmPushModule) {
        // The scope argument is not stored; this constructor always yields the lifecycle branch
        // that reads push extras.
        this.nu = 6
        this.target = target
    }

    constructor(target: Any?, nu: Int) {
        this.nu = nu
        this.target = target
    }

    // Takes the queued items out under the lock and processes them after releasing it.
    suspend fun flushPending() {
        // Only valid when target is a PaymentManager, which holds for the nu 8 path that calls
        // this.
        val manager = target as PaymentManager
        val lock = manager.lock
        lock.lock()
        val pending = try {
            if (manager.pending.isNotEmpty()) {
                val queued = manager.pending
                // The snapshot is needed because clear empties the same list object that would
                // otherwise be handed on.
                val copy = queued.toList()
                queued.clear()
                copy
            } else {
                null
            }
        } finally {
            // Unlocking in finally releases the lock even if copying throws, so later flushes
            // cannot deadlock.
            lock.unlock(null)
        }
        if (pending != null) {
            PaymentManager.processPending(manager, pending)
        }
    }

    override suspend fun emit(value: Any?) {
        when (nu) {
            0 -> {
                val owner = target as TypedHolder
                // startStylusHandwriting exists only from API level 34, so older devices silently
                // do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    owner.inputMethodManager.startStylusHandwriting(owner.first as View)
                }
            }
            1 -> {
                val userId = value as UserId
                val repository = (target as SessionBinder).repository as AppsFlyerRepository
                // Any failure in logging or in the AppsFlyer calls is swallowed, so emit never
                // throws from this branch.
                runCatching {
                    val message = "updateUserId - $userId"
                    (repository.logger.delegate as Logger).debug("AppsFlyerRepository", message)
                    val current = AppsFlyerProperties.getInstance().getString("AppUserId")
                    // The id is pushed only when one is already stored and differs: stored "a" and
                    // new "b" updates, while no stored id skips the call.
                    if (current != null && current != userId.value) {
                        AppsFlyerRepository.appsFlyerLib().setCustomerUserId(userId.value)
                    }
                }
            }
            2 -> {
                val owner = target as StoreImpl
                // Once the cache has reached a terminal state no further read is started.
                if (owner.cache.currentState() !is TerminalState) {
                    owner.readState(true)
                }
            }
            3 -> {
                (target as TrackedEventPipeline).dispatcher.dispatch(value as TrackedEvent)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as suspend (TrackedEvent) -> Any?
                callback.invoke(value as TrackedEvent)
            }
            5 -> {
                val job = target as DeferredJob
                // A null value is sent as the NULL marker so it still arrives as its own item.
                val item = value ?: StateMarkers.NULL_STATE
                job.deferred.send(item)
            }
            6 -> {
                val change = value as LifecycleStateChange
                when (change.event) {
                    // Only activity creation is handled; every other lifecycle event is ignored.
                    LifecycleEvent.ON_CREATE -> {
                        val module = target as FcmPushModule
                        runCatching {
                            val activity = change.activity.get() as Activity?
                            val extras = activity?.intent?.extras
                            if (extras != null) {
                                val tracker = module.deliveryTracker
                                val deliveryId = extras.getString("CIO-Delivery-ID")
                                val deliveryToken = extras.getString("CIO-Delivery-Token")
                                // Both delivery extras must be present before an Opened metric is
                                // queued.
                                if (deliveryId != null && deliveryToken != null) {
                                    val pipeline = tracker.eventPipeline
                                    pipeline.queue.offer(MetricEvent(DeliveryMetric.Opened, deliveryId, deliveryToken))
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            7 -> {
                // Converting through Number accepts an Int, Long or Double value alike.
                val fontSize = (value as Number).toFloat()
                (target as FloatValueHolder).state.update(fontSize)
            }
            8 -> {
                val userId = (value as PaymentEvent).id
                // The flush runs for every payment event, whatever its id.
                flushPending()
            }
            9 -> {
                val userId = value as UserId
                val repository = target as SessionBinder
                val analytics = repository.analyticsLogger as FirebaseAnalyticsSink
                runCatching {
                    analytics.analytics.setUserId(userId.value)
                }
                val userIdSet = analytics.userIdSet
                // The loop retries the compare-and-set until it has stored true, whatever the
                // previous value was.
                do {
                    val current = userIdSet.value
                } while (!userIdSet.compareAndSet(current, true))
                // Each sink has its own runCatching, so a failure in one still lets the later ones
                // receive the id.
                runCatching {
                    FirebaseCrashlytics.getInstance().setUserId(userId.value)
                }
                val sessionAttributes = repository.sessionAttributes as SessionAttributes
                runCatching {
                    sessionAttributes.attributes.put("id", JsonString(userId.value))
                    val session = sessionAttributes.session
                    if (session != null) {
                        // The updated attributes reach the session context only when a session
                        // exists.
                        session.context.attributes = sessionAttributes.attributes
                    }
                }
                val customerIo = repository.customerIoTracker as CustomerIoTracker
                runCatching {
                    val timezone = ZoneId.systemDefault().id
                    val language = (customerIo.appHolder.application as Application).getString(2131886394)
                    val client = CustomerIoClient.instance
                        ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
                    client.identify(userId.value, mapOf(Pair("timezone", timezone), Pair("language", language)))
                }
            }
            10 -> {
                if (value as Boolean) {
                    val holder = target as StateCollectorHolder
                    val option = holder.defaultOption
                    // A default is chosen only when nothing is selected yet, so a user's choice is
                    // never overwritten.
                    if ((holder.state as OptionState).selectedOption == null) {
                        holder.select(option)
                        val flow = holder.stateStore.flow as MutableValueFlow<Any?>
                        do {
                            val current = flow.value
                            val state = current as OptionState
                        } while (!flow.compareAndSet(current, state.copy(selectedOption = option)))
                    }
                }
            }
            11 -> {
                val started = value as Boolean
                with(target as ForegroundTimer) {
                    if (started) {
                        ((this.clock as TimestampHolder).startTime as AtomicLong).compareAndSet(-1L, SystemClock.elapsedRealtime())
                    } else {
                        this.stop()
                    }
                }
            }
            12 -> {
                // A false value or a null action leaves the action unrun.
                if (value as Boolean) {
                    val action = target as PendingAction?
                    if (action != null) {
                        (action as PendingActionImpl).run()
                    }
                }
            }
            else -> {
                // Reached for nu 13 and for any other value outside 0 to 12.
                val data = value as SessionData
                val trial = target as TrialTracker
                trial.sessionData = data
                // A pending reset is cleared and applied once, before the new session is tracked.
                if (trial.pendingReset) {
                    trial.pendingReset = false
                    trial.reset()
                }
                TrialTracker.track(trial, data.sessionDetails.sessionId, EventCategory.GENERAL)
            }
        }
    }
}
