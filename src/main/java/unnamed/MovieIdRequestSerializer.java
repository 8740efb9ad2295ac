package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * Serializer for MovieIdRequest with one element, movie_id, written through JsonUtilsSerializer as
 * a wrapped value.
 */
public final class MovieIdRequestSerializer implements GeneratedSerializer {
    public static final MovieIdRequestSerializer INSTANCE = new MovieIdRequestSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element name define the encoded form; renaming either changes what
        // is read and written.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.briroto.video.data.common.model.MovieIdRequest", INSTANCE, 1);

        // false marks movie_id as required rather than optional.
        serialDescriptor.addElement("movie_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{JsonUtilsSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seenElements = 0;
        String movieId = null;

        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);

            if (index != -1) {
                if (index == 0) {
                    // The value read so far is passed in as the previous one, so a repeated key is
                    // decoded against it. A null element leaves movieId null.
                    JsonUtils decoded = (JsonUtils) composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            0,
                            JsonUtilsSerializer.INSTANCE,
                            movieId != null ? new JsonUtils(movieId) : null
                    );

                    if (decoded != null) {
                        movieId = decoded.value;
                    } else {
                        movieId = null;
                    }

                    // Bit 0 of the seen mask records that movie_id was present, and the
                    // constructor receives it along with the value.
                    seenElements = 1;
                    continue;
                }

                // Any other index goes to UnknownFieldHandler, and no request is built.
                UnknownFieldHandler.handleUnknown(index);
                return null;
            }

            reading = false;
        }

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
        request.getClass();

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);

        JsonUtilsSerializer serializer = JsonUtilsSerializer.INSTANCE;

        String movieId = request.movieId;

        // movieId is always wrapped, even when it is null, so the element itself is never written
        // as null.
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                serializer,
                new JsonUtils(movieId)
        );

        composite.endStructure(serialDescriptor);
    }
}
