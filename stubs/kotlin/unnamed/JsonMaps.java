// Stand-in for kotlinx.serialization.json's JsonObjectBuilder.put(key, String) on the plain maps that the decompiled code builds JSON objects in.
package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonMaps {
    private JsonMaps() {
    }

    /** Puts value under key as a JSON string and returns the element that it replaces. */
    @SuppressWarnings("unchecked")
    public static JsonElement putString(String value, Map map, String key) {
        return (JsonElement) map.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement put(String value, Map map, String key) {
        return putString(value, map, key);
    }
}
