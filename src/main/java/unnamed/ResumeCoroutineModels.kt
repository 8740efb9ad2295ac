package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/*
 * What resumeCoroutine (ResumeCoroutine.kt) is handed: a screen's model, either the player's (its timer, its
 * playback preferences, its state naming the movie and episode it plays) or a preview's (its timer).
 */

/** A screen's model as resumeCoroutine takes it: any component a screen owns. */
typealias ScreenModel = Component

/** Waits: a model's timer suspends its caller for a number of milliseconds (fractions are kept). */
class DelayTimer {
    suspend fun delayFor(millis: Double) {
        delay(millis.milliseconds)
    }
}

/**
 * The player screen's model: the movie and episode it plays, the playback preferences it saves to, its timer, where
 * it logs to (analytics), the position reached (seconds) and what runs when the episode ends.
 */
class PlayerModel(
    initialState: PlayerScreenState,
    @JvmField val prefs: PlaybackPreferencesRepository,
    @JvmField val analytics: PlayerEnvironment,
    @JvmField val timer: DelayTimer = DelayTimer(),
    @JvmField var onEnded: Function0<Unit> = {}
) : KeyedComponent<Any>(initialState) {
    @JvmField
    var position: Double = 0.0
}

/** A preview screen's model: its timer. */
class PreviewModel(@JvmField val timer: DelayTimer = DelayTimer()) : Component
