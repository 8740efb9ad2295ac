package unnamed;

import ads_mobile_sdk.EntryMetadata;
import ads_mobile_sdk.FieldKind;

public abstract class Defaults {
    /**
     * A shared default schema: STRING value kind, BOOL field kind, and a default of false.
     */
    public static final EntryMetadata DEFAULT_SCHEMA;

    static {
        ValueKind valueKind = FieldKind.STRING;
        FieldKind fieldKind = FieldKind.BOOL;
        Boolean bool = Boolean.FALSE;
        DEFAULT_SCHEMA = new EntryMetadata(valueKind, fieldKind, bool);
    }
}
