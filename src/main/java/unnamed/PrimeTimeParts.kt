package unnamed

/** The prime-time ticket's state: not yet claimable, claimable now, or claimed. */
enum class ClaimState { Before, Claimable, Claimed }

/** Actions by kind: 22 the claimed ticket's button, which does nothing. */
class IndexedAction(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            22 -> Unit
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}
