/*
 * Builds the shared DEFAULT_SCHEMA once, when the class loads, from a string value kind, a bool
 * field kind and false.
 */
package unnamed;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class Defaults {
    public static final ek1 DEFAULT_SCHEMA;

    /** The default mode name. */
    public static final String DEFAULT = "default";

    static {
        ValueKind valueKind = tn3.STRING;
        tn3 fieldKind = tn3.BOOL;
        Boolean bool = Boolean.FALSE;
        DEFAULT_SCHEMA = new ek1(valueKind, fieldKind, bool);
    }
}
