// Stand-in for the keyset record that the direct-boot helper reads and the keyset info it builds from it: a primary or a secondary id and value pair, and whether the keyset is enabled.
package unnamed

/** A stored keyset: its primary and secondary id and value, and whether it is enabled. */
class KeysetRecord(
    @JvmField val primaryId: String?,
    @JvmField val primaryValue: String?,
    @JvmField val secondaryId: String?,
    @JvmField val secondaryValue: String?,
    @JvmField val enabled: Boolean,
)

/** The keyset info built from a record: one of its two pairs is filled. */
class KeysetInfo {
    @JvmField var primaryId: String? = null
    @JvmField var primaryValue: String? = null
    @JvmField var secondaryId: String? = null
    @JvmField var secondaryValue: String? = null
    @JvmField var enabled: Boolean = false
}
