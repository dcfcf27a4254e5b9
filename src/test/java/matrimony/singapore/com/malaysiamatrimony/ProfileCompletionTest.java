/*
 * Drives the profile-completion flow end to end against the stub server's member store. Each
 * section test seeds a registered member, logs in to reach the completeness page and opens one
 * section form. It checks the prefilled values, confirms that an empty submit is refused without
 * writing anything, then fills the required pickers and fields. It saves, waits to land back on
 * the page with the section ticked, and reads back the exact key values stored. Reads of the
 * shared store are done under its monitor, because the stub server writes to it.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import matrimony.singapore.com.malaysiamatrimony.activity.AnimationActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile completion: the completeness page, the nine section forms, and the submit that leads into the app. */
public class ProfileCompletionTest extends AppTestBase {

    @Test
    public void completenessPageShowsTheServersPercentageAndSectionStates() {
        Store.Member m = member();
        // Three of the nine section flags are set, so exactly three rows should carry the success
        // icon and the remaining six the error icon.
        m.sections.addAll(Arrays.asList("personal_status", "family_status", "horo_status"));
        DrawerActivity d = logIn(m);
        assertEquals("40%", text(d, R.id.textpercent));
        // no local flags after a fresh login: the states come from the server
        for (int id : new int[]{R.id.imagePersonalInformation, R.id.imageFamilInformation, R.id.imageHoroScopeInformation}) {
            assertEquals(R.drawable.profilesuccess, icon(d, id));
        }
        for (int id : new int[]{R.id.imageResidentInformation, R.id.imageQualifaction, R.id.imageOtherInformation,
                R.id.imagePartnerPreferences, R.id.imageProfilePreferences, R.id.imagePartnerResidentPreferences}) {
            assertEquals(R.drawable.profileerror, icon(d, id));
        }
        // The submit row must stay hidden even after pending work has had three seconds to run,
        // because the profile is not complete.
        settle(3000);
        assertFalse(d.findViewById(R.id.linearSubmit).isShown());
    }

    @Test
    public void personalInformation() {
        Store.Member m = member();
        m.set("mat_profile_for", "1").set("religion", "1").set("caste", "2").set("mother_tongue", "1").set("about_member", "Teacher from Penang");
        DrawerActivity d = open(m, R.id.linearPersonalInformation);
        // The form fills in asynchronously, so the test waits for a lookup-backed label (caste "2"
        // shown as its name) before reading the other fields.
        waitUntil("personal details", () -> text(d, R.id.textCaste).equals("Chettiar"));
        assertEquals("Hindu", text(d, R.id.textReligion));
        assertEquals("Teacher from Penang", text(d, R.id.edtContents));
        // The marital status is blank on a fresh member, so the first submit must be refused.
        refused(d, "Please Select Your Marital Status", m, "personal_status");

        pick(d, R.id.linearMaritalStatus, "Divorced");
        pick(d, R.id.linearChildrens, "Yes");
        type(d, R.id.edtChildCount, "1");
        pick(d, R.id.linearStar, "Rohini");
        type(d, R.id.edtContents, "Loves music");
        // The expected values are the ids the app sends for each label, for example "Divorced"
        // stored as marital_status "3". Fields that were only prefilled, such as religion, caste
        // and name, must survive the save unchanged.
        saveAndReturn(d, "PERSONAL INFO UPDATED SUCCESSFULLY", R.id.imagePersonalInformation);
        stored(m, "personal_status", "marital_status", "3", "childrens", "1", "childrens_count", "1", "star", "4",
                "about_member", "Loves music", "religion", "1", "caste", "2", "name", "Asha");
    }

