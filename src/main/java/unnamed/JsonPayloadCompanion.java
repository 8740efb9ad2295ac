package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of JsonPayload: hands out its serializer. */
public final class JsonPayloadCompanion {
    public final KSerializer<JsonPayload> serializer() {
        return JsonPayloadSerializer.instance;
    }
}
