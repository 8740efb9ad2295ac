/*
 * Checks the feature client under Robolectric. Constructing it starts a refresh, and the failure
 * of that refresh arrives on the constructor's callback. After that, features are pushed in with
 * setFeatures and read back through evaluate. The second test gives the context user attributes
 * and a tracking callback, so rule conditions, experiment assignment and the number of tracking
 * calls can be checked together.
 */
package profile

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigBoolean
import unnamed.ConfigString
import unnamed.FeatureRepository
import unnamed.GBContext
import unnamed.bl
import unnamed.d63
import unnamed.g63
import unnamed.q53

/**
 * The remote-config client: a failed refresh reaches its callback as an error; features it is given evaluate, their
 * rules decided by the user's attributes (conditions, experiments).
 */
@RunWith(RobolectricTestRunner::class)
class FeatureRepositoryTest {
    @Test
    fun refreshFailureIsReportedAndGivenFeaturesEvaluate() {
        val context = GBContext(true, mapOf("device_id" to "d1"), HashMap(), { _, _ -> })
        // A latch of one lets the test thread block until the callback has run, and the countDown
        // after the write also makes outcome visible to this thread.
        val reported = CountDownLatch(1)
        var outcome: Pair<Any?, Any?>? = null
        val repository = FeatureRepository(context, g63(), { ok: Any?, error: Any? ->
            outcome = ok to error
            reported.countDown()
        }, d63(), false)

        // await returns false after ten seconds without a callback, so a missing callback fails
        // here rather than on a null outcome below.
        assertTrue(reported.await(10, TimeUnit.SECONDS))
        assertEquals(false, outcome!!.first)
        assertTrue(outcome!!.second is q53)

        val features = bl.G(
            """{"split_home":{"defaultValue":true},"title":{"defaultValue":"a","rules":[{"force":"b"}]}}""", null
        )!!
        repository.setFeatures(features, false)
        assertEquals(ConfigBoolean(true), repository.evaluate("split_home").value)
        assertTrue(repository.evaluate("split_home").isOn)
        assertEquals(ConfigString("b"), repository.evaluate("title").value)
        assertEquals("force", repository.evaluate("title").source)
        // A key absent from the given features evaluates as off with source "unknownFeature"
        // instead of throwing.
        assertFalse(repository.evaluate("missing").isOn)
        assertEquals("unknownFeature", repository.evaluate("missing").source)
    }

    @Test
    fun rulesAreDecidedByTheUsersAttributesAndExperimentsAreRunAndTrackedOnce() {
        val tracked = mutableListOf<Any?>()
        // Every experiment passed to the tracking callback is recorded, so the list's size below
        // shows how many times tracking ran.
        val context = GBContext(true, mapOf("id" to "user-7", "country" to "DE"), HashMap(), { experiment, _ -> tracked.add(experiment) })
        val repository = FeatureRepository(context, g63(), { _: Any?, _: Any? -> }, d63(), false)
        // The first range [0,0] is empty and the second, [0,1], spans the whole bucket interval,
        // so the expected variation is index 1, "blue", whatever bucket "user-7" falls into.
        val features = bl.G(
            """{"color":{"defaultValue":"grey","rules":[{"key":"color-test","variations":["red","blue"],"weights":[1,0],"ranges":[[0,0],[0,1]]}]},
               "us_banner":{"defaultValue":false,"rules":[{"condition":{"country":"US"},"force":true}]},
               "de_promo":{"defaultValue":false,"rules":[{"condition":{"country":"DE"},"force":true}]}}""", null
        )!!
        repository.setFeatures(features, false)

        val color = repository.evaluate("color")
        assertEquals("experiment", color.source)
        assertEquals(ConfigString("blue"), color.value)
        // A second evaluation returns the same variation, and the tracked count below stays at
        // one, so a repeated experiment is tracked once.
        assertEquals(color.value, repository.evaluate("color").value)
        assertEquals(1, tracked.size)

        // country is "DE", so the US condition fails and the default false is served.
        assertEquals("defaultValue", repository.evaluate("us_banner").source)
        assertEquals(ConfigBoolean(true), repository.evaluate("de_promo").value)
        assertEquals("force", repository.evaluate("de_promo").source)
    }
}
