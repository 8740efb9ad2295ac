package unnamed

import kotlinx.serialization.Serializable

/** Which subtitles the user wants: none, the device's language (the default), or one language. */
@Serializable
sealed interface SubtitlePreferences

/** Subtitles off. */
@Serializable
data object DismissAction : SubtitlePreferences

/** Without a stored choice, subtitles follow the device's language. */
@Serializable
data object DefaultSubtitlePreferences : SubtitlePreferences

/** Subtitles in one language. */
@Serializable
data class CustomSubtitle(@JvmField val language: String) : SubtitlePreferences

/** The player's names for the subtitles choice that comes with a video, and its cases. */
typealias VideoSource = SubtitlePreferences
typealias NoSubtitles = DismissAction
typealias DeviceLanguageSubtitles = DefaultSubtitlePreferences
typealias LanguageSubtitles = CustomSubtitle
