package matrimony.singapore.com.malaysiamatrimony;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android does under Robolectric against the replacement server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected StubServer server;
    protected final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private int phone = 81230000;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        Helper.apiUrl = server.apiUrl();
    }

    @After
    public void stopServer() {
        for (ActivityController<? extends Activity> c : controllers) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        server.stop();
    }

    /** Points the app at a loopback port where nothing answers, as when the network is gone, and gives back the working address. */
    protected String cutOffServer() throws Exception {
        String api = Helper.apiUrl;
        StubServer down = StubServer.start(0);
        Helper.apiUrl = down.apiUrl();
        down.stop();
        return api;
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected SharedPreferences prefs() {
        return app().getSharedPreferences("Your_pref_name", 0);
    }

    /** A verified member with every section complete (gender "1" male, "2" female). */
    protected Store.Member member(String name, String gender) {
        synchronized (server.store) {
            Store.Member m = server.store.register(name, gender, "5-3-1992", name.toLowerCase() + "@mail.test", String.valueOf(phone++), "secret1");
            m.sections.addAll(Arrays.asList(Store.SECTION_FLAGS));
            m.mobileVerified = true;
            return m;
        }
    }

    /** Starts the app with the member stored as signed in; it opens SecondaryActivity on Matches. */
    protected SecondaryActivity signIn(Store.Member m) {
        shadowOf(app()).clearNextStartedActivities();
        prefs().edit().putString("userId", m.id).commit();
        launch();
        SecondaryActivity home = next(SecondaryActivity.class);
        shown(home, R.id.navigation);
        return home;
    }

    /** Starts the app from its launcher intent, as the home screen does. */
    protected Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity that the app starts, and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return type.cast(start(found[0]));
    }

    /** Lets the main looper, its clock and the network threads run until the condition holds (20 s of device time at most). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Idles the main looper for a stretch of device time, letting the network answer meanwhile. */
    protected void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(3); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    protected View shown(Activity a, int id) {
        View[] v = new View[1];
        waitUntil("view " + a.getResources().getResourceEntryName(id), () -> (v[0] = a.findViewById(id)) != null && v[0].isShown());
        return v[0];
    }

    protected void click(Activity a, int id) {
        View v = shown(a, id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) shown(a, id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) shown(a, id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view under root whose text equals the given text. */
    protected static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with that text, or the clickable view that holds it. */
    protected void clickText(View root, String text) {
        View[] v = new View[1];
        waitUntil("text " + text, () -> (v[0] = withText(root, text)) != null);
        View target = v[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        ShadowLooper.idleMainLooper();
    }
}
