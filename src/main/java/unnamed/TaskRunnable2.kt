/*
 * Runs one of many small deferred actions, chosen by kind, against a single target captured at
 * construction. Most branches cast target to the type that branch needs and act on it once:
 * replaying a motion event, stepping an auto-scroll frame, opening a realtime stream, checking
 * Room table invalidations, delivering posted data, force-releasing a wake lock, failing an RPC on
 * timeout, and similar. Only the auto-scroll branch re-posts itself. checkUpdatedTables is called
 * from the invalidation branch inside a transaction that branch opens.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.perf.metrics.AppStartTrace
import com.mbridge.msdk.nativex.view.RollingBCView
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.Date

/**
 * The target must have the runtime type that run casts to for the chosen kind; a mismatch fails
 * with ClassCastException when run executes.
 */
class TaskRunnable2(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * These constructors fix kind to 22, 20, 24 and 23. The WebView one stores only owner.webView,
     * which branch 20 destroys.
     */
    constructor(callback: SignOutCallback) : this(callback, 22)

    constructor(owner: WebViewOwner) : this(owner.webView, 20)

    constructor(session: SessionOwner, task: SessionTask) : this(task, 24)

    constructor(callbackTarget: ApiCallbackTarget) : this(callbackTarget, 23)

    /**
     * Collects column 0 of every room_table_modification_log row flagged invalidated = 1 as a
     * table id. For example, rows with ids 3 and 5 give {3, 5}; cleanupStatement then runs once
     * and the set is returned. With no matching rows, the empty set is returned and the statement
     * doesn't run.
     */
    fun checkUpdatedTables(): IntSetBuilder? {
        val tracker = target as TableInvalidationTracker
        val tableIds = IntSetBuilder()
        val cursor = tracker.database.query(
            QueryRecord("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null)
        )
        cursor.use {
            while (it.moveToNext()) {
                tableIds.add(it.getInt(0))
            }
        }
        val invalidatedTables = SetBuilders.build(tableIds)
        if (!invalidatedTables.backing.isEmpty()) {
            if (tracker.cleanupStatement != null) {
                val statement = tracker.cleanupStatement
                if (statement != null) {
                    statement.executeUpdateDelete()
                    return invalidatedTables
                }
                Failures.illegalArgument("Required value was null.")
                return null
            }
            Failures.illegalState("Required value was null.")
            return null
        }
        return invalidatedTables
    }

    override fun run() {
        when (kind) {
            0 -> {
                val hostView = target as ComposeHostView
                // Removes any still-queued post of this runnable, so the replay happens once.
                hostView.removeCallbacks(this)
                val motionEvent = hostView.previousMotionEvent
                if (motionEvent != null) {
                    val actionMasked = motionEvent.getActionMasked()
                    // Masked actions 10 and 1 are not replayed. Actions 7 and 9 are resent as 7,
                    // and any other action as 2; for example, a last event with action 9 goes out
                    // as 7, and one with 0 goes out as 2.
                    if (actionMasked != 10 && actionMasked != 1) {
                        hostView.sendSimulatedEvent(
                            motionEvent,
                            if (actionMasked != 7 && actionMasked != 9) 2 else 7,
                            hostView.relayoutTime,
                            false
                        )
                    }
                }
            }

            1 -> {
                val appStartTrace = target as AppStartTrace
                if (appStartTrace.i == null) {
                    appStartTrace.j = PerfTimer()
                }
            }

            2 -> {
                val autoScroller = target as ListAutoScroller
                val targetView = autoScroller.targetView
                val smoothScroller = autoScroller.scroller
                if (autoScroller.animating) {
                    // After a reset request the timer restarts at the current animation time.
                    // stopTime -1 means no stop is scheduled, and deltaTime starts equal to
                    // startTime.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        smoothScroller.startTime = startTime
                        smoothScroller.stopTime = -1L
                        smoothScroller.deltaTime = startTime
                        smoothScroller.stopValue = 0.5f
                    }
                    // Scrolling ends once the stop time plus the ramp-down has passed, or when
                    // shouldAnimate returns false; the runnable is then not posted again.
                    if (smoothScroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > smoothScroller.stopTime + smoothScroller.effectiveRampDown || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                    } else {
                        if (autoScroller.needsCancel) {
                            // A synthetic event with action 3 at (0, 0) is sent to the target view
                            // once, then recycled.
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        if (smoothScroller.deltaTime != 0L) {
                            val currentAnimationTimeMillis =
                                AnimationUtils.currentAnimationTimeMillis()
                            val value = smoothScroller.getValueAt(currentAnimationTimeMillis)
                            val elapsed = currentAnimationTimeMillis - smoothScroller.deltaTime
                            smoothScroller.deltaTime = currentAnimationTimeMillis
                            // The scroll amount is elapsed ms × (4v − 4v²) × targetVelocityY,
                            // truncated to Int, where v is the scroller's current value. For
                            // example, 16 ms with v = 0.5 and a velocity of 2 gives 16 × 1 × 2 =
                            // 32.
                            val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * smoothScroller.targetVelocityY).toInt()
                            autoScroller.targetList.scrollListBy(delta)
                            val cachedField: Field? = ViewCompatReflection.cachedField
                            // Posting again for the next animation frame keeps the loop going
                            // until animating turns false.
                            targetView.postOnAnimation(this)
                        } else {
                            ErrorThrower.runtimeError("Cannot compute scroll delta before calling start()")
                        }
                    }
                }
            }

            3 -> {
                val client = target as RealtimeStreamClient
                // The check and the setting of inProgress happen in one hold of the client's
                // monitor, so other code synchronized on client can't run between them; the nested
                // lock on the same object is reentrant.
                val canConnect = synchronized(client) {
                    val allowed = client.canMakeStreamConnection()
                    if (allowed) {
                        synchronized(client) {
                            client.inProgress = true
                        }
                    }
                    allowed
                }
                if (canConnect) {
                    val backoff = client.metadata.backoffMetadata()
                    val currentTimeMillis = System.currentTimeMillis()
                    // While the current time is before the stored backoff end, the attempt is
                    // deferred through retryLater and no connection is made.
                    if (Date(currentTimeMillis).before(backoff.backoffEndTime)) {
                        client.retryLater()
                    } else {
                        val installations = client.installations as FirebaseInstallations
                        val idTask: Task<*> = installations.id
                        val tokenTask: Task<*> = installations.token
                        // whenAllComplete finishes once both the id task and the token task
                        // finish, whether or not they succeeded. ConnectionContinuation then runs
                        // on client.scheduler, and StreamContinuation follows once that task
                        // completes.
                        val connectionTask: Task<*> = Tasks.whenAllComplete(idTask, tokenTask)
                            .continueWithTask(client.scheduler, ConnectionContinuation(client, idTask, tokenTask, 2))
                        Tasks.whenAllComplete(connectionTask)
                            .continueWith(client.scheduler, StreamContinuation(8, client, connectionTask))
                    }
                }
            }

            4 -> {
                val transition = target as TransitionEndRecord
                transition.container.endViewTransition(transition.view)
                transition.animationInfo.completeSpecialEffect()
            }

            5 -> ViewVisibilityUtils.applyVisibility(4, target as ArrayList<*>)

            6 -> {
                val dialogFragment = target as DialogFragment
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog)
            }

            7 -> {
                val listView = target as HoverListView
                listView.resolveHoverRunnable = null
                listView.drawableStateChanged()
            }

            8 -> {
                val controller = target as ScrollbarController
                val valueAnimator: ValueAnimator = controller.showHideAnimator
                val state = controller.animationState
                // Only animationState 1 or 2 goes on. State 1 has its running animation cancelled
                // first, state 2 starts directly, and any other value returns unchanged.
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                controller.animationState = 3
                // After setting state 3, this animates from the current animated value down to 0
                // over 500 ms.
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0f)
                valueAnimator.setDuration(500L)
                valueAnimator.start()
            }

            9 -> (target as androidx.fragment.app.f).d()

            10 -> (target as androidx.fragment.app.FragmentManager).execPendingActions(true)

            11 -> {
                val tracker = target as TableInvalidationTracker
                // The database close lock is held during the check; finally releases it even on
                // the early return or an exception.
                val lock = tracker.database.closeLock
                lock.lock()
                val invalidatedTables: Set<*>? = try {
                    // The compare-and-set consumes one pending refresh request, so concurrent runs
                    // act on it only once. Nothing happens when the tracker isn't initialized,
                    // when no request is pending, or while the database is in a transaction.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.inTransaction()) {
                        val writableDatabase = (tracker.database.openHelper as DbOpenHelper).writableDatabase()
                        // The read and the cleanup share one non-exclusive transaction. It commits
                        // only if checkUpdatedTables returns normally, and endTransaction runs
                        // either way.
                        writableDatabase.beginTransactionNonExclusive()
                        val tables = try {
                            val result = checkUpdatedTables()
                            writableDatabase.setTransactionSuccessful()
                            result
                        } finally {
                            writableDatabase.endTransaction()
                        }
                        tables
                    } else {
                        // Returning here skips notification, but finally still unlocks.
                        return
                    }
                } catch (exception: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception)
                    EmptyTableSet.INSTANCE
                } catch (exception2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception2)
                    EmptyTableSet.INSTANCE
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the close lock is released, under observerMap's
                // monitor, and each one receives the same set.
                if (!(invalidatedTables as Collection<*>).isEmpty()) {
                    synchronized(tracker.observerMap) {
                        val iterator = tracker.observerMap.iterator()
                        while (true) {
                            val entries = iterator as SafeMapIterator
                            if (!entries.hasNext()) {
                                break
                            }
                            ((entries.next() as Map.Entry<*, *>).value as ObserverWrapper).onTablesInvalidated(
                                invalidatedTables
                            )
                        }
                    }
                }
            }

            12 -> {
                val manager = target as ConnectionManager
                // The pending connection becomes active and the pending slot is cleared before the
                // open task is dispatched under the name fireOpenConnection.
                manager.activeConnection = manager.pendingConnection
                manager.pendingConnection = null
                val openTask = OpenConnectionTask(manager, 1)
                manager.dispatch("fireOpenConnection", NamedTask(manager, openTask, 2))
            }

            13 -> {
                val data = target as ObservableData
                // The value is taken and replaced with NOT_SET under dataLock, then delivered
                // outside the lock. A value posted after the swap stays pending for a later run.
                val pending = synchronized(data.dataLock) {
                    val value = data.pendingData
                    data.pendingData = ObservableData.NOT_SET
                    value
                }
                data.setValue(pending)
            }

            14 -> (target as ReleasableLoader).onLoaderReleased()

            15 -> {
                val autoComplete = target as SearchView.SearchAutoComplete
                if (autoComplete.f) {
                    (autoComplete.context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                        autoComplete,
                        0
                    )
                    autoComplete.f = false
                }
            }

            16 -> (target as StaggeredGridLayoutManager).t0()

            17 -> {
                val actionMenuView: ActionMenuView? = (target as Toolbar).a
                if (actionMenuView != null) {
                    val presenter: OverflowMenuPresenter? = actionMenuView.s
                    if (presenter != null) {
                        presenter.showOverflowMenu()
                    }
                }
            }

            18 -> {
                val schedulerToken =
                    (target as ConnectionOwner).record
                val connectionHandler =
                    schedulerToken.payload as SerialRouter
                // Tasks run one at a time in arrival order. The new task joins the router's
                // pending deque, and scheduleNext is called only when no task is active.
                val scheduledFuture: QueuedTask = RecordTask(schedulerToken)

                scheduledFuture.router = connectionHandler
                (connectionHandler.pending as ArrayDeque<QueuedTask>).add(scheduledFuture)
                if (connectionHandler.active == null) {
                    connectionHandler.scheduleNext()
                }
            }

            19 -> {
                val pager: RollingPager = target as RollingBCView
                pager.setScrollState(0)
                pager.populate()
            }

            20 -> (target as WebView).destroy()

            21 -> (target as ApiClientHolder).resume()

            22 -> {
                // The disconnect message starts with the client's class name, e.g. "SomeClient
                // disconnecting because it was signed out."
                val holder = (target as SignOutCallback).holder as ApiClientHolder
                val name = holder.client.javaClass.name
                val client = holder.client
                val message = name + " disconnecting because it was signed out."
                (client as GmsClientBase).disconnect(message)
            }

            23 -> {
                val outcome = ConnectionOutcome(4, null, null)
                (target as ApiCallbackTarget).callbacks.onFailure(outcome)
            }

            24 -> throw NullPointerException()

            25 -> {
                val wakeLock = target as TimedWakeLock
                synchronized(wakeLock.lock) {
                    // Under the wake lock's own lock, a held lock is logged and fully released. If
                    // it is still held after that, the count is forced to 1 and released once
                    // more.
                    if (wakeLock.isHeld()) {
                        Log.e(
                            "WakeLock",
                            wakeLock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **"
                        )
                        wakeLock.releaseAll()
                        if (wakeLock.isHeld()) {
                            wakeLock.acquireCount = 1
                            wakeLock.releaseNow()
                        }
                    }
                }
            }

            26 -> (target as TaskCompletionSource<*>).let {
                // trySetException fails when the task already has a result, so the timeout is
                // logged only when no response arrived first.
                if (it.trySetException(IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response")
                }
            }

            27 -> {
                val store = target as MeasurementStore
                try {
                    val database: SQLiteDatabase = store.writableDatabase()
                    val values = ContentValues()
                    values.put("elapsed_time", 0L)
                    // A null where clause makes update touch every row, so elapsed_time becomes 0
                    // across raw_events; a SQLite failure is logged instead of being thrown.
                    database.update("raw_events", values, null, null)
                } catch (exception: SQLiteException) {
                    val logger = (store.service as MeasurementHost).logger
                    MeasurementHost.checkInitialized(logger)
                    logger.error.log(
                        exception,
                        "Failed to remove elapsed times from raw events table"
                    )
                }
            }

            28 -> (target as WebViewLoadListener).onError(AdError(4, "Web view timed out."))

            else -> (target as DeferredTask).execute()
        }
    }
}
