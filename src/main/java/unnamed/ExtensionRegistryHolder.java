/*
 * Provides one lazily created, process-wide holder. getInstance uses double-checked locking on the
 * volatile field. The first caller inside the class lock tries a static getEmptyRegistry method on
 * RegistryLoader.GENERATED_CLASS and otherwise uses EMPTY_REGISTRY. Later callers read the field
 * without locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    /**
     * Volatile so the unlocked first read sees a fully built holder once another thread has
     * published it.
     */
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder EMPTY_REGISTRY;

    static {
        ExtensionRegistryHolder lazy = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = lazy;
    }

    public static ExtensionRegistryHolder getInstance() {
        RegistryDefaults defaults = RegistryDefaults.DEFAULT;
        ExtensionRegistryHolder current = instance;
        if (current == null) {
            synchronized (ExtensionRegistryHolder.class) {
                // Read again under the lock so threads that passed the first null check together
                // still publish only one holder.
                current = instance;
                if (current == null) {
                    Class loader = RegistryLoader.GENERATED_CLASS;
                    ExtensionRegistryHolder holder = null;
                    if (loader != null) {
                        // Any exception from the reflective call or the cast is swallowed, and
                        // like a null return it leads to EMPTY_REGISTRY.
                        try {
                            holder = (ExtensionRegistryHolder) loader.getDeclaredMethod("getEmptyRegistry", new Class[0])
                                    .invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    if (holder == null) {
                        holder = EMPTY_REGISTRY;
                    }
                    current = holder;
                    instance = current;
                }
            }
        }
        return current;
    }
}
