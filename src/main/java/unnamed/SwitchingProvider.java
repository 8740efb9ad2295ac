package unnamed;

import android.app.Application;

import java.time.Clock;

/**
 * One class serves many bindings: the id fixed at construction selects what get() builds.
 * component supplies the providers read as component.*, module supplies per-scope state and its
 * own providers, and module.apiModule is a second route to providers with the same names. Only ids
 * 0 to 49 are valid, and a bad id surfaces on the first get(), not at construction.
 */
public final class SwitchingProvider implements LazyProvider {
    public final ApiModule component;
    public final ViewModelComponent module;
    public final int providerId;

    public SwitchingProvider(ApiModule component, ViewModelComponent module, int providerId) {
        this.component = component;
        this.module = module;
        this.providerId = providerId;
    }

    /**
     * Every branch ends in a constructor call, so each get() returns a new object. Any sharing of
     * instances comes only from the providers read inside a branch. Provider results are cast to
     * the constructor's parameter type, so a provider bound to the wrong type fails here with
     * ClassCastException.
     */
    @Override
    public final Object get() {
        ApiModule component = this.component;
        ViewModelComponent module = this.module;
        int providerId = this.providerId;

        // Ids are positional. The creator of a SwitchingProvider passes the number that names the
        // binding, so renumbering cases changes what every existing holder of that id receives.
        switch (providerId) {
            case 0:
                return new DemandViewModel(module.stateHandle, new DemandApiClient(module.apiModule.createApiService()), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 0));
            case 1:
                return new NavigationHost((AuthRepository) component.authRepositoryProvider.get(), (ProductSync) component.productSyncProvider.get(), new TaggedPair(12, AndroidUtils.asApplication(module.apiModule.appHolder.context), module.preferences()), (DeviceInfo) component.deviceInfoProvider.get(), (VideoPlayer) component.videoPlayerProvider.get(), (ActivityHolder) component.activityHolderProvider.get());
            case 2:
                return new ProductViewModel(module.stateHandle, new InitParams(12), (ProductSync) component.productSyncProvider.get(), (AuthRepository) component.authRepositoryProvider.get(), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 0), component.flexibleWrapper());
            case 3:
                return new ConfigViewModel(component.appHolder.context, new InitParams(8), (RemoteConfigRepository) component.remoteConfigProvider.get(), (AuthRepository) component.authRepositoryProvider.get(), (DebugFlagStore) component.debugFlagStoreProvider.get(), module.serviceBundle(), module.preferences(), (AdManager) component.adManagerProvider.get(), component.flexibleWrapper());
            case 4:
                return new ReportViewModel((ProductSync) component.productSyncProvider.get(), module.suspendableSource(), new FlexibleWrapper(module.apiModule.createApiService(), false, new ValueRef(module.apiModule.cacheStore()), 23), new AppScope((SyncManager) module.apiModule.syncManagerProvider.get(), (ReportUploader) module.apiModule.reportUploaderProvider.get()), (ReportUploader) component.reportUploaderProvider.get(), module.analyticsContext(), (Mapper) component.mapperProvider.get(), (ReportEntryFactory) module.reportEntryFactoryProvider.get(), (AdManager) component.adManagerProvider.get(), (ReportDetailsFactory) module.reportDetailsFactoryProvider.get());
            case 5:
                // Factory branches pass this provider itself, so the factory reaches the same
                // component and module as the view models built here. Each call still yields a
                // fresh factory.
                return new ReportEntryFactory(this);
            case 6:
                return new PendingReportFactory(this);
            case 7:
                return new ReportDetailsFactory(this);
            case 8:
                {
                    // createApiService() is called once in this branch, and its result goes only
                    // to the holder.
                    DemandApi apiService = module.apiModule.createApiService();
                    Application app = AndroidUtils.asApplication(module.apiModule.appHolder.context);
                    // Two AppResources objects are built from the same application context. One
                    // becomes the holder's resources and the other backs the RequestBuilder, so
                    // they are separate instances.
                    AppResources resources = new AppResources(app);
                    Application app2 = AndroidUtils.asApplication(module.apiModule.appHolder.context);
                    AppResources resources2 = new AppResources(app2);

                    RequestBuilder requestBuilder = new RequestBuilder(resources2);
                    AppConfig appConfig = (AppConfig) module.apiModule.appConfigProvider.get();

                    // The holder is filled field by field because its error handler needs a
                    // reference to the holder itself.
                    UriHolder uriHolder = new UriHolder();
                    uriHolder.demandApi = apiService;
                    uriHolder.resources = resources;
                    uriHolder.requestBuilder = requestBuilder;
                    uriHolder.appConfig = appConfig;
                    uriHolder.action = new UriAction(5);
                    // This is set last, so every other field is already in place when the handler
                    // receives the holder.
                    uriHolder.errorHandler = new UriErrorHandler(uriHolder);

                    return new LoadingViewModel(module.contentSource(), uriHolder, (ActivityHolder) component.activityHolderProvider.get(), (AnalyticsLogger) component.analyticsLoggerProvider.get());
                }
            case 9:
                {
                    // The reference is created empty and filled at once, so the view model never
                    // gets it unset. The two repositories come from different provider routes and
                    // are the same object only if those providers share scope.
                    ValueRef authRef = new ValueRef();
                    authRef.value = (AuthRepository) module.apiModule.authRepositoryProvider.get();
                    return new AuthStateViewModel(authRef, (AuthRepository) component.authRepositoryProvider.get());
                }
            case 10:
                return new FacebookLoginViewModel((ActivityHolder) component.activityHolderProvider.get(), new ScopeRunner((AppCoroutineScope) module.apiModule.cacheProvider.get()), new SuspendableSource((AuthRepository) module.apiModule.authRepositoryProvider.get(), module.apiModule.flexibleWrapper()), (AuthRepository) component.authRepositoryProvider.get());
            case 11:
                return new HomeViewModel(module.contentSource(), (SyncManager) component.syncManagerProvider.get(), module.variantHolder(), (Mapper) component.mapperProvider.get(), (HomeSectionFactory) module.homeSectionFactoryProvider.get(), (HomeBannerFactory) module.homeBannerFactoryProvider.get(), (HomeRowFactory) module.homeRowFactoryProvider.get(), (HomeCardFactory) module.homeCardFactoryProvider.get(), (HomeHeaderFactory) module.homeHeaderFactoryProvider.get());
            case 12:
                return new HomeSectionFactory(this);
            case 13:
                return new HomeBannerFactory(this);
            case 14:
                return new HomeRowFactory(this);
            case 15:
                return new HomeCardFactory(this);
            case 16:
                return new HomeHeaderFactory(this);
            case 17:
                {
                    // The current activity holder becomes the bridge's delegate before the bridge
                    // reaches the view model.
                    ActivityHolder activeActivity = (ActivityHolder) module.apiModule.activityHolderProvider.get();
                    new InitParams(12);
                    ServiceBridge bridge = new ServiceBridge();
                    bridge.delegate = activeActivity;
                    return new BridgeViewModel(bridge, new SuspendableSource((AuthRepository) module.apiModule.authRepositoryProvider.get(), module.apiModule.flexibleWrapper()), (AuthRepository) component.authRepositoryProvider.get());
                }
            case 18:
                return new SettingsViewModel((Mapper) component.mapperProvider.get(), (PageRepository) component.pageRepositoryProvider.get(), module.appScope(), module.remoteConfigClient(), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1), (SettingsRepository) component.settingsProvider.get(), new BillingClientWrapper((AdSettings) module.apiModule.adSettingsProvider.get(), (SyncManager) module.apiModule.syncManagerProvider.get(), (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get()));
            case 19:
                return new MovieDetailsViewModel((AppCoroutineScope) component.cacheProvider.get(), module.stateHandle, (VideoPlayer) component.videoPlayerProvider.get(), module.libraryState(), (PageRepository) component.pageRepositoryProvider.get(), (PlaybackPreferencesRepository) module.playbackPreferencesProvider.get(), module.eventChannel(), new PageAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 0), (DialogHelper) module.dialogHelperProvider.get());
            case 20:
                return new PlaybackPreferencesRepository(component.cacheStore(), (PageRepository) component.pageRepositoryProvider.get(), module.flexibleWrapper(), (NetworkWatcher) component.networkWatcherProvider.get());
            case 21:
                return new DialogHelper(this);
            case 22:
                return new ListViewModel((PageRepository) component.pageRepositoryProvider.get(), module.eventChannel(), module.pendingEventChannel(), (Mapper) component.mapperProvider.get(), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1));
            case 23:
                return new ProfileHolder(module.suspendableSource(), new VariantHolder((AuthRepository) module.apiModule.authRepositoryProvider.get(), new InitParams(12)), new VariantHolder((BillingManager) module.apiModule.billingManagerProvider.get(), (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get()), (AuthRepository) component.authRepositoryProvider.get(), module.contentSource(), (PageRepository) component.pageRepositoryProvider.get(), module.appScope(), (AdManager) component.adManagerProvider.get(), new PageAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1), module.appResources(), (Mapper) component.mapperProvider.get(), component.flexibleWrapper());
            case 24:
                {
                    // The share link creator is read twice, once here and once as the request
                    // target below. Both are the same instance only if that provider is scoped.
                    ServiceBundle playerServices = new ServiceBundle((ShareLinkCreator) module.apiModule.retrofitProvider.get(), new LinkFormatter(new InitParams(12)), new ContentSource(module.appScope()), new SourceAdapter(module.contentSource()), (DebugFlagStore) module.apiModule.debugFlagStoreProvider.get());
                    RequestBuilder shareRequest = new RequestBuilder();
                    shareRequest.target = (ShareLinkCreator) module.apiModule.retrofitProvider.get();
                    ServiceBundle syncServices = new ServiceBundle(shareRequest, (ProductSync) module.apiModule.productSyncProvider.get(), new RetryPolicy(new RetryConfig(21)));
                    return new PlayerViewModel(playerServices, syncServices, (PlayerTracker) component.playerTrackerProvider.get(), (AdManager) component.adManagerProvider.get(), module.preferences(), (ProductSync) component.productSyncProvider.get(), module.specialOfferAnalytics(), (PlayerControlsFactory) module.playerControlsFactoryProvider.get(), (PlayerOverlayFactory) module.playerOverlayFactoryProvider.get(), (PlayerQueueFactory) module.playerQueueFactoryProvider.get());
                }
            case 25:
                return new PlayerControlsFactory(this);
            case 26:
                // This is the only factory built without this provider, so it cannot reach the
                // component or module.
                return new PlayerOverlayFactory();
            case 27:
                return new PlayerQueueFactory(this);
            case 28:
                return new CheckoutStepFactory(this);
            case 29:
                // billingClient() is called twice in this branch, for the observer and as a direct
                // argument.
                return new CatalogViewModel(module.stateHandle, module.suspendableSource(), new VariantHolder((PageRepository) module.apiModule.pageRepositoryProvider.get(), module.flexibleWrapper()), new SelectionState(1), new BillingObserver(module.billingClient()), new TaggedPair(1, module.apiModule.createSessionStore(), new BillingClientWrapper(new RemoteConfigClient(AndroidUtils.asApplication(module.apiModule.appHolder.context), (ActivityHolder) module.apiModule.activityHolderProvider.get(), module.apiModule.flexibleWrapper()), module.serviceBundle(), module.apiModule.createSessionStore(), (AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get())), (PlaybackPreferencesRepository) module.playbackPreferencesProvider.get(), (PageRepository) component.pageRepositoryProvider.get(), (DeviceInfo) component.deviceInfoProvider.get(), module.billingClient(), (CatalogItemFactory) module.catalogItemFactoryProvider.get(), (SettingsRepository) component.settingsProvider.get(), (AppCoroutineScope) component.cacheProvider.get());
            case 30:
                return new CatalogItemFactory(this);
            case 31:
                return new CategoryFactory(this);
            case 32:
                return new BannerFactory(this);
            case 33:
                return new TileFactory(this);
            case 34:
                return new RowFactory(this);
            case 35:
                return new SectionFactory(this);
            case 36:
                return new CardFactory(this);
            case 37:
                return new HeaderFactory(this);
            case 38:
                return new NotificationViewModel(module.preferences(), (PageRepository) component.pageRepositoryProvider.get(), new AnalyticsContext((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), new SourceAdapter((TokenStore) module.apiModule.tokenStoreProvider.get()), module.pendingEventChannel(), 1));
            case 39:
                return new AccountViewModel((AuthRepository) component.authRepositoryProvider.get());
            case 40:
                return new SearchViewModel((PageRepository) component.pageRepositoryProvider.get(), new PageAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 2), component.flexibleWrapper());
            case 41:
                return new SubscriptionViewModel((AuthRepository) component.authRepositoryProvider.get(), module.contentSource(), module.appResources(), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 2));
            case 42:
                return new ContentViewModel((VideoPlayer) component.videoPlayerProvider.get(), module.suspendableSource(), (ServiceHolder) module.serviceHolderProvider.get(), new SuspendableSource((AppConfig) module.apiModule.appConfigProvider.get(), module.apiModule.createApiService()), module.eventChannel(), new ServicePair((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), module.pendingEventChannel(), 0), (SettingsRepository) component.settingsProvider.get());
            case 43:
                return new ServiceHolder(this);
            case 44:
                {
                    // In this branch the remote config repository is read three times and the auth
                    // repository twice. The objects share instances only if those providers are
                    // scoped.
                    ServiceBundle usageServices = new ServiceBundle((AuthRepository) module.apiModule.authRepositoryProvider.get(), (UsageTracker) module.apiModule.usageTrackerProvider.get(), module.apiModule.flexibleWrapper());
                    RemoteConfigRepository remoteConfig = (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get();
                    new InitParams(8);
                    RequestBuilder configRequest = new RequestBuilder();
                    configRequest.target = remoteConfig;

                    Preferences preferences = new Preferences();
                    preferences.authRepository = (AuthRepository) module.apiModule.authRepositoryProvider.get();
                    preferences.serviceBundle = module.serviceBundle();
                    preferences.remoteConfig = (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get();
                    preferences.adManager = (AdManager) module.apiModule.adManagerProvider.get();
                    preferences.billingManager = (BillingManager) module.apiModule.billingManagerProvider.get();
                    // Time comes from the UTC system clock, so the device time zone does not
                    // affect it.
                    preferences.clock = Clock.systemUTC();
                    preferences.flexibleWrapper = module.apiModule.flexibleWrapper();

                    ServiceBundle adServices = new ServiceBundle((RemoteConfigRepository) module.apiModule.remoteConfigProvider.get(), new DemandApiClient(module.apiModule.createApiService()), (AdSettings) module.apiModule.adSettingsProvider.get());
                    return new StartViewModel(usageServices, configRequest, preferences, adServices, (AuthRepository) component.authRepositoryProvider.get(), (PlayerTracker) component.playerTrackerProvider.get(), (DebugFlagStore) component.debugFlagStoreProvider.get(), new LinkFormatter(), (ActivityHolder) component.activityHolderProvider.get(), new InitParams(28), component.flexibleWrapper());
                }
            case 45:
                return new CheckoutViewModel(module.remoteConfigClient(), new SuspendableSource(4, module.remoteConfigClient(), module.contentSource()), module.eventChannel(), (AnalyticsLogger) component.analyticsLoggerProvider.get(), module.pendingEventChannel(), (DeviceInfo) component.deviceInfoProvider.get(), (ActivityHolder) component.activityHolderProvider.get(), module.checkoutBillingClient(), (CheckoutStepFactory) module.checkoutStepFactoryProvider.get());
            case 46:
                return new SubscriptionPageViewModel(module.suspendableSource(), (PageRepository) component.pageRepositoryProvider.get(), new ServicePair((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), module.pendingEventChannel(), 1), module.eventChannel(), (CheckoutStepFactory) module.checkoutStepFactoryProvider.get());
            case 47:
                return new MovieRecommendationsViewModel(module.stateHandle, (AppCoroutineScope) component.cacheProvider.get(), (VideoPlayer) component.videoPlayerProvider.get(), (PageRepository) component.pageRepositoryProvider.get(), (PlaybackPreferencesRepository) module.playbackPreferencesProvider.get(), new RetryCounter((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1), module.eventChannel(), (DialogHelper) module.dialogHelperProvider.get());
            case 48:
                return new PagedViewModel(module.stateHandle, (PageRepository) component.pageRepositoryProvider.get(), module.eventChannel(), new RetryCounter((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 2));
            case 49:
                return new SpecialOfferViewModel(module.checkoutBillingClient(), (PlayerState) component.imageProvider.get(), module.appScope(), (DeviceInfo) component.deviceInfoProvider.get(), (AnalyticsLogger) component.analyticsLoggerProvider.get(), module.eventChannel(), module.pendingEventChannel(), (ActivityHolder) component.activityHolderProvider.get(), new SpecialOfferAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), module.pendingEventChannel(), 0), component.flexibleWrapper());
            default:
                // This is reached for any id outside 0 to 49, and the message carries that id.
                // AssertionError is an Error, so a catch of Exception does not swallow it.
                throw new AssertionError(providerId);
        }
    }
}
