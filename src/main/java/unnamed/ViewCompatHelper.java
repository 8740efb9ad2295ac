/*
 * Static wrappers for newer Android view APIs: frame content velocity on NestedScrollView and
 * stylus handwriting on EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ViewCompatHelper {
   public static void setContentVelocity(NestedScrollView view, float velocity) {
      try {
         // A LinkageError, such as a missing method on an older platform, is swallowed, so the
         // call does nothing there.
         view.setFrameContentVelocity(velocity);
      } catch (LinkageError error) {
      }

   }

   public static void setHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
      editorInfo.setStylusHandwritingEnabled(enabled);
   }
}
