/*
 * Serializer for a two-field structure, movie then progress, decoded into and encoded from
 * ContinueWatchingItem. One descriptor, built at class load, names both elements and is used for
 * every beginStructure, element call and endStructure, so indices 0 and 1 must match the
 * addElement order. Decoding reads element indices until -1 and tracks the fields that appeared in
 * a bit mask, which goes to the ContinueWatchingItem constructor. Encoding always writes both
 * elements, in index order.
 */
package unnamed;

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

public final class MovieWithProgressSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so the descriptor receives an already created serializer.
     */
    public static final MovieWithProgressSerializer INSTANCE = new MovieWithProgressSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Sized for exactly two elements; both are added as non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.model.movie.MovieWithProgress", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("movie", false);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    @NotNull
    public final KSerializer[] childSerializers() {
        // Same order as the element indices: the movie serializer for 0, the progress serializer
        // for 1.
        return new KSerializer[]{Movie.Companion.serializer(), ProgressValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 0 is set when movie was read and bit 1 when progress was; only movie gives 1, both
        // give 3.
        int seenMask = 0;
        Movie movie = null;
        ProgressValue progress = null;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A repeated index decodes again with the earlier value passed as the previous
                // value, and the newer result replaces it.
                movie = (Movie) structureDecoder.decodeSerializableElement(serialDescriptor, 0, Movie.Companion.serializer(), movie);
                seenMask |= 1;
            } else if (index == 1) {
                progress = (ProgressValue) structureDecoder.decodeSerializableElement(serialDescriptor, 1, ProgressValueSerializer.INSTANCE, progress);
                seenMask |= 2;
            } else {
                // Any index other than -1, 0 or 1 is an unknown field, and endStructure is never
                // reached.
                throw new UnknownFieldException(index);
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        // Any field that did not appear is passed as null, and the mask shows which ones did.
        return new ContinueWatchingItem(seenMask, movie, progress);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ContinueWatchingItem value = (ContinueWatchingItem) object;
        // Null-checks the value before anything is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        structureEncoder.encodeSerializableElement(serialDescriptor, 0, Movie.Companion.serializer(), value.movie);
        // The progress field is wrapped in a new ProgressValue so that ProgressValueSerializer can
        // encode it.
        structureEncoder.encodeSerializableElement(serialDescriptor, 1, ProgressValueSerializer.INSTANCE, new ProgressValue(value.progress));
        structureEncoder.endStructure(serialDescriptor);
    }
}
