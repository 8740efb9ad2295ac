// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement publishing task: works out a JSON text off
// the main thread (doInBackground) and publishes it on the main thread (onPostExecute).
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public abstract class JsonPublishTask {
    public final Object stateHolder;
    public final HashSet sessionIds;
    public final JSONObject json;
    public final long timestamp;

    public JsonPublishTask(HierarchyState state, HashSet sessionIds, JSONObject json, long timestamp) {
        this.stateHolder = state;
        this.sessionIds = sessionIds;
        this.json = json;
        this.timestamp = timestamp;
    }

    public abstract Object doInBackground(Object[] args);

    public void onPostExecute(String result) {}

    public void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    public final void execute(Executor executor) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Object result = doInBackground(new Object[0]);
            main.post(() -> onPostExecute(result));
        });
    }
}
