/*
 * Placement callback that places two placeables in order: startAnchor at (startX, startY), then
 * endAnchor at endX. The y of endAnchor is read from dims.value when the callback is invoked, not
 * when it is constructed, so a later change to the counter moves endAnchor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstraintApplier implements Function1 {

    public final Placeable startAnchor;
    public final int startX;
    public final int startY;
    public final Placeable endAnchor;
    public final int endX;
    public final CounterHolder dims;

    public ConstraintApplier(Placeable startAnchor, int startX, int startY, Placeable endAnchor, int endX, CounterHolder dims) {
        this.startAnchor = startAnchor;
        this.startX = startX;
        this.startY = startY;
        this.endAnchor = endAnchor;
        this.endX = endX;
        this.dims = dims;
    }

    @Override
    public final Object invoke(Object localInstance) {
        PlacementScope scope = (PlacementScope) localInstance;

        PlacementScope.place(scope, this.startAnchor, this.startX, this.startY);

        int alignedY = this.dims.value;
        PlacementScope.place(scope, this.endAnchor, this.endX, alignedY);

        return Unit.INSTANCE;
    }
}
