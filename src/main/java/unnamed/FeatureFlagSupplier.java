/*
 * Zero-argument function that reads one boolean flag from its receiver, picking the key by kind
 * and passing false as the default.
 */
package unnamed;

import ads_mobile_sdk.do_;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagSupplier extends x43 implements Function0 {
    public final int kind;

    /**
     * The superclass takes the same values in a different order, with flags ahead of owner and
     * receiver.
     */
    public FeatureFlagSupplier(int arity, Object receiver, Class owner, String name, String sig, int flags, int kind) {
        super(arity, flags, owner, receiver, name, sig);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the attribution reporting key; every other kind reads the topics signal
        // key.
        switch (kind) {
            case 0:
                // The receiver must be castable to hq0, or a ClassCastException is thrown here.
                do_ experimentManager = (ads_mobile_sdk.hq0) this.receiver;
                // getClass serves as a null check, so a null receiver throws NullPointerException
                // before the lookup.
                experimentManager.getClass();
                Boolean enabled = (Boolean) experimentManager.a("gads:attribution_reporting:enabled", Boolean.FALSE, do_.b);
                // The result is checked for null the same way before it is returned.
                enabled.getClass();
                return enabled;
            default:
                do_ experimentManager2 = (ads_mobile_sdk.hq0) this.receiver;
                experimentManager2.getClass();
                Boolean enabled2 = (Boolean) experimentManager2.a("gads:topics_signal:enabled", Boolean.FALSE, do_.b);
                enabled2.getClass();
                return enabled2;
        }
    }
}
