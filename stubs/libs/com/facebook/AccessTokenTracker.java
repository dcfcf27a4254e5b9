// Stand-in for the Facebook login service: told whenever the current AccessToken changes.
package com.facebook;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AccessTokenTracker {
    static final Set<AccessTokenTracker> TRACKERS = Collections.newSetFromMap(new WeakHashMap<>());

    public AccessTokenTracker() {
        TRACKERS.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
