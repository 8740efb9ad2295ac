// Stand-in for Play Core in-app update: AppUpdateInfo, which never offers an update.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;

    AppUpdateInfo(String packageName, int availableVersionCode) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    /** The installed version: no newer one is on offer. */
    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
