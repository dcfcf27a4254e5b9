/*
 * Lets a user view and edit the citizenship, country, state and city they want in a partner, and
 * posts those choices to the server. onCreateView binds the views and hides the form behind a
 * progress panel for three seconds. It then starts four requests: one loads the saved preference
 * into the views, and two fill the arrays that feed the citizenship and country pickers. Each
 * choice is kept as display text on a TextView, with its server id stored in that view's content
 * description. onActivityResult writes picker results into those views, and onLinearSubmit reads
 * the ids back out for the save request.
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
 * Fragment that edits the partner's residence preference. It also receives MyCustomDialog's
 * sendInput callback, which moves the host to its secondary page.
 */
public class PartnerResidentFragment extends Fragment implements MyCustomDialog.OnInputSelected  {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String userId;

    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    /**
     * Parallel lookup arrays, where index i holds a display name in the values array and its id in
     * the matching Id array. Each array is replaced whole when its response is parsed, and stays
     * null until then.
     */
    String citizenShipValues[];
    String stateListValues[];
    String stateListIdValues[];
    String countryListValues[];
    String countryListValuesId[];
    String citizenShipValuesId[];
    @BindView(R.id.linearCitizenShip)
    LinearLayout linearCitizenShip;

    private OnFragmentInteractionListener mListener;
    @BindView(R.id.textCitizenShip)
    TextView textCitizenShip;
    @BindView(R.id.textResidentCountry)
    TextView textResidentCountry;
    @BindView(R.id.linearResidentCountry)
    LinearLayout linearResidentCountry;
    @BindView(R.id.textResidentState)
    TextView textResidentState;
    @BindView(R.id.linearResidentState)
    LinearLayout linearResidentState;
    @BindView(R.id.linearResidentCity)
    LinearLayout linearResidentCity;
    @BindView(R.id.edtResidentCity)
    EditText edtResidentCity;
    /**
     * The pickers register with the literal request code 5, which equals this constant. Only
     * results carrying code 5 reach the field-updating branch of onActivityResult.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;
    /**
     * Set in onAttach. The save and state requests use it to get the request queue, and the save
     * handler uses it to reach SharedPreferences.
     */
    Context contextValues;
    /**
     * Ids read from the views' content descriptions. onLinearSubmit and apicallForStateList set
     * them just before a request, and getParams reads them when the body is built.
     */
    CharSequence charCitizenShip,charCountryId,charState;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    /**
     * Read from the "PAGETYPE" argument. onGoBack and the save response call equalsIgnoreCase on
     * it, so the caller must supply it.
     */
    String pageType;
    @BindView(R.id.loader)
    FrameLayout loader;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    Handler handler;

    public PartnerResidentFragment() {
        // Required empty public constructor
    }

