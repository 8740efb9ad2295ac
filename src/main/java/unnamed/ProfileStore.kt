package unnamed

/** What the app knows of this install's profile settings (binding 27); its debug flags decide the ad units. */
class ProfileStore(@JvmField val debugFlags: DebugFlagStore)
