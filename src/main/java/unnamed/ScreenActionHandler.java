/*
 * Runs one action chosen by kind against the receiver field. The explicit kinds are 0 to 28, and
 * any other value takes the final branch. Many actions replace a view model's state in its
 * AtomicStateFlow using a compare-and-set retry loop; some then set loading and launch a coroutine
 * in the model's scope or request a rewarded ad. Settings kinds navigate to a route or open a page
 * in the browser. Kinds 18 to 20 return a Boolean about the current thread, kind 5 returns a
 * content-capture wrapper or null, and the rest return Unit.
 */
package unnamed;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ScreenActionHandler extends x43 implements Function0 {
    /**
     * Chooses the branch in invoke and so also the type the receiver must have; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int kind;

    /**
     * Everything except kind goes to the superclass, with flags moved ahead of owner in that call.
     */
    public ScreenActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Used as the ad unit id by kinds 2 and 22, but only when debug flags are enabled.
        String testAdUnitId = "ca-app-pub-3940256099942544/5224354917";
        switch (this.kind) {
            case 0: {
                ScreenViewModel screenViewModel = (ScreenViewModel) this.receiver;
                // While the state holds an error, kind 0 does nothing. Otherwise it sets loading,
                // replaces the state, and launches ScreenActionCoroutine with kind 1.
                if (((ScreenState) screenViewModel.getState()).error == null) {
                    screenViewModel.setLoading.invoke(Boolean.TRUE);
                    AtomicStateFlow flow = (AtomicStateFlow) screenViewModel.stateHolder.flow;
                    Object current;
                    ScreenState state;
                    // Retry until the copied state is swapped in atomically
                    do {
                        current = flow.getValue();
                        state = (ScreenState) current;
                    } while (!flow.compareAndSet(current, ScreenState.copy(state, null, null, 3)));
                    BlockingUtils.launch(screenViewModel.scope, null, null, new ScreenActionCoroutine(screenViewModel, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same state replacement as kind 0, but with no error check, no loading flag and
                // no coroutine.
                AtomicStateFlow flow = (AtomicStateFlow) ((ScreenViewModel) this.receiver).stateHolder.flow;
                Object current;
                ScreenState state;
                do {
                    current = flow.getValue();
                    state = (ScreenState) current;
                } while (!flow.compareAndSet(current, ScreenState.copy(state, null, null, 3)));
                return Unit.INSTANCE;
            }
            case 2: {
                PlayerAdController playerViewModel = (PlayerAdController) this.receiver;
                // The request is logged before the state is replaced and before loading is set.
                AnalyticsLogger.logEvent((AnalyticsLogger) playerViewModel.analytics.logger, "ad_requested", "player");
                AtomicStateFlow flow = (AtomicStateFlow) playerViewModel.stateHolder.flow;
                Object current;
                AdUnlockState state;
                do {
                    current = flow.getValue();
                    state = (AdUnlockState) current;
                } while (!flow.compareAndSet(current, AdUnlockState.copy(state, null, false, 1)));
                playerViewModel.setLoading.invoke(Boolean.TRUE);
                String str;
                // With debug flags off, the player ad unit id is used; with them on, testAdUnitId
                // replaces it.
                if (!playerViewModel.debugFlags.isDebugEnabled()) {
                    str = "<PLAYER_REWARDED_AD_UNIT_ID>";
                } else {
                    str = testAdUnitId;
                }
                // The Episode pairs the episode's movieId with UnlockSource.ADS_UNLOCK_V5, and
                // VariantHolder2 built with 7 is the third fetchAd argument.
                playerViewModel.adManager.fetchAd(str, new Episode(playerViewModel.episode.movieId, UnlockSource.ADS_UNLOCK_V5), new VariantHolder2(playerViewModel, 7));
                return Unit.INSTANCE;
            }
            case 3: {
                // Same state replacement as kind 2, with no logging, loading flag or ad request.
                AtomicStateFlow flow = (AtomicStateFlow) ((PlayerAdController) this.receiver).stateHolder.flow;
                Object current;
                AdUnlockState state;
                do {
                    current = flow.getValue();
                    state = (AdUnlockState) current;
                } while (!flow.compareAndSet(current, AdUnlockState.copy(state, null, false, 1)));
                return Unit.INSTANCE;
            }
            // Kind 4 only calls the controller's onClosed.
            case 4:
                ((PlayerAdController) this.receiver).onClosed.invoke();
                return Unit.INSTANCE;
            case 5: {
                View view = (View) this.receiver;
                // Marking needs API 30, while the session lookup needs API 29. On API 29 the
                // session is fetched without marking, and below 29 the result is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureApi30.markImportant(view);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                    // A missing session yields null instead of a wrapper.
                    if (session == null) {
                        return null;
                    }
                    return new FlexibleWrapper(session, false, view, 13);
                }
                return null;
            }
            case 6: {
                // Kinds 6 and 11 to 15 call SettingsViewModel.navigate with a route name and the
                // same trailing null and 6. Kinds 12 and 14 use the same route.
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                settingsViewModel.getClass();
                SettingsViewModel.navigate(settingsViewModel, "full_access", null, 6);
                return Unit.INSTANCE;
            }
            case 7:
                // Kinds 7 to 10, 16 and 17 open a fixed page with the view model's context; 16 and
                // 17 open the same pages as 7 and 8.
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/privacy-policy");
                return Unit.INSTANCE;
            case 8:
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/terms-of-use");
                return Unit.INSTANCE;
            case 9:
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/subscription-policy");
                return Unit.INSTANCE;
            case 10:
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/dmca");
                return Unit.INSTANCE;
            case 11: {
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.receiver;
                settingsViewModel2.getClass();
                SettingsViewModel.navigate(settingsViewModel2, "search", null, 6);
                return Unit.INSTANCE;
            }
            case 12: {
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) this.receiver;
                settingsViewModel3.getClass();
                SettingsViewModel.navigate(settingsViewModel3, "subscription_route", null, 6);
                return Unit.INSTANCE;
            }
            case 13: {
                SettingsViewModel settingsViewModel4 = (SettingsViewModel) this.receiver;
                settingsViewModel4.getClass();
                SettingsViewModel.navigate(settingsViewModel4, "store", null, 6);
                return Unit.INSTANCE;
            }
            case 14: {
                SettingsViewModel settingsViewModel5 = (SettingsViewModel) this.receiver;
                settingsViewModel5.getClass();
                SettingsViewModel.navigate(settingsViewModel5, "subscription_route", null, 6);
                return Unit.INSTANCE;
            }
            case 15: {
                SettingsViewModel settingsViewModel6 = (SettingsViewModel) this.receiver;
                settingsViewModel6.getClass();
                SettingsViewModel.navigate(settingsViewModel6, "debug_screen", null, 6);
                return Unit.INSTANCE;
            }
            case 16:
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/privacy-policy");
                return Unit.INSTANCE;
            case 17:
                Browser.openUrl(((SettingsViewModel) this.receiver).context, "https://app.example/terms-of-use");
                return Unit.INSTANCE;
            case 18: {
                ((ThreadChecker) this.receiver).getClass();
                // Kinds 18 and 19 match a thread-name prefix case-sensitively, since the third
                // argument turns off ignore-case. The receiver is only cast and null-checked.
                String name = Thread.currentThread().getName();
                name.getClass();
                return Boolean.valueOf(StringsKt.startsWith(name, "Firebase Background Thread #", false));
            }
            case 19: {
                ((ThreadChecker) this.receiver).getClass();
                String name2 = Thread.currentThread().getName();
                name2.getClass();
                return Boolean.valueOf(StringsKt.startsWith(name2, "Firebase Blocking Thread #", false));
            }
            case 20:
                ((ThreadChecker) this.receiver).getClass();
                // True on any thread other than the main looper's.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            case 21: {
                // Sets loading first, then launches PlayerTrackCoroutine with kind 0; the state is
                // not touched.
                PlayerTrackViewModel playerTrackViewModel = (PlayerTrackViewModel) this.receiver;
                playerTrackViewModel.setLoading.invoke(Boolean.TRUE);
                BlockingUtils.launch(playerTrackViewModel.scope, null, null, new PlayerTrackCoroutine(playerTrackViewModel, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 22: {
                PlayerTrackViewModel playerTrackViewModel2 = (PlayerTrackViewModel) this.receiver;
                AdConfigRange progress = ((DailyCheckInState) playerTrackViewModel2.getState()).checkIn.adConfig;
                // Runs only while the ad offer exists and fewer ads than its limit were shown. Otherwise this kind does
                // nothing.
                if (progress != null && progress.shown < progress.limit) {
                    AtomicStateFlow flow = (AtomicStateFlow) playerTrackViewModel2.stateHolder.flow;
                    Object current;
                    DailyCheckInState state;
                    do {
                        current = flow.getValue();
                        state = (DailyCheckInState) current;
                    } while (!flow.compareAndSet(current, DailyCheckInState.copy(state, null, null, 1)));
                    playerTrackViewModel2.setLoading.invoke(Boolean.TRUE);
                    VariantHolder tracker = playerTrackViewModel2.tracker;
                    // The offer is read again after the state swap, so canClaim reflects the new
                    // state. With 2 shown and a limit of 3, true is passed, and if adConfig is now
                    // null, null is passed.
                    AdConfigRange progress2 = ((DailyCheckInState) playerTrackViewModel2.getState()).checkIn.adConfig;
                    Boolean canClaim = null;
                    if (progress2 != null) {
                        canClaim = progress2.shown < progress2.limit;
                    }
                    tracker.trackAdRequested(canClaim);
                    AdManager hiddenRewardedAdUtility = playerTrackViewModel2.adManager;
                    String str = !playerTrackViewModel2.debugFlags.isDebugEnabled() ? "<CHECK_IN_REWARDED_AD_UNIT_ID>" : testAdUnitId;
                    AnalyticsEventBridge callback = new AnalyticsEventBridge(playerTrackViewModel2);
                    // The check-in ad goes to fetchAd with GiftCheckin.INSTANCE, and an
                    // AnalyticsEventBridge wrapping the view model is the callback.
                    hiddenRewardedAdUtility.fetchAd(str, GiftCheckin.INSTANCE, callback);
                }
                return Unit.INSTANCE;
            }
            // Kind 23 only calls onDismiss.
            case 23:
                ((PlayerTrackViewModel) this.receiver).onDismiss.invoke();
                return Unit.INSTANCE;
            case 24: {
                // Replaces the state and then launches PlayerTrackCoroutine with kind 1, without
                // setting loading.
                PlayerTrackViewModel playerTrackViewModel3 = (PlayerTrackViewModel) this.receiver;
                AtomicStateFlow flow = (AtomicStateFlow) playerTrackViewModel3.stateHolder.flow;
                Object current;
                DailyCheckInState state;
                do {
                    current = flow.getValue();
                    state = (DailyCheckInState) current;
                } while (!flow.compareAndSet(current, DailyCheckInState.copy(state, null, null, 1)));
                BlockingUtils.launch(playerTrackViewModel3.scope, null, null, new PlayerTrackCoroutine(playerTrackViewModel3, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 25: {
                AtomicStateFlow flow = (AtomicStateFlow) ((PlayerTrackViewModel) this.receiver).stateHolder.flow;
                Object current;
                DailyCheckInState state;
                do {
                    current = flow.getValue();
                    state = (DailyCheckInState) current;
                } while (!flow.compareAndSet(current, DailyCheckInState.copy(state, null, null, 1)));
                return Unit.INSTANCE;
            }
            case 26: {
                // Sets loading, then launches ProgressCoroutine with kind 0, leaving the state
                // unchanged.
                ProgressViewModel progressViewModel = (ProgressViewModel) this.receiver;
                progressViewModel.setLoading.invoke(Boolean.TRUE);
                BlockingUtils.launch(progressViewModel.scope, null, null, new ProgressCoroutine(progressViewModel, null, 0), 3);
                return Unit.INSTANCE;
            }
            // Kind 27 only calls onDismiss.
            case 27:
                ((ProgressViewModel) this.receiver).onDismiss.invoke();
                return Unit.INSTANCE;
            case 28: {
                AtomicStateFlow flow = (AtomicStateFlow) ((ProgressViewModel) this.receiver).stateHolder.flow;
                Object current;
                ProgressState state;
                do {
                    current = flow.getValue();
                    state = (ProgressState) current;
                } while (!flow.compareAndSet(current, ProgressState.copy(state, null, null, false, 5)));
                return Unit.INSTANCE;
            }
            default: {
                // Every kind above 28 reaches here: it replaces the ProgressState, then launches
                // ProgressCoroutine with kind 1.
                ProgressViewModel progressViewModel2 = (ProgressViewModel) this.receiver;
                AtomicStateFlow flow = (AtomicStateFlow) progressViewModel2.stateHolder.flow;
                Object current;
                ProgressState state;
                do {
                    current = flow.getValue();
                    state = (ProgressState) current;
                } while (!flow.compareAndSet(current, ProgressState.copy(state, null, null, true, 1)));
                BlockingUtils.launch(progressViewModel2.scope, null, null, new ProgressCoroutine(progressViewModel2, null, 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
