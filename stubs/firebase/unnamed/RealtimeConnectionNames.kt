// Stand-in for Firebase Remote Config's real-time stream start as TaskRunnable2 kind 3 names it: the client under its
// other name, whether a stream may start, the backoff as one record, and the step that opens the stream's HTTP
// connection once the installation id and token are there. There is no Remote Config backend here: that step fails
// with an IOException, which the stream step (CallbackAdapter kind 8) handles as a failed connection (backoff, retry).
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/** The real-time client under the name TaskRunnable2 casts it to. */
typealias RealtimeStreamClient = RealtimeClient

/**
 * The step after the connection task: reads the stream, then backs off and retries or reports (CallbackAdapter kind
 * 8), typed for Kotlin callers (CallbackAdapter implements the raw Continuation).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StreamContinuation(kind: Int, client: RealtimeClient, connectionTask: Task<*>): Continuation<List<Task<*>>, Task<Any?>> =
    CallbackAdapter(kind, client, connectionTask) as Continuation<List<Task<*>>, Task<Any?>>

/** A stream may start when someone listens, none is running, and the app is in the foreground. */
fun RealtimeClient.canMakeStreamConnection(): Boolean = listeners.isNotEmpty() && !inProgress && !inBackground

/** The real-time backoff: how many attempts failed and when the next may start. */
class BackoffMetadata(@JvmField val failures: Int, @JvmField val backoffEndTime: Date)

fun FetchMetadataStore.backoffMetadata(): BackoffMetadata = BackoffMetadata(backoffFailures(), Date(backoffEndTimeMillis()))

/** A real-time connection that could not be made. */
class RealtimeClientException(message: String, cause: Throwable?) : Exception(message, cause)

/**
 * Kind 2: once the installation id and token tasks are done, opens the stream's connection: a failed id or token
 * fails it; with no backend here the open itself fails.
 */
class ConnectionContinuation(
    @JvmField val client: RealtimeClient,
    @JvmField val idTask: Task<*>,
    @JvmField val tokenTask: Task<*>,
    @JvmField val kind: Int,
) : Continuation<List<Task<*>>, Task<HttpURLConnection>> {
    override fun then(task: Task<List<Task<*>>>): Task<HttpURLConnection> {
        if (!idTask.isSuccessful) {
            return Tasks.forException(RealtimeClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.exception))
        }
        if (!tokenTask.isSuccessful) {
            return Tasks.forException(RealtimeClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.exception))
        }
        return Tasks.forException(IOException("No real-time Remote Config server for namespace " + client.namespace))
    }
}
