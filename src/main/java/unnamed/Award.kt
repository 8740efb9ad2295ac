/*
 * Holds an award's id, title and subtitle, and all three are required. Decoding goes through
 * AwardSerializer and the seen-mask constructor, which rejects any field that was not read.
 */
package unnamed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Example: seen = 3 means id and title were read, so the constructor throws MissingFieldException
 * for subtitle.
 */
@Serializable(with = AwardSerializer::class)
data class Award(
    @JvmField public val awardId: String,
    @JvmField public val title: String,
    @JvmField public val subtitle: String
) {
    /** For AwardSerializer, which has read the fields marked in seen (1 id, 2 title, 4 subtitle). */
    constructor(seen: Int, id: String?, title: String?, subtitle: String?) : this(
        if (seen and 1 != 0) id!! else throw MissingFieldException("id", "com.briroto.video.model.movie.Award"),
        if (seen and 2 != 0) title!! else throw MissingFieldException("title", "com.briroto.video.model.movie.Award"),
        if (seen and 4 != 0) subtitle!! else throw MissingFieldException("subtitle", "com.briroto.video.model.movie.Award"),
    )
}
