/*
 * Routes the outcome of a purchase flow to one of three view models, chosen by kind: 0 goes to
 * FullAccessSubsViewModel, 1 to StoreViewModel, and any other value to SpecialOfferViewModel.
 * target is cast to the chosen view model, and arg and extra carry the offer or package, the
 * purchase id, or the subscription details, depending on the kind. Each callback first logs
 * analytics or reports the purchase. It then replaces the view model's state in an AtomicStateFlow
 * using a compare-and-set retry loop, so a concurrent update is not overwritten. Completion, error
 * and cancel only log and reset state; onResult also reports the purchase.
 */
package unnamed;

import com.briroto.video.ui.feature.store.StoreViewModel;
import notifications.InAppNotificationRepository;
import purchase.TrackFirstPurchaseEventUseCase;

public final class PurchaseFlowCallback implements PurchaseListener {

    /**
     * Selects the branch in every callback: 0, 1, or any other value, which is handled as the
     * special-offer case.
     */
    public final int kind;
    /**
     * Must be the view model matching kind; a mismatch fails with ClassCastException at the first
     * cast.
     */
    public final Object target;
    /**
     * Holds an OfferCandidate for kind 0 and the default case. For kind 1 it holds a PackageInfo2,
     * which is read only in onResult.
     */
    public final Object arg;
    /**
     * For kind 1 this is the purchase id string used in logging. For kind 0 and the default case
     * it is the SubscriptionDetailsUi read in onResult.
     */
    public final Object extra;

