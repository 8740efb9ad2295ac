/*
 * Defines a FrameLayout for native ads that holds a full-size inner content layout and registers
 * asset views with a container object under string ids, each setter paired with a getter using the
 * same id. The child-management overrides keep the content layout attached and above the other
 * children: adding or reordering children brings it back to the front, removing it alone is
 * ignored, and removing all children re-adds it. Touch interception passes events on to other
 * objects under a lock on the container but always returns false.
 */
package unnamed

import ads_mobile_sdk.do_
import ads_mobile_sdk.jt1
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

abstract class NativeAdView(context: android.content.Context) : FrameLayout(context) {

    @JvmField
    val contentLayout: FrameLayout
    val nativeAdViewContainer: jt1

    init {
        val layout = FrameLayout(context)
        // -1 is MATCH_PARENT, so the content layout fills this view.
        layout.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        addView(layout)
        contentLayout = layout
        // The container is made last, after contentLayout is assigned, because it receives that
        // layout.
        nativeAdViewContainer = jt1(this, contentLayout)
    }

    // Asset views are kept in the container under the SDK's asset ids.
    val adChoicesView: AdChoicesOverlay?
        get() = nativeAdViewContainer.findView("3011") as? AdChoicesOverlay

    val callToActionView: View?
        get() = nativeAdViewContainer.findView("3002")

    val headlineView: View?
        get() = nativeAdViewContainer.findView("3001")

    val iconView: View?
        get() = nativeAdViewContainer.findView("3003")

    val starRatingView: View?
        get() = nativeAdViewContainer.findView("3009")

    final override fun addView(
        view: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
    ) {
        super.addView(view, index, params)
        // Every child added through this overload is then placed beneath contentLayout.
        super.bringChildToFront(contentLayout)
    }

    final override fun bringChildToFront(view: View?) {
        super.bringChildToFront(view)
        if (contentLayout != view) {
            super.bringChildToFront(contentLayout)
        }
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val container = nativeAdViewContainer
        // The whole check runs under the container's monitor, so it does not interleave with other
        // code synchronized on the same container.
        synchronized(container) {
            if (!container.d.get()) {
                val nativeAd = container.i
                if (nativeAd != null) {
                    val touchReporter = nativeAd.q
                    if (touchReporter != null) {
                        val flags = nativeAd.t
                        val flagSource = do_.b
                        // Each forward is gated by the Boolean returned for a string key; the
                        // defaults passed are false for the touch report and true for the later
                        // onTouchEvent call.
                        if (flags.a("gads:report_touch_event_on_intercept_touch:enabled", false, flagSource) as Boolean) {
                            touchReporter.a(container.b, event)
                        }
                        // The ad is read again, as reporting the touch may have released it.
                        val currentAd = container.i
                        if (currentAd != null) {
                            val currentFlags = currentAd.t
                            if (currentFlags.a("gads:native_ad_view:on_intercept_touch_event:enabled", true, flagSource) as Boolean &&
                                touchReporter.e() != 0
                            ) {
                                // Only a weak reference to this view is kept, so storing it does
                                // not keep the view alive.
                                touchReporter.f = WeakReference(this)
                                container.g?.onTouchEvent(event)
                            }
                        }
                    }
                }
            }
        }
        // Always false: the event is observed but never taken from the children.
        return false
    }

    final override fun removeAllViews() {
        super.removeAllViews()
        super.addView(contentLayout)
    }

    final override fun removeView(view: View?) {
        if (contentLayout != view) {
            super.removeView(view)
        }
    }

    fun setAdChoicesView(l: AdChoicesOverlay?) {
        nativeAdViewContainer.setView(l, "3011")
    }

    fun setCallToActionView(view: View?) {
        nativeAdViewContainer.setView(view, "3002")
    }

    fun setHeadlineView(view: View?) {
        nativeAdViewContainer.setView(view, "3001")
    }

    fun setIconView(view: View?) {
        nativeAdViewContainer.setView(view, "3003")
    }

    fun setStarRatingView(view: View?) {
        nativeAdViewContainer.setView(view, "3009")
    }

}
