/*
 * Subclass of ads_mobile_sdk.xs0 whose constructor only hands its argument to super.
 */
package unnamed;

public final class AdsSdkWrapper2 extends ads_mobile_sdk.xs0 {
    public AdsSdkWrapper2(ads_mobile_sdk.zs0 base) {
        super(base);
    }
}
