package unnamed

import kotlinx.serialization.Serializable

/** The route of the suggestions screen that follows a movie's last episode. */
@Serializable(with = SuggestionsRouteSerializer::class)
data class SuggestionsRoute(@JvmField val fromMovieId: String) {
    /** For the serializer, which has read the fields marked in seen (1 fromMovieId, required). */
    constructor(seen: Int, fromMovieId: String?) : this(
        if (seen and 1 != 0) fromMovieId!! else throw kotlinx.serialization.MissingFieldException("fromMovieId", "com.briroto.video.player.ui.suggestions.SuggestionsRoute"),
    )
}
