/*
 * Hosts the member's screens in one frame container under a four-item bottom navigation bar, and
 * picks the first screen from the launching intent's "pageType" extra. Fragments call back through
 * their listener interfaces. Each callback ends in goToFragment, which maps a numeric page id to a
 * new fragment instance and replaces the container's content. Callbacks also record where the user
 * came from in shared string fields (fromHomeMatchesPage, fromSendInterest, previewValues, userId,
 * MemberId), and onBackPressed reads those fields to choose the previous screen instead of using a
 * back stack. A broadcast receiver registered in onCreate and removed in onDestroy shows or hides
 * a no-internet banner as connectivity changes.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.fragments.AcceptedFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.AccountSettingsFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.AdvancedSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ChangePasswordFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ChangeProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.DeleteProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.EditCropFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMoreFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.InterestFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.KeywordSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MagicMatchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MessageFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MessageReceiveFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MessageSendFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PaymentGatewaySelectFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PhotoMoreUploadFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PhotoProtectFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PhotoUploadFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ProfileHoroscopeFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ProfileUpgradeFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PushNotificationFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ReceiveInterestFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.RegularSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.SearchIdFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.SendInterestFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewGalleryFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewMoreUploadFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewMyFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewOtherGalleryFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ViewOtherHoroscopeFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interface of each listed fragment so those fragments can call back into
 * this activity; all the overrides below share the activity's navigation fields.
 */
