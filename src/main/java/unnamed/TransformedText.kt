/*
 * Immutable pairing of a ChargeResult text with an OffsetMapping.
 */
package unnamed

data class TransformedText(
    val text: ChargeResult,
    val offsetMapping: OffsetMapping
)
