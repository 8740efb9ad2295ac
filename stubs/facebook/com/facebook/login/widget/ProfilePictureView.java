// Stand-in for the Facebook SDK: ProfilePictureView; no profile picture is fetched.
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {
    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
