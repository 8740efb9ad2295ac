/*
 * Acts as one adapter for many callback interfaces: each override casts the stored target to the
 * type that interface expects and forwards the call to it. Where one interface method serves
 * several uses, the tag picks the branch, and any tag not listed falls to the else branch. Callers
 * must pair the target with the tag and the interface they invoke, because a mismatched target
 * fails its cast with a ClassCastException. No state is kept besides target and tag.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.FBLoginSSOLauncher
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.config.component.vc.VCCpt

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

import okhttp3.ResponseBody

class TaggedCallback(
    @JvmField val target: Any,
    @JvmField val tag: Int,
) : ItemConsumer,
    BodyTransformer,
    MessageDispatcher,
    ImageRequest.Callback,
    DelayedScheduler,
    SubscriberRegistrar,
    ValueMapper,
    OnSuccessListener<Any?>,
    CriticalSection,
    EventListener.Factory,
    Continuation<Any?, Any?>,
    com.mbridge.msdk.config.activity.backdispatcher.b,
    OnCompleteListener<Any?>,
    WebViewCompat.WebViewStartUpCallback,
    DatabaseFactory,
    okhttp3.EventListener.Factory,
    com.mbridge.msdk.config.component.info.provider.listener.a,
    ResponseStartNotifier,
    LoginClient.OnCompletedListener {
    override fun a() {
        VCCpt.g(target as VCCpt)
    }

    override fun accept(t: Any?) {
        (target as ItemReceiver).consume(t as SinkItem)
    }

    /**
     * Only tag 24 takes the first route; every other tag, including unknown ones, casts target to
     * the second type.
     */
    override fun apply(obj: Any?): Any? =
        when (tag) {
            24 -> com.applovin.impl.sdk.ad.b.A(target as AdSource, obj as com.applovin.impl.m5)
            else -> com.applovin.impl.c3.t(target as com.applovin.impl.c3, obj as com.applovin.impl.m5)
        }

    override fun scheduleDelayed(time: Long, task: ScheduledTask) {
        val listener = target as ScheduleOwner
        // Only tag 7 uses the leading variant, and every other tag uses the trailing one, both on
        // the owner's queue.
        when (tag) {
            7 -> enqueueLeading(time, task, listener.queue)
            else -> enqueueTrailing(time, task, listener.queue)
        }
    }

    override fun onActivityResult(message: Any?) {
        // Tag 3 expects a Uri message, while tag 27 and the default expect a LaunchResult; a
        // message of the wrong type fails its cast.
        when (tag) {
            3 -> (target as UriCallback).invoke(message as Uri)
            27 -> FBLoginSSOLauncher.a(target as FBLoginSSOLauncher, message as LaunchResult)
            else -> LoginFragment.d(target as Function1<*, *>, message as LaunchResult)
        }
    }

    override fun create(call: Call): EventListener = Util.a(target as EventListener, call)

    /** The okhttp factory of the same listener: every call gets the target listener. */
    override fun create(call: okhttp3.Call): okhttp3.EventListener = target as okhttp3.EventListener

    override fun convert(rawBody: Any?): Any? {
        val transformer = target as BodyTransformer
        val value = rawBody as ResponseBody
        // An empty body of length 0 becomes null without reaching the target, but a length of -1,
        // which okhttp uses for unknown, still goes to the target.
        return if (value.contentLength() ==
            0L
        ) {
            null
        } else {
            transformer.convert(value)
        }
    }

    fun removeFromList() {
        val element = target as Function2<*, *, *>
        // Holding the lock across the read and the reassignment keeps concurrent removals from
        // overwriting each other's result.
        synchronized(ApplyObservers.lock) {
            // Only the first entry equal to the target is dropped
            ApplyObservers.listeners = ApplyObservers.listeners - element
        }
    }

    override fun execute(): Any? =
        when (tag) {
            // Tag 11 deletes dropped-event rows and stamps the upload time in one transaction; if
            // either statement throws, setTransactionSuccessful is skipped and endTransaction in
            // the finally block rolls both back.
            11 -> {
                val databaseHelper = (target as StoreHolder).store as EventStore
                val db = databaseHelper.database()
                db.beginTransaction()
                try {
                    db
                        .compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    db
                        .compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHelper.clock.currentTime())
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }
            else -> {
                // Any other tag schedules each context returned by the store's transaction with
                // arguments 1 and false; both branches return null.
                val scheduling = target as ContextScheduler
                for (next in (scheduling.store as EventStore).inTransaction(StoreFunction(3)) as Iterable<*>) {
                    (scheduling.scheduler as UploadScheduler).schedule(next as DeliveryContext, 1, false)
                }
                null
            }
        }

    override fun createDatabase(config: DatabaseConfig): DatabaseHelper? {
        val context = target as Context
        val name = config.name as String?
        val callback = config.callback as DatabaseCallback
        // A null or empty name builds no helper: throwIllegalArgument is called, and null is
        // returned only if that call returns.
        return if (name != null && name.isNotEmpty()) {
            FrameworkDatabaseHelper(context, name, callback, true, true)
        } else {
            Checks.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.")
            null
        }
    }

    /**
     * Adds the target to the rollouts manager's subscriber set, then attaches a TaggedTaskListener
     * on the manager's executor that runs when the cached config task succeeds.
     */
    override fun registerSubscriber(provider: ComponentProvider) {
        val eventListener = target as RolloutsSubscriber
        val subscriber = ((provider.get() as RemoteConfigInterop) as ConfigComponentRegistry)
            .get("firebase")
            .rolloutsManager
        (subscriber.subscribers as MutableSet<Any?>).add(eventListener)
        val task = (subscriber.configCache as ConfigCache).get()
        task.addOnSuccessListener(
            subscriber.executor as Executor,
            TaggedTaskListener(subscriber, task, eventListener, 13),
        )
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registering RemoteConfig Rollouts subscriber",
                null as Throwable?,
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Tag 16 completes the wakeful intent; tag 18 sets a null result through trySetResult,
        // which does nothing if a result is already set; any other tag cancels the future without
        // interrupting it.
        when (tag) {
            16 -> SharedHelpers.completeWakefulIntent(target as Intent)
            18 -> (target as PendingCompletion).source.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onCompleted(response: ImageResponse) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onSuccess(obj: Any?) {
        // Tag 10 passes the value on unchanged, and any other tag casts it to app-set id info.
        when (tag) {
            10 -> (target as SuccessCallback).invoke(obj)
            else -> com.vungle.ads.internal.platform.c.a(target as com.vungle.ads.internal.platform.c, obj as AppSetIdInfo)
        }
    }

    override fun notifyResponseStarted() {
        val httpLayer = target as ResponseDispatcher
        val call = httpLayer.request
        // Moving state from 1 to 4 with compareAndSet lets only the first caller that sees state 1
        // fire onResponseStarted; later or concurrent calls find the state changed and do nothing.
        if (call.state.compareAndSet(1, 4)) {
            httpLayer.callback.onResponseStarted(call, call.responseInfo)
        }
    }

    /**
     * The latch counts down for every completed task, whatever its outcome, so a waiting thread is
     * released even on failure.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun a(map: Map<*, *>) {
        com.mbridge.msdk.config.component.info.provider.a.a(
            target as com.mbridge.msdk.config.component.info.provider.a,
            map,
        )
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.e(target as LoginFragment, result)
    }

    override fun onSuccess(response: WebViewStartUpResult) {
        val callback = target as WebViewCompat.WebViewStartUpCallback
        // Posting to the main looper means the TaggedRunnable built with tag 20 runs on the main
        // thread after this method returns.
        Handler(
            Looper.getMainLooper(),
        ).post(
            TaggedRunnable(
                20,
                callback,
                response,
            ),
        )
    }
}
