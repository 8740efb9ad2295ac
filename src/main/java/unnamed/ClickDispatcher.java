/*
 * Turns a one-argument callback into a zero-argument function. Each instance is built with an
 * index, and each invoke passes the one constant chosen by that index to the callback, then
 * returns Unit. A single class serves many uses, because the index ranges over constants of
 * ConsentChoice, ScreenMode, OptionKind, ChoiceKind, ChoiceFlag, ActionKind, StatusKind and
 * ResultKind, plus two singleton objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements Function0 {
    /**
     * Receives the selected constant; whatever it returns is discarded.
     */
    public final Function1 callback;
    /**
     * Chooses the constant. Values 0 to 28 each have their own case, and any other value gets
     * DefaultAction.a.
     */
    public final int index;

    public ClickDispatcher(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The index order does not follow the constants' letters: 0 gives ConsentChoice.h and 6
        // gives ConsentChoice.a. Renumbering any case therefore changes what an existing index
        // sends.
        switch (this.index) {
            // Indexes 0 through 7 all send ConsentChoice constants.
            case 0:
                this.callback.invoke(ConsentChoice.h);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ConsentChoice.j);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ConsentChoice.c);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ConsentChoice.b);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(ConsentChoice.f);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ConsentChoice.e);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ConsentChoice.a);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ConsentChoice.d);
                return Unit.INSTANCE;
            // Indexes 8 to 10 send ScreenMode constants, and 11 to 13 send OptionKind constants.
            case 8:
                this.callback.invoke(ScreenMode.b);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ScreenMode.a);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ScreenMode.c);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(OptionKind.b);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(OptionKind.a);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(OptionKind.c);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ChoiceKind.a);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ChoiceFlag.a);
                return Unit.INSTANCE;
            // Indexes 16 to 20 send ActionKind constants in the order e, b, c, d, a.
            case 16:
                this.callback.invoke(ActionKind.e);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ActionKind.b);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ActionKind.c);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ActionKind.d);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ActionKind.a);
                return Unit.INSTANCE;
            // Indexes 21 and 22 send INSTANCE singletons rather than lettered constants.
            case 21:
                this.callback.invoke(DefaultSubtitlePreferences.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 23 to 25 send StatusKind c, a and b, and indexes 26 to 28 send ResultKind a,
            // d and c.
            case 23:
                this.callback.invoke(StatusKind.c);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(StatusKind.a);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(StatusKind.b);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(ResultKind.a);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(ResultKind.d);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ResultKind.c);
                return Unit.INSTANCE;
            // Any index above 28 or below 0, such as 29 or -1, sends DefaultAction.a instead of
            // failing.
            default:
                this.callback.invoke(DefaultAction.a);
                return Unit.INSTANCE;
        }
    }
}
