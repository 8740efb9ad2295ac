package unnamed;

import kotlin.collections.CollectionsKt;

public final class NeighborHelper {
   public int index;
   public boolean forward;
   public int offset;
   public float fraction;
   public Object target;

   // index just past the last visible item, or just before the first one
   public static int neighborIndex(ListLayoutInfo info, boolean after) {
      if(after) {
         return ((ListItemInfo)CollectionsKt.last(info.visibleItems)).index + 1;
      }
      return ((ListItemInfo)CollectionsKt.first(info.visibleItems)).index - 1;
   }

   // line (row or column, by orientation) next to the visible items
   public static int neighborLine(ListLayoutInfo info, boolean after) {
      if(after) {
         ListItemInfo item = (ListItemInfo)CollectionsKt.last(info.visibleItems);
         int line;
         if(info.orientation == Orientation.Vertical) {
            line = item.row;
         } else {
            line = item.column;
         }
         line++;
         return line;
      }
      ListItemInfo item = (ListItemInfo)CollectionsKt.first(info.visibleItems);
      int line;
      if(info.orientation == Orientation.Vertical) {
         line = item.row;
      } else {
         line = item.column;
      }
      line--;
      return line;
   }
}
