/*
 * Shows and edits a user's partner preferences: age and height ranges, marital and physical
 * status, habits, religion, caste, mother tongue and several appearance fields. When the view is
 * created it fills the fixed option lists locally, starts background requests for the server
 * lookup lists and for the saved preferences, and hides the form behind a progress view for three
 * seconds. Single-choice fields open PickerDialogFragment with this fragment as target, and
 * onActivityResult writes the chosen name into a TextView's text and its id into that view's
 * content description. Caste and mother tongue use multi-choice AlertDialogs whose confirmed ids
 * are kept in lists and joined with commas on submit. Submit checks the required fields, posts
 * every id to the server and, on success, shows a confirmation dialog and may notify the host
 * activity.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyCustomDialog.OnInputSelected so that the confirmation dialogs shown after a save
 * can call back into sendInput. Host activities talk to it through OnFragmentInteractionListener,
 * which onAttach picks up from the context.
 */
public class PartnerPreferenceFragment extends Fragment implements MyCustomDialog.OnInputSelected {

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One request code shared by every PickerDialogFragment opened here. onActivityResult tells
     * the pickers apart by the LOOKUPTYPES extra, not by this code, so adding a picker means
     * adding a LOOKUPTYPES branch rather than a new code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * userId goes out as user_id on submit and is passed when the saved preferences are loaded.
     * pageType selects between the "ProfilePage" flow and the secondary-page flow in both the back
     * button and the save handler.
     */
    private String userId;
    String pageType;

    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    /**
     * Runs the delayed swap that reveals the form after the fixed wait in
     * updatingTheHandlerFunction.
     */
    Handler handler;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.loader)
    FrameLayout loader;
    /**
     * Each selectable TextView carries two values at once: the visible name in its text and the
     * server id in its content description. Both are written together by onActivityResult or by
     * the saved-preference load, and submit reads the id back out of the content description.
     */
    @BindView(R.id.textFromAge)
    TextView textFromAge;
    @BindView(R.id.textToAge)
    TextView textToAge;
    @BindView(R.id.textfromInches)
    TextView textfromInches;
    @BindView(R.id.textToInches)
    TextView textToInches;
    @BindView(R.id.textPartnerResidentStatus)
    TextView textPartnerResidentStatus;
    @BindView(R.id.textPartnerPhysicalStatus)
    TextView textPartnerPhysicalStatus;
    @BindView(R.id.textPartnerEatingHabit)
    TextView textPartnerEatingHabit;
    @BindView(R.id.textPartnerDrinkingHabit)
    TextView textPartnerDrinkingHabit;
    @BindView(R.id.textPartnerSmokingHabit)
    TextView textPartnerSmokingHabit;
    @BindView(R.id.textPartnerReligion)
    TextView textPartnerReligion;
    @BindView(R.id.textPartnerCaste)
    TextView textPartnerCaste;
    @BindView(R.id.textPreferenceMotherTongue)
    TextView textPreferenceMotherTongue;
    @BindView(R.id.textPreferenceDhosham)
    TextView textPreferenceDhosham;
    @BindView(R.id.textPreferenceBodyType)
    TextView textPreferenceBodyType;
    @BindView(R.id.textPreferenceEyeColour)
    TextView textPreferenceEyeColour;
    @BindView(R.id.textPreferenceHairColour)
    TextView textPreferenceHairColour;
    @BindView(R.id.linearPartnerMarital)
    LinearLayout linearPartnerMarital;
    @BindView(R.id.linearPartnerPhysicalStatus)
    LinearLayout linearPartnerPhysicalStatus;
    @BindView(R.id.linearPartnerEatingHabits)
    LinearLayout linearPartnerEatingHabits;
    @BindView(R.id.linearPartnerDrinkingHabits)
    LinearLayout linearPartnerDrinkingHabits;
    @BindView(R.id.linearPartnerSmokingHabits)
    LinearLayout linearPartnerSmokingHabits;
    @BindView(R.id.linearPartnerReligion)
    LinearLayout linearPartnerReligion;
    @BindView(R.id.linearPartnerCaste)
    LinearLayout linearPartnerCaste;
    @BindView(R.id.linearPreferencetMotherTongue)
    LinearLayout linearPreferencetMotherTongue;
    @BindView(R.id.linearPrefenceDhosham)
    LinearLayout linearPrefenceDhosham;
    @BindView(R.id.linearPrefenceBodyType)
    LinearLayout linearPrefenceBodyType;
    @BindView(R.id.linearPreferenceEyeColour)
    LinearLayout linearPreferenceEyeColour;
    @BindView(R.id.linearPreferenceHairColour)
    LinearLayout linearPreferenceHairColour;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    /**
     * Picker data is kept in parallel arrays. A name array and its id array have the same length,
     * and index i of one matches index i of the other, so the picker receives both and hands back
     * the matching pair.
     */
    String[] fromAgeList,toAgeList,fromHeightList,toHeightList, maritalValues;
    String fromPartnerAge,toPartnerAge,partnerHeightAge,partnerHeight;
    String [] fromAgeListId , toAgeListId,fromHeightListId,toHeightListId, maritalValuesId;
    String []  eatingHabits, smokingHabits,drinkingHabits, physicalStatusList,dhoshamListValues,bodyListValues,eyeListValues,hairListValues, religionListName,starListValues,motherTongueListName, casteListName,rasiListValues;
    /**
     * Ids read out of the views' content descriptions at submit time. They live in fields because
     * getParams runs later and reads them from there.
     */
    CharSequence  charFromInch, charFromInches, charToInches,charMaritalStatus,charPhysicalStatus, charEatingHabits,charDrinkingHabits,charSmokingHabits, charReligion,charCaste,charMotherTongue,charDhosham,charBodyType, charEyeColour,charHairColour;
    public int counter;
    String[]motherTongueListId, religionListId,castListId, physicalStatusListId;
    String [] eatingHabitsId, smokingHabitsId,drinkingHabitsId,dhoshamListValuesId,bodyListValuesId,eyeListValuesId,hairListValuesId,starListValuesId,rasiListValuesId;
    /**
     * Scratch list of display names for whichever multi-choice dialog is open. Both dialog methods
     * clear it when they open, so names from the caste dialog do not leak into the mother tongue
     * text or the reverse.
     */
    List<String> integerList = new ArrayList<String>();
    Context contextValues;
    /**
     * Comma-joined caste ids sent as ex_caste. It is first set from the saved preferences and is
     * replaced only when submit finds a confirmed selection in sendingCastListValues.
     */
    String casteValuesId;
    /**
     * Checked state for the caste dialog, one entry per casteListName item, created all false when
     * the caste list arrives.
     */
    boolean[] checkedArray ;
    /**
     * Checked state for the mother tongue dialog, one entry per motherTongueListName item, despite
     * the field's name.
     */
    boolean [] checkedMaritalValues;
    /**
     * Ids confirmed with Ok in the caste and mother tongue dialogs. While they stay empty, submit
     * keeps the id strings that were loaded from the server.
     */
    List<String> sendingCastListValues = new ArrayList<>();
    List<String>sendingMotherTongueValues = new ArrayList<>();
    /**
     * selecting and assigningValues are overwritten by the join loop on every pass.
     * motherTongueValuesId is the comma-joined id string sent as ex_mother_tongue, set from the
     * saved preferences or from a confirmed selection.
     */
    String selecting, assigningValues, motherTongueValuesId;
    public PartnerPreferenceFragment() {
    }

    /**
     * Puts only param1 and param2 into the arguments. PROFILEID and PAGETYPE, which onCreate also
     * reads, have to be added to the same bundle by whoever creates the fragment.
     */
    public static PartnerPreferenceFragment newInstance(String param1, String param2) {
        PartnerPreferenceFragment fragment = new PartnerPreferenceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here, before onCreateView starts the requests that need userId
        // and before any click handler reads pageType.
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
        View view = inflater.inflate(R.layout.fragment_partner_preference, container, false);
        // Binding has to come before updatingTheHandlerFunction, which changes the visibility of
        // linearScroll and linearProgress.
        ButterKnife.bind(this,view);

        updatingTheHandlerFunction();
        // The fixed option lists are filled synchronously, so their pickers work at once. The
        // lookups started below arrive later through callbacks.
        updatingTheListValues();

        // All of these requests start together and can finish in any order. Each callback writes
        // only its own fields, so a picker opened before its list arrives gets whatever the field
        // holds at that moment. The caste and mother tongue dialogs check for a missing list and
        // show a toast instead.
        apicallForRasi();
        apicallForStar();
        apicallForMotherTongue();
        apicallForReligion();
        apicallForCaste();
        apicallForFromAge();
        apicallForHeight();

        // Loads the saved preferences into the views. It does not wait for the lookup lists, since
        // the saved data carries its own names and ids.
        apicallForRetrievingpartnerData();
        return view;
    }

    /**
     * Hides the form behind the progress layout now and shows it again after a fixed 3000 ms,
     * whether or not the requests have answered by then.
     */
    private void updatingTheHandlerFunction() {
        handler = new Handler();
        // postDelayed only queues the runnable, so the visibility changes after it take effect
        // first and the swap back happens three seconds later.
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
     * Fills fromHeightList and fromHeightListId from the HEIGHTFEET lookup in server order. The
     * from-height picker reads these two arrays.
     */
    private void apicallForHeight() {

        Helper.makeRequest(Helper.apiUrl+"cmd=HEIGHTFEET", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Both arrays are sized from this response, so a repeat response replaces the
                    // old list rather than appending to it.
                    fromHeightList = new String[jsonArray.length()];
                    fromHeightListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String id = jsonCasteValues.getString("id");
                        fromHeightList[i] = name;
                        fromHeightListId[i] = id;

                    }
                } catch (JSONException e) {
                    // If an entry fails to parse, the loop stops and the arrays keep null in every
                    // slot it did not reach.
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Opens the from-height picker. Its result comes back in onActivityResult under "Choose From
     * Height" and is written into textfromInches.
     */
    @OnClick(R.id.textFromInch)
    public void ontextFromInchClick(View view){

            if (getFragmentManager() != null) {
                // The loader stays visible while the picker is open and is hidden in
                // onActivityResult when a result with this request code comes back.
                loader.setVisibility(View.VISIBLE);
                PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(fromHeightList,fromHeightListId,"Choose From Height","partnerpreference");
                pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
                // Not cancelable, so back presses and outside touches do not close the picker; it
                // has to close through its own controls.
                pickerDialogFragment.setCancelable(false);
                pickerDialogFragment.show(getFragmentManager(), "gender");
            }

    }

    /**
     * Opens the from-age picker over the LISTAGE data. The "Choose From Age" result sets
     * textFromAge, whose text then gates and feeds the to-age step.
     */
    @OnClick(R.id.textFromAge)
    public void onFromAgeClick(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(fromAgeList,fromAgeListId,"Choose From Age","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Clicking the from-height view starts the to-height step. It needs a from-height to be chosen
     * first, then asks HEIGHTFEET1 for heights starting at that id and opens the "Choose To
     * Height" picker once they arrive.
     */
    @OnClick(R.id.textfromInches)
    public void onInchesClick(View view){
        // The id is captured now because apicallForToInches sends charFromInch later, from inside
        // getParams.
        charFromInch = textfromInches.getContentDescription();
        // The placeholder text means nothing has been chosen yet, so there is no from-height id to
        // send.
        if (textfromInches.getText().toString().equalsIgnoreCase("- Feet/Inches -")){
            Toast.makeText(getContext(), "Please Select Your From Feet Inch", Toast.LENGTH_SHORT).show();
        }else {
            apicallForToInches();
        }
    }


    /**
     * Copies a list into a new String array in the same order, so [7, 9] becomes {7, 9}, and an
     * empty list gives an empty array. It feeds the confirmed id lists into the join helper.
     */
    public static String[] GetStringArray(List<String> arr)
    {

        // declaration and initialise String Array
        String str[] = new String[arr.size()];

        // ArrayList to Array Conversion
        int i = 0 ;
        for (Object obj : arr.toArray()) {

            str[i++] = (String)obj;
        }

        return str;
    }
    /**
     * Runs on the submit button. It checks the required fields in a fixed order and shows a toast
     * for the first one still reading "Not Specified"; otherwise it blanks the optional ids that
     * read "Not Specified" and posts everything.
     */
    @SuppressLint("NewApi")
    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view){


        // Ids come from the content descriptions, not the visible text, because the request sends
        // ids for these fields.
        charPhysicalStatus = textPartnerPhysicalStatus.getContentDescription();
        charReligion = textPartnerReligion.getContentDescription();
        charMotherTongue = textPreferenceMotherTongue.getContentDescription();
        charMaritalStatus = textPartnerResidentStatus.getContentDescription();

        // Only a confirmed selection replaces the id string; with none, casteValuesId keeps the
        // value loaded from the saved preferences. Example: sendingCastListValues [3, 7] becomes
        // casteValuesId "3,7".
        if (sendingCastListValues.size()>0) {
            String[] casteArray = GetStringArray(sendingCastListValues);
            casteValuesId = convertArrayToStringUsingStreamAPI(casteArray);
            System.out.print("String Array[]: "+Arrays.toString(casteArray));
            System.out.print(casteValuesId);
        }

        // Same rule for mother tongue: with no confirmed selection, motherTongueValuesId keeps the
        // value from the saved preferences.
        if (sendingMotherTongueValues.size()>0) {
            String[] mothertongue = GetStringArray(sendingMotherTongueValues);
            motherTongueValuesId = convertArrayToStringUsingStreamAPI(mothertongue);
            System.out.print(motherTongueValuesId);
        }

        // Optional fields are read here and blanked further down if their id reads "Not
        // Specified".
        charFromInches = textfromInches.getContentDescription();
        charToInches = textToInches.getContentDescription();
        charDhosham = textPreferenceDhosham.getContentDescription();
        charBodyType = textPreferenceBodyType.getContentDescription();
        charEyeColour = textPreferenceEyeColour.getContentDescription();
        charHairColour = textPreferenceHairColour.getContentDescription();
        charDrinkingHabits = textPartnerDrinkingHabit.getContentDescription();
        charSmokingHabits = textPartnerSmokingHabit.getContentDescription();
        charEatingHabits = textPartnerEatingHabit.getContentDescription();

        // Required checks compare the visible text without regard to case. Caste and mother tongue
        // are tested on their text because their ids are held in fields rather than in a content
        // description.
        if (textPartnerPhysicalStatus.getText().toString().equalsIgnoreCase("Not Specified")){

            Toast.makeText(getContext(), "Please Select Your Partner Physical Status", Toast.LENGTH_SHORT).show();
        }else if (textPartnerReligion.getText().toString().equalsIgnoreCase("Not Specified")) {

            Toast.makeText(getContext(), "Please Select Your Partner Religion", Toast.LENGTH_SHORT).show();

        }else if (textPartnerCaste.getText().toString().equalsIgnoreCase("Not Specified")){

            Toast.makeText(getContext(), "Please Select Your Partner Caste", Toast.LENGTH_SHORT).show();

        }else if (textPreferenceMotherTongue.getText().toString().equalsIgnoreCase("Not Specified")){

            Toast.makeText(getContext(), "Please Select Your Partner Mother Tongue", Toast.LENGTH_SHORT).show();

        }else if (textPartnerResidentStatus.getText().toString().equalsIgnoreCase("Not Specified")){

            Toast.makeText(getContext(), "Please Select Your Marital Status", Toast.LENGTH_SHORT).show();

        }else {
        // The loader shown here is hidden by every path in apicallForSendingDetails.
        loader.setVisibility(View.VISIBLE);

            // These optional checks test the id taken from the content description, not the text.
            // A match is replaced by an empty string before it is sent.
            if (charDhosham.toString().equalsIgnoreCase("Not Specified")){
                charDhosham = "";
            }

            if (charBodyType.toString().equalsIgnoreCase("Not Specified")){
                charBodyType = "";
            }

            if (charEyeColour.toString().equalsIgnoreCase("Not Specified")){
                charEyeColour = "";
            }

            if (charHairColour.toString().equalsIgnoreCase("Not Specified")){
                charHairColour = "";
            }

            if (charDrinkingHabits.toString().equalsIgnoreCase("Not Specified")){
                charDrinkingHabits = "";
            }

            if (charSmokingHabits.toString().equalsIgnoreCase("Not Specified")){
                charSmokingHabits = "";
            }

            if (charEatingHabits.toString().equalsIgnoreCase("Not Specified")){
                charEatingHabits = "";
            }

        // Reached only when all five required fields have passed.
        apicallForSendingDetails();
    }
    }

    /**
     * Joins the strings with commas and no trailing comma: {3, 7, 12} gives "3,7,12", a single
     * item gives that item alone, and an empty array gives "". Despite its name it uses a plain
     * loop.
     */
    private String convertArrayToStringUsingStreamAPI(String[] strArray) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < strArray.length; i++) {
            // selecting and assigningValues are overwritten on each pass; the returned string is
            // built only from stringBuilder.
            selecting = strArray[i];
            assigningValues = String.valueOf(strArray.length);
            // The last index gets no separator, which is what keeps the result free of a trailing
            // comma.
            if (strArray.length-1 == i){
                stringBuilder.append("" + strArray[i]);
            }else{
                stringBuilder.append(strArray[i]+",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Posts the full preference set to EXPECT_LIFEPARTNER and reports the outcome. The loader
     * shown by onLinearSubmit is hidden on every path: success, a failure status, a parse error or
     * a network error.
     */
    private void apicallForSendingDetails() {

        // Each call uses the app's shared RequestQueue.
        RequestQueue queue  = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=EXPECT_LIFEPARTNER", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    jsonHeaderValues.getString("description");

                    // "S" marks success. Only then is data[0] read and a confirmation shown. Any
                    // other status hides the loader and reports the failure.
                    if (respectStatus.equalsIgnoreCase("S")){

                        loader.setVisibility(View.GONE);

                        JSONArray jsonArrayDataValues = jsonData.getJSONArray("data");
                        JSONObject jsonNextValues = jsonArrayDataValues.getJSONObject(0);

                        // "ProfilePage" records the step as done in shared preferences and tells
                        // the host to move on. Any other page type only shows the confirmation
                        // dialog.
                        if (pageType.equalsIgnoreCase("ProfilePage")){

                            jsonNextValues.getString("partner_status");
                            // The flag PARTNER_PREFERENCE_INFO = "Y" goes into the
                            // "Your_pref_name" preference file through apply, which saves without
                            // blocking the UI thread.
                            SharedPreferences sp =
                                    contextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("PARTNER_PREFERENCE_INFO", "Y");
                            editor.apply();

                            // The dialog is shown only while a FragmentManager is available.
                            // Targeting this fragment is what lets the dialog reach sendInput.
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim","PARTNERPREFRENCE INFO UPDATED SUCCESSFULLY");
                                myCustomDialog.setTargetFragment(PartnerPreferenceFragment.this,1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                            // The host is told separately from the dialog, so in this branch the
                            // dialog is shown and onFragmentInteraction(5, "completeprofile") is
                            // also called.
                            if (mListener != null) {
                                mListener.onFragmentInteraction(5, "completeprofile");
                            }

                        }else {
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S", "Partner Preference Information Updated Successfully");
                                myCustomDialog.setTargetFragment(PartnerPreferenceFragment.this,1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                        }


                    }else{
                        loader.setVisibility(View.GONE);
                        Toast.makeText(contextValues, "Partner Preference Information Not Updated", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.setVisibility(View.GONE);
                    Toast.makeText(contextValues, "Partner Preference Information Not Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loader.setVisibility(View.GONE);
                // The error object is turned into text through string concatenation and shown as
                // is.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls getParams when it builds the request body, so every value is read from
            // the fields at that moment. Ages go as the visible text, while heights and the other
            // fields go as ids.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("ex_age_from",textFromAge.getText().toString());
                params.put("ex_age_to",textToAge.getText().toString());
                params.put("ex_height_from",String.valueOf(charFromInches));
                params.put("ex_height_to",String.valueOf(charToInches));
                params.put("ex_marital_status",String.valueOf(charMaritalStatus));
                params.put("ex_physical_status",String.valueOf(charPhysicalStatus));
                params.put("ex_eating",String.valueOf(charEatingHabits));
                params.put("ex_drinks",String.valueOf(charDrinkingHabits));
                params.put("ex_smoking",String.valueOf(charSmokingHabits));
                params.put("ex_religion",String.valueOf(charReligion));
                // Caste and mother tongue go as comma-joined id strings such as "3,7".
                params.put("ex_caste",casteValuesId);
                params.put("ex_mother_tongue",motherTongueValuesId);
                params.put("ex_manglik",String.valueOf(charDhosham));
                params.put("ex_body_type",String.valueOf(charBodyType));
                params.put("ex_eyecolor",String.valueOf(charEyeColour));
                params.put("ex_haircolor",String.valueOf(charHairColour));
                params.put("user_id",userId);

                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Posts the chosen from-height id as height to HEIGHTFEET1, replaces toHeightList and
     * toHeightListId with the response, then opens the picker, so the picker always shows the list
     * from the latest response.
     */
    private void apicallForToInches() {

        RequestQueue queue  = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=HEIGHTFEET1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    jsonHeaderValues.getString("description");
                    jsonHeaderValues.getString("resp_status");
                    JSONArray jsonArray = obj.getJSONArray("data");
                    toHeightList = new String[jsonArray.length()];
                    toHeightListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String id = jsonCasteValues.getString("id");
                        toHeightList[i] = name;
                        toHeightListId[i] = id;

                    }
                    // The picker opens only after both arrays are filled; a parse error skips this
                    // line and no picker appears.
                    openinganotherPickerType();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // charFromInch was set in onInchesClick before this request was queued.
                params.put("height",String.valueOf(charFromInch));

                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Opens the to-height picker over the arrays just filled. Its "Choose To Height" result sets
     * textToInches and its id.
     */
    private void openinganotherPickerType() {

        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(toHeightList,toHeightListId,"Choose To Height","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }

    }

    /**
     * The to-age list depends on the from age, so the from age has to be chosen first. "- From -"
     * is the placeholder text meaning none is.
     */
    @OnClick(R.id.textToAge)
    public void onToClick(View view){

            if (textFromAge.getText().toString().equalsIgnoreCase("- From -")) {

                Toast.makeText(getContext(), "Please Choose Your From Age", Toast.LENGTH_SHORT).show();
            }else{
                apicallForToAge();
            }
    }

    /**
     * Posts the from age's visible text as age to LISTAGE1, rebuilds the to-age arrays from the
     * reply, and opens the picker once they are filled.
     */
    private void apicallForToAge() {

        RequestQueue queue  = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LISTAGE1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    jsonHeaderValues.getString("description");
                    jsonHeaderValues.getString("resp_status");
                    JSONArray jsonArray = obj.getJSONArray("data");
                    toAgeList = new String[jsonArray.length()];
                    toAgeListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        toAgeList[i] = name;
                        // Ids are list positions, not server ids: the third entry gets "2". They
                        // only travel through the picker, since submit sends the visible age text.
                        toAgeListId[i] = String.valueOf(i);

                    }
                    openingPickerType();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("age",textFromAge.getText().toString());

                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Opens the to-age picker over the arrays just rebuilt. Its "Choose To Age" result sets
     * textToAge.
     */
    private void openingPickerType() {

        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(toAgeList,toAgeListId,"Choose To Age","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Fills the from-age lists from LISTAGE. As with the to-age list, the ids are positions rather
     * than server ids.
     */
    private void apicallForFromAge() {

        Helper.makeRequest(Helper.apiUrl+"cmd=LISTAGE", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    fromAgeList = new String[jsonArray.length()];
                    fromAgeListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        fromAgeList[i] = name;
                        fromAgeListId[i] = String.valueOf(i);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the saved preferences for userId and copies the first data row into the views. Each
     * field's name goes into the text and its id into the content description, so submit resends
     * any field the user leaves untouched.
     */
    private void apicallForRetrievingpartnerData() {

        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_PREFERENCES", contextValues, userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArrayDataValues = jsonObject.getJSONArray("data");
                    // Only the first row is read. An empty data array makes getJSONObject(0) throw
                    // JSONException, and the views keep their layout defaults.
                    JSONObject jsonNextValues = jsonArrayDataValues.getJSONObject(0);
                    String expectedAgeFrom = jsonNextValues.getString("Expect_age_from");
                    String expectedAgeTo = jsonNextValues.getString("Expect_age_to");
                    String expectedHeightFrom = jsonNextValues.getString("Expect_height_from");
                    String expectedHeightFromId = jsonNextValues.getString("Expect_height_from_Id");
                    String expectedHeightTo = jsonNextValues.getString("Expect_height_to");
                    String expectedHeightToId = jsonNextValues.getString("Expect_height_to_Id");
                    // getString throws when a key is missing, so the response must carry these
                    // centimetre keys even though their values are not kept.
                    jsonNextValues.getString("Expect_height_from_cms");
                    jsonNextValues.getString("Expect_height_from_cms_Id");
                    jsonNextValues.getString("Expect_height_to_cms");
                    jsonNextValues.getString("Expect_height_to_cms_Id");
                    String expectMaritalStatus = jsonNextValues.getString("Expect_marital_status");
                    String expectedMaritalStatusId = jsonNextValues.getString("Expect_marital_status_Id");
                    String physicalStatus = jsonNextValues.getString("Expect_physical_status");
                    String physicalStatusId = jsonNextValues.getString("Expect_physical_status_Id");
                    String eatingHabits = jsonNextValues.getString("Expect_eatinghabits");
                    String eatingHabitsId = jsonNextValues.getString("Expect_eatinghabits_Id");
                    String drinkingHabits = jsonNextValues.getString("Expect_drinkinghabits");
                    String drinkingHabitsId = jsonNextValues.getString("Expect_drinkinghabits_Id");
                    String smokingHabits = jsonNextValues.getString("Expectsmokinghabits");
                    String smokingHabitsId = jsonNextValues.getString("Expectsmokinghabits_Id");
                    String religion = jsonNextValues.getString("Expect_religion");
                    String religionId = jsonNextValues.getString("Expect_religion_Id");
                    String caste = jsonNextValues.getString("Expect_caste");
                    String casteId = jsonNextValues.getString("Expect_caste_Id");
                    String motherTongue = jsonNextValues.getString("Expect_mother_tongue");
                    String motherTongueId = jsonNextValues.getString("Expect_mother_tongue_Id");
                    String dhosham = jsonNextValues.getString("Expect_dosham");
                    String dhoshamId = jsonNextValues.getString("Expect_dosham_Id");
                    String bodyType = jsonNextValues.getString("Expect_bodytype");
                    String bodyTypeId = jsonNextValues.getString("Expect_bodytype_Id");
                    String eyeColour = jsonNextValues.getString("Expect_eyecolor");
                    String eyeColourId = jsonNextValues.getString("Expect_eyecolor_Id");
                    String hairColour = jsonNextValues.getString("Expect_haircolor");
                    String hairColourId = jsonNextValues.getString("Expect_haircolor_Id");

                    // Ages are set as text only, which is all submit reads for them.
                    textFromAge.setText(expectedAgeFrom);
                    textToAge.setText(expectedAgeTo);
                    textfromInches.setText(expectedHeightFrom);
                    textfromInches.setContentDescription(expectedHeightFromId);
                    textToInches.setText(expectedHeightTo);
                    textToInches.setContentDescription(expectedHeightToId);
                    textPartnerResidentStatus.setText(expectMaritalStatus);
                    textPartnerResidentStatus.setContentDescription(expectedMaritalStatusId);
                    textPartnerPhysicalStatus.setText(physicalStatus);
                    textPartnerPhysicalStatus.setContentDescription(physicalStatusId);
                    textPartnerEatingHabit.setText(eatingHabits);
                    textPartnerEatingHabit.setContentDescription(eatingHabitsId);
                    textPartnerDrinkingHabit.setText(drinkingHabits);
                    textPartnerDrinkingHabit.setContentDescription(drinkingHabitsId);
                    textPartnerSmokingHabit.setText(smokingHabits);
                    textPartnerSmokingHabit.setContentDescription(smokingHabitsId);
                    textPartnerReligion.setText(religion);
                    textPartnerReligion.setContentDescription(religionId);
                    // Caste and mother tongue keep their ids in casteValuesId and
                    // motherTongueValuesId, which submit sends unless a new selection is
                    // confirmed. The multi-choice dialogs are not pre-checked from these ids.
                    textPartnerCaste.setText(caste);
                    casteValuesId = casteId;
                    motherTongueValuesId = motherTongueId;
                    textPreferenceMotherTongue.setText(motherTongue);
                    textPreferenceDhosham.setText(dhosham);
                    textPreferenceDhosham.setContentDescription(dhoshamId);
                    textPreferenceBodyType.setText(bodyType);
                    textPreferenceBodyType.setContentDescription(bodyTypeId);
                    textPreferenceEyeColour.setText(eyeColour);
                    textPreferenceEyeColour.setContentDescription(eyeColourId);
                    textPreferenceHairColour.setText(hairColour);
                    textPreferenceHairColour.setContentDescription(hairColourId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Fills the caste names and ids and then creates checkedArray with one false entry per caste.
     * The caste dialog refuses to open until both castListId and checkedArray exist.
     */
    private void apicallForCaste() {

        Helper.makeRequest(Helper.apiUrl+"cmd=CASTE", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    casteListName = new String[jsonArray.length()];
                    castListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        casteListName[i] = name;
                        castListId[i] = id;

                    }


                    // A repeat response recreates the array and so clears all caste checks. If
                    // parsing throws first, checkedArray stays unset and the dialog keeps showing
                    // the not-available toast.
                    checkedArray = new boolean[casteListName.length];

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills religionListName and religionListId from the RELIGION lookup. The religion picker
     * reads them as they stand when it is clicked.
     */
    private void apicallForReligion() {

        Helper.makeRequest(Helper.apiUrl+"cmd=RELIGION", contextValues, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    religionListName = new String[jsonArray.length()];
                    religionListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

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
     * Fills the mother tongue names and ids, then creates checkedMaritalValues sized to match,
     * which the mother tongue dialog requires before it opens.
     */
    private void apicallForMotherTongue() {

        Helper.makeRequest(Helper.apiUrl+"cmd=MOTHER_TONGUE", contextValues, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    motherTongueListName = new String[jsonArray.length()];
                    motherTongueListId = new String[jsonArray.length()];
                    for (int i = 0; i<jsonArray.length(); i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        motherTongueListName[i] = name;
                        motherTongueListId[i] = id;

                    }
                    checkedMaritalValues = new boolean[motherTongueListName.length];

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }


    /**
     * Loads the STAR lookup into starListValues and starListValuesId. Catching Exception means a
     * parse failure of any kind leaves the arrays partly filled and only prints a stack trace.
     */
    private void apicallForStar() {

        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=STAR", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("data");
                    starListValues = new String[jsonArray.length()];
                    starListValuesId = new String[jsonArray.length()];

                    for (int i = 0; i<jsonArray.length(); i++){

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
                Toast.makeText(contextValues, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {

        };

        requestQueue.add(stringRequest);

    }

    /**
     * Loads the RASI lookup into rasiListValues and rasiListValuesId, the same way as the star
     * list.
     */
    private void apicallForRasi() {

        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=RASI", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("data");
                    rasiListValues = new String[jsonArray.length()];
                    rasiListValuesId = new String[jsonArray.length()];

                    for (int i = 0; i<jsonArray.length(); i++){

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
                Toast.makeText(contextValues, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {

        };

        requestQueue.add(stringRequest);

    }

    /**
     * Fixed option lists for the pickers that need no server call. Each id is the 1-based position
     * of its name, so "Brown" in eyeListValues has id "3", and that id is what submit sends for
     * the field.
     */
    private void updatingTheListValues() {

        maritalValues = new String[]{"unmarried", "widow/widower", "Divorced", "Awaiting divorce"};
        maritalValuesId = new String[]{"1", "2", "3", "4"};
        dhoshamListValues = new String[]{"Chevvai", "manglik", "chevvai/manglik", "None"};
        dhoshamListValuesId = new String[]{"1", "2", "3", "4"};
        bodyListValues = new String[]{"Slim", "Athletic", "Average", "Heavy"};
        bodyListValuesId = new String[]{"1", "2", "3", "4"};
        eatingHabits = new String[]{"Vegetarian", "Non Vegetarian", "Eggeterian"};
        eatingHabitsId = new String[]{"1", "2", "3"};
        smokingHabits = new String[]{"No", "Occusionally", "Yes"};
        smokingHabitsId = new String[]{"1", "2", "3"};
        drinkingHabits = new String[]{"No", "Occussionally", "Yes"};
        drinkingHabitsId = new String[]{"1", "2", "3"};
        eyeListValues = new String[]{"Amber", "Blue", "Brown", "Gray", "Green", "Hazel", "Red and Violet"};
        eyeListValuesId = new String[]{"1","2","3","4","5","6","7"};
        hairListValues = new String[]{"Black hair", "Brown hair", "Blond hair", "Auburn hair", "Chestnut hair", "Red hair", "Gray and white hair"};
        hairListValuesId = new String[]{"1","2","3","4","5","6","7"};
        physicalStatusList = new String[]{"Normal", "Physically Challenged"};
        physicalStatusListId = new String[]{"1","2"};
    }

    /**
     * The picker title matches the "Choose MaritalStatus " branch in onActivityResult, trailing
     * space included, so the two strings have to stay identical.
     */
    @OnClick(R.id.linearPartnerMarital)
    public void openMarital(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(maritalValues, maritalValuesId, "Choose MaritalStatus ","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * The "Choose physical status" result sets textPartnerPhysicalStatus, one of the fields submit
     * requires.
     */
    @OnClick(R.id.linearPartnerPhysicalStatus)
    public void openPhysicalStatus(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(physicalStatusList, physicalStatusListId,"Choose physical status","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }


    /**
     * Eating habits is optional; an id reading "Not Specified" is blanked on submit.
     */
    @OnClick(R.id.linearPartnerEatingHabits)
    public void openPartnerEatingHabits(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(eatingHabits, eatingHabitsId, "Choose Eating Habits","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Drinking habits is optional and is routed back under "Choose Drinking Habits".
     */
    @OnClick(R.id.linearPartnerDrinkingHabits)
    public void openPartnerdrinking(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(drinkingHabits, drinkingHabitsId,"Choose Drinking Habits","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Smoking habits is optional and is routed back under "Choose Smoking Habits".
     */
    @OnClick(R.id.linearPartnerSmokingHabits)
    public void openPartnerSmokingPage(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(smokingHabits, smokingHabitsId, "Choose Smoking Habits","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * religionListName and religionListId come from the RELIGION request and stay null until it
     * answers.
     */
    @OnClick(R.id.linearPartnerReligion)
    public void openPartnerreligion(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(religionListName, religionListId, "Choose Religion","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Multi-choice caste dialog. The selection is confirmed with Ok, which rewrites the caste text
     * and the id list sent on submit.
     */
    @OnClick(R.id.linearPartnerCaste)
    public void openPartnerCaste(View view){

        // Both the id array and the checked array are needed; either is missing until the CASTE
        // request has been parsed.
        if (castListId == null || checkedArray == null) {
            Toast.makeText(getContext(), "Caste list is not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing here keeps names from an earlier dialog out of this dialog's Ok handler.
        integerList.clear();

        // Arrays.asList gives a fixed-size view over castListId, which is enough for the lookups
        // by index below.
        final List<String> listId = Arrays.asList(castListId);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        System.out.print(""+ checkedArray );

        // Each entry is written back with the value it already holds, so the checks from earlier
        // opens carry over unchanged.
        for (int i = 0;i<checkedArray.length;i++){
            if (checkedArray[i]==true){
                checkedArray[i]=true;
            }else{
                checkedArray[i]=false;
            }
        }
        final List<String> colorList = Arrays.asList(casteListName);

        builder.setTitle("Select Multiple Caste");
        // Each toggle is written into checkedArray at once, so it stays after Cancel and is shown
        // checked the next time. sendingCastListValues is rebuilt only on Ok, so a cancelled dialog
        // leaves submit with the last confirmed caste ids.
        builder.setMultiChoiceItems(casteListName, checkedArray, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                checkedArray[which] = isChecked;

            }
        });

        // Rebuilds the caste text and the id list from checkedArray in list order. Example:
        // entries 1 and 2 checked, named B and C with ids 7 and 9, give integerList [B, C],
        // sendingCastListValues [7, 9] and the text "B,C.".
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                sendingCastListValues.clear();
                // The text starts empty; if nothing is checked it stays empty.
                textPartnerCaste.setText("");
                for (int i = 0; i < checkedArray.length; i++) {

                    boolean checked = checkedArray[i];
                    if (checked == true) {
                        checkedArray[i]= true;
                        if (checkedArray[i] == true) {
                            String name = colorList.get(i);
                            integerList.add(name);

                        }
                        sendingCastListValues.add(listId.get(i));

                    }else{
                        checkedArray[i] = false;
                    }

                    System.out.print(""+ sendingCastListValues );

                }

                // Names are joined with commas and the last one gets a full stop, so [B, C] gives
                // "B,C." and a single name A gives "A.".
                for (int l = 0; l < integerList.size(); l++) {

                    if (l == integerList.size()-1){
                        String valuesName = integerList.get(l);
                        String values = String.valueOf(valuesName);
                        textPartnerCaste.setText(textPartnerCaste.getText() + values +".");
                    }else{
                        String valuesName = integerList.get(l);
                        String values = String.valueOf(valuesName);
                        textPartnerCaste.setText(textPartnerCaste.getText() + values +",");
                    }

                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same flow as the caste dialog, over motherTongueListName, motherTongueListId and
     * checkedMaritalValues. Each toggle is written into the array at once, so it persists after
     * Cancel, while sendingMotherTongueValues changes only on Ok.
     */
    @OnClick(R.id.linearPreferencetMotherTongue)
    public void openPreferencesMother(View view){


        // Both arrays exist only after the MOTHER_TONGUE request has been parsed.
        if (motherTongueListId == null || checkedMaritalValues == null) {
            Toast.makeText(getContext(), "Mother tongue list is not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared here so that names gathered by the caste dialog do not end up in the mother
        // tongue text.
        integerList.clear();

        final List<String> listId = Arrays.asList(motherTongueListId);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        System.out.print(""+ checkedArray );

        for (int i = 0;i<checkedMaritalValues.length;i++){
            if (checkedMaritalValues[i]==true){
                checkedMaritalValues[i]=true;
            }else{
                checkedMaritalValues[i]=false;
            }
        }
        final List<String> colorList = Arrays.asList(motherTongueListName);

        builder.setTitle("Select Multiple Mother Tongue");
        builder.setMultiChoiceItems(motherTongueListName, checkedMaritalValues, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                checkedMaritalValues[which] = isChecked;

            }
        });

        // Rebuilds the text and sendingMotherTongueValues from the checked entries in list order;
        // with ids 2 and 5 checked the list becomes [2, 5].
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                sendingMotherTongueValues.clear();
                textPreferenceMotherTongue.setText("");
                for (int i = 0; i < checkedMaritalValues.length; i++) {

                    boolean checked = checkedMaritalValues[i];
                    if (checked == true) {
                        checkedMaritalValues[i]= true;

                        String name = colorList.get(i);
                        integerList.add(name);
                        sendingMotherTongueValues.add(listId.get(i));

                    }else{
                        checkedMaritalValues[i] = false;
                    }

                    System.out.print(""+ sendingMotherTongueValues );

                }

                // Same joining as for caste: commas between names and a full stop after the last.
                for (int l = 0; l < integerList.size(); l++) {

                    if (l == integerList.size()-1){
                        String valuesName = integerList.get(l);
                        String values = String.valueOf(valuesName);
                        textPreferenceMotherTongue.setText(textPreferenceMotherTongue.getText() + values +".");
                    }else{
                        String valuesName = integerList.get(l);
                        String values = String.valueOf(valuesName);
                        textPreferenceMotherTongue.setText(textPreferenceMotherTongue.getText() + values +",");
                    }

                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Dhosham is optional and is routed back under "Choose dhosham".
     */
    @OnClick(R.id.linearPrefenceDhosham)
    public void openPreferenceDhosham(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(dhoshamListValues, dhoshamListValuesId, "Choose dhosham","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Body type is optional and is routed back under "Choose BodyType".
     */
    @OnClick(R.id.linearPrefenceBodyType)
    public void openPreferenceBodyType(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(bodyListValues, bodyListValuesId, "Choose BodyType","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Eye colour is optional and is routed back under "Choose Eyecolour".
     */
    @OnClick(R.id.linearPreferenceEyeColour)
    public void openPrefrenceeyeColour(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(eyeListValues, eyeListValuesId, "Choose Eyecolour","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Routes a picker result to its field by the LOOKUPTYPES text, because every picker shares one
     * request code. Results other than RESULT_OK are not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE ) {
                loader.setVisibility(View.GONE);
                // The three extras are the ones newIntent writes.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");

                // Matching ignores case. A type with no branch is dropped after the loader has
                // been hidden.
                if (lookUpTypes.equalsIgnoreCase("Choose MaritalStatus ")) {

                    textPartnerResidentStatus.setText(lookUpValues);
                    textPartnerResidentStatus.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose physical status")) {

                    textPartnerPhysicalStatus.setText(lookUpValues);
                    textPartnerPhysicalStatus.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Eating Habits")) {

                    textPartnerEatingHabit.setText(lookUpValues);
                    textPartnerEatingHabit.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Drinking Habits")) {

                    textPartnerDrinkingHabit.setText(lookUpValues);
                    textPartnerDrinkingHabit.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Smoking Habits")) {

                    textPartnerSmokingHabit.setText(lookUpValues);
                    textPartnerSmokingHabit.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Religion")) {

                    textPartnerReligion.setText(lookUpValues);
                    textPartnerReligion.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose dhosham")) {

                    textPreferenceDhosham.setText(lookUpValues);
                    textPreferenceDhosham.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose BodyType")) {

                    textPreferenceBodyType.setText(lookUpValues);
                    textPreferenceBodyType.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Eyecolour")) {

                    textPreferenceEyeColour.setText(lookUpValues);
                    textPreferenceEyeColour.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Haircolour")) {

                    textPreferenceHairColour.setText(lookUpValues);
                    textPreferenceHairColour.setContentDescription(lookupId);

                }else if (lookUpTypes.equalsIgnoreCase("Choose From Age")) {

                    textFromAge.setText(lookUpValues);
                    textFromAge.setContentDescription(lookupId);

                }else if (lookUpTypes.equalsIgnoreCase("Choose To Age")) {

                    textToAge.setText(lookUpValues);
                    textToAge.setContentDescription(lookupId);

                }else if (lookUpTypes.equalsIgnoreCase("Choose From Height")) {

                    textfromInches.setText(lookUpValues);
                    textfromInches.setContentDescription(lookupId);

                }else if (lookUpTypes.equalsIgnoreCase("Choose To Height")) {

                    textToInches.setText(lookUpValues);
                    textToInches.setContentDescription(lookupId);

                }

            } else {

                // Results carrying any other request code only hide the loader.
                loader.setVisibility(View.GONE);

            }

        }
    }
    /**
     * Builds the result intent with the three extras that onActivityResult reads. It is static, so
     * it can be called without an instance of this fragment.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);

        return intent;

     }
    /**
     * Hair colour is optional and is routed back under "Choose Haircolour".
     */
    @OnClick(R.id.linearPreferenceHairColour)
    public void openPreferencesHairColour(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(hairListValues, hairListValuesId,"Choose Haircolour","partnerpreference");
            pickerDialogFragment.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Back goes to the profile-completion tab when pageType is "ProfilePage" and to the host's
     * secondary page otherwise, the same split as after a successful save.
     */
    @OnClick(R.id.imageBackArrow)
    public void onImageBackClick(View view) {

        if (pageType.equalsIgnoreCase("ProfilePage")) {
            mListener.onFragmentInteraction(5, "completeprofile");
        }else{
            mListener.goingSecondaryPage();
        }

    }



    /**
     * contextValues is kept for the request queues, the preference write and the toasts. mListener
     * is set only when the host implements OnFragmentInteractionListener.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Clearing the listener drops the reference to the activity once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The OnInputSelected callback from MyCustomDialog. It forwards to goingSecondaryPage on the
     * host, whatever the page type.
     */
    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();
    }

    /**
     * Host callbacks. onFragmentInteraction receives a tab id and a source tag, and this class
     * sends 5 and "completeprofile"; goingSecondaryPage carries no data.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int tabId, String from);
        void goingSecondaryPage();
    }
}
