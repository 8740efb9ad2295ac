// Stand-in for Coil 3's network fetcher step that turns a network response into a fetch result: its body read into an image source, the mime type from the response or the url, and the data's origin.
package unnamed

import android.webkit.MimeTypeMap
import kotlin.coroutines.Continuation
import okio.buffer

/** Where fetched data came from. */
enum class DataOrigin { MEMORY_CACHE, MEMORY, DISK, NETWORK }

/** A response's body as read: its bytes. */
class SourceData(@JvmField val bytes: ByteArray)

/** A fetch's result: the data, its mime type (null when unknown) and where it came from. */
class SourceFetchResult(@JvmField val source: SourceData, @JvmField val mimeType: String?, @JvmField val dataSource: DataOrigin)

/** A network response as the fetcher reads it (se5: code, times, headers, body). */
typealias FetchResponse = se5

val se5.headers: fe5
    get() = d

/** The first Content-Type header, or null. */
fun fe5.contentType(): String? = a["content-type"]?.firstOrNull()

/** Fetches the image at requestUrl over the network. */
class NetworkFetcher(@JvmField val requestUrl: String) {
    companion object {
        /** Reads a response body (bytes, a stream or an okio source) into an image source. */
        @JvmStatic
        fun readBody(fetcher: NetworkFetcher, body: Any?, continuation: Continuation<*>): Any? = SourceData(
            when (body) {
                is ByteArray -> body
                is java.io.InputStream -> body.use { it.readBytes() }
                is okio.Source -> body.buffer().use { it.readByteArray() }
                else -> throw IllegalStateException("Unreadable body: $body")
            }
        )

        /**
         * The response's mime type without parameters; a missing or text/plain one (as servers send for
         * any file) gives way to the one the url's extension names.
         */
        @JvmStatic
        fun resolveMimeType(url: String, contentType: String?): String? {
            if (contentType == null || contentType.startsWith("text/plain")) {
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                val guessed = if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
                if (guessed != null) return guessed
            }
            return contentType?.substringBefore(';')?.trim()
        }
    }
}
