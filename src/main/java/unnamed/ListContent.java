package unnamed;

import com.briroto.video.ui.feature.main.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of "main" (the graph's LambdaHelper builds it, kind 0), called by the
 * navigation host as (scope, entry, composer, changed): the main screen with its view model and
 * the graph's callbacks for where it leads.
 */
public final class ListContent implements Function4 {
    public final int kind;
    public final ListCallbacks callbacks;

    public ListContent(ListCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        SettingsViewModel2 viewModel = (SettingsViewModel2) RouteViewModels.get(SettingsViewModel2.class);
        MainScreenKt.MainScreen(viewModel, this.callbacks, composer, 8);
        return Unit.INSTANCE;
    }
}
