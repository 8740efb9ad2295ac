// Stand-in for Play Core's review manager: the review service and the main-thread handler that the review flow uses.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

class ReviewManagerImpl(context: Context) {
    @JvmField val reviewService: Any = ReviewService(context)
    @JvmField val handler: Any = Handler(Looper.getMainLooper())
}
