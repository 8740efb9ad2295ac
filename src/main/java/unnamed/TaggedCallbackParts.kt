package unnamed

import android.net.Uri
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.google.android.gms.tasks.TaskCompletionSource

// The interfaces and small classes that TaggedCallback implements or names and nothing else declares.

typealias ItemConsumer = java.util.function.Consumer<Any?>

/** A response body converter (retrofit's Converter). */
typealias BodyTransformer = retrofit2.Converter<Any?, Any?>

/** A launcher's result callback (ActivityResultCallback), and the result it gets. */
typealias MessageDispatcher = androidx.activity.result.ActivityResultCallback<Any?>
typealias LaunchResult = androidx.activity.result.ActivityResult

/** An item that an [ItemReceiver] takes. */
interface SinkItem

/** Takes items one at a time. */
fun interface ItemReceiver {
    fun consume(item: SinkItem)
}

/** Told of a picked Uri. */
fun interface UriCallback {
    operator fun invoke(uri: Uri)
}

/** Told of a task's result. */
fun interface SuccessCallback {
    operator fun invoke(value: Any?)
}

/** A request that completes its task source once. */
class PendingCompletion(@JvmField val source: TaskCompletionSource<Any?> = TaskCompletionSource())

/** A task run at a time. */
typealias ScheduledTask = Runnable

/** Schedules tasks to run at a time. */
interface DelayedScheduler {
    fun scheduleDelayed(time: Long, task: ScheduledTask)
}

/** Tasks by time, earliest first; tasks of the same time keep the order [enqueueLeading] and [enqueueTrailing] give them. */
class TimedTaskQueue {
    private val entries = ArrayList<Pair<Long, ScheduledTask>>()

    val size: Int get() = synchronized(entries) { entries.size }

    /** Inserts before every task of the same time. */
    fun addLeading(time: Long, task: ScheduledTask) = synchronized(entries) {
        val index = entries.indexOfFirst { it.first >= time }
        entries.add(if (index < 0) entries.size else index, time to task)
    }

    /** Inserts after every task of the same time. */
    fun addTrailing(time: Long, task: ScheduledTask) = synchronized(entries) {
        val index = entries.indexOfFirst { it.first > time }
        entries.add(if (index < 0) entries.size else index, time to task)
    }

    /** Removes and runs each task due at [now], in order. */
    fun runDue(now: Long) {
        while (true) {
            val task = synchronized(entries) {
                if (entries.isNotEmpty() && entries[0].first <= now) entries.removeAt(0).second else null
            } ?: return
            task.run()
        }
    }
}

/** Owns the queue its scheduler puts tasks in. */
interface ScheduleOwner {
    val queue: TimedTaskQueue
}

fun enqueueLeading(time: Long, task: ScheduledTask, queue: TimedTaskQueue) = queue.addLeading(time, task)

fun enqueueTrailing(time: Long, task: ScheduledTask, queue: TimedTaskQueue) = queue.addTrailing(time, task)

/** Runs one posted call; kind 20 hands a WebView start-up result to its callback, 11 a renderer's counters to its listener (TypedHolder.postUpdate). */
class TaggedRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> ((target as TypedHolder).second as RendererListener).onDisabled(argument as UpdateEvent)
            20 -> (target as WebViewCompat.WebViewStartUpCallback).onSuccess(argument as WebViewStartUpResult)
        }
    }
}
