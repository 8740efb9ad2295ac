// Stand-in for Tink's primitive registry builder (renamed): two maps, the primitive constructors (first) and
// the primitive wrappers (second).
package unnamed

class MapPair {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
