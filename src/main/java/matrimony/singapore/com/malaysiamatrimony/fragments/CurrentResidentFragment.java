/*
 * Lets the user view and edit their current residence: country, state, city, resident status and
 * citizenship. When the view is created, it fills a fixed resident-status list, shows a progress
 * panel for three seconds, and starts three requests: the citizenship list, the country list and
 * the user's saved residence, which pre-fills the form. Each selectable row opens a
 * PickerDialogFragment aimed back at this fragment. onActivityResult uses the returned dialog
 * title to decide which TextView receives the chosen name, and stores the chosen id in that view's
 * content description. The state list is fetched only when its row is tapped, for the country id
 * held in textCountry's content description. Submit checks the displayed texts, posts the stored
 * ids and the typed city, then hands navigation to the host activity through
 * OnFragmentInteractionListener.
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
import android.widget.ProgressBar;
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
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for editing the user's current residence: country, state, city,
 * resident status and citizenship.
 * Use the {@link CurrentResidentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CurrentResidentFragment extends Fragment implements MyCustomDialog.OnInputSelected {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument keys written by newInstance. onCreate also reads "PROFILEID" and "PAGETYPE" from
     * the same bundle, and newInstance does not add them, so a caller that needs userId and
     * pageType must put those keys into the arguments itself.
     */
    private static final String ARG_PARAM2 = "param2";


    /**
     * All four pickers share this request code. onActivityResult tells them apart by the
     * LOOKUPTYPES title, not by the code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;
    /**
     * Set in onAttach only when the host context implements the interface, and cleared again in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;
    @BindView(R.id.linearCountryFor)
    LinearLayout linearCountryFor;

    /**
     * Its text is the country name shown to the user. Its content description holds the selected
     * country id, which apicallForStateList and onLinearSubmit read back.
     */
    @BindView(R.id.textCountry)
    TextView textCountry;
    @BindView(R.id.edtResidingCity)
    EditText edtResidingCity;

        /**
         * Overlay shown while a picker is being opened or the state list is loading. It is hidden
         * when an OK picker result arrives, or when the state request fails.
         */
        @BindView(R.id.loader)
    FrameLayout loader;
        @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
        /**
         * puttingHandlerFunction swaps this panel with linearScroll so that only one of them is
         * visible at a time.
         */
        @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
        @BindView(R.id.linearCity)
    LinearLayout linearCity;
        @BindView(R.id.linearState)
    LinearLayout linearState;
        /**
         * Name of the selected state. Its content description holds the state id, and both are
         * cleared whenever a new country is picked.
         */
        @BindView(R.id.textStateName)
    TextView textStateName;
        @BindView(R.id.linearResidentStatus)
    LinearLayout linearResidentStatus;
        /**
         * Resident-status name. Its content description holds the matching id from
         * residentListStatusId or from the saved data.
         */
        @BindView(R.id.textResidentCitizen)
    TextView textResidentCitizen;
        @BindView(R.id.linearCitizenShip)
    LinearLayout linearCitizenShip;
        /**
         * Citizenship name. Its content description holds the citizenship id.
         */
        @BindView(R.id.textCitizenShip)
    TextView textCitizenShip;
        @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
        /**
         * Shown in place of linearSubmit while the location update is in flight.
         */
        @BindView(R.id.submitProgressBar)
    ProgressBar submitProgressBar;
        @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;



    /**
     * userId is sent as user_id and is used to load the saved residence. A pageType of
     * "ProfilePage" switches submit and back-arrow handling to the profile-completion flow.
     */
    String userId, pageType;
    /**
     * Citizenship names from apicallForCitizenShip. Index i here lines up with index i of
     * citizenShipListIdValues, and both stay null until that response is parsed.
     */
    String[] citizenShipListValues;
    Context ctx;
    /**
     * Country names and ids from apicallForCountryList, kept in parallel by index and null until
     * the response arrives.
     */
    String[] countryListValues;
    String[] countryListValuesId;
    String[] citizenShipListIdValues;

    /**
     * Posts the delayed runnable that ends the initial loading panel.
     */
    Handler handler;

    // STATE
    String[] stateListValues;
    /**
     * Rebuilt on every tap of the state row, so they always belong to the country that was current
     * at that tap.
     */
    String[] stateListIdValues;
    /**
     * Captured before the state request is queued, because getParams reads this field later, when
     * Volley builds the request body.
     */
    CharSequence charCountryId;
    /**
     * Values captured by onLinearSubmit and read later by getParams in
     * apiCallForSendingCurrentResident. Any id equal to "Not Specified" is replaced with an empty
     * string before sending.
     */
    String residingCity;
    CharSequence charCountry;
    CharSequence charState;
    CharSequence charResidingState;
    CharSequence charCitizenShip;


    //lookupvalues
    String[] residentListStatus;
    /**
     * Ids by position: "Citizen" is "1" and so on through "Work Permit", which is "5".
     */
    String[] residentListStatusId;
    /**
     * The context received in onAttach. It is used for the Volley queue, toasts and
     * SharedPreferences, so requests made after onDetach still hold this reference.
     */
    Context contextValues;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     * Arguments go through newInstance instead.
     */
    public CurrentResidentFragment() {
        // Required empty public constructor
    }

    // Pre Filling the CurrentResident Information
    String country;
    /**
     * Saved values parsed from LIST_CURRENT_RESIDENT. Names go into the TextViews' text and the
     * matching ids into their content descriptions.
     */
    String countryId;
    String state;
    String stateId;
    String city;
    String residentStatus;
    String residentStatusId;
    String citizenShip;
    String citizenShipId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CurrentResidentFragment.
     */
    public static CurrentResidentFragment newInstance(String param1, String param2) {
        // Stores both parameters in the arguments bundle, so they survive re-creation and are read
        // back in onCreate.
        CurrentResidentFragment fragment = new CurrentResidentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor. In that case
        // userId and pageType stay null.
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
        View view = inflater.inflate(R.layout.fragment_current_resident, container, false);
        // Views must be bound before the calls below, because each of them writes to bound views.
        ButterKnife.bind(this, view);
        // Filled first and locally, so the resident-status picker works without any network
        // response.
        updatingListValues();
        puttingHandlerFunction();
        // The requests run asynchronously and their responses can arrive in any order. Each one
        // fills only its own fields.
        apicallForCitizenShip();
        apicallForCountryList();
        // Pre-fills the form with the saved residence, which also sets the country id that the
        // state picker needs.
        apicallForRetrievingResidentData();
        return view;
    }


    @OnClick(R.id.edtResidingCity)
    public void onResideCity(View view){
        // Sets a plain-text input type, focuses the field and forces the soft keyboard open when
        // the city field is tapped.
        edtResidingCity.setInputType(InputType.TYPE_CLASS_TEXT);
        edtResidingCity.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtResidingCity, InputMethodManager.SHOW_FORCED);
    }
    private void puttingHandlerFunction() {
        //for loading the shimming

        handler = new Handler();
        // After 3000 ms the form replaces the progress panel. This timing is fixed and does not
        // wait for any request to finish. The two visibility calls below run right away, so the
        // progress panel is what the user sees first.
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

    @OnClick(R.id.linearCountryFor)
    public void onCountryClick(View view){

        // getFragmentManager returns null once the fragment is detached, and the picker is then
        // not shown.
        if (getFragmentManager()!=null){
            loader.setVisibility(View.VISIBLE);
            // The title passed here comes back as LOOKUPTYPES and must match the string compared
            // in onActivityResult exactly, ignoring case.
            PickerDialogFragment pickerDialogFragment=PickerDialogFragment.
                    newInstance(countryListValues, countryListValuesId,"Choose Country","residentinformation");
            pickerDialogFragment.setTargetFragment(CurrentResidentFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(),"gender");
        }

    }
    @OnClick(R.id.linearState)
    public void onstateClick(View view){
        // States depend on a country id, so the request is blocked while the country still shows
        // "Not Specified".
        if (textCountry.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Select Your Country", Toast.LENGTH_SHORT).show();
        }
        else {
            loader.setVisibility(View.VISIBLE);
            // The loader stays visible through the request, and then through the picker until it
            // returns a result.
            apicallForStateList();
        }
    }
    private void openingthePickerType() {
        if (getFragmentManager()!=null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.
                    newInstance(stateListValues, stateListIdValues, "Choose State","residentinformation");
            pickerDialogFragment.setTargetFragment(CurrentResidentFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    private void apicallForStateList() {
        // This id comes either from the pre-filled saved data or from the last country pick.
        charCountryId=textCountry.getContentDescription();
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=STATE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObjectValues = new JSONObject(response);
                    // The expected response is {"data":[{"id":...,"Name":...}, ...]}. A missing
                    // key throws JSONException, which lands in the catch below.
                    JSONArray jsonArray = jsonObjectValues.getJSONArray("data");
                    int next = jsonArray.length();
                    // Arrays are sized to the response. An empty data array gives a picker with no
                    // entries.
                    stateListValues = new String[next];
                    stateListIdValues = new String[next];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        stateListValues[i] = name;
                        stateListIdValues[i] = id;
                    }
                        // The picker opens only after every entry has parsed. On a parse error the
                        // loader is hidden and no picker appears.
                        openingthePickerType();
                } catch (JSONException e) {
                    loader.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                // Shows the VolleyError's string form to the user.
                Toast.makeText(contextValues, error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<String, String>();
                         // String.valueOf turns a null content description into the text "null".
                         params.put("country_id", String.valueOf(charCountryId));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @OnClick(R.id.linearResidentStatus)
    public void onResidentClick(View view){

        if (getFragmentManager()!=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment=PickerDialogFragment.
                    newInstance(residentListStatus, residentListStatusId,"Choose Resident","residentinformation");
            pickerDialogFragment.setTargetFragment(CurrentResidentFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(),"gender");
        }

    }

    @OnClick(R.id.linearCitizenShip)
    public void onLinearCityClick(View view){
        if (getFragmentManager()!=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment=PickerDialogFragment.
                    newInstance(citizenShipListValues, citizenShipListIdValues,"Choose Citizenship","residentinformation");
            pickerDialogFragment.setTargetFragment(CurrentResidentFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(),"gender");

        }
    }
    private void apicallForCountryList() {
        // Reads the same data/id/Name shape as the state list, but only stores the arrays and
        // opens nothing.
        Helper.makeRequest(Helper.apiUrl+"cmd=COUNTRY", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int next = jsonArray.length();
                    countryListValues = new String[next];
                    countryListValuesId = new String[next];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        countryListValues[i] = name;
                        countryListValuesId[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForCitizenShip() {
        Helper.makeRequest(Helper.apiUrl+"cmd=CITIZENSHIP", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Sized to the response, with names and ids kept aligned by index.
                    citizenShipListValues = new String[jsonArray.length()];
                    citizenShipListIdValues = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        citizenShipListValues[i] = name;
                        citizenShipListIdValues[i] = id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, and the loader shown when the picker opened then
        // stays visible.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                // The three extras written by newIntent: the chosen name, its id and the dialog
                // title.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");

                // A new country invalidates the previously chosen state. Clearing it forces a
                // fresh state pick, because submit rejects an empty state name.
                if (lookUpTypes.equalsIgnoreCase("Choose Country")){
                    textCountry.setText(lookUpValues);
                    //for id
                    textCountry.setContentDescription(lookupId);
                    textStateName.setText("");
                    textStateName.setContentDescription("");

                }
                else if (lookUpTypes.equalsIgnoreCase("Choose Resident")){
                    textResidentCitizen.setText(lookUpValues);
                    //for id
                    textResidentCitizen.setContentDescription(lookupId);
                }
                else if (lookUpTypes.equalsIgnoreCase("Choose Citizenship")){
                    textCitizenShip.setText(lookUpValues);
                    //for id
                    textCitizenShip.setContentDescription(lookupId);
                }

                else if (lookUpTypes.equalsIgnoreCase("Choose State")){
                    textStateName.setText(lookUpValues);
                    //for id
                    textStateName.setContentDescription(lookupId);
                }

            }
            else {
                // For any other request code, the loader is hidden only when no data Intent came
                // back.
                if (data==null){
                    loader.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Builds the result Intent whose extra keys match those read in onActivityResult. For example,
     * ("Malaysia", "7", "Choose Country") would set textCountry to Malaysia with id 7.
     */
    public static Intent newIntent(String lookupValues, String lookupId,String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", lookupId);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);

        return intent;
    }

    // lookupvalues for resident status
    private void updatingListValues() {
        // The order matters: the picker pairs residentListStatus[i] with residentListStatusId[i].
        residentListStatus = new String[]{"Citizen", "Permanent Resident", "Student Visa", "Temporary Visa", "Work Permit"};
        residentListStatusId= new String[]{"1","2","3","4","5"};
    }


    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view){
        // The ids are read before validation, but they are only used if every check passes.
        residingCity=edtResidingCity.getText().toString();
        charCountry=textCountry.getContentDescription();
        charState=textStateName.getContentDescription();
        charResidingState=textResidentCitizen.getContentDescription();
        charCitizenShip=textCitizenShip.getContentDescription();
        // The checks run in order, and the first failure shows its toast and stops the submit. For
        // example, with a country chosen and the state cleared by a country change, only the state
        // toast appears and no request is sent.
        if (textCountry.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Enter Your Living Country", Toast.LENGTH_SHORT).show();
        }
        else if (textStateName.getText().toString().equalsIgnoreCase("Not Specified")||textStateName.getText().toString().isEmpty()){
            Toast.makeText(getContext(), "Please Enter Your Residing state", Toast.LENGTH_SHORT).show();

        }
        else if (residingCity.equalsIgnoreCase("Not Specified")||residingCity.isEmpty()){
            Toast.makeText(getContext(), "Please Enter Your Residing City", Toast.LENGTH_SHORT).show();

        }


        else if (textResidentCitizen.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Enter Your Resident Status", Toast.LENGTH_SHORT).show();

        }
        else if (textCitizenShip.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Enter Your citizenship", Toast.LENGTH_SHORT).show();

        }
        else {
            // Hiding the submit button while the request is in flight stops a second submit. The
            // button comes back on success, on a non-"S" status, on an unreadable response and on
            // a network error.
            submitProgressBar.setVisibility(View.VISIBLE);
            linearSubmit.setVisibility(View.GONE);
            // Each id that still holds the literal "Not Specified" is sent as an empty string
            // instead.
            if (charCountry.toString().equalsIgnoreCase("Not Specified")){
                charCountry="";
            }
            if (charState.toString().equalsIgnoreCase("Not Specified")){
                charState="";
            }
            if (charResidingState.toString().equalsIgnoreCase("Not Specified")){
                charResidingState="";
            }
            if (charCitizenShip.toString().equalsIgnoreCase("Not Specified")){
                charCitizenShip="";
            }
            apiCallForSendingCurrentResident();
        }
    }

    private void apiCallForSendingCurrentResident() {
        // The body is built from the fields captured by onLinearSubmit, through getParams below.
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=PROFILE_LOCATION", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonData=new JSONObject(response);
                    JSONObject jsonHeaderValues=jsonData.getJSONObject("header");
                    // Success is a header.resp_status of "S", compared without regard to case. Any
                    // other value restores the button and shows "Details Not Updated".
                    String respectStatus=jsonHeaderValues.getString("resp_status");
                    // The value is discarded, but getString still throws JSONException if
                    // "description" is missing. The same holds for data[0] below, and either case
                    // is handled in the catch.
                    jsonHeaderValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")){
                        submitProgressBar.setVisibility(View.GONE);
                        linearSubmit.setVisibility(View.VISIBLE);
                        jsonData.getJSONArray("data").getJSONObject(0);
                        // for the profilepage
                        if (pageType.equalsIgnoreCase("ProfilePage")){
                            // marking the current resident section as completed
                            SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("CURRENT_RESIDENT", "Y");
                            editor.apply();
                            if (getFragmentManager()!=null){
                                // The dialog is targeted at this fragment, and its sendInput
                                // callback, implemented below, moves to the secondary page.
                                MyCustomDialog myCustomDialog=MyCustomDialog.newInstance("lottieanim",
                                        "CURRENT RESIDENT INFO UPDATED SUCCESSFULLY"

                                );

                                myCustomDialog.setTargetFragment(CurrentResidentFragment.this,1);
                                myCustomDialog.show(getFragmentManager(),"hello");
                                myCustomDialog.setCancelable(false);
                            }
                            if (mListener != null) {
                                // Reports 5 with "completeprofile" to the host. This call runs
                                // even when the dialog could not be shown.
                                mListener.onFragmentInteraction(5,"completeprofile");
                            }

                        }
                        else {
                            if (getFragmentManager()!=null){
                                // Outside the profile page, success only shows the confirmation
                                // dialog.
                                MyCustomDialog myCustomDialog=MyCustomDialog.newInstance("S",
                                        "Current Resident Information Updated Successfully"
                                );
                                myCustomDialog.setTargetFragment(CurrentResidentFragment.this,1);
                                myCustomDialog.show(getFragmentManager(),"hello");
                                myCustomDialog.setCancelable(false);
                            }
                        }
                    }
                    else {
                        submitProgressBar.setVisibility(View.GONE);
                        linearSubmit.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "Details Not Updated", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    submitProgressBar.setVisibility(View.GONE);
                    linearSubmit.setVisibility(View.VISIBLE);
                    Toast.makeText(contextValues, "Details Not Updated", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                submitProgressBar.setVisibility(View.GONE);
                linearSubmit.setVisibility(View.VISIBLE);
                // A network failure restores the submit button and shows the error text.
                Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
               Map<String,String> params=new HashMap<String, String>();
               // The ids go through String.valueOf, so a null content description is sent as
               // "null". The city is sent exactly as typed.
               params.put("country", String.valueOf(charCountry));
               params.put("state", String.valueOf(charState));
               params.put("city", residingCity);
               params.put("resident_status", String.valueOf(charResidingState));
               params.put("citizenship", String.valueOf(charCitizenShip));
               params.put("user_id",userId);
               return params;
            }
        };
        queue.add(stringRequest);
    }

    private void apicallForRetrievingResidentData() {

       // Loads the saved residence for userId and pre-fills the form from it.
       Helper.makeRequestForProfileCompleteNess(Helper.apiUrl+"cmd=LIST_CURRENT_RESIDENT", getContext(), userId, new Helper.JsonInterFace() {
           @Override
           public void jsonOutPut(JSONObject jsonObject) {
               try {
                   JSONArray  jsonArray=jsonObject.getJSONArray("data");
                   // Only the first element of data is used. An empty array throws JSONException,
                   // and the form is left as it was.
                   JSONObject nextJsonValues=jsonArray.getJSONObject(0);

                   country = nextJsonValues.getString("Country");
                   countryId = nextJsonValues.getString("Country_Id");
                   stateId = nextJsonValues.getString("State_Id");
                   state = nextJsonValues.getString("State");
                   city = nextJsonValues.getString("City");
                   residentStatus = nextJsonValues.getString("ResidentStatus");
                   residentStatusId = nextJsonValues.getString("ResidentStatus_Id");
                   citizenShip = nextJsonValues.getString("Citizenship");
                   citizenShipId = nextJsonValues.getString("Citizenship_Id");

                   // Uses the same convention as the pickers: the name goes in the text and the id
                   // in the content description, so submit and the state request read the saved
                   // ids.
                   textCountry.setText(country);
                   textCountry.setContentDescription(countryId);

                   textStateName.setText(state);
                   textStateName.setContentDescription(stateId);

                   // The city has no id and goes straight into the editable field.
                   edtResidingCity.setText(city);

                   textResidentCitizen.setText(residentStatus);
                   textResidentCitizen.setContentDescription(residentStatusId);

                   textCitizenShip.setText(citizenShip);
                   textCitizenShip.setContentDescription(citizenShipId);




               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }
       });
    }

    @OnClick(R.id.imageBackArrow)
    public void onBackToProfilePage(View view){
        // The back arrow follows pageType: the profile page returns to the completion flow with 5
        // and "completeprofile", and any other page goes to the secondary page.
        if (pageType.equalsIgnoreCase("ProfilePage")){
            mListener.onFragmentInteraction(5, "completeprofile");
        }else {

            mListener.goingSecondaryPage();
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ctx and contextValues hold the same context, and the request and preference code uses
        // contextValues.
        ctx =context;
        contextValues=  context;

        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference here keeps the detached activity from being reached through this
        // fragment.
        mListener = null;
    }

    /**
     * Implemented by the hosting activity to receive navigation events
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives 5 with "completeprofile" from the profile-page paths, and goingSecondaryPage
         * from every other exit.
         */
        void onFragmentInteraction(int completePercentage, String completeName);
        void goingSecondaryPage();
    }
}
