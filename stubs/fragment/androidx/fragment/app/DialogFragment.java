// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows its view in a dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    public Dialog mDialog;
    public boolean mShowsDialog = true;

    public Dialog getDialog() {
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
