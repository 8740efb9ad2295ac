package unnamed

/** A holder of config defaults (DefaultConfig, with its default limit); no member is called on it. */
interface ConfigDefaults
