// Stand-in for the Facebook SDK: FileDownloadTask and its callback; no model file is downloaded.
package com.facebook.appevents.internal;

import java.io.File;

public final class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
