/*
 * Bridges a UMP consent-info update success to a Kotlin coroutine: on success it resumes the
 * stored continuation through SpacerBox.resumeWith with an OperationResult holding Unit.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation continuation;

    public ConsentUpdateListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Unit unit = Unit.INSTANCE;
        SpacerBox.resumeWith(this.continuation, new OperationResult(unit));
    }
}
