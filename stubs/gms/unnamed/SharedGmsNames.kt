// Stand-in for Play services' wake lock and package manager wrapper, and the listeners with which a suspended caller awaits a Task.
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.PowerManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A partial wake lock of the context's power manager; reference counted or not, as set before use. */
class WakeLockHandle(context: Context) {
    @JvmField val lock = Any()
    private val wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + context.packageName)

    var referenceCounted: Boolean = true
        set(value) {
            field = value
            wakeLock.setReferenceCounted(value)
        }

    fun acquire() = synchronized(lock) { wakeLock.acquire() }

    fun release() = synchronized(lock) { if (wakeLock.isHeld) wakeLock.release() }
}

/** The package manager of a context, called with the flags first. */
class PackageManagerWrapper(private val context: Context) {
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)

    companion object {
        @JvmStatic fun of(context: Context): PackageManagerWrapper = PackageManagerWrapper(context.applicationContext ?: context)
    }
}

/** Resumes the awaiting caller with a task's result (kind). */
class ResumeCallback(private val continuation: Continuation<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = continuation.resume(value)
}

/** A task's success listener that hands the result to block. */
class SuccessListenerAdapter(private val block: Function1<Any?, Unit>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = block.invoke(result)
}

/** Resumes the awaiting caller with a task's failure (kind). */
class FailureCallback(private val continuation: Continuation<Any?>, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = continuation.resumeWithException(e)
}

/** The cancellation handler of an awaited task: a task without a cancellation token is left to finish (arity, kind). */
class TaskCancelHandler(private val arity: Int, private val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) = Unit
}
