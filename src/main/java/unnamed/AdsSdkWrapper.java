/*
 * A final subclass that adds nothing and only passes the given SDK object to its superclass
 * constructor.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.xs0 {

    public AdsSdkWrapper(ads_mobile_sdk.zs0 adsSdk) {
        super(adsSdk);
    }
}
