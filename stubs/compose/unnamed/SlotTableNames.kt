// Stand-in for the pieces of Compose's slot table that a group iterator (TableIterator) reads: the stand-in's composer keeps its groups in its own frames, so nothing fills a GroupTable; it only holds what an iterator over it needs.
package unnamed

/** Groups stored five ints each (the fourth: the group's size in groups), a version that each write bumps, and whether a writer is open. */
class GroupTable(@JvmField var groups: IntArray = IntArray(0)) {
    @JvmField var version = 0
    @JvmField var writing = false
}

/** One group of a table, as seen at the table's version. */
class GroupView(@JvmField val table: GroupTable, @JvmField val group: Int, @JvmField val version: Int)

object TableChecks {
    @JvmStatic fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()
}
