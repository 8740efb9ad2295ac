package unnamed;

import com.briroto.video.auth.ui.email.EmailViewModel;
import com.briroto.video.ui.feature.settings.SettingsScreenKt;
import com.briroto.video.ui.feature.store.StoreViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of routes with navigate-up and one more action, chosen by kind (the graph's
 * LambdaHelper builds it); called by the navigation host as (scope, entry, composer, changed).
 * <ul>
 * <li>0, "email": the email sign-in form, with the controller as its navigator.</li>
 * <li>3, "settings": the settings screen, which opens the debug screen.</li>
 * <li>4, "store": the coin store, which closes with its view model action.</li>
 * <li>5, an actor's details (StringRoute): a movie of the actor opens by its id.</li>
 * <li>6, the recommendations (MovieRecommendationsRoute): a movie plays by its id.</li>
 * </ul>
 */
public final class ScreenContent implements Function4 {
    public final int kind;
    public final Function0 navigateUp;
    public final Object action;

    public ScreenContent(int kind, Function0 navigateUp, Object action) {
        this.kind = kind;
        this.navigateUp = navigateUp;
        this.action = action;
    }


    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        switch (this.kind) {
            case 0: {
                EmailViewModel viewModel = (EmailViewModel) RouteViewModels.get(EmailViewModel.class);
                AdUtils.authScreen(viewModel, (SettingsViewModel) this.action, this.navigateUp, composer, 8);
                AuthEventsKt.EmailScreenEffects(viewModel, (SettingsViewModel) this.action, composer, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                com.briroto.video.ui.feature.settings.SettingsViewModel viewModel = (com.briroto.video.ui.feature.settings.SettingsViewModel) RouteViewModels.get(com.briroto.video.ui.feature.settings.SettingsViewModel.class);
                SettingsScreenKt.SettingsScreen(viewModel, this.navigateUp, (Function0) this.action, composer, 8);
                return Unit.INSTANCE;
            }
            case 4: {
                StoreViewModel viewModel = (StoreViewModel) RouteViewModels.get(StoreViewModel.class);
                SharedHelpers.StoreContent(viewModel, this.navigateUp, (NavigationAction) this.action, composer, 8);
                return Unit.INSTANCE;
            }
            case 5: {
                // The actor screen's action handler hands its text actions to the second callback (then to the view
                // model); this route has nothing more to do with them.
                Function1 onText = event -> Unit.INSTANCE;
                ActorScreens.actorScreen(this.navigateUp, onText, (Function1) this.action, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                MovieRecommendationsViewModel viewModel = (MovieRecommendationsViewModel) RouteViewModels.get(MovieRecommendationsViewModel.class);
                RecommendationsScreenKt.RecommendationsScreen(viewModel, this.navigateUp, (Function1) this.action, composer, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
