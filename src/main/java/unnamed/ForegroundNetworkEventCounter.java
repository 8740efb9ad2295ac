/*
 * A config flag whose label is the Firebase Performance key for counting network events in the
 * foreground.
 */
package unnamed;

public final class ForegroundNetworkEventCounter extends PerfConfigFlag {
    public static ForegroundNetworkEventCounter instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