public class SecondaryActivity extends AppCompatActivity implements HomeMoreFragment.OnFragmentInteractionListener,
        AccountSettingsFragment.OnFragmentInteractionListener,
        ChangePasswordFragment.OnFragmentInteractionListener,
        RegularSearchFragment.OnFragmentInteractionListener, AdvancedSearchFragment.OnFragmentInteractionListener, KeywordSearchFragment.OnFragmentInteractionListener, SearchIdFragment.OnFragmentInteractionListener, ViewMyFragment.OnFragmentInteractionListener, PhotoProtectFragment.OnFragmentInteractionListener, HomeProfileFragment.OnFragmentInteractionListener,
        DeleteProfileFragment.OnFragmentInteractionListener, HomeMatchesFragment.OnFragmentInteractionListener, PhotoUploadFragment.OnFragmentInteractionListener, ViewGalleryFragment.OnFragmentInteractionListener,
        MagicMatchFragment.OnFragmentInteractionListener, SendInterestFragment.OnFragmentInteractionListener,
        ReceiveInterestFragment.OnFragmentInteractionListener, AcceptedFragment.OnFragmentInteractionListener,
        MessageReceiveFragment.OnFragmentInteractionListener, ViewOtherHoroscopeFragment.OnFragmentInteractionListener,
        MessageSendFragment.OnFragmentInteractionListener, EditCropFragment.OnFragmentInteractionListener,
        ChangeProfileFragment.OnFragmentInteractionListener, PushNotificationFragment.OnFragmentInteractionListener,
        ProfileHoroscopeFragment.OnFragmentInteractionListener, ViewOtherGalleryFragment.OnFragmentInteractionListener,
        PhotoMoreUploadFragment.OnFragmentInteractionListener, ViewMoreUploadFragment.OnFragmentInteractionListener,
        ProfileUpgradeFragment.OnFragmentInteractionListener, PaymentGatewaySelectFragment.OnFragmentInteractionListener {

    Fragment fragment;
    // Shared argument bundle filled once from the launching intent's extras. goToFragment attaches
    // this same instance to any fragment opened with an empty tag name, except page 43.
    Bundle bundle;
    BottomNavigationView bottomNavigationView;
    FrameLayout frameContainer;
    // fromHomeMatchesPage records which screen led to the upgrade or push-notification page, for
    // example "fromregularsearch" or "fromOtherProfile", and onBackPressed reads and clears it.
    // fromSendInterest does the same for the home profile page. previewValues decides whether back
    // from the photo pages passes preview JSON. userId and MemberId are the ids that back
    // navigation puts into rebuilt JSON.
    String previewValues, userId, fromHomeMatchesPage, fromSendInterest, MemberId, pageType, pushNotifyTagName;
    // user_id and the three plan fields are filled by onPaymentFragment and copied into the
    // arguments of the payment gateway page (id 43).
    String fromPreviewValues, toOtherProfile, user_id, planID, planAmount, planInrAmount;
    String fromUpgradePage;
    // Copied into the shared bundle and into the intent built by goingToAnotherActivity.
    public String searchType, wholeDataValues;
    // Banner that the receiver makes visible when there is no active network and hides again on a
    // mobile or Wi-Fi connection.
    LinearLayout linearInternet;
    JSONObject jsonNotifyTagName;
    String frmHomeMatchesPage;
    String badgetagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary);

        // These views must be found before CheckingPageType, which uses bottomNavigationView, and
        // before the receiver can fire, because the receiver toggles linearInternet.
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        linearInternet = (LinearLayout) findViewById(R.id.linearInternet);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        bundle = new Bundle();

        settingwindowscolor();

        // At this point searchType, wholeDataValues, user_id and the plan fields have not been
        // assigned, so their bundle entries hold null. Only the intent extras carry values.
        getStringValues();

        // Must run after getStringValues, because the first fragment is opened with an empty tag
        // name and so receives the filled bundle.
        CheckingPageType();

        // The receiver is registered here and unregistered in onDestroy. The two calls must stay
        // paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(myreceiver, filter);

    }

    // A null pageType opens home matches (id 16, item 1). "GngToHomeProfile" in any letter case
    // opens the home profile (15, item 0). Any other non-null value opens the upgrade page (27,
    // item 3) and sets fromHomeMatchesPage to "fromregularsearch", so pressing back there lands on
    // the search tab. The local pageType hides the field of the same name, which stays untouched.
    // Each branch attaches the item listener after checking the initial item.
    private void CheckingPageType() {

        String pageType = getIntent().getStringExtra("pageType");
        if (pageType != null && !pageType.equalsIgnoreCase("GngToHomeProfile")) {
            fromHomeMatchesPage = "fromregularsearch";
            goToFragment(27, "upgradetagname", "", "");
            bottomNavigationView.getMenu().getItem(3).setChecked(true);
            bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        } else {
            if (pageType != null && pageType.equalsIgnoreCase("GngToHomeProfile")) {
                goToFragment(15, "homeprofile", "", "");
                bottomNavigationView.getMenu().getItem(0).setChecked(true);
                bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            } else {
                goToFragment(16, "home matches", "", "");
                bottomNavigationView.getMenu().getItem(1).setChecked(true);
                bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            }
        }
    }


    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set and FLAG_TRANSLUCENT_STATUS cleared for
    // setStatusBarColor to take effect. setStatusBarColor needs API level 21 or later.
    private void settingwindowscolor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorStartBackGround));
    }

    // Throughout this class, menu position 0 is paired with the profile page (15), 1 with matches
    // (16), 2 with search (17) and 3 with more (18).
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_profile:
                    goToFragment(15, "homeprofile", "", "");

                    // Choosing the profile tab clears the origin markers. A later back press from
                    // the profile page then finishes the activity, and back from the upload or
                    // horoscope pages opens the plain profile.
                    fromSendInterest = null;
                    previewValues = null;
                    toOtherProfile = null;
                    return true;
                case R.id.navigationMatches:
                    goToFragment(16, "home matches", "", "");
                    return true;
                case R.id.navigationSearch:
                    goToFragment(17, "home search", "", "");
                    return true;
                case R.id.navigationMore:
                    goToFragment(18, "home tagname", "", "");
                    return true;
            }
            // Returning true lets the bar mark the tapped item as selected. An unknown id returns
            // false, and the selection stays as it was.
            return false;
        }
    };

    // Inflates the "checksnetwork" layout into a cancelable dialog and shows it at once. The image
    // view is looked up but not changed.
    private void creatAlertDialogs() {
        View view = getLayoutInflater().inflate(R.layout.checksnetwork, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageContainer);

        AlertDialog.Builder builder = new AlertDialog.Builder(SecondaryActivity.this);
        builder.setView(view);
        builder.setCancelable(true);
        builder.show();
    }


