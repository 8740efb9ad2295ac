/*
 * Packs many unrelated roles into one class: the variant number picks the role, and target holds
 * the object that role works on. Most methods cast target to the type they need and throw
 * ClassCastException on an instance built for another role. The int constructor builds the target
 * for variants 3, 5, 6, 13, 17, 20, 22, 23 and 24 and a ConcurrentHashMap for any other number,
 * while the other constructors either set a fixed variant or take the target as given. Methods
 * pair up around shared targets: bindTracked, bind and unbind share the connection map; resumeAll
 * and cancelAll share the request queue; add, remove and toString share the node set. The listener
 * overrides forward events to a controller, repository, latch or pending result, and the companion
 * keeps two lazily created singletons.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.appsflyer.AppsFlyerConversionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.lang.ref.WeakReference
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import unnamed.AnyResultCallback as ResultCallback

open class VariantHolder2 : PlayerAdListener, DecayAnimator, AppsFlyerConversionListener, ServiceBindingCallbacks,
    MenuHoverListener, RequestCallback,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, InitListener, EngineSource,
    MediaViewListener, ResultCallback {
    /**
     * Role selector; in this class only the int constructor and toString branch on it, and every
     * other method assumes the caller picked a matching instance.
     */
    @JvmField
    val variant: Int
    /**
     * Role-specific state; it stays null after the (variant, flag) constructor and whenever a
     * caller passes null directly.
     */
    @JvmField
    var target: Any? = null

    constructor(variant: Int) {
        this.variant = variant
        // Each listed variant builds the target its methods cast to; any other number, such as the
        // 2 used by getShared, gets a ConcurrentHashMap, which bindTracked and unbind expect.
        when (variant) {
            3 -> {
                SchemaRegistry.INSTANCE
                // Looks up the descriptor-based source by reflection; any exception, including the
                // class being absent, falls back to FALLBACK_INFO_SOURCE.
                val descriptorSource: MessageInfoSource = try {
                    Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    FALLBACK_INFO_SOURCE
                }
                val sources = arrayOf<MessageInfoSource>(GeneratedInfoSource.INSTANCE, descriptorSource)
                val composite = CompositeInfoSource()
                composite.sources = sources
                InternalCharsets.CHARSET
                target = composite
            }
            5 -> {
                ModuleVersion.CODE
                val components = arrayOf<ServiceComponent>(Components.PRIMARY, SECONDARY_COMPONENT)
                target = CompositeComponent(components, 3)
            }
            6 -> {
                target = AccessibilityProviderWrapper(this)
            }
            13 -> {
                // Sixteen initial slots for the pending requests that resumeAll and cancelAll
                // walk.
                target = RequestQueue(arrayOfNulls<PendingRequest>(16))
            }
            17 -> {
                // A count of one, so the first of onSuccess, onFailure or onCanceled releases any
                // waiter, and later countDown calls have no effect.
                target = CountDownLatch(1)
            }
            20 -> {
                target = StateFlowFactory.create(UninitializedState.INSTANCE)
            }
            22 -> {
                target = Any()
            }
            23 -> {
                target = HandlerFactory.forLooper(Looper.getMainLooper())
            }
            24 -> {
                target = NodeTreeSet(NodeComparators.DEPTH_ORDER)
            }
            else -> target = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Used when the caller already has the target, as BRADFORD does with its float array.
     */
    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * Leaves target null; getInstance uses it with variant 0, and the flag is ignored.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    /**
     * A null client throws NullPointerException here, before it is stored for
     * onReportServiceBinding.
     */
    constructor(client: GmsClientBase) {
        variant = 11
        Objects.requireNonNull(client)
        target = client
    }

    /**
     * Links both ways: writeGroup writes its tags through target and passes output.wrapper, which
     * is this object, to the schema for the nested fields.
     */
    constructor(output: CodedOutput) {
        variant = 15
        Preconditions.checkNotNull(output, "output")
        target = output
        output.wrapper = this
    }

    /**
     * Wraps store, factory and extras in the provider that get reads models from.
     */
    constructor(store: ViewModelStoreRef, factory: ModelFactory, extras: ModelExtras) {
        variant = 4
        target = ModelProviderImpl(store, factory, extras)
    }

    /**
     * Registers a listener tied to this holder with the application, running it through an
     * executor around a context created from the owner's factory and config.
     */
    constructor(owner: DeviceContextOwner, application: Application) {
        variant = 27
        target = owner
        WeakReference(application)
        val listener = DeviceIdListener(this)
        val executionContext = owner.executorFactory.create(owner.config, null)
        application.registerDeviceIdChangeListener(ContextExecutor(executionContext, 0), listener)
    }

    /**
     * Keys each model by a fixed prefix plus the class's qualified name, for example
     * "...DefaultKey:com.example.MyModel"; a null name, as for local or anonymous classes, goes to
     * the error helper, and null is returned if that helper returns.
     */
    fun get(modelClass: ModelClassRef): ViewModelBase? {
        val provider = target as ModelProviderImpl
        val name = modelClass.qualifiedName()
        if (name != null) {
            return provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
        }
        Errors.invalidArgument("Local and anonymous classes can not be ViewModels")
        return null
    }

    /** Kind 22, the DRM session manager provider (target is its lock): the manager for the item's content; the stand-in player plays no protected content. */
    fun getStatus(mediaItem: MediaEntry): DrmManager {
        // An item without local configuration throws IllegalStateException; for any other item the
        // answer is the same.
        checkNotNull(mediaItem.localConfiguration)
        return DrmManager.UNSUPPORTED
    }

    fun currentState(): DataState =
        (target as WhereClause2).value as DataState

    /**
     * Both arguments are null-checked before being wrapped, so a null outcome or list throws
     * NullPointerException instead of reaching the pending result.
     */
    fun deliver(outcome: BillingOutcome, list: List<Any>) {
        (target as PendingResult).offer(
            QueryResult(Objects.requireNonNull(outcome), Objects.requireNonNull(list))
        )
    }

    fun handleUncaughtException(settings: SettingsSource, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        // Holding the controller's monitor for the whole call, including the blocking wait, makes
        // uncaught exceptions from several threads be handled one after another.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verifyThread()
            // Taken before submitting, so the report carries the time of handling rather than the
            // time the worker starts.
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = (controller.workers.common as CrashWorker).submit(
                UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settings)
            )
            try {
                // Blocks until the worker's task ends; a timeout or any other exception is only
                // logged, and the method then returns normally.
                TaskAwait.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    /**
     * Always reports the action as not handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        false

    fun remove(node: LayoutNodeRef): Boolean {
        // Only attached nodes may be removed; for any other node the layout check fails before the
        // set is touched.
        if (!node.isAttached()) {
            LayoutChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeTreeSet).remove(node)
    }

    /**
     * Resumes every pending request's continuation with Unit in queue order, then empties the
     * queue; when the range start is past its end, the loop is skipped and only clear runs.
     */
    fun resumeAll() {
        val queue = target as RequestQueue
        val range = RangeFactory.until(0, queue.size)
        var index = range.a
        val last = range.b
        if (index <= last) {
            while (true) {
                (queue.items[index] as PendingRequest).continuation.resumeWith(Unit)
                // Checking for the last index before incrementing keeps last itself inside the
                // loop.
                if (index == last) {
                    break
                }
                index += 1
            }
        }
        queue.clear()
    }

    fun updateState(newState: DataState) {
        val flow = target as WhereClause2
        var current: Any?
        var next: DataState
        // Compare-and-set loop: if another writer changes the value between the read and the set,
        // the whole decision is made again on the fresh value.
        do {
            current = flow.value
            next = current as DataState
            // Failed reads and the uninitialized state are always replaced; any other state falls
            // through to the type checks.
            if (next !is ReadFailureState && next != UninitializedState.INSTANCE) {
                if (next !is VersionedState) {
                    // In a do-while, continue jumps to the compareAndSet condition while next
                    // still equals current, so a closed state is written back unchanged and the
                    // loop normally ends there.
                    if (next is ClosedState) continue
                    if (next is TerminalState) {
                        Errors.invalidState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return
                    }
                    Failures.unreachable()
                    return
                }
                // Only a newer version replaces the current data.
                if (newState.version <= (next as VersionedState).version) continue
            }
            // Example: a current version of 3 with a newState version of 3 takes the continue
            // above and keeps version 3; a newState version of 4 reaches here and is installed.
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    fun unbind(context: Context, connection: ServiceConnection) {
        @Suppress("UNCHECKED_CAST")
        val connections = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        // Tracked non-proxy connections are unbound through their stored mapping; the finally
        // drops the map entry even if unbindService throws something not caught below.
        if (connection !is ProxyConnection && connections.containsKey(connection)) {
            try {
                val tracked = connections.get(connection) as ServiceConnection?
                try {
                    context.unbindService(tracked!!)
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                } catch (e: NoSuchElementException) {
                }
            } finally {
                connections.remove(connection)
            }
            return
        }
        // Proxies and untracked connections are unbound directly; in both paths the three listed
        // exceptions are swallowed, so unbinding a connection the system no longer knows does not
        // throw.
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Any, schema: MessageSchema) {
        val output = target as CodedOutput
        val message = value as ProtoMessage
        // Protobuf group encoding: a start-group tag (wire type 3), then the message's fields
        // written by the schema through this wrapper, then an end-group tag (wire type 4) with the
        // same field number.
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    fun bindTracked(context: Context, callerName: String, intent: Intent, connection: ServiceConnection, flags: Int, executor: Executor?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val connections = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        val component: ComponentName? = intent.component
        // Without an explicit component the stopped-package check is skipped; a package that
        // cannot be found is not treated as stopped, and binding goes on.
        if (component != null) {
            val packageName = component.packageName
            "com.google.android.gms" == packageName
            // Refuse to bind to a package whose flags mark it as stopped.
            try {
                if (PackageManagerWrappers.of(context).getApplicationInfo(0, packageName).flags and 0x200000 != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.")
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        val bound: Boolean
        if (connection !is ProxyConnection) {
            // putIfAbsent keeps the first entry for an equal connection; the warning fires only
            // when an equal but different object is already stored.
            val existing = connections.putIfAbsent(connection, connection)
            if (existing != null && connection !== existing) {
                Log.w("ConnectionTracker",
                    String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.action))
            }
            try {
                // The executor overload is used only from API 29 with an executor given; otherwise
                // the plain overload is used.
                bound = if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    context.bindService(intent, flags, executor, connection)
                } else {
                    context.bindService(intent, connection, flags)
                }
            } catch (e: Throwable) {
                // Removing by value as well as key undoes only this call's own entry and leaves an
                // earlier equal connection's entry in place.
                connections.remove(connection, connection)
                throw e
            }
            // A refused bind is not tracked, so a later unbind for it takes the untracked path.
            if (!bound) {
                connections.remove(connection, connection)
                return false
            }
        } else {
            // Proxy connections are bound without being tracked.
            bound = if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                context.bindService(intent, flags, executor, connection)
            } else {
                context.bindService(intent, connection, flags)
            }
        }
        return bound
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.hoverHandler
        // A null token clears every pending callback, so hovering a new item cancels any hover
        // still waiting from another menu.
        handler.removeCallbacksAndMessages(null)
        val showing = popup.showingMenus
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showing[index] as ShowingMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Example: with menus [A, B, C] showing, hovering in B passes C as next and hovering in C
        // passes null; a menu that is not showing posts nothing.
        index++
        val next: ShowingMenuInfo? = if (index < showing.size) showing[index] as ShowingMenuInfo else null
        // Posted with menu as its token and a 200 ms delay, so onItemHoverExit for the same menu
        // can cancel it before it runs.
        handler.postAtTime(HoverEnterRunnable(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val manager = target as androidx.fragment.app.FragmentManager
        // Takes the oldest launched-fragment record, so results are matched to launches in order
        // and each result consumes one record.
        val record = manager.mLaunchedFragments.pollFirst() as LaunchedFragmentRecord?
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = record.who
        val requestCode = record.requestCode
        // Looks the fragment up by its who key; a fragment removed since the launch gets a warning
        // instead of the result.
        val fragment: Fragment? = manager.mFragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * Player callbacks log under the "player" category through the controller's analytics logger;
     * only onPlayerCompleted, onFailed and onPlayerDismissed change availability.
     */
    override fun onPlayerValue(name: String, value: Double) {
        ((target as PlayerAdController).analytics.logger as EventLogger).logValue("player", name, value)
    }

    override fun onCallFailure(call: HttpCall, e: Throwable) {
        (target as CompletableResult).completeExceptionally(e)
    }

    override fun onPlayerAd(ad: AdInfo) {
        ((target as PlayerAdController).analytics.logger as EventLogger).logAd("player", ad)
    }

    override fun onPlayerStatus(message: String) {
        ((target as PlayerAdController).analytics.logger as EventLogger).logStatus("player", message)
    }

    override fun onPlayerCompleted(id: String, success: Boolean) {
        val controller = target as PlayerAdController
        // A failed completion only reports unavailability; a successful one launches AdLaunchTask
        // in the controller's scope with the completed id.
        if (!success) {
            controller.availabilityCallback.invoke(false)
            return
        }
        CoroutineBuilders.launch(controller.scope, null, null, AdLaunchTask(controller, id, null, 3), 3)
    }

    override fun animateDecay(scope: ScrollScopeRef, initialValue: Float, initialVelocity: Float, onFrame: Function1<*, *>, continuation: ContinuationRef): Any? {
        // Starts the decay at initialValue with initialVelocity and uses target as the decay spec.
        val result = DecayAnimations.animateDecay(scope, initialValue, AnimationStates.create(28, 0.0f, initialVelocity), target as DecaySpec, onFrame, continuation)
        // The suspension marker is passed back as is so the caller's coroutine suspends; any other
        // value is the finished AnimationResult.
        if (result === SuspensionState.COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    override fun onReportServiceBinding(result: ConnectionOutcome) {
        // Status 0 counts as success and requests the remote service with the client's scopes; any
        // other status goes to the failure listener if one is set, and is dropped otherwise.
        val success: Boolean = result.statusCode == 0
        val client = target as GmsClientBase
        if (success) {
            client.getRemoteService(null, client.getScopes())
        } else if (client.getFailedListener() != null) {
            client.getFailedListener()!!.onConnectionFailed(result)
        }
    }

    override fun onCallResponse(call: HttpCall, response: HttpResponse) {
        (target as CompletableResult).complete(response)
    }

    fun add(node: LayoutNodeRef) {
        // As in remove, only attached nodes are accepted.
        if (!node.isAttached()) {
            LayoutChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeTreeSet).add(node)
    }

    override fun onPlayerMessage(message: String) {
        ((target as PlayerAdController).analytics.logger as EventLogger).logMessage("player", message)
    }

    override fun onPlayerNotice(message: String) {
        ((target as PlayerAdController).analytics.logger as EventLogger).logNotice("player", message)
    }

    fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityInfo, extraDataKey: String, arguments: Bundle?) {
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        (target as AppsFlyerRepository).logger.log("AppsFlyerRepository. onAppOpenAttribution: " + map)
    }

    override fun onAttributionFailure(message: String) {
        (target as AppsFlyerRepository).logger.log("AppsFlyerRepository. onAttributionFailure: " + message)
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onComplete(mediaView: MediaView) {
        (target as NativeAdBinding).videoListener?.onVideoComplete()
    }

    override fun onConversionDataFail(message: String) {
        (target as AppsFlyerRepository).logger.log("AppsFlyerRepository. onConversionDataFail: " + message)
    }

    override fun onConversionDataSuccess(map: MutableMap<String, Any>) {
        val repository = target as AppsFlyerRepository
        repository.logger.log("AppsFlyerRepository. onConversionDataSuccess: " + map)
        val flow = repository.conversionData
        var current: Any?
        do {
            current = flow.value
            current as Map<*, *>?
        } while (!flow.compareAndSet(current, map))
    }

    override fun onEnterFullscreen(mediaView: MediaView) {
    }

    override fun onExitFullscreen(mediaView: MediaView) {
    }

    override fun onFailed(code: String?, message: String?) {
        val controller = target as PlayerAdController
        // Logs only when there is a code or message to report, but availability is cleared in
        // every case.
        if (code != null || message != null) {
            (controller.analytics.logger as EventLogger).logFailure("player", code, message)
        }
        controller.availabilityCallback.invoke(false)
        val holder = controller.stateHolder
        val flow = holder.flow as WhereClause2
        var current: Any?
        var state: AdUnlockState
        // Retries until a copy of the latest state, made by AdUnlockState.copy, is stored, so a
        // concurrent update is not overwritten by a stale copy.
        do {
            current = flow.value
            state = current as AdUnlockState
        } while (!flow.compareAndSet(current, AdUnlockState.copy(state, null, true, 1)))
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onFullscreenBackground(mediaView: MediaView) {
    }

    override fun onFullscreenForeground(mediaView: MediaView) {
    }

    override fun onInitializeSuccess() {
        (target as MediationInitCallback).onInitializationSucceeded()
    }

    override fun onPause(mediaView: MediaView) {
    }

    override fun onPlay(mediaView: MediaView) {
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
    }

    override fun onPlayerDismissed() {
        (target as PlayerAdController).availabilityCallback.invoke(false)
    }

    override fun getEngine(algorithm: String): Any? {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        var i = 0
        // Collects the providers that are installed, in the listed order, and skips missing ones.
        for (index in 0 until 3) {
            val provider = Security.getProvider(names[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val size = providers.size
        var error: Exception? = null
        // Tries each provider in that order and returns the first instance obtained, keeping only
        // the first exception; if the first provider throws and the second succeeds, the second's
        // engine is returned and the error is dropped.
        while (i < size) {
            val provider = providers[i]
            i += 1
            try {
                return (target as EngineWrapper).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (error == null) {
                    error = e
                }
            }
        }
        // Reached when every provider failed or none was installed, in which case the error is
        // null; null is returned if the wrap helper returns.
        Failures.wrap("No good Provider found.", error)
        return null
    }

    fun bind(context: Context, intent: Intent, connection: ServiceConnection, flags: Int): Boolean =
        bindTracked(context, context.javaClass.name, intent, connection, flags, null)

    fun cancelAll(cause: CancellationException) {
        val queue = target as RequestQueue
        val count = queue.size
        // Continuations are copied before any is cancelled, so the cancel loop walks a fixed array
        // whatever cancelling does to the queue.
        val continuations = arrayOfNulls<CancellableWaiter>(count)
        var i = 0
        for (index in 0 until count) {
            continuations[index] = (queue.items[index] as PendingRequest).continuation
        }
        while (i < count) {
            continuations[i]!!.cancel(cause)
            i++
        }
        // After cancelling, the queue must be empty; anything left triggers the queue check
        // failure.
        if (queue.size == 0) {
            return
        }
        QueueChecks.fail("uncancelled requests present")
    }

    fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityInfo? =
        null

    override fun toString(): String =
        when (variant) {
            1 -> "Bradford"
            24 -> (target as NodeTreeSet).toString()
            else -> super.toString()
        }

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    fun writeTextUnit(packed: Long) {
        // Writes a one-byte type code, then the float value whenever the raw type is not 0: raw
        // type 8589934592L gives byte 2 and a float, and raw type 0 gives byte 0 alone.
        val type = TextUnits.rawType(packed)
        val unspecified = TextUnitTypes.isSame(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.isSame(TextUnits.rawType(packed), 0L)) {
            writeFloat(TextUnits.value(packed))
        }
    }

    fun findFocus(focus: Int): AccessibilityInfo? =
        null

    fun resolve(request: LookupRequest): EmptyResult {
        // Every request resolves to the shared empty result.
        return EmptyResult.INSTANCE
    }

    companion object {
        @JvmField
        var instance: VariantHolder2? = null
        @Volatile
        @JvmField
        var sharedInstance: VariantHolder2? = null
        @JvmField
        val DEFAULT_SPEC: ConfigSpec = ConfigSpec(0, false, false, 0, 0)
        /**
         * Variant 1 with a nine-float array as target; toString names it by its variant.
         */
        @JvmField
        val BRADFORD: VariantHolder2 = VariantHolder2(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f), 1)
        @JvmField
        val LOCK: Any = Any()
        @JvmField
        val FALLBACK_INFO_SOURCE: GeneratedInfoSource = GeneratedInfoSource(1)
        @JvmField
        val DEFAULT_ENTRY: EntryTemplate = EntryTemplate()
        @JvmField
        val SECONDARY_COMPONENT: ComponentVariant = ComponentVariant(5)

        @JvmStatic
        fun getInstance(): VariantHolder2 {
            // Takes the lock on every call, unlike getShared.
            synchronized(VariantHolder2::class.java) {
                if (instance == null) {
                    instance = VariantHolder2(0, false)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun getShared(): VariantHolder2 {
            // Double-checked: the lock is taken only while no instance exists, and the second
            // check stops two first callers from each creating one.
            if (sharedInstance == null) {
                synchronized(LOCK) {
                    if (sharedInstance == null) {
                        sharedInstance = VariantHolder2(2)
                    }
                }
            }
            val shared = sharedInstance
            Checks.checkNotNull(shared)
            return shared!!
        }

        @JvmStatic
        fun buildConfig(builders: CoroutineBuilders): BuiltConfig {
            ConfigBuilder(8)
            HashMap<Any, Any>()
            throw NullPointerException()
        }
    }
}
