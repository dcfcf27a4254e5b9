// Stand-in for the Firebase sign-in service's error type: the reason a phone verification failed.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
