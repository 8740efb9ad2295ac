package com.briroto.video.ui

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheKeyHolder
import unnamed.PushPayload
import unnamed.pushComponents

/**
 * A push from the start: the platform's message broadcast reaches the app's messaging service
 * (through the app's messaging intent processor), the push processor tracks the delivery
 * (a pending entry, reported by the delivery worker, which then drops it) and drops a repeat of it,
 * the notification shows the push's title and body, and its tap opens the app with the payload.
 */
@RunWith(RobolectricTestRunner::class)
class PushFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun message(id: String, title: String) =
        Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("google.message_id", "0:$id")
            .putExtra("from", "push-sender")
            .putExtra("CIO-Delivery-ID", id)
            .putExtra("CIO-Delivery-Token", "$id-token")
            .putExtra("title", title)
            .putExtra("body", "A new episode is out")

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$what never held", done())
    }

    /** The platform delivers the broadcast; the service it starts gets the intent. */
    private fun deliver(message: Intent): Intent {
        app.sendBroadcast(message)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertTrue("no messaging service started", started != null)
        return started!!
    }

    @Test
    fun aPushIsShownTrackedAndOpensTheApp() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val first = deliver(message("push-d1", "Season 2"))
        val serviceName = app.packageManager.resolveService(first, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(serviceName) as Class<Service>, first).create().get()
        service.onStartCommand(first, 0, 1)
        waitUntil("one notification") { notifications.allNotifications.size == 1 }

        // The same push again is dropped; another one is shown.
        service.onStartCommand(deliver(message("push-d1", "Season 2")), 0, 2)
        service.onStartCommand(deliver(message("push-d2", "Season 3")), 0, 3)
        waitUntil("two notifications") { notifications.allNotifications.size == 2 }

        val shown = notifications.allNotifications.single { shadowOf(it).contentTitle.toString() == "Season 2" }
        assertEquals("A new episode is out", shadowOf(shown).contentText.toString())

        // The delivery was handed to the delivery worker, which reported it, so no entry is pending.
        val store = CacheKeyHolder.instance.pushComponents().pendingStore
        waitUntil("the deliveries reported") { store.file.exists() && store.readAll().isEmpty() }

        // The tap opens the SDK's receiver activity, which opens the app with the push's payload.
        shown.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        val receiver = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<android.app.Activity>, tap).create().get()
        val opened = shadowOf(receiver).nextStartedActivity
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        val payload = opened.getParcelableExtra<PushPayload>("CIO_NotificationPayloadExtras")!!
        assertEquals("push-d1", payload.deliveryId)
        assertEquals("push-d1-token", payload.deliveryToken)
        assertTrue(receiver.isFinishing)
    }
}
