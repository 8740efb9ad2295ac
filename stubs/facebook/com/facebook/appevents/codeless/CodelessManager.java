// Stand-in for the Facebook SDK: CodelessManager; codeless event setup is not run.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    private CodelessManager() {
    }

    public static void b(FetchedAppSettings settings, String applicationId) {
    }
}
