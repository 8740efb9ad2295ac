// Stand-in for Google's User Messaging Platform (consent SDK): the consent state that an update request fills in.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {}

    /** No consent server is reached: the update finds that this user's region needs no consent form. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (this) {
            if (consentStatus == ConsentStatus.UNKNOWN) {
                consentStatus = ConsentStatus.NOT_REQUIRED;
            }
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public synchronized int getConsentStatus() {
        return consentStatus;
    }

    synchronized void setConsentStatus(int status) {
        consentStatus = status;
    }

    public synchronized boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

}
