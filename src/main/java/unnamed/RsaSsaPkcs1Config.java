/*
 * Builds the static key-management setup for RSA SSA PKCS1 keys. One KeyManager covers private
 * keys and one covers public keys, each pairing a format class with a key class and a KeyFactory.
 * Type descriptors then tie each key class to its type URL and key-material kind. The static block
 * runs top to bottom, and each message's ensureLoaded runs just before the descriptor that uses
 * its key class.
 */
package unnamed;

public abstract class RsaSsaPkcs1Config {
    public static final KeyManager PRIVATE_KEY_MANAGER;
    public static final KeyManager PUBLIC_KEY_MANAGER;
    public static final PrivateKeyTypeInfo PRIVATE_KEY_TYPE;
    public static final PublicKeyTypeInfo PUBLIC_KEY_TYPE;
    public static final TemplateIndex TEMPLATE_REGISTRY;
    public static final int VERSION;

    static {
        PRIVATE_KEY_MANAGER = new KeyManager(
                PrivateKeyFormat.class,
                PrivateKeyProto.class,
                new KeyFactory(23));
        PUBLIC_KEY_MANAGER = new KeyManager(
                PublicKeyFormat.class,
                ValueSource.class,
                new KeyFactory(24));
        PrivateKeyMessage.ensureLoaded();
        PRIVATE_KEY_TYPE = new PrivateKeyTypeInfo(
                "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
                PrivateKeyProto.class,
                KeyMaterialType.ASYMMETRIC_PRIVATE);
        PublicKeyMessage.ensureLoaded();
        PUBLIC_KEY_TYPE = new PublicKeyTypeInfo(
                "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey",
                ValueSource.class,
                KeyMaterialType.ASYMMETRIC_PUBLIC);
        TEMPLATE_REGISTRY = new TemplateIndex(12);
        VERSION = 2;
    }
}