    @Test
    public void currentResidence() {
        Store.Member m = member();
        m.set("city", "Johor Bahru").set("citizenship", "2");
        DrawerActivity d = open(m, R.id.linearResidentInformation);
        waitUntil("residence", () -> text(d, R.id.textCitizenShip).equals("Malaysian"));
        assertEquals("Johor Bahru", text(d, R.id.edtResidingCity));
        refused(d, "Please Enter Your Living Country", m, "resident_status");

        pick(d, R.id.linearCountryFor, "Malaysia");
        pick(d, R.id.linearState, "Penang");
        pick(d, R.id.linearResidentStatus, "Permanent Resident");
        saveAndReturn(d, "CURRENT RESIDENT INFO UPDATED SUCCESSFULLY", R.id.imageResidentInformation);
        // "resident_status" appears twice: first as the section flag checked in m.sections, then
        // as an ordinary field key whose stored value is "2".
        stored(m, "resident_status", "country", "2", "state", "13", "city", "Johor Bahru", "resident_status", "2", "citizenship", "2");
    }

    @Test
    public void educationAndEmployment() {
        Store.Member m = member();
        m.set("occupation", "3").set("employeed_in", "2").set("annual_income", "90000").set("currency", "SGD");
        DrawerActivity d = open(m, R.id.linearQualificationInformation);
        waitUntil("education", () -> text(d, R.id.edtRupees).equals("90000"));
        assertEquals("Private", text(d, R.id.textEmployed));
        assertEquals("SGD", text(d, R.id.textCurrency));
        refused(d, "Please Select Your Qualification", m, "education_status");

        pick(d, R.id.linearQualification, "Bachelors - Medicine");
        // The currency picker opens from the text view itself rather than from a surrounding row.
        pick(d, R.id.textCurrency, "USD");
        type(d, R.id.edtRupees, "120000");
        saveAndReturn(d, "QUALIFICATION INFO UPDATED SUCCESSFULLY", R.id.imageQualifaction);
        stored(m, "education_status", "education", "5", "occupation", "3", "employeed_in", "2", "annual_income", "120000", "currency", "USD");
    }

    /** The family form requires nothing, so it has no refused mistake. */
    @Test
    public void familyInformation() {
        Store.Member m = member();
        m.set("family_type", "2").set("father_occ", "Engineer");
        DrawerActivity d = open(m, R.id.linearFamily);
        waitUntil("family", () -> text(d, R.id.textType).equals("Nuclear Family"));
        assertEquals("Engineer", text(d, R.id.edtFatherStatus));

        pick(d, R.id.linearStatus, "Upper Middle Class");
        pick(d, R.id.linearBrotherStatus, "2");
        pick(d, R.id.linearBrotherMarried, "None");
        type(d, R.id.edtMotherStatus, "Teacher");
        saveAndReturn(d, "FAMILY INFO UPDATED SUCCESSFULLY", R.id.imageFamilInformation);
        // "family_status" is both the section flag and a field key, here "2" from "Upper Middle
        // Class". Picking "None" for married brothers stores "0", and the untouched about_family
        // field is sent as an empty string.
        stored(m, "family_status", "family_type", "2", "family_status", "2", "noof_bro", "2", "bro_married", "0",
                "father_occ", "Engineer", "mother_occ", "Teacher", "about_family", "");
    }

    @Test
    public void horoscope() {
        Store.Member m = member();
        m.set("chart_style", "2").set("city_of_birth", "Ipoh");
        DrawerActivity d = open(m, R.id.linearHoroScopeDetails);
        waitUntil("horoscope", () -> text(d, R.id.textChartstyle).equals("South Indian"));
        // The date of birth shown here is the one passed at registration in member().
        assertEquals("5-3-1992", text(d, R.id.texDOB));
        assertEquals("Ipoh", text(d, R.id.edtCityOfBirth));
        refused(d, "Please Select Your Time Of Birth", m, "horo_status");

        pick(d, R.id.textHours, "7");
        // The minutes label is zero-padded and is stored as the same string "05".
        pick(d, R.id.textMinutes, "05");
        pick(d, R.id.textAm, "AM");
        pick(d, R.id.linearCountryOfBirth, "Malaysia");
        pick(d, R.id.textStateofBirth, "Perak");
        pick(d, R.id.linearLanguage, "Tamil");
        saveAndReturn(d, "HOROSCOPE INFO UPDATED SUCCESSFULLY", R.id.imageHoroScopeInformation);
        stored(m, "horo_status", "hours", "7", "minutes", "05", "ampm", "AM", "country_of_birth", "2", "state_of_birth", "14",
                "city_of_birth", "Ipoh", "chart_style", "2", "language", "2");
    }

