/*
 * Drives an episode paywall: it keeps a PackageState seeded from balance, price and whether
 * endless ads are configured, and updates it with compare-and-set loops. The constructor works in
 * order: it sets the analytics context, starts two collectors on the coins provider, and launches
 * a start task. It then either registers an endless-ads component and hides the paywall, or shows
 * the paywall with an optional ad-unlock component. setEndlessAdsActive later removes the
 * endless-ads component, and when set to false it logs the open event and shows the paywall.
 * setPaywallVisible starts or stops a per-movie session in the session tracker.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class PaywallViewModel extends KeyedComponent implements EpisodePaywallViewModel {

   public final SeriesInfo movieRef;
   public final EpisodeInfo episode;
   public final Paywall accessConfig;
   public final ReceiverDispatcher router;
   public final ReflectedFunction billing;
   public final CallbackFunctionRef ads;
   public final RemoteConfigClient userRepository;
   public final PlayerState2 coinsProvider;
   public final RemoteConfigClient noticeRepository;
   public final ActivityHolder subscriptionFlags;
   public final EventTracker stateFlow;
   public final EventTracker accessFlow;
   public final EpisodePaywallAnalytics paywallState;
   public final notifications.InAppNotificationRepository dispatchers;
   public final EpisodePaywallAnalytics analyticsTracker;
   public final PaywallSessionTracker stateHolder;
   public final FullAccessComponentFactory screenArgs;
   public final AdUnlockComponentFactory adsUnlock;
   public final EndlessAdsComponentFactory factory;
   /**
    * These ids are the keys under which child components are registered in the store. The
    * endless-ads id must match in both registerByKey and setEndlessAdsActive.
    */
   public final String fullAccessComponentId;
   public final String adUnlockComponentId;
   public final String endlessAdsComponentId;

   public PaywallViewModel(
      SeriesInfo movieRef,
      EpisodeInfo episode,
      Paywall accessConfig,
      ReceiverDispatcher router,
      ReflectedFunction billing,
      CallbackFunctionRef ads,
      RemoteConfigClient userRepository,
      PlayerState2 coinsProvider,
      RemoteConfigClient noticeRepository,
      ActivityHolder subscriptionFlags,
      EventTracker stateFlow,
      EventTracker accessFlow,
      EpisodePaywallAnalytics paywallState,
      notifications.InAppNotificationRepository dispatchers,
      EpisodePaywallAnalytics analyticsTracker,
      PaywallSessionTracker stateHolder,
      FullAccessComponentFactory screenArgs,
      AdUnlockComponentFactory adsUnlock,
      EndlessAdsComponentFactory factory
   ) {
      // The initial state is built from accessConfig before any field is assigned. The fifth
      // argument is true exactly when an endless-ads config is present.
      super(
         new PackageState(
            accessConfig.user.balance, accessConfig.episode.price, false, false, accessConfig.endlessAdConfig != null, null, null, null, null
         )
      );
      this.movieRef = movieRef;
      this.episode = episode;
      this.accessConfig = accessConfig;
      this.router = router;
      this.billing = billing;
      this.ads = ads;
      this.userRepository = userRepository;
      this.coinsProvider = coinsProvider;
      this.noticeRepository = noticeRepository;
      this.subscriptionFlags = subscriptionFlags;
      this.stateFlow = stateFlow;
      this.accessFlow = accessFlow;
      this.paywallState = paywallState;
      this.dispatchers = dispatchers;
      this.analyticsTracker = analyticsTracker;
      this.stateHolder = stateHolder;
      this.screenArgs = screenArgs;
      this.adsUnlock = adsUnlock;
      this.factory = factory;
      this.fullAccessComponentId = "full_access_subs_component";
      this.adUnlockComponentId = "ad_unlock_component";
      this.endlessAdsComponentId = "endless_ads_component";
      AdConfig adConfig = accessConfig.adConfig;
      // The mode label depends only on whether an ad config exists: "packages_with_ads" if so,
      // otherwise "packages".
      analyticsTracker.setContext(movieRef.id, episode, accessConfig.user.balance, adConfig != null ? "packages_with_ads" : "packages");
      // The two collectors differ only in their last argument, 0 or 1, and run in this view
      // model's scope, so they stop when that scope ends.
      FlowUtils.launchIn(
         new TransformedFlow(coinsProvider.updates, new PaywallFlowCollector(this, null, 0), 1),
         this.scope
      );
      FlowUtils.launchIn(
         new TransformedFlow(coinsProvider.events, new PaywallFlowCollector(this, null, 1), 1),
         this.scope
      );
      AtomicStateFlow stateBox = (AtomicStateFlow) this.stateContainer.flow;
      Object current;
      PackageState previous;
      // The state is read, a copy is built, and the loop retries if another writer changed the
      // state between the read and compareAndSet, so no concurrent update is lost.
      do {
         current = stateBox.getValue();
         previous = (PackageState) current;
      } while (!stateBox.compareAndSet(current, PackageState.copy(previous, true, false, false, null, null, null, null, 507)));
      BlockingUtils.launch(
         this.scope, null, null, new PaywallStartTask(this, null, 0), 3
      );
      EndlessAdConfig endlessAdsConfig = this.accessConfig.endlessAdConfig;
      // The open event is logged now only without endless ads. Otherwise it is logged when
      // setEndlessAdsActive(false) runs.
      if (endlessAdsConfig == null) {
         this.logEpisodePaywallOpened();
      }

      if (endlessAdsConfig != null) {
         // Two callbacks on this view model, distinguished by 0 and 1, are passed to the
         // endless-ads component in its dismiss and completion positions.
         PaywallCallback onDismiss = new PaywallCallback(this, 0);
         PaywallCallback onComplete = new PaywallCallback(this, 1);
         ComponentGraph dependencies = this.factory.dependencies;
         ScreenGraph screenGraph = dependencies.screenGraph;
         AppGraph appGraph = dependencies.appGraph;
         AppGraph loggerGraph = screenGraph.appGraph;
         // The component's dependencies come from the endless-ads factory's graphs. The logger is
         // fetched from its provider twice: once for the tracker and once for the adapter.
         AdLoadViewModel endlessAds = new AdLoadViewModel(
            this.movieRef, endlessAdsConfig, this.ads, onDismiss, onComplete, screenGraph.adsRepository(),
            (AdManager) appGraph.adManagerProvider.get(), appGraph.userSession(), screenGraph.adsScheduler(),
            new AnalyticsTracker((AnalyticsLogger) loggerGraph.loggerProvider.get(),
               new LoggerAdapter((AnalyticsLogger) loggerGraph.loggerProvider.get(), loggerGraph.eventSink()))
         );
         // It is registered under the endless-ads id so that setEndlessAdsActive can later find,
         // remove and clear it.
         this.registerByKey(this.endlessAdsComponentId, endlessAds);
         AtomicStateFlow endlessBox = (AtomicStateFlow) this.stateContainer.flow;
         Object endlessCurrent;
         PackageState endlessUpdated;
         do {
            endlessCurrent = endlessBox.getValue();
            PackageState endlessPrevious = (PackageState) endlessCurrent;
            endlessUpdated = PackageState.copy(endlessPrevious, false, false, false, null, null, null, endlessAds, 255);
         } while (!endlessBox.compareAndSet(endlessCurrent, endlessUpdated));
         // With endless ads, the paywall stays hidden and the method returns, so no ad-unlock
         // component is created even if an ad config is also present.
         this.setPaywallVisible(false);
         return;
      }

      this.setPaywallVisible(true);
      // Without an ad config, the paywall is shown with no ad-unlock component.
      if (adConfig != null) {
         AdUnlockCallback onUnlock = new AdUnlockCallback(this, 0);
         ComponentGraph dependencies = this.adsUnlock.dependencies;
         ScreenGraph screenGraph = dependencies.screenGraph;
         AppGraph appGraph = dependencies.appGraph;
         AppGraph loggerGraph = screenGraph.appGraph;
         PlayerAdController adUnlock = new PlayerAdController(
            this.movieRef, adConfig, this.ads, onUnlock, this.router, screenGraph.adsRepository(),
            (AdManager) appGraph.adManagerProvider.get(), appGraph.userSession(),
            new AnalyticsTracker((AnalyticsLogger) loggerGraph.loggerProvider.get(),
               new LoggerAdapter((AnalyticsLogger) loggerGraph.loggerProvider.get(), loggerGraph.eventSink()))
         );
         // Registered under the ad-unlock id, and the same component is also stored in the state
         // by the loop below.
         this.registerByKey(this.adUnlockComponentId, adUnlock);
         AtomicStateFlow unlockBox = (AtomicStateFlow) this.stateContainer.flow;
         Object unlockCurrent;
         PackageState unlockUpdated;
         do {
            unlockCurrent = unlockBox.getValue();
            PackageState unlockPrevious = (PackageState) unlockCurrent;
            unlockUpdated = PackageState.copy(unlockPrevious, false, false, false, null, null, adUnlock, null, 383);
         } while (!unlockBox.compareAndSet(unlockCurrent, unlockUpdated));
      }
   }

   @Override
   public final void clear() {
      // The session is stopped before the base class clears, while the tracker's job and fields
      // can still be reset.
      this.setPaywallVisible(false);
      super.clear();
   }

   /**
    * Runs PlayerStateTask through CoroutineBuilders.runBlocking before reporting, so the calling
    * thread waits for that task. It then reports "episode_paywall_opened" with the movie id, the
    * episode id and the episode number as episode_index. The getClass calls throw
    * NullPointerException if any of these references is null.
    */
   public final void logEpisodePaywallOpened() {
      PlayerState2 playerState = this.coinsProvider;
      playerState.getClass();
      PlayerStateTask task = new PlayerStateTask(playerState, null, 2);
      CoroutineBuilders.runBlocking(task);
      String movieId = this.movieRef.id;
      EpisodePaywallAnalytics tracker = this.analyticsTracker;
      tracker.getClass();
      movieId.getClass();
      EpisodeInfo item = this.episode;
      item.getClass();
      ReportingChannel client = (ReportingChannel) tracker.reporter;
      String episodeId = item.id;
      int episodeIndex = item.number;
      episodeId.getClass();
      EventReporter cacheSync = (EventReporter)client.client;
      ParamMap params = new ParamMap();
      params.put("movie_id", new StringParam(movieId));
      params.put("episode_id", new StringParam(episodeId));
      params.put("episode_index", new IntParam(episodeIndex));
      Unit unit = Unit.INSTANCE;
      ParamMap builtParams = params.build();
      cacheSync.getClass();
      cacheSync.report("episode_paywall_opened", builtParams);
   }

   public final void setEndlessAdsActive(boolean active) {
      String componentId = this.endlessAdsComponentId;
      componentId.getClass();
      ComponentStore store = this.getStore();
      store.getClass();
      // remove returns null when nothing is registered under the id, so a second call clears
      // nothing. Each registered component is cleared at most once.
      Component component = (Component)store.components.remove(componentId);
      if (component != null) {
         component.clear();
      }

      AtomicStateFlow stateBox = (AtomicStateFlow) this.stateContainer.flow;
      Object current;
      PackageState previous;
      do {
         current = stateBox.getValue();
         previous = (PackageState) current;
      } while (!stateBox.compareAndSet(current, PackageState.copy(previous, false, false, active, null, null, null, null, 239)));
      // Only turning endless ads off logs the open event and shows the paywall. Turning them on
      // only updates the state.
      if (!active) {
         this.logEpisodePaywallOpened();
         this.setPaywallVisible(true);
      }
   }

   /**
    * Showing is skipped when the tracker already holds this movie's id, so repeated calls do not
    * send duplicate "paywall.opened" events. Otherwise the previous session job is cancelled, the
    * id is recorded, the open event is sent, and a new session task starts. Hiding resets the
    * tracker, clears the id and cancels the job.
    */
   public final void setPaywallVisible(boolean visible) {
      PaywallSessionTracker tracker = this.stateHolder;
      if (visible) {
         String movieId = this.movieRef.id;
         CoroutineScope scope = this.scope;
         String currentId = (String) tracker.currentId;
         if (currentId == null ? false : currentId.equals(movieId)) {
            return;
         }

         // The id is cleared before the old job is cancelled, and it is set to the new movie only
         // once the old job is gone.
         tracker.currentId = null;
         Job previousJob = (Job) tracker.job;
         if (previousJob != null) {
            previousJob.cancel(null);
         }

         tracker.job = null;
         tracker.currentId = movieId;
         EventTracker eventTracker = (EventTracker) tracker.eventTracker;
         LinkedHashMap map = new LinkedHashMap<>();
         // The previous values returned by putString are not used. The map carries only the name
         // and movie_id entries.
         JsonElement previousName = (JsonElement) JsonMaps.putString("paywall.opened", map, "name");
         JsonElement previousMovieId = (JsonElement) JsonMaps.putString(movieId, map, "movie_id");
         Unit unit = Unit.INSTANCE;
         JsonObject payload = new JsonObject(map);
         // The event runs in the event tracker's own scope, while the session job below runs in
         // this view model's scope and is cancelled with it.
         BlockingUtils.launch(eventTracker.scope, null, null, new TrackEventTask(eventTracker, payload, null), 3);
         tracker.job = BlockingUtils.launch(scope, null, null, new PaywallSessionTask(tracker, null, 28), 3);
      } else {
         tracker.reset();
         tracker.currentId = null;
         Job job = (Job)tracker.job;
         if (job != null) {
            job.cancel(null);
         }

         tracker.job = null;
      }
   }

   @Override
   public final kotlin.jvm.functions.Function0<Unit> getOnContinue() {
      // Each call returns a new PaywallContinue bound to this view model.
      return new PaywallContinue(this);
   }

   @Override
   public final EpisodePaywallAnalytics getAnalytics() {
      return this.analyticsTracker;
   }

   @Override
   public final SeriesInfo getMovie() {
      return this.movieRef;
   }

   @Override
   public final EpisodeInfo getEpisode() {
      return this.episode;
   }
}
