/*
 * A single-method contract that reports a battery level as a float for a given context wrapper.
 */
package unnamed;

import android.content.ContextWrapper;

public interface BatteryLevelProvider {
    float getBatteryLevel(ContextWrapper context);
}
