/*
 * Final subclass whose only behavior is passing its constructor argument upward.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdsWrapper2 extends xs0 {
    public AdsWrapper2(zs0 source) {
        super(source);
    }
}
