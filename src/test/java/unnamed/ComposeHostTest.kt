/*
 * Composes ArrowNavigationButtons in ComposeHost with Previous enabled and Next disabled. It
 * prints the node tree to check its structure and confirms that a tap lands only on the enabled
 * button.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {
    @Test
    fun arrowButtonsComposeAndTheEnabledOneTaps() {
        var previousTaps = 0
        var nextTaps = 0
        val host = ComposeHost(RuntimeEnvironment.getApplication())
        host.setContent(ArrowNavigationButtons({ previousTaps++ }, true, { nextTaps++ }, false))

        val tree = host.print()
        println(tree)
        assertTrue(tree, tree.contains("Row"))
        assertTrue(tree, tree.contains("IconButton [button]"))
        assertTrue(tree, tree.contains("Icon desc=\"Previous\""))
        assertTrue(tree, tree.contains("Icon desc=\"Next\""))

        assertTrue(host.tap("Previous"))
        // tap returns false on the disabled button, and its callback does not run.
        assertFalse(host.tap("Next"))
        assertEquals(1, previousTaps)
        assertEquals(0, nextTaps)
    }
}
