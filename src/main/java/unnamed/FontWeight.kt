/*
 * Wraps a font weight number from 1 to 1000, ordered, compared and hashed by that number alone,
 * with named constants for common weights.
 */
package unnamed

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Out-of-range values such as 0 or 1001 fail at construction, so every instance holds a
        // valid weight.
        if (weight !in 1..1000) {
            throwIllegalArgumentException("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    public fun compareWeight(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun compareTo(other: FontWeight): Int = compareWeight(other)

    override fun equals(other: Any?): Boolean = other is FontWeight && weight == other.weight

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    public companion object {
        public val Normal: FontWeight = FontWeight(400)
        public val Medium: FontWeight = FontWeight(500)
        public val SemiBold: FontWeight = FontWeight(600)
        public val Regular: FontWeight = Normal
        public val W500: FontWeight = Medium
        public val Bold: FontWeight = FontWeight(700)
        /**
         * Nine weights from 100 to 900 in ascending order; Regular and W500 are the same objects
         * as Normal and Medium.
         */
        public val AllWeights: List<FontWeight> = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Regular,
            W500,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900),
        )
    }
}
