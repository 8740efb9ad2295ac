/*
 * View model for a debug screen that lists remote boolean split tests. At construction it reads
 * the remote config cache and keeps keys that start with "split_". It evaluates each key and keeps
 * those whose value is a ConfigBoolean. For each of these it reads a forced value stored in the
 * debug preferences under "debug_force_" plus the key. User actions launch a background save or
 * reset and update the screen state at once, without waiting for the store.
 */
package unnamed;
import base.BaseViewModel;

import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SplitFlagsState extends BaseViewModel {
    public final DebugFlagStore environment;

    public SplitFlagsState(RemoteConfigRepository cg, DebugFlagStore environment) {
        super(buildState(cg, environment));
        this.environment = environment;
    }

    /** Forces the split test key to value on this device and shows it as the test's override. */
    public final void onVariantSelected(String key, boolean value) {
        // The save runs in viewModelScope; the state update below does not wait for it.
        CoroutineBuilders.launch(getViewModelScope(), null, null, new SaveFlagTask(this, key, value, null), 3);
        setState(state -> SaveFlagTaskKt.withOverride((FlagsState) state, key, value));
    }

    /** Clears every value forced on this device; each test shows its remote value again. */
    public final void resetAll() {
        CoroutineBuilders.launch(getViewModelScope(), null, null, new ResetFlagsTask(this, null), 3);
        setState(state -> SaveFlagTaskKt.withOverride((FlagsState) state, null, null));
    }

    private static FlagsState buildState(RemoteConfigRepository cg, DebugFlagStore environment) {
        cg.getClass();
        environment.getClass();
        FeatureRepository h = cg.getConfig();
        if (h == null) {
            // A missing config stops construction; throw null runs only if fail returns.
            Checks.fail("Required value was null.");
            throw null;
        }
        Map allValues = h.config.getCache();
        // LinkedHashMap keeps the cache's iteration order for the list that is shown.
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = allValues.entrySet().iterator();
        int index;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // index is set to 0 on each pass, so it is 0 when the loop exits, ready to count
            // through the final loop.
            index = 0;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (kotlin.text.StringsKt.startsWith((String) entry.getKey(), "split_", false)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ConfigValue value = h.evaluate(key).value;
            FlagEntry feature;
            // Keys with no value or a non-boolean value are dropped; for example, a split_ key
            // holding a string never appears.
            if (value == null || !(value instanceof ConfigBoolean)) {
                feature = null;
            } else {
                boolean enabled = ((ConfigBoolean) value).value;
                feature = new FlagEntry(key, enabled);
            }
            if (feature != null) {
                list.add(feature);
            }
        }
        int capacity = CollectionUtils.collectionSizeOrDefault(list, 10);
        ArrayList flags = new ArrayList<>(capacity);
        int size = list.size();
        while (index < size) {
            Object item = list.get(index);
            index++;
            FlagEntry feature = (FlagEntry) item;
            String name = feature.name;
            boolean enabled = feature.defaultValue;
            IsDebugEnabledBlock block = new IsDebugEnabledBlock(environment, null, 1);
            // runBlocking reads the preferences once per flag and blocks the calling thread each
            // time.
            Preferences prefs = (Preferences) CoroutineBuilders.runBlocking(block);
            String debugKey = "debug_force_".concat(name);
            // Null when nothing is forced, so the entry shows only its remote value.
            Boolean forced = (Boolean) prefs.get(new Preferences.Key(debugKey));
            flags.add(new FlagEntry(name, enabled, forced));
        }
        return new FlagsState(flags);
    }
}
