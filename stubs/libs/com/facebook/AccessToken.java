// Stand-in for the Facebook login service: the signed-in account's token; it carries that account's profile,
// which GraphRequest.newMeRequest answers from. Setting the current token tells every AccessTokenTracker.
package com.facebook;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class AccessToken {
    private static AccessToken current;
    private final String token = UUID.randomUUID().toString();
    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.TRACKERS)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }

    @Override
    public String toString() {
        return "AccessToken{" + token + "}";
    }
}
