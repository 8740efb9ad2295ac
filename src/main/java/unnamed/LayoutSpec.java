/*
 * Holds the settings of a lane-based grid layout and derives a few values once in the constructor.
 * It builds the LayoutHandler from the enabled flag, layout, mode and gridSpec. It also takes
 * density from the source's intervals and sets dataLength to the number of grid slot sizes.
 * computeBounds uses dataLength to give each item a start lane and an end lane packed into one
 * long.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutSpec {

   public final IntervalList density;
   public final PipelineSource source;
   public final List tracks;
   public final LazyItemsAdapter layout;
   public final GridSlots gridSpec;
   public final long duration;
   public final boolean enabled;
   public final Session mode;
   public final int rows;
   public final long timestamp;
   public final int columns;
   public final int spacing;
   public final int padding;
   public final int dataLength;
   public final CoroutineScope alignment;
   public final boolean looping;
   public final List overlays;
   public final LayoutHandler handler;

   public LayoutSpec(PipelineSource source, List tracks, LazyItemsAdapter layout, GridSlots gridSpec, long duration, boolean enabled, Session mode, int rows, long timestamp, int columns, int spacing, int padding, CoroutineScope alignment, boolean looping, List overlays, DefaultConstructorMarker marker) {
      this.source = source;
      this.tracks = tracks;
      this.layout = layout;
      this.gridSpec = gridSpec;
      this.duration = duration;
      this.enabled = enabled;
      this.mode = mode;
      this.rows = rows;
      this.timestamp = timestamp;
      this.columns = columns;
      this.spacing = spacing;
      this.padding = padding;
      this.alignment = alignment;
      this.looping = looping;
      this.overlays = overlays;
      this.handler = new LayoutHandler(this, enabled, layout, mode, gridSpec);
      this.density = source.intervals;
      this.dataLength = gridSpec.sizes.length;
   }

   // packs the start offset into the high 32 bits and the end offset into the low 32 bits
   public final long computeBounds(LazyItemsAdapter layout, int index, int offset) {
      // An index in the layout's full-span lookup covers all dataLength lanes from lane 0 and
      // ignores the offset. Any other index covers one lane starting at offset.
      boolean fullSpan = layout.getIntervals().lookup.contains(index);

      int span;
      if (fullSpan) {
         span = this.dataLength;
      } else {
         span = 1;
      }

      if (fullSpan) {
         offset = 0;
      }

      long start = (long) offset;
      // The mask keeps end in the low 32 bits so it cannot spill into the start field. With
      // dataLength 3, a full-span item gives 0 and 3, packed as 3. A normal item at offset 2 gives
      // 2 and 3, packed as 8589934595.
      long end = (long) (span + offset) & 4294967295L;
      return (long) 0 | (long) 0 << 32 | start << 32 | end;
   }

}
