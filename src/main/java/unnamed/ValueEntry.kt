package unnamed

/** An entry whose value is read (ListFunction's kinds 9 and 10 read the first one's). */
interface ValueEntry {
    fun getValue(): Any?
}
