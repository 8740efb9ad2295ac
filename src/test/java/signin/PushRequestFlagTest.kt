/*
 * Checks that the push-request flag reads unset at first and reads set once the setting branch has
 * run, using a DebugFlagStore over two Robolectric SharedPreferences files. The calls must run in
 * this order: read, set, then read again.
 */
package signin

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppScope
import unnamed.DebugFlagStore
import unnamed.InitParams
import unnamed.PushRequestCoroutine

/** The push request's "push_notifications_requested" flag: branch 1 reads it, branch 0 sets it. */
@RunWith(RobolectricTestRunner::class)
class PushRequestFlagTest {
    @Test
    fun marksThePushRequestAsAsked() {
        val app = RuntimeEnvironment.getApplication()
        val store = DebugFlagStore(
            InitParams.openPreferences(app, "push_request_flag_test"), AppScope(InitParams.openPreferences(app, "push_request_system_test"))
        )
        // A new preferences file holds no stored flag, so the first read returns false.
        assertEquals(false, runBlocking { PushRequestCoroutine(store, 1).invoke() })
        runBlocking { PushRequestCoroutine(store, 0).invoke() }
        assertEquals(true, runBlocking { PushRequestCoroutine(store, 1).invoke() })
    }
}
