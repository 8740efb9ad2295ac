package unnamed

import okio.BufferedSource

/** The zip entry's bytes as the extra-field parser reads them: little-endian reads over an okio source. */
class ZipSource(@JvmField val source: BufferedSource) {
    fun readByte(): Byte = source.readByte()

    fun readIntLe(): Int = source.readIntLe()

    fun readLongLe(): Long = source.readLongLe()
}