    /**
     * Sets only param1 and param2. The PROFILEID and PAGETYPE arguments that onCreate reads must
     * be added to the Bundle by the caller.
     */
    public static PartnerResidentFragment newInstance(String param1, String param2) {
        PartnerResidentFragment fragment = new PartnerResidentFragment();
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
            userId  = getArguments().getString("PROFILEID");
            pageType = getArguments().getString("PAGETYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_partner_resident, container, false);
        // Binding has to come first, because the calls below write to the bound views.
        ButterKnife.bind(this, view);
        updatingHandlerFunction();
        apicallforPartnerResident();
        apicallForCitizenship();
        apicallForCountryList();
        return view;
    }
    /**
     * Switches the city field to plain text input, focuses it and forces the soft keyboard open.
     */
    @OnClick(R.id.edtResidentCity)
    public void onClick(View v) {
        edtResidentCity.setInputType(InputType.TYPE_CLASS_TEXT);
        edtResidentCity.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtResidentCity,InputMethodManager.SHOW_FORCED);
    }
    /**
     * Shows the progress panel and hides the form right away, then swaps them back after 3000 ms.
     * The delay is fixed, so the form can reappear before the load requests below have finished.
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
        linearProgress.setVisibility(View.VISIBLE);
        linearScroll.setVisibility(View.GONE);
    }
    /**
     * Checks the four fields in order and shows a toast for only the first one whose text is "Not
     * Specified" (case ignored). For example, if both citizenship and country are unset, only the
     * citizenship message appears. When none match, the save request is sent.
     */
    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View v)
    {
     // Takes the ids from the content descriptions now, so the values sent in the body are the
     // ones present at submit time.
     charCitizenShip  = textCitizenShip.getContentDescription();
     charState        = textResidentState.getContentDescription();
     charCountryId    = textResidentCountry.getContentDescription();

        if(textCitizenShip.getText().toString().equalsIgnoreCase("Not Specified"))
        {
            Toast.makeText(getContext(), "Please Enter Your Partner Citizenship ", Toast.LENGTH_SHORT).show();
        }
        else if (textResidentCountry.getText().toString().equalsIgnoreCase("Not Specified"))
        {
            Toast.makeText(getContext(), "Please Enter Your Partner Resident Country", Toast.LENGTH_SHORT).show();
        }
        else if (textResidentState.getText().toString().equalsIgnoreCase("Not Specified"))
        {
            Toast.makeText(getContext(), "Please Enter Your Resident State", Toast.LENGTH_SHORT).show();
        }
        else if (edtResidentCity.getText().toString().equalsIgnoreCase("Not Specified")) {
            Toast.makeText(getContext(), "Please Enter Your Resident City ", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The loader stays up until the response or error handler hides it.
            loader.setVisibility(View.VISIBLE);
            apicallForResidentPreferences();
        }

    }

    /**
     * POSTs the chosen ids, the typed city and the user id. On a header resp_status of "S", what
     * follows depends on pageType. "ProfilePage" stores a PARTNER_RESIDENT flag, shows the
     * animated dialog and tells the listener about step 5. Any other value shows a plain success
     * dialog.
     */
    private void apicallForResidentPreferences() {

        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=LIFE_PARTNER_RESIDING_PREFERENCE", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonObject.getJSONObject("header");
                   String respectStatus = jsonHeaderValues.getString("resp_status");
                   String respectDescription = jsonHeaderValues.getString("description");

                    // Any status other than "S" only hides the loader and gives no message.
                    if (respectStatus.equalsIgnoreCase("S")) {
                        loader.setVisibility(View.GONE);
                        // Only the first element of "data" is read.
                        JSONObject jsonDatavalues = jsonObject.getJSONArray("data").getJSONObject(0);
                       if(pageType.equalsIgnoreCase("ProfilePage"))
                       {
                           // getString throws if "partner_resident" is missing, which skips the
                           // flag, the dialog and the listener call. The loader has already been
                           // hidden by then.
                           String residentPartner = jsonDatavalues.getString("partner_resident");
                           SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", 0);
                           SharedPreferences.Editor editor = sp.edit();
                           // Records "Y" under PARTNER_RESIDENT. apply() writes in the background.
                           editor.putString("PARTNER_RESIDENT", "Y");
                           //Apply data to the field
                           editor.apply();
                           if(getFragmentManager() != null)
                           {
                               MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim","PARTNERRESIDENT INFO UPDATED SUCCESSFULLY");
                               // The dialog registers request code 1, not 5, so any result it
                               // returns falls into the else branch of onActivityResult.
                               myCustomDialog.setTargetFragment(PartnerResidentFragment.this, 1);
                               myCustomDialog.show(getFragmentManager(), "hello");
                               myCustomDialog.setCancelable(false);
                           }
                           if (mListener != null) {
                               mListener.onFragmentInteraction(5,"completeprofile");
                           }
                       }
                       else
                       {
                           if(getFragmentManager() != null)
                           {
                               MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S","Partner Resident Information Updated Successfully");
                               myCustomDialog.setTargetFragment(PartnerResidentFragment.this, 1);
                               myCustomDialog.show(getFragmentManager(), "hello");
                               myCustomDialog.setCancelable(false);
                           }
                       }
                    }
                    else
                    {
                        loader.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>params = new HashMap<>();
                params.put("ex_citizenship",String.valueOf(charCitizenShip));
                params.put("ex_country",String.valueOf(charCountryId));
                params.put("ex_state",String.valueOf(charState));
                params.put("ex_city",edtResidentCity.getText().toString());
                params.put("user_id",userId);
                return params;
            }
        };
        queue.add(stringRequest);

    }


    /**
     * Opens a non-cancelable picker over the citizenship arrays, which apicallForCountryList fills
     * from the CITIZENSHIP command. The loader shown here is hidden when the picker returns
     * RESULT_OK.
     */
    @OnClick(R.id.textCitizenShip)
    public void onCitizenShip(View view) {
        if(getFragmentManager() != null)
        {   loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(citizenShipValues,citizenShipValuesId,"Choose Citizenship","partnerResidentPage");
            pickerDialogFragment.setTargetFragment(PartnerResidentFragment.this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");

        }
    }
    /**
     * Opens the picker over the country arrays, which apicallForCitizenship fills from the COUNTRY
     * command.
     */
    @OnClick(R.id.textResidentCountry)
    public void onResidentCountry(View view) {
        if(getFragmentManager() != null)
        {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(countryListValues,countryListValuesId,"Choose Country","partnerResidentPage");
            pickerDialogFragment.setTargetFragment(PartnerResidentFragment.this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, which leaves the loader shown by the picker in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
            loader.setVisibility(View.GONE);

                String lookUpValues  = data.getStringExtra("LOOKUPVALUES");
                String lookupId      = data.getStringExtra("LOOKUPID");
                String lookUpTypes   = data.getStringExtra("LOOKUPTYPES");

                // Dispatches on the type label. The labels match the titles this fragment passes
                // to each picker.
                if(lookUpTypes.equalsIgnoreCase("Choose Citizenship"))
                {
                   textCitizenShip.setText(lookUpValues);
                   textCitizenShip.setContentDescription(lookupId);
                }
                else if (lookUpTypes.equalsIgnoreCase("Choose Country"))
                {
                    textResidentCountry.setText(lookUpValues);
                    textResidentCountry.setContentDescription(lookupId);
                    // Picking a country clears the state text and id, so a state id from the
                    // previous country is not sent with the new one.
                    textResidentState.setText("");
                    textResidentState.setContentDescription("");
                }
                else if (lookUpTypes.equalsIgnoreCase("Choose State"))
                {
                    textResidentState.setText(lookUpValues);
                    textResidentState.setContentDescription(lookupId);
                }
            }
            else
            {
                loader.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds a result Intent under the three keys that onActivityResult reads.
     */
    public static Intent newIntent(String lookupValues, String id,String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }

    /**
     * A state can be chosen only after a country has been picked. The state list is fetched again
     * on every click, so it always follows the current country.
     */
    @OnClick(R.id.textResidentState)
    public void onResidentStateClick(View v)
    {
        if(textResidentCountry.getText().toString().equalsIgnoreCase("Not Specified"))
        {
            Toast.makeText(getContext(), "Please Select Your Resident Country", Toast.LENGTH_SHORT).show();
        }
        else
        {
            apicallForStateList();
        }

    }

    /**
     * POSTs the current country id, rebuilds both state arrays from "data", and opens the state
     * picker only once parsing succeeds. On an error it only shows a toast, because no loader was
     * shown before the request.
     */
    private void apicallForStateList() {


        charCountryId = textResidentCountry.getContentDescription();
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=STATE", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The arrays are sized from the response length, so an empty "data" gives
                    // empty arrays and the picker still opens.
                    int next = jsonArray.length();
                    stateListValues = new String[next];
                    stateListIdValues = new String[next];
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonCasteValues =  jsonArray.getJSONObject(i);
                        String id   = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        stateListValues[i] = name;
                        stateListIdValues[i] = id;
                    }
                    openingthePickerType();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>params = new HashMap<>();
                params.put("country_id",String.valueOf(charCountryId));
                return params;
            }
        };
        queue.add(stringRequest);

    }

    private void openingthePickerType() {
        if(getFragmentManager() != null)
        {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(stateListValues,stateListIdValues,"Choose State","partnerResidentPage");
            pickerDialogFragment.setTargetFragment(PartnerResidentFragment.this, 5);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");

        }

    }

    /**
     * Loads the COUNTRY list into countryListValues and countryListValuesId, which the country
     * picker uses. A JSONException partway through leaves the later entries null.
     */
    private void apicallForCitizenship() {
        Helper.makeRequest(Helper.apiUrl+"cmd=COUNTRY", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int next = jsonArray.length();
                    countryListValues = new String[next];
                    countryListValuesId = new String[next];

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonCasteValues =  jsonArray.getJSONObject(i);
                        String id   = jsonCasteValues.getString("id");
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
    /**
     * Loads the CITIZENSHIP list into citizenShipValues and citizenShipValuesId, which the
     * citizenship picker uses.
     */
    private void apicallForCountryList() {
        Helper.makeRequest(Helper.apiUrl+"cmd=CITIZENSHIP", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {

                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    citizenShipValues = new String[jsonArray.length()];
                    citizenShipValuesId = new String[jsonArray.length()];

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonCasteValues =  jsonArray.getJSONObject(i);
                        String id   = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");

                        citizenShipValues[i] = name;
                        citizenShipValuesId[i] = id;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fetches the user's saved preference and copies its first record into the views. Citizenship,
     * country and state get both text and id, while the city is stored only as text. A missing key
     * stops the copy at that point, leaving earlier fields filled.
     */
    private void apicallforPartnerResident() {
        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl+"cmd=LIST_USER_RESIDING_EXPECT", getContext(), userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonNextValues = jsonArray.getJSONObject(0);

                    String expectedCitizenShipId = jsonNextValues.getString("Expect_citizenship_Id");
                    String expectedCitizenShip   = jsonNextValues.getString("Expect_citizenship");
                    String expectedCountryId     = jsonNextValues.getString("Expect_Country_Id");
                    String expectedCountry       = jsonNextValues.getString("Expect_country");
                    String expectedState         = jsonNextValues.getString("Expect_State");
                    String expectedStateId       = jsonNextValues.getString("Expect_State_Id");
                    String expectedCity          = jsonNextValues.getString("Expect_city");

                    textCitizenShip.setText(expectedCitizenShip);
                    textCitizenShip.setContentDescription(expectedCitizenShipId);

                    textResidentCountry.setText(expectedCountry);
                    textResidentCountry.setContentDescription(expectedCountryId);

                    textResidentState.setText(expectedState);
                    textResidentState.setContentDescription(expectedStateId);

                    edtResidentCity.setText(expectedCity);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dereferences mListener without a null check, so the host activity must implement
     * OnFragmentInteractionListener. "ProfilePage" reports step 5. Any other page type goes to the
     * secondary page.
     */
    @OnClick(R.id.imageBackArrow)
    public void onGoBack(View v)
    {
        if (pageType.equalsIgnoreCase("ProfilePage"))
        {
            mListener.onFragmentInteraction(5,"completeprofile");
        }
        else
        {
            mListener.goingSecondaryPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored before the listener check, so requests can use it even when the
        // host is not a listener.
        contextValues     = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * MyCustomDialog calls this. Like onGoBack, it relies on mListener being set.
     */
    @Override
    public void sendInput() {

        mListener.goingSecondaryPage();
    }

    /**
     * Implemented by the host activity to move between pages. onFragmentInteraction takes a step
     * number and an action string.
     */
    public interface OnFragmentInteractionListener {
        void goingSecondaryPage();

        void onFragmentInteraction(int step,String action);
    }

}
