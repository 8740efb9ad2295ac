/*
 * kotlinx.serialization serializer for MoviePreview with three elements at fixed indices: movie
 * (0), short (1) and userMovie (2). One static descriptor, built in the static initializer, is
 * shared by serialize, deserialize and getDescriptor. childSerializers lists the element
 * serializers in that same index order. deserialize accepts the elements in any order and records
 * which indices appeared in a bitmask for the MoviePreview constructor. serialize writes all three
 * elements in index order.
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

public final class MoviePreviewSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * constructed with it.
     */
    public static final MoviePreviewSerializer INSTANCE = new MoviePreviewSerializer();

    @NotNull()
    private static final SerialDescriptor descriptor;

    static {
        // The 3 is the element count and must match the three addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.briroto.video.model.MoviePreview", INSTANCE, 3);
        // The false argument marks each element as not optional.
        generatedDescriptor.addElement("movie", false);
        generatedDescriptor.addElement("short", false);
        generatedDescriptor.addElement("userMovie", false);
        descriptor = generatedDescriptor;
    }

    public MoviePreviewSerializer() {
        super();
    }

    @java.lang.Override()
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{Movie.Companion.serializer(), ShortVideo.Companion.serializer(), UserMovieSerializer.INSTANCE};
    }

    @java.lang.Override()
    public final java.lang.Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MoviePreviewSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit 0 stands for movie, bit 1 for short and bit 2 for userMovie; for example, input
        // carrying only movie and userMovie gives 1 | 4 = 5.
        int seen = 0;
        Movie movie = null;
        ShortVideo shortVideo = null;
        UserMovie userMovie = null;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The earlier value is handed back as previousValue, which the decoder may use if
                // the same index appears again.
                movie = (Movie) composite.decodeSerializableElement(descriptor, 0, Movie.Companion.serializer(), movie);
                seen |= 1;
            } else if (index == 1) {
                shortVideo = (ShortVideo) composite.decodeSerializableElement(descriptor, 1, ShortVideo.Companion.serializer(), shortVideo);
                seen |= 2;
            } else if (index == 2) {
                userMovie = (UserMovie) composite.decodeSerializableElement(descriptor, 2, UserMovieSerializer.INSTANCE, userMovie);
                seen |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 is an unknown field.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Elements that never appeared stay null, and their bits stay clear in seen.
        return new MoviePreview(seen, movie, shortVideo, userMovie);
    }

    @java.lang.Override()
    public final void serialize(Encoder encoder, java.lang.Object value) {
        MoviePreview preview = (MoviePreview) value;
        SerialDescriptor descriptor = MoviePreviewSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Elements are written unconditionally, in the same 0, 1, 2 order as the descriptor.
        composite.encodeSerializableElement(descriptor, 0, Movie.Companion.serializer(), preview.movie);
        composite.encodeSerializableElement(descriptor, 1, ShortVideo.Companion.serializer(), preview.shortVideo);
        composite.encodeSerializableElement(descriptor, 2, UserMovieSerializer.INSTANCE, preview.userMovie);
        composite.endStructure(descriptor);
    }

    @java.lang.Override()
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
