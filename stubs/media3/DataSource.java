// Stand-in for Media3's DataSource: the reading members of a data source (DataSourceHandle is its factories' name for it).
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource extends DataSourceHandle {
    /** Opens the source at the spec's position; returns the bytes that can be read, or -1 if not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes into buffer at offset; returns how many were read, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    void addTransferListener(TransferListener listener);

    Map<String, List<String>> getResponseHeaders();

    /** The opened URI, or null when not open. */
    Uri getUri();
}
