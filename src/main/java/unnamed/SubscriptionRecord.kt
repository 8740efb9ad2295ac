package unnamed

/** A purchase and the error that its verification ended with (null when verified). */
data class SubscriptionRecord(val purchase: PurchaseRecord, val error: Throwable?)
