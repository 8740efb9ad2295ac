/*
 * Builds one shared spec at class load: STRING kind twice plus "".
 */
package unnamed;

public abstract class StringSpecs {
    public static final ads_mobile_sdk.ek1 EMPTY_STRING_SPEC;

    static {
        ValueKind stringKind = ads_mobile_sdk.tn3.STRING;
        EMPTY_STRING_SPEC = new ads_mobile_sdk.ek1(stringKind, stringKind, "");
    }
}
