/*
 * Converts a MovieIdRequest to and from a kotlinx.serialization structure with a single element.
 * The descriptor is built once in the static block and shared by childSerializers, deserialize and
 * serialize. Element index 0 must therefore mean movie_id in all three, and the string serializer
 * at position 0 of childSerializers must match it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Serializer for MovieIdRequest with one element, movie_id, written as a string.
 */
public final class MovieIdRequestSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must be created before the static block runs, because the descriptor receives it.
     * Static initializers run in text order.
     */
    public static final MovieIdRequestSerializer INSTANCE = new MovieIdRequestSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The first argument is the serial name of the class, and 1 is the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.briroto.video.data.common.model.MovieIdRequest", INSTANCE, 1);

        // False marks movie_id as not optional in the descriptor. This loop does not check that it
        // appeared, but seenElements is passed to the constructor.
        serialDescriptor.addElement("movie_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seenElements = 0;
        String movieId = null;

        while (reading) {
            // -1 is CompositeDecoder's end-of-structure value and ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);

            if (index != -1) {
                if (index == 0) {
                    // The current id is passed as the previous value, so if movie_id appears
                    // twice, the last value read is kept.
                    String decoded = (String) composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            0,
                            StringSerializer.INSTANCE,
                            movieId
                    );

                    // A null in the input yields a null id.
                    if (decoded != null) {
                        movieId = decoded;
                    } else {
                        movieId = null;
                    }

                    // seenElements is 1 when movie_id was read and 0 when the input lacked it.
                    seenElements = 1;
                    continue;
                }

                // Any other index is an unknown field, and no request is built.
                throw new UnknownFieldException(index);
            }

            reading = false;
        }

        // endStructure runs after the loop so the decoder can close the structure it opened.
        composite.endStructure(serialDescriptor);

        return new MovieIdRequest(seenElements, movieId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MovieIdRequest request = (MovieIdRequest) value;
        // Rejects a null value before the encoder begins any output.
        request.getClass();

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);

        StringSerializer serializer = StringSerializer.INSTANCE;

        String movieId = request.movieId;

        // movieId is written through the nullable element call, so a null id is written as null.
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                serializer,
                movieId
        );

        // Closes the structure opened by beginStructure.
        composite.endStructure(serialDescriptor);
    }
}
