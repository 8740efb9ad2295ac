// Stand-in for two Google Mobile Ads (next-gen) SDK helpers under the merged code's names: the mapping
// of a tailored-warning value to its enum, and byte-buffer access and slicing.
package unnamed

import ads_mobile_sdk.ByteArrayView

interface EnumResolver {
    /** The TailoredWarningType of a wire value. */
    fun toTailoringWarning(tailoredWarningValue: Int): Any
}

interface ByteSlicer {
    fun byteAt(buffer: ByteArrayView, index: Int): Byte

    /** A copy of the bytes from start (inclusive) to end (exclusive). */
    fun sliceBytes(buffer: ByteArrayView, start: Int, end: Int): ByteArrayView
}
