/*
 * Two Robolectric tests over preferences-backed stores. The first seeds the client's feature cache
 * and a debug override, initializes the remote-config repository, and reads which split flags it
 * reports, both directly and as the split screen's state. The second builds the settings view
 * model only for its side effects and feeds the global and profile settings stores and two events.
 * It then polls until the merged settings are logged to analytics and the app scope records a user
 * interaction.
 */
package profile

import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsLogger
import unnamed.AnalyticsTracker
import unnamed.AppScope
import unnamed.BillingClientBuilder
import unnamed.BillingClientConnection
import unnamed.BillingClientWrapper
import unnamed.ConfigOptions
import unnamed.DebugFlagStore
import unnamed.EventReporter
import unnamed.FlagEntry
import unnamed.FlagsState
import unnamed.FlexibleWrapper
import unnamed.GlobalSettingsStore
import unnamed.InitParams
import unnamed.Logger3
import unnamed.Mapper
import unnamed.PageRepository
import unnamed.RemoteConfigClient
import unnamed.RemoteConfigRepository
import unnamed.SettingsRepository
import unnamed.SettingsViewModel2
import unnamed.SplitFlagsState
import unnamed.UserProfileStore
import unnamed.bl
import unnamed.xo2

/** Remote config with the debug screen's forced flags, and the settings view model's merged settings. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSettingsTest {
    /**
     * A rule, so the backend is started before and shut down after each test; its api is handed to
     * the page repository.
     */
    @get:Rule
    val backend = TestBackend()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun initializeAppliesForcedFlagsAndSplitScreenListsThem() {
        // Features that an earlier fetch left in the client's cache.
        val cached = """{"split_home":{"defaultValue":true},"split_ads":{"defaultValue":false},"title":{"defaultValue":"a"}}"""
        xo2.store["FeatureCache_sdk-YOUR_CLIENT_KEY"] = xo2(bl.G(cached, null), cached)
        // Each test uses its own preference file names so that stores from different tests share
        // no data.
        val debugPrefs = InitParams.openPreferences(app, "debug_preferences_test")
        // The override is written before DebugFlagStore is built, so it is already stored when the
        // repository reads the flags.
        runBlocking { debugPrefs.edit { it[booleanPreferencesKey("debug_force_split_ads")] = true } }
        val debug = DebugFlagStore(debugPrefs, AppScope(InitParams.openPreferences(app, "system_flags_test")))
        val logger = FlexibleWrapper(Logger3(app), object : EventReporter {
            override fun report(event: Any) {}
        })
        val repository = RemoteConfigRepository(
            InitParams.openPreferences(app, "remote_config_test"), InitParams(8), debug, AnalyticsLogger(), InitParams(12), logger
        )

        assertTrue(runBlocking { repository.initialize("user-1") }.isSuccess)
        assertNotNull(repository.config)
        // Only keys starting with split_ are listed, in cached order, and "title" is left out.
        assertEquals(listOf("split_home", "split_ads"), repository.collectFeatureData().map { it.key })

        val flags = (SplitFlagsState(repository, debug).state as FlagsState).flags
        // split_ads is cached with default false but is reported true with override true, so the
        // forced flag wins. split_home has no override and carries null.
        assertEquals(listOf(FlagEntry("split_home", true, null), FlagEntry("split_ads", true, true)), flags)
    }

    @Test
    fun mergedSettingsReachAnalyticsAndInteractionsTheAppScope() {
        val logged = mutableListOf<Pair<String, Map<String, Any?>>>()
        val analytics = object : AnalyticsLogger() {
            override fun log(eventName: String, screenName: String?, params: Map<String, Any?>) {
                // log may run on a Default-dispatcher thread while the test thread reads the list,
                // so every access locks it.
                synchronized(logged) { logged += eventName to params }
            }
        }
        val settingsRepository = SettingsRepository(CoroutineScope(Dispatchers.Default))
        val appScope = AppScope(InitParams.openPreferences(app, "system_flags_vm_test"))
        val mapper = Mapper()
        val billing = BillingClientWrapper(null, BillingClientConnection(app, BillingClientBuilder(app)))
        // The instance is not kept, because the test relies on work the constructor starts on the
        // given stores and repository.
        SettingsViewModel2(
            settingsRepository, appScope, PageRepository(backend.api), RemoteConfigClient(app, ConfigOptions(0)),
            billing, AnalyticsTracker(analytics, 1), mapper
        )
        (mapper.globalStore as GlobalSettingsStore).settings.value = mapOf("autoplay" to true, "quality" to "auto")
        (mapper.profileStore as UserProfileStore).profile.value = mapOf("quality" to "hd")
        // Two values are emitted without suspending; the loop below only requires that the merged
        // settings are logged at least once and that an interaction time is recorded.
        settingsRepository.events.tryEmit(false)
        settingsRepository.events.tryEmit(true)

        // Profile values override global ones: quality becomes "hd" from the profile, while
        // autoplay comes from the global map.
        val expected = "settings_updated" to mapOf<String, Any?>("autoplay" to true, "quality" to "hd")
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until both effects are seen or ten seconds pass, idling the main looper each turn
        // so that coroutines resumed there can run.
        while ((synchronized(logged) { expected !in logged } || appScope.lastUserInteraction == 0L) &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The failure message is the full event log, so a failing run shows which events did
        // arrive.
        assertTrue(synchronized(logged) { logged.toString() }, synchronized(logged) { expected in logged })
        assertTrue(appScope.lastUserInteraction > 0L)
    }
}
