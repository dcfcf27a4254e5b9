/*
 * Runs the account screens from start to finish on a signed-in member against the test server,
 * then checks both the pages reached and what the server's store recorded. The helpers walk the
 * user interface the way a user would. They open the More tab and a row on it, confirm the plan
 * dialog, pick a plan by its place in the list, and log in and out. Every read of server.store is
 * made while holding its lock.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrimony.singapore.com.malaysiamatrimony.activity.PaymentResultActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.RegisterActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.WebviewActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.AccountSettingsFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ChangePasswordFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.DeleteProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMoreFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PaymentGatewaySelectFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ProfileUpgradeFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upgrade and payment, change password, delete profile and logout. */
public class AccountSettingsTest extends AppTestBase {
    /** Starts the app with m stored as the signed-in user; it opens on Matches. */
    private SecondaryActivity home(Store.Member m) {
        // signIn stores m as the signed-in user, and the wait makes sure the Matches page is on
        // screen before any test step runs.
        SecondaryActivity a = signIn(m);
        shownPage(a, HomeMatchesFragment.class);
        return a;
    }

    private <T extends Fragment> T shownPage(SecondaryActivity a, Class<T> type) {
        // The fragment in frame_container has to be of the given type, have a view and have that
        // view shown. A fragment that has been added but is not yet laid out does not count.
        waitUntil(type.getSimpleName(), () -> type.isInstance(page(a)) && page(a).getView() != null && page(a).getView().isShown());
        return type.cast(page(a));
    }

