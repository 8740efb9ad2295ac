/*
 * Subclass that only forwards an AdConstants instance to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.do_;

public final class MobileAdsWrapper extends do_ {
	public MobileAdsWrapper(AdConstants constants) {
		super(constants);
	}
}
