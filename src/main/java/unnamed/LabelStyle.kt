/*
 * Value type describing a label's look: title, tags, line limit, optional start and end icons with
 * their sizes and spacing, paddings, corner radius and border width. equals and hashCode both
 * cover every one of these fields, so equal instances hash alike.
 */
package unnamed

class LabelStyle(
    @JvmField val title: String,
    @JvmField val tags: List<*>,
    @JvmField val maxLines: Int,
    @JvmField val startIcon: FillSpec?,
    @JvmField val startIconSize: Float,
    @JvmField val endIcon: FillSpec?,
    @JvmField val endIconSize: Float,
    @JvmField val iconSpacing: Float,
    @JvmField val paddingStart: Int,
    @JvmField val paddingTop: Int,
    @JvmField val paddingEnd: Float,
    @JvmField val paddingBottom: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val borderWidth: Float
) : StyleSpec() {

    /**
     * An instance equals only an object of exactly the LabelStyle class, so a subclass instance
     * with the same fields is never equal. Icons compare with null-aware ==, so two null icons
     * match, and tags compare element by element as Lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                val otherClass = other.javaClass
                if (LabelStyle::class.java == otherClass) {
                    val style = other as LabelStyle
                    if (title == style.title && startIcon == style.startIcon && startIconSize == style.startIconSize &&
                        endIcon == style.endIcon && endIconSize == style.endIconSize &&
                        iconSpacing == style.iconSpacing && paddingStart == style.paddingStart &&
                        paddingTop == style.paddingTop && paddingEnd == style.paddingEnd &&
                        paddingBottom == style.paddingBottom && cornerRadius == style.cornerRadius &&
                        borderWidth == style.borderWidth && maxLines == style.maxLines && tags == style.tags
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Fields are folded with a multiply-by-31 step. Null icons add 0, floats and ints go through
     * the HashMath helpers, and maxLines is added last without a multiply.
     */
    override fun hashCode(): Int {
        var result = ListHashing.mix(title.hashCode() * 31, 31, tags)
        val start = startIcon
        result = (result + (start?.hashCode() ?: 0)) * 31
        result = HashMath.mixFloat(startIconSize, result, 31)
        val end = endIcon
        result = (result + (end?.hashCode() ?: 0)) * 31
        result = HashMath.mixFloat(endIconSize, result, 31)
        result = HashMath.mixFloat(iconSpacing, result, 31)
        result = HashMath.mixInt(paddingStart, result, 31)
        result = HashMath.mixInt(paddingTop, result, 31)
        result = HashMath.mixFloat(paddingEnd, result, 31)
        result = HashMath.mixFloat(paddingBottom, result, 31)
        result = HashMath.mixFloat(cornerRadius, result, 31)
        result = HashMath.mixFloat(borderWidth, result, 31)
        return maxLines.hashCode() + result
    }
}
