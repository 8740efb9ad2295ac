package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages outside the app. */
public final class Browser {
    private Browser() {
    }

    /** Opens [url] in the device's browser, from any context (a new task when it is no activity). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
