// Stand-in for androidx.emoji2's font-request loading (renamed): the downloadable emoji font comes from a font provider that this host doesn't have, so a fetch reports "not found" and loading ends in the callback's onFailed.
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/** What a font fetch gives: its status (0 ok) and where the font file is. */
class FontFetchResult(@JvmField val statusCode: Int, @JvmField val source: Uri?)

/** The emoji font's typeface with its metadata table. */
class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val metadata: FontMetadata)

/** The metadata table read from the font file: here only its size, nothing is parsed. */
class FontMetadata(@JvmField val size: Int)

/** Told once the emoji font is loaded or has failed. */
interface MetadataLoaderCallback {
    fun onLoaded(metadata: EmojiMetadata)

    fun onFailed(error: Throwable?)
}

/** Loads the emoji font through a font request; TaskRunnable kind 24 runs the load. */
class EmojiFontLoader(context: Context) {
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val lock = Any()
    @JvmField var callback: MetadataLoaderCallback? = null

    /** Asks the font provider for the emoji font: there is none here, so the status is 1 (not found). */
    fun fetchFont(): FontFetchResult = FontFetchResult(STATUS_NOT_FOUND, null)

    /** Ends a load: the callback is let go. */
    fun finishLoading() {
        synchronized(lock) { callback = null }
    }

    companion object {
        const val STATUS_NOT_FOUND = 1
    }
}

/** Makes a typeface from fetched fonts. */
interface TypefaceFactory {
    fun createFromFontInfo(context: Context, fonts: Array<FontFetchResult>, style: Int): Typeface?
}

/** The typeface factory in use: the first font's file, read through the content resolver. */
object TypefaceSupport {
    @JvmField val IMPL: TypefaceFactory = object : TypefaceFactory {
        override fun createFromFontInfo(context: Context, fonts: Array<FontFetchResult>, style: Int): Typeface? {
            val uri = fonts.firstOrNull()?.source ?: return null
            return context.contentResolver.openFileDescriptor(uri, "r")?.use {
                Typeface.Builder(it.fileDescriptor).build()
            }
        }
    }
}

/** Font files mapped into memory and their emoji metadata. */
object FontFiles {
    @JvmStatic
    fun mapFont(context: Context, uri: Uri?): MappedByteBuffer? {
        if (uri == null) return null
        return context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
        }
    }

    @JvmStatic
    fun readMetadata(buffer: MappedByteBuffer): FontMetadata = FontMetadata(buffer.capacity())
}

/** Trace section helpers (TraceCompat). */
object TraceHelper {
    @JvmField var state = 0

    /** Section names are at most 127 characters. */
    @JvmStatic
    fun truncateTag(tag: String): String = if (tag.length <= 127) tag else tag.substring(0, 127)
}
