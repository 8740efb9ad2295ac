package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The shared preferences of the store's context (its default file), where DataHolder's stored-string kind keeps its value. */
fun PreferenceStore.getPreferences(): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
