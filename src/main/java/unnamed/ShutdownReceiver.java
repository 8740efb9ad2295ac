package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
   public static final AtomicReference instanceRef = new AtomicReference<>();
   public final Context context;

   public ShutdownReceiver(Context context) {
      this.context = context;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Notifies every registered app while holding FirebaseApp.lock, so the map is not iterated while
      // another holder of the lock changes it.
      synchronized (FirebaseApp.lock) {
         for (FirebaseApp app : (Iterable<FirebaseApp>) FirebaseApp.instances.values()) {
            app.handleBroadcast();
         }
      }
      // One-shot: the receiver unregisters itself after the first broadcast, using the context it
      // was built with.
      this.context.unregisterReceiver(this);
   }
}
