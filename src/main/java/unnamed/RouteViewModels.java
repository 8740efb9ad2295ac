package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/** The view model of a destination's screen, as hiltViewModel() gives it. */
public final class RouteViewModels {
    private RouteViewModels() {
    }

    /** The [type] view model of the composition's owner (the destination's entry), made by the app's Hilt factory. */
    public static ViewModel get(Class type) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner);
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(ClassRefFactory.classOf(type), owner, null, factory, extras);
    }
}
