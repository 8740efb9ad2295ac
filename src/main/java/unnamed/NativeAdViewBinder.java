/*
 * Native ad view whose accessors read and write asset views in a container, keyed by fixed string
 * ids. Advertiser, body, price and store each use one id for both getter and setter, so a view set
 * under one is returned by its getter. The media view has only a getter, and that getter also
 * checks the view's type.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class NativeAdViewBinder extends NativeAdView {

    public NativeAdViewBinder(android.content.Context nativeAdData) {
        super(nativeAdData);
    }

    @Nullable
    public final View getAdvertiserView() {
        // Reads key 3005, the same key setAdvertiserView writes.
        return getNativeAdViewContainer().findView("3005");
    }

    @Nullable
    public final View getBodyView() {
        return getNativeAdViewContainer().findView("3004");
    }

    @Nullable
    public final MediaViewImpl getMediaView() {
        // A missing view, or a view under this key that is not a MediaViewImpl, gives null.
        View view = getNativeAdViewContainer().findView("3010");
        if (view instanceof MediaViewImpl) {
            return (MediaViewImpl) view;
        }
        return null;
    }

    @Nullable
    public final View getPriceView() {
        return getNativeAdViewContainer().findView("3007");
    }

    @Nullable
    public final View getStoreView() {
        return getNativeAdViewContainer().findView("3006");
    }

    public final void setAdvertiserView(@Nullable View view) {
        // A null view is passed to the container unchanged, along with the key.
        getNativeAdViewContainer().setView(view, "3005");
    }

    public final void setBodyView(@Nullable View view) {
        getNativeAdViewContainer().setView(view, "3004");
    }

    public final void setPriceView(@Nullable View view) {
        getNativeAdViewContainer().setView(view, "3007");
    }

    public final void setStoreView(@Nullable View view) {
        getNativeAdViewContainer().setView(view, "3006");
    }
}
