/*
 * View model for a trial paywall screen that owns one subscription component and routes screen
 * actions to it. The constructor logs a page_open event, tracks the offer source and builds the
 * component. setUpComponent unregisters any previous component, creates a new one in
 * YEAR_WEEK_3DAY_TRIAL mode and registers it under a fixed id. It then stores the component in
 * state and forwards its events through a flow collected in the view-model scope.
 */
package unnamed;
import base.BaseViewModel;

public final class TrialPaywallViewModel extends BaseViewModel implements BillingCallback {
    public final SubsComponentFactory componentFactory;
    public final ReflectedFunction paywallUseCase;
    public final BillingFlow purchaseFlow;
    public final BillingFlow restoreFlow;
    public final String componentId = "trial_paywall_full_access_subs_component";
    public final String pageName = "subscription_page";

    public TrialPaywallViewModel(ReflectedFunction paywallUseCase, BillingFlow restoreFlow, BillingFlow purchaseFlow, SubsComponentFactory componentFactory, SpecialOfferAnalytics eventLogger) {
        // The initial state has no component; setUpComponent fills it in before the constructor
        // returns.
        super(new PlayerState4(false, false, null, false));
        // getClass rejects a null factory before any field is set.
        componentFactory.getClass();
        this.paywallUseCase = paywallUseCase;
        this.purchaseFlow = purchaseFlow;
        this.restoreFlow = restoreFlow;
        this.componentFactory = componentFactory;
        AnalyticsLogger analytics = eventLogger.analytics;
        ProtoUtil.logWithParam("type", new StringParam("trial_paywall"), analytics, "page_open",  "subscription_page");
        eventLogger.offerTracker.track(OfferSource.SUBSCRIPTION);
        setUpComponent();
    }

    public final void setUpComponent() {
        FullAccessSubsViewModel current = ((PlayerState4) getState()).component;
        // Unregistering first keeps only one component registered when setup runs again.
        if (current != null) {
            unregister(current);
        }
        SyncMode provisionMode = SyncMode.YEAR_WEEK_3DAY_TRIAL;
        SwitchLambda3 onTrialEnd = new SwitchLambda3(this, 16);
        IndexedCallback onTrialStart = new IndexedCallback(this, 27);
        CodeCallback onTimerCompleted = new CodeCallback(3);
        FullAccessSubsViewModel subsComponent = this.componentFactory.create(this.pageName, provisionMode, onTrialEnd, onTrialStart, this.paywallUseCase, onTimerCompleted);
        String id = this.componentId;
        registerByKey(id, subsComponent);
        StateHolder holder = this.stateHolder;
        holder.getClass();
        AtomicStateFlow cell = (AtomicStateFlow) holder.flow;
        Object previous;
        PlayerState4 state;
        // Compare-and-set loop: the new state is built from the value just read and written only
        // if nothing changed in between; otherwise it retries with the fresh value.
        do {
            Object value;
            previous = value = cell.getValue();
            state = (PlayerState4) value;
            state.getClass();
        } while (!cell.compareAndSet(previous, PlayerState4.copy(state, false, false, subsComponent, false, 11)));
        EventStream events = (EventStream) subsComponent.stateHolder.events;
        SuspendTaskLambda task = new SuspendTaskLambda(this, null, 25);
        // The component's events pass through the task and are collected for as long as the
        // view-model scope lives.
        FlowUtils.launchIn(new TransformedFlow(events, task, 1), this.getViewModelScope());
    }

    /**
     * The screen's actions go to the subscription component: the trial switch selects the first
     * offer with the trial's details (on) or without them (off), the buttons buy or restore.
     */
    public final void submitAction(com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction action) {
        // The component is set during construction, so it is present by the time actions arrive.
        FullAccessSubsViewModel component = ((PlayerState4) getState()).component;
        if (action instanceof com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.ToggleTrial) {
            boolean enabled = ((com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.ToggleTrial) action).getEnabled();
            java.util.List<PaywallOffer> offers = ((PaywallState) component.getState()).getOffers();
            if (offers != null) {
                for (PaywallOffer offer : offers) {
                    // For example, enabled true picks the first offer with details and enabled
                    // false the first offer without; if offers is null or nothing matches, no
                    // event is sent.
                    if ((offer.getDetails() != null) == enabled) {
                        component.onEvent(new OfferSelectedEvent(offer));
                        return;
                    }
                }
            }
        } else if (action == com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.Purchase.INSTANCE) {
            component.onEvent(PaywallEvent.PURCHASE);
        } else {
            component.onEvent(PaywallEvent.RESTORE);
        }
    }
}
