/*
 * Creates two measurement service safelist flags once at class load from
 * MeasurementConfig.flagSource, each with true as the second argument.
 */
package unnamed;

public final class MeasurementFlags {
    public static final ConfigFlag storeNullSafelistFlag;
    public static final ConfigFlag storeSafelistFlag;

    static {
        TaggedHolder config = MeasurementConfig.flagSource;

        storeNullSafelistFlag = config.createSession("measurement.service.store_null_safelist", true);
        storeSafelistFlag = config.createSession("measurement.service.store_safelist", true);
    }
}
