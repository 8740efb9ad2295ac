/*
 * Chooses a navigation transition for an animated scope. Variant 0 reads the initial entry's
 * destination and returns an EnterTransition. Any other variant reads the target entry's
 * destination and returns an ExitTransition. In both cases onTrue supplies the transition when the
 * navigator is popping or hasUpdate holds true; otherwise onFalse does. The destination must be a
 * ComposeNavigator.Destination, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ConditionalMapper implements Function1 {
    public final int variant;
    public final ComposeNavigator onEvent;
    public final Function1 onTrue;
    public final Function1 onFalse;
    public final androidx.compose.runtime.MutableState hasUpdate;

    public ConditionalMapper(ComposeNavigator onEvent, Function1 onTrue, Function1 onFalse, androidx.compose.runtime.MutableState hasUpdate, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public final Object invoke(Object input) {
        // Copies the fields into locals, so both branches read the same captured values.
        int variant = this.variant;
        androidx.compose.runtime.MutableState hasUpdate = this.hasUpdate;
        Function1 onFalse = this.onFalse;
        Function1 onTrue = this.onTrue;
        ComposeNavigator onEvent = this.onEvent;
        TransitionScope scope = (TransitionScope) input;
        switch (variant) {
            case 0:
                {
                    NavDestination dest = ((NavBackStackEntry) scope.initialState()).destination;
                    // getClass serves as a null check on the destination before the cast.
                    dest.getClass();
                    ComposeNavigator.Destination composableDest = (ComposeNavigator.Destination) dest;
                    androidx.compose.animation.EnterTransition enter;
                    // Both state values are unboxed as Boolean, so a null in either throws
                    // NullPointerException.
                    if (!(Boolean) onEvent.popping.getValue() && !(Boolean) hasUpdate.getValue()) {
                        int nextId = NavDestination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            NavDestination parent = (NavDestination) iterator.next();
                        }
                        // Example: popping false and hasUpdate false leads here, and onFalse
                        // builds the enter transition from the scope.
                        enter = (androidx.compose.animation.EnterTransition) onFalse.invoke(scope);
                    } else {
                        int nextId = NavDestination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            NavDestination parent = (NavDestination) iterator.next();
                        }
                        // Example: popping true and hasUpdate false leads here, and onTrue builds
                        // the enter transition.
                        enter = (androidx.compose.animation.EnterTransition) onTrue.invoke(scope);
                    }
                    return enter;
                }
            default:
                {
                    // Exit mirrors the enter case but reads targetState, the entry being navigated
                    // to.
                    NavDestination dest = ((NavBackStackEntry) scope.targetState()).destination;
                    dest.getClass();
                    ComposeNavigator.Destination composableDest = (ComposeNavigator.Destination) dest;
                    androidx.compose.animation.ExitTransition exit;
                    if (!(Boolean) onEvent.popping.getValue() && !(Boolean) hasUpdate.getValue()) {
                        int nextId = NavDestination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            NavDestination parent = (NavDestination) iterator.next();
                        }
                        // Neither popping nor hasUpdate holds, so onFalse supplies the exit
                        // transition.
                        exit = (androidx.compose.animation.ExitTransition) onFalse.invoke(scope);
                    } else {
                        int nextId = NavDestination.nextId;
                        for (Iterator iterator = DestinationUtils.hierarchy(composableDest).iterator(); iterator.hasNext();) {
                            NavDestination parent = (NavDestination) iterator.next();
                        }
                        // Either flag being true selects onTrue for the exit transition.
                        exit = (androidx.compose.animation.ExitTransition) onTrue.invoke(scope);
                    }
                    return exit;
                }
        }
    }
}
