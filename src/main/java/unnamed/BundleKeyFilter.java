/*
 * Predicate over string keys that returns true when the bundle lacks the key; both kind values
 * give the same result.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class BundleKeyFilter implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public BundleKeyFilter(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Bundle bundle = this.bundle;
        String key = (String) obj;
        switch (kind) {
            case 0:
                // A null key fails here with a NullPointerException before the bundle is queried.
                key.getClass();
                return Boolean.valueOf(!bundle.containsKey(key));
            default:
                key.getClass();
                return Boolean.valueOf(!bundle.containsKey(key));
        }
    }
}
