package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The deep-link parser (AppCallbackHub.parseDeepLink) as the app screen reaches it: through the
 * graph's deep-link manager, which the activity hands each intent's link.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParseTest {

    private val links: DeepLinksManager by lazy {
        val holder = AppHolder()
        holder.context = RuntimeEnvironment.getApplication()
        ApiModule(holder, InitParams(21), ComponentArgs(9)).productSyncProvider.get() as DeepLinksManager
    }

    private fun parse(link: String): DeepLink? = links.parse(Uri.parse(link))

    @Test
    fun theFirstPathSegmentPicksTheDestinationAndAMovieLinkItsMovie() {
        assertSame(HomeDestination, parse("https://app.example/home")!!.destination)
        assertSame(CatalogDestination, parse("https://app.example/catalog")!!.destination)
        assertSame(ProfileDestination, parse("https://app.example/profile")!!.destination)
        assertSame(SettingsDestination, parse("https://app.example/settings")!!.destination)
        assertSame(SubscriptionDestination, parse("https://app.example/subscription")!!.destination)
        assertEquals(MovieDestination("m7"), parse("https://app.example/movie/m7")!!.destination)
        // A watch link names its movie after a "movie" segment, and leads to the player.
        assertEquals(MovieWatchDestination("m7"), parse("https://app.example/watch/movie/m7")!!.destination)
    }

    @Test
    fun theSignInTokenAndForceAuthAreReadWithTheQuery() {
        val forced = parse("https://app.example/movie/m2?customAuthToken=tok1&forceAuth=true&utm=push")!!
        assertEquals(AuthOverride("tok1", true), forced.auth)
        assertEquals(mapOf("customAuthToken" to "tok1", "forceAuth" to "true", "utm" to "push"), forced.queryParams)
        // forceAuth holds only when it reads "true"; without a token there is no override at all.
        assertFalse(parse("https://app.example/home?customAuthToken=tok2&forceAuth=yes")!!.auth!!.forceAuth)
        assertFalse(parse("https://app.example/home?customAuthToken=tok2")!!.auth!!.forceAuth)
        val plain = parse("https://app.example/home?forceAuth=true")!!
        assertNull(plain.auth)
        assertNull(parse("https://app.example/home")!!.queryParams)
        // Each parse has its own id.
        assertTrue(plain.correlationId != parse("https://app.example/home?forceAuth=true")!!.correlationId)
    }

    @Test
    fun aLinkWithAnUnknownRouteNoPathOrNoMovieIdLeadsNowhere() {
        assertNull(parse("https://app.example/unknown/m1"))
        assertNull(parse("https://app.example/"))
        assertNull(parse("https://app.example/movie"))
        assertNull(parse("https://app.example/watch"))
    }
}
