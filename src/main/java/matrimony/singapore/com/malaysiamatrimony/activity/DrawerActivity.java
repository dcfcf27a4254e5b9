/*
 * Hosts the profile-editing screens in one container, which shows one of ten fragments chosen from
 * the "LoginToProfilePage" extra at start and later from fragment callbacks. onCreate copies the
 * incoming intent's extras into a shared Bundle under upper-case keys, then opens the first
 * fragment for the page type; each fragment opened through goToFragment gets that same Bundle as
 * arguments. Fragments call back through onFragmentInteraction to switch screens, or through
 * goingSecondaryPage to leave, and Back follows the same two routes. A receiver registered in
 * onCreate and unregistered in onDestroy shows or hides a no-internet banner as connectivity
 * changes.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.fragments.CurrentResidentFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.FamilyInformationFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HoroScopeFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.OtherInformationFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PartnerPreferenceFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PartnerProfesionalFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PartnerResidentFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ProfileCompleteNessFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ProfileInformationFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.QualificationFragment;

/**
 * Implementing each fragment's listener interface lets every fragment call back into this one
 * activity; the overridden callbacks below serve whichever of these interfaces declare them.
 */
public class DrawerActivity extends AppCompatActivity implements ProfileCompleteNessFragment.OnFragmentInteractionListener, ProfileInformationFragment.OnFragmentInteractionListener, CurrentResidentFragment.OnFragmentInteractionListener, QualificationFragment.OnFragmentInteractionListener, FamilyInformationFragment.OnFragmentInteractionListener, HoroScopeFragment.OnFragmentInteractionListener, OtherInformationFragment.OnFragmentInteractionListener, PartnerResidentFragment.OnFragmentInteractionListener, PartnerProfesionalFragment.OnFragmentInteractionListener, PartnerPreferenceFragment.OnFragmentInteractionListener {
    FrameLayout frameContainer;
    /**
     * Filled once in getStringValues and handed to each fragment goToFragment creates, so all
     * screens receive the same arguments object.
     */
    Bundle bundle;
    public static String personalStatus;
    String tagname = "hello", matimonyId, profileId;
    /**
     * Page type taken from the LoginToProfilePage extra; it decides the first fragment and where
     * Back leads from a detail screen.
     */
    String loginPage;
    /**
     * Banner that is visible only while the receiver finds no active network.
     */
    LinearLayout linearInternet;
    String residentStatus, educationStatus, familyStatus, horoStatus, otherStatus, partnerStatus, partnerEducationStatus, partnerResident;
    /**
     * Runs for every registered action. The power actions add a toast, and then, whatever the
     * action was, the active network is checked again.
     */
    private BroadcastReceiver myreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The power checks do not return early, so a plug or unplug broadcast also
            // re-evaluates the internet banner.
            if (intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
                Toast.makeText(context, "Power is Off", Toast.LENGTH_SHORT).show();
            if (intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED"))
                Toast.makeText(context, "Power is On", Toast.LENGTH_SHORT).show();
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is connected, which is the only
            // case that shows the banner. A mobile or Wi-Fi connection hides it, and any other
            // network type leaves it as it was.
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            if (netInfo != null) {
                if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    linearInternet.setVisibility(View.GONE);
                }
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    linearInternet.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                linearInternet.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls. The bundle must exist before
        // getStringValues fills it, and getStringValues must run before checksThePageType reads
        // loginPage.
        setContentView(R.layout.activity_drawer);
        //for setting no internet visibility
        linearInternet = (LinearLayout) findViewById(R.id.linearInternet);

        //for setting frame container
        frameContainer = (FrameLayout) findViewById(R.id.container);

        //this bundle carries the intent values to the fragments
        bundle = new Bundle();

        //reading the page type and the intent values into the bundle
        getStringValues();
        //called method for checking the page type and opening the fragment
        checksThePageType();

        //called method from window settings
        settingWindows();

        // The filter covers power plug and unplug plus connectivity and Wi-Fi state changes.
        // Registration comes after linearInternet is found because the receiver writes to that
        // view.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Paired with unregisterReceiver in onDestroy; removing either call leaks the receiver or
        // makes unregistering throw.
        registerReceiver(myreceiver, filter);
    }

    //sets the status bar color
    private void settingWindows() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the status bar itself, and a
        // translucent status bar would override the color. Both flag changes therefore come before
        // setStatusBarColor.
        Window window = getWindow();
        // draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorStartBackGround));
    }

