package unnamed

/** The split-tests debug screen's state: every "split_" flag, in the remote config's order. */
data class FlagsState(@JvmField val flags: ArrayList<FlagEntry>)
