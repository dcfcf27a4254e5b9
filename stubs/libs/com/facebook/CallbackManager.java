// Stand-in for the Facebook login service: the hook for activity results. The stand-in login never leaves the
// app, so no activity result is ever a login result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
