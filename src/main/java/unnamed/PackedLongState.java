/*
 * Holds three lanes of longs, ten entries each. The no-argument constructor copies ten entries
 * from each PackedLongDefaults.BASE lane into new arrays, so changes here never reach the
 * defaults. The three-array constructor keeps the arrays it is given. copyFrom passes each lane
 * pair and the flag to BlockingUtils.conditionalCopy.
 */
package unnamed;

import java.util.Arrays;

public class PackedLongState {
    public final long[] firstLane;
    public final long[] secondLane;
    public final long[] thirdLane;

    public PackedLongState() {
        this(Arrays.copyOf(PackedLongDefaults.BASE.firstLane, 10), Arrays.copyOf(PackedLongDefaults.BASE.secondLane, 10), Arrays.copyOf(PackedLongDefaults.BASE.thirdLane, 10));
    }

    public final void copyFrom(PackedLongState source, int flag) {
        BlockingUtils.conditionalCopy(this.firstLane, source.firstLane, flag);
        BlockingUtils.conditionalCopy(this.secondLane, source.secondLane, flag);
        BlockingUtils.conditionalCopy(this.thirdLane, source.thirdLane, flag);
    }

    public void copyInto(long[] target, long[] source) {
        // Copies exactly ten longs; both arrays need at least ten entries, or arraycopy throws.
        System.arraycopy(source, 0, target, 0, 10);
    }

    public PackedLongState(long[] firstLane, long[] secondLane, long[] thirdLane) {
        this.firstLane = firstLane;
        this.secondLane = secondLane;
        this.thirdLane = thirdLane;
    }
}
