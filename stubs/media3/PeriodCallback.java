// Stand-in for Media3's MediaPeriod.Callback: hears that a period is prepared or wants to continue loading.
package unnamed;

public interface PeriodCallback extends ContinueLoadingCallback {
    void onPrepared(Period period);
}
