/*
 * Checks that storing a byte array keeps its own copy, so later writes to the caller's array do
 * not leak in. It also checks that two instances with equal array contents are equal and hash
 * alike, and that remove clears a key. An instance built with true rejects remove with an
 * exception, and the test compares that exception's exact message.
 */
package profile

import androidx.datastore.preferences.core.byteArrayPreferencesKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.MutablePreferences

/** The preferences being edited: byte arrays are copied in and out, and a frozen copy refuses edits. */
class MutablePreferencesTest {
    @Test
    fun copiesBytesAndRefusesEditsOnceFrozen() {
        val key = byteArrayPreferencesKey("blob")
        val bytes = byteArrayOf(1, 2)
        val preferences = MutablePreferences(false)
        preferences[key] = bytes
        // Changing the source array after the write must not alter the stored value.
        bytes[0] = 9
        assertArrayEquals(byteArrayOf(1, 2), preferences[key])

        val same = MutablePreferences(false)
        same[key] = byteArrayOf(1, 2)
        // Equality compares array contents, since same holds a different array instance.
        assertEquals(same, preferences)
        assertEquals(same.hashCode(), preferences.hashCode())

        preferences.remove(key)
        assertNull(preferences[key])
        val frozen = MutablePreferences(true)
        assertEquals(
            "Do mutate preferences once returned to DataStore.",
            runCatching { frozen.remove(key) }.exceptionOrNull()?.message
        )
    }
}
