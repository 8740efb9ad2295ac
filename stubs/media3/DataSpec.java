// Stand-in for Media3's DataSpec: which part of which URI a data source is to read.
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    /** The offset of the first byte to read. */
    public final long position;
    /** How many bytes to read, or -1 for all to the end. */
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
