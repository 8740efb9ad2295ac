package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.navigation.NavBackStackEntry;
import com.briroto.video.player.ui.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of three routes, chosen by kind (the graph's LambdaHelper builds it), each
 * screen with the view model that the app's Hilt factory gives for it. Called by the navigation
 * host as (scope, entry, composer, changed).
 * <ul>
 * <li>2, "start": the start screen, with the actions to the auth graph, onboarding and main.</li>
 * <li>0, the player graph's first destination (SearchScreen): the player, with navigate-up (close
 * and error), the movie details reference (a movie it opens), and the controller, through which it
 * keeps the screen on while playing, shows the player's messages, opens links, opens the store or the
 * subscription page when a locked episode asks for them, and at the end of the movie goes on to its
 * suggestions (SuggestionsRoute, LambdaHelper kind 0).</li>
 * <li>1, "search": the search screen, with navigate-up, movie details and a tag's movies.</li>
 * </ul>
 */
public final class NavRow implements Function4 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public NavRow(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        NavBackStackEntry entry = (NavBackStackEntry) entryValue;
        entry.getClass();
        switch (this.kind) {
            case 0: {
                PlayerViewModel viewModel = (PlayerViewModel) RouteViewModels.get(PlayerViewModel.class);
                Function0 navigateUp = (Function0) this.first;
                SettingsViewModel navigator = (SettingsViewModel) this.third;
                Context context = navigator.context;
                String movieId = (String) entry.getSavedStateHandle().get("movie_id");
                Function1 onPlayingChanged = playing -> {
                    if (context instanceof Activity) {
                        if ((Boolean) playing) {
                            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                    return Unit.INSTANCE;
                };
                StringCallback onMessage = message -> Toast.makeText(context, message.url, Toast.LENGTH_SHORT).show();
                StringCallback onLink = link -> Browser.openUrl(context, link.url);
                Function0 onFinish = () -> new LambdaHelper(navigator, 0).invoke(new SuggestionsRoute(movieId));
                ComposeUtils.PlayerScreen(viewModel, onPlayingChanged, onMessage, (ReceiverDispatcher) this.second, navigateUp, onLink, onFinish, navigateUp, composer, 8);
                EventEffects.collectEvents(viewModel.getStoreEvents(), event -> {
                    SettingsViewModel.navigate(navigator, "store", null, 6);
                    return Unit.INSTANCE;
                }, composer, 0);
                EventEffects.collectEvents(viewModel.getSubscriptionEvents(), event -> {
                    SettingsViewModel.navigate(navigator, "subscription_route", null, 6);
                    return Unit.INSTANCE;
                }, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                SearchViewModel viewModel = (SearchViewModel) RouteViewModels.get(SearchViewModel.class);
                SearchScreenHostKt.SearchScreenHost(viewModel, (Function0) this.first, (Function1) this.second, (Function1) this.third, composer, 8);
                return Unit.INSTANCE;
            }
            default: {
                StartViewModel viewModel = (StartViewModel) RouteViewModels.get(StartViewModel.class);
                StartScreenKt.StartScreen(viewModel, (Function0) this.first, (Function0) this.second, (Function0) this.third, composer, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
