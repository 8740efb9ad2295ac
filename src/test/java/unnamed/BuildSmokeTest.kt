/*
 * Checks two small pieces: BundleKeyFilter returns true only for keys absent from its bundle, and
 * EpisodeId serializes to a bare JSON string rather than an object.
 */
package unnamed

import android.os.Bundle
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun bundleKeyFilterKeepsOnlyMissingKeys() {
        val bundle = Bundle().apply { putString("route", "start") }
        val filter = BundleKeyFilter(0, bundle)
        assertFalse(filter.invoke("route") as Boolean)
        assertTrue(filter.invoke("auth_type") as Boolean)
    }

    @Test
    fun episodeIdIsABareJsonString() {
        assertEquals("\"e1\"", Json.encodeToString(EpisodeId.serializer(), EpisodeId("e1")))
    }
}
