/*
 * Lets a member view and edit their qualification details: education, occupation, employment type,
 * annual income and currency. When the view is created it shows a progress panel for three
 * seconds, fills the fixed employment and currency lists, loads the user's saved values, and
 * fetches the education and occupation option lists. Tapping a row opens a PickerDialogFragment
 * that targets this fragment, and the choice comes back through onActivityResult, which writes the
 * name as the field text and the id as its content description. Submit checks the fields, takes
 * the ids from the content descriptions and POSTs them. The host activity must implement
 * OnFragmentInteractionListener, because all navigation goes through it.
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
 * Implements MyCustomDialog.OnInputSelected so the success dialog, which targets this fragment,
 * can call sendInput when it is dismissed.
 */
public class QualificationFragment extends Fragment implements MyCustomDialog.OnInputSelected {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * All four pickers share this request code, so onActivityResult tells them apart by the title
     * string in LOOKUPTYPES, not by code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;
    /**
     * Each selector view shows the chosen name as text and keeps the chosen id in its content
     * description, and submit reads that id.
     */
    @BindView(R.id.textDiploma)
    TextView textDiploma;
    @BindView(R.id.textOccupationFields)
    TextView textOccupationFields;
    @BindView(R.id.textEmployed)
    TextView textEmployed;
    @BindView(R.id.textCurrency)
    TextView textCurrency;
    @BindView(R.id.edtRupees)
    EditText edtRupees;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.linearQualification)
    LinearLayout linearQualification;
    @BindView(R.id.linearOccupation)
    LinearLayout linearOccupation;
    @BindView(R.id.linearEmployedin)
    LinearLayout linearEmployedin;
    @BindView(R.id.linearAnnualIncome)
    LinearLayout linearAnnualIncome;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    @BindView(R.id.loader)
    FrameLayout loader;
    /**
     * The value and id arrays are parallel, so index i in each refers to the same entry. The
     * option lists are filled by asynchronous callbacks and stay null until their response
     * arrives.
     */
    String qualificationListValues[];
    String qualificationListValuesId[];
    String occupationListValues[];
    String occupationListValuesId[];
    String employnmentListvalues[];
    String employnmentListId[];
    String currencyListValues[];
    String currencyListValuesId[];
    Handler handler;
    /**
     * The ids are copied here at submit time, and getParams reads them when the POST body is
     * built.
     */
    CharSequence charQualification;
    CharSequence charOccupation;
    CharSequence charEmploynment;
    CharSequence charCurrency;
    private String mParam1;
    private String mParam2;
    /**
     * When this equals "ProfilePage", back and success go to the complete-profile page; any other
     * value goes to the secondary page.
     */
    String pageType;
    /**
     * Set in onAttach, and used for the request queue, preferences and toasts in the submit
     * callbacks.
     */
    Context contextValues;
    private OnFragmentInteractionListener mListener;
    String userId;
    /**
     * Saved values from the LIST_USER_EDUCATION response, kept as fields but used only inside that
     * callback.
     */
    String education_Id;
     String occupation_Id;
     String occupation;
   String employeedIn;
     String employedInId;
   String Currency;
     String annualIncome;
     String education;

    public QualificationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QualificationFragment.
     */
    public static QualificationFragment newInstance(String param1, String param2) {
        QualificationFragment fragment = new QualificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PROFILEID and PAGETYPE come from the same bundle, but newInstance only puts param1 and
        // param2, so a caller must add those two keys itself.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
            pageType = getArguments().getString("PAGETYPE");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qualification, container, false);
        // Binding has to happen before the calls below, because each of them reads or writes bound
        // views.
        ButterKnife.bind(this, view);
        // The three requests run asynchronously and do not depend on one another, so their
        // callbacks can finish in any order.
        puttingHandlerFunction();
        updatingListValues();
        apicallForRetrievingQualification();
        apiCallForQualification();
        apicallForOccupation();
        return view;
    }

    @OnClick(R.id.edtRupees)
    public void checksRupees(View view) {
        // Every tap switches the field to plain text input, focuses it and forces the soft
        // keyboard open.
        edtRupees.setInputType(InputType.TYPE_CLASS_TEXT);
        edtRupees.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtRupees, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Shows the progress panel right away and swaps back to the scroll content after 3000 ms,
     * whether or not the requests have finished.
     */
    private void puttingHandlerFunction() {
        handler = new Handler();
        // The runnable is posted before the visibility changes below, but it only runs after the
        // delay, so the progress panel is still shown first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearScroll.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
            }
        }, 3000);
        linearProgress.setVisibility(View.VISIBLE);
        linearScroll.setVisibility(View.GONE);
    }

    private void apiCallForQualification() {
        // Expects a "data" array of objects with "id" and "Name". For example,
        // [{"id":"4","Name":"X"}] gives qualificationListValues[0]="X" and
        // qualificationListValuesId[0]="4".
        Helper.makeRequest(Helper.apiUrl + "cmd=EDUCATION", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    qualificationListValues = new String[jsonArray.length()];
                    qualificationListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        qualificationListValues[i] = name;
                        qualificationListValuesId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void apicallForOccupation() {
        // Parsed the same way as the education list, into the occupation arrays.
        Helper.makeRequest(Helper.apiUrl + "cmd=OCCUPATION", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    occupationListValues = new String[jsonArray.length()];
                    occupationListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        occupationListValues[i] = name;
                        occupationListValuesId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void updatingListValues() {
        // These ids are 1-based strings that follow list position: index 0 "Government" has id
        // "1", and index 4 "Self" has id "5".
        employnmentListvalues = new String[]{"Government", "Private", "Business", "Defence", "Self"};
        employnmentListId = new String[]{"1", "2", "3", "4", "5"};
        currencyListValues = new String[]{"SGD", "USD", "INR"};
        currencyListValuesId = new String[]{"1", "2", "3"};
    }

    @OnClick(R.id.linearQualification)
    public void onLinearQualifyClick(View view) {
        if (getFragmentManager() != null) {
            // The loader stays visible while the picker is open and is hidden in onActivityResult
            // when RESULT_OK comes back.
            loader.setVisibility(View.VISIBLE);
            // The title argument also works as the key that onActivityResult matches, so changing
            // this string means changing the matching branch there too.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(qualificationListValues,
                    qualificationListValuesId, "Choose Qualification", "qualificationinformation");
            pickerDialogFragment.setTargetFragment(QualificationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");

        }
    }

    @OnClick(R.id.linearOccupation)
    public void onLinearOccupyClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(occupationListValues,
                    occupationListValuesId, "Choose Occupation", "qualificationinformation");
            pickerDialogFragment.setTargetFragment(QualificationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearEmployedin)
    public void onEmployeeClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(employnmentListvalues,
                    employnmentListId, "Choose Employnment", "qualificationinformation");
            pickerDialogFragment.setTargetFragment(QualificationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");

        }
    }

    /**
     * Unlike the other pickers, this one is bound to the currency text view itself rather than to
     * a row layout.
     */
    @OnClick(R.id.textCurrency)
    public void ontextCurrency(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(currencyListValues,
                    currencyListValuesId, "Choose Currency", "qualificationinformation");
            pickerDialogFragment.setTargetFragment(QualificationFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");
                // The match is case-insensitive against the picker titles. The name goes to the
                // text and the id to the content description, which submit sends later.
                if (lookUpTypes.equalsIgnoreCase("Choose Qualification")) {
                    textDiploma.setText(lookUpValues);
                    textDiploma.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Occupation")) {
                    textOccupationFields.setText(lookUpValues);
                    textOccupationFields.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Employnment")) {
                    textEmployed.setText(lookUpValues);
                    textEmployed.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Currency")) {
                    textCurrency.setText(lookUpValues);
                    textCurrency.setContentDescription(lookupId);
                }
            } else if (data == null) {
                loader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Packs the three extras that onActivityResult reads back: the display value, its id, and the
     * picker title used as the type key.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view) {

        // The checks run in order and stop at the first field still showing "Not Specified".
        // Income is only checked for emptiness, and currency is not checked.
        if (textDiploma.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Qualification", Toast.LENGTH_SHORT).show();
        } else if (textOccupationFields.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Occupation", Toast.LENGTH_SHORT).show();

        } else if (textEmployed.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Employnment Mode", Toast.LENGTH_SHORT).show();
        } else if (edtRupees.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Please Give Your Annual Income", Toast.LENGTH_SHORT).show();
        } else {
            loader.setVisibility(View.VISIBLE);
            // If a field was filled from the saved profile, its id came from that response, not
            // from a picker.
            charQualification = textDiploma.getContentDescription();
            charOccupation = textOccupationFields.getContentDescription();
            charEmploynment = textEmployed.getContentDescription();
            charCurrency = textCurrency.getContentDescription();
            apicallForSendingQualificationValues();
        }
    }

    private void apicallForSendingQualificationValues() {
        // Uses the context stored in onAttach rather than getContext().
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PROFESSIONAL_INFORMATION",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonData = new JSONObject(response);
                            JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
                            // A "resp_status" of "S" (any case) means success. Any other status
                            // only hides the loader.
                            String respectStatus = jsonHeaderValues.getString("resp_status");
                            String description = jsonHeaderValues.getString("description");
                            if (respectStatus.equalsIgnoreCase("S")) {
                                loader.setVisibility(View.GONE);
                                JSONArray jsonArray = jsonData.getJSONArray("data");
                                // Reads the first element of "data", so an empty array throws and
                                // is handled by the catch below.
                                JSONObject jsonValues = jsonArray.getJSONObject(0);
                                String educationStatus = jsonValues.getString("education_status");
                                // From the profile page, this stores QUALIFY_INFO="Y" in
                                // "Your_pref_name", shows the dialog, and immediately tells the
                                // listener to open page 5 "completeprofile".
                                if (pageType.equalsIgnoreCase("ProfilePage")) {
                                    SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editors = sp.edit();
                                    editors.putString("QUALIFY_INFO", "Y");
                                    editors.apply();
                                    if (getFragmentManager() != null) {
                                        MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim", "QUALIFICATION INFO UPDATED SUCCESSFULLY");
                                        myCustomDialog.setTargetFragment(QualificationFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);
                                    }
                                    if (mListener != null) {
                                        mListener.onFragmentInteraction(5, "completeprofile");
                                    }
                                } else {
                                    if (getFragmentManager() != null) {
                                        // On other pages the dialog is the only action here, and
                                        // navigation waits for its sendInput callback.
                                        MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S", "Qualification Info Updated Successfully");
                                        myCustomDialog.setTargetFragment(QualificationFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);
                                    }

                                }
                            } else {
                                loader.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A malformed response hides the loader and shows a failure toast.
                            e.printStackTrace();
                            loader.setVisibility(View.GONE);
                            Toast.makeText(contextValues, "Could not update qualification info", Toast.LENGTH_SHORT).show();
                        }
                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors show the error's string form and hide the loader.
                        Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
                        loader.setVisibility(View.GONE);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("education", String.valueOf(charQualification));
                params.put("occupation", String.valueOf(charOccupation));
                params.put("employeed_in", String.valueOf(charEmploynment));
                params.put("annual_income", edtRupees.getText().toString());
                // Currency sends the displayed text, not an id. The "currency" placeholder (any
                // case) is replaced by "Not Specified".
                if (!textCurrency.getText().toString().equalsIgnoreCase("currency")) {
                    params.put("currency", textCurrency.getText().toString());
                } else {
                    params.put("currency", "Not Specified");
                }
                params.put("user_id", userId);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @OnClick(R.id.imageBackArrow)
    public void onGoBackToProfilePage(View view)
    {
        // Same routing as after a successful submit: a profile page returns to page 5
        // "completeprofile", and any other page goes to the secondary page.
        if(pageType.equalsIgnoreCase("ProfilePage"))
        {
            mListener.onFragmentInteraction(5, "completeprofile");

        }
        else
        {
            mListener.goingSecondaryPage();
        }

    }

    private void apicallForRetrievingQualification() {
        // Fetches the saved qualification for userId and uses only the first element of "data".
        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_EDUCATION", getContext(), userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonNextValues = jsonArray.getJSONObject(0);
                     education_Id = jsonNextValues.getString("Education_Id");
                     education = jsonNextValues.getString("Education");
                     occupation_Id = jsonNextValues.getString("occupation_Id");
                     occupation = jsonNextValues.getString("occupation");
                     employedInId = jsonNextValues.getString("Employeed_In_Id");
                     employeedIn = jsonNextValues.getString("Employeed_In");
                     Currency = jsonNextValues.getString("Currency");
                     annualIncome = jsonNextValues.getString("Annual_Income");
                    // Education, occupation and employment are set even when the server sends "Not
                    // Specified". Submit validation then blocks until the user picks a value.
                    textDiploma.setText(education);
                    textDiploma.setContentDescription(education_Id);
                    textOccupationFields.setText(occupation);
                    textOccupationFields.setContentDescription(occupation_Id);
                    textEmployed.setText(employeedIn);
                    textEmployed.setContentDescription(employedInId);
                    // Income and currency keep their layout defaults when the server sends "Not
                    // Specified" (any case).
                    if(!annualIncome.equalsIgnoreCase("Not Specified"))
                    {
                        edtRupees.setText(annualIncome);
                    }
                    if(!Currency.equalsIgnoreCase("Not Specified"))
                    {
                     textCurrency.setText(Currency);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is always kept, but the listener is set only when the host implements
        // OnFragmentInteractionListener.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks into a host the fragment is no longer attached to.
        mListener = null;
    }

    @Override
    public void sendInput() {
        // Called through OnInputSelected by the success dialog, which targets this fragment, and
        // moves the host to the secondary page.
        mListener.goingSecondaryPage();
    }

    /**
     * The host implements this interface. onFragmentInteraction gets a page index and page type,
     * and goingSecondaryPage leaves this screen.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int fragment, String pageType);
        void goingSecondaryPage();
    }
}
