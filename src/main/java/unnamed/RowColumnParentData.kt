/*
 * Holds one child's row or column layout settings (weight, fill flag and optional cross-axis
 * alignment) with value-based equals, hashCode and toString.
 */
package unnamed

class RowColumnParentData {
    var weight: Float = 0f
    /**
     * Defaults to true, while weight starts at 0 and alignment at null.
     */
    var fill: Boolean = true
    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    /**
     * Combines the same three fields equals compares, so equal objects hash the same.
     */
    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // flowLayoutData is always null and contributes 0
        return 31 * result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
    }
}