    private static Fragment page(SecondaryActivity a) {
        // This is whatever fragment currently sits in the main frame, or null when it holds none.
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * The More tab is tapped, and the step waits until its page is shown before tapping the row,
     * so the row click never lands on the previous page.
     */
    private void more(SecondaryActivity a, int row) {
        click(a, R.id.navigationMore);
        shownPage(a, HomeMoreFragment.class);
        click(a, row);
    }

    private void toastIs(String text) {
        // Used for toasts that come after a server reply, which may not have appeared yet at the
        // moment of the check.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Waits for the plan-exists dialog, checks its message and taps OK. */
    private void planDialogOk(String message) {
        // The one-element array lets the lambda keep the dialog it finds, because locals captured
        // by a lambda must be effectively final.
        Dialog[] d = new Dialog[1];
        waitUntil("plan dialog", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(R.id.textDialogMessage) != null);
        assertEquals(message, ((TextView) d[0].findViewById(R.id.textDialogMessage)).getText().toString());
        d[0].findViewById(R.id.buttonDialogOk).performClick();
        // Running the main looper lets the dismissal posted by the OK click finish before the step
        // waits for the dialog to close.
        ShadowLooper.idleMainLooper();
        waitUntil("dialog gone", () -> !d[0].isShowing());
    }

    /** On the plans page: picks the plan in that place of the list and taps the membership button. */
    private PaymentGatewaySelectFragment pickPlan(SecondaryActivity a, int place, String name) {
        RecyclerView plans = shownPage(a, ProfileUpgradeFragment.class).getView().findViewById(R.id.recyclerUpgrade);
        View[] row = new View[1];
        waitUntil("plan " + name, () -> {
            // The step waits until the adapter holds more than place items. For example, place 1
            // ("Silver") needs at least two. It then scrolls there so a view holder exists at that
            // position.
            if (plans.getAdapter().getItemCount() <= place) return false;
            plans.scrollToPosition(place);
            RecyclerView.ViewHolder h = plans.findViewHolderForAdapterPosition(place);
            return h != null && name.contentEquals(((TextView) (row[0] = h.itemView).findViewById(R.id.planName)).getText());
        });
        // Tapping the row's membership area and then memebershipEnable leads to the gateway page,
        // which this helper returns once it is shown.
        row[0].findViewById(R.id.linearMembership).performClick();
        click(a, R.id.memebershipEnable);
        return shownPage(a, PaymentGatewaySelectFragment.class);
    }

    private static String noPlan() {
        // This is the plan dialog text for a member with no active plan, as shown by the dialog
        // the upgrade flows open.
        return "No active plan. Choose a plan to upgrade your membership.";
    }

    private void logIn(Activity login, String email, String password) {
        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassWord, password);
        click(login, R.id.loginNext);
    }

    private void logOut(SecondaryActivity a) {
        more(a, R.id.linearLogoutSettings);
        // Logging out asks for confirmation in an AlertDialog, and its positive button confirms
        // the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void upgradeFromMorePaysThroughTheGatewayPageAndTheCancelledPaymentLeadsHomeUnpaid() throws Exception {
        Store.Member asha = member("Asha", "2");
        SecondaryActivity a = home(asha);
        more(a, R.id.linearUpGrade);
        planDialogOk(noPlan());
        // settle(500) comes between the dialog and the next check that the plans page is shown.
        settle(500);
        shownPage(a, ProfileUpgradeFragment.class);

        PaymentGatewaySelectFragment gateway = pickPlan(a, 1, "Silver");
        // Silver sits at place 1 in the plan list, and the gateway page shows its amount as "S$
        // 50". Back returns to the plan list.
        assertEquals("S$ 50", ((TextView) gateway.getView().findViewById(R.id.amt)).getText().toString());
        a.onBackPressed();
        shownPage(a, ProfileUpgradeFragment.class);

        pickPlan(a, 2, "Gold");
        click(a, R.id.launchPaypal);
        WebviewActivity web = next(WebviewActivity.class);
        // Launching PayPal starts the WebView activity and finishes the home activity.
        assertTrue(a.isFinishing());
        WebView view = web.findViewById(R.id.web);
        String url = shadowOf(view).getLastLoadedUrl();
        // The plan id follows the list place plus one in both URL checks here. Gold at place 2
        // gives p_id=3, and Bronze at place 0 gives p_id=1 further down. type=1 is constant in
        // both.
        assertEquals(Helper.apiUrl + "cmd=PREMIUM_PLANS&user_id=" + asha.id + "&p_id=3&payment_type=PayPal&type=1", url);

        // The page the WebView loads: the server records the order and the page reports it through AndroidFunction.
        String html;
        // Opening the URL directly gives the test the page text. The order created by that load is
        // then the last order in the store.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (server.store) {
            Store.Order o = server.store.orders.get(server.store.orders.size() - 1);
            assertEquals(asha.id + " 3 PayPal Cancelled", o.memberId + " " + o.planId + " " + o.gateway + " " + o.status);
        }
        // Captures the four single-quoted arguments of the sendObjcLoginAction call that is
        // written into the page.
        Matcher call = Pattern.compile("sendObjcLoginAction\\('([^']*)', '([^']*)', '([^']*)', '([^']*)'\\)").matcher(html);
        assertTrue(call.find());
        // The object the activity registered on its WebView under the name AndroidFunction is
        // called by reflection with those four strings, just as the page script would call it.
        // setAccessible lets the call work even when the bridge class is not public.
        Object bridge = shadowOf(view).getJavascriptInterface("AndroidFunction");
        Method report = bridge.getClass().getMethod("sendObjcLoginAction", String.class, String.class, String.class, String.class);
        report.setAccessible(true);
        report.invoke(bridge, call.group(1), call.group(2), call.group(3), call.group(4));

        PaymentResultActivity result = next(PaymentResultActivity.class);
        // A cancelled payment shows the cancel view and hides the success view.
        assertTrue(result.findViewById(R.id.linearCancel).isShown());
        assertFalse(result.findViewById(R.id.linearPaynmentSuccess).isShown());
        click(result, R.id.imagePaymntCancel);
        SecondaryActivity again = next(SecondaryActivity.class);
        shownPage(again, HomeMatchesFragment.class);
        synchronized (server.store) {
            // After cancel, a new home activity opens on Matches, and the member is still unpaid
            // on the server.
            assertFalse(server.store.member(asha.id).paid());
        }
    }

    @Test
    public void theUpgradeDialogAndTheCrownOpenThePlansForTheMember() {
        Store.Member asha = member("Asha", "2");
        // Bala is added so that Asha's match list has a row to tap.
        member("Bala", "1");
        SecondaryActivity a = home(asha);

        // Unpaid, the message icon on a match row offers the upgrade.
        RecyclerView matches = page(a).getView().findViewById(R.id.recyclerMatchList);
        waitUntil("a match", () -> matches.getChildCount() > 0);
        // For an unpaid member, the message icon on a match row opens a dialog with an upgrade
        // button rather than messaging.
        matches.getChildAt(0).findViewById(R.id.linearMessages).performClick();
        Dialog[] d = new Dialog[1];
        waitUntil("upgrade dialog", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].findViewById(R.id.buttonUpgrade) != null);
        d[0].findViewById(R.id.buttonUpgrade).performClick();
        planDialogOk(noPlan());
        pickPlan(a, 0, "Bronze");
        // Switching to the Matches tab again checks that the crown on that page reaches the same
        // plan flow.
        click(a, R.id.navigationMatches);
        shownPage(a, HomeMatchesFragment.class);

