/*
 * Exposes one library-supplied static value as a shared interface constant.
 */
package unnamed;

public interface AdConstants {
   ads_mobile_sdk.zp0 defaultSettings = ads_mobile_sdk.zp0.a;
}
