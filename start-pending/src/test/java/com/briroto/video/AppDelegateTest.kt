package com.briroto.video

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import unnamed.ActivityHolder
import unnamed.ApiModule

@RunWith(RobolectricTestRunner::class)
class AppDelegateTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun theAppComponentIsBuiltOnceAndKnowsTheActivityInFront() {
        val app = RuntimeEnvironment.getApplication() as AppDelegate
        val component = app.b() as ApiModule
        assertSame(component, app.b())
        val holder = component.activityHolderProvider.get() as ActivityHolder

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), holder.activity)
        controller.pause().stop().destroy()
        assertNull(holder.activity)
    }
}
