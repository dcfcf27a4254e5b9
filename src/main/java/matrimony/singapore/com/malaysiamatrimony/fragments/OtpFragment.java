/*
 * Runs the one-time-password step of registration: it shows a countdown, checks the typed code
 * with Firebase phone sign-in, and then reports the result to the app's REG_VERIFY endpoint. Its
 * arguments carry the country code, mobile number, email and the Firebase verification id; the
 * stored userId comes from shared preferences. A successful Firebase sign-in posts verify=mobile,
 * while the skip link posts verify=email without any code check. The server's header decides the
 * next screen: SecondaryActivity when all nine profile-section flags are "Y", DrawerActivity
 * otherwise, or the host's profile-complete callback when the success message differs.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through newInstance so the verification id reaches onCreate; the host activity
 * should implement OnFragmentInteractionListener to receive navigation callbacks.
 */
public class OtpFragment extends Fragment {
    /**
     * Bundle keys for the four arguments, in the same order as the newInstance parameters.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String countryCodeNumber;
    private String mobileNumber;
    private String emailAddress;
    /**
     * Non-null only while attached to a host that implements the listener interface; onDetach
     * clears it.
     */
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.countDownTimer)
    TextView countDownTimer;
    @BindView(R.id.skipToContinue)
    TextView textSkipToContinue;
    @BindView(R.id.textVerify)
    TextView textVerify;
    @BindView(R.id.imageBackArrow)
    ImageView imageVerifyIcon;
    @BindView(R.id.edtOtp)
    EditText edtOtp;
    /**
     * The Firebase verification id from the fourth argument; without it onVerify does nothing.
     */
    private String verificationCode;
    FirebaseAuth auth;
    CountDownTimer cntTimer;
    Context ctx;
    SharedPreferences sharedPreferences;
    String userId;
    String verificationString = "verification";
    /**
     * Starts at 600000 ms and is overwritten on every tick, so a timer built again in
     * checksCountDownTimer resumes from the time left rather than from ten minutes.
     */
    long timeLeftInMilliseconds = 600000; // 10 mins
    /**
     * Goes false once the display reaches 00 : 00, after which ticks stop changing the label.
     */
    boolean isFinish = true;
    /**
     * The "MM : SS" part of the last label text, used to detect the zero reading.
     */
    String mainValues;

    public OtpFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OtpFragment.
     */
    public static OtpFragment newInstance(String countryCode, String mobileNumber, String emailAddress, String verificationCode) {
        // Stores all four values in the arguments bundle, which survives fragment re-creation,
        // instead of in fields.
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, countryCode);
        args.putString(ARG_PARAM2, mobileNumber);
        args.putString(ARG_PARAM3, emailAddress);
        args.putString(ARG_PARAM4, verificationCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, so verification cannot proceed.
        if (getArguments() != null) {
            countryCodeNumber = getArguments().getString(ARG_PARAM1);
            mobileNumber = getArguments().getString(ARG_PARAM2);
            emailAddress = getArguments().getString(ARG_PARAM3);
            verificationCode = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        // Views must be bound before the timer starts, since its first tick writes to
        // countDownTimer.
        ButterKnife.bind(this, view);
        auth = FirebaseAuth.getInstance();
        // userId falls back to an empty string when none is stored and is sent unchanged as the id
        // parameter.
        sharedPreferences = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        // A new timer starts each time the view is created; onDestroyView cancels the old one.
        checksCountDownTimer();
        return view;
    }

    private void checksCountDownTimer() {
        // Ticks arrive roughly every 1000 ms on the main thread, counting down from whatever time
        // is left.
        cntTimer = new CountDownTimer(timeLeftInMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMilliseconds = millisUntilFinished;
                if (isFinish) {
                    updateTimer();
                    // Example: 700 ms left gives 0 minutes and 0 seconds, so mainValues is "00 :
                    // 00" and later ticks leave the label alone.
                    if (mainValues != null && mainValues.equalsIgnoreCase("00 : 00")) {
                        isFinish = false;
                    }
                }
            }

            // Nothing happens at the end; the label keeps whatever the last update wrote.
            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void updateTimer() {
        // Whole minutes and leftover seconds, zero-padded: 125000 ms gives 2 minutes and 125 % 60
        // = 5 seconds, so the label reads "Time Remaining 02 : 05".
        String text = String.format(Locale.getDefault(), "Time Remaining %02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(timeLeftInMilliseconds),
                TimeUnit.MILLISECONDS.toSeconds(timeLeftInMilliseconds) % 60);
        // The prefix "Time Remaining " is 15 characters, so the substring is just "02 : 05" in the
        // example above.
        mainValues = text.substring(15);
        countDownTimer.setText(text);
    }

    @OnClick(R.id.imageBackArrow)
    public void onBackToSection(View view) {
    }

    @OnClick(R.id.imageEdit)
    public void onEditOtp(View view) {
        // Switches the field to plain text input and forces the soft keyboard up so the user can
        // type or correct the code.
        edtOtp.setInputType(InputType.TYPE_CLASS_TEXT);
        edtOtp.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtOtp, InputMethodManager.SHOW_FORCED);
    }

    @OnClick(R.id.textVerify)
    public void onVerify(View view) {
        // An empty field only shows a toast; no network or Firebase call is made.
        if (TextUtils.isEmpty(edtOtp.getText().toString())) {
            Toast.makeText(getContext(), "Please Enter your OTP", Toast.LENGTH_SHORT).show();
        } else {
            // When the verification id is missing, the tap is ignored without any message.
            if (verificationCode != null) {
                String otp = edtOtp.getText().toString();
                // Pairs the Firebase verification id with the typed code; Firebase checks them
                // during sign-in.
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationCode, otp);
                signinWithPhone(credential);
            }
        }
    }

    private void signinWithPhone(PhoneAuthCredential credential) {
        // Sign-in completes asynchronously; only a successful task goes on to the server call, and
        // any failure is shown as an incorrect OTP.
        auth.signInWithCredential(credential).addOnCompleteListener(
                new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            apiCallForValidatingEmailAddres("mobile");
                        } else {
                            Toast.makeText(getContext(), "Incorrect OTP", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.skipToContinue)
    public void onSkip(View view) {
        // Skipping sends the email verification mode without checking any code.
        apiCallForValidatingEmailAddres("email");
    }

    private void apiCallForValidatingEmailAddres(final String verify) {

        // Both branches store the argument, so verificationString always equals verify, which
        // getParams sends.
        if (verify.equalsIgnoreCase("email")) {
            verificationString = verify;
        } else
            verificationString = verify;
        // ctx is set in onAttach, so this call relies on the fragment being attached.
        RequestQueue queue = Helper.getRequestQueue(ctx);
        // POST to the REG_VERIFY command; the form fields come from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=REG_VERIFY",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response may arrive after the fragment has left its activity;
                        // returning avoids starting activities or finishing from a detached
                        // fragment.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject jsonHeaderValues = obj.getJSONObject("header");
                            String description = jsonHeaderValues.getString("description");
                            String respStatus = jsonHeaderValues.getString("resp_status");
                            // Only a resp_status of "S" counts as success; any other value just
                            // shows the server's description.
                            if (respStatus.equalsIgnoreCase("S")) {
                                // The description text, compared ignoring case, decides between
                                // opening a main screen and handing off to the profile-complete
                                // page.
                                if (description.equalsIgnoreCase("Mobile verification successfully completed!")) {
                                    String profileid, matrimonyid, imageurl, protecturl, profilefor, age, name, country,
                                            gender, dob, personalstatus, residentalstatus, educationstatus, familystatus, otherstatus,
                                            partnerstatus, partneredustatus, partnerresidentstatus, horostatus;
                                    // Only the first data element is read; an empty array or any
                                    // missing key throws JSONException and ends in the generic
                                    // error toast.
                                    JSONArray jsonDataArray = obj.getJSONArray("data");
                                    JSONObject jsonDataValues = jsonDataArray.getJSONObject(0);
                                    profileid = jsonDataValues.getString("ID");
                                    matrimonyid = jsonDataValues.getString("MatrimonyID");
                                    profilefor = jsonDataValues.getString("ProfileFor");
                                    imageurl = jsonDataValues.getString("Image_url");
                                    protecturl = jsonDataValues.getString("Protected_Img");
                                    name = jsonDataValues.getString("CName");
                                    gender = jsonDataValues.getString("Gender");
                                    dob = jsonDataValues.getString("DOB");
                                    age = jsonDataValues.getString("Age");
                                    country = jsonDataValues.getString("Country");
                                    personalstatus = jsonDataValues.getString("personal_status");
                                    residentalstatus = jsonDataValues.getString("resident_status");
                                    educationstatus = jsonDataValues.getString("education_status");
                                    familystatus = jsonDataValues.getString("family_status");
                                    otherstatus = jsonDataValues.getString("other_status");
                                    partnerstatus = jsonDataValues.getString("partner_status");
                                    partneredustatus = jsonDataValues.getString("partner_edu_status");
                                    partnerresidentstatus = jsonDataValues.getString("partner_resident");
                                    horostatus = jsonDataValues.getString("horo_status");

                                    // All nine section flags must be "Y" to take the
                                    // SecondaryActivity path; any other value sends the user to
                                    // DrawerActivity.
                                    if (personalstatus.equalsIgnoreCase("Y")
                                            && residentalstatus.equalsIgnoreCase("Y")
                                            && educationstatus.equalsIgnoreCase("Y")
                                            && familystatus.equalsIgnoreCase("Y")
                                            && otherstatus.equalsIgnoreCase("Y")
                                            && partnerstatus.equalsIgnoreCase("Y")
                                            && partneredustatus.equalsIgnoreCase("Y")
                                            && partnerresidentstatus.equalsIgnoreCase("Y")
                                            && horostatus.equalsIgnoreCase("Y") ) {
                                        // Both targets get the same profile extras; DrawerActivity
                                        // additionally gets the LoginToProfilePage marker.
                                        Intent intentSecodaryIntent = new Intent(getActivity(), SecondaryActivity.class);
                                        intentSecodaryIntent.putExtra("profileid", profileid);
                                        intentSecodaryIntent.putExtra("matrimonyid", matrimonyid);
                                        intentSecodaryIntent.putExtra("imageurl", imageurl);
                                        intentSecodaryIntent.putExtra("username", name);
                                        intentSecodaryIntent.putExtra("userage", age);
                                        intentSecodaryIntent.putExtra("country", country);
                                        intentSecodaryIntent.putExtra("personalstatus", personalstatus);
                                        intentSecodaryIntent.putExtra("residentalstatus", residentalstatus);
                                        intentSecodaryIntent.putExtra("educationstatus", educationstatus);
                                        intentSecodaryIntent.putExtra("gender", gender);
                                        intentSecodaryIntent.putExtra("familystatus", familystatus);
                                        intentSecodaryIntent.putExtra("otherstatus", otherstatus);
                                        intentSecodaryIntent.putExtra("partnerstatus", partnerstatus);
                                        intentSecodaryIntent.putExtra("partneredustatus", partneredustatus);
                                        intentSecodaryIntent.putExtra("partnerresidentstatus", partnerresidentstatus);
                                        intentSecodaryIntent.putExtra("horostatus", horostatus);
                                        startActivity(intentSecodaryIntent);
                                        // Finishing the host activity removes this screen from the
                                        // back stack, so Back does not return to OTP entry.
                                        getActivity().finish();
                                    } else {
                                        // The LoginToProfilePage extra with value ProfilePage goes
                                        // only to DrawerActivity, alongside the same profile
                                        // extras.
                                        Intent intent = new Intent(getActivity(), DrawerActivity.class);
                                        intent.putExtra("LoginToProfilePage", "ProfilePage");
                                        intent.putExtra("profileid", profileid);
                                        intent.putExtra("matrimonyid", matrimonyid);
                                        intent.putExtra("imageurl", imageurl);
                                        intent.putExtra("username", name);
                                        intent.putExtra("userage", age);
                                        intent.putExtra("country", country);
                                        intent.putExtra("personalstatus", personalstatus);
                                        intent.putExtra("residentalstatus", residentalstatus);
                                        intent.putExtra("educationstatus", educationstatus);
                                        intent.putExtra("gender", gender);
                                        intent.putExtra("familystatus", familystatus);
                                        intent.putExtra("otherstatus", otherstatus);
                                        intent.putExtra("partnerstatus", partnerstatus);
                                        System.out.print("" + partneredustatus);
                                        intent.putExtra("partneredustatus", partneredustatus);
                                        intent.putExtra("partnerresidentstatus", partnerresidentstatus);
                                        intent.putExtra("horostatus", horostatus);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }


                                } else {
                                    // Any other success description is shown as-is, then the host
                                    // is asked to open the profile-complete page if it listens.
                                    Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
                                    if (mListener != null) {
                                        mListener.onGoToProfileCompletePage();
                                    }
                                }


                            } else {
                                Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are shown raw as the error's string form.
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", userId);
                params.put("verify", verificationString);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the request queue, which needs a context even after the view is gone.
        ctx = context;
        // Hosts that do not implement the interface are accepted, but then the profile-complete
        // callback is never made.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from writing to a label that belongs to the destroyed view.
        if (cntTimer != null) {
            cntTimer.cancel();
        }
    }

    /**
     * Callbacks to the hosting activity for navigation out of this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called after a successful server response whose description is not the
         * mobile-verification success message.
         */
        void onGoToProfileCompletePage();

        void onGoToBackArrow();
    }
}