    /** A weight of 100 kg or more is saved whole. */
    @Test
    public void otherInformation() {
        Store.Member m = member();
        m.set("body_type", "3").set("smoking", "1");
        DrawerActivity d = open(m, R.id.linearOtherInformation);
        waitUntil("other details", () -> text(d, R.id.textBodyType).equals("Average"));
        assertEquals("No", text(d, R.id.textSmokingHabits));
        // The trailing space in the expected message is part of the exact toast text compared.
        refused(d, "Please Enter Your Weight ", m, "other_status");

        pick(d, R.id.textFeet, "5ft 6in");
        pick(d, R.id.textinches, "168 cm");
        pick(d, R.id.linearWeight, "102Kg");
        pick(d, R.id.linearEatingHabits, "Vegetarian");
        pick(d, R.id.linearDrinkingHabits, "Occussionally");
        pick(d, R.id.linearPhysicalStatus, "Normal");
        saveAndReturn(d, "OTHERINFO UPDATED SUCCESSFULLY", R.id.imageOtherInformation);
        // The two height pickers both end up as "13", stored under height and height_cms.
        stored(m, "other_status", "weight", "102", "height", "13", "height_cms", "13", "body_type", "3", "eating", "1",
                "drinking", "2", "smoking", "1", "physical_status", "1");
    }

