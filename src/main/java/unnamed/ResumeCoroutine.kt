/*
 * Dispatches on type: 0 and every value other than 1 suspend on a timer's delayFor, and 1 stores
 * delayMillis as the playback speed for the current episode's id.
 */
package unnamed

suspend fun resumeCoroutine(target: ScreenModel, delayMillis: Double, type: Int) {
    when (type) {
        0 -> {
            (target as PlayerModel).timer.delayFor(delayMillis)
        }
        1 -> {
            val player = target as PlayerModel
            player.prefs.setPlaybackSpeed((player.state as PlayerScreenState).episode.id, delayMillis)
        }
        else -> {
            (target as PreviewModel).timer.delayFor(delayMillis)
        }
    }
}
