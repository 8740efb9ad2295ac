/*
 * Refreshes purchase-related UI state for the owning SpecialOfferViewModel, with kind choosing
 * between two repository reads. Each kind makes one suspending call under label 0 and stores label
 * 1 first, so a resume continues from the result. It then writes owner.uiState through
 * compare-and-set retry loops on its AtomicStateRef, so concurrent updates are not lost. Kind 0
 * derives the state from purchase records and treats a failed fetch like a restore. Kind 1 checks
 * "subs" purchases, then either marks validation or asks the view model to load offers, and always
 * finishes with one more state copy.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// kind 0: fetches purchase records and sets the UI state from them.
// kind 1: queries "subs" purchases, then either marks purchase validation or loads offers.
class SubscriptionRefreshLambda(
    val owner: SpecialOfferViewModel,
    continuation: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope?, Continuation2?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2? = when (kind) {
        0 -> SubscriptionRefreshLambda(owner = owner, continuation = completion, kind = 0)
        else -> SubscriptionRefreshLambda(owner = owner, continuation = completion, kind = 1)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation2?): Any? = when (kind) {
        0 -> (create(p1, p2) as SubscriptionRefreshLambda).invokeSuspend(Unit)
        else -> (create(p1, p2) as SubscriptionRefreshLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // This is read before the label switch, so a resumed run reads owner.uiState again
                // rather than reusing the first run's value.
                val vm = owner.uiState
                val records: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val fres = owner.repository
                        label = 1
                        records = fres.fetchPurchases(this)
                        if (records === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // On resume, the fetch outcome arrives as an OperationResult and is
                        // unwrapped to its value before the shared failure check.
                        records = (result as OperationResult).value
                    }
                    else -> { CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // A failed fetch skips the record checks and sets RESTORE mode, the same write as
                // the success-with-accounts case.
                if (OperationResult.exceptionOrNull(records) == null) {
                    val list = records as List<*>
                    // For example, two records that both have a null account reset the state,
                    // while an empty list or any record with an account restores.
                    val hasAccount = list.any { r -> (r as SubscriptionRecord).account != null }
                    // a non-empty list without any account resets the state; otherwise restore
                    if (list.isNotEmpty() && !hasAccount) {
                        // The reset also records EMPTY_RESTORE and clears the held selection
                        // before the state write.
                        owner.analytics.tracker.track(AnalyticsEvent.EMPTY_RESTORE)
                        owner.selectionHolder.selection.set(null)
                        val stateRef = vm.flow as AtomicStateRef
                        while (true) {
                            val cur = stateRef.value
                            if (stateRef.compareAndSet(cur, UiStateCopier.copy(cur as UiStateCopier, false, null, null, null, null, false, 62))) break
                        }
                    } else {
                        val stateRef = vm.flow as AtomicStateRef
                        while (true) {
                            val cur = stateRef.value
                            if (stateRef.compareAndSet(cur, UiStateCopier.copy(cur as UiStateCopier, false, UiStateMode.RESTORE, null, null, null, false, 124))) break
                        }
                    }
                } else {
                    val stateRef = vm.flow as AtomicStateRef
                    while (true) {
                        val cur = stateRef.value
                        if (stateRef.compareAndSet(cur, UiStateCopier.copy(cur as UiStateCopier, false, UiStateMode.RESTORE, null, null, null, false, 124))) break
                    }
                }
                return Unit
            }
            else -> {
                val records: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val fres = owner.repository
                        label = 1
                        records = (fres.store as PurchaseStore).query("subs", this)
                        if (records === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // On resume, the continuation's result is used directly as the record
                        // list, with no unwrapping as in kind 0.
                        records = result
                    }
                    else -> { CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // ListUtils.hasItems decides between setting PURCHASE_VALIDATION mode and calling
                // loadOffers with all-null arguments.
                val hasPastPurchases = ListUtils.hasItems(records as List<*>)
                if (hasPastPurchases) {
                    val vm = owner.uiState
                    val stateRef = vm.flow as AtomicStateRef
                    while (true) {
                        val cur = stateRef.value
                        if (stateRef.compareAndSet(cur, UiStateCopier.copy(cur as UiStateCopier, false, UiStateMode.PURCHASE_VALIDATION, null, null, null, false, 125))) break
                    }
                } else {
                    SpecialOfferViewModel.loadOffers(owner, null, null, null)
                }
                // This final copy runs on both paths, after the validation write or after the
                // loadOffers call.
                val vm = owner.uiState
                val stateRef = vm.flow as AtomicStateRef
                while (true) {
                    val cur = stateRef.value
                    if (stateRef.compareAndSet(cur, UiStateCopier.copy(cur as UiStateCopier, false, null, null, null, null, false, 126))) break
                }
                return Unit
            }
        }
    }
}
