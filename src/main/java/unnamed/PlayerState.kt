package unnamed

/** Binding 33: the player's state, kept in the "offers_preferences"/"player_preferences" store and the backend. */
class PlayerState(@JvmField val api: DemandApi, @JvmField val store: PreferenceStore)
