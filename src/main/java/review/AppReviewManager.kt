package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManager

/** Asks the store for its in-app review dialog over [activity]. */
class AppReviewManager(private val reviewManager: ReviewManager) {
    fun requestReview(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
