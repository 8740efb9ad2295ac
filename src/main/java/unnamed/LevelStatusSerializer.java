package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LevelStatusSerializer implements KSerializer {
    public static final LevelStatusSerializer INSTANCE = new LevelStatusSerializer();
    public static final o56 DESCRIPTOR = bz9.a("LevelStatus");

    @Override
    public final Object deserialize(Decoder decoder) {
        String status = decoder.decodeString();
        for (Object entry : jb3.e) {
            jb3 levelStatus = (jb3) entry;
            if (levelStatus.a.equals(status)) {
                return levelStatus;
            }
        }
        return jb3.OTHER;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        jb3 status = (jb3) value;
        status.getClass();
        encoder.encodeString(status.a);
    }
}