        // The crown opens the plans with the member taken from the matches page.
        click(a, R.id.imageUpgrade);
        planDialogOk(noPlan());
        pickPlan(a, 0, "Bronze");
        // CCAvenue with Bronze gives the same URL shape as PayPal, only with payment_type=CCAvenue
        // and p_id=1.
        click(a, R.id.launchCCAvenue);
        WebviewActivity web = next(WebviewActivity.class);
        assertEquals(Helper.apiUrl + "cmd=PREMIUM_PLANS&user_id=" + asha.id + "&p_id=1&payment_type=CCAvenue&type=1",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aMemberWithAPlanIsToldSoAndLeavesThePlansPage() {
        Store.Member asha = member("Asha", "2");
        int days;
        synchronized (server.store) {
            server.store.setPaid(asha.id, "Gold", 100);
            // daysLeft is read under the same lock that set the plan, so the expected text uses
            // the store's own count.
            days = server.store.member(asha.id).daysLeft();
        }
        SecondaryActivity a = home(asha);
        more(a, R.id.linearUpGrade);
        planDialogOk("You already have the Gold plan (" + days + " days left)");
        // After OK, the member stays on the More page and the plans page is never shown.
        shownPage(a, HomeMoreFragment.class);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLongerDoes() {
        Store.Member asha = member("Asha", "2");
        SecondaryActivity a = home(asha);
        more(a, R.id.linearAccountsettings);
        shownPage(a, AccountSettingsFragment.class);
        click(a, R.id.linearChangePassword);
        shownPage(a, ChangePasswordFragment.class);

        type(a, R.id.edtOldPassword, "secret1");
        type(a, R.id.edtNewPassword, "newpass9");
        type(a, R.id.edtConfirmPassword, "newpass8");
        click(a, R.id.textSubmitPassword);
        // The mismatch toast is checked right away, without waiting, so the check is made on the
        // device before any request is sent. The wrong-old-password toast below does need a wait.
        assertEquals("New Password and Confirm Password do not match", toast());
        type(a, R.id.edtOldPassword, "wrong1");
        type(a, R.id.edtConfirmPassword, "newpass9");
        click(a, R.id.textSubmitPassword);
        toastIs("Old password is incorrect");
        synchronized (server.store) {
            // The failed attempt leaves the stored password unchanged.
            assertEquals("secret1", server.store.member(asha.id).get("password"));
        }
        type(a, R.id.edtOldPassword, "secret1");
        click(a, R.id.textSubmitPassword);
        toastIs("Password Changed Successfully");
        shownPage(a, AccountSettingsFragment.class);

        logOut(a);
        RegisterActivity login = next(RegisterActivity.class);
        logIn(login, "asha@mail.test", "secret1");
        // After logging out, the old password is refused and the new one reaches Matches.
        toastIs("Invalid Username or Password");
        logIn(login, "asha@mail.test", "newpass9");
        shownPage(next(SecondaryActivity.class), HomeMatchesFragment.class);
    }

    @Test
    public void deletedProfileCanNoLongerLogInAndTheNextStartShowsTheIntro() {
        Store.Member asha = member("Asha", "2");
        SecondaryActivity a = home(asha);
        more(a, R.id.linearAccountsettings);
        click(a, R.id.linearDeleteProfile);
        shownPage(a, DeleteProfileFragment.class);

        // "Other reasons" needs the reason typed.
        click(a, R.id.radioOtherReasons);
        // With "Other reasons" selected and no text typed, deletion is blocked by a toast.
        click(a, R.id.textDeleteAccount);
        assertEquals("Please Enter Your Reasons", toast());
        click(a, R.id.radioMarried);
        click(a, R.id.textDeleteAccount);
        RegisterActivity login = next(RegisterActivity.class);
        shown(login, R.id.loginNext);
        synchronized (server.store) {
            // Choosing "Married" deletes the profile. The store records "MARRIED" as the reason
            // and no longer holds the member, and the userId preference is removed.
            assertEquals("MARRIED", server.store.deleted.get(asha.id));
            assertNull(server.store.member(asha.id));
        }
        assertFalse(prefs().contains("userId"));
        logIn(login, "asha@mail.test", "secret1");
        toastIs("Invalid Username or Password");

        // A fresh launch with no stored user shows the intro pager.
        shown(launch(), R.id.viewPager);
    }

    @Test
    public void logoutLeadsToTheLoginPageAndTheNextStartShowsTheIntro() {
        Store.Member asha = member("Asha", "2");
        SecondaryActivity a = home(asha);
        logOut(a);
        shown(next(RegisterActivity.class), R.id.loginNext);
        // Logout finishes the home activity and clears userId from preferences. A fresh launch
        // then shows the intro pager and starts no other activity.
        assertTrue(a.isFinishing());
        assertFalse(prefs().contains("userId"));

        shown(launch(), R.id.viewPager);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
