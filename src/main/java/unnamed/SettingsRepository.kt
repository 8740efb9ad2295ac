package unnamed

import kotlinx.coroutines.CoroutineScope

/** Binding 24: the player's settings; the player's load listener is held here. */
class SettingsRepository(@JvmField val scope: CoroutineScope) : ListenerHolder()
