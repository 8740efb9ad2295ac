// Stand-in for Compose's SemanticsPropertyKey: the named key of one semantics property.
package unnamed

class SemanticsKey<T>(val name: String) {
    override fun toString() = "SemanticsKey: $name"
}
