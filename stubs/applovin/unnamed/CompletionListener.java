// Stand-in for the ad SDKs' completion callback (mediation adapter initialization done): told once when the work is done.
package unnamed;

public interface CompletionListener {
    void onDone();
}
