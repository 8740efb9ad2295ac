/*
 * Callback that takes a single boolean result.
 */
package unnamed;

public interface BooleanResultCallback {
    void onResult(boolean z);
}
