/*
 * Runs the sign-in flow: a splash delay, then either a server check of the stored user id or a
 * chain of fragments (splash, login, register, forgot password, OTP) swapped into one container.
 * Launch extras can skip the splash and open login or OTP directly. Fragments ask for navigation
 * through the listener methods, which all go through goToFragment and its code-to-fragment switch;
 * onGoToOtpPage stores the OTP details in fields before the OTP fragment is built from them. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy. When the server
 * reports a login and all nine profile flags are "Y", control passes to SecondaryActivity.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.fragments.ForgotPasswordFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.LoginFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.OtpFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.RegisterFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.SplashFragment;
import matrimony.singapore.com.malaysiamatrimony.models.ConnectivityReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements one listener interface per hosted fragment plus the connectivity listener, so each
 * fragment's navigation request arrives at one of the methods below.
 */
public class RegisterActivity extends AppCompatActivity implements
        ConnectivityReceiver.ConnectivityReceiverListener ,
        SplashFragment.OnFragmentInteractionListener,
        LoginFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener ,
        ForgotPasswordFragment.OnFragmentInteractionListener,
        OtpFragment.OnFragmentInteractionListener {

    /**
     * Brightness as a percentage; setBrightness divides it by 100 to get the window's screen
     * brightness fraction.
     */
    private int brightness;



    Context mContext;
    LinearLayout splashLayout, linearInternet ;
    public static int DEFAULT = 150;
    Activity activity;

    RegisterActivity registerActivity;
    Handler handler;
    /**
     * Filled from the first data entry of the GET_STARTED response and forwarded unchanged as
     * extras to SecondaryActivity.
     */
    String profileId,matriMonyId,imageUrl,userName,gender,userAge,userCountry;
    /**
     * Profile completion flags from the same response; every one must equal "Y", ignoring case,
     * for the user to skip the login screen.
     */
    String personalStatus,residentalStatus,educationStatus,familyStatus,otherStatus,partnerStatus,partnerEducationStatus,partnerResident,horoStatus;

    String userId;
    SharedPreferences sharedPreferences;
    /**
     * Arguments for the OTP fragment, stored by onGoToOtpPage just before it switches to that
     * fragment.
     */
    String coutryCodeNumber,mobilePhoneNumber,emailAddress;

    FragmentTransaction fragmentTransaction;
    public String verificationCode;
    /**
     * Used as the Volley request tag, so requests from this screen can be matched by
     * RequestQueue.cancelAll(TAG_NAME).
     */
    public static final String TAG_NAME = RegisterActivity.class.getSimpleName();
     /**
      * Raw launch extras; only whether each is null matters, not its text.
      */
     String backToLoginPage , backToOtpPage ;
    RelativeLayout relativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        settingthewindowcolor();
        mContext = getApplicationContext();
        linearInternet = (LinearLayout) findViewById(R.id.linearInternet);
        splashLayout = (LinearLayout) findViewById(R.id.splashLayout);
        relativeContainer = (RelativeLayout) findViewById(R.id.relativeContainer);
        sharedPreferences = getApplicationContext().getSharedPreferences("Your_pref_name", 0);
        // An empty default means no stored user, so the splash runnable opens the splash fragment
        // instead of calling the server.
        userId = sharedPreferences.getString("userId", "");
        backToPageType();


        // Power plug changes, connectivity changes and Wi-Fi state changes all go to myreceiver,
        // which rechecks the active network on each of them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(myreceiver, filter);
    }

    /**
     * Lets the window draw the status bar background itself and sets its color; the translucent
     * status flag is cleared because setStatusBarColor has no effect while it is set.
     */
    private void settingthewindowcolor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(R.color.colorStartBackGround));
    }

    /**
     * Chooses the first screen. With neither extra present, the splash delay runs. If
     * completeProfToLogin is present, login opens, even when completeProfToOtp is also present.
     * Otherwise OTP opens directly.
     */
    private void backToPageType() {
        backToLoginPage = getIntent().getStringExtra("completeProfToLogin");
        backToOtpPage = getIntent().getStringExtra("completeProfToOtp");
        if (backToLoginPage ==null && backToOtpPage == null){
            putsHandlerFunction();
        }else if (backToLoginPage !=null){
            goToFragment(1, "login");
        }else if (backToOtpPage !=null){
            goToFragment(4, "otp");
        }
    }

    /**
     * Maps the percentage to a fraction, e.g. 40 gives 0.4. An int under 1 (0 or negative) yields
     * less than 0.01 and is raised to 0.01, so the window is not set to zero brightness.
     */
    private void setBrightness() {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.screenBrightness = brightness / 100.0f;

        if (lp.screenBrightness < 0.01f)
            lp.screenBrightness = 0.01f;

        w.setAttributes(lp);
    }

    /**
     * Shows the splash layout at once; after 4000 ms it either checks the stored user with the
     * server or opens the splash fragment and hides the layout. The handler is kept in a field so
     * onDestroy can drop the pending runnable.
     */
    private void putsHandlerFunction() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The server callbacks hide the splash layout themselves on every outcome, so this
                // branch leaves it visible while the request runs.
                if (!userId.isEmpty()){
                    apicallForCheckingUserStatus();
                }else {
                    goToFragment(0, "splash");
                    splashLayout.setVisibility(View.GONE);
                }

            }
        }, 4000);

        splashLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Replaces whatever is in frameContainer with a new instance tagged tagname. Nothing is added
     * to the back stack, which is why onBackPressed maps Back by hand. commitAllowingStateLoss
     * lets this run from network callbacks and the delayed runnable even after the activity state
     * was saved.
     */
    private void goToFragment(int openingFragment, String tagname) {
        Fragment fragment = getHomeFragment(openingFragment);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, fragment, tagname).commitAllowingStateLoss();
    }


    /**
     * Screen codes: 0 splash, 1 login, 2 register, 3 forgot password, 4 OTP; any other code falls
     * back to splash.
     */
    private Fragment getHomeFragment(int openingFragment) {
        Fragment fragment;
        switch (openingFragment) {
            case 0:
                fragment = new SplashFragment();
                break;
            case 1:
                fragment = new LoginFragment();
                break;
            case 2:
                fragment = new RegisterFragment();
                break;
            case 3:
                fragment = new ForgotPasswordFragment();
                break;
            case 4:
               // Reads the four OTP fields at build time, so a caller must set them before asking
               // for code 4.
               fragment = OtpFragment.newInstance(coutryCodeNumber , mobilePhoneNumber, emailAddress, verificationCode);

                break;
            default:
                fragment = new SplashFragment();


        }
        return fragment;

    }


    @Override
    public void onGotoLoginMethod(String userValuesId) {
        if (userValuesId.isEmpty()) {
            goToFragment(1, "login");
        }

    }

    /**
     * POSTs the stored user_id to GET_STARTED through the queue from Helper. A "Login
     * Successfully" header leads to either SecondaryActivity or login. Any other description,
     * malformed JSON, a missing key or a network error opens login. Each path hides the splash
     * layout.
     */
    private void apicallForCheckingUserStatus() {
        RequestQueue queue = Helper.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Helper.apiUrl + "cmd=GET_STARTED",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject obj = new JSONObject(response);
                            // A response without header or description throws JSONException and
                            // lands in the catch block, which opens login.
                            String description = obj.getJSONObject("header").getString("description");
                            if (description.equalsIgnoreCase("Login Successfully")) {

                                // Only the first element of data is read; an empty array throws
                                // and also ends on login.
                                JSONObject jsonDataValues = obj.getJSONArray("data").getJSONObject(0);
                                profileId = jsonDataValues.getString("ProfileID");
                                matriMonyId = jsonDataValues.getString("MatrimonyID");
                                imageUrl = jsonDataValues.getString("Image_url");
                                userName = jsonDataValues.getString("CName");


                                gender = jsonDataValues.getString("Gender");
                                userAge = jsonDataValues.getString("Age");
                                userCountry = jsonDataValues.getString("Country");


                                personalStatus = jsonDataValues.getString("personal_status");
                                residentalStatus = jsonDataValues.getString("resident_status");
                                educationStatus = jsonDataValues.getString("education_status");
                                familyStatus = jsonDataValues.getString("family_status");
                                otherStatus = jsonDataValues.getString("other_status");
                                partnerStatus = jsonDataValues.getString("partner_status");
                                partnerEducationStatus = jsonDataValues.getString("partner_edu_status");
                                System.out.print(""+partnerEducationStatus);

                                partnerResident = jsonDataValues.getString("partner_resident");
                                horoStatus = jsonDataValues.getString("horo_status");




                                // only a fully completed profile goes straight to the main screen
                                if (personalStatus.equalsIgnoreCase("Y") &&
                                        residentalStatus.equalsIgnoreCase("Y") &&
                                        educationStatus.equalsIgnoreCase("Y") &&
                                        familyStatus.equalsIgnoreCase("Y") &&
                                        otherStatus.equalsIgnoreCase("Y") &&
                                        partnerStatus.equalsIgnoreCase("Y") &&

                                        partnerEducationStatus.equalsIgnoreCase("Y") &&

                                        partnerResident.equalsIgnoreCase("Y") &&
                                        horoStatus.equalsIgnoreCase("Y")) {

                                    // Forwards every field read above under lowercase keys, then
                                    // calls finish so that Back from the main screen does not
                                    // return to this activity.
                                    Intent intentSecodaryIntent = new Intent(getApplicationContext(), SecondaryActivity.class);
                                    intentSecodaryIntent.putExtra("profileid", profileId);
                                    intentSecodaryIntent.putExtra("matrimonyid", matriMonyId);
                                    intentSecodaryIntent.putExtra("imageurl", imageUrl);
                                    intentSecodaryIntent.putExtra("username", userName);
                                    intentSecodaryIntent.putExtra("userage", userAge);
                                    intentSecodaryIntent.putExtra("country", userCountry);
                                    //saving the personal status variables
                                    intentSecodaryIntent.putExtra("personalstatus", personalStatus);
                                    intentSecodaryIntent.putExtra("residentalstatus", residentalStatus);
                                    intentSecodaryIntent.putExtra("educationstatus", educationStatus);
                                    intentSecodaryIntent.putExtra("gender", gender);
                                    intentSecodaryIntent.putExtra("familystatus", familyStatus);
                                    intentSecodaryIntent.putExtra("otherstatus", otherStatus);
                                    intentSecodaryIntent.putExtra("partnerstatus", partnerStatus);
                                    intentSecodaryIntent.putExtra("partneredustatus", partnerEducationStatus);
                                    intentSecodaryIntent.putExtra("partnerresidentstatus", partnerResident);
                                    intentSecodaryIntent.putExtra("horostatus", horoStatus);
                                    startActivity(intentSecodaryIntent);
                                    finish();
                                    splashLayout.setVisibility(View.GONE);

                                } else {
                                    // A single flag other than "Y" is enough to send the user to
                                    // login instead of the main screen.
                                    goToFragment(1, "login");
                                    splashLayout.setVisibility(View.GONE);

                                }

                            }
                            else {
                                // Shows the server's own description text before falling back to
                                // login.
                                Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
                                goToFragment(1, "login");
                                splashLayout.setVisibility(View.GONE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            goToFragment(1, "login");
                            splashLayout.setVisibility(View.GONE);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast shows the VolleyError's string form, then login opens as it
                        // does for a failed parse.
                        Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_SHORT).show();
                        goToFragment(1, "login");
                        splashLayout.setVisibility(View.GONE);
                    }
                }


        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //create hashmap for sending parameters to server
                Map<String, String> params=new HashMap<>();
                params.put("user_id",userId);
                return params;
            }



        };

        //add to the request queue
        queue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);

    }



    @Override
    public void onGoTRegisterPage() {
        goToFragment(2, "register");
    }

    @Override
    public void onGotoLoginPage() {
        goToFragment(1, "login");
    }

    @Override
    public void onGoToForgotFragment() {
        goToFragment(3, "forgotPassword");
    }

    /**
     * Since fragments are replaced without a back stack, Back is mapped from the current fragment.
     * Splash closes the activity, login returns to splash, register and forgot password return to
     * login, OTP ignores Back, and any other content (including an empty container) gets the
     * default behaviour.
     */
    @Override

    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        if (f instanceof SplashFragment) {
            finish();
        } else if (f instanceof LoginFragment) {
            goToFragment(0, "splash");
        } else if (f instanceof RegisterFragment) {
            goToFragment(1, "login");
        } else if (f instanceof ForgotPasswordFragment) {
            goToFragment(1, "login");
        } else if (f instanceof OtpFragment) {
            // back is ignored on the OTP screen
        } else{
            super.onBackPressed();}
    }

    @Override
    public void onGoToOtpPage(String coutryCode, String mobileNumber, String emailNumber, String verifyCode) {
        coutryCodeNumber=coutryCode;
        mobilePhoneNumber=mobileNumber;
        emailAddress = emailNumber;
         verificationCode = verifyCode;
        goToFragment(4, "otp");
    }

    @Override
    public void onGoToLoginPage() {
        goToFragment(1, "login");
    }
    //Internet check function

    private BroadcastReceiver myreceiver = new BroadcastReceiver() {

        // Power actions only show a toast; then, for any action, the active network is rechecked.
        // Mobile or Wi-Fi hides the no-internet banner. No active network shows it with a toast.
        // An active network of another type leaves the banner as it was.
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                Toast.makeText(context, "Power is Off", Toast.LENGTH_SHORT).show();
            }
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {

                Toast.makeText(context, "Power is On", Toast.LENGTH_SHORT).show();
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                    linearInternet.setVisibility(View.GONE);}
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    linearInternet.setVisibility(View.GONE);
                }
            } else {

                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                linearInternet.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onGoToBackArrow() {}

    @Override
    public void onGoToProfileCompletePage() {
        goToFragment(1, "login");
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(myreceiver);

    }


}
