// Stand-in for the Facebook SDK: ImageResponse, the answer to an image request that is never made.
package com.facebook.internal;

public final class ImageResponse {
}
