/*
 * Hosts one other-member profile screen whose pages are fragments swapped into a single container:
 * profile (code 39, shown first), photos (40), horoscope (41) and an edit/crop page (42). onCreate
 * reads the launch extras into fields and a shared Bundle, styles the status bar, registers a
 * broadcast receiver, then opens the profile page. Fragments call back through their listener
 * interfaces, and onBackPressed steps back along crop → photos → profile → close. The receiver
 * shows power toasts and toggles an offline banner from the active network. Only the upgrade path
 * passes the stored extras on, to SecondaryActivity.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeOtherHoroscopeFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeOtherPhotoFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeOtherProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.OtherEditCropFragment;

public class HomeProfileActivity extends AppCompatActivity implements HomeOtherProfileFragment.OnFragmentInteractionListener ,HomeOtherHoroscopeFragment.OnFragmentInteractionListener ,OtherEditCropFragment.OnFragmentInteractionListener,HomeOtherPhotoFragment.OnFragmentInteractionListener{
    FrameLayout frameContainer;
    /**
     * Copies of the launching intent's extras; any extra that was not supplied stays null and is
     * forwarded as null by onGoingToUpgradePage.
     */
    String memberId,profileId,IMAGEURL,MATRIMONYID,USERNAME,USERAGE,COUNTRY,PERSONALSTATUS,RESIDENTALSTATUS,EDUCATIONSTATUS,GENDER,FAMILYSTATUS,OTHERSTATUS,PARTNERSTATUS,PARTNEREDUCATIONASTATUS,PARTNERRESIDENT,HOROSTATUS,PROFILEID,pageType,searchType;
    /**
     * Shared arguments for the fragments, holding PROFILE_ID (taken from the USER_ID extra) and
     * MEMBER_ID.
     */
    Bundle bundle;
    /**
     * Offline banner, shown when no active network exists and hidden when a mobile or Wi-Fi
     * network is active.
     */
    LinearLayout linearInternet;
    HomeMatchesFragment homeMatchesFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_profile);
        linearInternet = (LinearLayout) findViewById(R.id.linearInternet);
        frameContainer = (FrameLayout)findViewById(R.id.container);
        bundle = new Bundle();
        // getStringValues writes into bundle, so the Bundle must be created on the line above
        // first.
        getStringValues();
        settingWindows();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // myreceiver is a field initialised when the activity is constructed, so it already exists
        // when registered here.
        registerReceiver(myreceiver,filter);
        goToFragment(39,"otherHomeProfileTagName","","");
    }

    /**
     * Replaces whatever is in the container with the page chosen by openingFragment under the tag
     * "hello". searchType and container reach getHomeFragment and only matter for code 42. The
     * shared bundle is attached only when searchType is empty, so a call from onGotoEditPage with
     * a non-empty searchType leaves the fragment as getHomeFragment built it.
     */
    private void goToFragment(int openingFragment,String openingOtherProfileTagName,String searchType,String container) {
        Fragment fragment = getHomeFragment(openingFragment,searchType,container);
        System.out.print(""+bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment,"hello").commit();
            if(bundle!=null && searchType.equalsIgnoreCase("")) {
                fragment.setArguments(bundle);
            }
    }

    /**
     * Reads each extra once; USER_ID lands in profileId and SEARCHTYPE in the searchType field.
     */
    private void getStringValues() {
        profileId =getIntent().getStringExtra("USER_ID");
        memberId =getIntent().getStringExtra("MEMBER_ID");
        PROFILEID =getIntent().getStringExtra("PROFILEID");
        MATRIMONYID =getIntent().getStringExtra("MATRIMONYID");
        IMAGEURL =getIntent().getStringExtra("IMAGEURL");
        USERNAME =getIntent().getStringExtra("USERNAME");
        USERAGE =getIntent().getStringExtra("USERAGE");
        COUNTRY =getIntent().getStringExtra("COUNTRY");
        PERSONALSTATUS =getIntent().getStringExtra("PERSONALSTATUS");
        RESIDENTALSTATUS =getIntent().getStringExtra("RESIDENTALSTATUS");
        EDUCATIONSTATUS =getIntent().getStringExtra("EDUCATIONSTATUS");
        GENDER =getIntent().getStringExtra("GENDER");
        FAMILYSTATUS =getIntent().getStringExtra("FAMILYSTATUS");
        OTHERSTATUS =getIntent().getStringExtra("OTHERSTATUS");
        PARTNERSTATUS =getIntent().getStringExtra("PARTNERSTATUS");
        PARTNEREDUCATIONASTATUS =getIntent().getStringExtra("PARTNEREDUCATIONASTATUS");
        PARTNERRESIDENT =getIntent().getStringExtra("PARTNERRESIDENT");
        HOROSTATUS =getIntent().getStringExtra("HOROSTATUS");
        searchType =getIntent().getStringExtra("SEARCHTYPE");
        bundle.putString("PROFILE_ID",getIntent().getStringExtra("USER_ID"));
        bundle.putString("MEMBER_ID",getIntent().getStringExtra("MEMBER_ID"));
    }

    /**
     * Maps a page code to a new fragment; any code other than 39–42 falls back to the profile
     * page, e.g. 7 yields HomeOtherProfileFragment.
     */
    private Fragment getHomeFragment(int openingFragment, String searchType, String container) {
        Fragment fragment;
        switch (openingFragment){
            case 39:
                fragment = new HomeOtherProfileFragment();
                break;
            case 40:
                fragment =  new HomeOtherPhotoFragment();
                break;
            case 41:
                fragment =  new HomeOtherHoroscopeFragment();
                break;
            case 42:
                // Only the crop page is built with the caller's searchType and container values.
                fragment = OtherEditCropFragment.newInstance(searchType,container);
                break;
            default:
                fragment = new HomeOtherProfileFragment();
                break;
        }
        return fragment;
    }

    private void settingWindows() {
        //Setting Statusbar Color
        Window window = getWindow();
        // The status-bar colour only takes effect when the window draws system bar backgrounds and
        // the translucent-status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorStartBackGround));
    }
    private BroadcastReceiver myreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)){
                Toast.makeText(context,"Power is Off",Toast.LENGTH_SHORT).show();
            }
            if(intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)){
                Toast.makeText(context,"Power is On",Toast.LENGTH_SHORT).show();
            }

            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Only mobile and Wi-Fi hide the banner; an active network of any other type leaves it
            // as it was.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    linearInternet.setVisibility(View.GONE);
                }
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    linearInternet.setVisibility(View.GONE);
                }

            }else
            {
                Toast.makeText(context,"No Internet",Toast.LENGTH_SHORT).show();
                linearInternet.setVisibility(View.VISIBLE);
            }
        }



    };

    @Override
    public void onBackPressed() {
        // The current page is looked up by container id, not by tag.
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        // From the profile page back closes the activity, photos and horoscope return to the
        // profile, and crop returns to photos. With any other fragment or none, nothing happens,
        // because the default back handling is never called.
        if (f instanceof HomeOtherProfileFragment ) {
            finish();
        }else if(f instanceof HomeOtherPhotoFragment){
            goToFragment(39,"otherHomeProfileTagName","","");
        }else if(f instanceof HomeOtherHoroscopeFragment){
            goToFragment(39,"otherHomeProfileTagName","","");
        }else if(f instanceof OtherEditCropFragment){
            goToFragment(40,"otherphotosprofileTagName","","");

        }
    }

    @Override
    public void onGoingToPhotoPages(int openingFragment, String tagName) {
        goToFragment(openingFragment,tagName,"","");
    }

    @Override
    public void onGoingToUpgradePage() {
        Intent intentProfileActivity = new Intent(getApplicationContext(),SecondaryActivity.class);
        intentProfileActivity.putExtra("profileid",PROFILEID);
        intentProfileActivity.putExtra("matrimonyid",MATRIMONYID);
        intentProfileActivity.putExtra("imageurl",IMAGEURL);
        intentProfileActivity.putExtra("username",USERNAME);
        intentProfileActivity.putExtra("userage",USERAGE);
        intentProfileActivity.putExtra("country",COUNTRY);
        intentProfileActivity.putExtra("personalstatus",PERSONALSTATUS);
        intentProfileActivity.putExtra("residentalstatus",RESIDENTALSTATUS);
        intentProfileActivity.putExtra("educationstatus",EDUCATIONSTATUS);
        intentProfileActivity.putExtra("gender",GENDER);
        intentProfileActivity.putExtra("familystatus",FAMILYSTATUS);
        intentProfileActivity.putExtra("otherstatus",OTHERSTATUS);
        intentProfileActivity.putExtra("partnerstatus",PARTNERSTATUS);
        intentProfileActivity.putExtra("partneredustatus",PARTNEREDUCATIONASTATUS);
        intentProfileActivity.putExtra("partnerresidentstatus",PARTNERRESIDENT);
        intentProfileActivity.putExtra("horostatus",HOROSTATUS);
        intentProfileActivity.putExtra("pageType","UpgradePage");
        intentProfileActivity.putExtra("SEARCHTYPE","");
        intentProfileActivity.putExtra("WHOLEDATAVALUES","");
        startActivity(intentProfileActivity);
        finish();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onBackToPhotosPage(int count, String tagName) {
        goToFragment(count,tagName,"","");
    }

    @Override
    public void onGotoEditPage(int openingFragment, String tagName, String searchType, String contentData) {
        goToFragment(openingFragment,tagName,searchType,contentData);
    }
}
