package unnamed

import kotlinx.serialization.Serializable

/** Which subtitles the user wants: none, the device's language, or one language. */
@Serializable
sealed interface SubtitlePreferences

@Serializable
data object NoSubtitles : SubtitlePreferences

@Serializable
data object DeviceLanguageSubtitles : SubtitlePreferences

@Serializable
data class LanguageSubtitles(val language: String) : SubtitlePreferences

/** Without a stored choice, subtitles follow the device's language. */
val DefaultSubtitlePreferences: SubtitlePreferences = DeviceLanguageSubtitles

/** The player's name for the subtitles choice that comes with a video. */
typealias VideoSource = SubtitlePreferences
