package unnamed

/**
 * Binding 31: the mapper of settings: the settings of the whole app ([globalStore]) and those of
 * the user's profile ([profileStore]), merged into the settings in force.
 */
class Mapper {
    @JvmField
    val globalStore: Any = GlobalSettingsStore()

    @JvmField
    val profileStore: Any = UserProfileStore()

    /** The settings in force: the profile's values over the global ones. */
    fun merge(global: Map<String, Any?>, profile: Map<String, Any?>): Map<String, Any?> = global + profile
}
