package matrimony.singapore.com.malaysiamatrimony;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up and screen helpers shared by the signed-in tests: complete members, sign-in, rows, dialogs, pickers. */
public abstract class SignedInBase extends AppTestBase {

    /** A verified member with every section complete (gender "1" male, "2" female): Hindu, Tamil, lives in Singapore, software professional. */
    @Override
    protected Store.Member member(String name, String gender) {
        Store.Member m = super.member(name, gender);
        synchronized (server.store) {
            String[] f = {"mob_code", "65", "mat_profile_for", "1", "about_member", "Calm and cheerful", "marital_status", "1", "religion", "1",
                    "mother_tongue", "1", "caste", "7", "country", "1", "city", "Singapore", "resident_status", "1", "citizenship", "1",
                    "education", "3", "occupation", "1", "employeed_in", "2", "family_type", "2", "family_status", "1",
                    "about_family", "Close knit family", "body_type", "2", "height", "12", "weight", "60", "eating", "1", "smoking", "1",
                    "drinking", "1", "physical_status", "1", "childrens", "2"};
            for (int i = 0; i < f.length; i += 2) m.set(f[i], f[i + 1]);
            return m;
        }
    }

    protected static String rowName(Store.Member m) {
        return m.get("name") + "(" + m.matrimonyId + ")";
    }

    /** Taps a bottom-navigation item. */
    protected void tab(Activity a, int itemId) {
        click(a, itemId);
    }

    protected Fragment current(FragmentActivity a, int containerId) {
        return a.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The names shown in the match list once it is on screen. */
    protected List<String> rows(Activity a) {
        shown(a, R.id.linearList);
        RecyclerView list = a.findViewById(R.id.recyclerMatchList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.textName)).getText().toString());
        return names;
    }

    /** Waits until the match list shows exactly these rows (in order). */
    protected void showsRows(Activity a, String... names) {
        List<String> want = Arrays.asList(names);
        List<String>[] seen = new List[1];
        try {
            waitUntil("rows " + want, () -> want.equals(seen[0] = rows(a)));
        } catch (AssertionError e) {
            throw new AssertionError("expected rows " + want + " but saw " + seen[0], e);
        }
    }

    /** The shown match row of that member. */
    protected View row(Activity a, Store.Member m) {
        View[] v = new View[1];
        waitUntil("row of " + m.get("name"), () -> {
            RecyclerView list = a.findViewById(R.id.recyclerMatchList);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                if (r.isShown() && rowName(m).contentEquals(((TextView) r.findViewById(R.id.textName)).getText())) v[0] = r;
            }
            return v[0] != null;
        });
        return v[0];
    }

    protected void clickIn(View root, int id) {
        View[] v = new View[1];
        waitUntil("view " + root.getResources().getResourceEntryName(id), () -> (v[0] = root.findViewById(id)) != null && v[0].isShown());
        v[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void typeIn(View root, int id, String text) {
        View[] v = new View[1];
        waitUntil("field " + root.getResources().getResourceEntryName(id), () -> (v[0] = root.findViewById(id)) != null && v[0].isShown());
        ((EditText) v[0]).setText(text);
    }

    /** The shown dialog (a DialogFragment's) holding the view. */
    protected Dialog dialogWith(int id) {
        waitUntil("dialog with " + app().getResources().getResourceEntryName(id), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null && d.findViewById(id).isShown();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The shown alert whose title is given. */
    protected AlertDialog alert(String title) {
        waitUntil("alert " + title, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.contentEquals(shadowOf(d).getTitle());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the picker the app opened to the name and presses Ok. */
    protected void pick(String name) {
        waitUntil("picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.numberPicker) != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker p = d.findViewById(R.id.numberPicker);
        int i = Arrays.asList(p.getDisplayedValues()).indexOf(name);
        if (i < 0) throw new AssertionError(name + " not offered in " + Arrays.toString(p.getDisplayedValues()));
        p.setValue(i + 1);
        press(d, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Pulls the list down with a finger past the refresh distance and lets go. The spinner's settle animation, which ends by
     * telling the layout's listener, needs drawn frames that Robolectric does not draw, so its end is handed on here.
     */
    protected void pullDown(SwipeRefreshLayout v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 12; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, 20 + 60 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 740, 0));
        assertTrue("the pull starts a refresh", v.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the screen holds state it does not show (the payment flag, a loaded lookup list). */
    protected void waitState(Object owner, String field, Predicate<Object> test) {
        waitUntil(field, () -> {
            try {
                Field f = owner.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return test.test(f.get(owner));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }
}
