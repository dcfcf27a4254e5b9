// Stand-in for the Firebase phone sign-in service: the proof of identity handed to signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
