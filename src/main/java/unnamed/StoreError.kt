package unnamed

/** Why the coin store shows its error: the packages could not be loaded, or a purchase failed. */
enum class StoreError {
    LOAD_FAILED,
    PURCHASE_FAILED,
}
