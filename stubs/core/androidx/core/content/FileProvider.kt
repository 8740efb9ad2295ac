// Stand-in for androidx.core.content.FileProvider: a content URI for a file under an authority.
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

open class FileProvider {
    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri =
            Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(file.canonicalPath, "/")).build()
    }
}
