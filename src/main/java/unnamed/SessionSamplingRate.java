/*
 * Config flag whose label names the session sampling rate and whose summary returns the key
 * sessions_sampling_percentage.
 */
package unnamed;

public final class SessionSamplingRate extends PerfConfigFlag {
    /**
     * Shared instance slot, not assigned inside this class.
     */
    public static SessionSamplingRate instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getSummary() {
        return "sessions_sampling_percentage";
    }
}
