/*
 * Wraps one of two static calls on MediationServiceImpl as a Runnable, so the call can be handed
 * to anything that accepts one. Each constructor captures the arguments of one call and records
 * which call it is in kind. run then casts the shared Object slots back to the types that
 * constructor stored and forwards all values unchanged.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;

import java.util.Map;

public final class MediationRunnable implements Runnable {
   public final MediationServiceImpl service;
   public final com.applovin.impl.mediation.h handler;
   public final Activity activity;
   public final com.applovin.impl.mediation.ads.a.a_2 adListener;
   /**
    * The first constructor sets 0 and the second sets 1. run treats any value other than 0 as the
    * second call.
    */
   public final int kind;
   /**
    * payload, args and extras are typed Object because they hold different types per kind. For
    * kind 0 they hold a String, adapter parameters and a c3 value; for kind 1 they hold a g3 value
    * and two Maps.
    */
   public final Object payload;
   public final Object args;
   public final Object extras;

   public MediationRunnable(MediationServiceImpl service, com.applovin.impl.mediation.h handler, String payload, MaxAdapterParametersImpl parameters, com.applovin.impl.c3 extras, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adListener) {
      this.kind = 0;
      this.service = service;
      this.handler = handler;
      this.payload = payload;
      this.args = parameters;
      this.extras = extras;
      this.activity = activity;
      this.adListener = adListener;
   }

   public MediationRunnable(MediationServiceImpl service, com.applovin.impl.g3 payload, com.applovin.impl.mediation.h handler, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adListener, Map args, Map extras) {
      this.kind = 1;
      this.service = service;
      this.payload = payload;
      this.handler = handler;
      this.activity = activity;
      this.adListener = adListener;
      this.args = args;
      this.extras = extras;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            MediationServiceImpl service = this.service;
            com.applovin.impl.mediation.h handler = this.handler;
            String payload = (String)this.payload;
            MaxAdapterParametersImpl parameters = (MaxAdapterParametersImpl)this.args;
            com.applovin.impl.c3 extras = (com.applovin.impl.c3)this.extras;
            Activity activity = this.activity;
            com.applovin.impl.mediation.ads.a.a_2 adListener = this.adListener;
            MediationServiceImpl.b(service, handler, payload, parameters, extras, activity, adListener);
            break;
         default:
            MediationServiceImpl owner = this.service;
            com.applovin.impl.g3 ad = (com.applovin.impl.g3)this.payload;
            com.applovin.impl.mediation.h mediationHandler = this.handler;
            Activity hostActivity = this.activity;
            com.applovin.impl.mediation.ads.a.a_2 listener = this.adListener;
            Map argsMap = (Map)this.args;
            Map extrasMap = (Map)this.extras;
            MediationServiceImpl.h(owner, ad, mediationHandler, hostActivity, listener, argsMap, extrasMap);
            break;
      }

   }
}
