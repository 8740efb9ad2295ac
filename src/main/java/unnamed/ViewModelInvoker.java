/*
 * Function4 that holds three screen entry points, picked by kind. Each branch casts its arguments,
 * gets the current ViewModelStoreOwner, obtains a view model through a Hilt factory for that
 * owner, and calls a screen composable with the view model and the stored action. Kind 0 uses
 * ResetPasswordViewModel, kind 1 FacebookLoginViewModel, and any other value GoogleLoginViewModel.
 * With no owner, Checks.illegalState is called and unit stays null.
 */
package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.navigation.NavBackStackEntry;
import com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel;
import com.briroto.video.auth.ui.google.GoogleLoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ViewModelInvoker implements Function4 {

    /**
     * Picks the branch; set once in the constructor.
     */
    public final int kind;
    /**
     * Passed unchanged to the screen composable as its second argument.
     */
    public final Function0 action;

    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        int kind = this.kind;
        Unit unit = null;
        Function0 action = this.action;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeValue;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entryValue;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The scope and back-stack entry are null-checked but not otherwise used.
        scope.getClass();
        backStackEntry.getClass();
        switch (kind) {
            case 0: {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
                if (owner != null) {
                    // Hilt's factory builds the view model with its injected dependencies. The
                    // owner's default creation extras are used when it offers them, or else the
                    // empty extras.
                    ViewModelProvider.Factory scopeHandle = HiltViewModelKt.createHiltViewModelFactory(owner);
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance already held in the owner's store for this
                    // class when there is one (the key is null), so a recomposition reuses it
                    // instead of creating another.
                    ResetPasswordViewModel overviewViewModel = (ResetPasswordViewModel) ViewModelKt.viewModel(ClassRefFactory.classOf(ResetPasswordViewModel.class), owner, null, scopeHandle, defaultViewModelCreationExtras);
                    OverviewScreenKt.OverviewScreen(overviewViewModel, action, composer, 8);
                    unit = Unit.INSTANCE;
                } else {
                    // Without an owner there is no store to hold the view model, so the screen is
                    // not shown.
                    Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return unit;
            }
            case 1: {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
                if (owner != null) {
                    ViewModelProvider.Factory scopeHandle = HiltViewModelKt.createHiltViewModelFactory(owner);
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Same steps as kind 0, with FacebookLoginViewModel and ObserveStateContent.
                    FacebookLoginViewModel facebookLoginViewModel = (FacebookLoginViewModel) ViewModelKt.viewModel(ClassRefFactory.classOf(FacebookLoginViewModel.class), owner, null, scopeHandle, defaultViewModelCreationExtras);
                    SharedHelpers.ObserveStateContent(facebookLoginViewModel, action, composer, 8);
                    unit = Unit.INSTANCE;
                } else {
                    Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return unit;
            }
            default: {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
                if (owner != null) {
                    ViewModelProvider.Factory scopeHandle = HiltViewModelKt.createHiltViewModelFactory(owner);
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Same steps as kind 0, with GoogleLoginViewModel and EditorScreen.
                    GoogleLoginViewModel editorViewModel = (GoogleLoginViewModel) ViewModelKt.viewModel(ClassRefFactory.classOf(GoogleLoginViewModel.class), owner, null, scopeHandle, defaultViewModelCreationExtras);
                    EditorScreenKt.EditorScreen(editorViewModel, action, composer, 8);
                    unit = Unit.INSTANCE;
                } else {
                    Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return unit;
            }
        }
    }

    /**
     * The action comes first and the kind second.
     */
    public ViewModelInvoker(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
