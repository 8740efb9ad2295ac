/*
 * Builds three MAC parameter sets once, at class load, from five builder runs in a fixed order
 * inside a labeled block. The first is a SHA-256 MacSpec with a 32-byte key and 16-byte tag. The
 * fourth is a SHA-512 MacSpec with a 64-byte key and 64-byte tag. The fifth is an AES-CMAC
 * parameter set with a 32-byte key and 16-byte tag. All use KeyVariant.NO_PREFIX, and each failure
 * is passed to InitErrors.handle before the block is left.
 */
package unnamed;

public abstract class CacheSpecs {

    /**
     * AES-CMAC parameters from the fifth build; null if that build or any build before it fails.
     */
    public static final AesCmacParameters bufferPool;

    /**
     * SHA-512 spec from the fourth build; null if any of the first four builds fails.
     */
    public static final MacSpec largeSpec;

    /**
     * SHA-256 spec from the first build; null only if that first build fails.
     */
    public static final MacSpec no;

    static {
        HashKind sha512 = HashKind.SHA512;
        Integer size64 = 64;
        HashKind sha256 = HashKind.SHA256;
        KeyVariant variant = KeyVariant.NO_PREFIX;
        Integer size32 = 32;
        MacSpec small = null;
        MacSpec large = null;
        AesCmacParameters cmac = null;
        // A failing spec skips every spec after it; those stay null.
        build: {
            try {
                MacSpecBuilder builder = MacSpec.builder();
                builder.keySizeBytes = size32;
                builder.tagSizeBytes = 16;
                builder.variant = variant;
                builder.hashType = sha256;
                small = builder.build();
            } catch (Exception e) {
                InitErrors.handle(e);
                break build;
            }
            try {
                MacSpecBuilder builder = MacSpec.builder();
                builder.keySizeBytes = size32;
                builder.tagSizeBytes = size32;
                builder.variant = variant;
                builder.hashType = sha256;
                // The built spec is not kept, but a failure here still stops the later builds, so
                // largeSpec and bufferPool stay null.
                builder.build();
            } catch (Exception e) {
                InitErrors.handle(e);
                break build;
            }
            try {
                MacSpecBuilder builder = MacSpec.builder();
                builder.keySizeBytes = size64;
                builder.tagSizeBytes = size32;
                builder.variant = variant;
                builder.hashType = sha512;
                builder.build();
            } catch (Exception e) {
                InitErrors.handle(e);
                break build;
            }
            try {
                MacSpecBuilder builder = MacSpec.builder();
                builder.keySizeBytes = size64;
                builder.tagSizeBytes = size64;
                builder.variant = variant;
                builder.hashType = sha512;
                large = builder.build();
            } catch (Exception e) {
                InitErrors.handle(e);
                break build;
            }
            try {
                CmacSpecBuilder builder = AesCmacParameters.builder();
                builder.setKeySizeBytes(32);
                builder.setTagSizeBytes(16);
                builder.variant = KeyVariant.NO_PREFIX;
                cmac = builder.build();
            } catch (Exception e) {
                InitErrors.handle(e);
                break build;
            }
        }
        // Assigned after the block so each final field is set exactly once, whichever build
        // failed.
        no = small;
        largeSpec = large;
        bufferPool = cmac;
    }
}
