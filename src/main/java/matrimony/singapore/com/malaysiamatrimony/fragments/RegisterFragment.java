/*
 * Registration screen that collects a new member's details, posts them to the server, starts
 * phone-number verification with Firebase and then hands the user to an OTP page through the host
 * activity. Four lookup lists (profile-for, religion, mother tongue, caste) are fetched from the
 * server when the view is created. Gender is a fixed local list. Each picker row opens a
 * PickerDialogFragment, and the choice comes back through onActivityResult with request code 5.
 * There the display text goes into the row's TextView and the lookup ID into its content
 * description, and that ID is what the registration request sends. After a successful registration
 * the server's user ID is saved and verification begins; when Firebase reports the code sent, a
 * picked photo is uploaded first, if there is one, before the OTP page opens.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.ImageConverter;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;
import matrimony.singapore.com.malaysiamatrimony.volleyrequest.VolleyMultipartRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyCustomDialog.OnInputSelected so it can be set as the target fragment of the success
 * dialog shown in onCodeSent.
 */
public class RegisterFragment extends Fragment implements MyCustomDialog.OnInputSelected {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity callback, assigned in onAttach only when the activity implements the interface
     * and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Its selected code, without a plus sign, is sent as mob_code and also prefixed with "+" to
     * form the number given to Firebase.
     */
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.textProfileFor)
    TextView textProfileFor;
    @BindView(R.id.linearProfileFor)
    LinearLayout linearProfileFor;
    @BindView(R.id.edtFullName)
    EditText edtFullName;
    @BindView(R.id.edtEmailAddress)
    EditText edtEmailAddress;
    @BindView(R.id.textGender)
    TextView textGender;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    @BindView(R.id.textDateOfBirth)
    TextView textDateOfBirth;
    @BindView(R.id.linearDOB)
    LinearLayout linearDOB;
    @BindView(R.id.textReligion)
    TextView textReligion;
    @BindView(R.id.linearReligion)
    LinearLayout linearReligion;
    @BindView(R.id.textMotherTongue)
    TextView textMotherTongue;
    @BindView(R.id.linearMotherTongue)
    LinearLayout linearMotherTongue;
    @BindView(R.id.textCaste)
    TextView textCaste;
    @BindView(R.id.linearCaste)
    LinearLayout linearCaste;
    @BindView(R.id.textCountry)
    TextView textCountry;
    @BindView(R.id.linearCountry)
    LinearLayout linearCountry;
    @BindView(R.id.edtMobileNumber)
    EditText edtMobileNumber;
    @BindView(R.id.linearMobile)
    LinearLayout linearMobile;
    @BindView(R.id.edtPassword)
    EditText edtPassWord;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassWord;
    @BindView(R.id.linearStart)
    LinearLayout linearStart;
    @BindView(R.id.selfieIcon)
    ImageView imageSelfiIcon;
    /**
     * Shown when any picker row is tapped and hidden again in onActivityResult once a RESULT_OK
     * result arrives.
     */
    @BindView(R.id.loader)
    FrameLayout loader;
    @BindView(R.id.regProgressBar)
    ProgressBar regProgressBar;


    public static final String PREFS_NAME = "MyApp_Settings";
    Handler handler;
    String lookUpTypes;
    private static final String LOOKUP_VALUES = "values";
    private static final String LOOKUP_ID = "ID";
    /**
     * Parallel arrays filled by the lookup callbacks, so index i of a name array pairs with index
     * i of the matching ID array. They stay null until their response arrives and are handed
     * unchanged to PickerDialogFragment.
     */
    String[] religionListName, profileListName, casteListName, motherTongueListName;
    String[] religionListId, profileListId, castListId, motherTongueListId;
    /**
     * Set in onAttach; the network callbacks use it for the Volley queue and their toasts, so they
     * keep working even when getContext() would not.
     */
    Context contextValues;

    private String mParam1;
    private String mParam2;
    /**
     * Fixed gender list where "Male" maps to ID "1" and "Female" to "2". The ID, not the word,
     * ends up in the gender request parameter.
     */
    String[] genderName, genderId;
    /**
     * userId is the server-assigned ID from the registration response and is reused by the photo
     * upload; verificationCode holds the Firebase verification ID from onCodeSent and is forwarded
     * to the OTP page.
     */
    String userId, verificationCode;
    String imageSendingToserver;
    private int mYear;
    /**
     * Must equal the literal 5 that every picker handler passes to setTargetFragment, since
     * onActivityResult routes lookup results by this code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    SharedPreferences sharedPreferences;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback;
    FirebaseAuth auth;
    boolean checkPermission = false;
    /**
     * bitmapImagePick is the resized photo to upload, and its being non-null is what makes
     * onCodeSent upload before opening the OTP page; bitmapImageCapture is a second resized copy
     * used only for the rounded preview.
     */
    Bitmap bitmapImagePick, bitmapImageCapture;

    /**
     * Packs the two strings into the fragment arguments so they survive recreation; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with getInstance or the constructor, in
        // which case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Creates the fragment without arguments, unlike newInstance.
     */
    public static RegisterFragment getInstance() {
        RegisterFragment registerFragment = new RegisterFragment();
        return registerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding must come before anything touches the @BindView fields, and it also wires the
        // @OnClick handlers below.
        ButterKnife.bind(this, view);
        auth = FirebaseAuth.getInstance();
        genderName = new String[]{"Male", "Female"};
        genderId = new String[]{"1", "2"};
        // The four lookups run asynchronously and in parallel; until a response arrives, tapping
        // its row passes null arrays to the picker.
        apicallForRetrievingCasteDivision();
        apicallForRetrievingprofileUrl();
        apicallForRetrievingReligion();
        apicallForRetrievingMotherTongue();
        return view;
    }

    @OnClick(R.id.imageBackArrow)
    public void onImageBackArrow(View view) {
        // Relies on the host activity implementing OnFragmentInteractionListener; otherwise
        // mListener is null here.
        mListener.onGoToLoginPage();
    }

    @OnClick(R.id.linearGender)
    public void onGenderClick(View view) {
        if (getFragmentManager() != null) {
            // The title passed to the picker ("Choose Gender" here) is the same string
            // onActivityResult compares against LOOKUPTYPES, so the two must stay identical for
            // the chosen value to land in the right row.
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(genderName, genderId, "Choose Gender", "");
            pickerDialogFragment.setTargetFragment(this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearProfileFor)
    public void onProfileClick(View v) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(profileListName, profileListId, "Choose Profile", "");
            pickerDialogFragment.setTargetFragment(this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "profile");
        }

    }

    @OnClick(R.id.countryCodePicker)
    public void onCodePickerSelect(View view) {
        // Each tap registers a new listener that replaces the previous one; the code selected
        // later is read directly from the picker when the form is submitted.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                String codeSelected = countryCodePicker.getDefaultCountryCodeWithPlus();
            }
        });
    }

    @OnClick(R.id.linearReligion)
    public void onReligionClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(religionListName, religionListId, "Choose Religion", "");
            pickerDialogFragment.setTargetFragment(this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "religion");
        }
    }

    @OnClick(R.id.linearMotherTongue)
    public void onMotherTongueClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(motherTongueListName, motherTongueListId, "Choose MotherTongue", "");
            pickerDialogFragment.setTargetFragment(this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "mothertongue");

        }

    }

    @OnClick(R.id.linearCaste)
    public void onCasteClicked(View view) {

        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(casteListName, castListId, "Choose Caste", "");
            pickerDialogFragment.setTargetFragment(this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "caste");
        }


    }

    CharSequence charProfileFor, charGender, charReligion, charMotherTongue, charcasteDivision;

    @OnClick(R.id.linearStart)
    public void onLinearStart(View view) {
        System.out.print("" + bitmapImagePick);
        String mobileCode = countryCodePicker.getSelectedCountryCode();

        // The content descriptions hold lookup IDs written by onActivityResult, not the visible
        // text; these CharSequence fields are read again later by getParams when Volley builds the
        // request body.
        charProfileFor = textProfileFor.getContentDescription();
        String strProfileFor = String.valueOf(charProfileFor);
        charGender = textGender.getContentDescription();
        charReligion = textReligion.getContentDescription();
        charMotherTongue = textMotherTongue.getContentDescription();
        charcasteDivision = textCaste.getContentDescription();


        // The checks run in this order and only the first failing one shows a toast; the request
        // is sent only when every check passes.
        if (edtFullName.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your Full Name", Toast.LENGTH_SHORT).show();
        } else if (!edtEmailAddress.getText().toString().matches(emailPattern)) {
            Toast.makeText(getContext(), "Please Enter a Valid Email Address", Toast.LENGTH_SHORT).show();

        } else if (textProfileFor.getText().toString().equals("Profile For")) {
            Toast.makeText(getContext(), "Please Select Your Profile", Toast.LENGTH_SHORT).show();
        } else if (textGender.getText().toString().equals("Gender")) {
            Toast.makeText(getContext(), "Please Select Your Gender", Toast.LENGTH_SHORT).show();
        } else if (textDateOfBirth.getText().toString().equals("Date of Birth")) {
            Toast.makeText(getContext(), "Please Select Your Date Of Birth", Toast.LENGTH_SHORT).show();
        } else if (textReligion.getText().toString().equals("Religion")) {
            Toast.makeText(getContext(), "Please Select Your Religion", Toast.LENGTH_SHORT).show();
        } else if (textMotherTongue.getText().toString().equals("Mother Tongue")) {
            Toast.makeText(getContext(), "Please Select Your Mother Tongue", Toast.LENGTH_SHORT).show();

        } else if (textCaste.getText().toString().equals("Caste/Division")) {
            Toast.makeText(getContext(), "Please Select Your Caste & Subdivision", Toast.LENGTH_SHORT).show();
        } else if (edtMobileNumber.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your Mobile Number ", Toast.LENGTH_SHORT).show();
        } else if (edtEmailAddress.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your Email Address ", Toast.LENGTH_SHORT).show();
        } else if (edtPassWord.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your Password", Toast.LENGTH_SHORT).show();
        } else if (edtConfirmPassWord.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your Confirm Password", Toast.LENGTH_SHORT).show();
        } else if (!edtPassWord.getText().toString().equals(edtConfirmPassWord.getText().toString())) {
            Toast.makeText(getContext(), "Your Password and Confirm Password does not matches", Toast.LENGTH_SHORT).show();

        } else {
            // The button stays hidden while the request runs so it can't be submitted twice. It
            // comes back on a network error, on a non-success description, or in onCodeSent or
            // onVerificationFailed.
            regProgressBar.setVisibility(View.VISIBLE);
            linearStart.setVisibility(View.GONE);
            apicallForSendingTextFields();


        }
    }

    /**
     * Posts the registration form and, on the one recognised success message, saves the new user
     * ID and starts Firebase phone verification, whose outcome arrives in mCallBack.
     */
    private void apicallForSendingTextFields() {
        // Uses the context captured in onAttach because this runs from a click and its callbacks
        // may fire later.
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=REGISTRATION",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            String description = obj.getJSONObject("header").getString("description");
                            // Success is recognised only by this exact message, ignoring case; any
                            // other description is shown as a toast and the submit button comes
                            // back.
                            if (description.equalsIgnoreCase("Register Successfully Completed.Please Verify Your Account")) {


                                // The new user's ID is taken from the first element of the data
                                // array.
                                JSONArray jsonArray = obj.getJSONArray("data");
                                JSONObject jsonValues = jsonArray.getJSONObject(0);
                                String userParticularId = jsonValues.getString("ID");
                                userId = userParticularId;
                                // Saved under "userId" in a preferences file named
                                // "Your_pref_name", which is a different file from PREFS_NAME.
                                SharedPreferences sp = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("userId", userId);
                                editor.apply();
                                // The number goes to Firebase in E.164 form: "+", the picked country
                                // code, then the number as typed. Firebase gets a 60-second timeout.
                                PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + countryCodePicker.getSelectedCountryCode() + edtMobileNumber.getText().toString(), 60,
                                        TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, mCallBack);
                                // verifyPhoneNumber is asynchronous, so at this point
                                // verificationCode still holds whatever it held before; the new
                                // value is set in onCodeSent.
                                System.out.print("" + verificationCode);
                            } else {
                                regProgressBar.setVisibility(View.GONE);
                                linearStart.setVisibility(View.VISIBLE);
                                Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing header, description, data or ID key
                            // ends here and restores the button without a toast.
                            e.printStackTrace();
                            regProgressBar.setVisibility(View.GONE);
                            linearStart.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout, no connection or an HTTP error status,
                // restores the button and shows the error's text.
                regProgressBar.setVisibility(View.GONE);
                linearStart.setVisibility(View.VISIBLE);
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mat_profile_for", String.valueOf(charProfileFor));
                params.put("first_name", edtFullName.getText().toString());
                params.put("gender", String.valueOf(charGender));
                params.put("dob", textDateOfBirth.getText().toString());
                params.put("religion", String.valueOf(charReligion));
                params.put("mother_tongue", String.valueOf(charMotherTongue));
                params.put("caste", String.valueOf(charcasteDivision));
                params.put("mob_code", countryCodePicker.getSelectedCountryCode());
                params.put("mobile_no", edtMobileNumber.getText().toString());
                params.put("email_id", edtEmailAddress.getText().toString());
                params.put("password", edtPassWord.getText().toString());
                return params;
            }
        };

        queue.add(stringRequest);
    }

    /**
     * Receives the outcome of verifyPhoneNumber; because MAIN_THREAD was passed as the executor,
     * these methods run on the UI thread and may touch views directly.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // The first argument is the Firebase verification ID, which the OTP page needs
            // together with the code the user types to build a credential.
            verificationCode = s;
            regProgressBar.setVisibility(View.GONE);
            linearStart.setVisibility(View.VISIBLE);
            // When the fragment is detached there is no fragment manager, so the dialog is
            // skipped, but the photo upload or OTP handoff below still runs.
            if (getFragmentManager() != null) {
                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim", "REGISTER SUCCESSFULLY");
                myCustomDialog.setTargetFragment(RegisterFragment.this, 1);
                myCustomDialog.show(getFragmentManager(), "hello");
                myCustomDialog.setCancelable(false);


            }
            // With a photo, the OTP handoff waits for the upload response to parse; without one,
            // it happens immediately.
            if (bitmapImagePick != null) {
                apicallForSendingAllDetails(bitmapImagePick);
            } else {
                mListener.onGoToOtpPage(countryCodePicker.getSelectedCountryCode(), edtMobileNumber.getText().toString(), edtEmailAddress.getText().toString(), verificationCode);
            }
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // Automatic verification does not move the flow forward here; only onCodeSent leads on
            // to the OTP page.
            String otp = phoneAuthCredential.getSmsCode();

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Reached when Firebase rejects the request, for example a malformed number; the
            // server-side registration and the saved userId are already in place at this point.
            regProgressBar.setVisibility(View.GONE);
            linearStart.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

        }

    };


    /**
     * Encodes the whole bitmap as PNG into memory; PNG is lossless, so Android ignores the quality
     * value of 80.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Multipart upload of the profile photo together with the registered user ID; on a parsable
     * response it continues to the OTP page.
     */
    private void apicallForSendingAllDetails(final Bitmap btMap) {


        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Helper.apiUrl + "cmd=WATERMARKUPLOAD",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {

                        JSONObject jsonResponse;
                        try {
                            // The raw response bytes are decoded with the platform default charset
                            // before JSON parsing.
                            jsonResponse = new JSONObject(new String(response.data));
                            JSONObject jsonArray = jsonResponse.getJSONObject("header");
                            String description = jsonArray.getString("description");
                            System.out.print("" + description);
                            System.out.print("" + verificationCode);

                            // The handoff happens for any parsable response whatever its
                            // description says; a parse failure or a network error leaves the user
                            // on this screen.
                            mListener.onGoToOtpPage(countryCodePicker.getSelectedCountryCode(), edtMobileNumber.getText().toString(), edtEmailAddress.getText().toString(), verificationCode);

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an upload error only a toast is shown and the OTP page is not opened.
                Toast.makeText(getContext(), "hello" + error, Toast.LENGTH_SHORT).show();
            }
        }) {

            /*
             * Text parameters sent along with the image
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The user ID from registration plus a fixed suffix, so an ID of "57" is sent as
                // "57_Profile".
                params.put("user_id", userId + "_" + "Profile");
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The file name is the current time in milliseconds followed by ".png", and the
                // part field name is "file".
                long imagename = System.currentTimeMillis();
                params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(btMap)));
                return params;
            }
        };

        //adding the request to volley
        Helper.getRequestQueue(contextValues).add(volleyMultipartRequest);
    }

    /**
     * Helper.makeRequest delivers the parsed JSON to jsonOutPut; each element of "data" must carry
     * "id" and "Name".
     */
    private void apicallForRetrievingReligion() {
        Helper.makeRequest(Helper.apiUrl + "cmd=RELIGION", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    // The arrays are reallocated to the array length before filling, so a
                    // JSONException partway through leaves the remaining slots null.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    religionListName = new String[jsonArray.length()];
                    religionListId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");

                        religionListName[i] = name;
                        religionListId[i] = id;
                    }
                    System.out.print("" + religionListName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as the religion lookup, filling the mother-tongue arrays from the MOTHER_TONGUE
     * command.
     */
    private void apicallForRetrievingMotherTongue() {
        Helper.makeRequest(Helper.apiUrl + "cmd=MOTHER_TONGUE", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    motherTongueListName = new String[jsonArray.length()];
                    motherTongueListId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");

                        motherTongueListId[i] = id;
                        motherTongueListName[i] = name;

                    }
                    System.out.print("" + motherTongueListName);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern again for the profile-for list, which the "Choose Profile" picker uses.
     */
    private void apicallForRetrievingprofileUrl() {
        Helper.makeRequest(Helper.apiUrl + "cmd=PROFILE_FOR", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    profileListName = new String[jsonArray.length()];
                    profileListId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");

                        profileListName[i] = name;
                        profileListId[i] = id;
                    }
                    System.out.print("" + profileListName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same pattern for the caste list; its ID array is castListId, which onCasteClicked passes to
     * the picker.
     */
    private void apicallForRetrievingCasteDivision() {
        Helper.makeRequest(Helper.apiUrl + "cmd=CASTE", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    casteListName = new String[jsonArray.length()];
                    castListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");

                        castListId[i] = id;
                        casteListName[i] = name;
                    }
                    System.out.print("" + casteListName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Month is 0-based as Calendar returns it, matching what DatePickerDialog expects.
     */
    private int mMonth, mDay;

    @OnClick(R.id.linearDOB)
    public void openingDateOfBirth(View view) {

        // The dialog opens on today's date, recomputed on every tap.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1; day 7 with month index 0 becomes
                // "7-1-" followed by the year, with no zero padding. This exact text is sent as
                // dob.
                textDateOfBirth.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                // The colour change visually marks the row as filled, the same way the picker rows
                // are marked in onActivityResult.
                textDateOfBirth.setTextColor(getResources().getColor(R.color.colorEmailCheck));
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void sendInput() {

    }

    @OnClick(R.id.selfieIcon)
    public void onOpenImage(View view) {
        // Both camera and external-storage read permission must already be granted; otherwise they
        // are requested, and the chooser opens from onRequestPermissionsResult once both are
        // granted.
        if (!checksPermission()) {
            methodForChecksPermission();
        } else {
            selectImage();
        }
    }

    private boolean checksPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int resultWriting = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && resultWriting == PackageManager.PERMISSION_GRANTED;

    }

    private void methodForChecksPermission() {
        // Request code 123 is the one onRequestPermissionsResult checks, and the permission order
        // fixes the order of its grant results.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);

    }

    private void selectImage() {
        // Options are matched by their label text; the camera uses request code 1 and the gallery
        // request code 2, both handled in onActivityResult.
        final CharSequence[] options = {"Take Selfie", "Choose From Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Selfie")) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // With no output URI supplied, the camera app returns only a small thumbnail
                    // bitmap in the "data" extra, which onActivityResult reads.
                    startActivityForResult(cameraIntent, 1);
                } else if (options[item].equals("Choose From Gallery")) {
                    Intent photoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoIntent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and the picker loader is hidden here.
        if (resultCode == Activity.RESULT_OK) {
            loader.setVisibility(View.GONE);

            try {

                // Codes 1 and 2 are this fragment's camera and gallery requests, and code 5 is the
                // lookup picker.
                if (requestCode == 1) {
                    Bitmap bitmapPhoto = (Bitmap) data.getExtras().get("data");
                    // The source is scaled twice into separate bitmaps: one is kept for upload,
                    // and the other gets rounded corners for the preview.
                    Bitmap bitmapVals = ResizedBitMap(bitmapPhoto);
                    bitmapImagePick = bitmapVals;
                    bitmapImageCapture = ResizedBitMap(bitmapPhoto);
                    Bitmap bitmapValues = ImageConverter.getRoundedCornerBitmap(bitmapImageCapture, 20);
                    imageSelfiIcon.setImageBitmap(bitmapValues);
                } else if (requestCode == 2) {
                    Uri uri = data.getData();
                    // The gallery image is decoded at full size before ResizedBitMap shrinks it.
                    Bitmap resizedBitMap = convertUriBitMap(uri, getContext());
                    Bitmap bitmapValues = ResizedBitMap(resizedBitMap);
                    bitmapImagePick = bitmapValues;
                    bitmapImageCapture = ResizedBitMap(resizedBitMap);
                    Bitmap bitmapCorner = ImageConverter.getRoundedCornerBitmap(bitmapImageCapture, 20);
                    imageSelfiIcon.setImageBitmap(bitmapCorner);

                } else if (resultCode == Activity.RESULT_OK && requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                    // The three extras are the ones newIntent writes. LOOKUPTYPES carries the
                    // picker title, which decides the row; the value becomes the row's text and
                    // the ID its content description.
                    String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                    String lookupId = data.getStringExtra("LOOKUPID");
                    String lookUpTypes = data.getStringExtra("LOOKUPTYPES");

                    if (lookUpTypes.equals("Choose Gender")) {
                        textGender.setText(lookUpValues);
                        textGender.setContentDescription(lookupId);
                        textGender.setTextColor(getResources().getColor(R.color.colorEmailCheck));

                    } else if (lookUpTypes.equals("Choose Profile")) {
                        textProfileFor.setText(lookUpValues);
                        textProfileFor.setContentDescription(lookupId);
                        textProfileFor.setTextColor(getResources().getColor(R.color.colorEmailCheck));

                    } else if (lookUpTypes.equals("Choose Religion")) {
                        textReligion.setText(lookUpValues);
                        textReligion.setContentDescription(lookupId);
                        textReligion.setTextColor(getResources().getColor(R.color.colorEmailCheck));
                    } else if (lookUpTypes.equals("Choose MotherTongue")) {
                        textMotherTongue.setText(lookUpValues);
                        textMotherTongue.setContentDescription(lookupId);
                        textMotherTongue.setTextColor(getResources().getColor(R.color.colorEmailCheck));
                    } else if (lookUpTypes.equals("Choose Caste")) {
                        textCaste.setText(lookUpValues);
                        textCaste.setContentDescription(lookupId);
                        textCaste.setTextColor(getResources().getColor(R.color.colorEmailCheck));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Builds a result intent with the three extras onActivityResult reads; the key strings must
     * match on both sides.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }


    /**
     * Returns null if the URI cannot be opened or its data cannot be decoded as an image; the
     * stream is closed in the finally block whenever it was opened.
     */
    private Bitmap convertUriBitMap(Uri uri, Context context) {
        Bitmap getBitmap = null;
        try {
            InputStream imageStream = null;
            try {
                imageStream = context.getContentResolver().openInputStream(uri);
                getBitmap = BitmapFactory.decodeStream(imageStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (imageStream != null) {
                    imageStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return getBitmap;
    }

    // Scales the photo to the size of the selfie placeholder icon
    private Bitmap ResizedBitMap(Bitmap bitmapPhoto) {
        // The drawable's intrinsic size is in pixels at the current density; the photo is
        // stretched to exactly that size without keeping its aspect ratio or filtering.
        Drawable dr = getResources().getDrawable(R.drawable.selfieicon);
        int height = dr.getIntrinsicHeight();
        int width = dr.getIntrinsicWidth();
        Bitmap bitmapValues = Bitmap.createScaledBitmap(bitmapPhoto, width, height, false);
        return bitmapValues;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by methodForChecksPermission is handled; index 0 is camera and
        // index 1 is storage, following the request order, and the chooser opens only when both
        // are granted.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                boolean drawableAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (drawableAccepted && storageAccepted) {
                    selectImage();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the Volley callbacks have a context for the queue and their toasts.
        contextValues = context;

        // When the host does not implement the interface, mListener stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not keep the activity; callbacks that arrive after
        // this find mListener null.
        mListener = null;
    }

    /**
     * Host navigation hooks. onGoToOtpPage receives the country code without a plus sign, the
     * number as typed, the email address and the Firebase verification ID.
     */
    public interface OnFragmentInteractionListener {
        void onGoToLoginPage();

        void onGoToOtpPage(String mobileCode, String mobileNumber, String emailAdd, String verificationCode);
    }

}
