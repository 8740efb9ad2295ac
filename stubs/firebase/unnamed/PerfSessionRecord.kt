// Stand-in for Firebase Performance Monitoring's session of a trace (renamed): its id and whether it is verbose.
package unnamed

class PerfSessionRecord(@JvmField val sessionId: String, @JvmField val isVerbose: Boolean) {
    companion object {
        /** The sessions as a trace message lists them: a verbose one first; null when there are none. */
        @JvmStatic
        fun buildAndSort(sessions: List<PerfSessionRecord>): Array<PerfSessionRecord>? {
            if (sessions.isEmpty()) return null
            val sorted = sessions.toMutableList()
            val verbose = sorted.indexOfFirst { it.isVerbose }
            if (verbose > 0) sorted.add(0, sorted.removeAt(verbose))
            return sorted.toTypedArray()
        }
    }
}
