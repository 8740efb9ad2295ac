/*
 * Collects SDK settings from defaults when constructed, then initialize builds one shared SDK
 * instance and starts the registered modules. The constructor attaches the Application to the
 * shared holder first, and initialize later reads the app context from that holder. initialize
 * copies the fields into an SdkConfig and creates the process-wide instance under a lock unless
 * one already exists. It then registers that instance under "DataPipelines", adds the builder's
 * modules keyed by name, and initializes each registry entry in insertion order.
 */
package unnamed;

import android.app.Application;

import com.segment.analytics.kotlin.core.Analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CustomerIoBuilder {
   public final LogLevel logLevel;
   /**
    * The only non-final setting; every other field stays at its default after construction.
    */
   public NetworkConfig networkConfig;
   public final int flushAt;
   public final int flushInterval;
   public final RetryPolicy retryPolicy;
   public final boolean trackApplicationLifecycleEvents;
   public final boolean trackDeepLinks;
   public final boolean autoTrackScreens;
   public final Storage storage;
   /**
    * Modules to register in initialize; each element must be a PushModule, since initialize casts
    * every element.
    */
   public final ArrayList modules;

   public CustomerIoBuilder(Application application) {
      SdkBootstrap.attachApplication(CacheKeyHolder.INSTANCE, application);
      this.modules = new ArrayList();
      this.logLevel = CustomerIoDefaults.logLevel;
      this.networkConfig = CustomerIoDefaults.networkConfig;
      this.flushAt = CustomerIoDefaults.flushAt;
      this.flushInterval = CustomerIoDefaults.flushInterval;
      this.retryPolicy = CustomerIoDefaults.retryPolicy;
      this.trackApplicationLifecycleEvents = CustomerIoDefaults.trackApplicationLifecycleEvents;
      this.trackDeepLinks = CustomerIoDefaults.trackDeepLinks;
      this.autoTrackScreens = CustomerIoDefaults.autoTrackScreens;
      this.storage = CustomerIoDefaults.storage;
   }

   public final void initialize() {
      LogLevel logLevel = this.logLevel;
      NetworkConfig networkConfig = this.networkConfig;
      int flushAt = this.flushAt;
      int flushInterval = this.flushInterval;
      RetryPolicy retryPolicy = this.retryPolicy;
      boolean trackApplicationLifecycleEvents = this.trackApplicationLifecycleEvents;
      boolean trackDeepLinks = this.trackDeepLinks;
      boolean autoTrackScreens = this.autoTrackScreens;
      Storage storage = this.storage;
      // Takes a copy, so modules added to the list after this point do not affect this run.
      Iterable modules = (Iterable)CollectionsKt.toList(this.modules);
      Object lock = CustomerIoInstance.lock;
      CacheKeyHolder sdk = CacheKeyHolder.INSTANCE;
      AppContextHolder appContext = sdk.getAppContext();
      LinkedHashMap moduleRegistry = CacheKeyHolder.moduleRegistry;
      CustomerIoLogger logger = LoggerProvider.loggerFor(sdk);
      // Sets the shared config's log level before this method logs anything.
      sdk.getConfig().logLevel = logLevel;
      logger.sink.info("Creating new instance of CustomerIO SDK version: 4.19.0...", "Init");
      SdkConfig config = new SdkConfig(networkConfig, flushAt, flushInterval, retryPolicy, trackApplicationLifecycleEvents, trackDeepLinks, autoTrackScreens, storage);
      CustomerIoInstance instance;
      // The lock lets only one caller create the instance. A later call logs an error and keeps
      // the existing instance, which is then still registered and its modules initialized again.
      synchronized(lock) {
         CustomerIoLogger lockedLogger = LoggerProvider.loggerFor(sdk);
         instance = CustomerIoInstance.instance;
         if (instance != null) {
            LogSink sink = lockedLogger.sink;
            IllegalStateException error = new IllegalStateException("CustomerIO SDK already initialized");
            sink.log(LogLevel.ERROR, "CustomerIO instance is already initialized, skipping the initialization", "Init", error);
         } else {
            // Look up the analytics factory in the primary registry, then in the fallback one
            Object factory = ((ConcurrentHashMap)sdk.factories).get("AnalyticsFactory");
            // A factory counts only if it is a one-argument function; anything else is treated as
            // absent and the fallback map is tried.
            Function1 analyticsFactory = (Function1)(!TypeIntrinsics.isFunctionOfArity(factory, 1) ? null : factory);
            if (analyticsFactory == null) {
               Object fallbackFactory = ((ConcurrentHashMap)sdk.fallbackFactories).get("AnalyticsFactory");
               analyticsFactory = (Function1)(!TypeIntrinsics.isFunctionOfArity(fallbackFactory, 1) ? null : fallbackFactory);
            }

            // With no usable factory in either map, the instance is created with a null Analytics.
            Analytics analytics = analyticsFactory != null ? (Analytics)analyticsFactory.invoke(config) : null;
            instance = new CustomerIoInstance(appContext, config, analytics);
            CustomerIoInstance.instance = instance;
         }
      }

      // Inserted before the added modules, so it is initialized first; a module named
      // DataPipelines would replace this value but keep this first position.
      moduleRegistry.put("DataPipelines", instance);
      // Derives an initial map capacity from the modules through helper calls and raises it to at
      // least 16.
      int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionUtils.transform(modules, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      Map modulesByName = new LinkedHashMap(capacity);
      for (Object module : modules) {
         // Modules with the same name collapse to the last one in the list.
         modulesByName.put(((PushModule)module).getName(), module);
      }

      moduleRegistry.putAll(modulesByName);
      // Initializes every registry entry in insertion order. Each value must be a
      // PushModule.
      for (Map.Entry entry : (Set<Map.Entry>)moduleRegistry.entrySet()) {
         PushModule module = (PushModule)entry.getValue();
         logger.sink.info("Initializing SDK module " + module.getName() + " with config: " + module.getPushModule() + "...", "Init");
         module.initialize();
         logger.sink.debug("CustomerIO " + module.getName() + " module is initialized and ready to use", "Init");
      }

      logger.sink.debug("CustomerIO SDK is initialized and ready to use", "Init");
      // A last check that the shared instance is set; if it is not, Checks.fail is called.
      if (CustomerIoInstance.instance == null) {
         Checks.fail("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.");
      }
   }
}
