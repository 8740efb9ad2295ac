/*
 * Central wiring object: it stores the app holder and init params, creates one provider field per
 * dependency in the constructor, and offers factory methods that build objects from the app
 * context and those providers. The main path is createApiService, which assembles an OkHttp client
 * with fixed timeouts and an ordered interceptor chain, a kotlinx JSON converter and a base URL
 * read from a system property. It then checks the URL and the DemandApi type and returns a dynamic
 * proxy over the resulting config. The other methods read one provider and cast or wrap its value,
 * so each cast relies on that provider yielding the expected type.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class ApiModule implements AppEntryPoint, ApiEntryPoint, SessionEntryPoint, ScopeEntryPoint {
    public final ApiModule self = this;

    public final AppHolder appHolder;
    public final InitParams initParams;
    public final LazyProvider sessionProvider;
    public final LazyProvider eventBusProvider;
    public final LazyProvider appConfigProvider;
    public final LazyProvider cacheProvider;
    public final LazyProvider authRepositoryProvider;
    /**
     * The one dependency built directly as a ServiceFactory with index 1, not through
     * ProtoUtil.provider.
     */
    public final ServiceFactory lifecycleObserver;
    public final LazyProvider clientProvider;
    public final LazyProvider retrofitProvider;
    public final LazyProvider loggerProvider;
    public final LazyProvider analyticsLoggerProvider;
    public final LazyProvider authInterceptorProvider;
    public final LazyProvider remoteConfigProvider;
    public final LazyProvider debugFlagStoreProvider;
    public final LazyProvider videoProvider;
    public final LazyProvider episodeProvider;
    public final LazyProvider userProvider;
    public final LazyProvider searchProvider;
    public final LazyProvider activityHolderProvider;
    public final LazyProvider productSyncProvider;
    public final LazyProvider downloadProvider;
    public final LazyProvider notificationProvider;
    public final LazyProvider subscriptionProvider;
    public final LazyProvider deviceInfoProvider;
    public final LazyProvider videoPlayerProvider;
    public final LazyProvider settingsProvider;
    public final LazyProvider feedProvider;
    public final LazyProvider adManagerProvider;
    public final LazyProvider sessionHolder;
    public final LazyProvider tokenProvider;
    public final LazyProvider syncManagerProvider;
    public final LazyProvider reportUploaderProvider;
    public final LazyProvider mapperProvider;
    public final LazyProvider pageRepositoryProvider;
    public final LazyProvider imageProvider;
    public final LazyProvider themeProvider;
    public final LazyProvider adSettingsProvider;
    public final LazyProvider billingManagerProvider;
    public final LazyProvider adsProvider;
    public final LazyProvider playerTrackerProvider;

    /**
     * Only holder and params are stored. Across the ProtoUtil.provider calls and the
     * ServiceFactory, the indices 0 through 38 each occur exactly once, so no two fields share an
     * index; the call order does not follow index order, so a new field needs an index not yet
     * used.
     */
    public ApiModule(AppHolder holder, InitParams params, ComponentArgs context) {
        this.appHolder = holder;
        this.initParams = params;

        this.sessionProvider = ProtoUtil.provider(this, 3);
        this.eventBusProvider = ProtoUtil.provider(this, 4);
        this.appConfigProvider = ProtoUtil.provider(this, 6);
        this.cacheProvider = ProtoUtil.provider(this, 5);
        this.authRepositoryProvider = ProtoUtil.provider(this, 2);

        this.lifecycleObserver = new ServiceFactory(this, 1);

        this.clientProvider = ProtoUtil.provider(this, 0);
        this.retrofitProvider = ProtoUtil.provider(this, 7);
        this.loggerProvider = ProtoUtil.provider(this, 8);
        this.analyticsLoggerProvider = ProtoUtil.provider(this, 9);
        this.authInterceptorProvider = ProtoUtil.provider(this, 10);

        this.videoProvider = ProtoUtil.provider(this, 12);

        this.episodeProvider = ProtoUtil.provider(this, 14);

        this.userProvider = ProtoUtil.provider(this, 15);

        this.debugFlagStoreProvider = ProtoUtil.provider(this, 13);

        this.remoteConfigProvider = ProtoUtil.provider(this, 11);

        this.searchProvider = ProtoUtil.provider(this, 16);

        this.activityHolderProvider = ProtoUtil.provider(this, 17);

        this.productSyncProvider = ProtoUtil.provider(this, 18);

        this.downloadProvider = ProtoUtil.provider(this, 19);

        this.notificationProvider = ProtoUtil.provider(this, 20);

        this.subscriptionProvider = ProtoUtil.provider(this, 21);

        this.deviceInfoProvider = ProtoUtil.provider(this, 22);

        this.settingsProvider = ProtoUtil.provider(this, 24);

        this.videoPlayerProvider = ProtoUtil.provider(this, 23);

        this.feedProvider = ProtoUtil.provider(this, 25);

        this.sessionHolder = ProtoUtil.provider(this, 27);
        this.tokenProvider = ProtoUtil.provider(this, 28);
        this.adManagerProvider = ProtoUtil.provider(this, 26);
        this.syncManagerProvider = ProtoUtil.provider(this, 29);
        this.reportUploaderProvider = ProtoUtil.provider(this, 30);
        this.mapperProvider = ProtoUtil.provider(this, 31);
        this.pageRepositoryProvider = ProtoUtil.provider(this, 32);

        this.themeProvider = ProtoUtil.provider(this, 34);
        this.imageProvider = ProtoUtil.provider(this, 33);
        this.adSettingsProvider = ProtoUtil.provider(this, 35);
        this.billingManagerProvider = ProtoUtil.provider(this, 36);
        this.adsProvider = ProtoUtil.provider(this, 37);
        this.playerTrackerProvider = ProtoUtil.provider(this, 38);
    }

    /**
     * Reads the provider created with index 27 and casts its value; a value of another type fails
     * here with ClassCastException, not at the caller.
     */
    public final ProfileStore getSession() {
        ProfileStore session = (ProfileStore) this.sessionHolder.get();
        return session;
    }

    /**
     * Builds a new log wrapper from a Logger3 over the app holder's context and the value of
     * clientProvider cast to RemoteConfigService. Nothing is cached, so each call, including the
     * two inside createApiService, yields a separate wrapper.
     */
    public final FlexibleWrapper createRetrofitClient() {
        Logger3 configManager = new Logger3(ContextUtils.provideContext(this.appHolder.context));
        return new FlexibleWrapper(configManager, (RemoteConfigService) this.clientProvider.get());
    }

    /** The view models' log wrapper: the same kind as createRetrofitClient builds, new on each call. */
    public final FlexibleWrapper flexibleWrapper() {
        return this.createRetrofitClient();
    }

    /**
     * Context-only form of the wrapper, with no provider value; createApiService passes this one
     * to AuthInterceptor.
     */
    public final FlexibleWrapper createClientBuilder() {
        return new FlexibleWrapper(ContextUtils.provideContext(this.appHolder.context));
    }

    /**
     * Starts from Json.Default and adjusts it with a JsonConfigAction over DeviceInfoProvider(1)
     * and argument 3, the same recipe createApiService repeats inline for its converter; each call
     * makes a new instance.
     */
    public final Json createConverterFactory() {
        DeviceInfoProvider jsonConfig = new DeviceInfoProvider(1);
        return kotlinx.serialization.json.JsonKt.Json(Json.Default, new JsonConfigAction(jsonConfig, 3));
    }

    /**
     * Works in three stages: build the interceptors and the OkHttp client, build the converter and
     * call-adapter lists around a validated base URL, then check the service type and wrap the
     * config in a proxy.
     */
    public final DemandApi createApiService() {
        DeviceInfoProvider jsonConfig = new DeviceInfoProvider(1);
        ThreadPool threadPool = new ThreadPool(9);
        RequestInterceptor requestInterceptor = new RequestInterceptor(threadPool);
        // This local InitParams(8) shadows the module's initParams field, so AuthInterceptor
        // receives the new object, not the one given to the constructor.
        InitParams initParams = new InitParams(8);
        FlexibleWrapper clientBuilder = this.createClientBuilder();
        CompositeCallbacks callbacks = new CompositeCallbacks(27);
        CacheHolder cacheHolder = (CacheHolder) this.sessionProvider.get();
        TokenCache eventBus = (TokenCache) this.eventBusProvider.get();
        AuthInterceptor authInterceptor = new AuthInterceptor(initParams, clientBuilder, callbacks, cacheHolder, eventBus);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor();
        // Two separate wrappers are made: this one goes to the logging interceptor, the next one
        // to the call-adapter factory.
        FlexibleWrapper loggingClient = this.createRetrofitClient();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(loggingClient);
        ErrorInterceptor errorInterceptor = new ErrorInterceptor();
        FlexibleWrapper adapterClient = this.createRetrofitClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // All four limits are 40 seconds; callTimeout caps the whole call, so a request whose
        // connect and read each stay under 40 seconds can still be cut off once their sum passes
        // 40.
        builder.callTimeout(40L, unit);
        builder.connectTimeout(40L, unit);
        builder.readTimeout(40L, unit);
        builder.writeTimeout(40L, unit);
        // OkHttp runs application interceptors in list order on the way out, so requestInterceptor
        // sees each request first and errorInterceptor last, and responses pass back in reverse
        // order.
        List<Interceptor> interceptors = builder.interceptors();
        interceptors.add(requestInterceptor);
        interceptors.add(authInterceptor);
        interceptors.add(headerInterceptor);
        interceptors.add(connectivityInterceptor);
        interceptors.add(loggingInterceptor);
        interceptors.add(errorInterceptor);

        OkHttpClient baseClient = new OkHttpClient(builder);
        Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, new JsonConfigAction(jsonConfig, 3));
        MediaType type = MediaType.get("application/json");
        retrofit2.Converter.Factory converterFactory = retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(json, type);
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The api.base_url system property overrides the built-in default; HttpUrl.get throws
        // IllegalArgumentException if the string is not a well-formed http or https URL.
        HttpUrl url = HttpUrl.get(System.getProperty("api.base_url", "https://api.service.example/v1/"));
        // For http and https URLs this list always has at least one entry, so reading the last one
        // stays in range: a base ending in /v1/ gives [v1, ""] and passes the check below, while
        // /v1 gives [v1] and takes the error branch.
        List<String> pathSegments = url.pathSegments();
        // The base URL has to end with a slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            converterFactories.add(new DefaultConverterFactory(1));
            converterFactories.add(converterFactory);
            callAdapterFactories.add(new ApiCallAdapterFactory(adapterClient, 1));
            CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
            PlatformSupport platform = PlatformDefaults.platform;
            // Call adapters: the custom ApiCallAdapterFactory first, then the platform defaults
            // for the callback executor.
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = platform.callAdapterFactories(callbackExecutor);
            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = platform.converterFactories();
            int size = defaultConverterFactories.size();
            // Sized exactly for the built-in factory, the caller list and the platform list, e.g.
            // 2 caller factories and 1 platform factory give 2 + 1 + 1 = 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            // DefaultConverterFactory(0) goes ahead of all others, then the caller converters,
            // then the platform ones; the config keeps this order.
            allConverterFactories.add(new DefaultConverterFactory(0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // Both lists are wrapped read-only before reaching the config, so the config cannot be
            // changed through them.
            List converters = Collections.unmodifiableList(allConverterFactories);
            List adapters = Collections.unmodifiableList(allCallAdapterFactories);
            defaultCallAdapterFactories.size();
            HttpServiceConfig config = new HttpServiceConfig(baseClient, url, converters, adapters, callbackExecutor);
            if (DemandApi.class.isInterface()) {
                // Neither the service interface nor any interface it extends may declare type parameters
                ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
                deque.add(DemandApi.class);
                // Breadth-first walk over DemandApi and every interface it extends, each
                // super-interface being queued in turn, so a generic ancestor several levels up is
                // still rejected; the message also names DemandApi when the offender is an
                // ancestor.
                while (!deque.isEmpty()) {
                    Class<?> candidate = deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != DemandApi.class) {
                            message.append(" which is an interface of ");
                            message.append(DemandApi.class.getName());
                        }
                        String text = message.toString();
                        throw new IllegalArgumentException(text);
                    }
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                // Every method call on the returned object goes to ServiceInvocationHandler, which
                // holds the client, URL, converters, adapters and executor through config.
                Object proxy = Proxy.newProxyInstance(DemandApi.class.getClassLoader(), new Class[]{DemandApi.class}, new ServiceInvocationHandler(config));
                return (DemandApi) proxy;
            }
            // Reached only when DemandApi is not an interface, which Proxy could not implement.
            Checks.illegalArgument("API declarations must be interfaces.");
            return null;
        }
        // Reached when the last path segment is not empty, that is, when the base URL lacks a
        // trailing slash; the URL itself is passed along with the message.
        ArgumentErrors.withValue(url, "baseUrl must end in /: ");
        return null;
    }

    /**
     * Wraps the value of userProvider, cast to PreferenceStore, in a new AppScope on each call.
     */
    public final AppScope createSessionStore() {
        return new AppScope((PreferenceStore) this.userProvider.get());
    }
}