    /** Back before the save is answered: the answer still records the section. */
    @Test
    public void otherInformationAnsweredAfterLeavingTheForm() {
        Store.Member m = member();
        // Every field of the section is already filled, so the submit passes validation without
        // any picking.
        m.set("body_type", "3").set("height", "13").set("height_cms", "13").set("weight", "60").set("eating", "1")
                .set("smoking", "1").set("drinking", "1").set("physical_status", "1");
        DrawerActivity d = open(m, R.id.linearOtherInformation);
        waitUntil("other details", () -> text(d, R.id.textBodyType).equals("Average") && text(d, R.id.textWeightType).startsWith("60"));
        // Confirms the local flag is not yet "Y", so the "Y" awaited later can only come from this
        // save.
        assertNotEquals("Y", prefs().getString("OTHER_INFO", ""));
        // Holding the store's monitor while submitting, pressing back and draining the main looper
        // keeps any server work that takes the same lock from finishing until the form has been
        // left.
        synchronized (server.store) {
            click(d, R.id.linearSubmit);
            d.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        waitUntil("section recorded", () -> "Y".equals(prefs().getString("OTHER_INFO", "")));
        // No key values are given, so only the section flag is checked.
        stored(m, "other_status");
    }

    @Test
    public void partnerPreference() {
        Store.Member m = member();
        m.set("ex_religion", "1").set("ex_physical_status", "1").set("ex_marital_status", "1").set("ex_mother_tongue", "1,2");
        DrawerActivity d = open(m, R.id.linearPartnerPreferences);
        waitUntil("partner preference", () -> text(d, R.id.textPreferenceMotherTongue).equals("Tamil, Telugu"));
        assertEquals("Hindu", text(d, R.id.textPartnerReligion));
        refused(d, "Please Select Your Partner Caste", m, "partner_status");

        pick(d, R.id.textFromAge, "25");
        pick(d, R.id.textToAge, "30");
        pick(d, R.id.textfromInches, "5ft 0in");
        pick(d, R.id.textToInches, "5ft 8in");
        pick(d, R.id.linearPartnerSmokingHabits, "No");
        // The caste dialog is a multi-choice AlertDialog rather than a number picker, so items are
        // clicked in its list.
        Dialog castes = opened(d, R.id.linearPartnerCaste);
        ListView list = ((android.support.v7.app.AlertDialog) castes).getListView();
        // List positions 0 and 4 give the caste ids 1 and 5 in the stored "1,5", one more than
        // each position.
        for (int i : new int[]{0, 4}) list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        ((android.support.v7.app.AlertDialog) castes).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Brahmin,Nadar.", text(d, R.id.textPartnerCaste));
        saveAndReturn(d, "PARTNERPREFRENCE INFO UPDATED SUCCESSFULLY", R.id.imagePartnerPreferences);
        // ex_drinks was never picked, so it is sent empty.
        stored(m, "partner_status", "ex_age_from", "25", "ex_age_to", "30", "ex_height_from", "7", "ex_height_to", "15",
                "ex_caste", "1,5", "ex_mother_tongue", "1,2", "ex_religion", "1", "ex_physical_status", "1", "ex_marital_status", "1",
                "ex_smoking", "1", "ex_drinks", "");
    }

    @Test
    public void partnerEducationAndOccupation() {
        Store.Member m = member();
        m.set("ex_occupation", "1").set("ex_annual_income", "60000").set("ex_currency", "SGD");
        DrawerActivity d = open(m, R.id.linearProfessionalPreferences);
        waitUntil("partner profession", () -> text(d, R.id.textOccupationFields).equals("Software Professional"));
        assertEquals("60000", text(d, R.id.edtRupees));
        refused(d, "Please Select Your Partner Qualification", m, "partner_edu_status");

        pick(d, R.id.linearQualification, "Diploma");
        type(d, R.id.edtRupees, "80000");
        saveAndReturn(d, "PARTNERPROFESSIONAL INFO UPDATED SUCCESSFULLY", R.id.imageProfilePreferences);
        stored(m, "partner_edu_status", "ex_education", "2", "ex_occupation", "1", "ex_annual_income", "80000", "ex_currency", "SGD");
    }

    @Test
    public void partnerResidence() {
        Store.Member m = member();
        m.set("ex_citizenship", "2").set("ex_city", "Kuala Lumpur");
        DrawerActivity d = open(m, R.id.linearPartnerResident);
        waitUntil("partner residence", () -> text(d, R.id.textCitizenShip).equals("Malaysian"));
        assertEquals("Kuala Lumpur", text(d, R.id.edtResidentCity));
        refused(d, "Please Enter Your Partner Resident Country", m, "partner_resident");

        pick(d, R.id.textResidentCountry, "Singapore");
        pick(d, R.id.textResidentState, "Central");
        saveAndReturn(d, "PARTNERRESIDENT INFO UPDATED SUCCESSFULLY", R.id.imagePartnerResidentPreferences);
        stored(m, "partner_resident", "ex_country", "1", "ex_state", "1", "ex_citizenship", "2", "ex_city", "Kuala Lumpur");
    }

    /** The last section saved makes 100 %, which still shows the submit row; submit leads into the app, and so does the next start. */
    @Test
    public void completeProfileIsSubmittedIntoTheApp() {
        Store.Member m = member();
        // Every flag except family_status is set. Because the family form requires nothing, saving
        // it unchanged completes the profile.
        for (String s : Store.SECTION_FLAGS) if (!s.equals("family_status")) m.sections.add(s);
        DrawerActivity d = logIn(m);
        assertEquals("90%", text(d, R.id.textpercent));
        click(d, R.id.linearFamily);
        shown(d, R.id.linearScroll);
        saveAndReturn(d, "FAMILY INFO UPDATED SUCCESSFULLY", R.id.imageFamilInformation);
        waitUntil("100 %", () -> text(d, R.id.textpercent).equals("100%"));
        // Only at 100% does the submit row lead on, through the animation screen, to the home
        // screen with its matches fragment.
        click(d, R.id.linearSubmit);

        next(AnimationActivity.class);
        SecondaryActivity home = next(SecondaryActivity.class);
        waitUntil("matches", () -> home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeMatchesFragment);

        // A fresh launch with the same stored user must now go straight to the home screen.
        launch();
        next(SecondaryActivity.class);
    }

    // ---- helpers

    private Store.Member member() {
        // Gender "2" and date of birth "5-3-1992" are fixed here, and several section tests rely
        // on them.
        Store.Member m = server.store.register("Asha", "2", "5-3-1992", "asha@mail.test", "81234567", "secret1");
        // The member is marked email-verified before any login is attempted.
        m.emailVerified = true;
        return m;
    }

    /** The stored-user start of an incomplete member leads to the login page; logging in opens the completeness page. */
    private DrawerActivity logIn(Store.Member m) {
        // Storing the member id makes the launch take the stored-user path, which for an
        // incomplete member lands on the login page.
        prefs().edit().putString("userId", m.id).commit();
        Activity login = launch();
        type(login, R.id.edtEmail, "asha@mail.test");
        type(login, R.id.edtPassWord, "secret1");
        click(login, R.id.loginNext);
        DrawerActivity d = next(DrawerActivity.class);
        // The percentage label reads "0" until the server's figure arrives, so waiting for any
        // other text ensures the page is loaded.
        waitUntil("percentage", () -> !text(d, R.id.textpercent).equals("0"));
        return d;
    }

    /** Signs in and opens a section from its row on the completeness page. */
    private DrawerActivity open(Store.Member m, int rowId) {
        DrawerActivity d = logIn(m);
        click(d, rowId);
        shown(d, R.id.linearScroll);
        return d;
    }

    /** Clicks a view and waits for the dialog it opens. */
    private Dialog opened(Activity a, int id) {
        // Remembering the latest dialog before the click keeps an earlier dialog, still recorded
        // by Robolectric, from being returned as the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        // A one-element array lets the lambda hand back the dialog it found.
        Dialog[] dialog = new Dialog[1];
        waitUntil("dialog from " + a.getResources().getResourceEntryName(id),
                () -> (dialog[0] = ShadowDialog.getLatestDialog()) != before && dialog[0].isShowing());
        return dialog[0];
    }

    /** Opens a PickerDialogFragment from a row, turns its NumberPicker to the label and confirms with Ok. */
    private void pick(Activity a, int rowId, String label) {
        Dialog dialog = opened(a, rowId);
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        // The label must appear among the picker's displayed values, otherwise the assertion below
        // names the missing label.
        int i = Arrays.asList(picker.getDisplayedValues()).indexOf(label);
        assertTrue(label + " offered", i >= 0);
        // Picker values are one more than the displayed index, so the label at index 0 is value 1
        // and the label at index 2 is value 3.
        picker.setValue(i + 1);
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog must close once Ok is pressed. A dialog left open would mean the choice was
        // not accepted.
        assertFalse(dialog.isShowing());
    }

    /** Submit shows the form's message and the server stores nothing. */
    private void refused(Activity a, String message, Store.Member m, String flag) {
        int fields;
        synchronized (server.store) {
            // The number of stored fields is recorded first so that any write by the refused
            // submit would show up as a change in size.
            fields = m.f.size();
        }
        click(a, R.id.linearSubmit);
        assertEquals(message, toast());
        // Waiting a second gives a submit that slipped through validation time to reach the server
        // before the store is checked.
        settle(1000);
        synchronized (server.store) {
            assertFalse(m.sections.contains(flag));
            assertEquals(fields, m.f.size());
        }
    }

    /** Submit shows the success dialog (it closes by itself) and returns to the completeness page with the section ticked. */
    private void saveAndReturn(DrawerActivity d, String message, int iconId) {
        click(d, R.id.linearSubmit);
        waitUntil(message, () -> {
            // The success dialog closes by itself, so every shown dialog is scanned for the
            // message rather than only the latest one.
            for (Dialog g : ShadowDialog.getShownDialogs()) {
                TextView t = g.findViewById(R.id.textDialogMessage);
                if (t != null && message.contentEquals(t.getText())) return true;
            }
            return false;
        });
        // A success icon on the section's row shows that the completeness page is back and has
        // picked up the saved state.
        waitUntil("tick", () -> d.findViewById(iconId) != null && icon(d, iconId) == R.drawable.profilesuccess);
    }

    private static int icon(Activity a, int id) {
        // Compares by the resource id the drawable was created from, not by image content.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The section flag is set and each key holds its value. */
    private void stored(Store.Member m, String flag, String... keyValues) {
        synchronized (server.store) {
            assertTrue(flag, m.sections.contains(flag));
            // keyValues holds key and value pairs in turn, and each key is used as the failure
            // message for its own value.
            for (int i = 0; i < keyValues.length; i += 2) assertEquals(keyValues[i], keyValues[i + 1], m.get(keyValues[i]));
        }
    }
}
