// Stand-in for Play Core in-app review: ReviewInfo, a review flow that shows nothing when launched.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
