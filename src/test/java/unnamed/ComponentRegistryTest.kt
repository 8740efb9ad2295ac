/*
 * Checks that a BaseViewModel's component store holds one component per class and one per key. A
 * replaced component is cleared at once, and the rest are cleared and dropped when the owning
 * ViewModelStore is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentRegistryTest {
    class Counter : KeyedComponent<Int>(0) {
        var cleared = false
        override fun onCleared() {
            cleared = true
        }
    }

    class Screen : BaseViewModel<Int>(0)

    @Test
    fun viewModelReplacesAndFinallyClearsItsComponents() {
        val screen = Screen()
        val first = Counter()
        val second = Counter()
        val keyed = Counter()
        screen.register(first)
        screen.registerByKey("episodeAccess", keyed)
        // A second component of the same class takes the first one's slot and clears it.
        screen.register(second)
        assertTrue(first.cleared)
        assertFalse(second.cleared)
        assertEquals(2, screen.store.components.size)

        val owner = ViewModelStore()
        owner.put("screen", screen)
        /**
         * Clearing the ViewModelStore clears the view model, which clears every component still
         * registered.
         */
        owner.clear()
        assertTrue(second.cleared)
        assertTrue(keyed.cleared)
        assertEquals(0, screen.store.components.size)
    }
}
