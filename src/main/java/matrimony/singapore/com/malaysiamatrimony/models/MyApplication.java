/*
 * Application subclass that puts its own instance into two static fields in onCreate, so code
 * without a Context can reach it. Both getters return null until onCreate has run.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private static MyApplication contextValues;
    static Context ctx;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        contextValues = this;
    }
    public static synchronized MyApplication getInstance(){
        return mInstance;
    }
    public static synchronized MyApplication getMyApplication() {
        return contextValues;
    }
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // Stores the listener in a static field of ConnectivityReceiver, so each call replaces the
        // listener set by the previous one.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
    public static void getDistance(Context context) {
        // Only keeps the given context in the static ctx field; nothing is computed.
        ctx = context;
    }
}
