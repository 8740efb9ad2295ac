// Stand-in for Google User Messaging Platform: the consent service kept in memory; no form is ever required, so none is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static ConsentStore store;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (store == null) {
            store = new ConsentStore();
        }
        return store;
    }

    /**
     * Dismisses at once: a form is shown only when consent is required, which this service never
     * reports; an unknown status is learned first (not required), as an update would.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ((ConsentStore) getConsentInformation(activity)).learn();
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
    }

    private static final class ConsentStore implements ConsentInformation {
        private int status = UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            synchronized (this) {
                learn();
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }

        /** This service never requires consent. */
        synchronized void learn() {
            if (status == UNKNOWN) {
                status = NOT_REQUIRED;
            }
        }

        @Override
        public synchronized int getConsentStatus() {
            return status;
        }

        @Override
        public synchronized boolean canRequestAds() {
            return status == NOT_REQUIRED || status == OBTAINED;
        }

        @Override
        public synchronized void reset() {
            status = UNKNOWN;
        }
    }
}
