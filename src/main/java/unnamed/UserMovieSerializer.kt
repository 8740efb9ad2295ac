/*
 * A hand-written kotlinx serializer for UserMovie. serialize writes the four fields in descriptor
 * order. deserialize takes them in whatever order the decoder yields, marks each one read as a bit
 * in a mask, and passes that mask to UserMovie's constructor ahead of the values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Reads and writes UserMovie as {isLiked, isFavorite, lastVisitedEpisodeId, progress}; all four
 * are required, the episode id may be null.
 */
object UserMovieSerializer : KSerializer<UserMovie> {
    /**
     * The same nullable wrapper is used in the descriptor and in both directions, so element 2 can
     * be null and is written and read the same way.
     */
    private val episodeIdSerializer = String.serializer().nullable

    /**
     * The element order here fixes indices 0 to 3 as used below; reordering these lines changes
     * which field each index means.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.briroto.video.model.movie.UserMovie") {
        element("isLiked", Boolean.serializer().descriptor)
        element("isFavorite", Boolean.serializer().descriptor)
        element("lastVisitedEpisodeId", episodeIdSerializer.descriptor)
        element("progress", Float.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: UserMovie) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.isLiked)
        encodeBooleanElement(descriptor, 1, value.isFavorite)
        encodeNullableSerializableElement(descriptor, 2, episodeIdSerializer, value.lastVisitedEpisodeId)
        encodeFloatElement(descriptor, 3, value.progress)
    }

    override fun deserialize(decoder: Decoder): UserMovie = decoder.decodeStructure(descriptor) {
        // There is one bit per element: isLiked 1, isFavorite 2, lastVisitedEpisodeId 4, progress
        // 8; input lacking only progress leaves 1|2|4 = 7.
        var seen = 0
        var isLiked = false
        var isFavorite = false
        var episodeId: String? = null
        var progress = 0f
        while (true) {
            // Any index outside 0 to 3 ends in a SerializationException rather than being skipped.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { isLiked = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { isFavorite = decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                2 -> { episodeId = decodeNullableSerializableElement(descriptor, 2, episodeIdSerializer); seen = seen or 4 }
                3 -> { progress = decodeFloatElement(descriptor, 3); seen = seen or 8 }
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        // The mask comes first, and the raw float is wrapped in ProgressValue before UserMovie
        // gets it.
        UserMovie(seen, isLiked, isFavorite, episodeId, ProgressValue(progress))
    }
}
