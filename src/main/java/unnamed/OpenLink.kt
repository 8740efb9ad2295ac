/*
 * Holds one link offer: an id, an integer bonus, a title, a button label and a URL, compared field
 * by field, with hashCode and toString built from the same five fields through helper calls.
 */
package unnamed

class OpenLink(
    val id: String,
    val bonus: Int,
    val title: String,
    val buttonText: String,
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenLink) return false
        if (id != other.id) return false
        if (bonus != other.bonus) return false
        if (title != other.title) return false
        if (buttonText != other.buttonText) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = HashUtils.mixInt(bonus, result, 31)
        result = HashUtil.combine(result, 31, title)
        result = HashUtil.combine(result, 31, buttonText)
        result = url.hashCode() + result
        return result
    }

    /**
     * The text labels buttonText as "button=", not by its field name.
     */
    override fun toString(): String {
        return HashUtils.beginString("OpenLink(id=", bonus, id, ", bonus=", ", title=")
            .let { buf ->
                HashUtil.appendParts(buf, title, ", button=", buttonText, ", url=")
                HashUtil.finish(buf, url, ")")
            }
    }
}
