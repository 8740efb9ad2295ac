/*
 * A view group that starts with one indicator item child, measures itself as zero by zero, lays
 * nothing out and ignores layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class IndicatorLayout extends ViewGroup {
   public final int maxChildren;
   public final ArrayList childViews;
   public final ArrayList items;
   public final RippleHostMap recycler;
   public int currentIndex;

   public IndicatorLayout(Context context) {
      super(context);
      this.maxChildren = 5;
      this.childViews = new ArrayList();
      this.items = new ArrayList();
      this.recycler = new RippleHostMap(28);
      this.setClipChildren(false);
      IndicatorItem item = new IndicatorItem(context);
      this.addView(item);
      this.childViews.add(item);
      this.items.add(item);
      // Set to 1 after the first item is added, which matches the item count.
      this.currentIndex = 1;
      this.setTag(R.id.is_indicator_container, true);
   }

   /**
    * Left empty, so layout requests from this view or from its children are not passed up to the
    * parent.
    */
   @Override
   public final void requestLayout() {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
   }
}
