// Stand-in for the Firebase messaging client's token request through Play services (renamed), as CallbackAdapter's kinds 17 and 18 use it: the app's options and identity, the request, the API call built for it and the API client that runs it. There is no Play services service here: the call fails as unavailable.
package unnamed

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

/** An app's Firebase options as its string resources give them (google_app_id, project_id); empty when absent. */
class AppOptions(@JvmField val appId: String, @JvmField val projectId: String, @JvmField val senderId: String? = null) {
    /** The app id, under the name the FCM sender-id lookup reads it by. */
    @JvmField val applicationId: String = appId

    companion object {
        @JvmStatic
        fun fromResources(context: Context): AppOptions =
            AppOptions(string(context, "google_app_id"), string(context, "project_id"), string(context, "gcm_defaultSenderId").ifEmpty { null })

        private fun string(context: Context, name: String): String {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            return if (id == 0) "" else context.getString(id)
        }
    }
}

/** Who the app is, as a request names it. */
object AppIdentity {
    @JvmStatic
    fun packageNameOf(app: FirebaseApp): String = app.applicationContext.packageName
}

/** The messaging client: its app, the installations it takes ids and tokens from, and the API client it calls. */
class MessagingClient(
    @JvmField val app: FirebaseApp,
    @JvmField val installations: FirebaseInstallations,
    @JvmField val apiClient: MessagingApiClient,
)

/** A token request: the app's package, project and app id, and the installation with its auth token. */
class TokenRequest(
    @JvmField val packageName: String,
    @JvmField val projectId: String,
    @JvmField val appId: String,
    @JvmField val installationId: String,
    @JvmField val installationToken: String,
)

/** A Play services feature that a call needs: its name and version. */
class ApiFeature(@JvmField val name: String, @JvmField val version: Long) {
    /** How an error names the missing feature. */
    override fun toString(): String = "$name (version $version)"
}

/** The features the messaging calls need. */
object MessagingFeatures {
    @JvmField
    val tokenFeature = ApiFeature("messaging_token", 1L)
}

/** A call for the API client: what it does, the features it needs and its method key. */
class TaskCall(@JvmField val call: ServiceCall?, @JvmField val features: Array<ApiFeature>?, @JvmField val methodKey: Int)

/** Builds a [TaskCall]. */
class CallBuilder {
    @JvmField var features: Array<ApiFeature>? = null
    @JvmField var call: ServiceCall? = null
    @JvmField var methodKey: Int = 0

    fun build(): TaskCall = TaskCall(call, features, methodKey)

    companion object {
        @JvmStatic
        fun builder(): CallBuilder = CallBuilder()
    }
}

/** The messaging API client: runs a call ([type] 0 a read) and answers with its task. */
open class MessagingApiClient(@JvmField val context: Context) {
    fun doCall(type: Int, taskCall: TaskCall): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        taskCall.call!!.accept(this, source)
        return source.task
    }
}

/** The token call (kind 6) for [request]: the service would answer it; with none here it fails as unavailable (status 17). */
class TokenApiCall(
    @JvmField val client: MessagingApiClient,
    @JvmField val flag: Boolean,
    @JvmField val request: TokenRequest,
    @JvmField val kind: Int,
) : ServiceCall {
    override fun accept(o: Any?, o1: Any?) {
        @Suppress("UNCHECKED_CAST")
        (o1 as TaskCompletionSource<Any?>).setException(ApiException(Status(17, "API_UNAVAILABLE", null, null)))
    }
}

/** Hands on the answer to the request for [installationId] (kind 28): the token call's result, or its failure. */
class InstallationResultMapper(@JvmField val installationId: String, @JvmField val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = task.getResult()
}
