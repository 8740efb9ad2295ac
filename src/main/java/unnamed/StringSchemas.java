/*
 * Holds one ek1 value built once at class load from tn3.STRING.
 */
package unnamed;

public abstract class StringSchemas {
    public static final ads_mobile_sdk.ek1 EMPTY_SCHEMA;

    static {
        ValueKind type = ads_mobile_sdk.tn3.STRING;
        EMPTY_SCHEMA = new ads_mobile_sdk.ek1(type, type, "");
    }
}
