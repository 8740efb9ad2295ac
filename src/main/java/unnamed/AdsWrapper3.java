/*
 * Thin final subclass of xs0 that hands its zs0 delegate to the superclass.
 */
package unnamed;

public final class AdsWrapper3 extends ads_mobile_sdk.xs0 {

    public AdsWrapper3(ads_mobile_sdk.zs0 delegate) {
        super(delegate);
    }
}
