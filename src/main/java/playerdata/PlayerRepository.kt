package playerdata

import episodedata.EpisodeItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.AdManager
import unnamed.DebugFlagStore
import unnamed.DemandApi
import unnamed.EpisodeAdResult
import unnamed.EpisodeRequest
import unnamed.MovieIdRequest
import unnamed.ProfileData
import unnamed.Settings2
import unnamed.UpdateProfileRequest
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
 * player pool it also hands the episodes the app's [player], and the rewarded ads ([adManager], test
 * ads while [debugFlags] ask for them) that unlock a locked episode.
 */
class PlayerRepository @JvmOverloads constructor(
    @JvmField val api: DemandApi,
    @JvmField val player: VideoPlayer? = null,
    @JvmField val adManager: AdManager? = null,
    @JvmField val debugFlags: DebugFlagStore? = null,
) {

    private val events = MutableSharedFlow<PlaybackEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Only what happens after a collector subscribes reaches it. */
    val playbackEvents: SharedFlow<PlaybackEvent> = events

    /** The user's episode settings as the backend last told them (the episode graph's settings provider reads them). */
    @Volatile
    @JvmField
    var settings: Settings2 = Settings2(1, false)

    /** A movie's episodes; the user's settings are read anew with them, for the episodes about to open. */
    suspend fun getEpisodes(movieId: String): Result<List<EpisodeItem>> {
        runCatching { api.getProfile() }.getOrNull()?.settings?.let { settings = it }
        return runCatching { api.getEpisodesList(MovieIdRequest(movieId)).map(EpisodeItem::from) }
    }

    /** Turns the episodes' auto-unlock on or off in the user's settings; the backend answers with the profile as stored. */
    suspend fun updateSettings(enabled: Boolean): Result<ProfileData> =
        runCatching { api.updateProfile(UpdateProfileRequest(settings = Settings2(1, enabled))) }
            .onSuccess { profile -> profile.settings?.let { settings = it } }

    /** Asks the backend whether the episode is open to the user now (its subscription included), and its ad offer. */
    suspend fun access(movieId: String, episodeId: String): Result<EpisodeAdResult> =
        runCatching { api.accessEpisode(EpisodeRequest(episodeId, movieId)) }
            .onSuccess { if (it.isUnlocked) events.tryEmit(PlaybackEvent.EpisodeUnlocked(episodeId)) }

    /** Buys the episode with coins; false when the balance is short. */
    suspend fun purchaseEpisode(movieId: String, episodeId: String): Result<Boolean> =
        runCatching { api.purchaseEpisode(EpisodeRequest(episodeId, movieId)).success }
            .onSuccess { if (it) events.tryEmit(PlaybackEvent.EpisodeUnlocked(episodeId)) }

    suspend fun saveProgress(episodeId: String, seconds: Double): Result<Unit> =
        runCatching { api.updateEpisodeCurrentTime(UpdateEpisodeCurrentTimeRequest(episodeId, seconds)) }
}
