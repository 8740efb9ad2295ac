// Stand-in for AndroidX SavedState's bundle helpers (renamed): the builder's defaults and the writer of string lists.
package unnamed

import android.os.Bundle

/** The defaults a saved-state bundle is built with (none: the bundle starts empty). */
object SavedStateDefaults

object BundleWriters {
    /** Stores [value] under [key] as a string array list. */
    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, value: List<String>) {
        bundle.putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList(value))
    }
}
