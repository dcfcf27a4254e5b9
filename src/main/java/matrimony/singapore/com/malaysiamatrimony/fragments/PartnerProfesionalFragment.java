/*
 * Lets the user edit what they expect of a partner: qualification, occupation, currency and annual
 * income. On view creation it binds the views, shows a progress panel for a few seconds and fills
 * a fixed currency list. It then starts three asynchronous requests: one loads the saved values
 * and the other two load the qualification and occupation choice lists. Each field opens a
 * PickerDialogFragment with this fragment as its target, and onActivityResult stores the chosen
 * label as the view's text and its id as the view's content description. Submit posts those ids to
 * the server, and a success dialog then hands control back to the host through
 * OnFragmentInteractionListener, branching on the PAGETYPE argument.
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

/*
 * Use the {@link PartnerProfesionalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PartnerProfesionalFragment extends Fragment implements MyCustomDialog.OnInputSelected {
    /**
     * Context saved in onAttach and used by the save request for its request queue, shared
     * preferences and toasts, where the other calls use getContext().
     */
    Context contextValues;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Parallel arrays: the label at index i pairs with the id at the same index, and both are
     * handed to the picker together.
     */
    String[] currencyListValues;
    String[] currencyListValuesId;
    private String mParam1;
    private String mParam2;
    /**
     * Filled by apicallForOccupation and apicallForQualification from server data, so they stay
     * null until those responses arrive.
     */
    String[] occupationListValues, occupationListValuesId;
    String[] qualificationListValues, qualificationListValuesId;
    private OnFragmentInteractionListener mListener;
    /**
     * Ids read from the views' content descriptions at submit time; getParams reads them later,
     * when Volley builds the request body.
     */
    CharSequence charQualification, charCurrency, charOccupation;
    String annualIncome, currencyNote;
    /**
     * Taken from the "PROFILEID" argument and sent as the user id to both the load and the save
     * endpoints.
     */
    private String userId;
    @BindView(R.id.loader)
    FrameLayout loader;
    /**
     * Taken from the "PAGETYPE" argument; "ProfilePage" selects the profile-completion flow after
     * a save or on back, and any other value selects the secondary page.
     */
    String pageType;
    @BindView(R.id.linearQualification)
    LinearLayout linearQualification;
    @BindView(R.id.linearOccupation)
    LinearLayout linearOccupation;
    @BindView(R.id.edtRupees)
    EditText edtRupees;
    /**
     * One request code is shared by all three pickers, so onActivityResult tells them apart by the
     * returned LOOKUPTYPES title, not by this code.
     */
    private final static int TARGET_FRAGMENT_REQUEST_CODE = 5;

    @BindView(R.id.textCurrency)
    TextView textCurrency;

    public PartnerProfesionalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PartnerProfesionalFragment.
     */
    public static PartnerProfesionalFragment newInstance(String param1, String param2) {
        // Only param1 and param2 are put in the bundle here; onCreate also reads PROFILEID and
        // PAGETYPE, which the caller must add to the arguments bundle itself.
        PartnerProfesionalFragment fragment = new PartnerProfesionalFragment();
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

    /**
     * Created in onCreateView, so the delayed Runnable runs on the UI thread and may change view
     * visibility.
     */
    Handler handler;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearAnnualIncome)
    LinearLayout linearAnnualIncome;
    @BindView(R.id.textOccupationFields)
    TextView textOccupationFields;
    @BindView(R.id.textDiploma)
    TextView textDiploma;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_partner_profesional, container, false);
        // Binding has to come first, because every call below touches the bound views.
        ButterKnife.bind(this, view);
        puttingHandlerFunction();
        updatingListValues();
        // The three requests below run asynchronously and can complete in any order; each one
        // fills only its own fields.
        apicallForPartnerProfessional();
        apicallForQualification();
        apicallForOccupation();
        return view;
    }

    @OnClick(R.id.edtRupees)
    public void onClickRupees(View view) {
        // Each tap switches the field to plain text input and forces the soft keyboard open for
        // it.
        edtRupees.setInputType(InputType.TYPE_CLASS_TEXT);
        edtRupees.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtRupees, InputMethodManager.SHOW_FORCED);
    }


    // shows the progress view for 3 seconds before revealing the form
    private void puttingHandlerFunction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearScroll.setVisibility(View.VISIBLE);
            }
        }, 3000);
        // These two calls run at once and hide the form; the posted Runnable reverses them 3000 ms
        // later.
        linearProgress.setVisibility(View.VISIBLE);
        linearScroll.setVisibility(View.GONE);
    }

    private void updatingListValues() {
        // Index pairs give the id, for example "USD" at index 1 goes with id "2".
        currencyListValues = new String[]{"SGD", "USD", "INR"};
        currencyListValuesId = new String[]{"1", "2", "3"};
    }

    @OnClick(R.id.textCurrency)
    public void onTextClick(View view) {
        if (getFragmentManager() != null) {
            // The loader stays visible while the picker is open and is hidden only when
            // onActivityResult gets RESULT_OK.
            loader.setVisibility(View.VISIBLE);
            // The title "Choose Currency" is also the text onActivityResult compares against
            // LOOKUPTYPES, so the two strings must stay identical.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(currencyListValues, currencyListValuesId, "Choose Currency", "partnerProfessionalPage");
            // Setting the target fragment is what routes the picker's result back into this
            // fragment's onActivityResult.
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }


    @OnClick(R.id.linearOccupation)
    public void onLinearOccupyClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(occupationListValues, occupationListValuesId, "Choose Occupation", "partnerProfessionalPage");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view) {
        // Ids come from the content descriptions, which are set by the load call or by a picker
        // result; currency gets one only from a picker, and the request sends the currency label,
        // not this id.
        charQualification = textDiploma.getContentDescription();
        charCurrency = textCurrency.getContentDescription();
        charOccupation = textOccupationFields.getContentDescription();
        currencyNote = textCurrency.getText().toString();
        annualIncome = edtRupees.getText().toString();
        System.out.print("" + userId);
        String samp2 = String.valueOf(charQualification);
        String samp3 = String.valueOf(charCurrency);
        String samp4 = String.valueOf(charOccupation);
        // "Not Specified" is the text that marks an unset qualification or occupation, and either
        // one blocks the save; currency and income may be left empty.
        if (textDiploma.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Partner Qualification", Toast.LENGTH_SHORT).show();
        } else if (textOccupationFields.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Select Your Partner Occupation", Toast.LENGTH_SHORT).show();
        } else {
            loader.setVisibility(View.VISIBLE);
            // An unset currency is sent as an empty string rather than as the placeholder text.
            if (currencyNote.equalsIgnoreCase("Not Specified")) {
                currencyNote = "";
            }
            apicallForPartnerProfessionalPreferences();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than RESULT_OK skips both branches and changes no views.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                // These keys are the ones newIntent writes.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");
                // The result is routed by the picker title, so a title that matches none of the
                // three is ignored apart from hiding the loader.
                if (lookUpTypes.equalsIgnoreCase("Choose Currency")) {
                    textCurrency.setText(lookUpValues);
                    textCurrency.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Occupation")) {
                    textOccupationFields.setText(lookUpValues);
                    textOccupationFields.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Qualification")) {
                    textDiploma.setText(lookUpValues);
                    textDiploma.setContentDescription(lookupId);
                }
            } else {
                loader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the result intent that onActivityResult reads; its three extra keys must match the
     * keys read there.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }


    private void apicallForPartnerProfessionalPreferences() {
        // Uses the context from onAttach, so this call relies on the fragment being attached.
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Helper.apiUrl + "cmd=LIFE_PARTNER_PROFESSIONAL_PREFERENCE",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is expected as {header:{resp_status, description},
                        // data:[...]}, and "S" in resp_status (any case) means success.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonHeaderValues = jsonObject.getJSONObject("header");
                            String respectStatus = jsonHeaderValues.getString("resp_status");
                            String message = jsonHeaderValues.getString("description");

                            if (respectStatus.equalsIgnoreCase("S")) {
                                loader.setVisibility(View.GONE);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // An empty data array makes getJSONObject(0) throw, which the
                                // catch below turns into a toast and a hidden loader.
                                JSONObject jsonDatavalues = jsonArray.getJSONObject(0);
                                if (pageType.equalsIgnoreCase("ProfilePage")) {
                                    String profileStatus = jsonDatavalues.getString("partner_edu_status");
                                    // setting status
                                    SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", 0);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("PARTNER_PROFESSIONAL_INFO", "Y");
                                    editor.apply();
                                    if (getFragmentManager() != null) {
                                        MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim",
                                                "PARTNERPROFESSIONAL INFO UPDATED SUCCESSFULLY");
                                        // This fragment is the dialog's target, so the dialog can
                                        // call back into sendInput through OnInputSelected.
                                        myCustomDialog.setTargetFragment(PartnerProfesionalFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);
                                    }
                                    // In the profile flow the host is told about step 5 right
                                    // after the dialog is shown, without waiting for the dialog to
                                    // close.
                                    if (mListener != null) {
                                        mListener.onFragmentInteraction(5, "completeprofile");
                                    }
                                } else {
                                    if (getFragmentManager() != null) {
                                        MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S",
                                                "Partner Professional Information Updated Successfully");
                                        myCustomDialog.setTargetFragment(PartnerProfesionalFragment.this, 1);
                                        myCustomDialog.show(getFragmentManager(), "hello");
                                        myCustomDialog.setCancelable(false);
                                    }
                                }
                            } else {
                                // A non-success status only hides the loader; the header
                                // description is not shown to the user.
                                loader.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loader.setVisibility(View.GONE);
                            // The toast shows the exception's text, which names the missing or
                            // malformed field.
                            Toast.makeText(contextValues, "" + e, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loader.setVisibility(View.GONE);
                        Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("ex_education", String.valueOf(charQualification));
                params.put("ex_occupation", String.valueOf(charOccupation));
                // Sent as raw typed text, which may be empty, with no numeric check.
                params.put("annual_income", annualIncome);
                params.put("currency_pro", currencyNote);
                params.put("user_id", userId);
                return params;
            }
        };
        queue.add(stringRequest);
    }


    @OnClick(R.id.linearQualification)
    public void onLinearQualifyClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(qualificationListValues, qualificationListValuesId, "Choose Qualification", "partnerProfessionalPage");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    private void apicallForOccupation() {
        // Replaces both arrays with new ones sized to the data array, and stores each item's "id"
        // and "Name" at the same index; if parsing throws partway, the later slots stay null.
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

    ////to  get qualification list
    private void apicallForQualification() {
        // Works like apicallForOccupation, but for the education list, and fills the qualification
        // arrays the qualification picker uses.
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


    private void apicallForPartnerProfessional() {
        // Loads this user's saved partner preferences by userId and copies the first data record
        // into the form.
        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_PROFESSIONAL", getContext(), userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonNextValues = jsonArray.getJSONObject(0);
                    String partnerQualification = jsonNextValues.getString("Expect_education");
                    String partnerQualificationId = jsonNextValues.getString("Expect_education_Id");
                    String partnerOccupation = jsonNextValues.getString("Expect_occupation");
                    String partnerOccupationId = jsonNextValues.getString("Expect_occupation_Id");
                    String currencyValues = jsonNextValues.getString("Expect_Currency");
                    String expectAnnualIncome = jsonNextValues.getString("Expect_Annual_Income");
                    // Only the currency label is set, not its content description, so the currency
                    // id stays unset until the user picks one.
                    textCurrency.setText(currencyValues);
                    textDiploma.setText(partnerQualification);
                    textDiploma.setContentDescription(partnerQualificationId);
                    textOccupationFields.setText(partnerOccupation);
                    textOccupationFields.setContentDescription(partnerOccupationId);
                    // A stored "Not Specified" income appears as an empty field, so the user types
                    // a value instead of editing the placeholder text.
                    if (expectAnnualIncome.equalsIgnoreCase("Not Specified")) {
                        edtRupees.setText("");
                    } else {
                        edtRupees.setText(expectAnnualIncome);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.imageBackArrow)
    public void onImageBackArrow(View view) {
        // Back follows the same branching as a successful save: step 5 of profile completion, or
        // else the secondary page.
        if (pageType.equalsIgnoreCase("ProfilePage")) {
            mListener.onFragmentInteraction(5, "completeprofile");
        } else {
            mListener.goingSecondaryPage();
        }
    }

    /**
     * Must be implemented by the host activity; onAttach picks it up only when the context
     * implements it.
     */
    public interface OnFragmentInteractionListener {
        /**
         * This fragment always calls it with step 5 and page "completeprofile".
         */
        void onFragmentInteraction(int step, String page);

        void goingSecondaryPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the save request can still reach a context from its Volley callbacks.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches the host after detachment.
        mListener = null;
    }

    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();
    }
}
