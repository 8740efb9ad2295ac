// Stand-in for the Vungle SDK's internal preferences store: keeps the last values it was asked to save.
package com.vungle.ads.internal.persistence

class FilePreferences {
    private val saved = HashMap<Any?, Any?>()

    fun get(key: Any?): Any? = synchronized(saved) { saved[key] }

    companion object {
        @JvmStatic
        fun a(preferences: FilePreferences, values: HashMap<*, *>) {
            synchronized(preferences.saved) {
                preferences.saved.clear()
                preferences.saved.putAll(values)
            }
        }
    }
}
