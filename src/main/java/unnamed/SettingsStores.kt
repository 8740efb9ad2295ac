package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The settings that hold for the whole app, by name. */
class GlobalSettingsStore {
    val settings = MutableStateFlow<Map<String, Any?>>(emptyMap())
}

/** The settings that the signed-in user's profile sets, by name; they win over the global ones. */
class UserProfileStore {
    val profile = MutableStateFlow<Map<String, Any?>>(emptyMap())
}
