/*
 * Drives the signed-in screens end to end with the helpers inherited from SignedInBase: each test
 * seeds members in server.store, signs one in, acts through the views, then checks both the screen
 * and the store. Members are set up without a lock before sign-in, but every store read or write
 * made while the app is running holds the store's monitor. Many screens fill in asynchronously, so
 * checks go through waitUntil, shown or waitState rather than reading a view once. Dialogs,
 * alerts, toasts and newly started activities are found by helpers such as dialogWith, alert,
 * toast and next.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.HomeProfileActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.ChangeProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.EditCropFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewOtherGalleryFragment;
import matrimony.singapore.com.malaysiamatrimony.models.ShakeDetector;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signed-in jobs: own profile, matches, another member's profile, interest, photo request, message, call, hide, magic match. */
public class SignedInTest extends SignedInBase {

    @Test
    public void profileTabShowsTheStoredProfileWithItsRingAndTheEyeIconPreviewsIt() {
        Store.Member me = member("Ravi", "1");
        // These codes for own and partner-preference body type, smoking and drinking must come
        // back as the four labels asserted below.
        me.set("body_type", "2").set("ex_body_type", "4").set("ex_smoking", "1").set("ex_drinks", "3");
        SecondaryActivity home = signIn(me);
        tab(home, R.id.navigation_profile);
        // The matrimony id is the signal that the profile has arrived, so the text checks after it
        // see loaded content.
        waitUntil("profile loaded", () -> text(home, R.id.textMatrimonyId).equals(me.matrimonyId));
        assertEquals("Ravi", text(home, R.id.textName));
        assertEquals("Athletic", text(home, R.id.textOtherBodyType));
        assertEquals("Heavy", text(home, R.id.textPartnerPrefPrflBody));
        assertEquals("No", text(home, R.id.textPartnerPrflSmoking));
        assertEquals("Yes", text(home, R.id.textPartnerPrefPrflDrinking));
        // A member made by member() with these fields set must count as complete, so both the ring
        // and its label reach 100.
        waitUntil("ring at 100", () -> ((CircularProgressBar) home.findViewById(R.id.circlepgbar)).getProgress() == 100f);
        assertEquals("100", text(home, R.id.textpercent));

        // In preview mode the title changes and each of the five edit controls in the array is
        // hidden, while the profile content itself stays.
        click(home, R.id.imagePreviewIcon);
        assertEquals("PROFILE", text(home, R.id.textEditProfile));
        for (int id : new int[]{R.id.imagePreviewIcon, R.id.circlepgbar, R.id.imagePersonalInformation, R.id.imageFamilInformation, R.id.changeProfilePhoto}) {
            assertFalse(home.findViewById(id).isShown());
        }
        assertEquals("Ravi", text(home, R.id.textName));
    }

    @Test
    public void aSectionEditIconOpensItsFormAndSavingReturnsToTheProfileTab() {
        Store.Member me = member("Ravi", "1");
        SecondaryActivity home = signIn(me);
        tab(home, R.id.navigation_profile);
        // The family text seeded for a new member is the sign that the section has loaded before
        // its edit icon is tapped.
        waitUntil("profile loaded", () -> text(home, R.id.textFamilyDescription).equals("Close knit family"));
        click(home, R.id.imageFamilInformation);
        DrawerActivity drawer = next(DrawerActivity.class);
        waitUntil("family form loaded", () -> text(drawer, R.id.edtMyFamily).equals("Close knit family"));
        type(drawer, R.id.edtMyFamily, "Two brothers, both doctors");
        click(drawer, R.id.linearSubmit);
        Dialog done = dialogWith(R.id.buttonDialogOk);
        assertEquals("Family Information Updated Successfully", ((TextView) done.findViewById(R.id.textDialogMessage)).getText().toString());
        done.findViewById(R.id.buttonDialogOk).performClick();
        // Confirming the dialog starts a fresh SecondaryActivity rather than only finishing the
        // form, and that activity must open on the profile fragment.
        SecondaryActivity back = next(SecondaryActivity.class);
        waitUntil("profile shows the saved text", () -> text(back, R.id.textFamilyDescription).equals("Two brothers, both doctors"));
        assertTrue(current(back, R.id.frame_container) instanceof HomeProfileFragment);
        // Checks that the edit reached the store under the about_family key, not just the screen.
        synchronized (server.store) {
            assertEquals("Two brothers, both doctors", me.get("about_family"));
        }
    }

