package unnamed

/** The event client's options, by kind. */
class ConfigOptions(@JvmField val kind: Int)
