/*
 * Push module that asks Firebase Messaging for the current device token when initialized, then
 * starts a token sync in the SDK scope and runs a registration task on the main thread. The token
 * manager and the delivery tracker are both looked up in a shared registry keyed by class name,
 * and a new instance is built when no entry of that type is found. On the unavailable path and on
 * any thrown error, the device token callback is invoked with null.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FcmPushModule(private val app: PushApp) : PushModule {

    /**
     * Taken from the shared registry by class name; a new PushTokenStore is used if the entry is
     * absent or has another type.
     */
    val deliveryTracker: PushTokenStore =
        (CacheKeyHolder.instance.registry as ConcurrentHashMap<String, Any?>)[PushTokenStore::class.java.name] as? PushTokenStore
            ?: PushTokenStore()
    private val scope = CacheKeyHolder.instance.sdkScope()

    override fun getPushModule(): PushHost = app

    override fun getName(): String = "MessagingPushFCM"

    override fun initialize() {
        val container = CacheKeyHolder.instance
        val components = container.components()
        // This is a var because the fallback below replaces it when the registry holds no
        // TokenManager; the new instance is not put into the registry here.
        var tokenManager =
            (components.registry as ConcurrentHashMap<String, Any?>)[TokenManager::class.java.name] as? TokenManager
        if (tokenManager == null) {
            tokenManager = TokenManager(
                components.context(),
                TokenSource(0),
                TokenSource(1),
                container.pushLogger()
            )
        }

        val divertTokenMessage =
            DeviceTokenCallback(23)
        val managerLogger = tokenManager.logger
        val logCategory = "Push"

        managerLogger.logger.debug("Getting current device token from Firebase messaging on app launch", logCategory)

        try {
            // When the manager reports it is unavailable, Firebase is never asked and the callback
            // gets null directly.
            if (!tokenManager.isAvailable()) {
                divertTokenMessage.invoke(null)
            } else {
                val firebaseTask =
                    FirebaseMessaging.getInstance().token
                // The completion listener is given both the manager and the fallback callback.
                val callback = CallbackAdapter(15, tokenManager, divertTokenMessage)

                firebaseTask.addOnCompleteListener(callback as OnCompleteListener<String>)
            }
        } catch (throwable: Throwable) {
            managerLogger.error(throwable)
            divertTokenMessage.invoke(null)
        }

        val tokenSyncTask = TokenSync(this, null, 0)
        // The sync runs in the SDK scope without being awaited, so initialize returns before it
        // finishes.
        scope.coroutineScope.launch(
            block = SwitchSuspendLambda(tokenSyncTask, scope, null, 17) as suspend CoroutineScope.() -> Unit
        )
        val registerTask = PushRunnable(this, 0)
        val main = ProgressRunnable(registerTask, 4)
        // run on the main thread, posting there when called from elsewhere
        if (Looper.myLooper() == Looper.getMainLooper()) {
            main.run()
        } else {
            Handler(Looper.getMainLooper()).post(main)
        }
    }

    companion object {
        /**
         * Volatile, so a PushRunnable written on one thread is seen by the others; nothing in this
         * file assigns it.
         */
        @Volatile
        @JvmField
        var instance: PushRunnable? = null
    }
}
