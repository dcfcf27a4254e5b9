// Stand-in for the Firebase phone sign-in service: the outcome of a successful sign-in (the app reads nothing from it).
package com.google.firebase.auth;

public interface AuthResult {
}
