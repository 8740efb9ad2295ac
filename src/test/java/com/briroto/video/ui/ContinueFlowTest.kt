package com.briroto.video.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Continue watching, from the start: a user plays an episode for a while, leaves the player, and
 * My List shows the movie under continue watching with its progress.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueFlowTest : AppFlow("contflow") {
    @Test
    fun aPlayedEpisodeShowsUnderContinueWatchingWithItsProgress() {
        openMain()
        tap("My List")
        waitFor("Your list is empty")
        tap("Discover")
        // The episode (95 s) plays for 19 s of the player's clock.
        playHarborLightsFor(19)
        back()
        waitFor("Top rated")
        // The player saves the position as it is left, off the main thread: My List is shown once the backend has it.
        awaitContinueWatching { it.isNotEmpty() }
        tap("My List")
        val list = waitFor("continue_watching")
        assertTrue(list, list.contains("Harbor Lights"))
        // About 19 s of 95 s: the card's progress bar (the position saved is the last one the player reported).
        val percent = Regex("desc=\"(\\d+)%\"").find(list)?.groupValues?.get(1)?.toInt()
        assertTrue(list, percent != null && percent in 18..22)
        // The card opens the movie's details.
        tap("Harbor Lights")
        waitFor("movie_title")
    }
}
