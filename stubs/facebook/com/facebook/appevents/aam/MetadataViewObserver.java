// Stand-in for the Facebook SDK: MetadataViewObserver; no view metadata is collected.
package com.facebook.appevents.aam;

import android.view.View;

public final class MetadataViewObserver {
    public static void a(View view, MetadataViewObserver observer) {
    }
}
