/*
 * Passes a binder and an interface descriptor straight to its superclass constructor.
 */
package unnamed;

import android.os.IBinder;

public final class AdsBinderProxy extends ads_mobile_sdk.ko implements ServiceInterface {
    public AdsBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
