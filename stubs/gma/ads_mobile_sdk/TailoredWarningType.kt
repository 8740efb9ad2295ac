// Stand-in for the Google Mobile Ads (next-gen) SDK: the kinds of tailored warning a response can carry.
package ads_mobile_sdk

enum class TailoredWarningType {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS
}

/** Bytes seen as a buffer. */
class ByteArrayView(@JvmField val bytes: ByteArray) {
    fun byteAt(index: Int): Byte = bytes[index]
}
