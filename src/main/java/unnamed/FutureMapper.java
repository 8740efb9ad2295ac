/*
 * AsyncFunction adapter that forwards its input to one of two future-returning methods on the held
 * delegate, chosen by the type fixed at construction. Type 0 casts the input to Boolean and calls
 * a; any other type casts it to nl0 and calls b.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements com.google.common.util.concurrent.AsyncFunction {
    public final int type;
    public final ads_mobile_sdk.sh3 delegate;

    public FutureMapper(ads_mobile_sdk.sh3 delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        int type = this.type;
        ads_mobile_sdk.sh3 delegate = this.delegate;

        switch (type) {
        case 0:
            Boolean flag = (Boolean) o;

            ListenableFuture future = delegate.a(flag);
            return future;

        default:
            ads_mobile_sdk.nl0 messageLite = (ads_mobile_sdk.nl0) o;
            ListenableFuture future1 = delegate.b(messageLite);
            return future1;
        }
    }
}
