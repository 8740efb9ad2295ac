package unnamed

/** A list entry that is shown, and reported when tapped, by its info's name (ItemAction's items). */
class NamedEntry(@JvmField val info: EntryInfo)

/** What a list entry is called. */
class EntryInfo(@JvmField val name: String)

/** A tap on a named list entry, carrying the entry's name (what ItemAction sends). */
data class EntrySelected(@JvmField val name: String)
