/*
 * Decides how an episode is accessed and installs the matching child component. accessEpisode
 * either applies a pending UnlockedAccess at once, or updates state, clears the current child and
 * launches AccessEpisodeJob under scopeRef. applyAccess builds a player component for unlocked
 * access or a paywall component for paywall access, registers it under episodeKey and publishes it
 * in the EpisodeState flow. Every state change is a compare-and-set loop on the shared
 * AtomicStateFlow, so a concurrent write is never overwritten silently.
 */
package unnamed;

public final class EpisodeAccessViewModel extends KeyedComponent implements ComponentRegistry, EpisodeViewModel {
   public final boolean isFeatured;
   public final LibraryItem libraryItem;
   public final LockableItem lockable;
   public final ActionDispatcher2 onLoadingChanged;
   public final ReflectedFunction onUnlockSuccess;
   public final ActionDispatcher2 onEpisodeIdChanged;
   public final ReflectedFunction onUnlockFailure;
   public final RemoteConfigClient remoteConfig;
   public final VideoPlayer player;
   public final FlexibleWrapper flexible;
   public final notifications.InAppNotificationRepository deviceInfo;
   public final PlayerComponentFactory appComponent;
   public final PaywallComponentFactory appComponentHolder;
   public final ComponentStore componentStore;
   public final String episodeKey;
   public final kotlinx.coroutines.Job scopeRef;
   public final VideoId videoId;
   /**
    * When non-null, accessEpisode applies this access directly instead of launching a job.
    */
   public UnlockedAccess pendingAccess;
   /**
    * Set when the ticket observer job is launched, so later applyAccess calls do not launch it
    * again.
    */
   public boolean ticketRequested;

