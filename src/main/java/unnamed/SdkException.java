/*
 * Checked exception that carries only a detail message.
 */
package unnamed;

public final class SdkException extends Exception {
    public SdkException(String detail) {
        super(detail);
    }
}
