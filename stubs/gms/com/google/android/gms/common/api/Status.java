// Stand-in for Google Play services common.api: Status, a result code with its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Unlike the Play services Status, this one is not Parcelable and has no isSuccess check.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent pendingIntent;
    private final Object connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message=" + statusMessage + "}";
    }
}
