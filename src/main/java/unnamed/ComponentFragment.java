/*
 * Fragment that holds string-keyed FragmentCallback objects in a LifecycleCallbackRegistry and
 * relays its own lifecycle to them. Each lifecycle override calls the superclass first. For start,
 * resume, stop and destroy it then writes a numeric state into the registry (2, 3, 4, 5) before
 * looping over every registered callback. Creation restores the registry from the saved Bundle and
 * saving writes it back, so both go through the registry rather than the callbacks.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ComponentFragment extends Fragment implements CallbackHost {
    public final LifecycleCallbackRegistry registry = new LifecycleCallbackRegistry(12, false);
    public static final WeakHashMap INSTANCES = new WeakHashMap();

    @Override
    public final void addCallback(String str, FragmentCallback callback) {
        this.registry.add(str, callback);
    }

    /**
     * Looks the key up and casts the result to the requested class; an absent key yields null, and
     * a callback of another type makes cast throw ClassCastException.
     */
    @Override
    public final FragmentCallback getCallback(Class cls, String str) {
        LifecycleCallbackRegistry registry = this.registry;
        return (FragmentCallback) cls.cast(((Map) registry.callbacks).get(str));
    }

    /**
     * Dumps the fragment's own state first, then lets each callback append to the same writer with
     * the same prefix.
     */
    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        Iterator it = ((Map) this.registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    /**
     * Request code, result code and data go unchanged to every callback; nothing here picks which
     * callback a result belongs to.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Iterator it = ((Map) this.registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleCallbackRegistry registry = this.registry;
        registry.restore(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleCallbackRegistry registry = this.registry;
        // The state is written before dispatch, so a callback that reads the registry during its
        // onDestroy already sees the new value.
        registry.state = 5;
        Iterator it = ((Map) registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCallbackRegistry registry = this.registry;
        registry.state = 3;
        Iterator it = ((Map) registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        LifecycleCallbackRegistry registry = this.registry;
        registry.save(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleCallbackRegistry registry = this.registry;
        registry.state = 2;
        Iterator it = ((Map) registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleCallbackRegistry registry = this.registry;
        registry.state = 4;
        Iterator it = ((Map) registry.callbacks).values().iterator();
        while (it.hasNext()) {
            ((FragmentCallback) it.next()).onStop();
        }
    }
}
