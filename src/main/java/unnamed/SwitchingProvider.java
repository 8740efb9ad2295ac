/*
 * Builds one object per get() call, chosen by the provider id fixed at construction: view models,
 * repositories and factories. Dependencies come from two sources, the component's providers and
 * the module with its nested apiModule. The results of provider get() calls are cast to the needed
 * types, so a provider that returns another type throws ClassCastException. Small helpers such as
 * trackers, scroll listeners and API clients are built new on each call. Factory cases hand this
 * same provider to the object they build, and that object then holds it.
 */
package unnamed;

import android.app.Application;

import A0.ActivityLauncher;
import I7.TrailerComponentFactory;
import W8.TrailersRepository;
import androidx.work.y_2;
import E3.PurchaseRepository;
import J7.AnalyticsRepository;
import ads.AdsRepository;
import buildconfig.BuildConfigProvider;
import details.GetFullMovieDetailsUseCase;
import episodecomponent.EpisodeComponentFactory;
import episodecomponent.EpisodeGraph;
import episodecomponent.MovieEndComponentFactory;
import episodes.GetCurrentEpisodeUseCase;
import com.briroto.video.auth.ui.AuthViewModel;
import com.briroto.video.auth.ui.email.EmailViewModel;
import com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel;
import com.briroto.video.auth.ui.google.GoogleLoginViewModel;
import com.briroto.video.editprofile.EditProfileViewModel;
import com.briroto.video.gifts.GiftsViewModel;
import com.briroto.video.onboarding.OnboardingViewModel;
import com.briroto.video.player.ui.PlayerViewModel;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.briroto.video.ui.AppScreenViewModel;
import com.briroto.video.ui.feature.favoritemovies.FavoriteMoviesViewModel;
import com.briroto.video.ui.feature.main.MainViewModel;
import com.briroto.video.ui.feature.myprofile.MyProfileViewModel;
import com.briroto.video.ui.feature.shorts.ShortsViewModel;
import com.briroto.video.ui.feature.store.StoreViewModel;
import facebooklogin.FacebookLoginManager;
import giftdata.GiftsRepository;
import googlelogin.GoogleLoginManager;
import main.GiftsScrollListener;
import notifications.InAppNotificationRepository;
import photo.PhotoRepository;
import playerdata.PlayerRepository;
import purchase.TrackFirstPurchaseEventUseCase;
import review.AppReviewManager;
import com.briroto.video.ui.feature.pushrequest.PushRequestViewModel;
import push.PushNotificationRepository;
import support.SupportManager;
import tracking.AuthTracker;

import java.time.Clock;

import kotlin.jvm.internal.Ref;

public final class SwitchingProvider implements LazyProvider {
    /**
     * Source of the providers read as component.* below, such as authRepositoryProvider,
     * pageRepositoryProvider and activityHolderProvider.
     */
    public final ApiModule component;
    /**
     * Source of stateHandle, preferences(), eventChannel() and the module-level providers, and of
     * apiModule, which many cases use for createApiService() and the analytics logger.
     */
    public final ViewModelComponent module;
    /**
     * Chooses the branch of get(); because it is final, repeated get() calls on one instance build
     * objects of the same kind.
     */
    public final int providerId;

