/*
 * Runs one of four suspend bodies, chosen by variant, against an owner of a different type for
 * each. Variant 0 loads the subscription paywall, variant 1 queries the purchase state, variant 2
 * copies selected text to the clipboard, and any other value updates preference state. The
 * secondary constructor always selects variant 0. The owner must match the chosen variant, because
 * each branch casts it with as and throws ClassCastException on a mismatch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs one of four suspend bodies, chosen by [variant], against [owner].
 */
class SyncContinuation(
    private val owner: Any?,
    private val flag: Boolean,
    private val variant: Int
) {
    constructor(viewModel: FullAccessSubsViewModel) : this(viewModel, false, 0)

    suspend operator fun invoke(scope: CoroutineScope) {
        // flag is read only by variants 1, 2 and the default branch.
        when (variant) {
            0 -> {
                val vm = owner as FullAccessSubsViewModel
                val uiState = vm.uiState
                val onLoadingChange = vm.onLoadingChange
                val paywallType = vm.paywallType
                val subscriptions = vm.purchaseRepository.dataSource.getSubscriptions("subs")
                if (subscriptions.isNotEmpty()) {
                    // A subscription counts as active only if it has no validation issue. If all
                    // have issues, for example two subscriptions that both failed validation, the
                    // step moves to PURCHASE_VALIDATION.
                    val activeSubscription = subscriptions.firstOrNull { it.validationIssue == null }
                    if (activeSubscription != null) {
                        vm.onSubscriptionFound()
                    } else {
                        uiState.mutableState.update { it.copy(step = SubsStep.PURCHASE_VALIDATION) }
                    }
                    onLoadingChange(false)
                    // Returning here skips offer loading once any subscription exists, with
                    // loading already cleared.
                    return
                }

                // No subscriptions yet, load the offers for the paywall
                val subscriptionState = if (paywallType != PaywallType.DEFAULT) {
                    // Paywalls other than DEFAULT report no trial without waiting for the
                    // provider's state.
                    false
                } else {
                    vm.paywallStateProvider.awaitPaywallState()
                }

                // Success and failure both clear loading, so the loading flag ends false on every
                // path through this branch.
                vm.offerRepository.loadOffers(paywallType).fold(
                    onSuccess = { iap ->
                        val paymentOptions = if (paywallType == PaywallType.YEAR_WEEK_3DAY_TRIAL) {
                            // The trial paywall preselects the first offer with a free trial
                            // phase, and other paywalls prefer a monthly base plan. Both fall back
                            // to the first offer, so an empty offer list leaves selectedOffer
                            // null.
                            iap.firstOrNull { it.freeTrialPhase() != null } ?: iap.firstOrNull()
                        } else {
                            iap.firstOrNull { it.basePlan().billingPeriod.unit == PeriodUnit.MONTH }
                                ?: iap.firstOrNull()
                        }
                        uiState.mutableState.update {
                            it.copy(
                                trialAvailable = subscriptionState,
                                offers = iap,
                                selectedOffer = paymentOptions
                            )
                        }
                        onLoadingChange(false)
                    },
                    onFailure = {
                        vm.onLoadFailed()
                        onLoadingChange(false)
                    }
                )
            }

            1 -> {
                val vm = owner as SubscriptionViewModel
                // The result of the purchase query is not used in this branch.
                vm.accountRepository.hasActivePurchase(flag)
            }

            2 -> {
                val request = owner as ChargeRequest
                // Only a non-empty selection in a field not masked by PasswordMask is copied.
                val selectedText = if (!request.textValue().selection.collapsed &&
                    request.transformation !is PasswordMask
                ) {
                    val copied = request.textValue().selectedText()
                    // The text is copied before the collapse. A selection from 2 to 5 becomes 5 to
                    // 5, and selection handles are hidden.
                    if (flag) {
                        // Collapse the selection to its end after copying
                        val end = request.textValue().selection.end
                        val newValue = ChargeRequest.createValue(request.textValue().text, selectionRange(end, end))
                        request.onValueChange(newValue)
                        request.setHandleMode(HandleMode.None)
                    }
                    copied
                } else {
                    null
                }
                if (selectedText == null) {
                    return
                }
                // With no clipboard the safe call skips writing, so nothing is copied.
                request.clipboard?.setClipEntry(selectedText.toClipEntry())
            }

            else -> {
                val vm = owner as ScreenViewModel2
                vm.accountRepository.hasActivePurchase(flag).fold(
                    onSuccess = { profile ->
                        vm.uiState.mutableState.update { state ->
                            PreferenceState(state.primaryValue, state.secondaryValue, profile.settings.enabled)
                        }
                    },
                    onFailure = {
                        vm.onError()
                    }
                )
            }
        }
    }
}