    @Test
    public void matchesListTheOtherGenderPageOnScrollAndReloadOnPull() {
        Store.Member me = member("Ravi", "1");
        // Arun has the same second argument as the signed-in member, so he must never be listed.
        member("Arun", "1");
        // 25 women make one full page of 20 plus 5 more; the rows come back in creation order, so
        // row 0 is women[0] and row 24 is women[24].
        Store.Member[] women = new Store.Member[25];
        for (int i = 0; i < women.length; i++) women[i] = member("Woman" + (char) ('A' + i), "2");
        SecondaryActivity home = signIn(me);
        waitUntil("first page", () -> rows(home).size() == 20);
        assertEquals(rowName(women[0]), rows(home).get(0));
        assertFalse(rows(home).toString().contains("Arun"));

        NestedScrollView scroll = home.findViewById(R.id.nestedscroll);
        // Scrolling to the full height of the content reaches the bottom, which is what must
        // trigger the second page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("second page", () -> rows(home).size() == 25);
        assertEquals(rowName(women[24]), rows(home).get(24));

        synchronized (server.store) {
            // The rename is made in the store while the app is running, so it holds the lock.
            women[0].set("name", "Renamed");
        }
        scroll.scrollTo(0, 0);
        pullDown(home.findViewById(R.id.swipeRefreshLayout));
        // Exactly 20 rows means the pull replaced the list instead of appending to the 25, and row
        // 0 must match rowName of women[0] as computed after the rename.
        waitUntil("reloaded first page", () -> rows(home).size() == 20 && rows(home).get(0).equals(rowName(women[0])));
    }

    @Test
    public void noMatchingMemberShowsTheEmptyState() {
        Store.Member me = member("Ravi", "1");
        // With this preference the default Priya no longer qualifies, so the list is empty and
        // only the empty state shows.
        me.set("ex_religion", "6");
        member("Priya", "2");
        SecondaryActivity home = signIn(me);
        shown(home, R.id.noLinearMatches);
        assertFalse(home.findViewById(R.id.linearContent).isShown());
    }

