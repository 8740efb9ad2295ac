package unnamed

import android.net.Uri

/**
 * Represents a custom URI.
 */
data class CustomUri(
    val uri: Uri,
) : UriSource {
    /**
     * Replaces the generated CustomUri(uri=...) text with the shorter Custom(uri=...) form.
     */
    override fun toString(): String = "Custom(uri=$uri)"
}
