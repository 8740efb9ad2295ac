/*
 * Logs one gifts banner analytics event when invoked as a Kotlin no-argument function. The
 * constructor fixes the event kind as an int code and an optional network name. Each call looks up
 * the analytics logger through the owner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerEventTask implements Function0 {

   public final int type;
   public final AdBannerOwner owner;
   public final String networkName;

   public BannerEventTask(AdBannerOwner owner, String networkName, int type) {
      this.type = type;
      this.owner = owner;
      this.networkName = networkName;
   }

   @Override
   public final Object invoke() {
      // Code 0 logs fail_banner, 1 click_banner and 2 impression_banner; every other value,
      // negative ones included, falls to load_banner.
      int type = this.type;
      String networkName = this.networkName;
      final AdBannerOwner owner = this.owner;
      switch(type) {
         case 0: {
            // The logger is fetched on every call by casting owner.holder to GiftsFeature, so a
            // holder of another type throws ClassCastException before anything is logged.
            AnalyticsLogger logger = (AnalyticsLogger) ((AnalyticsTracker) ((GiftsFeature) owner.holder).services.analytics).logger;
            ParamsBuilder params = new ParamsBuilder();
            // A null network name yields an event with an empty parameter set, not one carrying a
            // null parameter.
            if (networkName != null) {
               params.put("network_name", new StringParam(networkName));
            }

            logger.logEvent("fail_banner", "gifts", params.build());
            // Unit is returned because Function0 callers from Kotlin expect a value.
            return Unit.INSTANCE;
         }
         case 1: {
            AnalyticsLogger logger = (AnalyticsLogger) ((AnalyticsTracker) ((GiftsFeature) owner.holder).services.analytics).logger;
            ParamsBuilder params = new ParamsBuilder();
            if (networkName != null) {
               params.put("network_name", new StringParam(networkName));
            }

            logger.logEvent("click_banner", "gifts", params.build());
            return Unit.INSTANCE;
         }
         case 2: {
            AnalyticsLogger logger = (AnalyticsLogger) ((AnalyticsTracker) ((GiftsFeature) owner.holder).services.analytics).logger;
            ParamsBuilder params = new ParamsBuilder();
            if (networkName != null) {
               params.put("network_name", new StringParam(networkName));
            }

            logger.logEvent("impression_banner", "gifts", params.build());
            return Unit.INSTANCE;
         }
         default: {
            AnalyticsLogger logger = (AnalyticsLogger) ((AnalyticsTracker) ((GiftsFeature) owner.holder).services.analytics).logger;
            ParamsBuilder params = new ParamsBuilder();
            if (networkName != null) {
               params.put("network_name", new StringParam(networkName));
            }

            logger.logEvent("load_banner", "gifts", params.build());
            return Unit.INSTANCE;
         }
      }
   }

}
