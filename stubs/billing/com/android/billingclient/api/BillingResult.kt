// Stand-in for Play Billing: BillingResult, a response code with its debug message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String) {
    val message: String get() = debugMessage

    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val BILLING_UNAVAILABLE = 3
    }
}
