// Stand-in for the parts of Media3's player control view that follow the player: the controls, the
// progress bar, the overlay and the subtitles, each redrawn from the player's state when told to.
package unnamed

/** A part of the player's controls that redraws itself from the player's current state. */
fun interface UiRefresher {
    fun refresh()
}

/** The control view's parts that PlaybackStateObserver (kind 0) refreshes after each batch of player events. */
class PlayerUiComponents(
    @JvmField val controls: UiRefresher,
    @JvmField val progress: UiRefresher,
    @JvmField val overlay: UiRefresher,
    @JvmField val subtitles: UiRefresher,
)
