package unnamed

/** Binding 38: tracks what the player shows; reads the app's system flags. */
class PlayerTracker(@JvmField val preferences: AppScope, @JvmField val api: DemandApi)
