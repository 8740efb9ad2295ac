/*
 * Holds one deep link's value, campaign id, UUID and media source as an immutable value object.
 * Its equality, hash and text form are written out by hand over all four fields.
 */
package unnamed

import java.util.UUID

class AppsFlyerDeepLink(
    val deepLinkValue: String,
    val campaignId: String?,
    val id: UUID,
    val mediaSource: String?
) {

    override fun equals(other: Any?): Boolean = when {
        (this === other) -> true
        (other !is AppsFlyerDeepLink) -> false
        (id != other.id) -> false
        (deepLinkValue != other.deepLinkValue) -> false
        (campaignId != other.campaignId) -> false
        (mediaSource != other.mediaSource) -> false
        else -> true
    }

    override fun hashCode(): Int {
        // The hash starts from the UUID hash times 31 and passes the link value to
        // HashUtil.mixString. Each nullable field then adds 0 when it is null.
        var result = HashUtil.mixString(id.hashCode() * 31, 31, deepLinkValue)
        result = (result + (campaignId?.hashCode() ?: 0)) * 31
        result += mediaSource?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        val result = StringBuilder("AppsFlyerDeepLink(id=")
        result.append(id)
        result.append(", deepLinkValue=")
        result.append(deepLinkValue)
        result.append(", campaignId=")
        return HashUtils.appendAll(result, campaignId, ", mediaSource=", mediaSource, ")")
    }
}
