/*
 * Callbacks for each stage of a load task: started, completed, canceled or failed. Each receives
 * the elapsed real time and the load duration in milliseconds. onLoadError also gets the error and
 * the error count, and returns the action to take next.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
   void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean flag);

   void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

   LoadErrorAction onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

   void onLoadStarted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, int count);
}
