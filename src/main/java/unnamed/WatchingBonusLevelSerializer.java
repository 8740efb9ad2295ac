/*
 * Reads and writes a watching-bonus level as a structure of three elements: an int bonus, a string
 * title and a LevelStatus. The descriptor is built once at class load, and element indexes 0 to 2
 * tie the descriptor, childSerializers, deserialize and serialize together. Decoding records which
 * elements appeared in a bitmask and hands it to the WatchingBonusLevel constructor. Encoding
 * always writes all three elements in index order.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class WatchingBonusLevelSerializer implements GeneratedSerializer {
    public static final WatchingBonusLevelSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        WatchingBonusLevelSerializer serializer = new WatchingBonusLevelSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "com.briroto.video.model.gifts.GiftsConfig.WatchingBonus.Level", serializer, 3);
        // false marks each element as not optional.
        generated.addElement("bonus", false);
        generated.addElement("title", false);
        generated.addElement("status", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order must match element indexes 0, 1 and 2.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE,
                LevelStatusSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int reading = 1;
        // Bits 1, 2 and 4 record bonus, title and status. For example, input with only bonus and
        // status yields seen = 5.
        int seen = 0;
        int bonus = 0;
        String title = null;
        LevelStatus status = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                bonus = composite.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                title = composite.decodeStringElement(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    // An index outside 0 to 2 throws instead of being skipped.
                    UnknownFieldHandler.throwUnknownField(index);
                    return null;
                }
                // The previously decoded status is passed in, so a repeated status element is
                // decoded with the earlier value available.
                status = (LevelStatus) composite.decodeSerializableElement(desc, 2, LevelStatusSerializer.INSTANCE, status);
                seen |= 4;
            }
        }

        composite.endStructure(desc);
        return new WatchingBonusLevel(seen, bonus, title, status);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        WatchingBonusLevel level = (WatchingBonusLevel) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, level.bonus);
        composite.encodeStringElement(desc, 1, level.title);
        composite.encodeSerializableElement(desc, 2, LevelStatusSerializer.INSTANCE, level.status);
        composite.endStructure(desc);
    }
}
