package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of a movie's details (Route.MovieDetails; the graph's LambdaHelper builds
 * it, kind 0), called by the navigation host as (scope, entry, composer, changed): the details
 * screen goes up, plays (the player by the movie's and the episode's ids) and opens an actor's
 * details; it also holds the graph's reference to another movie's details.
 */
public final class PlayerNav implements Function4 {
    public final int kind;
    public final Function0 navigateUp;
    public final Function1 openMovieDetails;
    public final Function2 openPlayer;
    public final Function1 openActorDetails;

    public PlayerNav(Function0 navigateUp, Function1 openMovieDetails, Function2 openPlayer, Function1 openActorDetails, int kind) {
        this.kind = kind;
        this.navigateUp = navigateUp;
        this.openMovieDetails = openMovieDetails;
        this.openPlayer = openPlayer;
        this.openActorDetails = openActorDetails;
    }

    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        scopeValue.getClass();
        entryValue.getClass();
        MovieDetailsViewModel viewModel = (MovieDetailsViewModel) RouteViewModels.get(MovieDetailsViewModel.class);
        MovieDetailsScreenKt.MovieDetailsScreen(viewModel, this.navigateUp, this.openPlayer, this.openActorDetails, composer, 8);
        return Unit.INSTANCE;
    }
}
