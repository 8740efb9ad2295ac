package playerdata

import episodedata.EpisodeItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.DemandApi
import unnamed.EpisodeRequest
import unnamed.MovieIdRequest
import unnamed.UpdateEpisodeCurrentTimeRequest
import unnamed.VideoPlayer

/** What happened to the episodes while the player is open. */
sealed interface PlaybackEvent {
    /** The user may now watch [episodeId] (bought, unlocked by an ad or by the subscription). */
    data class EpisodeUnlocked(val episodeId: String) : PlaybackEvent
}

/**
 * The player's data: a movie's episodes with the user's access, the episodes' access and purchase,
 * and the resume positions. API failures come back as a failed Result. As the episode graph's
 * player pool it also hands the episodes the app's [player].
 */
class PlayerRepository @JvmOverloads constructor(private val api: DemandApi, @JvmField val player: VideoPlayer? = null) {

    private val events = MutableSharedFlow<PlaybackEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Only what happens after a collector subscribes reaches it. */
    val playbackEvents: SharedFlow<PlaybackEvent> = events

    suspend fun getEpisodes(movieId: String): Result<List<EpisodeItem>> =
        runCatching { api.getEpisodesList(MovieIdRequest(movieId)).map(EpisodeItem::from) }

    /** Asks the backend whether the episode is open to the user now (its subscription included). */
    suspend fun checkAccess(movieId: String, episodeId: String): Result<Boolean> =
        runCatching { api.accessEpisode(EpisodeRequest(episodeId, movieId)).isUnlocked }
            .onSuccess { if (it) events.tryEmit(PlaybackEvent.EpisodeUnlocked(episodeId)) }

    /** Buys the episode with coins; false when the balance is short. */
    suspend fun purchaseEpisode(movieId: String, episodeId: String): Result<Boolean> =
        runCatching { api.purchaseEpisode(EpisodeRequest(episodeId, movieId)).success }
            .onSuccess { if (it) events.tryEmit(PlaybackEvent.EpisodeUnlocked(episodeId)) }

    suspend fun saveProgress(episodeId: String, seconds: Double): Result<Unit> =
        runCatching { api.updateEpisodeCurrentTime(UpdateEpisodeCurrentTimeRequest(episodeId, seconds)) }
}
