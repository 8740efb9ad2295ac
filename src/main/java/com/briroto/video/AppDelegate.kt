package com.briroto.video

import android.app.Application
import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilderEntryPoint
import unnamed.ActivityHolder
import unnamed.ActivityRetainedComponentImpl
import unnamed.ApiModule
import unnamed.AppCallbackHub
import unnamed.AppComponentProvider
import unnamed.AppStartupTimeManager
import unnamed.CustomerIoBuilder
import unnamed.FcmPushModule
import unnamed.InAppUpdateManager
import unnamed.PushApp
import unnamed.v73

/**
 * The application: it holds the app's component (ApiModule, built on first use) and what lives as
 * long as the app does, the startup time and the in-app update answer; it tells the
 * current-activity holder of every activity, and builds each activity's retained component on
 * the app's component.
 */
class AppDelegate : Application(), v73, ActivityRetainedComponentBuilderEntryPoint {
    private val componentManager = AppComponentProvider(AppCallbackHub(target = this))

    @JvmField
    val startupTimeManager = AppStartupTimeManager()

    @JvmField
    val inAppUpdateManager = InAppUpdateManager()

    override fun b(): Any = componentManager.getAppComponent()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentImpl.Builder(b() as ApiModule)

    override fun onCreate() {
        super.onCreate()
        // The current-activity holder (binding 17) learns of each activity from here on.
        registerActivityLifecycleCallbacks((b() as ApiModule).activityHolderProvider.get() as ActivityHolder)
        // The push SDK with its Firebase messaging module: the user and screens it is told of, and each push received.
        CustomerIoBuilder(this).apply { modules.add(FcmPushModule(PushApp())) }.initialize()
    }
}
