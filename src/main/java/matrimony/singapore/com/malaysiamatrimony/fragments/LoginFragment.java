/*
 * Runs the sign-in screen, which offers an email and password login and a Facebook login; both end
 * in a POST to the app's own API through a Volley queue. The email path waits four seconds behind
 * an animation and posts the typed credentials to cmd=LOGIN. On a verified account it saves the
 * returned profile id in shared preferences and opens the next screen; an unverified account gets
 * a dialog whose callback posts cmd=REG_VERIFY. The Facebook path goes from the SDK button through
 * onActivityResult to a Graph request, keeps the user's fields in faceBook fields and posts them
 * to cmd=FACEBOOK_ID. Both paths fill the same profile fields and choose the next activity by
 * whether all nine section flags equal Y, while onDestroyView drops the delayed call and tagged
 * requests.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnInputSelected so the verification dialog shown by the email login can call
 * sendInput back on this fragment, which it reaches through setTargetFragment.
 */
public class LoginFragment extends Fragment implements MyCustomDialog.OnInputSelected {

    /**
     * Argument keys written by newInstance and read back in onCreate, where the two values land in
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Serves as the log tag in printHashKey and as the Volley request tag, so cancelAll(TAG_NAME)
     * in onDestroyView reaches the LOGIN and FACEBOOK_ID requests.
     */
    public static final String TAG_NAME = LoginFragment.class.getSimpleName();
    private String mParam1;
    private String mParam2;

    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreateView, so they are
     * null before that call and must not be touched earlier.
     */
    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPassWord)
    EditText edtPassword;

    @BindView(R.id.textRegister)
    TextView textRegister;

    /**
     * The SDK button that starts the Facebook login; connectFacebook clicks it programmatically
     * when the custom connectWithFacebook text is tapped.
     */
    @BindView(R.id.fb_login)
    LoginButton fbLogin;

    @BindView(R.id.facebookLinear)
    LinearLayout facebookLayout;

    @BindView(R.id.connectWithFacebook)
    TextView connectWithFacebook;

    @BindView(R.id.loginNext)
    TextView textLogin;

    @BindView(R.id.remenberPassword)
    TextView remenberPassword;


    /**
     * Shown while the delayed email login waits and runs, and hidden again by the LOGIN response
     * and error handlers; the Facebook path never touches it.
     */
    @BindView(R.id.frameAnimations)
    FrameLayout frameAnimations;



    /**
     * Opens the preferences file that both login paths write the userId key into; userId is read
     * from it when the view is built and is empty when nothing was saved.
     */
    SharedPreferences sharedPreferences;
    String userId;

    /**
     * Looked up by findViewById apart from the ButterKnife bindings; the login callback is
     * registered on fbLogin, not on this button.
     */
    private LoginButton loginButton;
    /**
     * Set in onAttach; every Volley queue lookup and several toasts use it, so the network calls
     * rely on the fragment having been attached first.
     */
    Context contextValues;

    /**
     * Created in onCreateView and fed from onActivityResult; it routes the SDK's login result to
     * the callback registered on fbLogin.
     */
    private CallbackManager callbackManager;

    private AccessToken accessToken;

    ProgressDialog progressDialog;
    String url = "";

    /**
     * Holds the last queue obtained for LOGIN or FACEBOOK_ID; onDestroyView cancels tagged
     * requests through it, and it stays null if neither call ran.
     */
    RequestQueue queue;


    /**
     * Profile values taken from whichever login reply arrived last and copied into the next
     * activity's intent extras; the nine status strings decide which activity that is.
     */
    String profileId,matriMonyId,imageUrl,userName,userAge,userCountry,gender,verifyStatus;
    String personalStatus,residentalStatus,educationStatus,familyStatus,otherStatus,partnerStatus,partnerEducationStatus,partnerResident,horoStatus;

    /**
     * Created lazily on the first valid login tap, which binds it to the main thread's looper; it
     * carries the delayed login Runnable.
     */
    Handler handler;

    /**
     * Host callbacks for the register and forgot-password screens; set only when the attaching
     * context implements the interface, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;


    public LoginFragment() {
        // Required empty public constructor
    }


    /**
     * The values travel in the arguments Bundle so they survive fragment re-creation, which
     * constructor parameters would not.
     */
    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the empty constructor rather than
        // newInstance, and the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binds the annotated views and OnClick methods to this view; every later use of those
        // fields depends on this call running first.
        ButterKnife.bind(this, view);

        loginButton = (LoginButton) view.findViewById(R.id.loginButton);

        // A fresh manager for each view creation; it must exist before the callback is registered
        // below and before onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();

        sharedPreferences = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        // Underlines the whole register label: the span runs from 0 to the length, which is 13
        // characters for this text, and it is applied further down through setText.
        SpannableString content = new SpannableString("Register now!");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        // Logs the app's signing key hash each time the view is created.
        printHashKey(getContext());
        // These callbacks run only after the SDK's login activity returns and onActivityResult
        // hands its result to callbackManager.
        fbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getActivity(), "success", Toast.LENGTH_SHORT).show();
                // Logs true when the SDK reports no current token at this point.
                boolean loggedIn = AccessToken.getCurrentAccessToken() == null;
                Log.d("API123", loggedIn + " ??");
                // Uses the token carried by the result to fetch the profile, which continues the
                // Facebook path.
                getUserProfile(loginResult.getAccessToken());

            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
            }
        });

        textRegister.setText(content);


        return view;
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This forwarding is what lets the SDK finish a login; without it, onSuccess, onCancel and
        // onError never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the Graph API for the current user with an explicit fields list, then copies the id,
     * first name, gender and birthday into the faceBook fields that apiCallForFacebookLogin posts.
     * A field absent from the reply makes getString throw JSONException, which skips the server
     * call and only prints the stack trace.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                Log.d("TAG", object.toString());

                try {
                    Toast.makeText(getActivity(), object.getString("first_name"), Toast.LENGTH_SHORT).show();
                    String first_name = object.getString("first_name");
                    String last_name = object.getString("last_name");
                    String email = object.getString("email");
                    String id = object.getString("id");
                    String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                    // These fields must be set before the call below, because its getParams reads
                    // them when Volley builds the request body.
                    faceBookId = id;
                    faceBookUserName = first_name;
                    faceBookGender = object.getString("gender");
                    faceBookDob = object.getString("birthday");
                    apiCallForFacebookLogin();


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
        Bundle parameters = new Bundle();
        // Every name the callback reads is listed here; without a fields parameter, the /me
        // request returns only a default subset.
        parameters.putString("fields", "first_name,last_name,email,id,gender,birthday");
        request.setParameters(parameters);
        // Returns at once; the callback above runs when the Graph response arrives.
        request.executeAsync();
    }

    /**
     * Reads the package's signing certificates and logs the Base64 form of each one's SHA digest
     * under TAG_NAME, which is the key hash Facebook's app settings ask for. Any failure,
     * including a missing package or digest algorithm, is only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which wraps lines, so the logged text ends with a line
                // break.
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG_NAME, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG_NAME, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG_NAME, "printHashKey()", e);
        }
    }

    /**
     * Replaces the callback manager and caches whatever token the SDK currently holds.
     */
    private void initParameters() {
        callbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();
    }


    /**
     * Written by the Graph callback and read by the FACEBOOK_ID request's getParams; they are null
     * until a profile has been fetched.
     */
    String faceBookId,faceBookUserName,faceBookGender,faceBookDob;
    @OnClick(R.id.connectWithFacebook)
    public void connectFacebook(View view) {
        // Clicking the SDK button programmatically lets the custom text start the same login flow.
        fbLogin.performClick();

    }

    /**
     * Posts the Facebook id, first name, gender and birthday to cmd=FACEBOOK_ID. A header
     * resp_status of S leads to saving the returned id as userId and to the same navigation as the
     * email login, with no verify_status check. Any other status shows the header description as a
     * toast.
     */
    private void apiCallForFacebookLogin() {
        queue = Helper.getRequestQueue(contextValues);

        String url = Helper.apiUrl + "cmd=FACEBOOK_ID";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // In this reply the profile fields sit at the top level, not inside a data
                    // array as in the LOGIN reply.
                    JSONObject jsonDataValues = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonDataValues.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {

                        // The id is saved before the flag check, so it is stored whichever
                        // activity opens next.
                        SharedPreferences sp = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        profileId = jsonDataValues.getString("ProfileID");
                        editor.putString("userId", profileId);
                        editor.apply();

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
                        System.out.print("" + partnerEducationStatus);
                        partnerResident = jsonDataValues.getString("partner_resident");
                        horoStatus = jsonDataValues.getString("horo_status");
                        verifyStatus = jsonDataValues.getString("verify_status");

                        // All nine flags must equal Y, ignoring case, to open SecondaryActivity; a
                        // single N, for example in horo_status, sends the user to DrawerActivity
                        // with the profile page extra instead.
                        if(personalStatus.equalsIgnoreCase("Y") && residentalStatus.equalsIgnoreCase("Y") && educationStatus.equalsIgnoreCase("Y")
                                && familyStatus.equalsIgnoreCase("Y") && otherStatus.equalsIgnoreCase("Y") && partnerStatus.equalsIgnoreCase("Y") &&
                                partnerEducationStatus.equalsIgnoreCase("Y") && partnerResident.equalsIgnoreCase("Y") && horoStatus.equalsIgnoreCase("Y")){
                            Intent intentSecodaryIntent = new Intent(getActivity(),SecondaryActivity.class);
                            intentSecodaryIntent.putExtra("profileid",profileId);
                            intentSecodaryIntent.putExtra("matrimonyid",matriMonyId);
                            intentSecodaryIntent.putExtra("imageurl",imageUrl);
                            intentSecodaryIntent.putExtra("username",userName);
                            intentSecodaryIntent.putExtra("userage",userAge);
                            intentSecodaryIntent.putExtra("country",userCountry);
                            intentSecodaryIntent.putExtra("personalstatus",personalStatus);
                            intentSecodaryIntent.putExtra("residentalstatus",residentalStatus);
                            intentSecodaryIntent.putExtra("educationstatus",educationStatus);
                            intentSecodaryIntent.putExtra("gender",gender);
                            intentSecodaryIntent.putExtra("familystatus",familyStatus);
                            intentSecodaryIntent.putExtra("otherstatus",otherStatus);
                            intentSecodaryIntent.putExtra("partnerstatus",partnerStatus);
                            intentSecodaryIntent.putExtra("partneredustatus",partnerEducationStatus);
                            intentSecodaryIntent.putExtra("partnerresidentstatus",partnerResident);
                            intentSecodaryIntent.putExtra("horostatus",horoStatus);
                            startActivity(intentSecodaryIntent);
                            // Finishing the host activity removes the login screen from the back
                            // stack.
                            getActivity().finish();
                        }else{
                            Intent intent = new Intent(getActivity(), DrawerActivity.class);
                            // Apart from this extra, the DrawerActivity intent carries the same
                            // profile extras as the SecondaryActivity one.
                            intent.putExtra("LoginToProfilePage", "ProfilePage");
                            intent.putExtra("profileid",profileId);
                            intent.putExtra("matrimonyid",matriMonyId);
                            intent.putExtra("imageurl",imageUrl);
                            intent.putExtra("username",userName);
                            intent.putExtra("userage",userAge);
                            intent.putExtra("country",userCountry);
                            intent.putExtra("personalstatus",personalStatus);
                            intent.putExtra("residentalstatus",residentalStatus);
                            intent.putExtra("educationstatus",educationStatus);
                            intent.putExtra("gender",gender);
                            intent.putExtra("familystatus",familyStatus);
                            intent.putExtra("otherstatus",otherStatus);
                            intent.putExtra("partnerstatus",partnerStatus);
                            System.out.print(""+partnerEducationStatus);
                            intent.putExtra("partneredustatus",partnerEducationStatus);
                            intent.putExtra("partnerresidentstatus",partnerResident);
                            intent.putExtra("horostatus",horoStatus);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    } else {
                        Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast text is the string form of the Volley error.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the form-encoded POST body, so the values are read
            // at send time, not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("facebook_id", faceBookId);
                params.put("first_name", faceBookUserName);
                params.put("gender", faceBookGender);
                params.put("newDate", faceBookDob);
                return params;
            }
        };
        queue.add(stringRequest);
        // Tagged so that cancelAll(TAG_NAME) in onDestroyView drops it if the view goes away
        // before the reply arrives.
        stringRequest.setTag(TAG_NAME);

    }

    @OnClick(R.id.textRegister)
    public void onGoToRegisterPage(View view) {
        // mListener is null when the host does not implement the interface, and again after
        // onDetach.
        mListener.onGoTRegisterPage();
    }

    @OnClick(R.id.remenberPassword)
    public void onGoToForgotFragment(View view) {
        mListener.onGoToForgotFragment();
    }

    @OnClick(R.id.edtEmail)
    public void onClickEditText() {
        // The input type is set on every tap: plain text with sentence capitalisation, replacing
        // whatever the layout declared.
        edtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        edtEmail.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        mgr.showSoftInput(edtEmail, InputMethodManager.SHOW_FORCED);


    }

    @OnClick(R.id.edtPassWord)
    public void onPassword(View view) {
        edtPassword.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtPassword, InputMethodManager.SHOW_FORCED);

    }

    @OnClick(R.id.loginNext)
    public void onLoginPage(View view) {

        // Only emptiness is checked here; anything else about the values is judged by the LOGIN
        // reply.
        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            Toast.makeText(getContext(), "Please Enter Email Address", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            Toast.makeText(getContext(), "Please Enter Your Password", Toast.LENGTH_SHORT).show();
        } else {
            if (handler == null) {
                handler = new Handler();
            }
            // Clearing pending work first means repeated taps restart the four-second wait, so a
            // burst of taps sends a single request.
            handler.removeCallbacksAndMessages(null);
            // The login request starts 4000 ms after the tap while frameAnimations shows;
            // apicallForLogin reads the text fields only when it runs, so edits made during the
            // wait are the ones sent.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    apicallForLogin();
                }
            },4000);
            frameAnimations.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds and shows a spinner dialog; making it non-cancelable stops back presses and outside
     * taps from closing it.
     */
    private void mehodForShowingDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading ...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);

    }

    /**
     * Posts the typed credentials to cmd=LOGIN. Success is recognised by the header description
     * reading Login Successfully, ignoring case, rather than by a status code, and the profile is
     * then the first element of the data array. A verify_status of 1 saves the id and navigates;
     * anything else shows the verification dialog.
     */
    private void apicallForLogin() {
        // Read when the delayed Runnable runs and captured as finals for getParams.
        final String mail = edtEmail.getText().toString();
        final String pass = edtPassword.getText().toString();

        queue = Helper.getRequestQueue(contextValues);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LOGIN", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // Hidden first, so the animation stops whatever the reply holds, including
                    // when parsing throws.
                    frameAnimations.setVisibility(View.GONE);
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    String description = jsonHeaderValues.getString("description");
                    // Any other description, such as a server message for wrong credentials, is
                    // shown as a toast in the else branch.
                    if (description.equalsIgnoreCase("Login Successfully")) {

                        JSONArray jsonValues = obj.getJSONArray("data");
                        // Only the first element is used; an empty array makes getJSONObject
                        // throw, and the reply is then dropped after the stack trace.
                        JSONObject jsonDataValues = jsonValues.getJSONObject(0);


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
                        System.out.print("" + partnerEducationStatus);
                        partnerResident = jsonDataValues.getString("partner_resident");
                        horoStatus = jsonDataValues.getString("horo_status");
                        verifyStatus = jsonDataValues.getString("verify_status");

                        // Only a verify_status of 1 lets the login proceed, and the id is saved to
                        // preferences only in this case, so an unverified user has no stored
                        // userId.
                        if(verifyStatus.equalsIgnoreCase("1")){
                            SharedPreferences sp = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("userId", profileId);
                            editor.apply();
                            if(personalStatus.equalsIgnoreCase("Y") && residentalStatus.equalsIgnoreCase("Y") && educationStatus.equalsIgnoreCase("Y")
                                    && familyStatus.equalsIgnoreCase("Y") && otherStatus.equalsIgnoreCase("Y") && partnerStatus.equalsIgnoreCase("Y") &&
                                    partnerEducationStatus.equalsIgnoreCase("Y") && partnerResident.equalsIgnoreCase("Y") && horoStatus.equalsIgnoreCase("Y")){
                                Intent intentSecodaryIntent = new Intent(getActivity(),SecondaryActivity.class);
                                intentSecodaryIntent.putExtra("profileid",profileId);
                                intentSecodaryIntent.putExtra("matrimonyid",matriMonyId);
                                intentSecodaryIntent.putExtra("imageurl",imageUrl);
                                intentSecodaryIntent.putExtra("username",userName);
                                intentSecodaryIntent.putExtra("userage",userAge);
                                intentSecodaryIntent.putExtra("country",userCountry);
                                intentSecodaryIntent.putExtra("personalstatus",personalStatus);
                                intentSecodaryIntent.putExtra("residentalstatus",residentalStatus);
                                intentSecodaryIntent.putExtra("educationstatus",educationStatus);
                                intentSecodaryIntent.putExtra("gender",gender);
                                intentSecodaryIntent.putExtra("familystatus",familyStatus);
                                intentSecodaryIntent.putExtra("otherstatus",otherStatus);
                                intentSecodaryIntent.putExtra("partnerstatus",partnerStatus);
                                intentSecodaryIntent.putExtra("partneredustatus",partnerEducationStatus);
                                intentSecodaryIntent.putExtra("partnerresidentstatus",partnerResident);
                                intentSecodaryIntent.putExtra("horostatus",horoStatus);
                                startActivity(intentSecodaryIntent);
                                getActivity().finish();
                            }else{
                                Intent intent = new Intent(getActivity(), DrawerActivity.class);
                                intent.putExtra("LoginToProfilePage", "ProfilePage");
                                intent.putExtra("profileid",profileId);
                                intent.putExtra("matrimonyid",matriMonyId);
                                intent.putExtra("imageurl",imageUrl);
                                intent.putExtra("username",userName);
                                intent.putExtra("userage",userAge);
                                intent.putExtra("country",userCountry);
                                intent.putExtra("personalstatus",personalStatus);
                                intent.putExtra("residentalstatus",residentalStatus);
                                intent.putExtra("educationstatus",educationStatus);
                                intent.putExtra("gender",gender);
                                intent.putExtra("familystatus",familyStatus);
                                intent.putExtra("otherstatus",otherStatus);
                                intent.putExtra("partnerstatus",partnerStatus);
                                System.out.print(""+partnerEducationStatus);
                                intent.putExtra("partneredustatus",partnerEducationStatus);
                                intent.putExtra("partnerresidentstatus",partnerResident);
                                intent.putExtra("horostatus",horoStatus);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }else{
                            // getFragmentManager returns null once the fragment is detached, which
                            // can happen during the four-second wait plus the network time.
                            if(getFragmentManager() != null){
                                MyCustomDialog dialogFragment = MyCustomDialog.newInstance("hello","Login Restricted.  Email verification is on pending. First verify it for Proceed login");
                                // The target fragment, with request code 1, lets the dialog call
                                // sendInput back on this instance.
                                dialogFragment.setTargetFragment(LoginFragment.this,1);
                                dialogFragment.show(getFragmentManager(),"hello");
                                dialogFragment.setCancelable(false);
                            }
                        }




                    } else {
                        Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                frameAnimations.setVisibility(View.GONE);
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_name", mail);
                params.put("password", pass);
                return params;
            }
        };
        queue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }
    /**
     * Asks the server to resend the email verification for profileId, which the LOGIN reply that
     * opened the dialog has set. Only a resp_status of S shows the description, so other statuses
     * pass silently. It uses a local queue and no tag, so onDestroyView does not cancel it.
     */
    private void apicallForSendingEmailVerification() {
        RequestQueue queue = Helper.getRequestQueue(contextValues);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=REG_VERIFY", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    String description = jsonHeaderValues.getString("description");

                    String status = jsonHeaderValues.getString("resp_status");

                    if (status.equalsIgnoreCase("S")) {
                        Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", profileId);
                params.put("verify","email");
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Fetches the first and last name, email and id for the given token; the callback reads them
     * into locals.
     */
    private void loadAccess(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    String first_name = object.getString("first_name");
                    String last_name = object.getString("last_name");
                    String email = object.getString("email");
                    String id = object.getString("id");

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("fields", "first_name,last_name,email,id");
        request.setParameters(bundle);
        request.executeAsync();

    }


    /**
     * contextValues is set here, before any view exists, so Volley calls made later have a context
     * to use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed login so it cannot run against a destroyed view, then cancels
        // the tagged LOGIN and FACEBOOK_ID requests.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(queue != null){
            queue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    /**
     * MyCustomDialog calls this through OnInputSelected, which starts the verification resend
     * request.
     */
    @Override
    public void sendInput() {
        apicallForSendingEmailVerification();

    }

    /**
     * Implemented by the host activity to switch to the registration or forgot-password screens.
     */
    public interface OnFragmentInteractionListener {
        void onGoTRegisterPage();

        void onGoToForgotFragment();

    }
    // Loads the profile fields whenever a new access token becomes current
    AccessTokenTracker tokenTracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(
                AccessToken oldAccessToken,
                AccessToken currentAccessToken) {
            // A null new token is ignored, so clearing the token starts no Graph request.
            if (currentAccessToken != null) {
                loadAccess(currentAccessToken);
            }
        }
    };
}
