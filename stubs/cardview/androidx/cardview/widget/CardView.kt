// Stand-in for androidx.cardview: a frame with a corner radius and an elevation.
package androidx.cardview.widget

import android.content.Context
import android.widget.FrameLayout

open class CardView(context: Context) : FrameLayout(context) {
    var radius: Float = 0f
    var cardElevation: Float = 0f
    @JvmField val mContentPadding = android.graphics.Rect()
    @JvmField val mShadowBounds = android.graphics.Rect()
}
