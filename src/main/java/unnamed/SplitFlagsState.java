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

    private static SplitFlagsUiState buildState(RemoteConfigRepository cg, DebugFlagStore environment) {
        cg.getClass();
        environment.getClass();
        FeatureRepository h = cg.config;
        if (h == null) {
            Checks.fail("Required value was null.");
            throw null;
        }
        Map allValues = h.config.values;
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = allValues.entrySet().iterator();
        int index;
        while (true) {
            boolean hasNext = iterator.hasNext();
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
            if (value == null || !(value instanceof BooleanConfigValue)) {
                feature = null;
            } else {
                boolean enabled = ((BooleanConfigValue) value).enabled;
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
            boolean enabled = feature.enabled;
            IsDebugEnabledBlock block = new IsDebugEnabledBlock(environment, null, 1);
            Preferences prefs = (Preferences) StringResources.runBlocking(kotlin.coroutines.g.a, block);
            String debugKey = "debug_force_".concat(name);
            Boolean forced = (Boolean) prefs.get(new Preferences.Key(debugKey));
            flags.add(new SplitFlag(name, enabled, forced));
        }
        return new SplitFlagsUiState(flags);
    }
}
