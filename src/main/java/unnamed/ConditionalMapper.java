package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ConditionalMapper implements Function1 {
    public final int variant;
    public final ScreenNavigator onEvent;
    public final Function1 onTrue;
    public final Function1 onFalse;
    public final MutableStateSource hasUpdate;

    public ConditionalMapper(ScreenNavigator onEvent, Function1 onTrue, Function1 onFalse, MutableStateSource hasUpdate, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        androidx.compose.runtime.MutableState hasUpdate = this.hasUpdate;
        Function1 onFalse = this.onFalse;
        Function1 onTrue = this.onTrue;
        ScreenNavigator onEvent = this.onEvent;
        TransitionScope scope = (TransitionScope) input;
        switch (variant) {
            case 0:
                {
                    Destination dest = ((BackStackEntry) scope.initialState()).destination;
                    dest.getClass();
                    ComposableDestination composableDest = (ComposableDestination) dest;
                    EnterAnimation enter;
                    if (!(Boolean) onEvent.popping.getValue() && !(Boolean) hasUpdate.getValue()) {
                        int nextId = Destination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            Destination parent = (Destination) iterator.next();
                        }
                        enter = (EnterAnimation) onFalse.invoke(scope);
                    } else {
                        int nextId = Destination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            Destination parent = (Destination) iterator.next();
                        }
                        enter = (EnterAnimation) onTrue.invoke(scope);
                    }
                    return enter;
                }
            default:
                {
                    Destination dest = ((BackStackEntry) scope.targetState()).destination;
                    dest.getClass();
                    ComposableDestination composableDest = (ComposableDestination) dest;
                    ExitAnimation exit;
                    if (!(Boolean) onEvent.popping.getValue() && !(Boolean) hasUpdate.getValue()) {
                        int nextId = Destination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            Destination parent = (Destination) iterator.next();
                        }
                        exit = (ExitAnimation) onFalse.invoke(scope);
                    } else {
                        int nextId = Destination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            Destination parent = (Destination) iterator.next();
                        }
                        exit = (ExitAnimation) onTrue.invoke(scope);
                    }
                    return exit;
                }
        }
    }
}
