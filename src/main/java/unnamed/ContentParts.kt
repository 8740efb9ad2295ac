package unnamed

/** The content screen lets go of the player's settings when it is cleared: the load listener held for it is dropped. */
fun SettingsRepository.release() {
    listener = null
}
