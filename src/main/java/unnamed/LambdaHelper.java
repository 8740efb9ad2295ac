/*
 * Holds one Function1 that wires a SettingsViewModel into the app's navigation, with $kind
 * choosing what a call does. Kind 1 does most of the work: it registers every destination on the
 * given graph builder. Each destination's composable content gets navigation callbacks bound to
 * the same view model. Destinations are keyed either by a route string or by a route class, and
 * two nested graphs (an auth flow and a search flow) are built and added as single destinations.
 * Kind 6 opens a tab by creating a second instance of this class with kind 7, which then serves as
 * the options builder for that navigation.
 */
package unnamed;

import kotlin.reflect.KClass;

import androidx.navigation.NavArgument;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is chosen by $kind: 0 navigates to a route object, 1 builds the
 * navigation graph, 6 opens a main-screen tab, and every other value fills in navigation options.
 * Each branch casts its argument to the type it expects, so pairing a kind with the wrong argument
 * throws ClassCastException.
 */
public final class LambdaHelper implements Function1 {
    /**
     * Set once at construction, so a given instance always runs the same branch of invoke.
     */
    public final int $kind;
    /**
     * The one view model that every branch works through: kind 1 binds it into each callback it
     * creates, kinds 0 and 6 navigate with it, and the option branches read its graph.
     */
    public final SettingsViewModel $navigation;

