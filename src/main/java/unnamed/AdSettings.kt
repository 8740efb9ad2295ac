package unnamed

/** Binding 35: the ad settings. */
class AdSettings
