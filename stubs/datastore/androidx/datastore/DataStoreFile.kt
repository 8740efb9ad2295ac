// Stand-in for androidx.datastore (Android side): where a data store keeps its file, under the app's files folder.
package androidx.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
