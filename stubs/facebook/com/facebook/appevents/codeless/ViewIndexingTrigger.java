// Stand-in for the Facebook SDK: ViewIndexingTrigger and its shake listener; no sensor is watched, so no shake is reported.
package com.facebook.appevents.codeless;

public final class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
