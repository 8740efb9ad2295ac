/*
 * Keeps the current library item as observable state and reads subtitle and audio-language
 * settings that are stored as strings under fixed keys. The two property getters and the raw
 * reader block the calling thread on the first value of a flag flow, and they fall back to a
 * default or null when anything fails. The two cycle functions change the item optimistically and
 * then reconcile it with the data source. Playback speed reads the current item and sends it to
 * the player controller.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable

class PlaybackPreferencesRepository(
    private val json: JsonConverter,
    private val settingsDataSource: PageRepository,
    private val playerController: FlexibleWrapper,
    private val coroutineScope: ApplicationScope
) {
    private val subtitlesPreferencesKey: DebugFlagKey = DebugFlagKey("subtitles_preferences")
    private val audioLanguagePreferencesKey: DebugFlagKey = DebugFlagKey("audio_language_preferences")
    private lateinit var settingsHolder: LoaderDelegate
    private val playbackSpeedKey: DebugFlagKey = DebugFlagKey("playback_speed")

    val subtitlePreferences: SubtitlePreferences
        get() = try {
            // runBlocking suspends nothing here; it holds the caller's thread until the flow emits
            // its first value or completes empty.
            val str = runBlocking {
                settingsHolder.getDebugFlag(subtitlesPreferencesKey).firstOrNull()
            }
            str?.let { 
                // Using the nullable serializer lets a stored JSON null decode to null, which then
                // falls through to the default along with a missing value.
                json.fromJson(it, SubtitlePreferences.serializer().nullable)
            } ?: DefaultSubtitlePreferences
        } catch (e: Exception) {
            DefaultSubtitlePreferences
        }

    val audioLanguage: AudioLanguage
        get() = try {
            val lang = runBlocking {
                // "en" only replaces an empty flow. A stored code still goes through the lookup
                // below.
                settingsHolder.getDebugFlag(audioLanguagePreferencesKey).firstOrNull() ?: "en"
            }
            // An unknown code, for example "xx", matches no entry and gives DEFAULT.
            AudioLanguage.entries.find { it.code == lang } ?: AudioLanguage.DEFAULT
        } catch (e: Exception) {
            AudioLanguage.DEFAULT
        }

    fun readSubtitlesPreferenceRaw(): String? {
        return try {
            runBlocking {
                settingsHolder.getDebugFlag(subtitlesPreferencesKey).firstOrNull()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null until an item is set, and every cycle function returns early while it stays null.
     */
    private val settingsState = MutableStateFlow<LibraryItem?>(null)

    val settingsFlow = settingsState.asStateFlow()

    // Applies the toggle locally first, then replaces the status with the one returned by the data source; a failed call puts the item back.
    suspend fun cycleSubtitleTrack() {
        val item = settingsState.value ?: return
        val current = item.status
        val activeKey = item.details
        // Example: a favorites count of 10 with isFavorite true becomes 9 with isFavorite false,
        // and false becomes true with 11.
        settingsState.value = LibraryItem(activeKey.copy(favoritesCount = if (current.isFavorite) activeKey.favoritesCount - 1
        else activeKey.favoritesCount + 1), UserMovie(current.isLiked, !current.isFavorite, current.lastVisitedEpisodeId, current.progress))
        val refreshedMovie = settingsDataSource.refreshItem(activeKey.id.value)
        refreshedMovie.onSuccess {
            // This copies from the state as it stands now rather than the snapshot, so only the
            // status is replaced. If the state was cleared in the meantime, it stays null.
            settingsState.value = settingsState.value?.copy(status = it)
        }
        // Restores the snapshot taken before the change, which undoes both the count and the flag.
        refreshedMovie.onFailure { settingsState.value = item }
    }

    // Applies the toggle locally first, then replaces the status with the one returned by the data source; a failed call puts the item back.
    suspend fun cycleAudioTrack() {
        val item = settingsState.value ?: return
        val current = item.status
        val currentMovie = item.details
        settingsState.value = LibraryItem(currentMovie.copy(likesCount = if (current.isLiked) currentMovie.likesCount - 1
        else currentMovie.likesCount + 1), UserMovie(!current.isLiked, current.isFavorite, current.lastVisitedEpisodeId, current.progress))
        val refreshedMovie = settingsDataSource.refreshPage(currentMovie.id.value)
        refreshedMovie.onSuccess {
            settingsState.value = settingsState.value?.copy(status = it)
        }
        refreshedMovie.onFailure { settingsState.value = item }
    }

	suspend fun setPlaybackSpeed(subtitle: String, speed: Double) {
        // Nothing is sent while no item is loaded.
        val currentMovie = settingsFlow.value?.details ?: return
        playerController.sendTimedEvent(currentMovie.id, subtitle, speed)
    }
}
