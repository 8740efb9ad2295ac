/*
 * Passes its zs0 source to the xs0 constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdRequestWrapper extends xs0 {
    public AdRequestWrapper(zs0 source) {
        super(source);
    }
}
