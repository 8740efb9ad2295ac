/*
 * Works as a two-argument suspend lambda that runs either the store's loader or its saver. invoke
 * builds a fresh instance through create and starts it. invokeSuspend then runs a two-state
 * machine over label.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * mode 0이면 loader.load를, 그 외에는 saver.save를 호출하는 suspend 람다.
 */
class SuspendAction2(@JvmField val owner: StoreOwner, continuation: CoroutineContinuation?, @JvmField val mode: Int) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    /**
     * Any mode other than 0 becomes 1 in the copy, so it always takes the save branch.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation = when(mode) {
        0 -> SuspendAction2(owner, completion, 0)
        else -> SuspendAction2(owner, completion, 1)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val yd = p1 as TaskScope; val nc = p2 as CoroutineContinuation
        return when(mode) {
            0 -> (create(yd, nc) as SuspendAction2).invokeSuspend(Unit)
            else -> (create(yd, nc) as SuspendAction2).invokeSuspend(Unit)
        }
    }
    override fun invokeSuspend(result: Any?): Any? {
        // The store is read from owner again on every entry, including a resume after suspension.
        val store = owner.store
        when(mode) {
            0 -> { val zd = CoroutineState.COROUTINE_SUSPENDED
                // label becomes 1 before load is called, so resuming goes to the completion
                // branch. A suspended load returns COROUTINE_SUSPENDED to the caller.
                when(label) { 0 -> { Extensions.throwOnFailure(result); label = 1; val o = store.loader.load(this); return if (o == zd) zd else Unit }
                    1 -> { Extensions.throwOnFailure(result); return Unit }
                    else -> { Checks.illegalState("call to 'resume' before 'invoke' with coroutine"); return null } } }
            else -> { val zd = CoroutineState.COROUTINE_SUSPENDED
                // This follows the same order as the load branch: the label is set first, then
                // save runs, then any suspension is passed up.
                when(label) { 0 -> { Extensions.throwOnFailure(result); label = 1; val o = store.saver.save(this); return if (o == zd) zd else Unit }
                    1 -> { Extensions.throwOnFailure(result); return Unit }
                    else -> { Checks.illegalState("call to 'resume' before 'invoke' with coroutine"); return null } } }
        }
    }
}
