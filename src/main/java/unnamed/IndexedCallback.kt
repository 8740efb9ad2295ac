package unnamed

/**
 * The trial paywall's purchase callback, by [kind] (kind 27): once the subscription is bought (and
 * verified by the component), the paywall's purchase flow goes on.
 */
class IndexedCallback(
    private val captured: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> (captured as TrialPaywallViewModel).purchaseFlow.invoke()
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
