/*
 * Factory held by the static Companion: of(value) returns a new ProgressValue each call.
 */
package unnamed;

/** The companion of ProgressValue. */
public final class ProgressValueCompanion {
    public ProgressValueCompanion() {
    }

    public ProgressValue of(float value) {
        return new ProgressValue(value);
    }
}
