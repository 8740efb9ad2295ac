/*
 * Mutable selection state behind the SelectionController interface: its setters store the enabled
 * flag, the coordinates source and the drag start and end listeners in public fields, with no
 * checks or notifications. Each StateListener is stored in a Function1 field, so a listener is
 * also a Function1 and callers can invoke it through that type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectionHandleState implements SelectionController {
    public CoordinatesSource coordinatesProvider;
    public Handle startAnchor;
    public Handle endAnchor;
    public Handle topAnchor;
    public Handle bottomAnchor;
    public Handle centerAnchor;
    public Handle startHandle;
    public Handle endHandle;
    public Handle cursorAnchor;
    public boolean enabled;
    public Function1 onDragStart;
    public Function1 onDragEnd;

    @Override
    public final void setOnDragEnd(StateListener stateListener) {
        this.onDragEnd = stateListener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setOnDragStart(StateListener stateListener) {
        this.onDragStart = stateListener;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void setCoordinates(CoordinatesSource coordinatesSource) {
        this.coordinatesProvider = coordinatesSource;
    }
}
