/*
 * Turns ad listener callbacks into event objects and passes each one to AdManager.dispatch with
 * the manager held in a.
 */
package unnamed;

public final class AdEventForwarder implements AdEventListener {

   public final AdManager a;
   public final AdSource b;
   public final String c;
   public final AdFailureInfo d;
   public final String e;

   /**
    * Fields keep the constructor arguments as given; c tags the load, impression, error and click
    * events, while d and e are used only by the load-failure event.
    */
   public AdEventForwarder(AdManager manager, AdSource source, String adId, AdFailureInfo failure, String message) {
      this.a = manager;
      this.b = source;
      this.c = adId;
      this.d = failure;
      this.e = message;
   }

   @Override
   public final void notifyAdLoaded() {
      AdManager manager = this.a;
      // Uses the same event class as onAdClicked; the two differ only in the final argument, 1
      // here and 0 there.
      AdManager.dispatch(manager, new SimpleAdEvent(this.b, this.c, 1));
   }

   @Override
   public final void notifyAdFailedToLoad() {
      AdManager.dispatch(this.a, new AdLoadFailureEvent(this.b, this.d, this.e));
   }

   @Override
   public final void notifyAdImpression(com.google.android.libraries.ads.mobile.sdk.common.AdValue impression) {
      // Throws NullPointerException on a null impression before anything is dispatched.
      impression.getClass();
      AdManager.dispatch(this.a, new AdImpressionEvent(this.b, this.c, impression, 0));
   }

   @Override
   public final void notifyAdError(AdError error) {
      error.getClass();
      AdSource source = this.b;
      AdManager manager = this.a;
      String adId = this.c;
      // Unlike the other events, this one also receives the manager itself.
      AdManager.dispatch(manager, new AdErrorEvent(source, manager, error, adId, 0));
   }

   @Override
   public final void onAdClicked() {
      AdManager manager = this.a;
      AdManager.dispatch(manager, new SimpleAdEvent(this.b, this.c, 0));
   }
}
