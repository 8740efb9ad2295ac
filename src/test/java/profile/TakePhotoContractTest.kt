/*
 * Checks the camera contract's intent and result parsing. createIntent makes an image file URI,
 * stores it in the holder and passes it as the capture output, and parseResult maps the result
 * code to a Boolean.
 */
package profile

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TakePhotoContract
import unnamed.UriHolder

/** The camera contract: the photo's file URI is kept for after the capture, and only OK counts. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoContractTest {
    @Test
    fun captureWritesIntoKeptUri() {
        val holder = UriHolder()
        val contract = TakePhotoContract(holder)
        // The input is null, so the URI comes from the contract itself.
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), null)

        assertEquals("android.media.action.IMAGE_CAPTURE", intent.action)
        val uri = holder.result as Uri
        @Suppress("DEPRECATION")
        assertEquals(uri, intent.getParcelableExtra<Uri>("output"))
        // The file name must be JPEG_, then eight digits, an underscore, six digits, an
        // underscore, any text, and .jpg.
        assertTrue(uri.toString(), uri.lastPathSegment!!.matches(Regex("JPEG_\\d{8}_\\d{6}_.*\\.jpg")))
        // -1 is Activity.RESULT_OK, the only code read as success; 0 is RESULT_CANCELED and gives
        // false.
        assertEquals(true, contract.parseResult(-1, null))
        assertEquals(false, contract.parseResult(0, null))
    }
}
