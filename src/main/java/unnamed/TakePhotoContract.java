/*
 * Camera-capture contract: createIntent makes a new JPEG file in the app's external pictures
 * directory, exposes it as a FileProvider content URI, stores that URI in the shared UriHolder and
 * asks the camera app to write there. parseResult reports only success, so callers read the
 * photo's URI from the holder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TakePhotoContract extends ActivityResultContract {
    public final UriHolder resultHolder;

    public TakePhotoContract(UriHolder uriHolder) {
        this.resultHolder = uriHolder;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        try {
            // The pattern makes the name prefix JPEG_ plus date and time plus an underscore, and
            // createTempFile adds generated characters before .jpg, so calls within one second
            // still get distinct files.
            String str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir != null) {
                File createTempFile = File.createTempFile(new StringBuilder("JPEG_").append(str).append("_").toString(), ".jpg", externalFilesDir);
                // The authority is the package name plus .fileprovider, which must match a
                // provider the app declares.
                Uri uriForFile = FileProvider.getUriForFile(context, new StringBuilder().append(context.getPackageName()).append(".fileprovider").toString(), createTempFile);
                UriHolder holder = this.resultHolder;
                holder.result = uriForFile;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", (Uri) holder.result);
                return intent;
            }
            Checks.fail("Required value was null.");
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // True only for result code -1, Activity.RESULT_OK.
        return Boolean.valueOf(i == -1);
    }

    // Rethrows checked exceptions (such as from temp file creation) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
