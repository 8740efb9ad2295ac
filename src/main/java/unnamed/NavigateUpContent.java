package unnamed;

import com.briroto.video.editprofile.EditProfileScreenKt;
import com.briroto.video.editprofile.EditProfileViewModel;
import com.briroto.video.subscription.SubscriptionScreenKt;
import com.briroto.video.subscription.SubscriptionViewModel;
import com.briroto.video.ui.feature.pushrequest.PushRequestScreenKt;
import com.briroto.video.ui.feature.pushrequest.PushRequestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the routes whose screen takes only navigate-up, chosen by kind (the
 * graph's LambdaHelper builds it); called by the navigation host as (scope, entry, composer,
 * changed): 0 the player's suggestions (SuggestionsRoute: the recommendations after the movie), 2 "debug_screen" (the split tests),
 * 3 "edit_profile", 4 "full_access", 6 "push_request".
 */
public final class NavigateUpContent implements Function4 {
    public final int kind;
    public final Function0 navigateUp;

    public NavigateUpContent(Function0 navigateUp, int kind) {
        this.kind = kind;
        this.navigateUp = navigateUp;
    }


    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        switch (this.kind) {
            case 0: {
                // The suggestions after a movie are the recommendations for it: their view model
                // reads the entry's movie id (fromMovieId) and asks for the player itself (its
                // open_player event), so the screen's own play callback has nothing more to do.
                MovieRecommendationsViewModel viewModel = (MovieRecommendationsViewModel) RouteViewModels.get(MovieRecommendationsViewModel.class);
                RecommendationsScreenKt.RecommendationsScreen(viewModel, this.navigateUp, movieId -> Unit.INSTANCE, composer, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                SplitFlagsState viewModel = (SplitFlagsState) RouteViewModels.get(SplitFlagsState.class);
                UiComponentsKt.SplitTestsScreen(viewModel, composer, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                EditProfileViewModel viewModel = (EditProfileViewModel) RouteViewModels.get(EditProfileViewModel.class);
                EditProfileScreenKt.EditProfileScreen(viewModel, this.navigateUp, composer, 8);
                return Unit.INSTANCE;
            }
            case 4: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) RouteViewModels.get(SubscriptionViewModel.class);
                SubscriptionScreenKt.SubscriptionScreen(viewModel, this.navigateUp, composer, 8);
                return Unit.INSTANCE;
            }
            default: {
                PushRequestViewModel viewModel = (PushRequestViewModel) RouteViewModels.get(PushRequestViewModel.class);
                PushRequestScreenKt.PushRequestScreen(viewModel, this.navigateUp, composer, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
