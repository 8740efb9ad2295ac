/*
 * Serializable tab record whose toString prints both fields.
 */
package unnamed

@kotlinx.serialization.Serializable
data class DiscoverTab(val id: String, val title: String) {
    override fun toString(): String {
        return "DiscoverTab(id=$id, title=$title)"
    }

    companion object
}
