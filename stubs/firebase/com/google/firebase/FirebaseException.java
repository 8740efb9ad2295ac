// Stand-in for Firebase common: FirebaseException, the base of Firebase's failures.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
