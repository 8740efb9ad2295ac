/*
 * Static key template constants built once at class load.
 */
package unnamed;

public abstract class KeyTemplates {
    /**
     * This initializer runs before the static block, so it is built before TinkConfigInit.register
     * is called.
     */
    public static final KeyTemplateRegistry PRIMARY_TEMPLATES =
            new KeyTemplateRegistry(AeadKeyClass.class, AeadKeyProto.class, new KeyTemplateParams(14));

    public static final KeyTemplateEntry XCHACHA_TEMPLATE;

    public static final KeyTemplateFactory RAW_TEMPLATE;

    public static final KeyTemplateOptions SIGNATURE_TEMPLATE;

    static {
        // Registration runs first, so the three templates below are created after it.
        TinkConfigInit.register();

        // Ties the XChaCha20Poly1305 key type URL to AeadKeyProto with the value 2.
        XCHACHA_TEMPLATE =
                new KeyTemplateEntry(
                        2,
                        AeadKeyProto.class,
                        "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
                );

        RAW_TEMPLATE = new KeyTemplateFactory();

        SIGNATURE_TEMPLATE = new KeyTemplateOptions(8);
    }
}
