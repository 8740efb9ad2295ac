/*
 * Two-value choice between creating an account and signing in.
 */
package unnamed;

public enum AuthMode {
    SIGN_UP,

    SIGN_IN
}
