// Stand-in for Media3's Loader.LoadTask: one running load, with the retry count it starts from, its last error and how often it failed.
package unnamed;

import java.io.IOException;

public class LoadTask {
    public int defaultMinRetryCount;
    public IOException currentError;
    public int errorCount;
}
