/*
 * Builds a wrapper by handing the source object to its superclass.
 */
package unnamed;

public final class AdsRequestWrapper extends ads_mobile_sdk.xs0 {
    public AdsRequestWrapper(ads_mobile_sdk.zs0 source) {
        super(source);
    }
}
