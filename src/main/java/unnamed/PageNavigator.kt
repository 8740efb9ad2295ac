/*
 * Works as a two-argument suspend lambda over a PagerState. invoke builds a fresh copy through
 * create and starts it. invokeSuspend is a label-driven state machine in which label 0 starts the
 * scroll and label 1 handles the resume after a suspended scroll.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * direction 0은 이전 페이지, 1은 다음 페이지로 이동하고, 그 외에는 스크롤 작업을 실행하는 suspend 람다.
 */
class PageNavigator(@JvmField val direction: Int, continuation: CoroutineContinuation?, @JvmField val pager: PagerState) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    /**
     * Any direction other than 0 or 1 is normalised to 2 in the copy, and it still takes the
     * generic scroll branch.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation = when(direction) {
        0 -> PageNavigator(0, completion, pager)
        1 -> PageNavigator(1, completion, pager)
        else -> PageNavigator(2, completion, pager)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val yd = p1 as TaskScope; val nc = p2 as CoroutineContinuation
        return when(direction) {
            // Each invocation starts a new instance, so label always begins at 0 rather than
            // carrying over from an earlier run.
            0 -> (create(yd, nc) as PageNavigator).invokeSuspend(Unit)
            1 -> (create(yd, nc) as PageNavigator).invokeSuspend(Unit)
            else -> (create(yd, nc) as PageNavigator).invokeSuspend(Unit)
        }
    }
    override fun invokeSuspend(result: Any?): Any? {
        when(direction) {
            0 -> { val zd = CoroutineState.COROUTINE_SUSPENDED
                // label is set to 1 before the scroll call, so a resume after suspension lands in
                // the completion branch. COROUTINE_SUSPENDED is passed up unchanged.
                when(label) { 0 -> { Extensions.throwOnFailure(result); label = 1
                        // On page 0 no scroll is attempted and Unit returns at once.
                        if (pager.currentPage() - 1 >= 0) { val o = PagerState.scrollToPage(pager, pager.currentPage() - 1, this); return if (o == zd) zd else Unit }
                        return Unit }
                    1 -> { Extensions.throwOnFailure(result); return Unit }
                    else -> { Checks.illegalState("call to 'resume' before 'invoke' with coroutine"); return null } } }
            1 -> { val zd = CoroutineState.COROUTINE_SUSPENDED
                when(label) { 0 -> { Extensions.throwOnFailure(result); label = 1
                        // On the last page (currentPage + 1 equal to pageCount) nothing scrolls.
                        if (pager.currentPage() + 1 < pager.pageCount()) { val o = PagerState.scrollToPage(pager, pager.currentPage() + 1, this); return if (o == zd) zd else Unit }
                        return Unit }
                    1 -> { Extensions.throwOnFailure(result); return Unit }
                    else -> { Checks.illegalState("call to 'resume' before 'invoke' with coroutine"); return null } } }
            else -> { val zd = CoroutineState.COROUTINE_SUSPENDED
                when(label) { 0 -> { Extensions.throwOnFailure(result); label = 1
                        val o = PagerState.scroll(pager, ScrollPriority.Default, ScrollAction(2, null, 2), this); return if (o == zd) zd else Unit }
                    1 -> { Extensions.throwOnFailure(result); return Unit }
                    else -> { Checks.illegalState("call to 'resume' before 'invoke' with coroutine"); return null } } }
        }
    }
}
