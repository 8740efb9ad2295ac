// Stand-in for Firebase Auth: AuthCredential, what a provider hands to sign-in (its provider and secret).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String subject;
    final String secret;

    AuthCredential(String provider, String subject, String secret) {
        this.provider = provider;
        this.subject = subject;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
