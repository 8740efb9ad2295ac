package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of three navigation callbacks, chosen by kind (the graph's LambdaHelper
 * builds it): 2 is the "start" route, whose screen gets the start view model and the actions to
 * the auth graph, onboarding and main; 0 (the search graph's first screen) and 1 (the "search"
 * route) are the search screens, with navigate-up, movie details and, for 1, tag movies.
 * Called by the navigation host as (scope, entry, composer, changed).
 *
 * Waiting: unnamed.StartViewModel (vmgraph) for kind 2; kinds 0 and 1 wait for the search screen
 * composable (ComposableDispatch kind 16 calls it ListScreens.search), which no file holds yet.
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
        entryValue.getClass();
        switch (this.kind) {
            case 2: {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                StartViewModel viewModel = (StartViewModel) ViewModelKt.viewModel(ClassRefFactory.classOf(StartViewModel.class), owner, null, factory, extras);
                StartScreenKt.StartScreen(viewModel, (Function0) this.first, (Function0) this.second, (Function0) this.third, composer, 8);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 0 and 1: the search screens (see above).
                throw new IllegalStateException("NavRow kind " + this.kind + ": the search screen is not written yet");
        }
    }
}
