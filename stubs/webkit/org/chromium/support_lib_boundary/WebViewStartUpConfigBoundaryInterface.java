// Stand-in for androidx.webkit's start-up config boundary interface: the executor WebView starts up on, whether UI-thread start-up tasks run, and the profiles loaded during start-up.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Executor;

public interface WebViewStartUpConfigBoundaryInterface {
    Executor getBackgroundExecutor();

    boolean shouldRunUiThreadStartUpTasks();

    java.util.Set<String> getProfileNamesToLoad();
}
