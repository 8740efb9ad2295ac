/*
 * Serializer for lists of ActionType that reads a JSON array leniently but writes through the
 * standard list serializer. Decoding matches the text of each array entry against the enum
 * constant names, ignoring case, so "foo" and "Foo" both select a constant named FOO. Writing and
 * the descriptor come from an ArrayListSerializer wrapped around ActionType's own serializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ArrayListClassDesc;

public final class EnumListSerializer implements KSerializer {
    public static final EnumListSerializer INSTANCE = new EnumListSerializer();
    public static final KSerializer elementSerializer = ActionType.Companion.serializer();
    public static final ArrayListSerializer listSerializer;
    public static final SerialDescriptor descriptor;

    static {
        // Field initializers run before this block, so elementSerializer is already set when the
        // list serializer wraps it.
        elementSerializer.getClass();
        listSerializer = new ArrayListSerializer(elementSerializer);
        descriptor = (ArrayListClassDesc) listSerializer.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Only a JsonDecoder works here; the decoded element must be an array and each entry a
        // primitive, or the cast or the kotlinx accessors throw.
        JsonArray array = JsonElementKt.getJsonArray(((JsonDecoder) decoder).decodeJsonElement());
        ArrayList arrayList = new ArrayList<>();
        for (JsonElement element : (List<JsonElement>) array) {
            String name = JsonElementKt.getJsonPrimitive(element).getContent();
            ActionType match = null;
            try {
                // unknown names are skipped
                for (ActionType candidate : ActionType.values()) {
                    if (StringsKt.equals(candidate.name(), name, true)) {
                        match = candidate;
                        break;
                    }
                }
            } catch (Exception e) {
            }
            // Duplicates are kept: ["foo", "FOO"] yields the same constant twice.
            if (match != null) {
                arrayList.add(match);
            }
        }
        return arrayList;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        List actions = (List) obj;
        // Null check before the whole list is delegated.
        actions.getClass();
        listSerializer.serialize(encoder, actions);
    }
}
