package unnamed

/**
 * Why the coin store shows its error: INITIALIZATION, the store could not be loaded (its packages,
 * the balance); VALIDATE_PURCHASE, a purchase in the store app failed or still waits for
 * validation.
 */
enum class StoreError {
    INITIALIZATION,
    VALIDATE_PURCHASE,
}
