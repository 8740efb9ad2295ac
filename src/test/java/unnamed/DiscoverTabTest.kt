/*
 * Runs a discover tab's content view model against an in-memory repository, composes the main
 * route under an activity whose view model factory comes from the app graph, and checks where
 * navigation references land. The tab tests create the view model and then pump the Robolectric
 * main looper through settle until a loading flag clears, and only then read its state. The
 * navigation tests add a ComposeNavigator to the controller before composing, because NavHost
 * needs it for composable destinations. They call host.settle after each change so the back stack
 * and the printed tree are current.
 */
package unnamed

import android.os.Looper
import androidx.navigation.NavType
import androidx.navigation.RouteClasses
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import profile.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import javax.inject.Provider
import kotlin.reflect.KType

/**
 * A discover tab's view model (its section loaded by RefreshJob kind 6, its pages by SubmitJob), the
 * main route's screen, and the navigation references that LambdaHelper binds to the app's navigator.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * Under Robolectric the test runs on the main looper's thread, so Main.immediate starts work
     * launched from here at once instead of queueing it. The SupervisorJob keeps one failing child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // Stops everything the view model, settings and player launched on the shared scope, so no
        // work carries into the next test.
        scope.cancel()
    }

    /** The tab's source: one section (or a failure), and pages after a block. */
    private class Source(private val section: Result<SectionResult>) : DiscoverTabRepository {
        /**
         * Holds every blockId passed to loadMore, in call order, so the test can check exactly
         * which pagination block was asked for.
         */
        val pagesAsked = mutableListOf<String>()
        /**
         * Returns the same result for any section id and key.
         */
        override suspend fun loadSection(sectionId: String, sectionKey: String) = section
        override suspend fun loadMore(blockId: String): Result<ContentPage> {
            pagesAsked += blockId
            // Each page holds one item titled "page movie" and has a null last field; after
            // loading it, the test expects the tab to have no further pagination block.
            return Result.success(ContentPage(listOf(LinkItemModel("page movie", emptyList())), "More", null))
        }
        override suspend fun setReminder(movieId: String) = Result.success(Unit)
    }

    /**
     * Builds the tab over the given source. Every other collaborator is a no-op object, a provider
     * that returns null, or a real object bound to the shared scope. The tests only wait after
     * this call, so creating the view model is what starts the section load.
     */
    private fun tab(source: Source): ContentViewModel {
        val app = RuntimeEnvironment.getApplication()
        val items = ItemModelFactory(ItemComponent(ItemGraph(Provider { null }, Provider { scope }), HelperProvider { null }))
        val noAd = object : Callback2 { override fun onAdUnavailable() {} }
        val settings = SettingsRepository(scope)
        return ContentViewModel(
            ViewModelContext(MutableStateFlow(null), "discover", items) {}, "tab-1", false, TabInitialArgs(emptyList()),
            noAd, noAd, source, object : TabNavigator {}, ReflectedFunction(0, null, Any::class.java, "f", "f()V", 0, 0),
            FlexibleWrapper(Logger3(), false, null, 0), object : TabConfig {}, object : TabAnalytics {},
            NotificationSettings { Result.success(true) }, object : TabLogger {}, Clock.systemUTC(), object : TabReporter {},
            VideoPlayer(app, scope, LoggerHolder(), ListenerHolder()), settings,
        )
    }

    /**
     * Idles the main looper and sleeps 10 ms per round until done returns true or 5 s pass; the
     * body always runs at least once. It returns quietly on timeout, leaving the following
     * assertions to report the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun initLoadsTheSectionAndLoadMoreAppendsTheNextPage() {
        // The header gives the tab its next pagination block; the test then compares against the
        // state's own bottomPaginationBlockId rather than a literal.
        val source = Source(Result.success(SectionResult(listOf(LinkItem("Top 10", listOf("m1"))), SectionHeader("block-2", "Popular"))))
        val model = tab(source)
        // A failed load also clears isLoading, which is why isError is checked next.
        settle { !model.state.isLoading }
        val loaded = model.state
        assertFalse(loaded.isError)
        // The !! and the cast fail the test if blocks is null or holds anything other than
        // LinkItemModel.
        assertEquals(listOf("Top 10"), loaded.blocks!!.map { (it as LinkItemModel).title })

        model.loadMore()
        settle { !model.state.isLoadingMore }
        // loadMore must ask for the current pagination block exactly once.
        assertEquals(listOf(loaded.bottomPaginationBlockId), source.pagesAsked)
        assertEquals(listOf("page movie"), model.state.pagingMovies!!.map { (it as LinkItemModel).title })
        // The page's null last field leaves no block to page from next.
        assertNull(model.state.bottomPaginationBlockId)
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        val model = tab(Source(Result.failure(IllegalStateException("offline"))))
        settle { !model.state.isLoading }
        assertTrue(model.state.isError)
        // On failure blocks stays null, not an empty list.
        assertNull(model.state.blocks)
    }

    /** As AppActivity: its view models come from the app's graph. */
    class GraphActivity : ComponentActivity() {
        /**
         * A new holder and component are built on every read; the application is set on the holder
         * before the holder goes into the component.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() {
                val holder = AppHolder()
                holder.context = application
                val component = ApiModule(holder, InitParams(21), ComponentArgs(9))
                return ai3(ViewModelKeys.VIEW_MODELS.keys, super.defaultViewModelProviderFactory, ComponentBuilder(component, false, Any(), 17))
            }
    }

    /** The "main" destination as LambdaHelper adds it: its content in a slot, its view models from the activity's graph. */
    @Test
    fun theMainRouteShowsItsTabsAndSwitchesContent() {
        // setup drives the activity to resumed, so it can host compose content and supply view
        // model owners.
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        // Used as the navigation controller for the host.
        val navigator = SettingsViewModel(activity).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        val none0 = { }
        val none1 = { _: Any? -> }
        // All seventeen callbacks are no-ops, so the tab switch checked below has to come from the
        // screen's own state.
        val callbacks = ListCallbacks(none1, none1, none1, none1, none1, none0, none0, none0, none0, none0, none0, none0, none0, none0, none0, none1, none0)
        val host = ComposeHost(activity)
        host.setContent {
            NavHost(navigator, startDestination = "main") {
                composable("main", emptyList(), ComposableSlot(1976715805, ListContent(callbacks, 0), true))
            }
        }
        // Because the condition is true at once, this runs exactly one round of looper idle and
        // host settle.
        settle { host.settle(); true }
        val first = host.print()
        // Each label must appear quoted in the printed tree, with the selected Discover tab in
        // brackets; the tree is the failure message.
        assertTrue(first, listOf("[Discover]", "My List", "Shorts", "Gifts", "Profile").all { first.contains("\"$it\"") })
        assertFalse(first, first.contains("Your list is empty"))

        // The tap has to find the "My List" label.
        assertTrue(host.tap("My List"))
        // Waits up to 5 s for the empty list text to appear.
        settle { host.settle(); host.print().contains("Your list is empty") }
        val switched = host.print()
        assertTrue(switched, switched.contains("\"[My List]\"") && switched.contains("Your list is empty"))
    }

    @Test
    fun navigationReferencesOpenTheirRoutes() {
        val app = RuntimeEnvironment.getApplication()
        val navigator = SettingsViewModel(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        val host = ComposeHost(app)
        // No custom NavType is registered for any route class.
        val noTypes = emptyMap<KType, NavType<*>>()
        host.setContent {
            NavHost(navigator, startDestination = "main") {
                composable("main", emptyList(), { _: Any?, _: Any? -> })
                composable(TagRoute::class, noTypes, emptyList<Any?>(), { _: Any?, _: Any? -> })
                composable(Route.MovieDetails::class, noTypes, emptyList<Any?>(), { _: Any?, _: Any? -> })
                composable(StringRoute::class, noTypes, emptyList<Any?>(), { _: Any?, _: Any? -> })
                composable(NavHooks.YEAR_OFFER_ROUTE, emptyList(), { _: Any?, _: Any? -> })
            }
        }
        // Settles so the graph is set before any navigate call reaches the controller.
        host.settle()
        /** Runs LambdaHelper's reference of [kind] on [argument]: the route and arguments it opened. */
        fun open(kind: Int, argument: Any?): Pair<String?, List<Any?>> {
            // The kind selects the navigation: the checks below expect kinds 2 and 11 to open
            // TagRoute, 3 MovieDetails, 4 StringRoute and 5 the year offer route.
            ReceiverDispatcher(1, navigator, Any::class.java, "navigate", "navigate()V", 1, kind).invoke(argument)
            host.settle()
            val entry = navigator.currentBackStackEntry!!
            @Suppress("DEPRECATION")
            return entry.destination.route to entry.arguments?.let { a -> a.keySet().sorted().map { a.get(it) } }.orEmpty()
        }
        // The pattern is the route string registered for the class, which destination.route
        // reports.
        val tagRoute = RouteClasses.pattern(TagRoute::class)
        // The track's empty third value does not appear among the route's arguments.
        assertEquals(tagRoute to listOf("t1", "Drama"), open(2, Track("t1", "Drama", "")))
        assertEquals(tagRoute to listOf("t2", "Crime"), open(11, Track("t2", "Crime", "")))
        assertEquals(RouteClasses.pattern(Route.MovieDetails::class) to listOf("m7"), open(3, MovieId("m7")))
        assertEquals(RouteClasses.pattern(StringRoute::class) to listOf("a3"), open(4, "a3"))
        // Only the route is checked for the offer.
        assertEquals(NavHooks.YEAR_OFFER_ROUTE, open(5, OfferRequest("o1")).first)
    }
}
