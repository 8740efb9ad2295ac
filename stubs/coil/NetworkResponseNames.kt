// Stand-in for Coil 3's network cache entry under its shortened names: a response's code, when it was sent and received (ms), its headers, body and delegate.
package unnamed

/** Headers by lower-case name, each with its values in order. */
class fe5(@JvmField val a: Map<String, List<String>>)

/** (code, sentAt, receivedAt, headers, body, delegate). */
class se5(
    @JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: fe5, @JvmField val body: Any?,
    @JvmField val delegate: Any?,
)

/** j: a map's unchanging copy, its lists copied too. */
object eo4 {
    @JvmStatic fun j(map: Map<String, List<String>>): Map<String, List<String>> =
        java.util.Collections.unmodifiableMap(LinkedHashMap(map.mapValues { java.util.Collections.unmodifiableList(ArrayList(it.value)) }))
}
