// Stand-in for kotlinx-serialization's PrimitiveArrayBuilder (its members are internal to the library): a growable buffer that a primitive-array serializer fills and builds the array from.
package unnamed

abstract class PrimitiveArrayBuffer {
    /** The array of the values added so far. */
    abstract fun build(): Any
    /** Makes room for at least requested values. */
    abstract fun ensureCapacity(requested: Int)
    /** How many values were added. */
    abstract fun getSize(): Int
}
