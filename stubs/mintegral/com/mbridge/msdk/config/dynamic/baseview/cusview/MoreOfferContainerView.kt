// Stand-in for the Mintegral (Mbridge) SDK: the "more offers" container; it holds no offers and hides itself.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class MoreOfferContainerView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(view: MoreOfferContainerView) {
            view.visibility = View.GONE
        }
    }
}
