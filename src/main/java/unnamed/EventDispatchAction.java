/*
 * Maps a fixed integer variant to one event value and hands that value to a stored one-argument
 * callback, so one no-argument function class can back many different handlers. The variant and
 * callback are set once in the constructor. Each invoke reads them, picks the event in a switch,
 * calls the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    /**
     * Selects which event invoke sends. Values 0 through 28 have their own case; any other value,
     * negative ones included, falls through to the ConsentChoice.SEVENTH call after the switch.
     */
    public final int variant;
    public final Function1 callback;

    public EventDispatchAction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.callback;
        // Both singletons are fetched up front because two cases share each of them: 1 and 2 both
        // send the show event, and 4 and 5 both send the dismiss event.
        ShowEvents showEvents = ShowEvents.INSTANCE;
        DismissEvents dismissEvents = DismissEvents.INSTANCE;
        // Several variants send the same value. For example, 7 and 10 both send
        // NavigationEvents.FIRST, and 16 and 18 both send PromptEvent.FIRST, so editing one case
        // does not change its twin.
        switch (i) {
            case 0:
                function1.invoke(ClickEvents.FIRST);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(showEvents);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(showEvents);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(ResultEvents.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(dismissEvents);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(dismissEvents);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(ScreenEvents.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(NavigationEvents.FIRST);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(NavigationEvents.SECOND);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(LoadEvents.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(NavigationEvents.FIRST);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(ErrorEvents.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(RetryEvents.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(SwipeEvents.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(ClickEvents.FIFTH);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(PromptEvent.THIRD);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(PromptEvent.FIRST);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(PromptEvent.SECOND);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(PromptEvent.FIRST);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(ChoiceEvents.SECOND);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(ChoiceEvents.THIRD);
                return Unit.INSTANCE;
            case 21:
                function1.invoke(ChoiceEvents.FIRST);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(ChoiceEvents.FIRST);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(ChoiceEvents.SECOND);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(ClickEvents.SIXTH);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(StatusEvents.THIRD);
                return Unit.INSTANCE;
            case 26:
                // Unlike every other case, this one builds a new StatusMessage on each call
                // instead of sending a shared constant.
                function1.invoke(new StatusMessage(""));
                return Unit.INSTANCE;
            case 27:
                function1.invoke(StatusEvents.SECOND);
                return Unit.INSTANCE;
            case 28:
                function1.invoke(StatusEvents.FIRST);
                return Unit.INSTANCE;
        }
        // Reached for any variant without a case, such as 29 or -1. The callback's return value is
        // ignored and Unit is returned.
        function1.invoke(ConsentChoice.SEVENTH);
        return Unit.INSTANCE;
    }
}
