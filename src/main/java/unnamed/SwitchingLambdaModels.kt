package unnamed

/** A reward badge's amount, shown as "+count" beside the coin. */
class BadgeData(@JvmField val count: Int)

/** A running total of coins, shown as "+value" beside the coin. */
class Tally(@JvmField val value: Int)

/** The app's version as the debug screen shows it. */
class AppInfo(@JvmField val version: String)

/** A title that a composable slot gives back. */
class TitleHolder(@JvmField val title: String)