    public SwitchingProvider(ApiModule component, ViewModelComponent module, int providerId) {
        this.component = component;
        this.module = module;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Read into locals once; the lambdas in case 25 capture the local module, which has to
        // stay effectively final for that.
        ApiModule component = this.component;
        ViewModelComponent module = this.module;
        int providerId = this.providerId;

        switch (providerId) {
            case 0:
                // The trailing 0 here and the 1 in case 18 are the only difference between the two
                // AnalyticsTracker constructions, and what they mean lies in AnalyticsTracker.
                return new ActorViewModel(module.stateHandle, new DemandApiClient(module.apiModule.createApiService()), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 0));
            case 1:
                // A new GiftsScrollListener is built here, and cases 4, 11, 23, 29, 41 and 53 each
                // build their own, so no two built objects share one.
                return new AppScreenViewModel((AuthRepository) component.authRepositoryProvider.get(), (DeepLinksManager) component.productSyncProvider.get(), new GiftsScrollListener(), (InAppNotificationRepository) component.deviceInfoProvider.get(), (VideoPlayer) component.videoPlayerProvider.get(), (ActivityHolder) component.activityHolderProvider.get());
            case 2:
                return new AuthViewModel(module.stateHandle, new BuildConfigProvider(), (AuthRepository) component.authRepositoryProvider.get(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 3:
                return new com.briroto.video.ui.feature.settings.SettingsViewModel((AuthRepository) component.authRepositoryProvider.get(), module.preferences(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 4:
                // Each repository gets its own createApiService() call, whereas cases 29 and 45
                // call it once and share the result among several users.
                return new GiftsViewModel(new GiftsRepository(module.apiModule.createApiService()), new AdsRepository(module.apiModule.createApiService()), new GiftsScrollListener(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 5:
                // Each call returns a new factory that holds this provider; cases 6, 7, 12 to 16,
                // 21, 27, 28, 30 to 37 and 43 follow the same pattern.
                return new ReportEntryFactory(this);
            case 6:
                return new PendingReportFactory(this);
            case 7:
                return new ReportDetailsFactory(this);
            case 8:
                {
                    // createApiService() is called once in this branch, and its result goes only
                    // to the photo repository.
                    DemandApi apiService = module.apiModule.createApiService();
                    // The analytics logger is passed as is from the component's provider, not
                    // wrapped in a tracker built from the apiModule logger as in case 2 and many
                    // others.
                    return new EditProfileViewModel(module.preferences(), new PhotoRepository(apiService), (ActivityHolder) component.activityHolderProvider.get(), (AnalyticsLogger) component.analyticsLoggerProvider.get());
                }
            case 9:
                return new EmailViewModel(module.preferences(), (AuthRepository) component.authRepositoryProvider.get());
            case 10:
                // The AuthRepository is fetched three times, twice from the component's provider
                // and once from the apiModule's, and whether these yield one object depends on
                // those providers.
                return new FacebookLoginViewModel((ActivityHolder) component.activityHolderProvider.get(), new FacebookLoginManager((AuthRepository) component.authRepositoryProvider.get(), (AppCoroutineScope) module.apiModule.cacheProvider.get()), new SuspendableSource((AuthRepository) module.apiModule.authRepositoryProvider.get(), module.apiModule.flexibleWrapper()), (AuthRepository) component.authRepositoryProvider.get());
            case 11:
                // y_2 takes the API service directly, as it also does in case 29.
                return new MainViewModel(new GiftsScrollListener(), new y_2(module.apiModule.createApiService()), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 12:
                return new PlayerSectionFactory(this);
            case 13:
                return new HomeSectionFactory(this);
            case 14:
                return new ProfileSectionFactory(this);
            case 15:
                return new GiftsSectionFactory(this);
            case 16:
                return new OptionsSectionFactory(this);
            case 17:
                {
                    // The current activity holder goes to the sign-in manager, which needs the
                    // activity in front to ask for the Google account.
                    ActivityHolder activeActivity = (ActivityHolder) module.apiModule.activityHolderProvider.get();
                    return new GoogleLoginViewModel(new GoogleLoginManager(activeActivity, (AuthRepository) module.apiModule.authRepositoryProvider.get()), module.preferences(), (AuthRepository) component.authRepositoryProvider.get());
                }
            case 18:
                // The billing client is taken from the billing manager at construction, and the
                // manager itself is not passed on.
                return new SettingsViewModel2((SettingsRepository) component.settingsProvider.get(), module.appScope(), (PageRepository) component.pageRepositoryProvider.get(), module.remoteConfigClient(), ((BillingManager) module.apiModule.billingManagerProvider.get()).getBillingClient(), new AnalyticsTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1), (Mapper) component.mapperProvider.get());
            case 19:
                // PageAnalytics is built with 0 here and with 2 in case 40, while the playback
                // preferences and dialog helper come from module providers rather than being built
                // inline.
                return new MovieDetailsViewModel((AppCoroutineScope) component.cacheProvider.get(), module.stateHandle, (VideoPlayer) component.videoPlayerProvider.get(), (PageRepository) component.pageRepositoryProvider.get(), module.libraryState(), (PlaybackPreferencesRepository) module.playbackPreferencesProvider.get(), module.eventChannel(), new PageAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 0), (DialogHelper) module.dialogHelperProvider.get());
            case 20:
                // Built inline with a new JsonConverter on every call, so each result has its own
                // converter.
                return new PlaybackPreferencesRepository(new JsonConverter(), (PageRepository) component.pageRepositoryProvider.get(), module.flexibleWrapper(), (AppCoroutineScope) component.cacheProvider.get());
            case 21:
                return new DialogHelper(this);
            case 22:
                return new FavoriteMoviesViewModel(module.preferences(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 23:
                // SupportManager receives the apiModule's context after it passes through
                // AndroidUtils.asApplication.
                return new MyProfileViewModel((AuthRepository) component.authRepositoryProvider.get(), module.preferences(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), new SupportManager(AndroidUtils.asApplication(module.apiModule.appHolder.context)), new GiftsScrollListener());
            case 24:
                {
                    // The tracker here is this view model's; the player's repository is its episode
                    // components' (the factory's graph, binding 25), so their unlock events reach its state.
                    DemandApi playerApi = module.apiModule.createApiService();
                    EpisodeComponentFactory episodes = (EpisodeComponentFactory) module.playerControlsFactoryProvider.get();
                    // The page repository provider is called twice, once for the episode use case
                    // and once as a direct argument, and playerPool() is read from the graph of
                    // the same factory passed as episodes.
                    return new PlayerViewModel(module.stateHandle, new GetFullMovieDetailsUseCase(playerApi), new GetCurrentEpisodeUseCase((PageRepository) component.pageRepositoryProvider.get()), episodes.factory.graph.playerPool(), (PageRepository) component.pageRepositoryProvider.get(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), (ActivityHolder) component.activityHolderProvider.get(), new AppReviewManager(ReviewManagerFactory.create(module.apiModule.appHolder.context)), episodes, (MovieEndComponentFactory) module.playerOverlayFactoryProvider.get(), (AppCoroutineScope) component.cacheProvider.get());
                }
            case 25:
                {
                    // The episodes' settings are the user's, as the player's repository last read them.
                    PlayerRepository players = new PlayerRepository(module.apiModule.createApiService(), (VideoPlayer) component.videoPlayerProvider.get(), (AdManager) component.adManagerProvider.get(), (DebugFlagStore) component.debugFlagStoreProvider.get());
                    // players is effectively final, so both lambdas capture it. The settings
                    // lambda reads players.settings on each call and so sees later changes to it,
                    // and the tracker lambda builds a new AuthTracker each time.
                    return new EpisodeComponentFactory(new EpisodeComponentFactory.Factory(new EpisodeGraph(players, () -> new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), () -> players.settings)));
                }
            case 26:
                // Built without this provider, so it cannot reach the component or module (binding
                // 25 gives its factory an episode graph instead).
                return new MovieEndComponentFactory();
            case 27:
                return new PlayerQueueFactory(this);
            case 28:
                return new CheckoutStepFactory(this);
            case 29:
                {
                    DemandApi discoverApi = module.apiModule.createApiService();
                    // discoverApi is shared by y_2 and marketing.ActivityLauncher, a different
                    // class from the imported ActivityLauncher used in cases 41 and 45.
                    return new com.briroto.video.ui.feature.discover.DiscoverViewModel(new y_2(discoverApi), new marketing.ActivityLauncher(discoverApi), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), new GiftsScrollListener());
                }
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
                // The push repository is built from the apiModule's context, as in case 51.
                return new OnboardingViewModel(module.preferences(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), new PushNotificationRepository(module.apiModule.appHolder.context));
            case 39:
                return new ResetPasswordViewModel((AuthRepository) component.authRepositoryProvider.get());
            case 40:
                // Uses the component's flexibleWrapper(), while case 20 uses the module's.
                return new SearchViewModel((PageRepository) component.pageRepositoryProvider.get(), new PageAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 2), component.flexibleWrapper());
            case 41:
                {
                    DemandApi subscriptionApi = module.apiModule.createApiService();
                    // module.preferences() is called twice, and the second call only supplies its
                    // preferences field to the purchase use case.
                    return new com.briroto.video.subscription.SubscriptionViewModel(module.preferences(), new GiftsScrollListener(), (ActivityHolder) component.activityHolderProvider.get(), (InAppNotificationRepository) component.deviceInfoProvider.get(), new TrackFirstPurchaseEventUseCase(module.preferences().preferences, new ActivityLauncher(subscriptionApi)), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
                }
            case 42:
                // The video player provider is called twice, and so is the apiModule logger: once
                // it is passed as is to the trailer factory, and once it is wrapped in a tracker.
                return new ShortsViewModel((VideoPlayer) component.videoPlayerProvider.get(), new TrailerComponentFactory((PageRepository) component.pageRepositoryProvider.get(), (VideoPlayer) component.videoPlayerProvider.get(), (AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), new TrailersRepository(module.apiModule.createApiService()), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 43:
                return new ServiceHolder(this);
            case 44:
                {
                    // startupTimeManager is read by casting the app holder's context to
                    // AppDelegate, which throws ClassCastException if the context is of another
                    // type.
                    ServiceBundle usageServices = new ServiceBundle((AuthRepository) module.apiModule.authRepositoryProvider.get(), ((com.briroto.video.AppDelegate) module.apiModule.appHolder.context).startupTimeManager, module.apiModule.flexibleWrapper());
                    RemoteConfigRepository remoteConfig = (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get();
                    new InitParams(8);
                    // The remote config reaches StartViewModel inside a Ref.ObjectRef, a mutable
                    // holder whose element can be replaced later; the remote config provider is
                    // called again for the preferences and for the ad services below.
                    Ref.ObjectRef configRequest = new Ref.ObjectRef();
                    configRequest.element = remoteConfig;

                    // Preferences is filled field by field after construction, with a UTC system
                    // clock as its time source.
                    Preferences preferences = new Preferences();
                    preferences.authRepository = (AuthRepository) module.apiModule.authRepositoryProvider.get();
                    preferences.serviceBundle = module.serviceBundle();
                    preferences.remoteConfig = (RemoteConfigRepository) module.apiModule.remoteConfigProvider.get();
                    preferences.adManager = (AdManager) module.apiModule.adManagerProvider.get();
                    preferences.billingManager = (BillingManager) module.apiModule.billingManagerProvider.get();
                    preferences.clock = Clock.systemUTC();
                    preferences.flexibleWrapper = module.apiModule.flexibleWrapper();

                    ServiceBundle adServices = new ServiceBundle((RemoteConfigRepository) module.apiModule.remoteConfigProvider.get(), new DemandApiClient(module.apiModule.createApiService()), (AdSettings) module.apiModule.adSettingsProvider.get());
                    // Apart from the three objects built above, the arguments come from component
                    // providers or are built new here, such as LinkFormatter and InitParams(28).
                    return new StartViewModel(usageServices, configRequest, preferences, adServices, (AuthRepository) component.authRepositoryProvider.get(), (PlayerTracker) component.playerTrackerProvider.get(), (DebugFlagStore) component.debugFlagStoreProvider.get(), new LinkFormatter(), (ActivityHolder) component.activityHolderProvider.get(), new InitParams(28), component.flexibleWrapper());
                }
            case 45:
                {
                    DemandApi storeApi = module.apiModule.createApiService();
                    // storeApi is shared by the purchase repository and two separate
                    // ActivityLauncher instances, and module.preferences() is called twice, the
                    // second time only for its preferences field.
                    return new StoreViewModel(new PurchaseRepository(storeApi), module.preferences(), new ActivityLauncher(storeApi), new AnalyticsRepository((AnalyticsLogger) component.analyticsLoggerProvider.get()), (ActivityHolder) component.activityHolderProvider.get(), new TrackFirstPurchaseEventUseCase(module.preferences().preferences, new ActivityLauncher(storeApi)), new BillingRepository(module.checkoutBillingClient()), (InAppNotificationRepository) component.deviceInfoProvider.get(), (CheckoutStepFactory) module.checkoutStepFactoryProvider.get());
                }
            case 46:
                // ServicePair takes the apiModule logger, the pending event channel and 1.
                return new SubscriptionPageViewModel(module.suspendableSource(), (PageRepository) component.pageRepositoryProvider.get(), new ServicePair((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), module.pendingEventChannel(), 1), module.eventChannel(), (CheckoutStepFactory) module.checkoutStepFactoryProvider.get());
            case 47:
                // RetryCounter is built with 1 here and with 2 in case 48.
                return new MovieRecommendationsViewModel(module.stateHandle, (AppCoroutineScope) component.cacheProvider.get(), (VideoPlayer) component.videoPlayerProvider.get(), (PageRepository) component.pageRepositoryProvider.get(), (PlaybackPreferencesRepository) module.playbackPreferencesProvider.get(), new RetryCounter((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 1), module.eventChannel(), (DialogHelper) module.dialogHelperProvider.get());
            case 48:
                return new PagedViewModel(module.stateHandle, (PageRepository) component.pageRepositoryProvider.get(), module.eventChannel(), new RetryCounter((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), 2));
            case 49:
                // pendingEventChannel() is called twice, once as a direct argument and once for
                // the offer analytics, and the PlayerState comes from the component's
                // imageProvider.
                return new SpecialOfferViewModel(module.checkoutBillingClient(), (PlayerState) component.imageProvider.get(), module.appScope(), (InAppNotificationRepository) component.deviceInfoProvider.get(), (AnalyticsLogger) component.analyticsLoggerProvider.get(), module.eventChannel(), module.pendingEventChannel(), (ActivityHolder) component.activityHolderProvider.get(), new SpecialOfferAnalytics((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get(), module.pendingEventChannel(), 0), component.flexibleWrapper());
            case 50:
                // The debug screen's split tests (the debug_screen route's view model).
                return new SplitFlagsState((RemoteConfigRepository) module.apiModule.remoteConfigProvider.get(), (DebugFlagStore) component.debugFlagStoreProvider.get());
            case 51:
                // The push_request route's view model.
                return new PushRequestViewModel((ActivityHolder) component.activityHolderProvider.get(), new PushNotificationRepository(module.apiModule.appHolder.context), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 52:
                // My List (ComposeScreensKt.showWithOwner's view model): watching and favorites.
                return new MyListViewModel((PageRepository) component.pageRepositoryProvider.get(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()));
            case 53:
                {
                    // The gifts screen's view model, with its five section factories (bindings 12 to 16).
                    DemandApi giftsApi = module.apiModule.createApiService();
                    // giftsApi goes only to the gifts repository, and the five section factories
                    // are fetched through module providers rather than built here.
                    return new HomeViewModel(new GiftsRepository(giftsApi), (SyncManager) component.syncManagerProvider.get(), new GiftsScrollListener(), new AuthTracker((AnalyticsLogger) module.apiModule.analyticsLoggerProvider.get()), (PlayerSectionFactory) module.playerSectionFactoryProvider.get(), (HomeSectionFactory) module.homeSectionFactoryProvider.get(), (ProfileSectionFactory) module.profileSectionFactoryProvider.get(), (GiftsSectionFactory) module.giftsSectionFactoryProvider.get(), (OptionsSectionFactory) module.optionsSectionFactoryProvider.get());
                }
            case 54:
                // A deep link's token sign-in (the activity's; SwitchSuspendLambda kind 11 runs it).
                return new DeepLinkAuthViewModel(new TokenAuthService((AuthRepository) component.authRepositoryProvider.get()), new DeepLinkDispatcher(), new Logger());
            default:
                // This is reached for any id outside 0 to 54, and the message carries that id.
                // AssertionError is an Error, so a catch of Exception does not swallow it.
                throw new AssertionError(providerId);
        }
    }
}
