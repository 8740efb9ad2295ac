package unnamed;

/**
 * Base for a holder of bytes: keeps the prefix it was made with; getBytes gives the bytes held.
 */
public abstract class BytesWrapper {
    public final byte[] prefix;

    public BytesWrapper(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();
}
