/*
 * An action that starts the stored intent from the stored activity with request code 2 for the
 * result. It does nothing when the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends PendingAction {
   public final Intent intent;
   public final Activity activity;

   public StartActivityAction(Intent intent, Activity activity) {
      this.intent = intent;
      this.activity = activity;
   }

   @Override
   public final void run() {
      Intent intent = this.intent;
      if (intent != null) {
         this.activity.startActivityForResult(intent, 2);
      }
   }
}
