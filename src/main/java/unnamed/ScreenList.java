package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of a tag's movies (TagRoute; the graph's LambdaHelper builds it), called by
 * the navigation host as (scope, entry, composer, changed). It holds the graph's seven actions for
 * the route: navigate-up, the player by a movie's id, a movie's details (MovieId), the store, a
 * movie's details by its id, back, and the subscription; the tag's screen goes up and opens a
 * movie's details.
 */
public final class ScreenList implements Function4 {
    public final Function0 navigateUp;
    public final Function1 openPlayer;
    public final Function1 openMovieDetails;
    public final Function0 openStore;
    public final Function1 openMovie;
    public final Function0 navigateBack;
    public final Function0 openSubscription;

    public ScreenList(Function0 navigateUp, Function1 openPlayer, Function1 openMovieDetails, Function0 openStore, Function1 openMovie,
            Function0 navigateBack, Function0 openSubscription) {
        this.navigateUp = navigateUp;
        this.openPlayer = openPlayer;
        this.openMovieDetails = openMovieDetails;
        this.openStore = openStore;
        this.openMovie = openMovie;
        this.navigateBack = navigateBack;
        this.openSubscription = openSubscription;
    }

    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        PagedViewModel viewModel = (PagedViewModel) RouteViewModels.get(PagedViewModel.class);
        TagMoviesScreenKt.TagMoviesScreen(viewModel, this.navigateUp, this.openMovieDetails, composer, 8);
        return Unit.INSTANCE;
    }
}
