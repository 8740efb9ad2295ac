/*
 * Hosts the app's Compose screen and connects injected services to the activity lifecycle. A
 * listener registered in init runs once a context is available, and the lazily created component
 * manager supplies both the view model factory and the holder for saved-state creation extras that
 * onCreate fills. onCreate records the first startup time, passes the launch intent to deep link
 * handling, installs TopLevelActivityScreen and attaches the lifecycle observer. onNewIntent
 * forwards later intents the same way, onResume requests update info, and onDestroy clears the
 * holder's extras.
 */
package com.briroto.video.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import dpmods.yt.tg.Dialog.DPDialog
import java.util.Objects
import unnamed.ActivityComponentImpl
import unnamed.ActivityDependency
import unnamed.AppActivityContextListener
import unnamed.AppActivityLifecycle
import unnamed.AppStartupTimeManager
import unnamed.AppViewModel
import unnamed.ComponentBuilder
import unnamed.DeepLinksManager
import unnamed.InAppUpdateManager
import unnamed.MovieImpressionTracker
import unnamed.ai3
import unnamed.b51
import unnamed.d7
import unnamed.db2
import unnamed.h6
import unnamed.ib7
import unnamed.kf1
import unnamed.lf
import unnamed.mo7
import unnamed.pf7
import unnamed.px7
import unnamed.qx1
import unnamed.rm7
import unnamed.ro4
import unnamed.sp7
import unnamed.t21
import unnamed.v73

class AppActivity : ComponentActivity(), v73 {
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager that another
     * thread has already published.
     */
    @Volatile
    @JvmField
    var activityComponentManager: h6? = null

    /**
     * Monitor for the locked second check in componentManager.
     */
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    /**
     * These lateinit fields must be assigned before onCreate reads them, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var deepLinksManager: DeepLinksManager
    lateinit var appUpdateManager: InAppUpdateManager
    lateinit var appActivityLifecycle: AppActivityLifecycle
    lateinit var appStartupTimeManager: AppStartupTimeManager
    lateinit var activityDependency: ActivityDependency

    /** Which movies the screens showed (ContentLambda2 provides it to the composition). */
    @JvmField
    val movieImpressionTracker = MovieImpressionTracker()

    init {
        addOnContextAvailableListener(AppActivityContextListener(this))
    }

    /**
     * Created on first access from viewModelStore, using the overridden factory getter below.
     */
    private val viewModelModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Calling this creates the component manager if it does not exist yet.
     */
    override fun b(): Any = componentManager().b()

    // Wraps the default factory so view models are created through the activity component
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // A new wrapper is built on every access, and requireNonNull throws if the inherited
            // factory is null.
            val defaultFactory = super.defaultViewModelProviderFactory
            val component = px7.x(this, qx1::class.java) as ActivityComponentImpl
            val viewModelKeys = component.viewModelKeys()
            val componentBuilder = ComponentBuilder(
                component.singletonComponent, false, component.activityRetainedComponent, 17
            )
            return ai3(viewModelKeys, Objects.requireNonNull(defaultFactory), componentBuilder)
        }

    /**
     * Double-checked locking gives each activity instance at most one h6.
     */
    fun componentManager(): h6 {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = h6(this)
                }
            }
        }
        return activityComponentManager!!
    }

    // Creates the activity and hands the default creation extras to the saved state handle holder
    fun createWithSavedStateHolder(bundle: Bundle?) {
        super.onCreate(bundle)
        val manager = componentManager()
        val retainedManager = manager.d
        // Gets the d7 view model from a provider built on the retained manager's a and b, then
        // stores its holder on the manager so that onDestroy can reach it.
        val holder = ViewModelProvider.create(retainedManager.a, retainedManager.b).get(d7::class).c
        manager.e = holder
        // Extras are set only while the holder has none. When holder.b is false, lf.r is called
        // with the message instead.
        if (holder.c == null) {
            val defaultViewModelCreationExtras = manager.c.defaultViewModelCreationExtras
            if (holder.b) {
                holder.c = defaultViewModelCreationExtras
                return
            }
            lf.r("setExtras should only be called for an Activity that extends ComponentActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DPDialog.dpmods(this)
        (if (Build.VERSION.SDK_INT >= 31) ib7(this) else ro4(this)).m()

        createWithSavedStateHolder(savedInstanceState)

        // Set only when null, so a recreated activity keeps the earliest recorded time.
        val startupTimeManager = appStartupTimeManager
        if (startupTimeManager.startupTime == null) {
            startupTimeManager.startupTime = SystemClock.elapsedRealtime()
        }
        intent?.let { deepLinksManager.init(it) }

        val activityStyle = rm7(0, 0, pf7(3))
        db2.a(this@AppActivity, activityStyle, rm7(db2.a, db2.b, pf7(3)))

        val content: @Composable () -> Unit = {
            TopLevelActivityScreen(viewModel = viewModelModel)
        }
        // Reuse a compose view that is already the content root, otherwise install a new one
        val existingComposeView =
            window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? b51
        // In both branches the parent composition context is cleared before setContent installs
        // the content.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
        } else {
            val composeView = b51(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = window.decorView
            // Each tag is written only when its lookup on the decor view returns null, so an owner
            // that is already set is left in place.
            if (mo7.N(decorView) == null) {
                decorView.setTag(2131362369, this)
            }
            if (px7.w(decorView) == null) {
                decorView.setTag(2131362373, this)
            }
            if (sp7.G(decorView) == null) {
                decorView.setTag(2131362372, this)
            }
            setContentView(composeView, t21.a)
        }

        // The observer is added only after the content is set.
        lifecycle.addObserver(appActivityLifecycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras lets the next createWithSavedStateHolder that uses this holder set
        // them again. If onCreate never stored a holder, e is null and nothing happens.
        val holder = componentManager().e
        if (holder != null) {
            holder.c = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without setIntent, getIntent would still return the launch intent.
        setIntent(intent)
        deepLinksManager.init(intent)
    }

    override fun onResume() {
        super.onResume()

        val updateManager = appUpdateManager
        // runCatching swallows exceptions thrown while getting the update manager or requesting
        // info. Only the task's success result is handled.
        runCatching {
            val playUpdateManager = kf1.G(this@AppActivity)
            val appUpdateInfoTask = playUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                updateManager.onUpdateInfoLoaded(appUpdateInfo, playUpdateManager, this@AppActivity)
            }
        }
    }
}
