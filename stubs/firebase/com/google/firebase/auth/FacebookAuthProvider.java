// Stand-in for Firebase Auth: FacebookAuthProvider, making a credential from a Facebook access token.
package com.google.firebase.auth;

public final class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null);
    }
}
