package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of the year offer dialog (the graph's LambdaHelper builds it, kind 9), called by the
 * dialog as (entry, composer, changed): the offer screen, closed by navigate-up.
 */
public final class DialogRouteContent implements Function3 {
    public final int kind;
    public final Function0 navigateUp;

    public DialogRouteContent(Function0 navigateUp, int kind) {
        this.kind = kind;
        this.navigateUp = navigateUp;
    }

    @Override
    public final Object invoke(Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        entryValue.getClass();
        SpecialOfferViewModel viewModel = (SpecialOfferViewModel) RouteViewModels.get(SpecialOfferViewModel.class);
        YearOfferScreenKt.YearOfferScreen(viewModel, this.navigateUp, composer, 8);
        return Unit.INSTANCE;
    }
}
