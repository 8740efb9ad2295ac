package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graph's navigations that take a movie's id as the screens hold it (a plain string, where the
 * graph's references take a MovieId), chosen by kind: 0 (main) and 2 (a tag's movies) open the
 * player on the movie; 1 (main), 3 (a tag's movies), 4 (an actor's details) and 5 (the
 * subscription screen's movie lists) open the movie's details.
 */
public final class ActionRef implements Function1 {
    public final int kind;
    public final SettingsViewModel navigator;

    public ActionRef(SettingsViewModel navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object value) {
        // The actor screen's handler hands on a SelectionRequest whose value is the movie's id.
        String movieId = value instanceof SelectionRequest ? ((SelectionRequest) value).getValue() : (String) value;
        switch (this.kind) {
            case 0:
            case 2:
                SettingsViewModel.dispatch(this.navigator, new PlayerScreen(movieId, null, false), null, 6);
                break;
            default:
                MovieNavigation.openMovie(this.navigator, movieId);
                break;
        }
        return Unit.INSTANCE;
    }
}
