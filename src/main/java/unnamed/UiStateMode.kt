package unnamed

/** Which step of the year offer failed: restoring a subscription, or validating a purchase. */
enum class UiStateMode {
    RESTORE,
    PURCHASE_VALIDATION,
}
