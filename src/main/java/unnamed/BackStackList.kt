package unnamed

/**
 * The store of [GlobalState2]: a list of entries that starts empty (GlobalState2 creates it and
 * nothing else in the code names it, so it has no members of its own).
 */
class BackStackList : ArrayList<Any?>()