//---------------------------------------------F R A G M E N T S   S E T T I N G S --------------------------------


    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    // Builds the page through getHomeFragment, passing tagName and fragFromName as its two extra
    // strings, and replaces the container's content under the tag screenName. The commit only
    // schedules the transaction, so the arguments set just afterwards are in place before the
    // fragment is attached. commitAllowingStateLoss lets the swap go ahead even after the activity
    // state was saved, but then the change is not kept if that state is restored.
    private void goToFragment(int openingPage, String screenName, String tagName, String fragFromName) {

        Fragment frag = getHomeFragment(openingPage, tagName, fragFromName);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, frag, screenName)
                .commitAllowingStateLoss();

        // Page 43 gets its own bundle built from the fields that onPaymentFragment filled. For
        // example, after onPaymentFragment(43, "TOPAYMENTSELECT", "u", "p", "10", "20") the
        // fragment sees userID "u", planID "p", planAmt "10" and planInrAmt "20".
        if (openingPage == 43) {

            Bundle bundle = new Bundle();

            bundle.putString("userID", user_id);
            bundle.putString("planID", planID);
            bundle.putString("planAmt", planAmount);
            bundle.putString("planInrAmt", planInrAmount);

            frag.setArguments(bundle);

        } else {

            // Here bundle is the field, which is non-null after onCreate. It is attached only when
            // no tag name is passed: goToFragment(16, "home matches", "", "") attaches it, while
            // goToFragment(15, "homeprofile", "fromOtherProfile", json) leaves the fragment with
            // what newInstance gave it.
            if (bundle != null && tagName.equalsIgnoreCase("")) {
                frag.setArguments(bundle);
            }
        }
    }

    // ----------------------- getting the fragments --------------------------//

    private Fragment getHomeFragment(int openingFragment, String noti, String fromNotification) {

        // Ids 15 to 38, except 20, and id 43 each have their own case. Id 20, ids 39 to 42 and any
        // other number fall to the default, a HomeProfileFragment built without the two strings.
        // Only the fragments built by newInstance receive noti and fromNotification.
        switch (openingFragment) {
            case 15:
                return HomeProfileFragment.newInstance(noti, fromNotification);

            case 16:
                return HomeMatchesFragment.newInstance(noti, fromNotification);

            case 17:
                return new HomeSearchFragment();

            case 18:
                return new HomeMoreFragment();

            case 19:
                return new AccountSettingsFragment();

            case 21:
                return new DeleteProfileFragment();

            case 22:
                return new ChangePasswordFragment();

            case 23:
                return new PhotoProtectFragment();

            case 24:
                return new InterestFragment();

            case 25:
                return PhotoUploadFragment.newInstance(noti, fromNotification);

            case 26:
                return ProfileHoroscopeFragment.newInstance(noti, fromNotification);

            case 27:
                return ProfileUpgradeFragment.newInstance(noti, fromNotification);

            case 28:
                return ViewGalleryFragment.newInstance(noti, fromNotification);

            case 29:
                return new MagicMatchFragment();

            case 30:
                return new MessageFragment();

            case 31:
                return ChangeProfileFragment.newInstance(noti, fromNotification);

            case 32:
                return EditCropFragment.newInstance(noti, fromNotification);

            case 33:
                return ViewMyFragment.newInstance(noti, fromNotification);

            case 34:
                return new PhotoMoreUploadFragment();

            case 35:
                return ViewMoreUploadFragment.newInstance(noti, fromNotification);

            case 36:
                return ViewOtherGalleryFragment.newInstance(noti, fromNotification);

            case 37:
                return ViewOtherHoroscopeFragment.newInstance(noti, fromNotification);

            case 38:
                return PushNotificationFragment.newInstance(noti, fromNotification);

            case 43:
                return PaymentGatewaySelectFragment.newInstance(noti, fromNotification, user_id, planID, planAmount, planInrAmount);

            default:
                return new HomeProfileFragment();
        }
    }

    private void getStringValues() {

        // Copies the launching intent's lowercase extras into the shared bundle under uppercase
        // keys. Some keys differ by more than letter case, such as "partneredustatus" to
        // "PARTNEREDUCATIONASTATUS". goingToAnotherActivity uses the same mapping for its intent,
        // so the two lists must change together.
        bundle.putString("PROFILEID", getIntent().getStringExtra("profileid"));
        bundle.putString("MATRIMONYID", getIntent().getStringExtra("matrimonyid"));
        bundle.putString("IMAGEURL", getIntent().getStringExtra("imageurl"));
        bundle.putString("USERNAME", getIntent().getStringExtra("username"));
        bundle.putString("USERAGE", getIntent().getStringExtra("userage"));
        bundle.putString("COUNTRY", getIntent().getStringExtra("country"));
        bundle.putString("PERSONALSTATUS", getIntent().getStringExtra("personalstatus"));
        bundle.putString("RESIDENTALSTATUS", getIntent().getStringExtra("residentalstatus"));
        bundle.putString("EDUCATIONSTATUS", getIntent().getStringExtra("educationstatus"));
        bundle.putString("GENDER", getIntent().getStringExtra("gender"));
        bundle.putString("FAMILYSTATUS", getIntent().getStringExtra("familystatus"));
        bundle.putString("OTHERSTATUS", getIntent().getStringExtra("otherstatus"));
        bundle.putString("PARTNERSTATUS", getIntent().getStringExtra("partnerstatus"));
        bundle.putString("PARTNEREDUCATIONASTATUS", getIntent().getStringExtra("partneredustatus"));
        bundle.putString("PARTNERRESIDENT", getIntent().getStringExtra("partnerresidentstatus"));
        bundle.putString("HOROSTATUS", getIntent().getStringExtra("horostatus"));
        bundle.putString("SEARCHTYPE", searchType);
        bundle.putString("WHOLEDATAVALUES", wholeDataValues);
        bundle.putString("USERID", user_id);
        bundle.putString("PLANID", planID);
        bundle.putString("PLANAMT", planAmount);
        bundle.putString("PLANINRAMT", planInrAmount);
    }


