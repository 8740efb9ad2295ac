package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal pool;
    public static final ArrayList allInstances;

    static {
        TransitionGroup moshiBuilder = new DefaultTransition();
        moshiBuilder.playTogether = false;
        moshiBuilder.add(new FadeTransition(2));
        moshiBuilder.add(new BoundsTransition());
        moshiBuilder.add(new FadeTransition(1));
        pool = new ThreadLocal<>();
        allInstances = new ArrayList<>();
    }

    public static android.util.ArrayMap obtain() {
        ThreadLocal threadLocal = pool;
        Reference reference = (WeakReference) threadLocal.get();
        android.util.ArrayMap data = reference != null ? (android.util.ArrayMap) reference.get() : null;
        if (data != null) {
            return data;
        }
        android.util.ArrayMap plat = new android.util.ArrayMap(0);
        threadLocal.set(new WeakReference<>(plat));
        return plat;
    }
}
