/*
 * kotlinx.serialization serializer for Genre, which has two required string elements: an unnamed
 * one at index 0 and "title" at index 1. deserialize reads elements in whatever order the decoder
 * reports them and records each index it sees as a bit. It then passes the bitmask and both values
 * to the Genre constructor. serialize always writes both strings in index order.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class MovieGenreSerializer implements GeneratedSerializer {
    public static final MovieGenreSerializer INSTANCE = new MovieGenreSerializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.briroto.video.model.movie.Movie.Genre", INSTANCE, 2);
        generated.addElement("", false);
        generated.addElement("title", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements use the same StringSerializer instance.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MovieGenreSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int reading = 1;
        // Records which elements arrived, 1 for key and 2 for title; both give 3, while a missing
        // title gives 1.
        int bits = 0;
        String key = null;
        String title = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's end-of-structure signal.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        title = input.decodeStringElement(descriptor, 1);
                        bits |= 2;
                        continue;
                    }
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                key = input.decodeStringElement(descriptor, 0);
                bits |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // A missing element stays null and its bit stays clear, so the constructor can tell absent
        // values apart from decoded ones.
        return new Genre(bits, key, title);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Genre value = (Genre) obj;
        // A null value throws NullPointerException here, before any output is written.
        value.getClass();
        SerialDescriptor descriptor = MovieGenreSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.key);
        output.encodeStringElement(descriptor, 1, value.title);
        output.endStructure(descriptor);
    }
}
