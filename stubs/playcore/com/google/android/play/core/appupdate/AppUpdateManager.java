// Stand-in for Play Core in-app update: AppUpdateManager, reporting the installed version as the newest.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int versionCode = 0;
        try {
            versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // an unknown package has version 0
        }
        return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), versionCode));
    }
}
