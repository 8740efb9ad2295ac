package com.briroto.video.ui

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UiNode

/**
 * The episodes' auto-unlock setting, walked from the start: a locked episode's coin unlock carries the
 * setting's switch; turned on, it is the user's setting on the backend, and a locked episode opened
 * later is bought with coins as it opens, with no tap on its unlock.
 */
@RunWith(RobolectricTestRunner::class)
class AutoUnlockFlowTest : AppFlow("autounlock") {
    /** The coin unlock's switch (there is one per locked page shown). */
    private fun switch(): UiNode? {
        fun find(node: UiNode): UiNode? = if (node.name == "Switch") node else node.children.firstNotNullOfOrNull(::find)
        screen()
        return find(host.root)
    }

    @Test
    fun autoUnlockTurnedOnBuysALockedEpisodeAsItOpens() {
        openMain()
        // The daily check-in's 5 coins bring the new user's 20 to 25, the episode's price.
        claimCheckIn()

        playSecondSpring()
        val off = switch()
        assertTrue(screen(), off != null && "off" in off.flags)

        off!!.onClick!!.invoke()
        waitUntil("the switch on") { switch()?.flags?.contains("on") == true }
        assertFalse(screen(), screen().contains("VideoPlayer desc=\"m3/e2.mp4\""))

        // Opened again (the setting read from the backend), the locked episode is bought as it comes on screen
        // when episode 1 ends (the player's clock runs its 60 s): it plays without a tap on its unlock.
        back()
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val played = waitFor("VideoPlayer desc=\"m3/e2.mp4\"")
        assertFalse(played, played.contains("Unlock"))
    }
}
