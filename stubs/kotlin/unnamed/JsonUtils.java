// Stand-in for kotlinx.serialization.json's element accessors (jsonArray, jsonPrimitive, floatOrNull, JsonPrimitive(Number)) and kotlin's null-safe equality under the decompiled code's name.
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static JsonArray asArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static kotlinx.serialization.json.JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static Float floatOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getFloatOrNull(primitive);
    }

    /** The value as a JSON tree, written by serializer with the settings of json. */
    public static JsonElement encode(kotlinx.serialization.json.Json json, Object value, kotlinx.serialization.SerializationStrategy serializer) {
        return json.encodeToJsonElement(serializer, value);
    }

    public static Float asFloat(JsonPrimitive primitive) {
        return JsonElementKt.getFloatOrNull(primitive);
    }

    public static JsonPrimitive fromNumber(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static boolean isEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
