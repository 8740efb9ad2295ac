/*
 * Holds measured segments with their layout and sizes, derives the longest segment length at
 * construction, and places the segments on demand.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class SegmentTable {
    public final int segmentCount;
    public final MeasuredItem[] segments;
    public final GridSlots layout;
    public final List sizes;
    public final int offset;
    public final int maxSize;
    public final int paddedSize;

    public SegmentTable(int segmentCount, MeasuredItem[] segments, GridSlots layout, List sizes, int offset) {
        this.segmentCount = segmentCount;
        this.segments = segments;
        this.layout = layout;
        this.sizes = sizes;
        this.offset = offset;
        // maxSize is the largest maxLength over all segments, or 0 when the array is empty.
        int longest = 0;
        for (MeasuredItem segmentItem : segments) {
            longest = Math.max(longest, segmentItem.maxLength);
        }
        this.maxSize = longest;
        // Offset is added and negative results are clamped to 0; longest 3 with offset -5 gives 0,
        // and with offset 2 gives 5.
        int padded = this.offset + longest;
        this.paddedSize = padded >= 0 ? padded : 0;
    }

    // Writes each segment at the running position, advancing by the matching size entry.
    public final MeasuredItem[] place(int origin, int start, int end) {
        int index = 0;
        int position = 0;
        for (MeasuredItem segmentItem : this.segments) {
            // sizes needs at least as many entries as there are segments, and each long size is
            // narrowed to int.
            int size = (int) ((SizeHolder) this.sizes.get(index)).size;
            // position indexes layout.positions and is also passed as the last argument; sizes 2,
            // 1, 1 place the segments at slots 0, 2 and 3.
            segmentItem.write(origin, this.layout.positions[position], start, end, this.segmentCount, position);
            Unit unit = Unit.INSTANCE;
            position += size;
            index++;
        }
        // Returns the same array the segments live in, not a copy.
        return this.segments;
    }
}
