/*
 * Builds view models through the app's component graph, looking each one up by its class name, and
 * checks their screens in a ComposeHost against the test backend. Loading finishes asynchronously,
 * so each test polls with waitFor. Each poll idles the main looper and settles composition, until
 * a condition holds or ten seconds pass. One test swaps the backend's coin packages out and back
 * again to drive the error and Retry path. Another seeds cached flags and debug preferences, then
 * forces a split flag and resets it.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.SavedStateHandle
import com.briroto.video.ui.feature.store.StoreViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend

/** Screens and a view model that joined the build this session, driven as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * This is a getter, so each read returns the application that Robolectric set up for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The graph's view model for [name], as AppActivity's factory asks for it. */
    private fun viewModel(name: String, handle: SavedStateHandle = SavedStateHandle()): Any {
        // A fresh holder and component graph are built on every call, so view models from separate
        // calls share no graph state. The lookup key must be the exact Java class name, and the !!
        // fails the test if the provider returns null.
        val holder = AppHolder()
        holder.context = app
        val component = ApiModule(holder, InitParams(21), ComponentArgs(9))
        return ComponentBuilder(component, false, Any(), 17).savedStateHandle(handle).build()
            .viewModelProviders().getValue(name).get()!!
    }

    /**
     * Polls until done() holds or about 10 seconds pass. Each turn runs pending main-looper tasks,
     * settles the host if one is given and sleeps 20 ms so other threads can progress. A timeout
     * does not fail here; the caller's next assertion reports it.
     */
    private fun waitFor(host: ComposeHost? = null, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            host?.settle()
            Thread.sleep(20)
        }
        // One last settle, so the tree reflects the final state even when done() became true
        // between polls.
        host?.settle()
    }

    @Test
    fun storeShowsTheBackendsCoinPackages() {
        val viewModel = viewModel(StoreViewModel::class.java.name) as StoreViewModel
        val host = ComposeHost(app)
        host.setContent { SharedHelpers.StoreContent(viewModel, {}, NavigationAction(SettingsViewModel(app), 0), currentComposer, 0) }
        // The loose check for "300" anywhere only ends the wait; the assertion below then requires
        // the exact Text nodes.
        waitFor(host) { host.print().contains("300") }
        val tree = host.print()
        assertTrue(tree, tree.contains("Text \"100\"") && tree.contains("Text \"300\"") && tree.contains("+20%"))
    }

    @Test
    fun aStoreThatFailsToLoadShowsTheErrorAndRetryLoadsThePackages() {
        // The backend's coin packages cannot be read.
        val packages = backend.swapCatalog("packages", listOf(kotlinx.serialization.json.JsonObject(emptyMap())))
        // swapCatalog's return value is the previous package list. It is kept in packages and
        // passed back later to restore the store.
        val viewModel = viewModel(StoreViewModel::class.java.name) as StoreViewModel
        val host = ComposeHost(app)
        host.setContent { SharedHelpers.StoreContent(viewModel, {}, NavigationAction(SettingsViewModel(app), 0), currentComposer, 0) }
        // Waits for an error with loading cleared, so the assertions never see an in-between state
        // where both are set.
        waitFor(host) { viewModel.state.error != null && viewModel.state.loading == null }
        assertEquals(StoreError.INITIALIZATION, viewModel.state.error)
        val failed = host.print()
        // The failed screen shows the error by its enum name and none of the package amounts.
        assertTrue(failed, failed.contains("INITIALIZATION") && !failed.contains("Text \"300\""))

        // With the packages back, the screen's Retry loads the store again: the packages show and the error is gone.
        backend.swapCatalog("packages", packages)
        assertTrue(host.tap("Retry"))
        waitFor(host) { host.print().contains("Text \"300\"") }
        assertNull(viewModel.state.error)
        // The SKUs arrive in the order the backend lists them: 100, 300, then 1000 coins.
        assertEquals(listOf("coins_100", "coins_300", "coins_1000"), viewModel.state.coinsPackages!!.packages.map { it.sku })
    }

    @Test
    fun splitTestsScreenForcesAValueAndResetsAll() {
        // split_home defaults to true in this cached JSON. That is why "true" shows again after
        // Reset all clears the forced value.
        val cached = """{"split_home":{"defaultValue":true},"title":{"defaultValue":"a"}}"""
        xo2.store["FeatureCache_sdk-YOUR_CLIENT_KEY"] = xo2(bl.G(cached, null), cached)
        val debugPrefs = InitParams.openPreferences(app, "debug_preferences_screens")
        val debug = DebugFlagStore(debugPrefs, AppScope(InitParams.openPreferences(app, "system_flags_screens")))
        val logger = FlexibleWrapper(Logger3(app), object : EventReporter {
            override fun report(event: Any) {}
        })
        val repository = RemoteConfigRepository(
            InitParams.openPreferences(app, "remote_config_screens"), InitParams(8), debug, AnalyticsLogger(), InitParams(12), logger
        )
        // Initialization must succeed before the screen is composed, otherwise there are no flags
        // to list.
        assertTrue(runBlocking { repository.initialize("user-1") }.isSuccess)
        // No graph binding builds the debug route's view model: built as RemoteConfigSettingsTest builds it.
        val viewModel = SplitFlagsState(repository, debug)
        val host = ComposeHost(app)
        host.setContent { SplitTestsScreen(viewModel, currentComposer, 0) }
        assertTrue(host.print(), host.print().contains("Text \"split_home\""))
        // forced() reads the stored override straight from the debug preferences: null means not
        // forced, otherwise the forced boolean.
        val key = booleanPreferencesKey("debug_force_split_home")
        fun forced() = runBlocking { debugPrefs.data.first()[key] }

        // Tapping "true" first, then settling, recomposes the row so the "false" option can be
        // found in the current tree.
        assertTrue(host.tap("true"))
        host.settle()
        assertTrue(host.tap("false"))
        waitFor(host) { forced() == false && host.print().contains("Text \"false\"") }
        assertEquals(false, forced())
        assertTrue(host.print(), host.print().contains("Text \"false\""))

        // Reset all removes the override, so forced() returns null and the row falls back to the
        // default true. The "[clickable]" marker is checked below.
        assertTrue(host.tap("Reset all"))
        waitFor(host) { forced() == null && host.print().contains("Text \"true\"") }
        assertNull(forced())
        assertTrue(host.print(), host.print().contains("Text \"true\" [clickable]"))
    }

    @Test
    fun actorViewModelLoadsTheActorAndTheirMovies() {
        // The "id" entry in the SavedStateHandle is the actor the view model loads.
        val viewModel = viewModel(ActorViewModel::class.java.name, SavedStateHandle(mapOf("id" to "a1"))) as ActorViewModel
        // The wait ends on the error state as well as on success, so a failed load is reported at
        // once instead of after the full timeout.
        waitFor { viewModel.store.state.value.actor != null || viewModel.store.state.value.isError }
        val state = viewModel.store.state.value
        assertFalse(state.isError || state.isLoading)
        assertEquals("Lena Ortiz", state.actor!!.name)
        assertEquals(setOf("m1", "m4"), state.movies!!.map { it.id.value }.toSet())
    }
}
