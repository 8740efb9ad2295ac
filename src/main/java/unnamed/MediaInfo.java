/*
 * Mutable holder for a media Uri with its width, height and rotation.
 */
package unnamed;

import android.net.Uri;

public final class MediaInfo {
    public Uri uri;
    public int width;
    public int height;
    public int rotation;
}
