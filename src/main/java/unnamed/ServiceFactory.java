/*
 * Builds one of thirty-nine app services on demand, chosen by the integer id fixed at
 * construction. get switches on that id and gathers each dependency from the shared ApiModule,
 * either through its provider fields, whose results are cast to the expected type, or through its
 * create methods and the application context, and then passes them to the target constructor.
 * Cases 12, 14, 15, 25, 34 and 37 instead return InitParams.openPreferences for a named file. Ids
 * outside 0 to 38 fail only when get is called.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import android.app.Application;

import kotlin.jvm.internal.Ref;

public final class ServiceFactory implements LazyProvider {
   /**
    * Selects the branch taken in get; the handled values run from 0 through 38.
    */
   public final int id;
   /**
    * Shared source of providers, factory methods and the app context read by the branches.
    */
   public final ApiModule component;

   public ServiceFactory(ApiModule component, int id) {
      this.component = component;
      this.id = id;
   }

   /**
    * Each call constructs a fresh object in its branch; whether dependencies are shared depends on
    * the module's providers, which are called again on every call.
    */
   @Override
   public final Object get() {
      ApiModule module = this.component;
      switch(this.id) {
      case 0: {
         // Calling getClass on a null component throws NullPointerException before any object is
         // built.
         module.getClass();
         AppHolder appHolder = module.appHolder;
         new ConfigOptions(2);
         // The mapper is wrapped in an ObjectRef, and the holder rather than the mapper is handed
         // to RemoteConfigService.
         Ref.ObjectRef valueHolder = new Ref.ObjectRef();
         MapperBuilder baseBuilder = new MapperBuilder();
         RegistryBuilder registry = new RegistryBuilder(baseBuilder);
         // EventSerializer is registered for LogEvent before the registry is wrapped in the final
         // MapperBuilder.
         registry.register(LogEvent.class, new EventSerializer());
         valueHolder.element = new MapperBuilder(registry);
         Application application = AndroidUtils.getApplication(appHolder.context);
         ConfigOptions options = new ConfigOptions(2);
         RemoteConfigClient client = new RemoteConfigClient(application, options);
         // lifecycleObserver is itself a ServiceFactory, passed along as the callback object
         // without calling its get here.
         ServiceFactory callbacks = module.lifecycleObserver;
         Application storeApplication = AndroidUtils.getApplication(appHolder.context);
         Logger3 configStore = new Logger3(storeApplication);
         // The provider result is cast and then checked by getClass, so a null session fails here
         // with NullPointerException.
         CacheHolder cacheHolder = (CacheHolder)module.sessionProvider.get();
         cacheHolder.getClass();
         return new RemoteConfigService(valueHolder, client, callbacks, configStore, cacheHolder);
      }
      case 1: {
         AuthRepository authRepository = (AuthRepository)module.authRepositoryProvider.get();
         // InitParams is built fresh on each call; the argument differs by case, being 8, 12 or
         // 15.
         InitParams params = new InitParams(8);
         FlexibleWrapper clientBuilder = module.createClientBuilder();
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         AppConfig appConfig = (AppConfig)module.appConfigProvider.get();
         // This Logger3 also takes the AppConfig, unlike the single-argument one built in cases 0
         // and 8.
         Logger3 configStore = new Logger3(application, appConfig);
         return new ConfigSync(authRepository, params, clientBuilder, configStore);
      }
      case 2: {
         DemandApi api = module.createApiService();
         FlexibleWrapper client = module.createRetrofitClient();
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         return new AuthRepository(api, client, scope);
      }
      case 3:
         return new CacheHolder();
      case 4:
         return new TokenCache();
      case 5: {
         AppConfig appConfig = (AppConfig)module.appConfigProvider.get();
         // A null AppConfig fails here before the dispatcher is combined.
         appConfig.getClass();
         // The scope's context is the shared dispatcher combined through plus with the config's
         // own dispatcher.
         return new AppCoroutineScope(DispatcherProvider.getDispatcher().plus(appConfig.dispatcher));
      }
      case 6:
         return new AppConfig();
      case 7: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         InitParams params = new InitParams(12);
         FlexibleWrapper client = module.createRetrofitClient();
         return new ShareLinkCreator(application, params, client);
      }
      case 8: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         InitParams params = new InitParams(12);
         // Case 8 uses createClientBuilder, while case 7 uses createRetrofitClient.
         FlexibleWrapper clientBuilder = module.createClientBuilder();
         Application storeApplication = AndroidUtils.getApplication(module.appHolder.context);
         Logger3 configStore = new Logger3(storeApplication);
         return new CacheSync(application, params, clientBuilder, configStore);
      }
      case 9: {
         FlexibleWrapper client = module.createRetrofitClient();
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         return new AnalyticsLogger(client, scope);
      }
      case 10:
         return new RetryPolicy();
      case 11: {
         // Dependencies resolve in argument order, and every provider listed is consulted on each
         // call.
         PreferenceStore store = (PreferenceStore)module.videoProvider.get();
         InitParams params = new InitParams(8);
         DebugFlagStore debugFlagStore = (DebugFlagStore)module.debugFlagStoreProvider.get();
         AnalyticsLogger logger = (AnalyticsLogger)module.analyticsLoggerProvider.get();
         InitParams retryParams = new InitParams(12);
         FlexibleWrapper client = module.createRetrofitClient();
         return new RemoteConfigRepository(store, params, debugFlagStore, logger, retryParams, client);
      }
      case 12: {
         InitParams initParams = module.initParams;
         // Each preference branch differs only in the file name passed with the app context to
         // InitParams.openPreferences.
         return InitParams.openPreferences(module.appHolder.context, "remote_config_no_backup");
      }
      case 13: {
         PreferenceStore store = (PreferenceStore)module.episodeProvider.get();
         AppScope sessionStore = module.createSessionStore();
         return new DebugFlagStore(store, sessionStore);
      }
      case 14: {
         InitParams initParams = module.initParams;
         return InitParams.openPreferences(module.appHolder.context, "debug_preferences");
      }
      case 15: {
         InitParams initParams = module.initParams;
         return InitParams.openPreferences(module.appHolder.context, "system_flags");
      }
      case 16:
         return new EventTracker();
      case 17:
         return new ActivityHolder();
      case 18: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         new ThreadPool(21);
         FlexibleWrapper client = module.createRetrofitClient();
         // The Retrofit client reaches DeepLinksManager wrapped in an ObjectRef holder rather than
         // directly.
         Ref.ObjectRef requestBuilder = new Ref.ObjectRef();
         requestBuilder.element = client;
         ShareLinkCreator shareLinkCreator = (ShareLinkCreator)module.retrofitProvider.get();
         CacheSync cacheSync = (CacheSync)module.loggerProvider.get();
         // A second, separate client is created for DeepLinksManager's sync argument.
         FlexibleWrapper syncClient = module.createRetrofitClient();
         AnalyticsLogger logger = (AnalyticsLogger)module.analyticsLoggerProvider.get();
         // RetryCounter starts from 0 and reports through the analytics logger.
         RetryCounter retryCounter = new RetryCounter(logger, 0);
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         return new DeepLinksManager(application, requestBuilder, shareLinkCreator, cacheSync, syncClient, retryCounter, scope);
      }
      case 19:
         return new ErrorHandler();
      case 20:
         return new ImageLoader();
      case 21: {
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         AnalyticsLogger logger = (AnalyticsLogger)module.analyticsLoggerProvider.get();
         return new CampaignLoader(scope, logger);
      }
      case 22: {
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         return new notifications.InAppNotificationRepository(scope);
      }
      case 23: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         FlexibleWrapper client = module.createRetrofitClient();
         SettingsRepository settings = (SettingsRepository)module.settingsProvider.get();
         return new VideoPlayer(application, scope, client, settings);
      }
      case 24: {
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         return new SettingsRepository(scope);
      }
      case 25: {
         InitParams initParams = module.initParams;
         return InitParams.openPreferences(module.appHolder.context, "system_preferences");
      }
      case 26: {
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         DemandApi api = module.createApiService();
         // getSession supplies the ProfileStore directly instead of going through a provider
         // field.
         ProfileStore profileStore = module.getSession();
         InitState initState = (InitState)module.tokenProvider.get();
         // ConsentManager gets its own client, separate from the one created below for AdManager.
         FlexibleWrapper consentClient = module.createRetrofitClient();
         ConsentManager consentManager = new ConsentManager(consentClient);
         ActivityHolder activityHolder = (ActivityHolder)module.activityHolderProvider.get();
         AppConfig appConfig = (AppConfig)module.appConfigProvider.get();
         FlexibleWrapper client = module.createRetrofitClient();
         return new AdManager(scope, api, profileStore, initState, consentManager, activityHolder, appConfig, client);
      }
      case 27: {
         DebugFlagStore debugFlagStore = (DebugFlagStore)module.debugFlagStoreProvider.get();
         return new ProfileStore(debugFlagStore);
      }
      case 28: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         AppConfig appConfig = (AppConfig)module.appConfigProvider.get();
         InitParams params = new InitParams(12);
         return new InitState(application, appConfig, params);
      }
      case 29: {
         DemandApi api = module.createApiService();
         Json json = module.createConverterFactory();
         InitParams params = new InitParams(15);
         // ValueStore and SyncManager each receive their own InitParams(15) instance.
         ValueStore valueStore = new ValueStore(json, params);
         InitParams syncParams = new InitParams(15);
         return new SyncManager(api, valueStore, syncParams);
      }
      case 30:
         return new ReportUploader();
      case 31:
         return new Mapper();
      case 32: {
         DemandApi api = module.createApiService();
         return new PageRepository(api);
      }
      case 33: {
         DemandApi api = module.createApiService();
         PreferenceStore store = (PreferenceStore)module.adsProvider.get();
         return new PlayerState(api, store);
      }
      case 34: {
         InitParams initParams = module.initParams;
         return InitParams.openPreferences(module.appHolder.context, "offers_preferences");
      }
      case 35:
         return new AdSettings();
      case 36: {
         Application application = AndroidUtils.getApplication(module.appHolder.context);
         ActivityHolder activityHolder = (ActivityHolder)module.activityHolderProvider.get();
         AppCoroutineScope scope = (AppCoroutineScope)module.cacheProvider.get();
         DemandApi api = module.createApiService();
         // The request builder wraps a fresh DemandApi from createApiService.
         RequestBuilder requestBuilder = new RequestBuilder(api);
         TokenCache eventBus = (TokenCache)module.eventBusProvider.get();
         FlexibleWrapper client = module.createRetrofitClient();
         return new BillingManager(application, activityHolder, scope, requestBuilder, eventBus, client);
      }
      case 37: {
         InitParams initParams = module.initParams;
         return InitParams.openPreferences(module.appHolder.context, "player_preferences");
      }
      case 38: {
         AppScope sessionStore = module.createSessionStore();
         DemandApi api = module.createApiService();
         return new PlayerTracker(sessionStore, api);
      }
      default:
         // Any id outside 0 to 38 throws an AssertionError carrying that id, so a bad id surfaces
         // at the first get, not at construction.
         throw new AssertionError(this.id);
      }
   }
}
