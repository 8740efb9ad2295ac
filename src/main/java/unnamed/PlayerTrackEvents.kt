package unnamed

/*
 * What the player screen's model hears about its tracks (PlayerSyncCoroutine logs them): a subtitle choice with the
 * subtitle tracks on offer, and the audio tracks on offer with the one selected.
 */

/** A subtitle track on offer: its language code and label. */
class SubtitleTrack(@JvmField val language: String, @JvmField val label: String)

/** An audio track on offer: its id (language code), its label, and whether it is the one playing. */
class AudioOption(@JvmField val id: String, @JvmField val label: String, @JvmField val selected: Boolean)

/** The subtitles were chosen: the choice, and the subtitle tracks on offer (null while none are known). */
class SubtitleEvent(private val choice: SubtitlePreferences, @JvmField val tracks: List<SubtitleTrack>?) {
    fun selection(): SubtitlePreferences = choice
}

/** The audio tracks changed: those on offer. */
class AudioEvent(@JvmField val tracks: List<AudioOption>)
