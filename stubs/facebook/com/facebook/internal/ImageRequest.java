// Stand-in for the Facebook SDK: ImageRequest and its callback; no image is fetched.
package com.facebook.internal;

public final class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
