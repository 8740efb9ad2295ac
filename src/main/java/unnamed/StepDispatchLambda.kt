/*
 * Maps caseIndex to one suspending call on owner; several indices share a call, and any index
 * outside 0 to 6 calls start.
 */
package unnamed

class StepDispatchLambda(private val caseIndex: Int, private val owner: StepOwner) {
    suspend operator fun invoke(): Unit {
        when (caseIndex) {
            0 -> owner.start()
            1 -> owner.refresh()
            2 -> owner.finish()
            3 -> owner.refresh()
            4 -> owner.prepare()
            5 -> owner.finish()
            6 -> owner.prepare()
            else -> owner.start()
        }
    }
}
