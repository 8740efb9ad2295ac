package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where the main screen (its tabs, their items and its menu) leads: the graph gives one callback
 * for each way out, in this order.
 */
public final class ListCallbacks {
    /** A movie's id: opens the player on it. */
    public final Function1 openPlayer;
    /** A MovieId: opens the movie's details. */
    public final Function1 openMovieDetails;
    /** A movie's tag: opens the tag's movies. */
    public final Function1 openTagMovies;
    /** A movie's id: opens the movie's details. */
    public final Function1 openMovie;
    /** An actor's id: opens the actor's details. */
    public final Function1 openActorDetails;
    public final Function0 openStore;
    public final Function0 navigateBack;
    public final Function0 openEditProfile;
    public final Function0 openSettings;
    public final Function0 openFullAccess;
    public final Function0 openPrivacyPolicy;
    public final Function0 openTerms;
    public final Function0 openSubscriptionPolicy;
    public final Function0 openDmca;
    public final Function0 openSearch;
    /** An offer the discover tab shows: opens the year offer. */
    public final Function1 openOffer;
    public final Function0 openSubscription;

    public ListCallbacks(Function1 openPlayer, Function1 openMovieDetails, Function1 openTagMovies, Function1 openMovie,
            Function1 openActorDetails, Function0 openStore, Function0 navigateBack, Function0 openEditProfile,
            Function0 openSettings, Function0 openFullAccess, Function0 openPrivacyPolicy, Function0 openTerms,
            Function0 openSubscriptionPolicy, Function0 openDmca, Function0 openSearch, Function1 openOffer,
            Function0 openSubscription) {
        this.openPlayer = openPlayer;
        this.openMovieDetails = openMovieDetails;
        this.openTagMovies = openTagMovies;
        this.openMovie = openMovie;
        this.openActorDetails = openActorDetails;
        this.openStore = openStore;
        this.navigateBack = navigateBack;
        this.openEditProfile = openEditProfile;
        this.openSettings = openSettings;
        this.openFullAccess = openFullAccess;
        this.openPrivacyPolicy = openPrivacyPolicy;
        this.openTerms = openTerms;
        this.openSubscriptionPolicy = openSubscriptionPolicy;
        this.openDmca = openDmca;
        this.openSearch = openSearch;
        this.openOffer = openOffer;
        this.openSubscription = openSubscription;
    }
}
