package com.briroto.video

import android.app.Application
import unnamed.AppCallbackHub
import unnamed.AppComponentProvider
import unnamed.AppStartupTimeManager
import unnamed.InAppUpdateManager
import unnamed.v73

/**
 * The application: it holds the app's component (ApiModule, built on first use) and what lives as
 * long as the app does, the startup time and the in-app update answer.
 */
class AppDelegate : Application(), v73 {
    private val componentManager = AppComponentProvider(AppCallbackHub(this as Any?))

    @JvmField
    val startupTimeManager = AppStartupTimeManager()

    @JvmField
    val inAppUpdateManager = InAppUpdateManager()

    override fun b(): Any = componentManager.getAppComponent()
}
