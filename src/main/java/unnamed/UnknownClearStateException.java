/*
 * A clear-state exception: the one-argument form supplies the unknown-type string and 0, and the
 * three-argument form passes its arguments through.
 */
package unnamed;

public final class UnknownClearStateException extends ClearStateException {
    public UnknownClearStateException(String str) {
        super("android.credentials.ClearCredentialStateException.TYPE_UNKNOWN", str, 0);
    }

    public UnknownClearStateException(String str, CharSequence sequence, int i) {
        super(str, sequence, i);
    }
}
