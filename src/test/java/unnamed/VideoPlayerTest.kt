/*
 * Drives VideoPlayer on Robolectric's main looper. The test loads a clip under a VideoId, advances
 * looper time until the ready callback reports the player key, and checks the current media id,
 * the cache and the volume. It then plays the clip and expects the progress to follow the advanced
 * clock.
 */
package unnamed

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @Test
    fun loadedVideoBecomesReadyUnderItsIdAndPlays() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val videoPlayer = VideoPlayer(RuntimeEnvironment.getApplication(), scope, LoggerHolder(), ListenerHolder())
        val ready = ArrayList<String>()
        // Source PLAYER with id "m1e1" yields the key "player_m1e1", which the ready callback, the
        // cache and the assertions below all use.
        val videoId = VideoId(ScreenSource.PLAYER, "m1e1")

        VideoPlayer.loadAndPlay(videoPlayer, videoId, "m1/e1.mp4", NoSubtitles, null, false, null, { ready.add(it) }, 0x40)
        // idleFor advances the looper's clock by two seconds and runs the tasks due in that time,
        // so preparation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("player_m1e1"), ready)
        assertEquals(videoId, videoPlayer.currentMediaIdFlow.value)
        assertEquals(setOf("player_m1e1"), runBlocking { videoPlayer.playerCache.first() })
        assertTrue(videoPlayer.volumeEnabledFlow.value)
        // Prepared paused: play() starts it, and the progress follows the position.
        assertTrue(!videoPlayer.player.isPlaying())
        videoPlayer.play()
        // Three more seconds of looper time pass after play(), so the position must be at least
        // 2,000 ms and no more than the duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(videoPlayer.player.isPlaying())
        val progress = videoPlayer.progressFlow.value!!
        assertTrue(progress.toString(), progress.position in 2_000L..progress.duration)
        // Cancelling the scope stops the player's coroutines so they do not outlive the test.
        scope.cancel()
    }
}
