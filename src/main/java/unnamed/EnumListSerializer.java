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

public final class EnumListSerializer implements KSerializer {
    public static final EnumListSerializer INSTANCE = new EnumListSerializer();
    public static final KSerializer elementSerializer = ActionType.Companion.serializer();
    public static final ListSerializerImpl listSerializer;
    public static final SerialDescriptor descriptor;

    static {
        elementSerializer.getClass();
        listSerializer = new ListSerializerImpl(elementSerializer, 0);
        descriptor = (ListDescriptor) listSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonArray array = JsonTrees.asJsonArray(((TreeDecoder) decoder).decodeElement());
        ArrayList arrayList = new ArrayList<>();
        for (JsonElement element : (List<JsonElement>) array.getContent()) {
            String name = JsonTrees.asJsonPrimitive(element).a();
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
        actions.getClass();
        listSerializer.serialize(encoder, actions);
    }
}
