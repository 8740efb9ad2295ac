/*
 * Immutable pair of a destination id and its argument Bundle, with the Bundle stored by reference
 * as passed.
 */
package unnamed;

import android.os.Bundle;

public final class RouteState {
    public final Bundle arguments;
    public final int destinationId;

    public RouteState(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