    public LambdaHelper(SettingsViewModel navigation, int kind) {
        this.$kind = kind;
        this.$navigation = navigation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts obj to a different type, so the caller must pass the argument type
        // that matches the kind.
        switch (this.$kind) {
            case 0:
                SuggestionsRoute act = (SuggestionsRoute) obj;
                // Navigates to the route object, with the default options and extras.
                SettingsViewModel.dispatch(this.$navigation, act, null, 6);
                return Unit.INSTANCE;
            case 1:
                NavGraphBuilder graph = (NavGraphBuilder) obj;
                // Every callback built below captures this same view model, so navigation from any
                // of these screens goes through one controller.
                SettingsViewModel settingsViewModel = this.$navigation;
                NavigationAction navigationAction = new NavigationAction(settingsViewModel, 12);
                NavigationAction navigationAction2 = new NavigationAction(settingsViewModel, 3);
                NavigationAction navigationAction3 = new NavigationAction(settingsViewModel, 4);
                // The start screen gets three callbacks, each built from the view model and a
                // different number, plus a variant number of 2.
                NavRow navRow = new NavRow(navigationAction, navigationAction2, navigationAction3, 2);
                // "start" takes no arguments. Each ComposableSlot in this branch gets its own
                // integer key and the same true flag.
                NavGraphBuilderKt.composable(graph, "start", Collections.emptyList(), new ComposableSlot(-1573806795, navRow, true));
                NavigationAction navigationAction4 = new NavigationAction(settingsViewModel, 5);
                // A single navigateUp reference is shared by all five destinations of the auth
                // subgraph built below, unlike the other destinations, which each get their own.
                ReflectedFunction reflectedFunction = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 13);
                NavigationAction navigationAction5 = new NavigationAction(settingsViewModel, 6);
                NavigationAction navigationAction6 = new NavigationAction(settingsViewModel, 7);
                // Fails with NullPointerException if the view model is null, before any nested
                // graph is created.
                settingsViewModel.getClass();
                // The nested graphs use the outer builder's navigator provider, so their
                // destinations are handled by the same navigators as the rest of the graph.
                NavigatorProvider routeOwner = graph.getProvider();
                // The auth subgraph starts at "initial/{auth_type}" and is itself reached through
                // the route "auth/{auth_type}". Both routes carry the same placeholder.
                NavGraphBuilder graphBuilder = new NavGraphBuilder(routeOwner, "initial/{auth_type}", "auth/{auth_type}");
                // auth_type is parsed as an AuthType enum value, so the text in the route must
                // match one of that enum's constant names.
                NavType.EnumType typeInfo = new NavType.EnumType(AuthType.class);
                // Captured here and returned at the end of this branch.
                Unit unit = Unit.INSTANCE;
                // The argument is declared with its enum type, as not nullable and with no default
                // value. Only "initial/{auth_type}" receives this argument list; the other auth
                // destinations take none.
                List arguments = kotlin.collections.CollectionsKt.listOf(new KeyedValue("auth_type", new NavArgument(typeInfo, false, false, null)));
                // Variant 0 of CardContent gets the shared navigateUp reference, the view model
                // itself and three more actions.
                CardContent authContent = new CardContent(reflectedFunction, navigationAction4, settingsViewModel, navigationAction5, navigationAction6, 0);
                NavGraphBuilderKt.composable(graphBuilder, "initial/{auth_type}", arguments, new ComposableSlot(-96303311, authContent, true));
                ScreenContent emailContent = new ScreenContent(0, reflectedFunction, settingsViewModel);
                NavGraphBuilderKt.composable(graphBuilder, "email", Collections.emptyList(), new ComposableSlot(1393209562, emailContent, true));
                // The three ViewModelInvoker instances share the navigateUp reference and differ
                // only in their second argument (0, 1 and 2), one for each of "reset_password",
                // "facebook" and "google".
                ViewModelInvoker viewModelInvoker = new ViewModelInvoker(reflectedFunction, 0);
                NavGraphBuilderKt.composable(graphBuilder, "reset_password", Collections.emptyList(), new ComposableSlot(-1191106887, viewModelInvoker, true));
                ViewModelInvoker viewModelInvoker2 = new ViewModelInvoker(reflectedFunction, 1);
                NavGraphBuilderKt.composable(graphBuilder, "facebook", Collections.emptyList(), new ComposableSlot(519543960, viewModelInvoker2, true));
                ViewModelInvoker viewModelInvoker3 = new ViewModelInvoker(reflectedFunction, 2);
                NavGraphBuilderKt.composable(graphBuilder, "google", Collections.emptyList(), new ComposableSlot(-2064772489, viewModelInvoker3, true));
                // build() turns the subgraph into a NavGraph when this line runs. All five auth
                // composables must be registered before this point, or they would be missing from
                // the graph that is added.
                graph.addDestination(graphBuilder.build());
                NavigationAction navigationAction7 = new NavigationAction(settingsViewModel, 8);
                NavigationAction navigationAction8 = new NavigationAction(settingsViewModel, 9);
                NavigationAction navigationAction9 = new NavigationAction(settingsViewModel, 10);
                NavigationAction navigationAction10 = new NavigationAction(settingsViewModel, 11);
                NavigationAction navigationAction11 = new NavigationAction(settingsViewModel, 13);
                // The onboarding card takes five callbacks from the view model and uses variant 2,
                // unlike the auth card's 0.
                CardContent onboardingContent = new CardContent(navigationAction7, navigationAction8, navigationAction9, navigationAction10, navigationAction11, 2);
                NavGraphBuilderKt.composable(graph, "onboarding", Collections.emptyList(), new ComposableSlot(765252788, onboardingContent, true));
                // Each reference below is bound to the view model and names a navigation function
                // whose first parameter is a NavController. References of the same type differ in
                // their last constructor argument.
                ReceiverDispatcher callback2 = new ReceiverDispatcher(1, settingsViewModel, SdkUtils.class, "navigateToTagMovies", "navigateToTagMovies(Landroidx/navigation/NavController;Lcom/briroto/video/model/movie/Movie$Tag;)V", 1, 2);
                ReceiverDispatcher callback22 = new ReceiverDispatcher(1, settingsViewModel, DispatcherProvider.class, "navigateToMovieDetails", "navigateToMovieDetails-I4Q3Bhs(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 3);
                ReceiverDispatcher callback23 = new ReceiverDispatcher(1, settingsViewModel, TypeResolver.class, "navigateToActorDetails", "navigateToActorDetails(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 4);
                ScreenActionHandler screenActionHandler = new ScreenActionHandler(0, settingsViewModel, FullAccessScreen.class, "navigateToFullAccess", "navigateToFullAccess(Landroidx/navigation/NavController;)V", 1, 6);
                ScreenActionHandler screenActionHandler2 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openPrivacyPolicy", "openPrivacyPolicy(Landroidx/navigation/NavController;)V", 1, 7);
                ScreenActionHandler screenActionHandler3 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openTerms", "openTerms(Landroidx/navigation/NavController;)V", 1, 8);
                ScreenActionHandler screenActionHandler4 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openSubscriptionPolicy", "openSubscriptionPolicy(Landroidx/navigation/NavController;)V", 1, 9);
                ScreenActionHandler screenActionHandler5 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openDmca", "openDmca(Landroidx/navigation/NavController;)V", 1, 10);
                ScreenActionHandler screenActionHandler6 = new ScreenActionHandler(0, settingsViewModel, InternalUtils.class, "navigateToSearch", "navigateToSearch(Landroidx/navigation/NavController;)V", 1, 11);
                ReceiverDispatcher callback24 = new ReceiverDispatcher(1, settingsViewModel, OfferScreen.class, "navigateToOffer", "navigateToOffer(Landroidx/navigation/NavController;Lcom/briroto/video/model/offer/Offer;)V", 1, 5);
                ScreenActionHandler screenActionHandler7 = new ScreenActionHandler(0, settingsViewModel, SharedUtils.class, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;)V", 1, 12);
                ActionRef actionRef = new ActionRef(settingsViewModel, 0);
                ActionRef actionRef2 = new ActionRef(settingsViewModel, 1);
                NavigationAction navigationAction12 = new NavigationAction(settingsViewModel, 14);
                NavigationAction navigationAction13 = new NavigationAction(settingsViewModel, 15);
                NavigationAction navigationAction14 = new NavigationAction(settingsViewModel, 16);
                NavigationAction navigationAction15 = new NavigationAction(settingsViewModel, 17);
                // The seventeen callbacks are passed by position, so this order must match the
                // ListCallbacks constructor. It differs from the order of creation: callback22
                // comes before callback2.
                ListCallbacks listCallbacks = new ListCallbacks(actionRef, callback22, callback2, actionRef2, callback23, navigationAction12, navigationAction13, navigationAction14, navigationAction15, screenActionHandler, screenActionHandler2, screenActionHandler3, screenActionHandler4, screenActionHandler5, screenActionHandler6, callback24, screenActionHandler7);
                ListContent listContent = new ListContent(listCallbacks, 0);
                // The main screen receives all its navigation through this one ListContent.
                NavGraphBuilderKt.composable(graph, "main", Collections.emptyList(), new ComposableSlot(1976715805, listContent, true));
                // From here on, each destination gets its own navigateUp reference. The last
                // argument differs for each one (0 to 12, and 14), apart from the search subgraph,
                // which shares one.
                ReflectedFunction reflectedFunction2 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 0);
                ActionRef actionRef3 = new ActionRef(settingsViewModel, 2);
                ReceiverDispatcher callback25 = new ReceiverDispatcher(1, settingsViewModel, DispatcherProvider.class, "navigateToMovieDetails", "navigateToMovieDetails-I4Q3Bhs(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 6);
                ScreenActionHandler screenActionHandler8 = new ScreenActionHandler(0, settingsViewModel, Preconditions2.class, "navigateToStore", "navigateToStore(Landroidx/navigation/NavController;)V", 1, 13);
                ActionRef actionRef4 = new ActionRef(settingsViewModel, 3);
                NavigationAction navigationAction16 = new NavigationAction(settingsViewModel, 0);
                // A second reference to navigateToSubscription, separate from the one in the main
                // screen's callbacks and given a different last argument (14 instead of 12).
                ScreenActionHandler screenActionHandler9 = new ScreenActionHandler(0, settingsViewModel, SharedUtils.class, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;)V", 1, 14);
                // The tag movies screen gets seven callbacks, including a movie details reference
                // and a store reference of its own.
                ScreenList screenList = new ScreenList(reflectedFunction2, actionRef3, callback25, screenActionHandler8, actionRef4, navigationAction16, screenActionHandler9);
                ComposableSlot composableSlot = new ComposableSlot(-562174998, screenList, true);
                // The same empty map and empty list are used as the type map and deep-link list
                // for every class-keyed destination, and the map also for the search subgraph. So
                // no custom argument types or deep links are registered for them.
                Map emptyRouteOwner = kotlin.collections.MapsKt.emptyMap();
                emptyRouteOwner.getClass();
                EmptyList emptyList = EmptyList.INSTANCE;
                // Wraps the Java class as a KClass, which the class-keyed overload of composable
                // needs.
                KClass kClassRef = ClassRefFactory.create(TagRoute.class);
                // The tag movies screen is keyed by its route class, not by a route string.
                NavGraphBuilderKt.composable(graph, kClassRef, emptyRouteOwner, emptyList, composableSlot);
                ReflectedFunction reflectedFunction3 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 1);
                ActionRef actionRef5 = new ActionRef(settingsViewModel, 4);
                // Variant 5 of ScreenContent, with a navigateUp reference and a view model action.
                ScreenContent profileScreenContent = new ScreenContent(5, reflectedFunction3, actionRef5);
                ComposableSlot composableSlot2 = new ComposableSlot(132154217, profileScreenContent, true);
                // Keyed by the StringRoute class, with the same empty type map and deep-link list
                // as the tag screen.
                NavGraphBuilderKt.composable(graph, ClassRefFactory.create(StringRoute.class), emptyRouteOwner, emptyList, composableSlot2);
                ReflectedFunction reflectedFunction4 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 2);
                NavigationAction navigationAction17 = new NavigationAction(settingsViewModel, 1);
                // The "store" screen uses variant 4 of ScreenContent and a NavigationAction
                // numbered 1.
                ScreenContent storeScreenContent = new ScreenContent(4, reflectedFunction4, navigationAction17);
                NavGraphBuilderKt.composable(graph, "store", Collections.emptyList(), new ComposableSlot(-2048228720, storeScreenContent, true));
                ReflectedFunction reflectedFunction5 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 3);
                // Unlike the other references, this signature takes a NavHostController, not a
                // NavController.
                ScreenActionHandler screenActionHandler10 = new ScreenActionHandler(0, settingsViewModel, NullChecks.class, "navigateToDebugScreen", "navigateToDebugScreen(Landroidx/navigation/NavHostController;)V", 1, 15);
                ScreenContent settingsScreenContent = new ScreenContent(3, reflectedFunction5, screenActionHandler10);
                NavGraphBuilderKt.composable(graph, "settings", Collections.emptyList(), new ComposableSlot(-1857215608, settingsScreenContent, true));
                ReflectedFunction reflectedFunction6 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 4);
                // "push_request", "edit_profile" and "full_access" each receive only a navigateUp
                // reference. They differ in the NavigateUpContent variant (6, 3 and 4).
                NavigateUpContent navigateUpContent = new NavigateUpContent(reflectedFunction6, 6);
                NavGraphBuilderKt.composable(graph, "push_request", Collections.emptyList(), new ComposableSlot(-1215876728, navigateUpContent, true));
                ReflectedFunction reflectedFunction7 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 5);
                NavigateUpContent navigateUpContent2 = new NavigateUpContent(reflectedFunction7, 3);
                NavGraphBuilderKt.composable(graph, "edit_profile", Collections.emptyList(), new ComposableSlot(407032658, navigateUpContent2, true));
                ReflectedFunction reflectedFunction8 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 6);
                NavigateUpContent navigateUpContent3 = new NavigateUpContent(reflectedFunction8, 4);
                NavGraphBuilderKt.composable(graph, "full_access", Collections.emptyList(), new ComposableSlot(-169457748, navigateUpContent3, true));
                ReflectedFunction reflectedFunction9 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 7);
                ReceiverDispatcher callback26 = new ReceiverDispatcher(1, settingsViewModel, DispatcherProvider.class, "navigateToMovieDetails", "navigateToMovieDetails-I4Q3Bhs(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 7);
                // This navigateToPlayer reference is created with first argument 2. The one for
                // MovieRecommendationsRoute further down uses 1, although both name the same
                // function and signature.
                ReflectedFunction playerAction = new ReflectedFunction(2, settingsViewModel, ExtractorUtil.class, "navigateToPlayer", "navigateToPlayer-X5jGVuE(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Z)V", 1, 0);
                ReceiverDispatcher callback27 = new ReceiverDispatcher(1, settingsViewModel, TypeResolver.class, "navigateToActorDetails", "navigateToActorDetails(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 8);
                // The movie details screen gets callbacks for going back, opening another movie,
                // opening the player and opening an actor.
                PlayerNav playerNav = new PlayerNav(reflectedFunction9, callback26, playerAction, callback27, 0);
                ComposableSlot composableSlot3 = new ComposableSlot(1599839902, playerNav, true);
                NavGraphBuilderKt.composable(graph, ClassRefFactory.create(Route.MovieDetails.class), emptyRouteOwner, emptyList, composableSlot3);
                ReflectedFunction reflectedFunction10 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 8);
                ReceiverDispatcher callback28 = new ReceiverDispatcher(1, settingsViewModel, DispatcherProvider.class, "navigateToMovieDetails", "navigateToMovieDetails-I4Q3Bhs(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 9);
                KClass kClassRef2 = ClassRefFactory.create(SearchScreen.class);
                KClass kClassRef3 = ClassRefFactory.create(PlayerScreen.class);
                // The search subgraph starts at the SearchScreen class and is itself reached
                // through the PlayerScreen class route, with the shared empty type map.
                NavGraphBuilder graphBuilder2 = new NavGraphBuilder(routeOwner, kClassRef2, kClassRef3, emptyRouteOwner);
                NavRow navRow3 = new NavRow(reflectedFunction10, callback28, settingsViewModel, 0);
                ComposableSlot composableSlot4 = new ComposableSlot(-1346067828, navRow3, true);
                // The SearchScreen and SuggestionsRoute destinations in this graph share a single
                // navigateUp reference.
                NavGraphBuilderKt.composable(graphBuilder2, ClassRefFactory.create(SearchScreen.class), emptyRouteOwner, emptyList, composableSlot4);
                NavigateUpContent navigateUpContent4 = new NavigateUpContent(reflectedFunction10, 0);
                ComposableSlot composableSlot5 = new ComposableSlot(-1996684363, navigateUpContent4, true);
                NavGraphBuilderKt.composable(graphBuilder2, ClassRefFactory.create(SuggestionsRoute.class), emptyRouteOwner, emptyList, composableSlot5);
                // As with the auth subgraph, both destinations must be registered before build()
                // is called here.
                graph.addDestination(graphBuilder2.build());
                ReflectedFunction reflectedFunction11 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 9);
                ReceiverDispatcher callback29 = new ReceiverDispatcher(1, settingsViewModel, DispatcherProvider.class, "navigateToMovieDetails", "navigateToMovieDetails-I4Q3Bhs(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 10);
                ReceiverDispatcher callback210 = new ReceiverDispatcher(1, settingsViewModel, SdkUtils.class, "navigateToTagMovies", "navigateToTagMovies(Landroidx/navigation/NavController;Lcom/briroto/video/model/movie/Movie$Tag;)V", 1, 11);
                NavRow navRow4 = new NavRow(reflectedFunction11, callback29, callback210, 1);
                // The string route "search" is a separate destination from the class-keyed
                // SearchScreen in the subgraph above.
                NavGraphBuilderKt.composable(graph, "search", Collections.emptyList(), new ComposableSlot(1518533329, navRow4, true));
                ReflectedFunction reflectedFunction12 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 10);
                ReflectedFunction playerActionCallback = new ReflectedFunction(1, settingsViewModel, ExtractorUtil.class, "navigateToPlayer", "navigateToPlayer-X5jGVuE(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Z)V", 1, 3);
                // Variant 6 of ScreenContent, with a navigateUp reference and the player reference
                // created with first argument 1.
                ScreenContent productScreenContent = new ScreenContent(6, reflectedFunction12, playerActionCallback);
                ComposableSlot composableSlot6 = new ComposableSlot(1194507580, productScreenContent, true);
                NavGraphBuilderKt.composable(graph, ClassRefFactory.create(MovieRecommendationsRoute.class), emptyRouteOwner, emptyList, composableSlot6);
                ReflectedFunction reflectedFunction13 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 11);
                // The dialog entry below gets this ListSpec, built with 4.
                ListSpec listSpec = new ListSpec(4);
                DialogRouteContent dialogRouteContent = new DialogRouteContent(reflectedFunction13, 9);
                ComposableSlot composableSlot7 = new ComposableSlot(-186684094, dialogRouteContent, true);
                Class cls = DialogNavigator.class;
                // Looks up the dialog navigator registered in the shared provider by its class.
                // NavigatorProvider.getNavigator throws IllegalStateException if no navigator of
                // that type was added.
                DialogNavigator dialogNavigator = (DialogNavigator) routeOwner.getNavigator(cls);
                DialogNavigatorEntry dialogEntry = new DialogNavigatorEntry(dialogNavigator, listSpec, composableSlot7);
                NavHooks navHooks = NavHooks.INSTANCE;
                navHooks.getClass();
                navHooks.getClass();
                // This entry is built directly and added, without going through
                // NavGraphBuilderKt.composable.
                graph.addDestination(dialogEntry.build());
                ReflectedFunction reflectedFunction14 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 12);
                ScreenActionHandler screenActionHandler11 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openPrivacyPolicy", "openPrivacyPolicy(Landroidx/navigation/NavController;)V", 1, 16);
                ScreenActionHandler screenActionHandler12 = new ScreenActionHandler(0, settingsViewModel, MediaUtils.class, "openTerms", "openTerms(Landroidx/navigation/NavController;)V", 1, 17);
                ActionRef actionRef7 = new ActionRef(settingsViewModel, 5);
                NavigationAction navigationAction18 = new NavigationAction(settingsViewModel, 2);
                // Variant 3 of CardContent, with navigateUp, privacy policy and terms references,
                // and two view model actions.
                CardContent subscriptionContent = new CardContent(reflectedFunction14, screenActionHandler11, screenActionHandler12, actionRef7, navigationAction18, 3);
                NavGraphBuilderKt.composable(graph, "subscription_route", Collections.emptyList(), new ComposableSlot(-1995448781, subscriptionContent, true));
                ReflectedFunction reflectedFunction15 = new ReflectedFunction(0, settingsViewModel, SettingsViewModel.class, "navigateUp", "navigateUp()Z", 8, 14);
                NavigateUpContent navigateUpContent5 = new NavigateUpContent(reflectedFunction15, 2);
                // "debug_screen" is the last destination registered. It is the one opened through
                // the navigateToDebugScreen reference passed to the settings screen.
                NavGraphBuilderKt.composable(graph, "debug_screen", Collections.emptyList(), new ComposableSlot(252947237, navigateUpContent5, true));
                // Returns the Unit captured before the auth subgraph was built, which is the same
                // Unit.INSTANCE.
                return unit;
            case 2:
                // The options keep at most one copy of the destination on top of the stack and
                // restore any state saved for it. They pop back to the graph's start destination
                // without removing that destination, and save the state of what is popped.
                NavOptionsBuilder stateToggleAdapter = (NavOptionsBuilder) obj;
                stateToggleAdapter.singleTop = true;
                stateToggleAdapter.restoreState = true;
                NavGraph.Companion graphCompanion2 = NavGraph.Companion;
                // findStartDestination follows nested start graphs down to the first real
                // destination, so popping stops there even if the graph's start is itself a graph.
                stateToggleAdapter.popUpTo(NavGraph.findStartDestination(this.$navigation.getGraph()).getId());
                Unit unit2 = Unit.INSTANCE;
                // Set after popUpTo, which writes both of these flags from its own builder and
                // would overwrite values set before the call.
                stateToggleAdapter.inclusive = false;
                stateToggleAdapter.saveState = true;
                return unit2;
            // Kinds 3, 4 and 5 run the same steps as kind 2 and the default branch. A change to
            // these options must be made in all five copies for them to stay in step.
            case 3:
                NavOptionsBuilder stateToggleAdapter2 = (NavOptionsBuilder) obj;
                stateToggleAdapter2.singleTop = true;
                stateToggleAdapter2.restoreState = true;
                NavGraph.Companion graphCompanion3 = NavGraph.Companion;
                stateToggleAdapter2.popUpTo(NavGraph.findStartDestination(this.$navigation.getGraph()).getId());
                Unit unit3 = Unit.INSTANCE;
                stateToggleAdapter2.inclusive = false;
                stateToggleAdapter2.saveState = true;
                return unit3;
            case 4:
                NavOptionsBuilder stateToggleAdapter3 = (NavOptionsBuilder) obj;
                stateToggleAdapter3.singleTop = true;
                stateToggleAdapter3.restoreState = true;
                NavGraph.Companion graphCompanion4 = NavGraph.Companion;
                stateToggleAdapter3.popUpTo(NavGraph.findStartDestination(this.$navigation.getGraph()).getId());
                Unit unit4 = Unit.INSTANCE;
                stateToggleAdapter3.inclusive = false;
                stateToggleAdapter3.saveState = true;
                return unit4;
            case 5:
                NavOptionsBuilder stateToggleAdapter4 = (NavOptionsBuilder) obj;
                stateToggleAdapter4.singleTop = true;
                stateToggleAdapter4.restoreState = true;
                NavGraph.Companion graphCompanion5 = NavGraph.Companion;
                stateToggleAdapter4.popUpTo(NavGraph.findStartDestination(this.$navigation.getGraph()).getId());
                Unit unit5 = Unit.INSTANCE;
                stateToggleAdapter4.inclusive = false;
                stateToggleAdapter4.saveState = true;
                return unit5;
            case 6:
                // obj must be a MainTab. Its route decides where the navigation goes.
                MainTab act2 = (MainTab) obj;
                SettingsViewModel settingsViewModel2 = this.$navigation;
                // The tab's route is opened with the options of kind 7, which the default branch
                // fills in.
                settingsViewModel2.navigate(act2.getRoute(), new LambdaHelper(settingsViewModel2, 7));
                return Unit.INSTANCE;
            default:
                // Reached by kind 7, which kind 6 creates, and by any other kind outside 0 to 6.
                NavOptionsBuilder stateToggleAdapter5 = (NavOptionsBuilder) obj;
                stateToggleAdapter5.singleTop = true;
                stateToggleAdapter5.restoreState = true;
                NavGraph.Companion graphCompanion6 = NavGraph.Companion;
                stateToggleAdapter5.popUpTo(NavGraph.findStartDestination(this.$navigation.getGraph()).getId());
                Unit unit6 = Unit.INSTANCE;
                stateToggleAdapter5.inclusive = false;
                stateToggleAdapter5.saveState = true;
                return unit6;
        }
    }
}
