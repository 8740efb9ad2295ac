package com.briroto.video.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Profile, My List and tab jobs, walked from the start as a user does (sign up by e-mail, then back
 * with the onboarding done): editing the profile's name, My List's analytics, the main
 * screen's tab kept while another route covers it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMyListTabFlowTest : AppFlow("profilelistflow") {
    /** The analytics events logged so far (the app's analytics log each as "name {properties}"). */
    private fun analytics(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun editProfileSavesANewName() {
        openMain()
        tap("Profile")
        waitFor("Edit Profile")
        tap("Edit Profile")
        waitFor("Name: Guest")
        assertTrue(host.type("Name", "Rita"))
        waitFor("Name: Rita")
        tapButton("Save")
        // Saved, the screen closes (back on the Profile tab), which shows the name the backend now keeps.
        waitUntil("the profile tab with the new name") { it.contains("[Profile]") && it.contains("\"Rita\"") }
        tap("Edit Profile")
        waitFor("Name: Rita")
    }

    @Test
    fun myListSendsItsScreenViewAndMovieClicks() {
        openMain()
        addHarborLightsToMyList()
        waitFor("Top rated")
        val before = analytics().count { it.startsWith("page_open") && it.contains("screen_name=my_list") }
        tap("My List")
        waitFor("Harbor Lights")
        val views = analytics().count { it.startsWith("page_open") && it.contains("screen_name=my_list") }
        assertTrue(analytics().toString(), views == before + 1)
        tap("Harbor Lights")
        waitFor("movie_title")
        assertTrue(analytics().toString(), analytics().any { it.startsWith("click_movie") && it.contains("screen_name=my_list") && it.contains("movie_id=") })
    }

    @Test
    fun theSelectedTabStaysAfterAnotherRoute() {
        openMain()
        tap("Profile")
        waitFor("Edit Profile")
        tapButton("Settings")
        waitFor("Account linked")
        tap("Back")
        val main = waitFor("Edit Profile")
        assertTrue(main, main.contains("[Profile]") && !main.contains("Top rated"))
        tap("My List")
        waitFor("[My List]")
        tap("Search")
        waitFor("Trending tags")
        back()
        waitFor("[My List]")
    }
}