    /**
     * for checking the page type and opening fragment
     */

    private void checksThePageType() {
        // equalsIgnoreCase is called on loginPage, so the starting intent must carry
        // LoginToProfilePage. Matching ignores case: "toPersonalInfo" opens type 6,
        // ProfileInformationFragment. A value that matches none of the ten names opens no fragment
        // and leaves the container empty.
        if (loginPage.equalsIgnoreCase("ProfilePage")) {
            goToFragment(5, "completeprofile");
        } else if (loginPage.equalsIgnoreCase("TOPERSONALINFO")) {
            goToFragment(6, "profilecompletename");
        } else if (loginPage.equalsIgnoreCase("TOCURRENTINFO")) {
            goToFragment(7, "residenttagname");
        } else if (loginPage.equalsIgnoreCase("TOQUALIFYINFO")) {
            goToFragment(8, "employtagname");
        } else if (loginPage.equalsIgnoreCase("TOFAMILYINFO")) {
            goToFragment(9, "familyinfopage");
        } else if (loginPage.equalsIgnoreCase("TOHOROSCOPEINFO")) {
            goToFragment(10, "horoscopepage");
        } else if (loginPage.equalsIgnoreCase("TOOTHERINFO")) {
            goToFragment(11, "opning page tag");
        } else if (loginPage.equalsIgnoreCase("TOPARTNERINFO")) {
            goToFragment(12, "partnerpreferencepage");
        } else if (loginPage.equalsIgnoreCase("TOPARTNERPROFESSIONALINFO")) {
            goToFragment(13, "professionalTagName");
        } else if (loginPage.equalsIgnoreCase("TOPARTNERRESIDENTINFO")) {
            goToFragment(14, "residentTagName");
        }
    }

    /**
     * this method for setting from  another activity to fragment values
     */
    private void getStringValues() {
        // Some bundle keys are not just the upper-cased intent key: partneredustatus becomes
        // PARTNEREDUCATIONASTATUS and partnerresidentstatus becomes PARTNERRESIDENT. Renaming a
        // key here renames the argument every fragment receives. The page type itself is stored
        // under PAGETYPE.
        loginPage = getIntent().getStringExtra("LoginToProfilePage");
        bundle.putString("PAGETYPE", loginPage);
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
    }

