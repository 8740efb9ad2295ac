// Stand-in for Guava's SortedIterable: a collection kept in its comparator's order.
package unnamed

interface SortedCollection {
    val comparator: Comparator<*>
}
