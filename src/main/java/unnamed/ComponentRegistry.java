/*
 * Keeps components in the LinkedHashMap of the implementer's ComponentStore, keyed by the class's
 * canonical name or by an explicit string. Whenever an entry is replaced or removed, clear() is
 * called on the displaced component. Local and anonymous classes have no canonical name, so they
 * go to Checks.fail instead of being stored.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public interface ComponentRegistry {
    ComponentStore getStore();

    default void register(Component component) {
        // The getClass() call throws NullPointerException for a null component before the store is
        // touched.
        component.getClass();
        ComponentStore store = getStore();
        store.getClass();
        String canonicalName = component.getClass().getCanonicalName();
        if (canonicalName != null) {
            Component replaced = (Component) store.components.put(canonicalName, component);
            // If the same instance is registered twice, put returns that same instance, so clear()
            // runs on the component that was just stored.
            if (replaced != null) {
                replaced.clear();
                return;
            }
            return;
        }
        Checks.fail("Local and anonymous classes can not be Component");
    }

    default void clearAll() {
        LinkedHashMap components = getStore().components;
        // Each component is cleared in insertion order, and only then is the map emptied.
        for (Component value : (Collection<Component>) components.values()) {
            value.clear();
        }
        components.clear();
    }

    default void unregister(Component component) {
        component.getClass();
        ComponentStore store = getStore();
        store.getClass();
        String canonicalName = component.getClass().getCanonicalName();
        if (canonicalName != null) {
            Component removed = (Component) store.components.remove(canonicalName);
            if (removed != null) {
                removed.clear();
                return;
            }
            return;
        }
        Checks.fail("Local and anonymous classes can not be Component");
    }

    default void registerByKey(String key, ComponentViewModel component) {
        key.getClass();
        ComponentStore store = getStore();
        store.getClass();
        // Explicit keys share the map with canonical names. A key equal to a registered class's
        // canonical name replaces and clears that component.
        Component replaced = (Component) store.components.put(key, component);
        if (replaced != null) {
            replaced.clear();
        }
    }
}
