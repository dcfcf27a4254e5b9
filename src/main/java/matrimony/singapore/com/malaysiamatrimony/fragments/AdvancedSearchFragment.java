/*
 * Builds an advanced partner-search form. When its view is created it fills fixed option lists and
 * asks the server for the others, keeping each list as a pair of index-aligned arrays of labels
 * and ids. Tapping a row opens a PickerDialogFragment with one such pair and a title. The picker's
 * result comes back through onActivityResult, which uses that title to choose which TextView shows
 * the label, and stores the id in that view's content description. The To Age and To Height
 * pickers need their From value first, because their lists are fetched from the server using it.
 * Submit reads labels and content descriptions back, turns unset ones into empty strings, packs
 * them with the user id into JSON text and hands it to the host activity through
 * OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in this fragment's fields and bound views. Submit can reach the host only
 * if the host activity implements OnFragmentInteractionListener, because onAttach stores the
 * context as the listener only in that case.
 */
public class AdvancedSearchFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate: the first carries the user id,
     * the second the user's gender.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code given to every picker through setTargetFragment; onActivityResult fills a row
     * only when a result arrives with this code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;
    /**
     * User id taken from the arguments and sent as USERID in the search JSON.
     */
    private String userId;
    /**
     * The searching user's own gender, taken from the arguments; updatingthegendervalues displays
     * the opposite one.
     */
    private String genderStatus;
    /**
     * Context saved in onAttach and passed to Helper.getRequestQueue by the three requests that
     * this class builds directly with Volley.
     */
    Context ctx;
    /**
     * Host callback, set in onAttach when the context implements the interface and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Rebuilt on every accepted submit and then turned into wholeDataValues.
     */
    JSONObject jsonData;
    /**
     * JSON text of the last submitted criteria, passed to onGotoMatchPage.
     */
    String wholeDataValues;
    /**
     * One value per search key. Each holds either the chosen id, the age label or the typed city
     * text, or an empty string when the user left that criterion unset, so every key is always
     * present in the JSON.
     */
    String fromAge, toAge, fromHeightInches, toHeightInches, fromMaritalStatus, toMaritalStatus, religion, motherTongue,
            casteValues, countryLivingIn, qualificationInput, physicalStatus, occupation, annualIncome, star,
            dhoshamValues, eatingValues, drinkingValues, smokingValues;
    /**
     * Paired option lists. Each label array and its id array are filled together with the same
     * length, and index i of one matches index i of the other; that pair is what a picker
     * receives. updatingthevalues fills the fixed lists, and the rest stay null until their server
     * response arrives and is parsed.
     */
    String[] maritalValues, maritalValuesId, fromAgeList, toAgeList, religionListName, religionListId,
            fromAgeListId, toAgeListId, fromHeightList, fromHeightListId, casteListName, castListId, toHeightList,
            toHeightListId, motherTongueListName, motherTongueListId, countryListValues, countryListValuesId,
            qualificationListValues, qualificationListValuesId, physicalStatusList, physicalStatusListId,
            occupationListValues, occupationListValuesId, starListValues, starListValuesId, dhoshamListValues,
            dhoshamListValuesId, eatingHabits, eatingHabitsId, drinkingHabits, drinkingHabitsId,
            smokingHabits, smokingHabitsId;
    /**
     * Snapshots of the views' content descriptions, taken at submit time. An unset view returns
     * null, and String.valueOf turns that into the text "null" that the submit checks compare
     * against.
     */
    CharSequence charFromHeight, charToHeight, charReligion, charMotheerTongue, charCaste,
            charCountryLiving, charQualification, charPhysicalStatus, charOccupation, charStar,
            charDhosham, charEatingHabits, charDrinkingHabits, charSmokingHabits, charMaritalStatus,
            charAnnualIncome;
    /**
     * Every picker-backed TextView holds the chosen label as its text and the chosen id as its
     * content description, and submit reads both halves of that pair back.
     */
    @BindView(R.id.textSearchGender)
    TextView textGender;
    @BindView(R.id.textFromAge)
    TextView textFromAge;
    @BindView(R.id.textToAge)
    TextView textToAge;
    @BindView(R.id.textfromInches)
    TextView textfromInches;
    @BindView(R.id.textToInches)
    TextView textToInches;
    @BindView(R.id.textAdvanceMarital)
    TextView textAdvanceMarital;
    @BindView(R.id.textAdvanceReligion)
    TextView textAdvanceReligion;
    @BindView(R.id.textAdvanceMotherTongue)
    TextView textAdvanceMotherTongue;
    @BindView(R.id.textAdvanceCaste)
    TextView textAdvanceCaste;
    @BindView(R.id.textAdvanceCountry)
    TextView textAdvanceCountry;
    @BindView(R.id.textAdvanceQualification)
    TextView textAdvanceQualification;
    @BindView(R.id.textAdvancePhysical)
    TextView textAdvancePhysical;
    @BindView(R.id.textAdvanceOccupation)
    TextView textAdvanceOccupation;
    @BindView(R.id.textAdvanceStar)
    TextView textAdvanceStar;
    @BindView(R.id.textAdvanceDhosham)
    TextView textAdvanceDhosham;
    @BindView(R.id.textAdvanceEatingHabits)
    TextView textAdvanceEatingHabits;
    @BindView(R.id.textAdvanceDrinkingHabits)
    TextView textAdvanceDrinkingHabits;
    @BindView(R.id.textAdvanceSmokingHabits)
    TextView textAdvanceSmokingHabits;
    /**
     * Overlay made visible whenever a picker opens, and hidden when a picker result with this
     * fragment's request code arrives.
     */
    @BindView(R.id.loader)
    FrameLayout loader;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearAdvanceMarital)
    LinearLayout linearAdvanceMarital;
    @BindView(R.id.linearAdvanceReligion)
    LinearLayout linearAdvanceReligion;
    @BindView(R.id.linearAdvanceMotherTongue)
    LinearLayout linearAdvanceMotherTongue;
    @BindView(R.id.linearAdvanceCaste)
    LinearLayout linearAdvanceCaste;
    @BindView(R.id.linearAdvanceCountry)
    LinearLayout linearAdvanceCountry;
    @BindView(R.id.linearAdvanceQualification)
    LinearLayout linearAdvanceQualification;
    @BindView(R.id.linearAdvancePhysicalStatus)
    LinearLayout linearAdvancePhysicalStatus;
    @BindView(R.id.linearAdvanceOccupation)
    LinearLayout linearAdvanceOccupation;
    @BindView(R.id.linearAdvanceAnnualIncome)
    LinearLayout linearAdvanceAnnualIncome;
    @BindView(R.id.linearAdvanceStar)
    LinearLayout linearAdvanceStar;
    @BindView(R.id.linearAdvanceDhosham)
    LinearLayout linearAdvanceDhosham;
    @BindView(R.id.linearAdvanceEatingHabits)
    LinearLayout linearAdvanceEatingHabits;
    @BindView(R.id.linearAdvanceDrinkingHabits)
    LinearLayout linearAdvanceDrinkingHabits;
    @BindView(R.id.linearSearchSmokingHabits)
    LinearLayout linearSearchSmokingHabits;
    /**
     * The only free-text input in the form; its typed text goes into the JSON as it is, without a
     * picker or an id.
     */
    @BindView(R.id.edtResidentCity)
    EditText edtResidentCity;

    public AdvancedSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Puts param1 and param2 into the arguments bundle so they survive re-creation of the
     * fragment; onCreate reads them back as userId and genderStatus.
     */
    public static AdvancedSearchFragment newInstance(String param1, String param2) {
        AdvancedSearchFragment fragment = new AdvancedSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId and genderStatus both stay null.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            genderStatus = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_advanced_search, container, false);
        // Views must be bound before updatingthegendervalues writes to textGender and before any
        // picker result fills a view.
        ButterKnife.bind(this, view);
        // The fixed lists are built synchronously here. Each call after it only starts a request,
        // and its callback fills its arrays later, in whatever order the responses arrive.
        updatingthevalues();
        apicallForReligion();
        // Relies on genderStatus, which onCreate set from the arguments before this view was
        // created.
        updatingthegendervalues();
        apicallForMotherTongue();
        apicallForCaste();
        // Only the From age and From height lists are loaded up front; the To lists are fetched
        // later, on demand, from the chosen From value.
        apicallForFromAge();
        apicallForHeight();
        apicallForCountry();
        apicallForStar();
        apicallForOccupation();
        apicallForQualification();

        return view;
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view) {
        // All content descriptions are read once, first, so the empty check and the value mapping
        // below see the same snapshot.
        charFromHeight = textfromInches.getContentDescription();
        charToHeight = textToInches.getContentDescription();
        charMaritalStatus = textAdvanceMarital.getContentDescription();
        charReligion = textAdvanceReligion.getContentDescription();
        charMotheerTongue = textAdvanceMotherTongue.getContentDescription();
        charCaste = textAdvanceCaste.getContentDescription();
        charCountryLiving = textAdvanceCountry.getContentDescription();
        charQualification = textAdvanceQualification.getContentDescription();
        charPhysicalStatus = textAdvancePhysical.getContentDescription();
        charOccupation = textAdvanceOccupation.getContentDescription();
        charStar = textAdvanceStar.getContentDescription();
        charDhosham = textAdvanceDhosham.getContentDescription();
        charEatingHabits = textAdvanceEatingHabits.getContentDescription();
        charDrinkingHabits = textAdvanceDrinkingHabits.getContentDescription();
        charSmokingHabits = textAdvanceSmokingHabits.getContentDescription();

        // An unset age or height row is recognised by its placeholder text, a picker row by a null
        // content description and the city field by empty text. Only when every criterion is unset
        // is the search refused with a toast.
        if (textFromAge.getText().toString().equalsIgnoreCase("-From-") &&
                textToAge.getText().toString().equalsIgnoreCase("-To-") &&
                textfromInches.getText().toString().equalsIgnoreCase("-Feet/Inches") &&
                textToInches.getText().toString().equalsIgnoreCase("-Feet/Inches") &&
                String.valueOf(charMaritalStatus).equalsIgnoreCase("null") &&
                String.valueOf(charReligion).equalsIgnoreCase("null") &&
                String.valueOf(charMotheerTongue).equalsIgnoreCase("null") &&
                String.valueOf(charCaste).equalsIgnoreCase("null") &&
                String.valueOf(charCountryLiving).equalsIgnoreCase("null") &&
                String.valueOf(charQualification).equalsIgnoreCase("null") &&
                String.valueOf(charPhysicalStatus).equalsIgnoreCase("null") &&
                String.valueOf(charOccupation).equalsIgnoreCase("null") &&
                edtResidentCity.getText().toString().isEmpty() &&
                String.valueOf(charStar).equalsIgnoreCase("null") &&
                String.valueOf(charDhosham).equalsIgnoreCase("null") &&
                String.valueOf(charEatingHabits).equalsIgnoreCase("null") &&
                String.valueOf(charDrinkingHabits).equalsIgnoreCase("null") &&
                String.valueOf(charSmokingHabits).equalsIgnoreCase("null")) {
            Toast.makeText(getContext(), "Please Select any field for the search criteria", Toast.LENGTH_SHORT).show();

        } else {
            loader.setVisibility(View.VISIBLE);

            // Ages are sent as the label text, because age picker ids are only list positions;
            // picking "25" as From age sends FROMAGE "25".
            if (textFromAge.getText().toString().equalsIgnoreCase("-From-")) {
                fromAge = "";
            } else {
                fromAge = textFromAge.getText().toString();
            }
            if (textToAge.getText().toString().equalsIgnoreCase("-To-")) {
                toAge = "";
            } else {
                toAge = textToAge.getText().toString();
            }
            if (textfromInches.getText().toString().equalsIgnoreCase("-Feet/Inches")) {
                fromHeightInches = "";
            } else {
                // Heights, unlike ages, are sent as the id stored in the content description, not
                // as the visible label.
                fromHeightInches = String.valueOf(charFromHeight);
            }
            if (textToInches.getText().toString().equalsIgnoreCase("-Feet/Inches")) {
                toHeightInches = "";
            } else {
                toHeightInches = String.valueOf(charToHeight);
            }
            // Every remaining picker criterion follows the same rule: a "null" snapshot becomes an
            // empty string, and anything else is sent as the stored id.
            if (String.valueOf(charMaritalStatus).equalsIgnoreCase("null")) {
                fromMaritalStatus = "";
            } else {
                fromMaritalStatus = String.valueOf(charMaritalStatus);
            }
            if (String.valueOf(charReligion).equalsIgnoreCase("null")) {
                religion = "";
            } else {
                religion = String.valueOf(charReligion);
            }
            if (String.valueOf(charMotheerTongue).equalsIgnoreCase("null")) {
                motherTongue = "";
            } else {
                motherTongue = String.valueOf(charMotheerTongue);
            }
            if (String.valueOf(charCaste).equalsIgnoreCase("null")) {
                casteValues = "";
            } else {
                casteValues = String.valueOf(charCaste);
            }
            if (String.valueOf(charCountryLiving).equalsIgnoreCase("null")) {
                countryLivingIn = "";
            } else {
                countryLivingIn = String.valueOf(charCountryLiving);
            }
            if (String.valueOf(charQualification).equalsIgnoreCase("null")) {
                qualificationInput = "";
            } else {
                qualificationInput = String.valueOf(charQualification);
            }
            if (String.valueOf(charPhysicalStatus).equalsIgnoreCase("null")) {
                physicalStatus = "";
            } else {
                physicalStatus = String.valueOf(charPhysicalStatus);
            }
            if (String.valueOf(charOccupation).equalsIgnoreCase("null")) {
                occupation = "";
            } else {
                occupation = String.valueOf(charOccupation);
            }
            // This field holds typed text rather than a content description, so it is tested for
            // emptiness instead of for the "null" text.
            if (edtResidentCity.getText().toString().isEmpty()) {
                annualIncome = "";
            } else {
                annualIncome = edtResidentCity.getText().toString();
            }
            if (String.valueOf(charStar).equalsIgnoreCase("null")) {
                star = "";
            } else {
                star = String.valueOf(charStar);
            }
            if (String.valueOf(charDhosham).equalsIgnoreCase("null")) {
                dhoshamValues = "";
            } else {
                dhoshamValues = String.valueOf(charDhosham);
            }
            if (String.valueOf(charEatingHabits).equalsIgnoreCase("null")) {
                eatingValues = "";
            } else {
                eatingValues = String.valueOf(charEatingHabits);
            }
            if (String.valueOf(charDrinkingHabits).equalsIgnoreCase("null")) {
                drinkingValues = "";
            } else {
                drinkingValues = String.valueOf(charDrinkingHabits);
            }
            if (String.valueOf(charSmokingHabits).equalsIgnoreCase("null")) {
                smokingValues = "";
            } else {
                smokingValues = String.valueOf(charSmokingHabits);
            }
            // If userId is null, JSONObject.put drops the USERID key instead of storing a null
            // value.
            try {
                // Example: choosing only a religion with id "3" gives RELIGION "3", USERID the
                // user id, and an empty string for every other key.
                jsonData = new JSONObject();
                jsonData.put("FROMAGE", fromAge);
                jsonData.put("TOAGE", toAge);
                jsonData.put("FROMHEIGHT", fromHeightInches);
                jsonData.put("TOHEIGHT", toHeightInches);
                jsonData.put("MARITALSTATUS", fromMaritalStatus);
                jsonData.put("RELIGION", religion);
                jsonData.put("MOTHERTONGUE", motherTongue);
                jsonData.put("CASTE", casteValues);
                jsonData.put("COUNTRY", countryLivingIn);
                jsonData.put("QUALIFICATION", qualificationInput);
                jsonData.put("PHYSICALSTATUS", physicalStatus);
                jsonData.put("OCCUPATION", occupation);
                jsonData.put("ANNUALINCOME", annualIncome);
                jsonData.put("STAR", star);
                jsonData.put("DOSHAM", dhoshamValues);
                jsonData.put("EATINGHABITS", eatingValues);
                jsonData.put("DRINKINGHABITS", drinkingValues);
                jsonData.put("SMOKINGHABITS", smokingValues);
                jsonData.put("USERID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            wholeDataValues = jsonData.toString();
            loader.setVisibility(View.GONE);

            // The first argument is a fixed source tag and the second is the JSON text; both go to
            // the host activity unchanged.
            mListener.onGotoMatchPage("fromadvancesearch", wholeDataValues);
        }
    }

    /**
     * Shows the gender being searched for: a user whose gender is "Male" in any letter case sees
     * "Female", and any other value, including "Female", shows "Male".
     */
    private void updatingthegendervalues() {
        if (genderStatus.equalsIgnoreCase("Male")) {
            textGender.setText("Female");
        } else {
            textGender.setText("Male");
        }
    }

    /**
     * Requests the occupation list through Helper.makeRequest. For each entry of the "data" array
     * it copies "Name" and "id" into the two arrays at the same index.
     */
    private void apicallForOccupation() {
        String url = Helper.apiUrl + "cmd=OCCUPATION";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                // A missing key or a malformed entry throws JSONException, which is only printed.
                // Entries before the failing one stay filled, and entries from it onward stay
                // null.
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    occupationListValues = new String[jsonArray.length()];
                    occupationListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        occupationListValues[i] = name;
                        occupationListValuesId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Parses the star list like the other loaders, but builds a Volley POST directly on the shared
     * queue with no body parameters. A network error is shown as a toast with the error message.
     */
    private void apicallForStar() {
        RequestQueue requestQueue = Helper.getRequestQueue(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=STAR", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Catches any Exception, not only JSONException, so every parsing failure is
                // printed and leaves the star arrays as far as they got.
                try {
                    JSONObject jsonobject = new JSONObject(response);
                    JSONArray jsonArray = jsonobject.getJSONArray("data");
                    starListValues = new String[jsonArray.length()];
                    starListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        starListValues[i] = name;
                        starListValuesId[i] = Id;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
        };
        // Adding request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Fixed lists that need no server call. Each id array holds "1" to "n" in the same order as
     * its labels, so the second marital label, "widow/widower", has id "2".
     */
    private void updatingthevalues() {
        maritalValues = new String[]{"unmarried", "widow/widower", "Divorced", "Awaiting divorce"};
        maritalValuesId = new String[]{"1", "2", "3", "4"};
        dhoshamListValues = new String[]{"Chevvai", "manglik", "chevvai/manglik", "None"};
        dhoshamListValuesId = new String[]{"1", "2", "3", "4"};
        physicalStatusList = new String[]{"Normal", "Physically Challenged"};
        physicalStatusListId = new String[]{"1", "2"};
        drinkingHabits = new String[]{"No", "Occussionally", "Yes"};
        drinkingHabitsId = new String[]{"1", "2", "3"};
        eatingHabits = new String[]{"Vegetarian", "Non Vegetarian", "Eggeterian"};
        eatingHabitsId = new String[]{"1", "2", "3"};
        smokingHabits = new String[]{"No", "Occusionally", "Yes"};
        smokingHabitsId = new String[]{"1", "2", "3"};
    }

    /**
     * Builds the country pair the same way: one label and one id for each "data" entry, at
     * matching indexes.
     */
    private void apicallForCountry() {
        String url = Helper.apiUrl + "cmd=COUNTRY";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int next = jsonArray.length();
                    countryListValues = new String[next];
                    countryListValuesId = new String[next];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        countryListValues[i] = name;
                        countryListValuesId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds the education list that the Qualification picker shows, with the same label and id
     * pairing.
     */
    private void apicallForQualification() {
        String url = Helper.apiUrl + "cmd=EDUCATION";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    qualificationListValues = new String[jsonArray.length()];
                    qualificationListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        qualificationListValues[i] = name;
                        qualificationListValuesId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills the From height list with ids from the server. Submit sends the chosen one as
     * FROMHEIGHT, and the To height request posts it.
     */
    private void apicallForHeight() {
        String url = Helper.apiUrl + "cmd=HEIGHTFEET";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    fromHeightList = new String[jsonArray.length()];
                    fromHeightListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String Id = jsonCasteValues.getString("id");
                        fromHeightList[i] = name;
                        fromHeightListId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * From age ids come from the loop index, so the first entry gets "0" and the next "1". Submit
     * ignores these ids and sends the label.
     */
    private void apicallForFromAge() {
        String url = Helper.apiUrl + "cmd=LISTAGE";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    fromAgeList = new String[jsonArray.length()];
                    fromAgeListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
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
     * Caste labels go into casteListName and ids into castListId; onAdvanceCaste passes exactly
     * this pair to its picker.
     */
    private void apicallForCaste() {
        String url = Helper.apiUrl + "cmd=CASTE";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    casteListName = new String[jsonArray.length()];
                    castListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        casteListName[i] = name;
                        castListId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Builds the mother tongue pair with the same per-entry copy of "Name" and "id".
     */
    private void apicallForMotherTongue() {
        String url = Helper.apiUrl + "cmd=MOTHER_TONGUE";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    motherTongueListName = new String[jsonArray.length()];
                    motherTongueListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        motherTongueListName[i] = name;
                        motherTongueListId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds the religion pair with the same per-entry copy of "Name" and "id".
     */
    private void apicallForReligion() {
        String url = Helper.apiUrl + "cmd=RELIGION";
        Helper.makeRequest(url, getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    religionListName = new String[jsonArray.length()];
                    religionListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String Id = jsonCasteValues.getString("id");
                        String name = jsonCasteValues.getString("Name");
                        religionListName[i] = name;
                        religionListId[i] = Id;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Every row handler follows the same steps: show the loader, open a picker with the row's
     * label array, id array and title, target this fragment with the request code, and make the
     * dialog non-cancelable. The title is also the key onActivityResult matches on, so the two
     * must change together.
     */
    @OnClick(R.id.linearAdvanceDrinkingHabits)
    public void onDrinkingHabits(View view) {
        // getFragmentManager returns null when the fragment is not attached; no picker opens then,
        // and the loader is left as it was.
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(drinkingHabits, drinkingHabitsId, "Choose Drinking Habits", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            // Every picker is added under the same tag, "gender"; the tag only names the dialog
            // inside the fragment manager.
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceEatingHabits)
    public void onEatingHabits(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(eatingHabits, eatingHabitsId, "Choose Eating Habits", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceDhosham)
    public void onDhoshamHits(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(dhoshamListValues, dhoshamListValuesId, "Choose dhosham", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceStar)
    public void onStarHits(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(starListValues, starListValuesId, "Choose star", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Opens the occupation picker with whatever the occupation arrays hold when the row is tapped.
     */
    @OnClick(R.id.linearAdvanceOccupation)
    public void onAdvanceClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(occupationListValues, occupationListValuesId, "Choose Occupation", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvancePhysicalStatus)
    public void onPhysicalStatus(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(physicalStatusList, physicalStatusListId, "Choose physical status", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceQualification)
    public void onAdvanceQualification(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(qualificationListValues, qualificationListValuesId, "Choose Qualification", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceCountry)
    public void onAdvanceCountry(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(countryListValues, countryListValuesId, "Choose Country", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceCaste)
    public void onAdvanceCaste(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(casteListName, castListId, "Choose Caste", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceMotherTongue)
    public void onAdvanceMother(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(motherTongueListName, motherTongueListId, "Choose MotherTongue", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceReligion)
    public void onAdvanceReligion(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(religionListName, religionListId, "Choose Religion", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearAdvanceMarital)
    public void onAdvanceMarital(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // This title ends with a space, and the matching branch in onActivityResult compares
            // against the same spaced text.
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(maritalValues, maritalValuesId, "Choose MaritalStatus ", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }

    }

    @OnClick(R.id.linearSearchSmokingHabits)
    public void onSearchSmoking(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(smokingHabits, smokingHabitsId, "Choose Smoking Habits", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");

        }
    }

    /**
     * Uses the From height list that was loaded when the view was created.
     */
    @OnClick(R.id.textfromInches)
    public void onFromInch(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(fromHeightList, fromHeightListId, "Choose From Height", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    /**
     * To height depends on From height: the current From id is snapshotted into charFromHeight,
     * which the request's getParams later reads.
     */
    @OnClick(R.id.textToInches)
    public void onToInch(View view) {
        charFromHeight = textfromInches.getContentDescription();
        // The placeholder text means no From height is chosen yet, so the user gets a toast and no
        // request is sent.
        if (textfromInches.getText().toString().equalsIgnoreCase("-Feet/Inches")) {
            Toast.makeText(getContext(), "Please Select Your From Feet Inch", Toast.LENGTH_SHORT).show();
        } else {
            apicallForToInches();

        }

    }

    /**
     * POSTs the From height id as "height" and fills the To list from the reply, so the choices
     * depend on the From value; a From id of "12" sends height=12.
     */
    private void apicallForToInches() {
        RequestQueue queue = Helper.getRequestQueue(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=HEIGHTFEET1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply without a "header" object or a "data" array throws JSONException
                    // before the list is filled, so no picker opens.
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    String description = jsonHeaderValues.getString("description");
                    String status = jsonHeaderValues.getString("resp_status");
                    JSONArray jsonArray = obj.getJSONArray("data");
                    toHeightList = new String[jsonArray.length()];
                    toHeightListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String Id = jsonCasteValues.getString("id");
                        toHeightList[i] = name;
                        toHeightListId[i] = Id;
                    }
                    // The picker opens inside the response callback, after the list is filled, so
                    // each tap on To height makes one request and shows the freshly loaded list.
                    openinganotherPickerType();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the toast shows the VolleyError's string form, and no picker
                // opens.
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls this when it builds the request body, so it uses charFromHeight as it
            // stands at that moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("height", String.valueOf(charFromHeight));
                return params;
            }
        };
// Adding request to request queue
        queue.add(stringRequest);
    }

    /**
     * Opens the To height picker on the list that apicallForToInches has just filled; its title is
     * matched in onActivityResult.
     */
    private void openinganotherPickerType() {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(toHeightList, toHeightListId, "Choose To Height", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Opens the From age picker on the list that was loaded when the view was created.
     */
    @OnClick(R.id.textFromAge)
    public void onfromAge(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(fromAgeList, fromAgeListId, "Choose From Age", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Same gating as To height: the To age list is requested only once a From age label replaces
     * the placeholder.
     */
    @OnClick(R.id.textToAge)
    public void onTpoAge(View view) {
        if (textFromAge.getText().toString().equalsIgnoreCase("-From-")) {
            Toast.makeText(getContext(), "Please Choose Your From Age", Toast.LENGTH_SHORT).show();
        } else {
            apicallToAge();
        }

    }

    /**
     * POSTs the chosen From age label as "age" and builds the To age list from the reply; a From
     * age of "25" sends age=25.
     */
    private void apicallToAge() {
        RequestQueue queue = Helper.getRequestQueue(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LISTAGE1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    String description = jsonHeaderValues.getString("description");
                    String status = jsonHeaderValues.getString("resp_status");
                    JSONArray jsonArray = obj.getJSONArray("data");
                    toAgeList = new String[jsonArray.length()];
                    toAgeListId = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        toAgeList[i] = name;
                        // Ids are list positions "0", "1", "2" and so on; submit sends the label
                        // for TOAGE, not these ids.
                        toAgeListId[i] = String.valueOf(i);

                    }
                    // The picker opens only after the list is filled, inside the response
                    // callback.
                    openingPickerType();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Read when Volley builds the body, so it uses the From age text shown at that
                // moment.
                params.put("age", textFromAge.getText().toString());
                return params;
            }
        };
// Adding request to request queue
        queue.add(stringRequest);
    }

    private void openingPickerType() {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pdf =
                    PickerDialogFragment.newInstance(toAgeList, toAgeListId, "Choose To Age", "fragmentadvancesearch");
            pdf.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE);
            pdf.setCancelable(false);
            pdf.show(getFragmentManager(), "gender");
        }
    }

    /**
     * Receives each picker's choice as a target-fragment result. The title in LOOKUPTYPES chooses
     * the row, the label becomes its text and the id becomes its content description.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled; any other result code changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                // Hides the loader that was shown when this picker opened.
                loader.setVisibility(View.GONE);
                // Reads the same three extra keys that newIntent writes.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");
                // Titles are compared ignoring case, but otherwise they must equal the title given
                // to newInstance exactly; a title that matches no branch changes no view.
                if (lookUpTypes.equalsIgnoreCase("Choose From Age")) {
                    textFromAge.setText(lookUpValues);
                    textFromAge.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose To Age")) {
                    textToAge.setText(lookUpValues);
                    textToAge.setContentDescription(lookupId);


                } else if (lookUpTypes.equalsIgnoreCase("Choose From Height")) {
                    textfromInches.setText(lookUpValues);
                    textfromInches.setContentDescription(lookupId);


                } else if (lookUpTypes.equalsIgnoreCase("Choose To Height")) {
                    textToInches.setText(lookUpValues);
                    textToInches.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose MaritalStatus ")) {
                    // Picker rows other than age and height make their TextView visible before
                    // filling it.
                    textAdvanceMarital.setVisibility(View.VISIBLE);
                    textAdvanceMarital.setText(lookUpValues);
                    textAdvanceMarital.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Religion")) {
                    textAdvanceReligion.setVisibility(View.VISIBLE);
                    textAdvanceReligion.setText(lookUpValues);
                    textAdvanceReligion.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose MotherTongue")) {
                    textAdvanceMotherTongue.setVisibility(View.VISIBLE);
                    textAdvanceMotherTongue.setText(lookUpValues);
                    textAdvanceMotherTongue.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Caste")) {
                    textAdvanceCaste.setVisibility(View.VISIBLE);
                    textAdvanceCaste.setText(lookUpValues);
                    textAdvanceCaste.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Country")) {
                    textAdvanceCountry.setVisibility(View.VISIBLE);
                    textAdvanceCountry.setText(lookUpValues);
                    textAdvanceCountry.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Qualification")) {
                    textAdvanceQualification.setVisibility(View.VISIBLE);
                    textAdvanceQualification.setText(lookUpValues);
                    textAdvanceQualification.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose physical status")) {
                    textAdvancePhysical.setVisibility(View.VISIBLE);
                    textAdvancePhysical.setText(lookUpValues);
                    textAdvancePhysical.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Occupation")) {
                    textAdvanceOccupation.setVisibility(View.VISIBLE);
                    textAdvanceOccupation.setText(lookUpValues);
                    textAdvanceOccupation.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose star")) {
                    textAdvanceStar.setVisibility(View.VISIBLE);
                    textAdvanceStar.setText(lookUpValues);
                    textAdvanceStar.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose dhosham")) {
                    textAdvanceDhosham.setVisibility(View.VISIBLE);
                    textAdvanceDhosham.setText(lookUpValues);
                    textAdvanceDhosham.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Eating Habits")) {
                    textAdvanceEatingHabits.setVisibility(View.VISIBLE);
                    textAdvanceEatingHabits.setText(lookUpValues);
                    textAdvanceEatingHabits.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Drinking Habits")) {
                    textAdvanceDrinkingHabits.setVisibility(View.VISIBLE);
                    textAdvanceDrinkingHabits.setText(lookUpValues);
                    textAdvanceDrinkingHabits.setContentDescription(lookupId);

                } else if (lookUpTypes.equalsIgnoreCase("Choose Smoking Habits")) {
                    textAdvanceSmokingHabits.setVisibility(View.VISIBLE);
                    textAdvanceSmokingHabits.setText(lookUpValues);
                    textAdvanceSmokingHabits.setContentDescription(lookupId);

                }
            } else {
                // A result with another request code still hides the loader but fills no row.
                loader.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds a result Intent that carries the chosen label, its id and the picker title under the
     * extra keys that onActivityResult reads.
     */
    public static Intent newIntent(String lookupValues, String Id, String lookUpTypes) {

        Intent i = new Intent();
        i.putExtra("LOOKUPVALUES", lookupValues);
        i.putExtra("LOOKUPID", Id);
        i.putExtra("LOOKUPTYPES", lookUpTypes);
        return i;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, so ctx is already set when the request queue is
        // obtained.
        ctx = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity; on submit it receives the source tag and the JSON text of
     * the chosen criteria.
     */
    public interface OnFragmentInteractionListener {
        void onGotoMatchPage(String fromAdvanceSearch, String wholeData);
    }
}
