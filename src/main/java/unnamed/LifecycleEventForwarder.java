/*
 * Fans activity lifecycle callbacks out to coroutines. Each callback walks the entries of b. For
 * every entry it builds an event from the callback's name, the entry's key cast to String and the
 * entry's value. It then launches a coroutine running sd3 over that event with a and an empty
 * context. Callbacks return right after launching and do not wait; when there are no entries,
 * nothing is launched.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class LifecycleEventForwarder extends ads_mobile_sdk.mk0 implements ActivityLifecycleListener {

   /**
    * The scope and the map are passed to mk0 unchanged.
    */
   public LifecycleEventForwarder(kotlinx.coroutines.CoroutineScope scope, Map delegates) {
      super(scope, delegates);
   }

   @Override
   public final void onStop() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // A key that is not a String fails this cast with ClassCastException; coroutines for
         // entries reached earlier in the loop have already been launched by then.
         ads_mobile_sdk.s0 event = new ads_mobile_sdk.s0("onStop", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         // These getClass calls only force a NullPointerException if a is null; the context is the
         // EmptyCoroutineContext singleton.
         this.a.getClass();
         context.getClass();
         // One coroutine is launched per entry, in the map's iteration order.
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onStart() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // onStart differs from onStop only in the event class, r0, and the name string passed
         // first.
         ads_mobile_sdk.r0 event = new ads_mobile_sdk.r0("onStart", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onUserLeaveHint() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Same pattern, with t0 and the name "onUserLeaveHint".
         ads_mobile_sdk.t0 event = new ads_mobile_sdk.t0("onUserLeaveHint", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onRestart() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Same pattern with p0; as in every callback, the fourth event argument is null.
         ads_mobile_sdk.p0 event = new ads_mobile_sdk.p0("onRestart", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onCreate() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // onCreate uses m0, and a new event object is made for each entry rather than shared.
         ads_mobile_sdk.m0 event = new ads_mobile_sdk.m0("onCreate", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onDestroy() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // onDestroy uses n0 with the same per-entry launch.
         ads_mobile_sdk.n0 event = new ads_mobile_sdk.n0("onDestroy", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onPause() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // onPause uses o0.
         ads_mobile_sdk.o0 event = new ads_mobile_sdk.o0("onPause", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }

   @Override
   public final void onResume() {
      Iterator iterator = b.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // onResume uses q0 and follows the same steps as the other seven callbacks.
         ads_mobile_sdk.q0 event = new ads_mobile_sdk.q0("onResume", (String)entry.getKey(), entry.getValue(), null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         this.a.getClass();
         context.getClass();
         CoroutineBuilders.launch(this.a, context, null, new ads_mobile_sdk.sd3(event, null), 2);
      }
   }
}
