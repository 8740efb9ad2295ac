/*
 * Encodes a LevelStatus as its value string and decodes by matching the string against each
 * entry's value, so the wire form is the value field and not the constant name.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LevelStatusSerializer implements KSerializer<LevelStatus> {
    public static final LevelStatusSerializer INSTANCE = new LevelStatusSerializer();
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("LevelStatus", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final LevelStatus deserialize(Decoder decoder) {
        String status = decoder.decodeString();
        // Entries are scanned in declaration order and the first equal value wins; a string that
        // matches none decodes to OTHER instead of failing.
        for (Object entry : LevelStatus.getEntries()) {
            LevelStatus levelStatus = (LevelStatus) entry;
            if (levelStatus.value.equals(status)) {
                return levelStatus;
            }
        }
        return LevelStatus.OTHER;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, LevelStatus value) {
        LevelStatus status = value;
        // getClass makes a null value throw NullPointerException before anything is encoded.
        status.getClass();
        encoder.encodeString(status.value);
    }
}
