/*
 * Subclasses ads_mobile_sdk.xs0 and only passes its zs0 source to that superclass constructor.
 */
package unnamed;

public final class AdsWrapper extends ads_mobile_sdk.xs0 {
   public AdsWrapper(ads_mobile_sdk.zs0 source) {
      super(source);
   }
}
