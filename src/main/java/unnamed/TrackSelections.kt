package unnamed

import java.util.Locale

/** One track of the player's current tracks: its group and its index in the group. */
class TrackOption(val group: PlayerTracks.Group, val index: Int) {
    val format: TrackFormat
        get() = group.formats[index]

    val language: String?
        get() = format.language

    val isSelected: Boolean
        get() = group.isTrackSelected(index)
}

/** Finding and choosing the player's tracks by type (1 audio, 2 video, 3 text) and language. */
object TrackSelections {
    @JvmStatic
    fun tracksOfType(tracks: PlayerTracks, type: Int): List<TrackOption> =
        tracks.groups.filter { it.type == type }.flatMap { group -> (0 until group.length).map { TrackOption(group, it) } }

    /** The first track of the type in the language ("pt" also finds "pt-BR"); null when there is none. */
    @JvmStatic
    fun findTrack(player: Player, type: Int, language: String): TrackOption? =
        tracksOfType(player.currentTracks(), type).firstOrNull { sameLanguage(it.language, language) }

    /** The first subtitle track in the language. */
    @JvmStatic
    fun findTextTrack(player: Player, language: String): TrackOption? = findTrack(player, 3, language)

    /** Plays the track for its type; null switches the type off (no subtitles, for type 3). */
    @JvmStatic
    fun selectTrack(player: Player, track: TrackOption?, type: Int) {
        val builder = TrackParamsBuilder(player.trackSelectionParams())
        if (track == null) {
            builder.setTrackTypeDisabled(type, true)
        } else {
            builder.setTrackTypeDisabled(type, false)
            builder.setOverrideForType(type, track.format.id)
        }
        player.setTrackSelectionParams(TrackParams(builder))
    }

    private fun sameLanguage(trackLanguage: String?, language: String): Boolean {
        if (trackLanguage == null) return false
        val track = Locale.forLanguageTag(trackLanguage).language
        val wanted = Locale.forLanguageTag(language).language
        return track.isNotEmpty() && track == wanted
    }
}
