package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's ad-view composable (renamed; ReinvokeAction restarts it):
 * the stand-in SDK has no ad view to show, so it composes nothing.
 */
public final class AdComposables {
    private AdComposables() {
    }

    public static void render(ads_mobile_sdk.bl owner, Object modifier, Composer composer, int changed) {
    }
}
