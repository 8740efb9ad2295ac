/*
 * Applies image source and tint to an ImageView from its XML attributes and later reapplies a
 * stored tint to the current drawable. loadFromAttributes reads the styled attributes, sets a
 * drawable from the resource attribute when the view has none, runs the drawable through
 * DrawableUtils.fixDrawable and sets tint list and mode. applyImageTint tints the current drawable
 * against the view's drawable state when imageTint is set.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
   /**
    * When null, applyImageTint only runs fixDrawable and leaves the tint untouched.
    */
   public TintSettings imageTint;
   public int imageLevel = 0;
   public final ImageView view;

   public ImageViewHelper(ImageView view) {
      this.view = view;
   }

   public final void applyImageTint() {
      ImageView view = this.view;
      Drawable drawable = view.getDrawable();
      if(drawable != null) {
         DrawableUtils.fixDrawable(drawable);
      }

      if(drawable != null) {
         TintSettings tint = this.imageTint;
         if(tint != null) {
            TintManager.tintDrawable(drawable, tint, view.getDrawableState());
            return;
         }
      }

   }

   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      ImageView view = this.view;
      Context context = view.getContext();
      int[] styleable = Styleables.imageViewAttrs;
      AttrReader reader = AttrReader.obtain(context, attrs, styleable, defStyleAttr);
      TypedArray array = (TypedArray)reader.array;
      AttrInspector.saveAttributeData(view, view.getContext(), styleable, attrs, (TypedArray)reader.array, defStyleAttr);

      try {
         Drawable drawable = view.getDrawable();
         // The resource at attribute index 1 is used only when the view has no drawable yet; -1
         // marks an absent id, and a lookup returning null leaves the view unchanged.
         if(drawable == null) {
            int resourceId = array.getResourceId(1, -1);
            if(resourceId != -1) {
               drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
               if(drawable != null) {
                  view.setImageDrawable(drawable);
               }
            }
         }

         if(drawable != null) {
            DrawableUtils.fixDrawable(drawable);
         }

         // Tint list and mode are set only when present in the attributes, so a missing entry
         // keeps whatever the view already had.
         if(array.hasValue(2)) {
            view.setImageTintList(reader.getColorStateList(2));
         }

         if(array.hasValue(3)) {
            view.setImageTintMode(DrawableUtils.parseTintMode(array.getInt(3, -1), null));
         }
      } finally {
         // recycle runs in finally, so the reader is released even when a lookup throws.
         reader.recycle();
      }

   }
}
