package unnamed;

import com.briroto.video.auth.ui.AuthScreenKt;
import com.briroto.video.auth.ui.AuthViewModel;
import com.briroto.video.onboarding.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of three routes with five captured actions each, chosen by kind (the
 * graph's LambdaHelper builds it); called by the navigation host as (scope, entry, composer,
 * changed).
 * <ul>
 * <li>0, "initial/{auth_type}": the join screen (navigate-up, start again at "start", the
 * controller, which opens the email, Facebook and Google sign-in routes, the privacy policy and
 * the terms of use).</li>
 * <li>2, "onboarding": the onboarding screen with its five actions, in order.</li>
 * <li>3, "subscription_route": the subscription page (navigate-up, the privacy policy and terms
 * references, a movie's details by its id, back).</li>
 * </ul>
 */
public final class CardContent implements Function4 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public CardContent(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }


    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        switch (this.kind) {
            case 0: {
                AuthViewModel viewModel = (AuthViewModel) RouteViewModels.get(AuthViewModel.class);
                SettingsViewModel navigator = (SettingsViewModel) this.third;
                AuthScreenKt.AuthScreen(viewModel, (Function0) this.first, (Function0) this.second,
                        new NavigationAction(navigator, 19), new NavigationAction(navigator, 20), new NavigationAction(navigator, 21),
                        (Function0) this.fourth, (Function0) this.fifth, composer, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                OnboardingViewModel viewModel = (OnboardingViewModel) RouteViewModels.get(OnboardingViewModel.class);
                ComposeUtils.OnboardingScreen(viewModel, (NavigationAction) this.first, (NavigationAction) this.second,
                        (NavigationAction) this.third, (NavigationAction) this.fourth, (NavigationAction) this.fifth, composer, 8);
                return Unit.INSTANCE;
            }
            default: {
                SubscriptionPageViewModel viewModel = (SubscriptionPageViewModel) RouteViewModels.get(SubscriptionPageViewModel.class);
                SubscriptionPageScreenKt.SubscriptionPageScreen(viewModel, (Function0) this.first, (Function0) this.second,
                        (Function0) this.third, (Function1) this.fourth, (Function0) this.fifth, composer, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
