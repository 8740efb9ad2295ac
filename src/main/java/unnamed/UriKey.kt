/*
 * Pairs a Uri with an autoPlay flag. equals requires the exact same class and both fields equal,
 * and hashCode mixes the same two fields, so equal keys hash alike.
 */
package unnamed

import android.net.Uri

class UriKey(
    val autoPlay: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (UriKey::class.java != other?.javaClass) return false
        other as UriKey
        if (uri != other.uri) return false
        return autoPlay == other.autoPlay
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + autoPlay.hashCode()
        return result
    }
}
