package unnamed

/**
 * A view model whose screen sells the full-access subscription through the store's billing: its
 * paywall component reports loading, purchase, close and restore to it.
 */
interface BillingCallback

/**
 * What the trial paywall's owner does once the paywall is done: after a purchase ([invoke] of the
 * purchase flow) or a restore (the restore flow), for example the onboarding's next step.
 */
fun interface BillingFlow {
    operator fun invoke()
}

/**
 * A view model's loading callback, by [kind] (kind 16, the trial paywall's): while its subscription
 * component loads, the paywall shows loading; the other fields of its state are kept.
 */
class SwitchLambda3(
    private val captured: Any?,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        when (kind) {
            16 -> {
                val flow = (captured as base.BaseViewModel<*>).uiState.flow
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, PlayerState4.copy(current as PlayerState4, loading, false, null, false, 14)))
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}

/**
 * A callback that captures nothing, by [kind]: kind 3 is the trial paywall's restore callback,
 * which does nothing more (the component itself restores and verifies the purchase).
 */
class CodeCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> Unit
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
