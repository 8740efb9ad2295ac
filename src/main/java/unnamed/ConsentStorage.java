/*
 * Holds an Android Context, two raw HashMaps created empty for values and listeners, and a static
 * set of the five preference keys treated as consent state. The constructor only stores the
 * context and allocates both maps.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConsentStorage {

    public final Context context;
    public final HashMap values;
    public final HashMap listeners;

    // Preference keys that hold consent state.
    public static final ImmutableHashSet CONSENT_KEYS = ImmutableHashSet.construct(
            5,
            "UMP_CoMoAdStoragePurposeConsentStatus",
            "UMP_CoMoAdUserDataPurposeConsentStatus",
            "UMP_CoMoAdPersonalizationPurposeConsentStatus",
            "UMP_CoMoAnalyticsStoragePurposeConsentStatus",
            "IABTCF_gdprApplies"
    );

    public ConsentStorage(Context context) {
        this.context = context;
        this.values = new HashMap();
        this.listeners = new HashMap();
    }
}
