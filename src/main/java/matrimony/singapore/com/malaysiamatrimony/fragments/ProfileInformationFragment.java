/*
 * Edits a member's personal profile in a form screen. When its view is created it fills fixed
 * choice lists, shows a timed loading view, and fires requests that load the current profile and
 * the religion, caste, mother tongue, rasi and star choice lists. Each choice row opens a
 * PickerDialogFragment targeted back at this fragment. The picker's result arrives in
 * onActivityResult, which puts the chosen label in a TextView's text and the chosen id in that
 * view's content description. Submitting validates the form in a fixed order, then reads those
 * content descriptions as the ids to POST. On success a MyCustomDialog is shown, and the host
 * activity is told where to navigate through OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyCustomDialog.OnInputSelected so the success dialog can call sendInput back on this
 * fragment. Navigation requests go to the host through mListener.
 */
public class ProfileInformationFragment extends Fragment implements MyCustomDialog.OnInputSelected {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Passed as the last argument to every picker dialog opened from this screen.
     */
    String fragmentName = "profileInformationFragment";
    /**
     * Read from the PAGETYPE argument. The value "ProfilePage", compared ignoring case, selects
     * the profile-completion path on back and after a successful save. On back, any other value
     * calls goingSecondaryPage.
     */
    String pageType;
    private String mParam1;
    private String mParam2;
    /**
     * Parallel label and id arrays, one pair per picker: index i of a label array and index i of
     * its id array describe the same choice, and the picker receives both. The marital, gender,
     * dosham and children pairs are fixed in upadatingtheListValues. The others are filled from
     * server responses and stay null until those arrive.
     */
    String[] maritalValues;
    String[] maritalValuesId;
    String[] genderListValues;
    String[] genderListValuesId;
    String[] starListValues;
    String[] starListValuesId;
    String[] rasiListValues;
    String[] rasiListValuesId;
    String[] casteListName;
    String[] castListId;
    String[] dhoshamListValues;
    String[] dhoshamListValuesId;
    String[] motherTongueListName;
    String[] motherTongueListId;
    String[] religionListName;
    String[] religionListId;
    String[] childrenValues;
    String[] childrenValuesId;

