// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows its view in a dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment {
    public Dialog mDialog;
    public boolean mShowsDialog = true;
    public DialogInterface.OnDismissListener mOnDismissListener = dialog -> onDismiss(dialog);

    /** Told when the dialog was dismissed. */
    public void onDismiss(DialogInterface dialog) {
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
