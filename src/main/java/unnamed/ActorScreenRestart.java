package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ActorScreens.actorStateContent: composes it again with the same view model and callbacks and the
 * caller's changed flags. Waits for ActorScreens (out: ComposeUtils, DirectBootUtils, ContentLambda, ContentLambda2,
 * DispatchLambda, ...); it moves to src/main/java with it.
 */
public final class ActorScreenRestart implements Function2 {
    public final ActorViewModel actor;
    public final Function0 navigateUp;
    public final Function1 onText;
    public final Function1 onMovieClick;
    public final int changed;
    public final int kind;

    public ActorScreenRestart(ActorViewModel actor, Function0 navigateUp, Function1 onText, Function1 onMovieClick, int changed, int kind) {
        this.actor = actor;
        this.navigateUp = navigateUp;
        this.onText = onText;
        this.onMovieClick = onMovieClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        ActorScreens.actorStateContent(actor, navigateUp, onText, onMovieClick, (Composer) p1, BitUtils.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
