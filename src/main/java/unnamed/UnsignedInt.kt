/*
 * Treats an Int's bits as an unsigned 32-bit value for ordering and printing.
 */
package unnamed

/** An unsigned 32-bit integer. */
public class UnsignedInt(
  public val bits: Int
) : Comparable<UnsignedInt> {
  public companion object {}

  override fun compareTo(
    other: UnsignedInt
  ): Int {
    // Flipping the sign bit maps 0 to Int.MIN_VALUE and -1 (4294967295 unsigned) to Int.MAX_VALUE,
    // so a signed comparison yields unsigned order.
    return (bits xor Integer.MIN_VALUE).compareTo(other.bits xor Integer.MIN_VALUE)
  }

  override fun equals(
    other: Any?
  ): Boolean {
    return other is UnsignedInt && bits == other.bits
  }

  override fun hashCode(
  ): Int {
    return bits.hashCode()
  }

  override fun toString(
  ): String {
    return (bits.toLong() and 0xFFFFFFFFL).toString()
  }
}
