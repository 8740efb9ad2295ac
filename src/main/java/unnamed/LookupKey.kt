/*
 * Value key whose equals and hashCode both cover formatCode, label and mimeType, so it works in
 * hash maps; a null mimeType hashes as 0 and equals only another null.
 */
package unnamed

class LookupKey(
    val formatCode: Int,
    val label: String,
    val mimeType: String?
) {
    override fun equals(other: Any?): Boolean {
        if (other is LookupKey) {
            return formatCode == other.formatCode && label == other.label && mimeType == other.mimeType
        }
        return false
    }

    override fun hashCode(): Int {
        var result = formatCode
        result = 31 * result + label.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }
}
