// Stand-in for the Firebase phone sign-in service: signs in only when the credential's code is the one sent for
// its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        return new Task<>(PhoneAuthProvider.codeMatches(phone.verificationId, phone.getSmsCode()));
    }
}
