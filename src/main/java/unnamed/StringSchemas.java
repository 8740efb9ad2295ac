package unnamed;

public abstract class StringSchemas {
    public static final StringSchema EMPTY_SCHEMA;

    static {
        SchemaType type = SchemaType.STRING;
        // Built once during class initialization and shared by every caller.
        EMPTY_SCHEMA = new StringSchema(type, type, "");
    }
}