    /**
     * replaces the container with the fragment of the given type
     */
    private void goToFragment(int openingFragment, String TagName) {
        // A new fragment instance is built on every call, so switching screens never reuses an
        // earlier instance or its state.
        Fragment fragmentHolder = getHomeFragment(openingFragment);
        System.out.print("" + bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container held, and nothing is added to the back
        // stack, so Back is handled by onBackPressed rather than by popping fragments.
        // commitAllowingStateLoss lets the switch proceed even after state is saved, though the
        // change can then be lost if the activity is recreated.
        fragmentTransaction.replace(R.id.container, fragmentHolder, tagname).commitAllowingStateLoss();
        // Setting arguments after the commit works because commit only schedules the transaction,
        // so the arguments are in place before the fragment's lifecycle begins.
        if (bundle != null) {
            fragmentHolder.setArguments(bundle);
        }
    }

    /**
     * getting the fragments objects and returning the cell objects to fragment holder
     */

    private Fragment getHomeFragment(int openingFragment) {
        // The numbers 5 to 14 each map to one screen, matching the numbers checksThePageType
        // passes. Any other number, such as 0 or 15, falls to default and yields
        // ProfileCompleteNessFragment, so an unknown type from a fragment still shows a screen.
        Fragment fragment;
        switch (openingFragment) {
            case 5:
                fragment = new ProfileCompleteNessFragment();
                break;
            case 6:
                fragment = new ProfileInformationFragment();
                break;
            case 7:
                fragment = new CurrentResidentFragment();
                break;
            case 8:
                fragment = new QualificationFragment();
                break;
            case 9:
                fragment = new FamilyInformationFragment();
                break;
            case 10:
                fragment = new HoroScopeFragment();
                break;
            case 11:
                fragment = new OtherInformationFragment();
                break;
            case 12:
                fragment = new PartnerPreferenceFragment();
                break;
            case 13:
                fragment = new PartnerProfesionalFragment();
                break;
            case 14:
                fragment = new PartnerResidentFragment();
                break;
            default:
                fragment = new ProfileCompleteNessFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // find the fragment shown in the container
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof ProfileCompleteNessFragment) {
            if (loginPage != null) {
            }
        } else if (f instanceof ProfileInformationFragment || f instanceof CurrentResidentFragment
                || f instanceof QualificationFragment || f instanceof FamilyInformationFragment
                || f instanceof HoroScopeFragment || f instanceof OtherInformationFragment
                || f instanceof PartnerPreferenceFragment || f instanceof PartnerProfesionalFragment
                || f instanceof PartnerResidentFragment) {
            if (loginPage.equalsIgnoreCase("ProfilePage")) {
                goToFragment(5, "completeprofile");
            } else {
                methodForGoingSecondaryPage();
            }
        }
    }

    /**
     * Reads the sixteen profile extras again from the starting intent, not from the bundle, and
     * writes them under the same lower-case keys the splash screen uses.
     */
    private void methodForGoingSecondaryPage() {
        Intent intentSecondaryValues = new Intent(getApplicationContext(), SecondaryActivity.class);
        intentSecondaryValues.putExtra("matrimonyid", getIntent().getStringExtra("matrimonyid"));
        intentSecondaryValues.putExtra("profileid", getIntent().getStringExtra("profileid"));
        intentSecondaryValues.putExtra("imageurl", getIntent().getStringExtra("imageurl"));
        intentSecondaryValues.putExtra("username", getIntent().getStringExtra("username"));
        intentSecondaryValues.putExtra("userage", getIntent().getStringExtra("userage"));
        intentSecondaryValues.putExtra("country", getIntent().getStringExtra("country"));
        intentSecondaryValues.putExtra("personalstatus", getIntent().getStringExtra("personalstatus"));
        intentSecondaryValues.putExtra("residentalstatus", getIntent().getStringExtra("residentalstatus"));
        intentSecondaryValues.putExtra("educationstatus", getIntent().getStringExtra("educationstatus"));
        intentSecondaryValues.putExtra("gender", getIntent().getStringExtra("gender"));
        intentSecondaryValues.putExtra("familystatus", getIntent().getStringExtra("familystatus"));
        intentSecondaryValues.putExtra("otherstatus", getIntent().getStringExtra("otherstatus"));
        intentSecondaryValues.putExtra("partnerstatus", getIntent().getStringExtra("partnerstatus"));
        intentSecondaryValues.putExtra("partneredustatus", getIntent().getStringExtra("partneredustatus"));
        intentSecondaryValues.putExtra("partnerresidentstatus", getIntent().getStringExtra("partnerresidentstatus"));
        intentSecondaryValues.putExtra("horostatus", getIntent().getStringExtra("horostatus"));
        // Unlike the splash screen's forwarding, this route also adds pageType with the value
        // GngToHomeProfile.
        intentSecondaryValues.putExtra("pageType", "GngToHomeProfile");
        startActivity(intentSecondaryValues);
        // finish() removes this activity from the back stack, so Back in SecondaryActivity does
        // not return here.
        finish();
    }

    /**
     * this is the interface to connect to the fragment for passing arguments
     *
     * @param type
     * @param tagname
     */
    @Override
    public void onFragmentInteraction(int type, String tagname) {
        // The type number goes through getHomeFragment's mapping; for example, 9 opens
        // FamilyInformationFragment.
        goToFragment(type, tagname);

    }

    /**
     * called by the fragments to go back to the secondary page
     */
    @Override
    public void goingSecondaryPage() {
        // Leaves by the same path Back takes from a detail fragment when the page type is not
        // "ProfilePage".
        methodForGoingSecondaryPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so the receiver stays active
        // for the activity instance's whole life, including while it is in the background.
        unregisterReceiver(myreceiver);

    }


}
