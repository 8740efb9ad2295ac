/*
 * Builds one static ek1 entry at class load from tn3's STRING and MESSAGE constants and the result
 * of e6.o().
 */
package unnamed;

public abstract class SchemaHolder {
    public static final ads_mobile_sdk.ek1 defaultEntry;

    static {
        g79 stringType = ads_mobile_sdk.tn3.STRING;
        z89 message = ads_mobile_sdk.tn3.MESSAGE;
        ads_mobile_sdk.e6 empty = ads_mobile_sdk.e6.o();
        defaultEntry = new ads_mobile_sdk.ek1(stringType, message, empty);
    }
}
