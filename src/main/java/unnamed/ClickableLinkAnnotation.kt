package unnamed

/**
 * Link annotation representing a clickable link.
 *
 * @param a A string tag to identify this link.
 * @param b A style to apply to the link.
 * @param c A listener that will be triggered when this link is clicked.
 */
class nf4(
    val a: String,
    val b: st7?,
    val c: t40?
) : pf4() {

    override fun a(): t40? = c

    override fun b(): st7? = b

    /**
     * Compares tag, style and listener, so two links differing only in listener are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is nf4) return false
        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false
        return true
    }

    /**
     * Hashes the same fields as equals, with 0 for a null style or listener.
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + (b?.hashCode() ?: 0)
        result = 31 * result + (c?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the tag is printed.
     */
    override fun toString() = "LinkAnnotation.Clickable(tag=$a)"
}