//--------------------------------------------F R A G M E N T S   E V E N T S -----------------------------------------

    @Override
    public void onFragmentInteraction(int openingPage, String payment) {

        // Only these three tags are stored in fromHomeMatchesPage, and any other tag leaves the
        // earlier value. None of the three is a search origin or "fromOtherProfile", so back from
        // the upgrade or notification page then opens the more tab (18). The tag also becomes the
        // fragment manager tag, and the empty tag name means the shared bundle is attached.
        if (payment.equalsIgnoreCase("from_push_notification")) {
            fromHomeMatchesPage = "from_push_notification";
        } else if (payment.equalsIgnoreCase("upgradetagname")) {
            fromHomeMatchesPage = "upgradetagname";
        } else if (payment.equalsIgnoreCase("TOPAYMENTSELECT")) {
            fromHomeMatchesPage = "TOPAYMENTSELECT";
        }

        goToFragment(openingPage, payment, "", "");
    }

    @Override
    public void onPaymentFragment(int type, String tagname, String userId, String planId, String planAmt, String planInrAmt) {
        // The plan fields are stored only for "TOPAYMENTSELECT". Other tags navigate with the plan
        // values stored before, which are null until the first payment selection.
        if (tagname.equalsIgnoreCase("TOPAYMENTSELECT")) {
            fromHomeMatchesPage = "TOPAYMENTSELECT";
            this.user_id = userId;
            this.planID = planId;
            this.planAmount = planAmt;
            this.planInrAmount = planInrAmt;
        }
        goToFragment(type, tagname, "", "");
    }

    @Override
    public void onGngToMyPreviewPage(int openingHomeProfilePage, String homeProfileTagName, String fromPhotoUpload, String forMyPreview) {

        // A non-empty fromPhotoUpload keeps the shared bundle off the opened fragment.
        goToFragment(openingHomeProfilePage, homeProfileTagName, fromPhotoUpload, forMyPreview);

    }


    @Override
    public void onGngFromPhotoUploadToHomeProfile(int openingHomeMorePage, String homeMoreTagName, String from_ViewPhotoUpload, String forEditPhotoUpload) {
        // The parsed object is discarded. On a JSONException only a stack trace is printed, and
        // the current screen stays.
        try {
            // only navigates when the data is valid JSON
            new JSONObject(forEditPhotoUpload);

            goToFragment(openingHomeMorePage, homeMoreTagName, from_ViewPhotoUpload, forEditPhotoUpload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToMatchesPage(int openingHomePage, String tagName) {
        // Any tag other than "home matches" checks the search item (2), whatever page id is
        // opened.
        if (tagName.equalsIgnoreCase("home matches")) {
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        } else {
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
        }
        goToFragment(openingHomePage, tagName, "", "");

    }

    @Override
    public void onGoToViewGallery(int i, String fragname, String matrimonyid, String extraData) {

        // Navigation happens before parsing, so bad extraData still opens the page. getString
        // throws on a missing key: without "FROMPREVIEW" neither field changes, and without
        // "USER_ID" only previewValues is updated. previewValues later decides whether back from
        // ViewGalleryFragment passes preview JSON to the upload page.
        goToFragment(i, fragname, matrimonyid, extraData);

        try {
            JSONObject jsonObject = new JSONObject(extraData);
            previewValues = jsonObject.getString("FROMPREVIEW");
            userId = jsonObject.getString("USER_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {

        // The previous screen is worked out from the fragment now in the container, and
        // super.onBackPressed is never called, so the system pops nothing. finish() in the home
        // profile branch is the only exit. A missing fragment, or one of a type not tested below,
        // leaves the screen unchanged.
        Fragment fragmentActivity = (Fragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);

        // The delete, password and photo protection pages go back to account settings (19).
        // Settings and the interest, magic match and message pages go back to the more tab (18).
        // The payment gateway goes back to upgrade (27).
        if (fragmentActivity instanceof DeleteProfileFragment) {
            goToFragment(19, "acc tag name", "", "");
        } else if (fragmentActivity instanceof ChangePasswordFragment) {
            goToFragment(19, "acc tag name", "", "");
        } else if (fragmentActivity instanceof PhotoProtectFragment) {
            goToFragment(19, "acc tag name", "", "");
        } else if (fragmentActivity instanceof AccountSettingsFragment) {
            goToFragment(18, "home tagname", "", "");
        } else if (fragmentActivity instanceof InterestFragment) {
            goToFragment(18, "home tagname", "", "");
        } else if (fragmentActivity instanceof MagicMatchFragment) {
            goToFragment(18, "home tagname", "", "");
        } else if (fragmentActivity instanceof MessageFragment) {
            goToFragment(18, "home tagname", "", "");
        } else if (fragmentActivity instanceof PaymentGatewaySelectFragment) {
            goToFragment(27, "upgradetagname", "", "");
        } else if (fragmentActivity instanceof ProfileUpgradeFragment) {

            // Back from upgrade follows fromHomeMatchesPage. Null opens matches, one of the four
            // search origins opens the search tab, "fromOtherProfile" reopens the other member's
            // profile, and any other value opens more. Each non-null branch clears the marker
            // first, so the next visit to this page starts without an origin.
            if (fromHomeMatchesPage == null) {
                bottomNavigationView.getMenu().getItem(1).setChecked(true);
                goToFragment(16, "home matches", "", "");

            } else if (fromHomeMatchesPage != null && fromHomeMatchesPage.equalsIgnoreCase("fromregularsearch") || fromHomeMatchesPage.equalsIgnoreCase("fromadvancesearch") || fromHomeMatchesPage.equalsIgnoreCase("keywordsearch") || fromHomeMatchesPage.equalsIgnoreCase("matrimonyidsearch")) {
                fromHomeMatchesPage = null;
                bottomNavigationView.getMenu().getItem(2).setChecked(true);
                goToFragment(17, "home search", "", "");

            } else if (fromHomeMatchesPage != null && fromHomeMatchesPage.equalsIgnoreCase("fromOtherProfile")) {
                fromHomeMatchesPage = null;

                JSONObject jsonObject = new JSONObject();

                // The profile JSON is rebuilt only when both ids are known. If either id is null,
                // the marker has already been cleared and the back press changes nothing on
                // screen.
                if (userId != null && MemberId != null) {

                    try {

                        jsonObject.put("USER_ID", userId);
                        jsonObject.put("MEMBER_ID", MemberId);
                        jsonObject.put("FROM_SENDINTEREST", fromSendInterest);

                    } catch (Exception e) {
                        System.out.print("" + e);
                    }

                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                    // With userId "7", MemberId "9" and fromSendInterest "fromsendinterest", this
                    // passes
                    // {"USER_ID":"7","MEMBER_ID":"9","FROM_SENDINTEREST":"fromsendinterest"}. A
                    // null fromSendInterest leaves that key out, because JSONObject.put with a
                    // null value removes the mapping.
                    goToFragment(15, "homeprofile", "fromOtherProfile", jsonObject.toString());
                }

            } else {
                fromHomeMatchesPage = null;
                goToFragment(18, "home tagname", "", "");
            }

        } else {

            // fromSendInterest, taken from the JSON that opened the profile, names the page to
            // return to, and it is cleared before navigating. With no value, or a value not listed
            // here, back finishes the activity.
            if (fragmentActivity instanceof HomeProfileFragment) {

                if (fromSendInterest != null && fromSendInterest.equalsIgnoreCase("fromsendinterest")) {

                    fromSendInterest = null;
                    goToFragment(24, "interest_tag_name", "", "");
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);

                } else if (fromSendInterest != null && fromSendInterest.equalsIgnoreCase("fromMessageReceive")) {
                    fromSendInterest = null;
                    goToFragment(30, "messageopeningtagname", "", "");
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);
                } else if (fromSendInterest != null && fromSendInterest.equalsIgnoreCase("fromMagicSearch")) {
                    fromSendInterest = null;
                    goToFragment(29, "magicMatchTagName", "", "");
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);

                } else if (fromSendInterest != null && fromSendInterest.equalsIgnoreCase("fromSearchProfile")) {
                    fromSendInterest = null;
                    goToFragment(17, "home search", "", "");
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);

                } else if (fromSendInterest != null && fromSendInterest.equalsIgnoreCase("fromPushNotification")) {
                    fromSendInterest = null;
                    goToFragment(38, "from_push_notification", "", "");
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);

                } else {

                    finish();
                }

            } else if (fragmentActivity instanceof ChangeProfileFragment) {

                // setSelectedItemId checks the profile item and also runs the item listener. That
                // listener replaces the page with another new profile fragment and clears
                // fromSendInterest, previewValues and toOtherProfile.
                goToFragment(15, "homeprofile", "", "");
                bottomNavigationView.setSelectedItemId(R.id.navigation_profile);


            } else if (fragmentActivity instanceof ViewMyFragment) {
                goToFragment(15, "homeprofile", "", "");
                bottomNavigationView.setSelectedItemId(R.id.navigation_profile);


            } else if (fragmentActivity instanceof ViewOtherGalleryFragment) {

                // For another member's gallery or horoscope, known ids rebuild the profile JSON
                // under the tag "fromOtherHoroScopeToProfile". Otherwise the plain profile opens
                // and the profile tab is selected.
                if (userId != null && MemberId != null) {
                    JSONObject jsonData = new JSONObject();

                    try {
                        jsonData.put("MEMBER_ID", MemberId);
                        jsonData.put("USER_ID", userId);
                        jsonData.put("FROM_SENDINTEREST", fromSendInterest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    goToFragment(15, "homeprofile", "fromOtherHoroScopeToProfile", jsonData.toString());
                } else {
                    goToFragment(15, "homeprofile", "", "");
                    bottomNavigationView.setSelectedItemId(R.id.navigation_profile);
                }

            } else if (fragmentActivity instanceof ViewOtherHoroscopeFragment) {

                if (userId != null && MemberId != null) {
                    JSONObject jsonData = new JSONObject();

                    try {
                        jsonData.put("MEMBER_ID", MemberId);
                        jsonData.put("USER_ID", userId);
                        jsonData.put("FROM_SENDINTEREST", fromSendInterest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    goToFragment(15, "homeprofile", "fromOtherHoroScopeToProfile", jsonData.toString());
                } else {
                    goToFragment(15, "homeprofile", "", "");
                    bottomNavigationView.setSelectedItemId(R.id.navigation_profile);
                }

            } else if (fragmentActivity instanceof EditCropFragment) {

                // If the two ids differ (ignoring letter case), back returns to the other-member
                // gallery (36) with FROMOTHERPAGE "fromothergallery". Equal ids or a missing id
                // return to the change-photo page (31).
                if (userId != null && MemberId != null) {

                    if (!userId.equalsIgnoreCase(MemberId)) {
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("USER_ID", userId);
                            jsonObject.put("MEMBER_ID", MemberId);
                            jsonObject.put("FROM_SENDINTEREST", fromSendInterest);
                            jsonObject.put("FROMOTHERPAGE", "fromothergallery");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        goToFragment(36, "fromothergallery", "fromotherGallery", jsonObject.toString());
                    } else {

                        goToFragment(31, "changephototagname", "", "");

                    }
                } else {
                    goToFragment(31, "changephototagname", "", "");
                }

            } else if (fragmentActivity instanceof ViewGalleryFragment) {

                // previewValues, set by onGoToViewGallery or onGoingToPhotoPages, decides what the
                // upload page (25) receives. When it is set, the page gets {"Preview", "USER_ID"}
                // JSON tagged "profilephotosupload". When it is null, the page gets empty strings
                // and the shared bundle.
                if (previewValues != null) {

                    JSONObject json = new JSONObject();
                    try {
                        json.put("Preview", previewValues);
                        json.put("USER_ID", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    goToFragment(25, "photoProfiletagname", "profilephotosupload", json.toString());

                } else {
                    goToFragment(25, "photoProfiletagname", "", "");
                }

            } else if (fragmentActivity instanceof PhotoMoreUploadFragment) {

                // The extra photo upload page goes back to more, and the extra photo viewer below
                // goes back to that upload page (34).
                goToFragment(18, "home tagname", "", "");

            } else if (fragmentActivity instanceof ViewMoreUploadFragment) {

                goToFragment(34, "photoProfiletagname", "", "");

            } else if (fragmentActivity instanceof PhotoUploadFragment || fragmentActivity instanceof ProfileHoroscopeFragment) {

                // With previewValues set, the profile receives {"Preview":..., "USER_ID":...}
                // under the tag "hello", and a null userId leaves its key out. Otherwise the plain
                // profile opens.
                if (previewValues != null) {

                    JSONObject jsonVlaues = new JSONObject();

                    try {
                        jsonVlaues.put("Preview", previewValues);
                        jsonVlaues.put("USER_ID", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    goToFragment(15, "homeprofile", "hello", jsonVlaues.toString());

                } else {
                    goToFragment(15, "homeprofile", "", "");
                }

            } else if (fragmentActivity instanceof HomeSearchFragment || fragmentActivity instanceof HomeMatchesFragment || fragmentActivity instanceof HomeMoreFragment) {

                // The matches, search and more tabs go back to the profile. Here too,
                // setSelectedItemId runs the listener and clears the origin markers.
                goToFragment(15, "homeprofile", "", "");
                bottomNavigationView.setSelectedItemId(R.id.navigation_profile);

            } else if (fragmentActivity instanceof PushNotificationFragment) {

                // Follows fromHomeMatchesPage as the upgrade branch does, but without the
                // "fromOtherProfile" case. The value comes from "ChecksPageType" in
                // goToNotificationPage.
                if (fromHomeMatchesPage == null) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                    goToFragment(16, "home matches", "", "");

                } else if (fromHomeMatchesPage != null && fromHomeMatchesPage.equalsIgnoreCase("fromregularsearch") || fromHomeMatchesPage.equalsIgnoreCase("fromadvancesearch") || fromHomeMatchesPage.equalsIgnoreCase("keywordsearch") || fromHomeMatchesPage.equalsIgnoreCase("matrimonyidsearch")) {
                    fromHomeMatchesPage = null;
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                    goToFragment(17, "home search", "", "");

                } else {
                    fromHomeMatchesPage = null;
                    goToFragment(18, "home tagname", "", "");
                }
            }

        }

    }


    @Override
    public void onGotoMatchPage(String fromregularsearch, String wholeDataValues) {

        // The search origin and its data travel as the tag name and extra string. When
        // fromregularsearch is non-empty, the shared bundle is not attached.
        goToFragment(16, "home matches", fromregularsearch, wholeDataValues);
        bottomNavigationView.getMenu().getItem(1).setChecked(true);
    }


    @Override
    public void onGoingToPhotoPages(int opening, String viewPageTagName, String extraTagName, String fullData) {

        // These tags carry another member's data. Each field is read on its own; a missing key
        // leaves that field null while the page still opens.
        if (extraTagName.equalsIgnoreCase("profilephotosadd") || extraTagName.equalsIgnoreCase("goingtochangephoto") || extraTagName.equalsIgnoreCase("changeprofile") || extraTagName.equalsIgnoreCase("fromotherGallery") || extraTagName.equalsIgnoreCase("fromhomeprofile") || extraTagName.equalsIgnoreCase("forOtherHoroScopeProfile")) {

            try {
                JSONObject jsonData = new JSONObject(fullData);
                userId = jsonData.optString("USER_ID", null);
                MemberId = jsonData.optString("MEMBER_ID", null);
                pageType = jsonData.optString("FROMOTHERPAGE", null);
                fromSendInterest = jsonData.optString("FROM_SENDINTEREST", null);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            goToFragment(opening, viewPageTagName, extraTagName, fullData);

        } else if (extraTagName.equalsIgnoreCase("profilephotosupload")) {

            // The preview and id stored here are what back from the gallery, upload and horoscope
            // pages put into rebuilt JSON. Unparsable fullData prints a stack trace and keeps the
            // earlier values, but the page still opens.
            try {
                JSONObject jsonData = new JSONObject(fullData);
                previewValues = jsonData.optString("Preview", null);
                userId = jsonData.optString("USER_ID", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            goToFragment(opening, viewPageTagName, extraTagName, fullData);

        } else if (extraTagName.equalsIgnoreCase("profileothertagname")) {
            try {
                JSONObject jsonData = new JSONObject(fullData);
                previewValues = jsonData.optString("Preview", null);
                userId = jsonData.optString("USER_ID", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            goToFragment(opening, viewPageTagName, extraTagName, fullData);
        } else {

            // For "home search" the search item is checked after the first replace. The
            // unconditional call that follows replaces that fragment with another new instance, so
            // the page on screen comes from the second call.
            if (viewPageTagName.equalsIgnoreCase("home search")) {
                goToFragment(opening, viewPageTagName, "", "");
                bottomNavigationView.getMenu().getItem(2).setChecked(true);
            }

            goToFragment(opening, viewPageTagName, "", "");
        }


    }

    @Override
    public void goToAnotherProfilePage(String fromPage, String forMyPreview) {
        try {
            // getString throws when FROM_SENDINTEREST is missing, which leaves the earlier
            // fromSendInterest in place. The profile still opens, and the stored value decides
            // where back from it goes.
            JSONObject jsonObject = new JSONObject(forMyPreview);
            fromSendInterest = jsonObject.getString("FROM_SENDINTEREST");
        } catch (JSONException e) {
            System.out.print("" + e);
        }

        goToFragment(15, "homeprofile", fromPage, forMyPreview);
        bottomNavigationView.getMenu().getItem(0).setChecked(true);
    }


    @Override
    public void goToNotificationPage(int openingFrag, String tagName, String notifyPageType, String forMyNotification) {
        // Navigation comes first. Then "ChecksPageType" from forMyNotification becomes
        // fromHomeMatchesPage; for example, "keywordsearch" makes back from the notification page
        // open the search tab. A missing key or bad JSON keeps the earlier marker.
        pushNotifyTagName = notifyPageType;

        goToFragment(openingFrag, tagName, notifyPageType, forMyNotification);

        bottomNavigationView.getMenu().getItem(3).setChecked(true);

        try {
            jsonNotifyTagName = new JSONObject(forMyNotification);
            fromHomeMatchesPage = jsonNotifyTagName.getString("ChecksPageType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFragmentInteraction(int openingHomeProfilePage, String homeProfileTagName, String matrimonyid, String searchIdData) {

        // searchIdData becomes the back marker after navigating. For example, (27, tag, id,
        // "matrimonyidsearch") opens upgrade with item 3 checked, and back then opens search.
        // Other page ids leave the bar unchanged.
        goToFragment(openingHomeProfilePage, homeProfileTagName, "", "");
        fromHomeMatchesPage = searchIdData;

        if (openingHomeProfilePage == 27) {
            bottomNavigationView.getMenu().getItem(3).setChecked(true);
        }
    }


    @Override
    public void goingToAnotherActivity(String userId, String memberId, String searchType) {
        // Starts HomeProfileActivity with the launching extras under the same uppercase keys as
        // getStringValues, plus the two ids. searchType is the parameter, which hides the field,
        // while wholeDataValues is the field. No finish() is called, so this activity stays
        // underneath.
        Intent intent = new Intent(getApplicationContext(), HomeProfileActivity.class);

        String profileid = getIntent().getStringExtra("profileid");
        System.out.print("" + profileid);

        intent.putExtra("PROFILEID", getIntent().getStringExtra("profileid"));
        intent.putExtra("MATRIMONYID", getIntent().getStringExtra("matrimonyid"));
        intent.putExtra("IMAGEURL", getIntent().getStringExtra("imageurl"));
        intent.putExtra("USERNAME", getIntent().getStringExtra("username"));
        intent.putExtra("USERAGE", getIntent().getStringExtra("userage"));
        intent.putExtra("COUNTRY", getIntent().getStringExtra("country"));
        intent.putExtra("PERSONALSTATUS", getIntent().getStringExtra("personalstatus"));
        intent.putExtra("RESIDENTALSTATUS", getIntent().getStringExtra("residentalstatus"));
        intent.putExtra("EDUCATIONSTATUS", getIntent().getStringExtra("educationstatus"));
        intent.putExtra("GENDER", getIntent().getStringExtra("gender"));
        intent.putExtra("FAMILYSTATUS", getIntent().getStringExtra("familystatus"));
        intent.putExtra("OTHERSTATUS", getIntent().getStringExtra("otherstatus"));
        intent.putExtra("PARTNERSTATUS", getIntent().getStringExtra("partnerstatus"));
        intent.putExtra("PARTNEREDUCATIONASTATUS", getIntent().getStringExtra("partneredustatus"));
        intent.putExtra("PARTNERRESIDENT", getIntent().getStringExtra("partnerresidentstatus"));
        intent.putExtra("HOROSTATUS", getIntent().getStringExtra("horostatus"));
        intent.putExtra("SEARCHTYPE", searchType);
        intent.putExtra("WHOLEDATAVALUES", wholeDataValues);

        intent.putExtra("USER_ID", userId);
        intent.putExtra("MEMBER_ID", memberId);

        startActivity(intent);

    }


    @Override
    public void onGoingFromProfilePage(int goingPage, String goingTagName) {

        // The interest (24), message (30) and notification (38) pages check item 3. Other pages
        // leave the bar as it is.
        if (goingPage == 24 || goingPage == 30) {
            bottomNavigationView.getMenu().getItem(3).setChecked(true);

        } else if (goingPage == 38) {
            bottomNavigationView.getMenu().getItem(3).setChecked(true);
        }

        goToFragment(goingPage, goingTagName, "", "");

    }


    @Override
    public void onGoToUpgradePage(int openingPage, String tagName, String fromSendInterest, String fullData) {

        // Only page 27 is acted on. The marker is set before parsing, and navigation sits inside
        // the try. A missing USER_ID, MEMBER_ID or FROM_SENDINTEREST therefore stops navigation,
        // while the fields read before the missing key stay updated.
        if (openingPage == 27) {
            fromHomeMatchesPage = fromSendInterest;

            try {
                JSONObject jsonObject = new JSONObject(fullData);
                userId = jsonObject.getString("USER_ID");
                MemberId = jsonObject.getString("MEMBER_ID");
                toOtherProfile = jsonObject.getString("FROM_SENDINTEREST");

                goToFragment(openingPage, tagName, "", "");
                bottomNavigationView.getMenu().getItem(3).setChecked(true);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    private BroadcastReceiver myreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mainContext, Intent mainIntent) {
            // Power broadcasts only show a toast. Every received broadcast, power ones included,
            // then checks the active network.
            if (mainIntent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                Toast.makeText(mainContext, "Power is Off", Toast.LENGTH_SHORT).show();
            }

            if (mainIntent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                Toast.makeText(mainContext, "Power is On", Toast.LENGTH_SHORT).show();
            }
            ConnectivityManager connMgr = (ConnectivityManager) mainContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            // No active network shows a toast and the banner. A mobile or Wi-Fi network hides the
            // banner, and any other network type leaves it as it was.
            if (networkInfo == null) {
                Toast.makeText(mainContext, "No Internet", Toast.LENGTH_SHORT).show();
                linearInternet.setVisibility(View.VISIBLE);
            } else {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    linearInternet.setVisibility(View.GONE);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    linearInternet.setVisibility(View.GONE);
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate. The receiver must not be unregistered a second
        // time.
        unregisterReceiver(myreceiver);
    }
}