    /**
     * kind is the last parameter here even though it is the first field.
     */
    public PurchaseFlowCallback(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FullAccessSubsViewModel $this$onComplete = (FullAccessSubsViewModel) target;
                OfferCandidate offer = (OfferCandidate) arg;
                $this$onComplete.analyticsLogger.logFailure($this$onComplete.tag, offer.productId);
                StateHolder stateHolder = $this$onComplete.stateContainer;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                PaywallState state;
                // Re-reads the current state and rebuilds the copy from it on each pass, retrying
                // until no other writer changed the value between getValue and compareAndSet.
                do {
                    prev = stateFlow.getValue();
                    state = (PaywallState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, PaywallState.copyWith(state, false, false, null, false, null, null, 125)));
                return;
            }
            case 1: {
                StoreViewModel $this$onComplete = (StoreViewModel) target;
                String $purchaseId = (String) extra;
                // For kind 1 the logged id comes from extra, not from the package in arg.
                $this$onComplete.analyticsRepository.logFailure($this$onComplete.placement, $purchaseId);
                StateHolder stateHolder = $this$onComplete.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                StoreState state;
                do {
                    prev = stateFlow.getValue();
                    state = (StoreState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, StoreState.copy(state, null, null, null, null, null, 62)));
                return;
            }
            default: {
                SpecialOfferViewModel $this$onComplete = (SpecialOfferViewModel) target;
                AnalyticsLogger analyticsLogger = $this$onComplete.analyticsLogger;
                // Only null-checks screen; the placement logged is always the literal
                // "special_offer".
                $this$onComplete.screen.getClass();
                analyticsLogger.logFailure("special_offer", ((OfferCandidate) arg).productId);
                StateHolder stateHolder = $this$onComplete.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                YearOfferState state;
                do {
                    prev = stateFlow.getValue();
                    state = (YearOfferState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, YearOfferState.copy(state, false, null, null, null, null, false, 126)));
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        throwable.getClass();
        switch (kind) {
            // Unlike completion, this passes PURCHASE_VALIDATION as the step and uses mask 121
            // instead of 125.
            case 0: {
                FullAccessSubsViewModel $this$onError = (FullAccessSubsViewModel) target;
                OfferCandidate offer = (OfferCandidate) arg;
                $this$onError.analyticsLogger.logFailure($this$onError.tag, offer.productId);
                StateHolder stateHolder = $this$onError.stateContainer;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                PaywallState state;
                do {
                    prev = stateFlow.getValue();
                    state = (PaywallState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, PaywallState.copyWith(state, false, false, PurchaseStep.PURCHASE_VALIDATION, false, null, null, 121)));
                return;
            }
            // Sets StoreError.VALIDATE_PURCHASE and uses mask 60, where completion and cancel use
            // 62.
            case 1: {
                StoreViewModel $this$onError = (StoreViewModel) target;
                String $purchaseId = (String) extra;
                $this$onError.analyticsRepository.logFailure($this$onError.placement, $purchaseId);
                StateHolder stateHolder = $this$onError.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                StoreState state;
                do {
                    prev = stateFlow.getValue();
                    state = (StoreState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, StoreState.copy(state, null, StoreError.VALIDATE_PURCHASE, null, null, null, 60)));
                return;
            }
            // Sets UiStateMode.PURCHASE_VALIDATION and uses mask 124, where the other callbacks
            // use 126.
            default: {
                SpecialOfferViewModel $this$onError = (SpecialOfferViewModel) target;
                AnalyticsLogger analyticsLogger = $this$onError.analyticsLogger;
                $this$onError.screen.getClass();
                analyticsLogger.logFailure("special_offer", ((OfferCandidate) arg).productId);
                StateHolder stateHolder = $this$onError.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                YearOfferState state;
                do {
                    prev = stateFlow.getValue();
                    state = (YearOfferState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, YearOfferState.copy(state, false, UiStateMode.PURCHASE_VALIDATION, null, null, null, false, 124)));
                return;
            }
        }
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FullAccessSubsViewModel $this$onCancel = (FullAccessSubsViewModel) target;
                OfferCandidate offer = (OfferCandidate) arg;
                $this$onCancel.analyticsLogger.logCancel($this$onCancel.tag, offer.productId);
                StateHolder stateHolder = $this$onCancel.stateContainer;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                PaywallState state;
                do {
                    prev = stateFlow.getValue();
                    state = (PaywallState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, PaywallState.copyWith(state, false, false, null, false, null, null, 125)));
                return;
            }
            case 1: {
                StoreViewModel $this$onCancel = (StoreViewModel) target;
                String $purchaseId = (String) extra;
                $this$onCancel.analyticsRepository.logCancel($this$onCancel.placement, $purchaseId);
                StateHolder stateHolder = $this$onCancel.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                StoreState state;
                do {
                    prev = stateFlow.getValue();
                    state = (StoreState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, StoreState.copy(state, null, null, null, null, null, 62)));
                return;
            }
            default: {
                SpecialOfferViewModel $this$onCancel = (SpecialOfferViewModel) target;
                AnalyticsLogger analyticsLogger = $this$onCancel.analyticsLogger;
                $this$onCancel.screen.getClass();
                analyticsLogger.logCancel("special_offer", ((OfferCandidate) arg).productId);
                StateHolder stateHolder = $this$onCancel.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                YearOfferState state;
                do {
                    prev = stateFlow.getValue();
                    state = (YearOfferState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, YearOfferState.copy(state, false, null, null, null, null, false, 126)));
                return;
            }
        }
    }

    @Override
    public final void onResult(PurchaseRecord purchase) {
        int kind = this.kind;
        Object extra = this.extra;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SubscriptionDetailsUi details = (SubscriptionDetailsUi) extra;
                purchase.getClass();
                FullAccessSubsViewModel $this$onResult = (FullAccessSubsViewModel) target;
                String productId = ((OfferCandidate) arg).productId;
                String token = purchase.getToken();
                // A null token becomes an empty string, so PurchaseInfo never receives a null
                // token.
                String purchaseToken = token == null ? "" : token;
                double amount = details.getPrice().amount;
                String currency = details.getPrice().currency;
                // The constructor takes amount, product id, token and currency, in that order.
                PurchaseInfo purchaseInfo = new PurchaseInfo(amount, productId, purchaseToken, currency);
                InAppNotificationRepository deviceInfo = $this$onResult.deviceInfo;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.PURCHASE_COMPLETED;
                // The PURCHASE_COMPLETED event is sent before the purchase is reported, and
                // onPurchase runs after both.
                deviceInfo.events.send(analyticsEvent);
                $this$onResult.purchaseReporter.report(purchaseInfo);
                // onPurchase is invoked before the state reset, so it sees the state from before
                // the purchase.
                $this$onResult.onPurchase.invoke();
                StateHolder stateHolder = $this$onResult.stateContainer;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                PaywallState state;
                do {
                    prev = stateFlow.getValue();
                    state = (PaywallState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, PaywallState.copyWith(state, false, false, null, false, null, null, 125)));
                return;
            }
            case 1: {
                purchase.getClass();
                StoreViewModel $this$onResult = (StoreViewModel) target;
                InAppNotificationRepository deviceInfo = $this$onResult.deviceInfo;
                PackageInfo2 packageInfo2 = (PackageInfo2) arg;
                CoinsPackage coinPackage = packageInfo2.coinPackage;
                // The credited coins are the package amount plus its bonus; for example, 100 base
                // coins with a 20 coin bonus gives 120.
                int coins = coinPackage.amount + coinPackage.bonus.amount;
                CoinsPurchasedEvent coinsPurchaseSuccessEvent = new CoinsPurchasedEvent(coins);
                deviceInfo.events.send(coinsPurchaseSuccessEvent);
                // Kind 1 reports through the first-purchase use case, not through a
                // purchaseReporter field.
                TrackFirstPurchaseEventUseCase purchaseReporter = $this$onResult.trackFirstPurchaseEventUseCase;
                String productId = packageInfo2.coinPackage.sku;
                String token = purchase.getToken();
                String purchaseToken = token == null ? "" : token;
                // price is stored in micro-units
                double value = packageInfo2.priceMicros / 1E06;
                String currency = packageInfo2.currency;
                purchaseReporter.report(new PurchaseInfo(value, productId, purchaseToken, currency));
                StateHolder stateHolder = $this$onResult.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                StoreState state;
                do {
                    prev = stateFlow.getValue();
                    state = (StoreState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, StoreState.copy(state, null, null, null, null, null, 30)));
                return;
            }
            default: {
                purchase.getClass();
                SpecialOfferViewModel $this$onResult = (SpecialOfferViewModel) target;
                // Reporting for the special offer is delegated to handlePurchase, which receives
                // the offer's product id, the details from extra and the purchase.
                SpecialOfferViewModel.handlePurchase($this$onResult, ((OfferCandidate) arg).productId, (SubscriptionDetailsUi) extra, purchase);
                StateHolder stateHolder = $this$onResult.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object prev;
                YearOfferState state;
                do {
                    prev = stateFlow.getValue();
                    state = (YearOfferState) prev;
                    state.getClass();
                } while (!stateFlow.compareAndSet(prev, YearOfferState.copy(state, false, null, null, null, null, false, 126)));
                return;
            }
        }
    }
}
