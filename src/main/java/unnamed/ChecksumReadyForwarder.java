/*
 * Adapts the platform's checksum-ready listener by passing each delivered list of package
 * checksums, with the stored callback, to a helper.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumReadyForwarder implements PackageManager.OnChecksumsReadyListener {
    public final ChecksumCallback callback;

    public ChecksumReadyForwarder(ChecksumCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List checksums) {
        ads_mobile_sdk.jg.a(this.callback, checksums);
    }
}
