package unnamed;

import ads_mobile_sdk.AdRequestBase;
import ads_mobile_sdk.AdRequestSource;

public final class AdRequestWrapper extends AdRequestBase {
    public AdRequestWrapper(AdRequestSource source) {
        super(source);
    }
}
