/*
 * Shows and edits a user's family details: family type and status, counts of brothers and sisters
 * and how many are married, the parents' occupations and a free-text note about the family. When
 * the view is created, it shows a progress panel for a fixed three seconds, fills the picker
 * arrays and loads saved values from the LIST_USER_FAMILY endpoint into the views. Tapping a row
 * opens a PickerDialogFragment aimed back at this fragment, and the choice comes back through
 * onActivityResult, keyed by the picker's title. Submit copies the views into fields, replaces
 * placeholder text and posts the values to FAMILY_DETAILS. The outcome is shown in a dialog or
 * toast and reported to the host activity through OnFragmentInteractionListener.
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

public class FamilyInformationFragment extends Fragment implements MyCustomDialog.OnInputSelected {

    /**
     * All six pickers use this request code, so onActivityResult can tell their results apart from
     * other results. The success dialog uses request code 1 instead.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE=5;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Display labels for the six pickers. Each is paired by index with the matching id array on
     * the next line, so element i of a label array goes with element i of its id array.
     */
    String[] familyListTypes,familyStatusList,familyBrothersList,brothersMarriedList,familySisterList,sisterMarriedList;
    String[] familyStatusListId,familListId,familyBrotherListId,brothersMarriedListId,familySisterListId,sisterMarriedListId;
    /**
     * Filled by submit from the content descriptions of the type and status views, which hold the
     * picked ids rather than the shown labels. They become the family_type and family_status
     * request parameters.
     */
    CharSequence CharFamilyStatus,charFamilyType,charBrothersNumber,charBrotherMarried,charSisterNumber,charSistersMarried;

    /**
     * Values from the LIST_USER_FAMILY response. They are only used to fill the views during
     * loading, and submit reads the views again rather than these fields.
     */
    String familyType,familyTypeId,familyStatus,familyStatusId,numOfBrothers,marriedBrothers;
    String numOfSisters,marriedSisters,fatherOccupation,motherOccupation,aboutFamily;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    Context contextValues;
    Handler handler;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.edtFatherStatus)
    EditText edtFatherStatus;
    @BindView(R.id.edtMotherStatus)
    EditText edtMotherStatus;
    @BindView(R.id.edtMyFamily)
    EditText edtMyFamily;
    @BindView(R.id.textStatus)
    TextView textStatus;
    @BindView(R.id.textSisterNumber)
    TextView textSisterNumber;
    @BindView(R.id.textSisterMarried)
    TextView textSisterMarried;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearBrotherStatus)
    LinearLayout linearBrotherStatus;
    @BindView(R.id.linearBrotherMarried)
    LinearLayout linearBrotherMarried;
    @BindView(R.id.linearSisterStatus)
    LinearLayout linearSisterStatus;
    @BindView(R.id.linearSisterMarried)
    LinearLayout linearSisterMarried;
    @BindView(R.id.linearType)
    LinearLayout linearType;
    @BindView(R.id.textType)
    TextView textType;
    @BindView(R.id.textBrotherStatus)
    TextView textBrotherStatus;
    @BindView(R.id.textBrotherMarried)
    TextView textBrotherMarried;
    @BindView(R.id.linearStatus)
    LinearLayout linearStatus;
    @BindView(R.id.loader)
    FrameLayout loader;
    private String mParam1;
    /**
     * userId and pageType come from the PROFILEID and PAGETYPE arguments. newInstance sets
     * neither, so a caller must put them into the argument bundle itself. userId is sent with both
     * the load and the submit request, and pageType picks the post-submit path and the back-arrow
     * target.
     */
    private String mParam2,userId,pageType;

    private OnFragmentInteractionListener mListener;

    public FamilyInformationFragment() {
        // Required empty public constructor
    }
    /**
     * Factory that stores the two values under ARG_PARAM1 and ARG_PARAM2, so onCreate can read
     * them back from the arguments after the fragment is recreated.
     */
    public static FamilyInformationFragment newInstance(String param1, String param2) {
        FamilyInformationFragment fragment = new FamilyInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor and no
        // bundle. All four fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            userId=getArguments().getString("PROFILEID");
            pageType=getArguments().getString("PAGETYPE");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_family_information, container, false);
        // Binding has to come first, because the next three calls touch the @BindView views.
        ButterKnife.bind(this,view);
        updatingHandlerFunction();
        // The picker arrays are filled here, before the view is returned, so they exist before any
        // row can be tapped and open a picker with them.
        updatingtheListValues();
        // The request is asynchronous. The views keep their layout defaults until the response
        // arrives and its callback fills them.
        apicallForRetrievingFamilyInformation();
        return view;
    }
    /**
     * Hosts implement this to be told where to go next. onFragmentInteraction is called with step
     * 5 and "completeprofile" on the profile-page path, and goingSecondaryPage is called
     * otherwise.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int step,String info);
        void goingSecondaryPage();
    }
    @OnClick(R.id.edtFatherStatus)
    public void onFatherStatus(View view){
       // Sets the field to plain text input, gives it focus and forces the soft keyboard open, so
       // a tap starts typing at once. The two handlers below do the same for the mother's
       // occupation and the family note.
       edtFatherStatus.setInputType(InputType.TYPE_CLASS_TEXT);
       edtFatherStatus.requestFocus();
       InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
       mgr.showSoftInput(edtFatherStatus, InputMethodManager.SHOW_FORCED);
    }
    @OnClick(R.id.edtMotherStatus)
    public void onMotherStatus(View view){
        edtMotherStatus.setInputType(InputType.TYPE_CLASS_TEXT);
        edtMotherStatus.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtMotherStatus, InputMethodManager.SHOW_FORCED);
    }
    @OnClick(R.id.edtMyFamily)
    public void onMyfamilyStatus(View view){
        edtMyFamily.setInputType(InputType.TYPE_CLASS_TEXT);
        edtMyFamily.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtMyFamily, InputMethodManager.SHOW_FORCED);
    }
    /**
     * Hides the form behind the progress panel right away. After a fixed 3000 ms delay it swaps
     * them back, without waiting for the load request to finish.
     */
    private void updatingHandlerFunction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearScroll.setVisibility(View.VISIBLE);
            }
        }, 3000);
        // These run right after the delayed task is posted, so for the first three seconds the
        // progress panel is visible and the scroll form is gone.
        linearProgress.setVisibility(View.VISIBLE);
        linearScroll.setVisibility(View.GONE);
    }
    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view){
        // Family type and status are taken from the content description, which holds the picked
        // id. For example, picking "Nuclear Family" stores id "2", so family_type is sent as "2".
        // The four count rows are read from their visible text instead.
        charFamilyType=textType.getContentDescription();
        CharFamilyStatus=textStatus.getContentDescription();
        brotherCount=textBrotherStatus.getText().toString();
        brotherMarried=textBrotherMarried.getText().toString();
        sisterCount=textSisterNumber.getText().toString();
        sisterMarried=textSisterMarried.getText().toString();
        motherStatus=edtMotherStatus.getText().toString();
        fatherStatus=edtFatherStatus.getText().toString();
        myFamilyStatus=edtMyFamily.getText().toString();
        // Placeholder labels are turned into request values. "Not Specified" becomes an empty
        // string, and for the count fields "None" becomes "0". For example, a sister count showing
        // "None" is sent as noof_sis=0, while "5+" is sent unchanged as "5+".
        if(charFamilyType.toString().equalsIgnoreCase("Not Specified")){
            charFamilyType="";
        }
        if(CharFamilyStatus.toString().equalsIgnoreCase("Not Specified")){
            CharFamilyStatus="";
        }
        if(brotherCount.equalsIgnoreCase("Not Specified")){
            brotherCount="";
        }
        if(brotherCount.equalsIgnoreCase("None")){
            brotherCount="0";
        }
        if(brotherMarried.equalsIgnoreCase("Not Specified")){
            brotherMarried="";
        }
        if(brotherMarried.equalsIgnoreCase("None")){
            brotherMarried="0";
        }
        if(sisterCount.equalsIgnoreCase("Not Specified")){
            sisterCount="";
        }
        if(sisterCount.equalsIgnoreCase("None")){
            sisterCount="0";
        }
        if(sisterMarried.equalsIgnoreCase("Not Specified")){
            sisterMarried="";
        }
        if(sisterMarried.equalsIgnoreCase("None")){
            sisterMarried="0";
        }
        if(motherStatus.equalsIgnoreCase("Not Specified")){
            motherStatus="";
        }
        if(fatherStatus.equalsIgnoreCase("Not Specified")){
            fatherStatus="";
        }
        if(myFamilyStatus.equalsIgnoreCase("Not Specified")){
            myFamilyStatus="";
        }
        // The loader stays up until a response or error arrives. Every path in the two listeners
        // below hides it again.
        loader.setVisibility(View.VISIBLE);
       apicallForSendingAllDetails();
    }
    /**
     * These fields carry the normalised values from onLinearSubmit to getParams. Volley calls
     * getParams when it builds the request body, so it reads whatever the fields hold at that
     * time.
     */
    String brotherCount,brotherMarried,sisterCount,sisterMarried,motherStatus,fatherStatus,myFamilyStatus;
    private void apicallForSendingAllDetails() {
        // Each submit goes on the app's shared request queue.
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        // Posts to the FAMILY_DETAILS command with form parameters. The response is JSON with a
        // header object holding resp_status and description, and a data array.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=FAMILY_DETAILS", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonData=new JSONObject(response);
                    JSONObject jsonHeaderValues=jsonData.getJSONObject("header");
                    String respectStatus=jsonHeaderValues.getString("resp_status");
                    String description=jsonHeaderValues.getString("description");
                    // Only a resp_status of "S" counts as success. Any other status hides the
                    // loader and shows the server's description.
                    if(respectStatus.equalsIgnoreCase("S")){
                        loader.setVisibility(View.GONE);
                        JSONArray jsonArray=jsonData.getJSONArray("data");
                        // Only the first element of the data array is read. A missing or empty
                        // array throws JSONException, which the catch below turns into a toast.
                        JSONObject jsonNextValues=jsonArray.getJSONObject(0);
                        // On the profile-page path, success also marks the family section as done
                        // in shared preferences and reports step 5 to the host. Otherwise only the
                        // success dialog is shown.
                        if(pageType.equalsIgnoreCase("ProfilePage")){
                            jsonNextValues.getString("family_status");
                            SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            // Stores FAMILY_INFO as "Y" in the "Your_pref_name" preferences. apply
                            // writes it to disk in the background.
                            editor.putString("FAMILY_INFO","Y");
                            editor.apply();
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog=MyCustomDialog.newInstance("lottieanim","FAMILY INFO UPDATED SUCCESSFULLY");
                                // The dialog is aimed at this fragment, so its OnInputSelected
                                // callback lands in sendInput below.
                                myCustomDialog.setTargetFragment( FamilyInformationFragment.this, 1 );
                                myCustomDialog.show(getFragmentManager(),"hello");
                                // Set after show so the user cannot dismiss the dialog with back
                                // or an outside tap and skip the callback.
                                myCustomDialog.setCancelable(false);
                            }
                            // The host is notified at the same time the dialog is shown, not after
                            // the dialog is closed.
                            if (mListener != null) {
                                mListener.onFragmentInteraction(5,"completeprofile");
                            }
                        }
                        else{
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog=MyCustomDialog.newInstance("S","Family Information Updated Successfully");
                                myCustomDialog.setTargetFragment( FamilyInformationFragment.this, 1 );
                                myCustomDialog.show(getFragmentManager(),"hello");
                                myCustomDialog.setCancelable(false);
                            }
                        }
                    }
                    else{
                        loader.setVisibility(View.GONE);
                        Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.setVisibility(View.GONE);
                    // The exception text is shown as the toast, so a malformed response is visible
                    // to the user as well as in the log.
                    Toast.makeText(contextValues, ""+e, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                Toast.makeText(contextValues, ""+error, Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Keys must match what the FAMILY_DETAILS command expects. String.valueOf turns
                // the CharSequence ids into strings.
                Map<String,String> params=new HashMap<String, String>();
                params.put("family_type",String.valueOf(charFamilyType));
                params.put("family_status",String.valueOf(CharFamilyStatus));
                params.put("father_occ",fatherStatus);
                params.put("mother_occ",motherStatus);
                params.put("noof_bro",brotherCount);
                params.put("noof_sis",sisterCount);
                params.put("bro_married",brotherMarried);
                params.put("sis_married",sisterMarried);
                params.put("about_family",myFamilyStatus);
                params.put("user_id",userId);
                return params;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Each of the six row handlers follows the same pattern. It shows the loader, opens a
     * non-cancelable picker with a label array, its id array and a title, and aims the picker at
     * this fragment with TARGET_FRAGMENT_REQUEST_CODE.
     */
    @OnClick(R.id.linearType)
    public void onLinearTypeClick(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The title passed here is also what onActivityResult compares against, so the two
            // strings must stay identical.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(familyListTypes,familListId,"Choose Family Type","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearStatus)
    public void onLiinearStatusClick(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(familyStatusList,familyStatusListId,"Choose Family Status","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry RESULT_OK are handled here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                // The LOOKUPTYPES extra holds the picker title and is used to decide which view to
                // update. The picked label becomes the view's text, and the picked id becomes its
                // content description.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId=data.getStringExtra("LOOKUPID");
                String lookUpTypes=data.getStringExtra("LOOKUPTYPES");
                if(lookUpTypes.equalsIgnoreCase("Choose Family Type")){
                    textType.setText(lookUpValues);
                    textType.setContentDescription(lookupId);
                }
                else if(lookUpTypes.equalsIgnoreCase("Choose Family Status")){
                    textStatus.setText(lookUpValues);
                    textStatus.setContentDescription(lookupId);
                }

                else if(lookUpTypes.equalsIgnoreCase("Choose Brother Status ")){
                    textBrotherStatus.setText(lookUpValues);
                    textBrotherStatus.setContentDescription(lookupId);
                }
                else if(lookUpTypes.equalsIgnoreCase("Choose Brother Married ")){
                    textBrotherMarried.setText(lookUpValues);
                    textBrotherMarried.setContentDescription(lookupId);
                }
                else if(lookUpTypes.equalsIgnoreCase("Choose Sister Status ")){
                    textSisterNumber.setText(lookUpValues);
                    textSisterNumber.setContentDescription(lookupId);
                }
                else if(lookUpTypes.equalsIgnoreCase("Choose Sister Married")){
                    textSisterMarried.setText(lookUpValues);
                    textSisterMarried.setContentDescription(lookupId);
                }

            }
            else {
                loader.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Builds a result Intent with the three extras that onActivityResult reads: LOOKUPVALUES for
     * the label, LOOKUPID for the id and LOOKUPTYPES for the picker title.
     */
    public static Intent newIntent(String lookupValues,String id,String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID",id);
        intent.putExtra("LOOKUPTYPES",lookUpTypes);
        return intent;
    }
    @OnClick(R.id.linearBrotherStatus)
    public void onLinearBrotherClicked(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The title here, "Choose Brother Status " with its trailing space, is what routes the
            // result to the brother-count view.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(familyBrothersList,familyBrotherListId,"Choose Brother Status ","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearBrotherMarried)
    public void onBrotherMarriageClick(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(brothersMarriedList,brothersMarriedListId,"Choose Brother Married ","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearSisterStatus)
    public void onBrotherStatusClicked(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(familySisterList,familySisterListId,"Choose Sister Status ","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    @OnClick(R.id.linearSisterMarried)
    public void onBrothersMarriageClick(View view){
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(sisterMarriedList,sisterMarriedListId,"Choose Sister Married","familyInformation");
            pickerDialogFragment.setTargetFragment( FamilyInformationFragment.this, TARGET_FRAGMENT_REQUEST_CODE );
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }
    /**
     * Label and id arrays are parallel, with ids starting at "1". For the count pickers, "None"
     * has id "1" and "5+" has id "7". Submit sends the count labels rather than these ids, after
     * turning "None" into "0".
     */
    private void updatingtheListValues() {
        familyListTypes=new String[]{"Joint Family","Nuclear Family","Others"};
        familListId=new String[]{"1","2","3"};
        familyStatusList=new String[]{"Middle Class","Upper Middle Class","Rich","Affluent"};
        familyStatusListId=new String[]{"1","2","3","4"};
        familyBrothersList=new String[]{"None","1","2","3","4","5","5+"};
        familyBrotherListId=new String[]{"1","2","3","4","5","6","7"};
        brothersMarriedList=new String[]{"None","1","2","3","4","5","5+"};
        brothersMarriedListId=new String[]{"1","2","3","4","5","6","7"};
        familySisterList=new String[]{"None","1","2","3","4","5","5+"};
        familySisterListId=new String[]{"1","2","3","4","5","6","7"};
        sisterMarriedList=new String[]{"None","1","2","3","4","5","5+"};
        sisterMarriedListId=new String[]{"1","2","3","4","5","6","7"};
    }
    private void apicallForRetrievingFamilyInformation() {
        // Sends userId to the LIST_USER_FAMILY command through the Helper, which hands back the
        // parsed JSON object. Only the first element of its data array is used.
        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_FAMILY", getContext(), userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    JSONObject jsonNextValues=jsonArray.getJSONObject(0);
                    familyType=jsonNextValues.getString("Family_type");
                    familyTypeId=jsonNextValues.getString("Family_type_Id");
                    familyStatus=jsonNextValues.getString("Family_status");
                    familyStatusId = jsonNextValues.getString("Family_status_Id");
                    numOfBrothers=jsonNextValues.getString("Num_Of_Brothers");
                    marriedBrothers =jsonNextValues.getString("Married_Brothers");
                    numOfSisters=jsonNextValues.getString("Num_Of_Sisters");
                    marriedSisters =jsonNextValues.getString("Married_Sisters");
                    fatherOccupation =jsonNextValues.getString("FatherOccupation");
                    motherOccupation=jsonNextValues.getString("MotherOccupation");
                    aboutFamily=jsonNextValues.getString("About_Family");
                    // Type and status get both a label and an id, so a submit without touching the
                    // pickers still sends the saved ids.
                    textType.setText(familyType);
                    textType.setContentDescription(familyTypeId);
                    textStatus.setText(familyStatus);
                    textStatus.setContentDescription(familyStatusId);
                    textBrotherStatus.setText(numOfBrothers);
                    // For the four count rows, the visible text is what submit reads. The content
                    // descriptions set here are not sent.
                    textBrotherStatus.setContentDescription("Not Specified");
                    textBrotherMarried.setText(marriedBrothers);
                    textBrotherMarried.setContentDescription("");
                    textSisterNumber.setText(numOfSisters);
                    textSisterMarried.setText(marriedSisters);
                    // A stored "Not Specified" is shown as a hint, so the field's text stays empty
                    // and submit sends an empty string. Any other value is put into the field as
                    // editable text.
                    if(fatherOccupation.equals("Not Specified")){
                        edtFatherStatus.setHint(fatherOccupation);
                    }
                    else{
                        edtFatherStatus.setText(fatherOccupation);
                    }
                    if(motherOccupation.equals("Not Specified")){
                        edtMotherStatus.setHint(motherOccupation);
                    }
                    else{
                        edtMotherStatus.setText(motherOccupation);
                    }
                    if(aboutFamily.equals("Not Specified")){
                        edtMyFamily.setHint(aboutFamily);
                    }
                    else{
                        edtMyFamily.setText(aboutFamily);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.imageBackArrow)
    public void onImageBack(View view){
        // Mirrors the success path of submit. The profile-page flow returns with step 5 and
        // "completeprofile", and any other page type returns through goingSecondaryPage.
        if(pageType.equalsIgnoreCase("ProfilePage")){
            mListener.onFragmentInteraction(5,"completeprofile");
        }
        else{
            mListener.goingSecondaryPage();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for the Volley queue, the shared preferences and the toasts. The
        // listener is set only when the host implements the interface, and it stays null
        // otherwise.
        contextValues=context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the activity once the fragment is detached.
        mListener = null;
    }

    @Override
    public void sendInput() {
        mListener.goingSecondaryPage();
    }
}
