// Stand-in for the Firebase phone sign-in service: makes a 6-digit code per verification, hands it over the way
// an SMS would (the log, tag "PhoneAuth"; tests read it with lastSentCode) and keeps it for signInWithCredential.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> codesById = new ConcurrentHashMap<>();
    private static final Map<String, String> lastCodeByPhone = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The code last sent by SMS to this number (E.164, as given to verifyPhoneNumber), or null. */
    public static String lastSentCode(String phoneNumber) {
        return lastCodeByPhone.get(phoneNumber);
    }

    static boolean codeMatches(String verificationId, String code) {
        return verificationId != null && code != null && code.equals(codesById.get(verificationId));
    }

    /**
     * The timeout, unit and instant or automatic verification are not imitated here:
     * onVerificationCompleted is never called. The Firebase provider can call it when it verifies
     * the number at once or reads the SMS itself within the timeout.
     */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{1,14}")) {
            executor.execute(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The phone number " + phoneNumber + " is not in E.164 format (+ country code and number).")));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codesById.put(verificationId, code);
        lastCodeByPhone.put(phoneNumber, code);
        Log.i("PhoneAuth", "SMS to " + phoneNumber + ": code " + code);
        executor.execute(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
