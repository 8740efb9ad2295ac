// Stand-in for the Google Mobile Ads (next-gen) SDK: hears the app package's checksums once they are ready.
package unnamed

fun interface ChecksumCallback {
    fun onChecksums(checksums: List<*>)
}
