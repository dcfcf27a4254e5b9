/*
 * Lets a user view and edit physical and lifestyle profile details (height in feet and inches,
 * weight, body type, eating, smoking and drinking habits, eye and hair colour, physical status)
 * and post them to the server. When the view is created it binds the views, shows a progress panel
 * for three seconds, fills the fixed option lists in code, and requests the user's saved values
 * plus the feet, inches and weight option lists. Each field click opens a PickerDialogFragment
 * targeted back at this fragment. onActivityResult routes the picked value by the dialog title
 * into the matching TextView, which keeps the display text and the id. Submit validates the
 * required fields, reads the ids back from content descriptions, POSTs them, and reports to the
 * host through OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherInformationFragment extends Fragment implements MyCustomDialog.OnInputSelected{

    /**
     * Null until onAttach, null after onDetach, and also null when the host context does not
     * implement the interface; only the submit success path checks for null before calling it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Overlay shown while a picker is open or a submit is in flight; it is hidden in
     * onActivityResult and in the submit response and error callbacks.
     */
    @BindView(R.id.loader)
    FrameLayout loader;
    @BindView(R.id.linearWeight)
    LinearLayout linearWeight;
    @BindView(R.id.linearBodyType)
    LinearLayout linearBodyType;
    @BindView(R.id.linearEatingHabits)
    LinearLayout linearEatingHabits;
    @BindView(R.id.linearSmokingHabits)
    LinearLayout linearSmokingHabits;
    @BindView(R.id.linearDrinkingHabits)
    LinearLayout linearDrinkingHabits;
    @BindView(R.id.linearEyeColour)
    LinearLayout linearEyeColour;
    @BindView(R.id.linearHairColour)
    LinearLayout linearHairColour;
    @BindView(R.id.linearPhysicalStatus)
    LinearLayout linearPhysicalStatus;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.textWeightType)
    TextView textWeightType;
    @BindView(R.id.textBodyType)
    TextView textBodyType;
    @BindView(R.id.textEatingHabits)
    TextView textEatingHabits;
    @BindView(R.id.textDrinkingHabits)
    TextView textDrinkingHabits;
    @BindView(R.id.textEyecolour)
    TextView textEyecolour;
    @BindView(R.id.textphysicalstatus)
    TextView textphysicalstatus;
    @BindView(R.id.textFeet)
    TextView textFeet;
    @BindView(R.id.textinches)
    TextView textinches;
    @BindView(R.id.linearHeight)
    LinearLayout linearHeight;
    @BindView(R.id.texthaircolour)
    TextView texthaircolour;
    @BindView(R.id.textSmokingHabits)
    TextView textSmokingHabits;
    /**
     * Shown with linearScroll hidden at view creation, then swapped back after three seconds by
     * puttingtheHandlerFunction.
     */
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;

    /**
     * Assigned by both handler functions in onCreateView; the field ends up holding the Handler
     * from puttingtheHandlerFunction, the second call.
     */
    Handler handler;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Every picker uses this same code, so onActivityResult cannot tell the fields apart by
     * request code and keys on the LOOKUPTYPES title instead.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;


    private String mParam1;
    private String mParam2,userId;
    /**
     * Each display array pairs by index with its id array, and the picker receives both. The feet,
     * inches and weight pairs stay null until their requests respond; the others are filled
     * synchronously in updatingListValues.
     */
    String[] weightListValues,weightListId,drinkingHabits,drinkingHabitsId,smokingHabits,smokingHabitsId,eatingHabits,eatingHabitsId,
    bodyListValues,bodyListValuesId,eyeListValues,eyeListValuesId,hairListValues,hairListValuesId,physicalStatusList,physicalStatusListId,
    feetList,feetListId,inchesList,inchesListId;
    Context contextValues;
    /**
     * Hold the ids read from content descriptions when submit is pressed; getParams reads them
     * when the POST body is built, after the optional ones may have been blanked.
     */
    CharSequence charDrinkingHabits,charBodyType,charEatingHabits,charSmokingHabits,charPhysicalStatus,charHairColour,charEyeColour,
    charWeight,charFeet,charInches,charDosham;
    /**
     * Filled from the LIST_USER_OTHER response, each *Id value being the id that goes with the
     * display value of the same name.
     */
    String pageType,bodyType,eating,eatingId,smoking,smokingId,drinking,drinkingId,weight,eyeColour,eyeColourId,hairColour,
    hairColourId,bodyTypeId,physicalStatus,physicalStatusId,heightFeet,heightFeet_Id,heightCms,heightCms_Id;

    /**
     * Implements MyCustomDialog.OnInputSelected; the success dialogs shown after a submit are
     * targeted at this fragment, and this forwards to the host's goingSecondaryPage.
     */
    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();
    }

    /**
     * Host contract. In this fragment onFragmentInteraction is only called with 5 and
     * "completeprofile".
     */
    public interface OnFragmentInteractionListener {
        void goingSecondaryPage();
        void onFragmentInteraction(int idsValues,String interactionValues);
    }

    /**
     * Puts only param1 and param2. PROFILEID and PAGETYPE, read in onCreate, are not added here,
     * so the caller must put them in the arguments; pageType is dereferenced on the profile-page
     * button and after a successful submit.
     */
    public static OtherInformationFragment newInstance(String param1, String param2) {
        OtherInformationFragment fragment = new OtherInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public OtherInformationFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the arguments into fields. userId is posted as user_id and sent with the initial
     * load, and pageType selects the navigation path.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_information, container, false);

        // Binding comes first because every later step touches bound views. The four requests are
        // then started one after another without waiting, and nothing here orders their responses.
        ButterKnife.bind(this,view);
        updatingTheHandlerFunction();
        puttingtheHandlerFunction();
        // Runs synchronously, so the body, habit, colour and status pickers have data even before
        // any response arrives.
        updatingListValues();
        apicallForOtherInformation();
        apicallForFeetLength();
        apicallForInchesLength();
        apicallForGettingWeightList();
        return view;
    }

    /**
     * Hides the form and shows the progress panel at once (the two lines after the post run
     * first), then reverses this after 3000 ms whether or not the requests have responded.
     */
    private void puttingtheHandlerFunction() {
        handler = new Handler();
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
     * Posts a runnable with an empty body after 3000 ms on a fresh Handler;
     * puttingtheHandlerFunction then replaces the handler field.
     */
    private void updatingTheHandlerFunction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);
    }

    /**
     * Builds the feet picker lists from the HEIGHTFEET response: each element of "data" gives its
     * Name and id, for example [{"Name":"5","id":"3"}] yields feetList[0]="5" and
     * feetListId[0]="3". If "data" is missing, both arrays stay null.
     */
    private void apicallForFeetLength() {
        Helper.makeRequest(Helper.apiUrl + "cmd=HEIGHTFEET", getContext(),new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Allocated before the loop, so a JSONException partway through leaves the
                    // later slots null while the earlier ones stay filled.
                    feetList = new String[jsonArray.length()];
                    feetListId = new String[jsonArray.length()];

                    for(int i = 0;i<jsonArray.length();i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String id = jsonCasteValues.getString("id");
                        feetList[i] = name;
                        feetListId[i] = id;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * Same parsing as the feet list, but from the HEIGHTCMS command; the chosen id is later posted
     * as height_cms.
     */
    private void apicallForInchesLength() {
        Helper.makeRequest(Helper.apiUrl + "cmd=HEIGHTCMS", getContext(),new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    inchesList = new String[jsonArray.length()];
                    inchesListId = new String[jsonArray.length()];

                    for(int i = 0;i<jsonArray.length();i++){

                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String id = jsonCasteValues.getString("id");
                        inchesList[i] = name;
                        inchesListId[i] = id;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Builds the weight picker lists from LISTWEIGHT. The ids are list positions rather than
     * values from the server, for example [{"Name":"50"},{"Name":"51"}] yields ["50Kg","51Kg"] and
     * ["0","1"].
     */
    private void apicallForGettingWeightList() {
        Helper.makeRequest(Helper.apiUrl + "cmd=LISTWEIGHT", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    weightListValues = new String[jsonArray.length()];
                    weightListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String name = jsonArray.getJSONObject(i).getString("Name");
                        // getParams removes this suffix again with a case-insensitive regex, so
                        // "51Kg" is posted as "51"; the position id is not posted.
                        weightListValues[i] = name+"Kg";
                        weightListId[i] = String.valueOf(i);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Each field handler follows this pattern: show the loader, build a picker from the field's
     * two arrays and a title that also serves as the result key, target this fragment with request
     * code 5, make it non-cancelable, and show it. The title must match a branch in
     * onActivityResult, ignoring case.
     */
    @OnClick(R.id.linearWeight)
    public void onweightClicked(View view){
        // A detached fragment has no FragmentManager; the click then does nothing and the loader
        // stays as it was.
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(weightListValues,weightListId,"Choose WeightType","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    /**
     * Bound to the TextView itself rather than to a row layout; feetList is null until HEIGHTFEET
     * has responded.
     */
    @OnClick(R.id.textFeet)
    public void onFeetClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(feetList,feetListId,"Choose Feet","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    /**
     * Same as the feet click, using the lists from HEIGHTCMS.
     */
    @OnClick(R.id.textinches)
    public void onInchesClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(inchesList,inchesListId,"Choose Inches","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    /**
     * Uses the fixed body-type lists from updatingListValues.
     */
    @OnClick(R.id.linearBodyType)
    public void onViewClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(bodyListValues,bodyListValuesId,"Choose BodyType","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearEatingHabits)
    public void oneatClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(eatingHabits,eatingHabitsId,"Choose Eating Habits","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearSmokingHabits)
    public void onsmokeClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(smokingHabits,smokingHabitsId,"Choose Smoking Habits","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearDrinkingHabits)
    public void onDrinkClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(drinkingHabits,drinkingHabitsId,"Choose Drinking Habits","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearEyeColour)
    public void onEyeClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(eyeListValues,eyeListValuesId,"Choose Eyecolour","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearHairColour)
    public void onHairClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(hairListValues,hairListValuesId,"Choose Haircolour","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearPhysicalStatus)
    public void onPhysicalClick(View view){
        if(getFragmentManager() !=null){
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(physicalStatusList,physicalStatusListId,"Choose physical status","otherinformation");
            pickerDialogFragment.setTargetFragment(OtherInformationFragment.this,TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    /**
     * Acts only on RESULT_OK; for any other result code nothing here changes, the loader included.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 5 marks a picker result; any other code, such as the 1 used for the success
            // dialogs, only hides the loader.
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                // Each handler's title is compared ignoring case; a title that matches no branch
                // leaves every field as it was. data must carry LOOKUPTYPES because
                // equalsIgnoreCase is called on it.
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");

                // The picked id is kept in the view's content description for submitting
                if(lookUpTypes.equalsIgnoreCase("Choose BodyType")){
                    textBodyType.setText(lookUpValues);
                    textBodyType.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Eating Habits")){
                    textEatingHabits.setText(lookUpValues);
                    textEatingHabits.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Smoking Habits")){
                    textSmokingHabits.setText(lookUpValues);
                    textSmokingHabits.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Drinking Habits")){
                    textDrinkingHabits.setText(lookUpValues);
                    textDrinkingHabits.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Eyecolour")){
                    textEyecolour.setText(lookUpValues);
                    textEyecolour.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Haircolour")){
                    texthaircolour.setText(lookUpValues);
                    texthaircolour.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose physical status")){
                    textphysicalstatus.setText(lookUpValues);
                    textphysicalstatus.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Feet")){
                    textFeet.setText(lookUpValues);
                    textFeet.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose Inches")){
                    textinches.setText(lookUpValues);
                    textinches.setContentDescription(lookupId);
                }else if(lookUpTypes.equalsIgnoreCase("Choose WeightType")){
                    // For weight the stored id is the list position from
                    // apicallForGettingWeightList, and the text carries the Kg suffix.
                    textWeightType.setText(lookUpValues);
                    textWeightType.setContentDescription(lookupId);
                }
            } else {
                loader.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Packs the same three extra keys that onActivityResult reads, so a result built here lands in
     * the branch named by lookUpTypes.
     */
    public static Intent newIntent(String lookupValues,String id,String lookUpTypes){
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES",lookupValues);
        intent.putExtra("LOOKUPID",id);
        intent.putExtra("LOOKUPTYPES",lookUpTypes);
        return intent;
    }

    /**
     * Fixed option lists whose ids are 1-based strings aligned by position with the labels, for
     * example "Heavy" pairs with "4" and "Physically Challenged" with "2".
     */
    private void updatingListValues() {
        bodyListValues = new String[]{"Slim","Athletic","Average","Heavy"};
        bodyListValuesId = new String[]{"1","2","3","4"};

        eatingHabits = new String[]{"Vegetarian","Non Vegetarian","Eggeterian"};
        eatingHabitsId = new String[]{"1","2","3"};

        smokingHabits = new String[]{"No","Occusionally","Yes"};
        smokingHabitsId = new String[]{"1","2","3"};

        drinkingHabits = new String[]{"No","Occussionally","Yes"};
        drinkingHabitsId = new String[]{"1","2","3"};

        eyeListValues = new String[]{"Amber","Blue","Brown","Gray","Green","Hazel","Red and Violet"};
        eyeListValuesId = new String[]{"1","2","3","4","5","6","7"};

        hairListValues = new String[]{"Black hair","Brown hair","Blond hair","Auburn hair","Chestnut hair","Red hair","Gray and white hair"};
        hairListValuesId = new String[]{"1","2","3","4","5","6","7"};

        physicalStatusList = new String[]{"Normal","Physically Challenged"};
        physicalStatusListId = new String[]{"1","2"};
    }

    /**
     * pageType "ProfilePage", ignoring case, reports completion with (5, "completeprofile"); any
     * other page type moves the host to the secondary page.
     */
    @OnClick(R.id.goToProfilePage)
    public void ongoToProfilePage(View view) {
        if(pageType.equalsIgnoreCase("ProfilePage")){
        mListener.onFragmentInteraction(5, "completeprofile");
        }else {
            mListener.goingSecondaryPage();
        }
    }
    /**
     * Reads every id first, then checks required fields in order (feet, inches, weight, body type,
     * physical status) against their placeholder texts. The first field that fails shows a toast
     * and stops the submit, so only one message appears per press.
     */
    @OnClick(R.id.linearSubmit)
    public void onchecks(View view){
        charEatingHabits = textEatingHabits.getContentDescription();
        charSmokingHabits = textSmokingHabits.getContentDescription();
        charDrinkingHabits = textDrinkingHabits.getContentDescription();
        charEyeColour = textEyecolour.getContentDescription();
        charHairColour = texthaircolour.getContentDescription();
        charPhysicalStatus = textphysicalstatus.getContentDescription();
        charFeet = textFeet.getContentDescription();
        charInches = textinches.getContentDescription();
        charBodyType = textBodyType.getContentDescription();
         // "--Feet--" and "--Inches--" are the placeholder texts for height; "Not Specified" is
         // the placeholder for the other required fields.
         if(textFeet.getText().toString().equalsIgnoreCase("--Feet--")){
            Toast.makeText(getContext(), "Please Enter Your Feet values ", Toast.LENGTH_SHORT).show();

        }else if(textinches.getText().toString().equalsIgnoreCase("--Inches--")){
            Toast.makeText(getContext(), "Please Enter Your Height inches ", Toast.LENGTH_SHORT).show();

        }else if(textWeightType.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Enter Your Weight ", Toast.LENGTH_SHORT).show();

        }else if(textBodyType.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Select Body Type", Toast.LENGTH_SHORT).show();

        }else if(textphysicalstatus.getText().toString().equalsIgnoreCase("Not Specified")){
            Toast.makeText(getContext(), "Please Select Your Physical Status", Toast.LENGTH_SHORT).show();

        }
        else {
            // Optional fields whose id text equals "Not Specified" are sent as empty strings.
            // These checks read the content description, so a real id from the load or a pick
            // passes through unchanged.
            loader.setVisibility(View.VISIBLE);
            // Each content description is expected to have been set, by the initial load or a
            // pick, before submit, since toString is called on it.
            if(charEatingHabits.toString().equalsIgnoreCase("Not Specified")){
                charEatingHabits = "";
            }
            if(charSmokingHabits.toString().equalsIgnoreCase("Not Specified")){
                charSmokingHabits = "";
            }
            if(charDrinkingHabits.toString().equalsIgnoreCase("Not Specified")){
                charDrinkingHabits = "";
            }
            if(charHairColour.toString().equalsIgnoreCase("Not Specified")){
                charHairColour = "";
            }
            if(charEyeColour.toString().equalsIgnoreCase("Not Specified")){
                charEyeColour = "";
            }
            // The loader shown above stays visible until the POST returns a response or an error.
            apicallForSendingOtherInfo();
        }
    }

    /**
     * Builds a form-encoded POST to OTHER_INFORMATION. The response is JSON whose
     * header.resp_status "S", ignoring case, marks success; any other status only hides the
     * loader. On success the profile-page flow stores a completion flag, shows a dialog and
     * notifies the host, while other page types only show a dialog.
     */
    private void apicallForSendingOtherInfo() {
        // Uses the context kept from onAttach, not getContext(). Each submit uses the app's
        // shared request queue.
        RequestQueue  queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=OTHER_INFORMATION", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonObject.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    // The value is discarded, but a missing key still throws and skips the rest of
                    // the handler.
                    jsonHeaderValues.getString("description");

                    if (respectStatus.equalsIgnoreCase("S")) {
                        loader.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Takes the first element of "data"; an empty array throws JSONException
                        // and stops there, after the loader has already been hidden.
                        JSONObject jsonDatavalues = jsonArray.getJSONObject(0);
                        if (pageType.equalsIgnoreCase("ProfilePage")) {
                            jsonDatavalues.getString("other_status");
                            // Sets OTHER_INFO to "Y" in these preferences to record completion;
                            // apply writes asynchronously.
                            SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("OTHER_INFO", "Y");
                            editor.apply();
                            if (getFragmentManager() != null) {
                                // Request code 1 differs from the pickers' 5, so a RESULT_OK from
                                // this dialog only hides the loader in onActivityResult.
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim", "OTHERINFO UPDATED SUCCESSFULLY");
                                myCustomDialog.setTargetFragment(OtherInformationFragment.this, 1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                            // Runs right after the dialog is shown, not after it is dismissed.
                            if (mListener != null) {
                                mListener.onFragmentInteraction(5,"completeprofile");
                            }

                        } else {
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S", "Other Information Updated Successfully");
                                myCustomDialog.setTargetFragment(OtherInformationFragment.this, 1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                        }
                    } else {
                        // A non-success status gives no message to the user; only the loader is
                        // hidden.
                        loader.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the loader and shows the VolleyError's string form as a toast, using the
                // attached context.
                loader.setVisibility(View.GONE);
                Toast.makeText(contextValues, ""+error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();

                params.put("body_type", String.valueOf(charBodyType));
                // height carries the feet id and height_cms the inches id, both taken from content
                // descriptions rather than display text.
                params.put("height",String.valueOf(charFeet));
                params.put("height_cms", String.valueOf(charInches));
                // The weight is the display text without its unit, for example "65kg" gives "65".
                params.put("weight", String.valueOf(textWeightType.getText().toString().replaceAll("(?i)kg$", "")));
                params.put("eating", String.valueOf(charEatingHabits));
                params.put("smoking", String.valueOf(charSmokingHabits));
                params.put("drinking", String.valueOf(charDrinkingHabits));
                params.put("eyecolor", String.valueOf(charEyeColour));
                params.put("haircolor", String.valueOf(charHairColour));
                params.put("physical_status", String.valueOf(charPhysicalStatus));
                params.put("user_id",userId);

                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Loads the user's saved values from LIST_USER_OTHER and shows them. All 19 keys of data[0]
     * are read before any view is touched, so one missing key throws and leaves every field
     * showing its layout default.
     */
    private void apicallForOtherInformation() {

        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_OTHER",getContext(),userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    JSONObject jsonNextValues = jsonArray.getJSONObject(0);
                        bodyType = jsonNextValues.getString("body_type");
                        bodyTypeId = jsonNextValues.getString("body_type_Id");
                        weight = jsonNextValues.getString("weight");
                        eating = jsonNextValues.getString("eating");
                        eatingId = jsonNextValues.getString("eating_Id");
                        smoking = jsonNextValues.getString("smoking");
                        smokingId = jsonNextValues.getString("smoking_Id");
                        drinking = jsonNextValues.getString("drinking");
                        drinkingId = jsonNextValues.getString("drinking_Id");
                        eyeColour = jsonNextValues.getString("eyecolor");
                        eyeColourId = jsonNextValues.getString("eyecolor_Id");
                        hairColour = jsonNextValues.getString("haircolor");
                        hairColourId = jsonNextValues.getString("haircolor_Id");
                        physicalStatus = jsonNextValues.getString("physical_status");
                        physicalStatusId = jsonNextValues.getString("physical_status_Id");
                        heightFeet = jsonNextValues.getString("height_feet");
                        heightFeet_Id = jsonNextValues.getString("height_feet_Id");
                        heightCms = jsonNextValues.getString("height_cms");
                        heightCms_Id = jsonNextValues.getString("height_cms_Id");
                    textBodyType.setText(bodyType);
                    textBodyType.setContentDescription(bodyTypeId);

                    // "Not Specified" is shown as is, so the submit check still catches it; any
                    // other value gets a kg suffix, which getParams strips again, for example "65"
                    // shows as "65kg" and posts as "65". No id is stored for weight here.
                    if(!weight.equalsIgnoreCase("Not Specified")){
                    textWeightType.setText(weight+"kg");
                    }else {
                    textWeightType.setText(weight);
                    }
                    textEatingHabits.setText(eating);
                    textEatingHabits.setContentDescription(eatingId);

                    textSmokingHabits.setText(smoking);
                    textSmokingHabits.setContentDescription(smokingId);

                    textDrinkingHabits.setText(drinking);
                    textDrinkingHabits.setContentDescription(drinkingId);

                    textEyecolour.setText(eyeColour);
                    textEyecolour.setContentDescription(eyeColourId);

                    texthaircolour.setText(hairColour);
                    texthaircolour.setContentDescription(hairColourId);

                    textphysicalstatus.setText(physicalStatus);
                    textphysicalstatus.setContentDescription(physicalStatusId);

                    // The feet and inches ids stored here become height and height_cms if the user
                    // submits without picking again.
                    textFeet.setText(heightFeet);
                    textFeet.setContentDescription(heightFeet_Id);

                    textinches.setText(heightCms);
                    textinches.setContentDescription(heightCms_Id);


                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

        });
}

    /**
     * Keeps the context for the submit request queue, the preferences and the toasts; the listener
     * is set only when the context implements the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Clears only the listener; contextValues keeps the last attached context.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