    @Test
    public void aMatchRowOpensTheMembersProfile() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        // Her stored codes must be shown on her profile as the four labels asserted below.
        her.set("body_type", "1").set("ex_body_type", "3").set("ex_smoking", "2").set("ex_drinks", "1");
        SecondaryActivity home = signIn(me);
        row(home, her).findViewById(R.id.linearViewProfile).performClick();
        HomeProfileActivity profile = next(HomeProfileActivity.class);
        waitUntil("her profile", () -> text(profile, R.id.textMatrimonyId).equals(her.matrimonyId));
        assertEquals("Priya", text(profile, R.id.textName));
        assertEquals("Slim", text(profile, R.id.textOtherBodyType));
        assertEquals("Average", text(profile, R.id.textPartnerPrefPrflBody));
        assertEquals("Occasionally", text(profile, R.id.textPartnerPrflSmoking));
        assertEquals("No", text(profile, R.id.textPartnerPrefPrflDrinking));
    }

    @Test
    public void aMemberOpenedFromTheSentInterestListShowsInTheProfileTab() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        synchronized (server.store) {
            // The interest is stored before sign-in, so Priya is already on the sent-interest list
            // when it opens.
            server.store.expressInterest(me.id, her.id);
        }
        SecondaryActivity home = signIn(me);
        tab(home, R.id.navigationMore);
        click(home, R.id.linearInterest);
        clickText(home, rowName(her));
        waitUntil("her profile", () -> text(home, R.id.textMatrimonyId).equals(her.matrimonyId));
        // Unlike a match row, the interest list opens her profile inside the home activity's
        // container, with the sent-interest icon shown and the own-profile edit icon hidden.
        assertTrue(current(home, R.id.frame_container) instanceof HomeProfileFragment);
        assertEquals("Priya", text(home, R.id.textName));
        shown(home, R.id.imgExpressIcon);
        assertFalse(home.findViewById(R.id.imageFamilInformation).isShown());
    }

    @Test
    public void theRowHeartAndTheProfileHeartSendInterest() {
        Store.Member me = member("Ravi", "1");
        Store.Member priya = member("Priya", "2"), meena = member("Meena", "2");
        SecondaryActivity home = signIn(me);
        row(home, priya).findViewById(R.id.linearInterest).performClick();
        // The heart is read through the resource id Robolectric records for the drawable, since
        // the image itself cannot be compared.
        waitUntil("row heart filled", () -> shadowOf(((ImageView) row(home, priya).findViewById(R.id.imageInterestIcon)).getDrawable())
                .getCreatedFromResId() == R.drawable.fullheart);
        row(home, meena).findViewById(R.id.linearViewProfile).performClick();
        HomeProfileActivity profile = next(HomeProfileActivity.class);
        click(profile, R.id.imgNoExpressionIcon);
        shown(profile, R.id.imgExpressIcon);
        assertFalse(profile.findViewById(R.id.imgNoExpressionIcon).isShown());
        // Both routes, the row heart and the profile heart, must leave an interest record in the
        // store.
        synchronized (server.store) {
            assertNotNull(server.store.interest(me.id, priya.id));
            assertNotNull(server.store.interest(me.id, meena.id));
        }
    }

    @Test
    public void aRowReusedForAnotherMemberAfterARefreshShowsThatMembersHeart() {
        Store.Member me = member("Ravi", "1");
        Store.Member priya = member("Priya", "2"), meena = member("Meena", "2"), kala = member("Kala", "2");
        synchronized (server.store) {
            server.store.expressInterest(me.id, priya.id);
        }
        SecondaryActivity home = signIn(me);
        // Priya has a sent interest, so her row starts with the full heart, while Meena and Kala
        // do not.
        showsRows(home, rowName(priya), rowName(meena), rowName(kala));
        assertEquals(R.drawable.fullheart, heart(row(home, priya)));
        synchronized (server.store) {
            // Once Priya is removed, the rows after the refresh belong to other members; a reused
            // row view must not carry her full heart over to Meena or Kala.
            server.store.removeMember(priya.id, "Found a partner");
        }
        pullDown(home.findViewById(R.id.swipeRefreshLayout));
        showsRows(home, rowName(meena), rowName(kala));
        assertNotEquals(R.drawable.fullheart, heart(row(home, meena)));
        assertNotEquals(R.drawable.fullheart, heart(row(home, kala)));
    }

    /**
     * Returns the drawable resource id recorded for the row's heart image, compared against
     * R.drawable.fullheart.
     */
    private static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageInterestIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void askingAMemberWithoutAPhotoForOneIsRecorded() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        SecondaryActivity home = signIn(me);
        row(home, her).findViewById(R.id.linearProfilePhoto).performClick();
        press(alert("Are you sure want to requested her to add photo."), AlertDialog.BUTTON_POSITIVE);
        waitUntil("request recorded", () -> {
            synchronized (server.store) {
                return server.store.photoRequest(me.id, her.id) != null;
            }
        });
        // The toast is the app showing the server's reply to the request.
        waitUntil("server's answer shown", () -> toast() != null);
        // On her profile, her missing photo asks her for one too, rather than picking a photo to upload;
        // a tap before her profile has come does nothing.
        HomeProfileActivity profile;
        // The store lock is held across the tap so that her profile cannot yet be in place when
        // circleImage is clicked.
        synchronized (server.store) {
            row(home, her).findViewById(R.id.linearViewProfile).performClick();
            profile = next(HomeProfileActivity.class);
            profile.findViewById(R.id.circleImage).performClick();
            // Running pending main-thread work lets any dialog the tap would open appear first;
            // the latest alert is then the one already dismissed at the row, which must still be
            // closed.
            ShadowLooper.idleMainLooper();
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
        waitUntil("her profile", () -> text(profile, R.id.textMatrimonyId).equals(her.matrimonyId));
        click(profile, R.id.circleImage);
        // This alert's text differs in capitals from the row's; the negative button closes it
        // without a second request.
        press(alert("Are You Sure Want to requested her to add photo."), AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void messageNeedsAPaidPlanAndAnEmptyMessageIsRefused() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        SecondaryActivity home = signIn(me);
        row(home, her).findViewById(R.id.linearMessages).performClick();
        // While unpaid, the message icon opens an upgrade dialog naming the member instead of a
        // compose box.
        Dialog upgrade = dialogWith(R.id.textUpgradeMessage);
        assertEquals("To Send Personalized Messages to Priya,upgrade your membership.",
                ((TextView) upgrade.findViewById(R.id.textUpgradeMessage)).getText().toString());
        upgrade.findViewById(R.id.buttonUpgradeClose).performClick();

        synchronized (server.store) {
            server.store.setPaid(me.id, "Gold", 30);
        }
        // Reselecting the matches tab makes a fresh fragment, and waitState polls its
        // paynmentStatus field until it reads "1", so the next tap sees the paid plan.
        tab(home, R.id.navigationMatches);
        waitState(current(home, R.id.frame_container), "paynmentStatus", "1"::equals);
        row(home, her).findViewById(R.id.linearMessages).performClick();
        Dialog compose = dialogWith(R.id.edtMessage);
        compose.findViewById(R.id.buttonMessageSend).performClick();
        // An empty send is refused with a toast and leaves the compose dialog open.
        assertEquals("Please Enter Your Message", toast());
        assertTrue(compose.isShowing());
        ((EditText) compose.findViewById(R.id.edtMessage)).setText("Hello Priya");
        compose.findViewById(R.id.buttonMessageSend).performClick();
        waitUntil("message stored", () -> {
            synchronized (server.store) {
                return server.store.messages.size() == 1;
            }
        });
        synchronized (server.store) {
            Store.Message m = server.store.messages.get(0);
            // Sender, receiver and text are joined into one string so a mismatch shows all three
            // at once.
            assertEquals(me.id + ">" + her.id + ":Hello Priya", m.from + ">" + m.to + ":" + m.text);
        }
    }

    @Test
    public void callingNeedsAPaidPlanThenDialsTheMembersNumber() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        SecondaryActivity home = signIn(me);
        row(home, her).findViewById(R.id.linearViewProfile).performClick();
        HomeProfileActivity profile = next(HomeProfileActivity.class);
        waitUntil("her profile", () -> text(profile, R.id.textMatrimonyId).equals(her.matrimonyId));
        click(profile, R.id.linearOtherCall);
        Dialog upgrade = dialogWith(R.id.textUpgradeMessage);
        assertEquals("To Make a Call to Priya,upgrade your membership.",
                ((TextView) upgrade.findViewById(R.id.textUpgradeMessage)).getText().toString());
        upgrade.findViewById(R.id.buttonUpgradeClose).performClick();
        // Leaving the unpaid profile returns to the home list, whose row opens a fresh profile
        // after the upgrade.
        profile.onBackPressed();

        synchronized (server.store) {
            server.store.setPaid(me.id, "Gold", 30);
        }
        // The permission is granted before the tap, so the dial is expected as an ACTION_CALL
        // intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(home, her).findViewById(R.id.linearViewProfile).performClick();
        HomeProfileActivity paid = next(HomeProfileActivity.class);
        // The expected number is "+65" in front of her stored mobile_no; for a mobile_no of
        // 81234567 the intent data would be tel:+6581234567.
        String number = "+65" + her.get("mobile_no");
        waitUntil("her number shown", () -> text(paid, R.id.textProfileContact).equals(number));
        click(paid, R.id.linearOtherCall);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void hidingAMemberRemovesTheRowForGood() {
        Store.Member me = member("Ravi", "1");
        Store.Member priya = member("Priya", "2"), meena = member("Meena", "2");
        SecondaryActivity home = signIn(me);
        showsRows(home, rowName(priya), rowName(meena));
        row(home, priya).findViewById(R.id.linearBlockedIcon).performClick();
        press(alert("Are You Sure Want to Hide the User From Your Matches List"), AlertDialog.BUTTON_POSITIVE);
        showsRows(home, rowName(meena));
        synchronized (server.store) {
            assertTrue(server.store.blocked(me.id, priya.id));
        }
        tab(home, R.id.navigationMatches);
        showsRows(home, rowName(meena));
    }

    @Test
    public void magicMatchNeedsAPaidPlanThenAShakeShowsACardToActOn() {
        Store.Member me = member("Ravi", "1");
        me.set("ex_religion", "1");
        Store.Member her = member("Priya", "2");
        her.set("ex_religion", "2");
        SecondaryActivity home = signIn(me);
        tab(home, R.id.navigationMore);
        click(home, R.id.linearMagicMatch);
        // While unpaid, Magic Match asks for an upgrade, and the negative button closes that
        // alert.
        press(alert("Please Upgrade Your Membership Plans "), AlertDialog.BUTTON_NEGATIVE);

        synchronized (server.store) {
            server.store.setPaid(me.id, "Gold", 30);
        }
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager device = shadowOf(sensors);
        // An accelerometer is added before Magic Match opens, so the default sensor exists when
        // the shake detector registers.
        device.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Switching away and back gives a fresh More fragment that loads the paid status.
        tab(home, R.id.navigationMatches);
        tab(home, R.id.navigationMore);
        waitState(current(home, R.id.frame_container), "paynmentStatus", "1"::equals);
        click(home, R.id.linearMagicMatch);
        // The event is sent only once a ShakeDetector is among the listeners; sent earlier, it
        // would reach no detector.
        waitUntil("shake detector listening", () -> device.getListeners().stream().anyMatch(l -> l instanceof ShakeDetector));
        // The reading's magnitude is sqrt(30² + 9.8² + 0²) ≈ 31.6, more than three times the 9.8
        // on the second axis alone.
        device.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30f, 9.8f, 0f}).build());
        waitUntil("match card", () -> text(home, R.id.textMagicName).equals("Priya"));
        // With these two religion preferences, the card must show a 50% match.
        waitUntil("match percentage", () -> text(home, R.id.textPercentMatches).equals("50%"));

        click(home, R.id.imageHeartClick);
        shown(home, R.id.imageHeartDefault);
        click(home, R.id.apiPhotorequest);
        // The alert is matched by its exact text, so this string must agree with the app's wording
        // character for character.
        press(alert("Are You Sure Want to requested him to add photo."), AlertDialog.BUTTON_POSITIVE);
        waitUntil("interest and photo request recorded", () -> {
            synchronized (server.store) {
                return server.store.interest(me.id, her.id) != null && server.store.photoRequest(me.id, her.id) != null;
            }
        });
    }

    @Test
    public void backFromCroppingAnOwnPhotoReturnsToOwnPhotosNotToAGalleryViewedBefore() {
        Store.Member me = member("Ravi", "1");
        Store.Member her = member("Priya", "2");
        // The decoded bytes are stored as one photo for each of the two members.
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        synchronized (server.store) {
            server.store.addPhoto(me.id, png, true);
            server.store.addPhoto(her.id, png, true);
            server.store.expressInterest(me.id, her.id);
        }
        SecondaryActivity home = signIn(me);
        tab(home, R.id.navigationMore);
        click(home, R.id.linearInterest);
        clickText(home, rowName(her));
        // Her photo count of 1 shows that her profile has loaded with her photo before her gallery
        // is opened.
        waitUntil("her photo count", () -> text(home, R.id.textOtherImageCount).equals("1"));
        click(home, R.id.frameOtherGallery);
        waitUntil("her gallery", () -> current(home, R.id.frame_container) instanceof ViewOtherGalleryFragment);

        // Her gallery is left in place while the profile tab is chosen, so the back press below
        // could wrongly return to it.
        tab(home, R.id.navigation_profile);
        // The button reads "Change Photo" only once the member's own photo has loaded.
        waitUntil("own photo", () -> text(home, R.id.changeProfilePhoto).equals("Change Photo"));
        click(home, R.id.changeProfilePhoto);
        waitUntil("own photos", () -> current(home, R.id.frame_container) instanceof ChangeProfileFragment);
        RecyclerView grid = (RecyclerView) shown(home, R.id.recyclerGallery);
        // The grid lays out its tiles after the data arrives, so the test waits for a first child
        // before tapping it.
        waitUntil("own photo tile", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.linearContainer).performClick();
        waitUntil("crop page", () -> current(home, R.id.frame_container) instanceof EditCropFragment);
        // Back from the crop page must land on the member's own photos, not on her gallery seen
        // earlier.
        home.onBackPressed();
        waitUntil("back on own photos", () -> current(home, R.id.frame_container) instanceof ChangeProfileFragment);
    }
}
