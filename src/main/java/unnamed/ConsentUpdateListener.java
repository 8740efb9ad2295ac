package unnamed;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;

/**
 * Resumes the waiting continuation with Unit when the consent info update succeeds.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ResultContinuation continuation;

    public ConsentUpdateListener(ResultContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Unit unit = Unit.INSTANCE;
        SpacerBox.resumeWith(this.continuation, new OperationResult(unit));
    }
}
