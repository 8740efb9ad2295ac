// Stand-in for the default growable buffer of the collection helpers: an empty list with room for a given number of elements.
package unnamed

/** An empty growable list that holds [capacity] elements before it grows. */
class DefaultBuffer(capacity: Int) : ArrayList<Any?>(capacity)

