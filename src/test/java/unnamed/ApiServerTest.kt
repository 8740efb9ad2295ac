/*
 * Calls DemandApi from the TestBackend rule and checks that writes are visible to later reads: a
 * profile update, and a favourite toggled through PageRepository.
 */
package unnamed

import profile.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * DemandApi, built on the app's client (HttpServiceConfig and ServiceInvocationHandler, put
 * together as ApiModule.createApiService does), against the replacement backend: what one call
 * stores, a later call reads back.
 */
class ApiServerTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    @Test
    fun updatedProfileIsReadBack() = runBlocking {
        val avatars = api.getProfileAvatars()
        val updated = api.updateProfile(UpdateProfileRequest(name = "Ada", avatarId = avatars[1].id))
        assertEquals("Ada", updated.name)

        val profile = api.getProfile()
        assertEquals("Ada", profile.name)
        assertEquals(avatars[1], profile.avatar)
    }

    @Test
    fun favoriteIsListedAndTrailerFetched() = runBlocking {
        val repository = PageRepository(api)
        assertTrue(repository.fetchPagesLimit(null).getOrThrow().isEmpty())

        // For a movie that is not yet a favourite, refreshItem turns it on, as the returned status
        // shows.
        val status = repository.refreshItem("m3").getOrThrow()
        assertTrue(status.isFavorite)

        val favorites = repository.fetchPagesLimit(null).getOrThrow()
        assertEquals(listOf(MovieId("m3")), favorites.map { it.id })
        // The count comes from the backend's catalogue data and is read after the favourite was
        // added.
        assertEquals(151, favorites[0].favoritesCount)
        assertTrue(repository.getDetail("m3").getOrThrow().status.isFavorite)

        assertEquals("tr2", repository.getProfile("m2").getOrThrow().media.id)
        // m3 has no trailer in the backend, so the raw call returns an unsuccessful response
        // instead of throwing.
        assertFalse(api.getMovieTrailer(MovieIdRequest("m3")).execute().isSuccessful)
    }
}