    /**
     * Views bound by ButterKnife.bind in onCreateView; they are not usable before that call.
     */
    @BindView(R.id.textGender)
    TextView textGender;
    @BindView(R.id.textMaritalStatus)
    TextView textMaritalStatus;
    @BindView(R.id.textDateOfBirth)
    TextView textDateOfBirth;
    @BindView(R.id.textMotherLanguage)
    TextView textMotherLanguage;
    @BindView(R.id.textProfileFor)
    TextView textProfileFor;
    @BindView(R.id.textRasi)
    TextView textRasi;
    @BindView(R.id.textStar)
    TextView textStar;
    @BindView(R.id.textDhosham)
    TextView textDhosham;
    @BindView(R.id.textChildrens)
    TextView textChildrens;
    @BindView(R.id.edtChildCount)
    EditText edtChildCount;
    /**
     * Separator views that onActivityResult shows and hides together with the children rows.
     */
    @BindView(R.id.childrenViewId)
    View childrenViewId;
    @BindView(R.id.childCountViewId)
    View childCountViewId;
    @BindView(R.id.textReligion)
    TextView textReligion;
    @BindView(R.id.textContactNumber)
    TextView textContactNumber;
    @BindView(R.id.textEmailId)
    TextView textEmailId;
    @BindView(R.id.edtContents)
    EditText edtContents;
    @BindView(R.id.edtFullName)
    EditText edtFullName;
    @BindView(R.id.textCaste)
    TextView textCaste;
    @BindView(R.id.linearMotherLanguage)
    LinearLayout linearMotherLanguage;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearReligion)
    LinearLayout linearReligion;
    @BindView(R.id.linearCaste)
    LinearLayout linearCaste;
    @BindView(R.id.linearProfileFor)
    LinearLayout linearProfileFor;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.linearMaritalStatus)
    LinearLayout linearMaritalStatus;
    @BindView(R.id.linearRasi)
    LinearLayout linearRasi;
    @BindView(R.id.linearStar)
    LinearLayout linearStar;
    @BindView(R.id.linearDhosham)
    LinearLayout linearDhosham;
    @BindView(R.id.profileDescriptionFor)
    TextView profileDescriptionFor;
    @BindView(R.id.linearChildrens)
    LinearLayout linearChildrens;
    @BindView(R.id.linearChildrensCount)
    LinearLayout linearChildrensCount;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    /**
     * Overlay shown from a valid submit until the save response or error arrives.
     */
    @BindView(R.id.loader)
    FrameLayout loader;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    /**
     * Swapped with linearScroll by puttingHandlerFunction while the screen first loads.
     */
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    /**
     * Request code set on every picker dialog as its target request code. onActivityResult handles
     * only results carrying it, while the success dialogs are targeted with code 1.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;

    /**
     * Mostly profile values parsed from the LIST_PROFILE_PERSONAL_INFO response, used only to fill
     * the views; submission reads the views instead. userId instead comes from the PROFILEID
     * argument and is sent as user_id in both the load and the save request.
     */
    private String userDosham, userStar, userRasi, userMarialStatus, userName, userCaste, userGender, userContactNumber, userEmailId, userId;
    /**
     * Label and id pairs from the loaded profile. Each id becomes the content description of the
     * matching TextView, which is where submission later reads it.
     */
    private String userGenderId, userRasiId, userStarId, userReligion, userCasteId, userDhoshamId, userReligionId, maritalStatusId, motherTongue, profileCreatedFor, aboutProfileMember, DateOfBirth, maritalStatus, motherTongueId;
    private String matrimonyProfileid;
    /**
     * Ids captured from the views' content descriptions at submit time and sent by getParams.
     * Rasi, star and dosham become an empty string when their stored value reads "Not Specified".
     */
    CharSequence charProfileFor, charGender, charMaritalStatus, charMotherTongue, charReligion, charCaste, charRasi, charStar, charDosham;
    /**
     * Children fields in the form the server receives: availability as "", "1" or "2", and the
     * count as typed.
     */
    String ChildrensCount, ChildrensAvailable;
    private OnFragmentInteractionListener mListener;
    String descriptionContents;
    /**
     * Context stored in onAttach and used for the request queues, shared preferences and most
     * toasts.
     */
    Context ContextValues;
    MyCustomDialog myCustomDialog;

    /**
     * Created in onCreateView and used only to schedule the delayed reveal of the form.
     */
    Handler handler;

    /**
     * Empty public constructor, needed so the system can recreate the fragment; values travel
     * through the arguments Bundle instead.
     */
    public ProfileInformationFragment() {
    }

    /**
     * Stores only param1 and param2. PROFILEID and PAGETYPE, which onCreate also reads, must be
     * put into the arguments by the caller separately, or userId and pageType stay null.
     */
    public static ProfileInformationFragment newInstance(String param1, String param2) {
        ProfileInformationFragment fragment = new ProfileInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
            pageType = getArguments().getString("PAGETYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_information, container, false);
        ButterKnife.bind(this, view);

        // Fills the fixed choice arrays first, so the gender, marital, dosham and children pickers
        // have data as soon as the view exists.
        upadatingtheListValues();

        // Hides the form behind the progress view for a fixed delay while the requests below run.
        handler = new Handler();
        puttingHandlerFunction();

        // The six requests are asynchronous and independent. Each response handler writes only its
        // own fields or arrays, so the order in which they finish does not matter. A picker opened
        // before its list arrives receives a null array.
        apicallForPersonalInformation();
        apicallForRasi();
        apicallForStar();
        apicallForMotherTongue();
        apicallForReligion();
        apicallForCaste();

        return view;
    }


    /**
     * Each tap on a text field sets its input type, focuses it and forces the soft keyboard open
     * through InputMethodManager.
     */
    @OnClick(R.id.edtContents)
    public void onEditContents(View view) {
        edtContents.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        edtContents.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtContents, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same keyboard-forcing pattern as onEditContents, using plain text input without sentence
     * capitalisation.
     */
    @OnClick(R.id.edtFullName)
    public void onFullName(View view) {
        edtFullName.setInputType(InputType.TYPE_CLASS_TEXT);
        edtFullName.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtFullName, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same keyboard-forcing pattern for the child count field.
     */
    @OnClick(R.id.edtChildCount)
    public void onChildCounts(View view) {
        edtChildCount.setInputType(InputType.TYPE_CLASS_TEXT);
        edtChildCount.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtChildCount, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Shows the progress view and hides the form at once, then swaps them back after 3000 ms. The
     * reveal runs on a timer and does not wait for any response.
     */
    private void puttingHandlerFunction() {

        // The runnable is queued first but runs only after the delay, so the visibility settings
        // just below take effect before it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearScroll.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
            }
        }, 3000);
        linearScroll.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }


    /**
     * Every choice row opens a PickerDialogFragment with its label and id arrays and a title. The
     * title comes back as LOOKUPTYPES and is the key onActivityResult switches on, so it must
     * match the string compared there exactly. All pickers share the tag "gender".
     */
    @OnClick(R.id.linearGender)
    public void onGenderClick(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(genderListValues, genderListValuesId, "Choose Gender", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearMaritalStatus)
    public void onMaritalClick(View view) {
        if (getFragmentManager() != null) {
            // The title ends with a space, and onActivityResult compares against the same string
            // including that trailing space.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(maritalValues, maritalValuesId, "Choose MaritalStatus ", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }


    @OnClick(R.id.linearMotherLanguage)
    public void onLinearClick(View view) {
        if (getFragmentManager() != null) {
            // The mother tongue arrays come from apicallForMotherTongue and are null until that
            // response is parsed.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(motherTongueListName, motherTongueListId, "Choose MotherTongue", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearReligion)
    public void onReligion(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(religionListName, religionListId, "Choose Religion", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearCaste)
    public void onCaste(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(casteListName, castListId, "Choose Caste", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }

    }


    @OnClick(R.id.linearRasi)
    public void onRasiClick(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(rasiListValues, rasiListValuesId, "Choose rasi", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearStar)
    public void onStarClick(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(starListValues, starListValuesId, "Choose star", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }

    }

    @OnClick(R.id.linearChildrens)
    public void onChildrens(View view) {
        if (getFragmentManager() != null) {
            // onActivityResult matches this title ignoring case, unlike the other titles.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(childrenValues, childrenValuesId, "Having Childrens", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }


    /**
     * Both targets are listener methods on the host. onFragmentInteraction(5, "completeprofile")
     * is the same call made after a successful save in ProfilePage mode.
     */
    @OnClick(R.id.imageBackArrow)
    public void onImageBackClicked(View view) {

        if (pageType.equalsIgnoreCase("ProfilePage")) {
            mListener.onFragmentInteraction(5, "completeprofile");
        } else {
            mListener.goingSecondaryPage();
        }

    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast: description, marital
     * status, children availability, child count. The two children checks apply only while their
     * rows are visible, which onActivityResult and the profile load control. Only when all checks
     * pass does it show the loader, capture the ids and send the request.
     */
    @OnClick(R.id.linearSubmit)
    public void onSubmitClick(View view) {

        descriptionContents = edtContents.getText().toString();
        if (TextUtils.isEmpty(descriptionContents)) {
            Toast.makeText(getContext(), "Please Give the description about Your Profile", Toast.LENGTH_SHORT).show();
        } else if (textMaritalStatus.getText().toString().equals("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Marital Status", Toast.LENGTH_SHORT).show();
        } else if (linearChildrens.getVisibility() == View.VISIBLE && TextUtils.isEmpty(textChildrens.getText().toString())) {
            Toast.makeText(ContextValues, "Please Enter Your Childrens Available or Not", Toast.LENGTH_SHORT).show();
        } else if (linearChildrensCount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtChildCount.getText().toString())) {
            Toast.makeText(ContextValues, "Please Enter Your Child Count", Toast.LENGTH_SHORT).show();
        } else {
            loader.setVisibility(View.VISIBLE);
            // Content descriptions hold the ids set by the profile load or by onActivityResult, so
            // these reads collect ids, not the visible labels.
            charGender = textGender.getContentDescription();
            charProfileFor = textProfileFor.getContentDescription();
            charMaritalStatus = textMaritalStatus.getContentDescription();
            charMotherTongue = textMotherLanguage.getContentDescription();
            charReligion = textReligion.getContentDescription();
            charCaste = textCaste.getContentDescription();
            charRasi = textRasi.getContentDescription();
            // Rasi, star and dosham may be left unset. A stored value of "Not Specified" is sent
            // as an empty string instead.
            if (charRasi.toString().equalsIgnoreCase("Not Specified")) {
                charRasi = "";
            }
            charStar = textStar.getContentDescription();
            if (charStar.toString().equalsIgnoreCase("Not Specified")) {
                charStar = "";
            }
            charDosham = textDhosham.getContentDescription();
            if (charDosham.toString().equalsIgnoreCase("Not Specified")) {
                charDosham = "";
            }

            // Maps the visible children label to the server code. "Yes" gives "1", "" stays "",
            // and any other text, such as "No", gives "2", matching childrenValuesId.
            ChildrensAvailable = textChildrens.getText().toString();
            if (ChildrensAvailable.equalsIgnoreCase("")) {
                ChildrensAvailable = "";
            } else if (ChildrensAvailable.equalsIgnoreCase("Yes")) {
                ChildrensAvailable = "1";
            } else {
                ChildrensAvailable = "2";
            }

            ChildrensCount = edtChildCount.getText().toString();
            if (TextUtils.isEmpty(ChildrensCount)) {
                ChildrensCount = "";
            }
            apicallForSendingDetails();
        }
    }

    /**
     * POSTs the form to PROFILE_PERSONAL_INFORMATION. A header resp_status of "S", compared
     * ignoring case, counts as success. Any other status only hides the loader, with no message. A
     * network error hides it and toasts the error.
     */
    private void apicallForSendingDetails() {

        // The app's shared request queue is reached through the context stored in onAttach.
        RequestQueue queue = Helper.getRequestQueue(ContextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PROFILE_PERSONAL_INFORMATION",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Expects a JSON object with a header object that carries resp_status
                            // and description. A parse failure is caught below, hides the loader
                            // and is shown as a toast.
                            JSONObject jsonData = new JSONObject(response);
                            JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
                            String respectStatus = jsonHeaderValues.getString("resp_status");
                            String description = jsonHeaderValues.getString("description");
                            if (respectStatus.equalsIgnoreCase("S")) {
                                loader.setVisibility(View.GONE);
                                // Only the first data entry is read. A success reply with an empty
                                // data array throws here; the loader is already hidden and the
                                // catch toasts the error, so no dialog appears.
                                JSONArray jsonArrayData = jsonData.getJSONArray("data");
                                JSONObject jsonPersonalDettailsValues = jsonArrayData.getJSONObject(0);
                                // In ProfilePage mode the save also writes PROFILE_INFO = "Y" to
                                // the Your_pref_name preferences. It then shows the dialog and
                                // notifies the host.
                                if (pageType.equalsIgnoreCase("ProfilePage")) {

                                    SharedPreferences sp = ContextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("PROFILE_INFO", "Y");
                                    editor.apply();
                                    if (getFragmentManager() != null) {
                                        // The dialog targets this fragment with request code 1.
                                        // setCancelable(false) stops a back press or an outside
                                        // touch from dismissing it.
                                        myCustomDialog = MyCustomDialog.newInstance("lottieanim", "PERSONAL INFO UPDATED SUCCESSFULLY");
                                        myCustomDialog.setTargetFragment(ProfileInformationFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);

                                    }
                                    // Guarded because the response may arrive after the fragment
                                    // has detached, by which time onDetach has cleared mListener.
                                    if (mListener != null) {
                                        mListener.onFragmentInteraction(5, "completeprofile");
                                    }
                                } else {
                                    // Outside ProfilePage mode only the dialog is shown; no
                                    // preference is written and the host is not notified here.
                                    if (getFragmentManager() != null) {
                                        MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S", "Profile Information Updated Successfully");
                                        myCustomDialog.setTargetFragment(ProfileInformationFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);

                                    }
                                }
                            } else {
                                loader.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loader.setVisibility(View.GONE);
                            Toast.makeText(ContextValues, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                Toast.makeText(ContextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls getParams when it builds the request body, so the description, name and
            // contact number are read from the views at that moment. The ids come from the fields
            // captured in onSubmitClick. String.valueOf turns each CharSequence into its text.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mat_profile_for", String.valueOf(charProfileFor));
                params.put("about_member", edtContents.getText().toString());
                params.put("name", edtFullName.getText().toString());
                params.put("gender", String.valueOf(charGender));
                params.put("contact_no", textContactNumber.getText().toString());
                params.put("marital_status", String.valueOf(charMaritalStatus));
                params.put("childrens", ChildrensAvailable);
                params.put("childrens_count", ChildrensCount);
                params.put("mother_tongue", String.valueOf(charMotherTongue));
                params.put("religion", String.valueOf(charReligion));
                params.put("caste", String.valueOf(charCaste));
                params.put("star", String.valueOf(charStar));
                params.put("rasi", String.valueOf(charRasi));
                params.put("manglik", String.valueOf(charDosham));
                params.put("user_id", userId);
                return params;
            }
        };

        // Adding to the queue starts the request asynchronously; Volley runs the listeners above
        // later on the main thread.
        queue.add(stringRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives picker results. The LOOKUPTYPES extra carries the picker's title and selects which
     * row to update. Each branch shows LOOKUPVALUES as the label and stores LOOKUPID as the
     * content description that onSubmitClick later sends. A title that matches no branch is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or without RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == TARGET_FRAGMENT_REQUEST_CODE) {

            String lookUpValues = data.getStringExtra("LOOKUPVALUES");
            String lookupId = data.getStringExtra("LOOKUPID");
            String lookUpTypes = data.getStringExtra("LOOKUPTYPES");

            if (lookUpTypes.equals("Choose Gender")) {
                textGender.setText(lookUpValues);
                textGender.setContentDescription(lookupId);

            } else if (lookUpTypes.equals("Choose MaritalStatus ")) {

                textMaritalStatus.setText(lookUpValues);
                textMaritalStatus.setContentDescription(lookupId);
                // Any status other than "unmarried", ignoring case, reveals the children question.
                // Choosing "unmarried" hides both children rows and their separators. For example,
                // picking "Divorced" shows the children row, and a later "Yes" there also shows
                // the count row.
                if (!textMaritalStatus.getText().toString().equalsIgnoreCase("unmarried")) {
                    linearChildrens.setVisibility(View.VISIBLE);
                    childrenViewId.setVisibility(View.VISIBLE);
                } else {
                    linearChildrens.setVisibility(View.GONE);
                    childrenViewId.setVisibility(View.GONE);
                    linearChildrensCount.setVisibility(View.GONE);
                    childCountViewId.setVisibility(View.GONE);
                }

            } else if (lookUpTypes.equals("Choose MotherTongue")) {

                textMotherLanguage.setText(lookUpValues);
                textMotherLanguage.setContentDescription(lookupId);

            } else if (lookUpTypes.equals("Choose Religion")) {

                textReligion.setText(lookUpValues);
                textReligion.setContentDescription(lookupId);

            } else if (lookUpTypes.equals("Choose Caste")) {

                textCaste.setText(lookUpValues);
                textCaste.setContentDescription(lookupId);
            } else if (lookUpTypes.equals("Choose rasi")) {

                textRasi.setText(lookUpValues);
                textRasi.setContentDescription(lookupId);

            } else if (lookUpTypes.equals("Choose star")) {

                textStar.setText(lookUpValues);
                textStar.setContentDescription(lookupId);

            } else if (lookUpTypes.equals("Choose dhosham")) {

                textDhosham.setText(lookUpValues);
                textDhosham.setContentDescription(lookupId);

            } else if (lookUpTypes.equalsIgnoreCase("Having Childrens")) {
                textChildrens.setText(lookUpValues);
                textChildrens.setContentDescription(lookupId);
                // Only "Yes", ignoring case, shows the count row and its separator; any other
                // choice, such as "No", hides them again.
                if (textChildrens.getText().toString().equalsIgnoreCase("Yes")) {
                    linearChildrensCount.setVisibility(View.VISIBLE);
                    childCountViewId.setVisibility(View.VISIBLE);
                } else {
                    linearChildrensCount.setVisibility(View.GONE);
                    childCountViewId.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Packs a selection into the three extras that onActivityResult reads. lookUpTypes must equal
     * a picker's title for the matching branch to run.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }


    /**
     * Dosham choices are the fixed list from upadatingtheListValues, so this picker has data from
     * the start.
     */
    @OnClick(R.id.linearDhosham)
    public void onDhoshamClick(View view) {
        if (getFragmentManager() != null) {
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(dhoshamListValues, dhoshamListValuesId, "Choose dhosham", fragmentName);
            pickerDialogFragment.setTargetFragment(ProfileInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Loads the religion choices through Helper.makeRequest, whose callback receives a JSONObject.
     * Each entry of data must have "id" and "Name". A missing key throws; the exception is logged
     * and the later slots of the arrays stay null.
     */
    private void apicallForReligion() {

        Helper.makeRequest(Helper.apiUrl + "cmd=RELIGION", ContextValues, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Both arrays are sized from the response before the loop, so names and ids
                    // stay index-aligned. An empty data array gives empty arrays.
                    religionListName = new String[jsonArray.length()];
                    religionListId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        religionListName[i] = name;
                        religionListId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing as the religion list, filling casteListName and castListId.
     */
    private void apicallForCaste() {

        Helper.makeRequest(Helper.apiUrl + "cmd=CASTE", ContextValues, new Helper.JsonInterFace() {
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
                        casteListName[i] = name;
                        castListId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Same parsing for the mother tongue choices.
     */
    private void apicallForMotherTongue() {

        Helper.makeRequest(Helper.apiUrl + "cmd=MOTHER_TONGUE", ContextValues, new Helper.JsonInterFace() {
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
                        motherTongueListName[i] = name;
                        motherTongueListId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Fixed choice lists whose ids run from "1" upward in list order. The children ids line up
     * with the codes onSubmitClick derives from the label: "Yes" is "1" and "No" is "2".
     */
    private void upadatingtheListValues() {
        // The label "unmarried" here is the exact text onActivityResult checks, ignoring case, to
        // hide the children rows.
        maritalValues = new String[]{"unmarried", "widow/widower", "Divorced", "Awaiting divorce"};
        maritalValuesId = new String[]{"1", "2", "3", "4"};

        genderListValues = new String[]{"male", "female"};
        genderListValuesId = new String[]{"1", "2"};

        dhoshamListValues = new String[]{"Chevvai", "manglik", "chevvai/manglik", "None"};
        dhoshamListValuesId = new String[]{"1", "2", "3", "4"};

        childrenValues = new String[]{"Yes", "No"};
        childrenValuesId = new String[]{"1", "2"};

    }


    /**
     * Fetches rasi choices with a direct POST StringRequest and parses the body itself, unlike the
     * lists loaded through Helper.makeRequest. Any exception while parsing is caught and logged,
     * so a bad body leaves the rasi arrays null or partly filled without a message. Network errors
     * are toasted.
     */
    private void apicallForRasi() {
        RequestQueue requestQueue = Helper.getRequestQueue(ContextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=RASI", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    rasiListValues = new String[jsonArray.length()];
                    rasiListValuesId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        rasiListValues[i] = name;
                        rasiListValuesId[i] = id;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ContextValues, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {

        };
        requestQueue.add(stringRequest);

    }


    /**
     * Same as apicallForRasi, for the star list.
     */
    private void apicallForStar() {
        RequestQueue requestQueue = Helper.getRequestQueue(ContextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=STAR", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    starListValues = new String[jsonArray.length()];
                    starListValuesId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        starListValues[i] = name;
                        starListValuesId[i] = id;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ContextValues, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {

        };
        requestQueue.add(stringRequest);

    }


    /**
     * Loads the member's current details for userId and fills the form. The first entry of the
     * data array supplies every field. All the profile keys are read before any view is set, so
     * one missing key among them leaves the whole form unfilled. The Childrens keys are read
     * afterwards, once the other views are already filled.
     */
    private void apicallForPersonalInformation() {
        RequestQueue queue = Helper.getRequestQueue(ContextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LIST_PROFILE_PERSONAL_INFO",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonData = new JSONObject(response);
                            JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
                            String respectStatus = jsonHeaderValues.getString("resp_status");
                            String description = jsonHeaderValues.getString("description");

                            JSONArray jsonArrayData = jsonData.getJSONArray("data");
                            JSONObject jsonMatrimonyUserValues = jsonArrayData.getJSONObject(0);

                            profileCreatedFor = jsonMatrimonyUserValues.getString("MatrimonyProfileFor");
                            matrimonyProfileid = jsonMatrimonyUserValues.getString("MatrimonyProfileForId");
                            aboutProfileMember = jsonMatrimonyUserValues.getString("AboutProfileMember");
                            userName = jsonMatrimonyUserValues.getString("Name");
                            userEmailId = jsonMatrimonyUserValues.getString("Email_id");
                            DateOfBirth = jsonMatrimonyUserValues.getString("DOB");
                            userContactNumber = jsonMatrimonyUserValues.getString("MobileNo");
                            userGender = jsonMatrimonyUserValues.getString("Gender");
                            userGenderId = jsonMatrimonyUserValues.getString("GenderId");
                            maritalStatus = jsonMatrimonyUserValues.getString("MaritalStatus");
                            maritalStatusId = jsonMatrimonyUserValues.getString("MaritalStatusId");
                            motherTongue = jsonMatrimonyUserValues.getString("MotherTongue");
                            motherTongueId = jsonMatrimonyUserValues.getString("MotherTongueId");
                            userReligion = jsonMatrimonyUserValues.getString("Religion");
                            userReligionId = jsonMatrimonyUserValues.getString("ReligionId");
                            userCaste = jsonMatrimonyUserValues.getString("Caste");
                            userCasteId = jsonMatrimonyUserValues.getString("CasteID");
                            userStar = jsonMatrimonyUserValues.getString("Star");
                            userStarId = jsonMatrimonyUserValues.getString("StarId");
                            userRasi = jsonMatrimonyUserValues.getString("Rasi");
                            userRasiId = jsonMatrimonyUserValues.getString("RasiId");
                            userDhoshamId = jsonMatrimonyUserValues.getString("DhosamId");
                            userDosham = jsonMatrimonyUserValues.getString("Dhosam");

                            // Each TextView gets the label as text and the id as content
                            // description, matching what onActivityResult writes, so a field the
                            // user never touches still submits its loaded id.
                            textProfileFor.setText(profileCreatedFor);
                            textProfileFor.setContentDescription(matrimonyProfileid);
                            profileDescriptionFor.setText(profileCreatedFor + ":");
                            edtFullName.setText(userName);
                            edtContents.setText(aboutProfileMember);
                            textDateOfBirth.setText(DateOfBirth);
                            textGender.setText(userGender);
                            textGender.setContentDescription(userGenderId);
                            textContactNumber.setText(userContactNumber);
                            textEmailId.setText(userEmailId);
                            textMotherLanguage.setText(motherTongue);
                            textMotherLanguage.setContentDescription(motherTongueId);
                            textReligion.setText(userReligion);
                            textReligion.setContentDescription(userReligionId);
                            textCaste.setText(userCaste);
                            textCaste.setContentDescription(userCasteId);
                            textMaritalStatus.setText(maritalStatus);
                            textMaritalStatus.setContentDescription(maritalStatusId);
                            textStar.setText(userStar);
                            textStar.setContentDescription(userStarId);
                            textRasi.setText(userRasi);
                            textRasi.setContentDescription(userRasiId);
                            textDhosham.setText(userDosham);
                            textDhosham.setContentDescription(userDhoshamId);

                            // The Childrens value drives row visibility. "Not Specified" hides
                            // both children rows. "Yes" shows both and fills the count from
                            // Children_Count. "No" shows only the availability row. Any other
                            // value leaves the rows as they were.
                            String childrens = jsonMatrimonyUserValues.getString("Childrens");
                            if (!childrens.equalsIgnoreCase("Not Specified")) {
                                if (childrens.equalsIgnoreCase("Yes")) {
                                    linearChildrens.setVisibility(View.VISIBLE);
                                    textChildrens.setText("Yes");
                                    linearChildrensCount.setVisibility(View.VISIBLE);
                                    String childrensCount = jsonMatrimonyUserValues.getString("Children_Count");
                                    edtChildCount.setText(childrensCount);
                                } else if (childrens.equalsIgnoreCase("No")) {
                                    linearChildrens.setVisibility(View.VISIBLE);
                                    linearChildrensCount.setVisibility(View.GONE);
                                    textChildrens.setText("No");
                                }
                            } else {
                                linearChildrens.setVisibility(View.GONE);
                                linearChildrensCount.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ContextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                return params;
            }
        };
        queue.add(stringRequest);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ContextValues = context;
        // mListener is set only when the host implements the interface, and it is cleared in
        // onDetach. The stored context reaches the request queue and builds every toast here.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Clears the listener so response callbacks that check it do not reach a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called by MyCustomDialog through OnInputSelected. It forwards to the host's secondary-page
     * navigation through mListener, which is null after onDetach.
     */
    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();
    }

    /**
     * Implemented by the host activity and picked up in onAttach. In this fragment
     * onFragmentInteraction is called only with 5 and "completeprofile". goingSecondaryPage is
     * called from back navigation and from sendInput.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position, String tag);

        void goingSecondaryPage();
    }

}
