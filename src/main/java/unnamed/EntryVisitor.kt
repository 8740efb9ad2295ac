package unnamed

/** Visits the entries kept under keys, one key and its value at a time (TargetMatcher is one). */
interface EntryVisitor {
    fun visit(key: EntryKey, value: Any?)
}

/** The value a visitor looks for among the entries; it is compared by identity only. */
interface SearchTarget
