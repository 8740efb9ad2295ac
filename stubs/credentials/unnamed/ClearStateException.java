// Stand-in for androidx.credentials' ClearCredentialException: a typed failure of clearing the credential state.
package unnamed;

public abstract class ClearStateException extends Exception {
    public final String type;
    public final CharSequence errorMessage;

    public ClearStateException(String type, CharSequence errorMessage, int unused) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.type = type;
        this.errorMessage = errorMessage;
    }
}