   public EpisodeAccessViewModel(boolean isFeatured, boolean isUnlocked, LibraryItem libraryItem, LockableItem lockable, ActionDispatcher2 onLoadingChanged, ReflectedFunction onUnlockSuccess, ActionDispatcher2 onEpisodeIdChanged, ReflectedFunction onUnlockFailure, RemoteConfigClient remoteConfig, VideoPlayer player, FlexibleWrapper flexible, notifications.InAppNotificationRepository deviceInfo, PlayerComponentFactory appComponent, PaywallComponentFactory appComponentHolder) {
      // The initial state holds the series id, this episode and the unlock flag passed in.
      super(EpisodeState.create(libraryItem.getSeries().id, lockable.episode, isUnlocked, false, false, null));
      this.isFeatured = isFeatured;
      this.libraryItem = libraryItem;
      this.lockable = lockable;
      this.onLoadingChanged = onLoadingChanged;
      this.onUnlockSuccess = onUnlockSuccess;
      this.onEpisodeIdChanged = onEpisodeIdChanged;
      this.onUnlockFailure = onUnlockFailure;
      this.remoteConfig = remoteConfig;
      this.player = player;
      this.flexible = flexible;
      this.deviceInfo = deviceInfo;
      this.appComponent = appComponent;
      this.appComponentHolder = appComponentHolder;
      // Holds child components. clearPendingState removes the one under episodeKey, and
      // applyAccess registers a new one there.
      this.componentStore = new ComponentStore(1);
      this.episodeKey = "episodeAccess";
      // A parent job with no parent of its own. accessEpisode cancels its children before each
      // launch, so a previous access job is cancelled when a new one starts.
      this.scopeRef = kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null);
      // Each view model gets a fresh id, which is passed to the player component as its media id.
      this.videoId = new VideoId(ScreenSource.PLAYER, IdFactory.newId());
   }

   /** The episode, as the player's state reads its components' episodes. */
   public final LockableItem getEpisode() {
      return this.lockable;
   }

   @Override
   public final Object getPendingAction() {
      return this.pendingAccess;
   }

   @Override
   public final void setPendingAction(Object access) {
      this.pendingAccess = (UnlockedAccess) access;
   }

   @Override
   public final VideoPlayer getPlayer() {
      return this.player;
   }

   @Override
   public final VideoId getMedia() {
      return this.videoId;
   }

   @Override
   public final kotlinx.coroutines.Job getJob() {
      return this.scopeRef;
   }

   @Override
   public final FlexibleWrapper getFlexible() {
      return this.flexible;
   }

   @Override
   public final ComponentStore getStore() {
      return this.componentStore;
   }

   public final void accessEpisode(boolean adTriggeredAd, kotlin.jvm.functions.Function0 onComplete) {
      // A pending access skips the job entirely: it is applied at once, and onComplete runs
      // synchronously before returning.
      UnlockedAccess pending = this.pendingAccess;
      if (pending != null) {
         this.applyAccess(pending, adTriggeredAd);
         if (onComplete != null) {
            onComplete.invoke();
         }
         return;
      }

      StateHolder holder = this.stateHolder;
      AtomicStateFlow stateRef = (AtomicStateFlow) holder.flow;
      Object current;
      EpisodeState state;
      // Rereads and retries until the copied state is stored without another write in between.
      do {
         current = stateRef.getValue();
         state = (EpisodeState) current;
      } while (!stateRef.compareAndSet(current, EpisodeState.copy(state, true, false, null, 39)));

      // Removes the previous child component and writes its own state copy before the new job
      // starts.
      this.clearPendingState();
      kotlinx.coroutines.Job job = this.scopeRef;
      kotlinx.coroutines.JobKt.cancelChildren(job, null);
      // Launched in a scope that combines the view model scope with scopeRef, which makes the job
      // a child that the next cancelChildren call reaches.
      BlockingUtils.launch(DirectBootUtils.coroutineScopeWith(this.scope, job), null, null, new AccessEpisodeJob(this, adTriggeredAd, onComplete, null), 3);
   }

   public final void clearPendingState() {
      String key = this.episodeKey;
      ComponentStore store = this.getStore();
      // Removing by key first means clear runs on a component that is no longer in the store. If
      // the key is absent, nothing is cleared.
      Component removed = (Component) store.components.remove(key);
      if (removed != null) {
         removed.clear();
      }

      StateHolder holder = this.stateHolder;
      AtomicStateFlow stateRef = (AtomicStateFlow) holder.flow;
      Object current;
      EpisodeState state;
      do {
         current = stateRef.getValue();
         state = (EpisodeState) current;
      } while (!stateRef.compareAndSet(current, EpisodeState.copy(state, false, false, null, 31)));
   }

   public final void applyAccess(EpisodeAccessState access, boolean adTriggeredAd) {
      // Only UnlockedAccess and PaywallAccess are handled. Any other subtype reaches
      // noWhenBranchMatched and returns without registering anything or changing state.
      boolean isUnlocked = access instanceof UnlockedAccess;
      LockableItem lockable = this.lockable;
      KeyedComponent component;
      AccessComponent accessComponent;
      if (isUnlocked) {
         UnlockedAccess unlocked = (UnlockedAccess) access;
         // Dependencies for the player component come from providers in the app graph and screen
         // graph, and get() is called again on every applyAccess.
         ComponentGraph graph = this.appComponent.component;
         AppGraph appGraph = graph.component;
         ScreenGraph screenGraph = graph.module;
         VideoPlayer videoPlayer = (VideoPlayer) appGraph.profileProvider.get();
         PlaybackService playback = (PlaybackService) screenGraph.playbackProvider.get();
         LocaleSource locale = (LocaleSource) appGraph.localeProvider.get();
         FlexibleWrapper imageLoader = screenGraph.imageLoader();
         RemoteConfigSource remoteConfigSource = screenGraph.remoteConfigClient();
         AnalyticsTracker analytics = screenGraph.analytics();
         OnboardingRepository onboarding = (OnboardingRepository) screenGraph.onboardingRepository.get();
         AppPreferences preferences = (AppPreferences) screenGraph.parent.preferences.get();
         PreferenceStore preferenceStore = new PreferenceStore(preferences);
         CacheStore cache = (CacheStore) appGraph.cacheProvider.get();
         PlayerAccessComponent playerComponent = new PlayerAccessComponent(this.videoId, this.isFeatured, adTriggeredAd, this.libraryItem, lockable, unlocked, this.onLoadingChanged, this.onUnlockSuccess, this.onUnlockFailure, this.remoteConfig, videoPlayer, playback, locale, imageLoader, remoteConfigSource, analytics, onboarding, preferenceStore, cache);
         component = playerComponent;
         accessComponent = playerComponent;
      } else {
         if (!(access instanceof PaywallAccess)) {
            UnknownFieldHandler.noWhenBranchMatched();
            return;
         }

         SeriesInfo series = this.libraryItem.getSeries();
         EpisodeInfo episode = lockable.episode;
         PaywallAccess paywall = (PaywallAccess) access;
         // These are bound references back into this view model, so the paywall can toggle
         // loading, retry accessEpisode, report an unlock and report errors. The strings name each
         // target method and its JVM signature.
         ReceiverDispatcher toggleLoading = new ReceiverDispatcher(1, this, EpisodeAccessViewModel.class, "toggleLoading", "toggleLoading(Z)V", 0, 18);
         CallbackFunctionRef accessEpisode = new CallbackFunctionRef(0, this, EpisodeAccessViewModel.class, "accessEpisode", "accessEpisode(ZLkotlin/jvm/functions/Function0;)V", 0, 15);
         ReceiverDispatcher onUnlocked = new ReceiverDispatcher(1, this, EpisodeAccessViewModel.class, "onUnlocked", "onUnlocked(Lcom/briroto/video/model/episode/EpisodeAccess$Content;)V", 0, 19);
         ReflectedFunction onError = new ReflectedFunction(0, this, EpisodeAccessViewModel.class, "onError", "onError()V", 0, 2);
         ScreenGraph screenGraph = this.appComponentHolder.component.module;
         PaywallViewModelFactory paywallFactory = (PaywallViewModelFactory) screenGraph.paywallViewModelFactory.get();
         PlayerViewModelFactory playerFactory = (PlayerViewModelFactory) screenGraph.playerViewModelFactory.get();
         PaywallAccessComponent paywallComponent = new PaywallAccessComponent(series, episode, paywall, toggleLoading, accessEpisode, onUnlocked, onError, this.remoteConfig, paywallFactory, playerFactory);
         component = paywallComponent;
         accessComponent = paywallComponent;
      }

      // Registration replaces any component already under episodeKey. The state flow is updated
      // only afterwards, so observers see the new component once it is registered.
      this.registerByKey(this.episodeKey, component);
      StateHolder holder = this.stateHolder;
      AtomicStateFlow stateRef = (AtomicStateFlow) holder.flow;
      Object current;
      EpisodeState state;
      do {
         current = stateRef.getValue();
         state = (EpisodeState) current;
      } while (!stateRef.compareAndSet(current, EpisodeState.copy(state, false, false, accessComponent, 31)));

      // Only the player path reports the episode id. The observer job starts only for unlocked
      // access whose method is TICKET with the settings flag enabled, and at most once per view
      // model.
      boolean isPlayerComponent = component instanceof PlayerAccessComponent;
      if (isPlayerComponent) {
         String episodeId = lockable.episode.id;
         Object id = EpisodeId.box(episodeId);
         this.onEpisodeIdChanged.invoke(id);
         if (!this.ticketRequested && lockable.settings.flags.isEnabled() && isUnlocked && ((UnlockedAccess) access).method == UnlockMethod.TICKET) {
            this.ticketRequested = true;
            ObserveJob observeJob = new ObserveJob(this, null, 8);
            BlockingUtils.launch(this.scope, null, null, observeJob, 3);
         }
      }

      // The paywall path sets loading to true here. The player path does not, and instead passes
      // onLoadingChanged to the player component.
      if (!isPlayerComponent) {
         this.onLoadingChanged.invoke(Boolean.TRUE);
      }

   }
}
