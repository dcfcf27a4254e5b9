/*
 * Drives the signed-out flows from a fresh launch and checks the toasts, the activities started
 * with their extras, the userId preference and the server store. openLogin goes through the intro
 * pager to the login page, and openRegister builds on it and waits for the form's lists. fillForm
 * completes the register form through the picker dialogs, the date dialog and the country list.
 * The Facebook test sets LoginButton.standInAccount, and it is cleared after each test. The
 * graphics mode is native so the decoded photos have real pixels.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.RegisterFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the start: log in, the unverified member, register, OTP, forgot password, Facebook. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {

    @After
    public void signOutOfFacebook() {
        // Clearing the field after each test keeps the account set by the Facebook test from
        // carrying into the next test.
        LoginButton.standInAccount = null;
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenOpensProfileCompletion() {
        Store.Member m = verifiedMember("Asha", "asha@mail.test", "81234567", "secret1");
        Activity a = openLogin();
        click(a, R.id.loginNext);
        // The empty email and empty password toasts are checked without waiting, so those checks
        // run before any request. The wrong password needs waitForToast and leaves userId empty.
        assertEquals("Please Enter Email Address", toast());
        type(a, R.id.edtEmail, "asha@mail.test");
        click(a, R.id.loginNext);
        assertEquals("Please Enter Your Password", toast());
        type(a, R.id.edtPassWord, "wrong1");
        click(a, R.id.loginNext);
        waitForToast("Invalid Username or Password");
        assertEquals("", prefs().getString("userId", ""));

        type(a, R.id.edtPassWord, "secret1");
        click(a, R.id.loginNext);
        DrawerActivity drawer = next(DrawerActivity.class);
        // This member has no profile sections, so login opens the drawer activity in profile mode
        // with the member's id, and stores that id as userId.
        assertEquals("ProfilePage", drawer.getIntent().getStringExtra("LoginToProfilePage"));
        assertEquals(m.id, drawer.getIntent().getStringExtra("profileid"));
        assertEquals(m.id, prefs().getString("userId", ""));
    }

    @Test
    public void loginWithACompleteProfileOpensHome() {
        Store.Member m = verifiedMember("Asha", "asha@mail.test", "81234567", "secret1");
        // Once every SECTION_FLAGS entry is added, the profile counts as complete and login opens
        // the home activity with a navigation bar.
        m.sections.addAll(Arrays.asList(Store.SECTION_FLAGS));
        Activity a = openLogin();
        type(a, R.id.edtEmail, "asha@mail.test");
        type(a, R.id.edtPassWord, "secret1");
        click(a, R.id.loginNext);
        SecondaryActivity home = next(SecondaryActivity.class);
        shown(home, R.id.navigation);
        assertEquals(m.matrimonyId, home.getIntent().getStringExtra("matrimonyid"));
    }

    @Test
    public void unverifiedMemberIsRestrictedOnEveryStartAndOkResendsTheVerificationEmail() {
        Store.Member m;
        synchronized (server.store) {
            // Registering straight in the store leaves emailVerified false, which is why login
            // shows the restricted dialog.
            m = server.store.register("Ravi", "1", "2-2-1990", "ravi@mail.test", "87654321", "secret2");
        }
        Activity a = openLogin();
        type(a, R.id.edtEmail, "ravi@mail.test");
        type(a, R.id.edtPassWord, "secret2");
        click(a, R.id.loginNext);
        Dialog d = dialog("Login Restricted");
        d.findViewById(R.id.buttonDialogOk).performClick();
        // OK sends a verification request for this member only and closes the dialog. The login
        // page stays, and no activity is started.
        waitForToast("Verification link sent to your email id ravi@mail.test");
        assertFalse(d.isShowing());
        synchronized (server.store) {
            assertEquals(Arrays.asList(m.id), server.store.emailVerifyRequests);
        }
        assertTrue(a.findViewById(R.id.loginNext).isShown());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A new start does not sign the refused member in: it leads to the login page again.
        openLogin();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void registerRefusesAMissingFieldThenStoresTheMemberAndTheirSelfie() {
        Activity a = openRegister();
        click(a, R.id.linearStart);
        assertEquals("Please Enter Your Full Name", toast());
        fillForm(a, "Priya Nair", "priya@mail.example.com", "123456789");
        click(a, R.id.linearStart);
        // A form with every field but the caste is refused before anything is stored on the
        // server.
        assertEquals("Please Select Your Caste & Subdivision", toast());
        synchronized (server.store) {
            assertTrue(server.store.members.isEmpty());
        }
        pick(a, R.id.linearCaste, "Choose Caste", "Thevar");
        assertEquals("Thevar", text(a, R.id.textCaste));
        Bitmap selfie = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        selfie.eraseColor(Color.RED);
        Intent camera = new Intent();
        camera.putExtra("data", selfie);
        // The camera result carries a 60 by 60 red bitmap in the "data" extra.
        addSelfie(a, "Take Selfie", MediaStore.ACTION_IMAGE_CAPTURE, camera);

        click(a, R.id.linearStart);
        shown(a, R.id.edtOtp);
        // Submitting opens the OTP page and sends a code to the country code plus the typed
        // number, here "+60123456789".
        assertNotNull(PhoneAuthProvider.lastSentCode("+60123456789"));
        synchronized (server.store) {
            assertEquals(1, server.store.members.size());
            Store.Member m = server.store.members.values().iterator().next();
            assertEquals(m.id, prefs().getString("userId", ""));
            // The picker choices are stored as the ids listed here: Friend 7, Female 2, Christian
            // 3, Kannada 4, Thevar 8. The date is kept as day-month-year without leading zeros,
            // and the code is 60 without the plus sign.
            String[][] stored = {{"name", "Priya Nair"}, {"mat_profile_for", "7"}, {"gender", "2"}, {"dob", "5-3-1992"}, {"religion", "3"},
                    {"mother_tongue", "4"}, {"caste", "8"}, {"mob_code", "60"}, {"mobile_no", "123456789"},
                    {"email_id", "priya@mail.example.com"}, {"password", "pass123"}};
            for (String[] kv : stored) assertEquals(kv[0], kv[1], m.get(kv[0]));
            assertEquals(Color.RED, centre(m.profilePhoto().bytes));
        }
    }

    @Test
    public void otpRefusesEmptyAndWrongCodesThenVerifiesTheMobile() {
        Activity a = registerUntilOtp("meena@mail.test", "198765432");
        Store.Member m = memberByEmail("meena@mail.test");
        String code = PhoneAuthProvider.lastSentCode("+60198765432");
        click(a, R.id.textVerify);
        assertEquals("Please Enter your OTP", toast());
        // The wrong code is picked so it always differs from the real one. If the sent code is
        // "000000", the test types "111111".
        type(a, R.id.edtOtp, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.textVerify);
        waitForToast("Incorrect OTP");
        synchronized (server.store) {
            // A wrong code leaves the mobile unverified. The right code marks it verified and
            // opens the drawer with the member's id.
            assertFalse(m.mobileVerified);
        }
        type(a, R.id.edtOtp, code);
        click(a, R.id.textVerify);
        DrawerActivity drawer = next(DrawerActivity.class);
        assertEquals(m.id, drawer.getIntent().getStringExtra("profileid"));
        synchronized (server.store) {
            assertTrue(m.mobileVerified);
        }
    }

    @Test
    public void skippingTheOtpAfterAGallerySelfieSendsTheVerificationEmailAndOpensLogin() throws Exception {
        Activity a = openRegister();
        fillForm(a, "Lakshmi", "lakshmi@mail.test", "176543210");
        pick(a, R.id.linearCaste, "Choose Caste", "Thevar");
        Bitmap photo = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The gallery photo is an 80 by 50 blue PNG written to the cache directory and returned as
        // a file URI.
        File file = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addSelfie(a, "Choose From Gallery", Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(file)));
        click(a, R.id.linearStart);
        // Skipping the OTP sends the email verification for this member, leaves the mobile
        // unverified and goes back to the login page.
        click(a, R.id.skipToContinue);
        waitForToast("Verification link sent to your email id lakshmi@mail.test");
        shown(a, R.id.loginNext);
        Store.Member m = memberByEmail("lakshmi@mail.test");
        synchronized (server.store) {
            assertEquals(Arrays.asList(m.id), server.store.emailVerifyRequests);
            assertFalse(m.mobileVerified);
            assertEquals(Color.BLUE, centre(m.profilePhoto().bytes));
        }
    }

    @Test
    public void forgotPasswordRefusesAnEmptyEmailAndSendsTheResetLink() {
        verifiedMember("Asha", "asha@mail.test", "81234567", "secret1");
        Activity a = openLogin();
        click(a, R.id.remenberPassword);
        click(a, R.id.textResetPassword);
        assertEquals("Please Enter Email Address", toast());
        type(a, R.id.edtEmailForgot, "nobody@mail.test");
        click(a, R.id.textResetPassword);
        waitForToast("Email id not registered");
        // An unknown email keeps the forgot-password form on screen. A known one records the reset
        // request and returns to login.
        assertTrue(a.findViewById(R.id.edtEmailForgot).isShown());
        type(a, R.id.edtEmailForgot, "asha@mail.test");
        click(a, R.id.textResetPassword);
        waitForToast("Password reset link sent to your email");
        shown(a, R.id.loginNext);
        synchronized (server.store) {
            assertEquals(Arrays.asList("asha@mail.test"), server.store.resetRequests);
        }
    }

    @Test
    public void facebookLoginCreatesTheMemberThenFindsThemAgain() {
        // The account has id fb-4471, the name "Meena Raj", gender female and the birthday
        // 07/14/1990 in month/day/year form.
        LoginButton.standInAccount = new LoginButton.Account("fb-4471", "Meena Raj", "female", "07/14/1990", "meena@fb.test");
        Activity a = openLogin();
        click(a, R.id.connectWithFacebook);
        DrawerActivity drawer = next(DrawerActivity.class);
        Store.Member m;
        synchronized (server.store) {
            assertEquals(1, server.store.members.size());
            m = server.store.members.values().iterator().next();
            assertEquals("fb-4471", m.facebookId);
            // Only the first word of the name is stored, female maps to "2", and the birthday
            // becomes "14-7-1990" in day-month-year form.
            assertEquals("Meena", m.get("name"));
            assertEquals("2", m.get("gender"));
            assertEquals("14-7-1990", m.get("dob"));
            assertFalse(m.age().isEmpty());
            m.sections.addAll(Arrays.asList(Store.SECTION_FLAGS));
        }
        assertEquals(m.id, drawer.getIntent().getStringExtra("profileid"));
        assertEquals(m.id, prefs().getString("userId", ""));

        // With preferences cleared, a second Facebook login finds the same member and does not
        // create a new one. Because the sections were filled above, it goes straight to home.
        prefs().edit().clear().commit();
        a = openLogin();
        click(a, R.id.connectWithFacebook);
        SecondaryActivity home = next(SecondaryActivity.class);
        assertEquals(m.id, home.getIntent().getStringExtra("profileid"));
        synchronized (server.store) {
            assertEquals(1, server.store.members.size());
        }
    }

    // ---- helpers

    private Store.Member verifiedMember(String name, String email, String mobile, String password) {
        synchronized (server.store) {
            Store.Member m = server.store.register(name, "2", "5-3-1992", email, mobile, password);
            // Marking the email as verified lets these members log in without the restricted
            // dialog.
            m.emailVerified = true;
            return m;
        }
    }

    private Store.Member memberByEmail(String email) {
        synchronized (server.store) {
            Store.Member m = server.store.byLogin(email);
            // The email is the assertion message, so a failed lookup names the address that was
            // not found.
            assertNotNull(email, m);
            return m;
        }
    }

    /** Starts the app with no stored user, waits out the splash and taps "Get Started" on the intro's last page. */
    private Activity openLogin() {
        Activity a = launch();
        ViewPager pager = (ViewPager) shown(a, R.id.viewPager);
        // Jumps straight to the second page without animation.
        pager.setCurrentItem(1, false);
        View[] page = new View[1];
        waitUntil("the last intro page", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View p = pager.getChildAt(i);
                // The child whose left edge equals the pager's non-zero scroll is the page now on
                // screen. The wait ends once that page is laid out.
                if (pager.getScrollX() > 0 && p.getLeft() == pager.getScrollX()) page[0] = p;
            }
            return page[0] != null;
        });
        clickText(page[0], "Get Started");
        shown(a, R.id.loginNext);
        return a;
    }

    /** The login page's "Register now!", waiting until the form's lookup lists have arrived. */
    private Activity openRegister() {
        Activity a = openLogin();
        click(a, R.id.textRegister);
        shown(a, R.id.linearStart);
        RegisterFragment f = (RegisterFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.frameContainer);
        // The four lookup lists are private fields read by reflection. Any picker opened before
        // all four arrive would be empty.
        waitUntil("lookup lists", () -> ReflectionHelpers.getField(f, "profileListName") != null
                && ReflectionHelpers.getField(f, "religionListName") != null
                && ReflectionHelpers.getField(f, "motherTongueListName") != null && ReflectionHelpers.getField(f, "casteListName") != null);
        return a;
    }

    /** Fills every field but the caste; the country code picked is Malaysia's. */
    private void fillForm(Activity a, String name, String email, String mobile) {
        pick(a, R.id.linearProfileFor, "Choose Profile", "Friend");
        type(a, R.id.edtFullName, name);
        pick(a, R.id.linearGender, "Choose Gender", "Female");
        click(a, R.id.linearDOB);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (1992, 2, 5) is 5 March and shows as "5-3-1992".
        date.updateDate(1992, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5-3-1992", text(a, R.id.textDateOfBirth));
        pick(a, R.id.linearReligion, "Choose Religion", "Christian");
        pick(a, R.id.linearMotherTongue, "Choose MotherTongue", "Kannada");
        click(a, R.id.countryCodePicker);
        AlertDialog countries = alert("Select country");
        // The country is found by its label in the dialog's item list, and afterwards the picker
        // shows "+60".
        int malaysia = Arrays.asList(shadowOf(countries).getItems()).indexOf("Malaysia (+60)");
        shadowOf(countries).clickOnItem(malaysia);
        ShadowLooper.idleMainLooper();
        assertEquals("+60", text(a, R.id.countryCodePicker));
        type(a, R.id.edtMobileNumber, mobile);
        type(a, R.id.edtEmailAddress, email);
        type(a, R.id.edtPassword, "pass123");
        type(a, R.id.edtConfirmPassword, "pass123");
    }

    /** Registers with every field and no selfie, and waits for the OTP page. */
    private Activity registerUntilOtp(String email, String mobile) {
        Activity a = openRegister();
        fillForm(a, "Meena", email, mobile);
        pick(a, R.id.linearCaste, "Choose Caste", "Thevar");
        click(a, R.id.linearStart);
        shown(a, R.id.edtOtp);
        return a;
    }

    /** Opens a PickerDialogFragment from its row, turns the wheel to the choice and confirms with Ok. */
    private void pick(Activity a, int row, String title, String choice) {
        click(a, row);
        AlertDialog d = alert(title);
        NumberPicker wheel = d.findViewById(R.id.numberPicker);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(choice);
        assertTrue(choice, index >= 0);
        // The wheel value is the minimum plus the index in the displayed list. With a minimum of 1
        // and the choice third in the list, the value is 3.
        wheel.setValue(wheel.getMinValue() + index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // OK must close the dialog. Running the looper first lets the choice reach the form.
        assertFalse(d.isShowing());
    }

    private AlertDialog alert(String title) {
        AlertDialog[] d = new AlertDialog[1];
        // The latest alert must be showing and carry this title, so a dialog left over from an
        // earlier step is not matched.
        waitUntil("dialog " + title, () -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
                && title.contentEquals(shadowOf(d[0]).getTitle()));
        return d[0];
    }

    /** The shown MyCustomDialog whose message starts with the text. */
    private Dialog dialog(String start) {
        Dialog[] d = new Dialog[1];
        waitUntil("dialog " + start, () -> {
            d[0] = ShadowDialog.getLatestDialog();
            // Only a showing dialog that contains the custom message view is checked. Its text
            // must start with the given words.
            TextView message = d[0] == null || !d[0].isShowing() ? null : d[0].findViewById(R.id.textDialogMessage);
            return message != null && message.getText().toString().startsWith(start);
        });
        return d[0];
    }

    /** Grants camera and storage, taps the selfie icon, chooses the option and hands back the device's result. */
    private void addSelfie(Activity a, String option, String action, Intent result) {
        // Granting camera and storage first means no permission prompt comes before the chooser.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.selfieIcon);
        AlertDialog choose = alert("Add Photo");
        shadowOf(choose).clickOnItem(Arrays.asList(shadowOf(choose).getItems()).indexOf(option));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The chosen option has to start an intent with the expected action. The given result is
        // then returned as RESULT_OK, and the looper runs its handling.
        assertEquals(action, asked.intent.getAction());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    private void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    private static int centre(byte[] png) {
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The pixel at the centre is checked, which is (30,30) for the 60 by 60 selfie and (40,25)
        // for the 80 by 50 photo.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
