// Stand-in for Compose UI's content-capture helpers by API level: marks a view important for content capture and gives its session.
package unnamed

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureApi30 {
    @JvmStatic
    fun markImportant(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}

object ContentCaptureApi29 {
    @JvmStatic
    fun getSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}
