/*
 * Builds a partner-search form. When the view is created it fills the marital list locally, sets
 * the searched gender, and sends one lookup request each for religion, mother tongue, caste, age,
 * height, country and qualification. Each response is stored as a pair of parallel name and id
 * arrays. Tapping a row opens PickerDialogFragment with the matching arrays and this fragment as
 * target. The choice comes back through onActivityResult, which writes the name into the row's
 * TextView and the id into its content description. The to-age and to-height lists are fetched
 * only after the matching from value is set, and submit reads the views back into a JSON string
 * for the host activity.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selections live in the views themselves: the visible text holds the chosen name and the content
 * description holds its id. Apart from the lookup arrays, the fragment only copies selections into
 * fields while submitting or requesting the to-lists.
 */
public class RegularSearchFragment extends Fragment {
    /**
     * newInstance stores its two parameters under these keys and onCreate reads them back into
     * userId and genderStatus.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code given to every picker through setTargetFragment. onActivityResult updates a row
     * only when this code returns with RESULT_OK, and tells the rows apart by the returned title
     * instead.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;

    /**
     * ButterKnife fills these bound views in onCreateView, so any method that touches them must
     * run after that bind.
     */
    @BindView(R.id.textFromAge)
    TextView textFromAge;
    @BindView(R.id.textToAge)
    TextView textToAge;
    @BindView(R.id.textfromInches)
    TextView textfromInches;
    @BindView(R.id.textToInches)
    TextView textToInches;
    @BindView(R.id.textSearchReligion)
    TextView textSearchReligion;
    @BindView(R.id.textSearchMotherTongue)
    TextView textSearchMotherTongue;
    @BindView(R.id.textSearchCaste)
    TextView textSearchCaste;
    @BindView(R.id.textSearchCountry)
    TextView textSearchCountry;
    @BindView(R.id.textSearchQualification)
    TextView textSearchQualification;
    @BindView(R.id.textSearchMarital)
    TextView textSearchMarital;
    @BindView(R.id.linearSearchtMotherTongue)
    LinearLayout linearSearchtMotherTongue;
    @BindView(R.id.linearSearchReligion)
    LinearLayout linearSearchReligion;
    @BindView(R.id.linearSearchCaste)
    LinearLayout linearSearchCaste;
    @BindView(R.id.linearSearchCountry)
    LinearLayout linearSearchCountry;
    @BindView(R.id.linearSearchQualification)
    LinearLayout linearSearchQualification;
    @BindView(R.id.linearSearchMarital)
    LinearLayout linearSearchMarital;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.textSearchGender)
    TextView textSearchGender;

    /**
     * Overlay made visible just before each picker opens and hidden when a RESULT_OK result
     * reaches onActivityResult.
     */
    @BindView(R.id.loader)
    FrameLayout loader;


    /**
     * Sent as USERID in the submitted search JSON.
     */
    private String userId;
    /**
     * Gender of the current user; the gender row shows the opposite one.
     */
    private String genderStatus;


    /**
     * Host activity, set in onAttach only when it implements the interface and cleared in
     * onDetach; submit reports the search through it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Display names filled from the lookup responses. Each stays null until its response has been
     * parsed, and each is paired by index with the id array of the same topic below.
     */
    String[] fromAgeList;
    String[] toAgeList;
    String[] fromHeightList;
    String[] toHeightList;
    String[] religionListName;
    String[] motherTongueListName;
    String[] casteListName;
    String[] countryListValues;
    String[] qualificationListValues;

    /**
     * Ids parallel to the name arrays, where index i names the same entry in both. The two age id
     * arrays hold list positions ("0", "1", ...) instead of values read from the response.
     */
    String[] fromAgeListId;
    String[] toAgeListId;
    String[] fromHeightListId;
    String[] toHeightListId;
    String[] religionListId;
    String[] motherTongueListId;
    String[] castListId;
    String[] countryListValuesId;
    String[] qualificationListValuesId;
    String[] maritalValuesId;
    String[] maritalValues;


    public RegularSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the user id as param1 and the user's gender as param2. Passing them
     * as arguments lets onCreate read them again after the system recreates the fragment.
     */
    public static RegularSearchFragment newInstance(String param1, String param2) {
        RegularSearchFragment fragment = new RegularSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId and genderStatus stay null.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            genderStatus = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_regular_search, container, false);
        // Binding must come first, because the calls below write to bound views such as
        // textSearchGender.
        ButterKnife.bind(this, view);
        // The marital list is local and the gender label depends only on the arguments, so both
        // are ready at once. The seven requests after them finish independently and in any order.
        updatingthemaritalstatus();
        updatingthegenderstatus();
        apicallForReligion();
        apicallForMotherTongue();
        apicallForCaste();
        apicallForFromAge();
        apicallForHeight();
        apicallForCountry();
        apicallForQualification();


        return view;
    }

    private void updatingthegenderstatus() {
        // "Male" in any letter case shows "Female"; any other value shows "Male".
        if (genderStatus.equalsIgnoreCase("Male")) {
            textSearchGender.setText("Female");
        } else {
            textSearchGender.setText("Male");
        }
    }

    private void apicallForCountry() {
        // Helper.makeRequest hands the parsed response to jsonOutPut. Each entry of its "data"
        // array must carry "id" and "Name".
        Helper.makeRequest(Helper.apiUrl + "cmd=COUNTRY", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Both arrays get the same length, so index i of one always matches index i of
                    // the other; an empty data array gives two empty arrays.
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
                    // A missing key or a non-object entry stops the loop, leaving the arrays
                    // allocated with the unparsed slots null.
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForQualification() {
        Helper.makeRequest(Helper.apiUrl + "cmd=EDUCATION", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Sized from the same data array, so qualification names and ids stay aligned
                    // by index.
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

    private void updatingthemaritalstatus() {
        // Fixed list: the picker shows these labels and returns the id at the same index. For
        // example, picking "Divorced" returns "3", which submit sends as MARITALSTATUS.
        maritalValues = new String[]{"unmarried", "widow/widower", "Divorced", "Awaiting divorce"};
        maritalValuesId = new String[]{"1", "2", "3", "4"};
    }

    private void apicallForHeight() {
        // Fills only the from-height list. The to-height list comes later from apicallForToInches,
        // which needs the chosen from height.
        Helper.makeRequest(Helper.apiUrl + "cmd=HEIGHTFEET", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    fromHeightList = new String[jsonArray.length()];
                    fromHeightListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                        String name = jsonCasteValues.getString("Name");
                        String id = jsonCasteValues.getString("id");
                        fromHeightList[i] = name;
                        fromHeightListId[i] = id;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForCaste() {
        // Ids go into castListId, paired by index with casteListName for the caste picker.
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
                        casteListName[i] = name;
                        castListId[i] = id;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForMotherTongue() {
        // Same parsing as the other lookups; the arrays feed the mother-tongue picker.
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
                        motherTongueListName[i] = name;
                        motherTongueListId[i] = id;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForReligion() {
        // Same parsing as the other lookups; the arrays feed the religion picker.
        Helper.makeRequest(Helper.apiUrl + "cmd=RELIGION", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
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

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForFromAge() {

        // Only "Name" is read here. Each entry's position becomes its id, so three entries give
        // ids "0", "1" and "2"; submit sends the visible age text, not this id.
        Helper.makeRequest(Helper.apiUrl + "cmd=LISTAGE", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    fromAgeList = new String[jsonArray.length()];
                    fromAgeListId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject ageObject = jsonArray.getJSONObject(i);
                        String name = ageObject.getString("Name");
                        fromAgeList[i] = name;
                        fromAgeListId[i] = String.valueOf(i);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void apicallToAge() {
        // Uses ctx captured in onAttach, so the fragment must already be attached.
        RequestQueue queue = Helper.getRequestQueue(ctx);
        // Posts the chosen from age and opens the to-age picker only after the response is parsed,
        // so the picker shows the list returned for the current from age.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LISTAGE1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The header object must be present. Without it getJSONObject throws,
                            // and neither the list nor the picker appears.
                            JSONObject jsonHeaderValues = obj.getJSONObject("header");
                            String status = jsonHeaderValues.getString("description");
                            String descriptionValue = jsonHeaderValues.getString("resp_status");

                            JSONArray jsonArray = obj.getJSONArray("data");
                            toAgeList = new String[jsonArray.length()];
                            toAgeListId = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject ageObject = jsonArray.getJSONObject(i);
                                String name = ageObject.getString("Name");
                                toAgeList[i] = name;
                                // Same position-based ids as the from-age list.
                                toAgeListId[i] = String.valueOf(i);
                            }
                            // Volley calls this listener on the main thread, where showing the
                            // dialog is allowed.
                            openingPickerType();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only shown as a toast, and no picker opens.
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sends the visible from-age label, not its position id.
                params.put("age", textFromAge.getText().toString());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    private void openingPickerType() {
        // getFragmentManager returns null once the fragment is detached, so a response that
        // arrives after detach opens nothing.
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The title also serves as the result type: onActivityResult matches "Choose To Age"
            // to update textToAge.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(toAgeList, toAgeListId, "Choose To Age", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            // Every picker in this class is shown under the same tag, "gender".
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSearchAge)
    public void onAgeClick(View view) {
        // Every row click follows the same steps: show the loader, create the picker with a name
        // array, the parallel id array, a title and the source string, set this fragment as
        // target, and show it.
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(fromAgeList, fromAgeListId, "Choose From Age", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            // Non-cancelable, so back or an outside touch cannot dismiss the dialog; it closes
            // only through its own result.
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSearchReligion)
    public void onreligionClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // Names and ids come from apicallForReligion; the title "Choose Religion" routes the
            // result to textSearchReligion.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(religionListName, religionListId, "Choose Religion", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearToAge)
    public void toAgeClick(View view) {
        String textFromAgeValue = textFromAge.getText().toString();
        // A from age must be chosen first, because the to-age request posts it; the placeholder
        // "-From-" means none has been chosen yet.
        if (textFromAge.getText().toString().equalsIgnoreCase("-From-")) {
            Toast.makeText(getContext(), "Please Choose Your From Age", Toast.LENGTH_SHORT).show();
        } else {
            apicallToAge();

        }


    }

    @OnClick(R.id.linearSearchtMotherTongue)
    public void onLinearSearchMotherTongue(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // This title must match the "Choose MotherTongue" branch in onActivityResult.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(motherTongueListName, motherTongueListId, "Choose MotherTongue", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearFromInches)
    public void fromInchesClick(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // Opens the list loaded by apicallForHeight; the result lands in textfromInches as
            // label plus id.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(fromHeightList, fromHeightListId, "Choose From Height", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearToInches)
    public void toInchesClick(View view) {
        // fromTextInch keeps the visible label and charFromInch keeps the id stored in the content
        // description; the to-height request posts the id.
        fromTextInch = textfromInches.getText().toString();
        charFromInch = textfromInches.getContentDescription();
        // The placeholder "-Feet/Inches" means no from height has been chosen, so the to-height
        // list cannot be requested yet.
        if (textfromInches.getText().toString().equalsIgnoreCase("-Feet/Inches")) {
            Toast.makeText(getContext(), "Please Select Your From Feet Inch", Toast.LENGTH_SHORT).show();
        } else {
            apicallForToInches();

        }
    }

    private void apicallForToInches() {
        // Follows the same pattern as apicallToAge: post, parse the header and data, then open the
        // picker from inside the listener.
        RequestQueue queue = Helper.getRequestQueue(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=HEIGHTFEET1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject jsonHeaderValues = obj.getJSONObject("header");
                            String status = jsonHeaderValues.getString("description");
                            String descriptionValue = jsonHeaderValues.getString("resp_status");
                            JSONArray jsonArray = obj.getJSONArray("data");
                            toHeightList = new String[jsonArray.length()];
                            toHeightListId = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonCasteValues = jsonArray.getJSONObject(i);
                                String name = jsonCasteValues.getString("Name");
                                String id = jsonCasteValues.getString("id");
                                toHeightList[i] = name;
                                toHeightListId[i] = id;

                            }
                            openinganotherPickerType();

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
                Map<String, String> params = new HashMap<>();
                // charFromInch holds the from-height id and is read at send time. String.valueOf
                // turns a null description into the text "null".
                params.put("height", String.valueOf(charFromInch));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    private void openinganotherPickerType() {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The title "Choose To Height" routes the result to textToInches.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(toHeightList, toHeightListId, "Choose To Height", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSearchMarital)
    public void searchMarital(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // This title ends with a space, and onActivityResult compares against the same string
            // with the space, so both must change together.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(maritalValues, maritalValuesId, "Choose MaritalStatus ", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSearchCaste)
    public void searchCaste(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // Caste names pair with castListId by index.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(casteListName, castListId, "Choose Caste", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.linearSearchCountry)
    public void searchCountry(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The lowercase title "select country" is matched by the country branch of
            // onActivityResult, since that comparison ignores case.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(countryListValues, countryListValuesId, "select country", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }

    }

    @OnClick(R.id.linearSearchQualification)
    public void searchQualification(View view) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            // The title "Choose Qualification" routes the result to textSearchQualification.
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(qualificationListValues, qualificationListValuesId, "Choose Qualification", "fragmentregularsearch");
            pickerDialogFragment.setTargetFragment(RegularSearchFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }

    }
    //these below variables are used to do the post operation

    String fromAge;
    String toAge;
    String fromTextInch;
    String fromHeightInches;
    String toHeightInches;
    String qualificationInput;
    String fromMaritalStatus;
    String toMaritalStatus;
    String countryLivingIn;
    String casteValues;
    String motherTongue;
    String religion;
    /**
     * Text form of jsonData handed to the listener.
     */
    String wholeDataValues;
    /**
     * Rebuilt from scratch on each submit.
     */
    JSONObject jsonData;

    //these below variables are declared to do the post operation
    CharSequence charFromInch;
    CharSequence charToInch;
    CharSequence charMaritalStatus;
    CharSequence charReligion;
    CharSequence charMotheerTongue;
    CharSequence charCaste;
    CharSequence charCountryLiving;
    CharSequence charQualification;
    CharSequence fromHeightValues;
    /**
     * Context captured in onAttach and used to get the Volley request queue.
     */
    Context ctx;

    @OnClick(R.id.linearSubmit)
    public void linearSubmit(View view) {
        //these below variable have been declared in the class level of the variables

        fromHeightValues = textfromInches.getContentDescription();
        // Ids are read from content descriptions, which stay null for rows that were never picked.
        // String.valueOf then yields "null", which the checks below treat as unset.
        charToInch = textToInches.getContentDescription();
        charMaritalStatus = textSearchMarital.getContentDescription();
        charReligion = textSearchReligion.getContentDescription();
        charMotheerTongue = textSearchMotherTongue.getContentDescription();
        charCaste = textSearchCaste.getContentDescription();
        charCountryLiving = textSearchCountry.getContentDescription();
        charQualification = textSearchQualification.getContentDescription();


        // The search is refused only when every field is still unset; one chosen field is enough.
        // Ages and heights are tested by their placeholder text, the other fields by a null id.
        if (textFromAge.getText().toString().equalsIgnoreCase("-From-") &&
                textToAge.getText().toString().equalsIgnoreCase("-To-") &&
                textfromInches.getText().toString().equalsIgnoreCase("-Feet/Inches") &&
                textToInches.getText().toString().equalsIgnoreCase("-Feet/Inches") &&
                String.valueOf(charMaritalStatus).equalsIgnoreCase("null") &&
                String.valueOf(charReligion).equalsIgnoreCase("null") &&
                String.valueOf(charMotheerTongue).equalsIgnoreCase("null") &&
                String.valueOf(charCaste).equalsIgnoreCase("null") &&
                String.valueOf(charCountryLiving).equalsIgnoreCase("null") &&
                String.valueOf(charQualification).equalsIgnoreCase("null")) {
            Toast.makeText(getContext(), "Please Select any field for the search criteria", Toast.LENGTH_SHORT).show();
        } else {
            // Shown while the JSON is built and hidden again before the hand-off.
            loader.setVisibility(View.VISIBLE);
            // Unset fields become empty strings, so each of these keys is present in the JSON.
            if (textFromAge.getText().toString().equalsIgnoreCase("-From-")) {
                fromAge = "";
            } else {
                // Ages send the visible text, while heights and the lookup fields send their ids.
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
                // For example, a from height picked with id "5" sends FROMHEIGHT as "5" rather
                // than its label.
                fromHeightInches = String.valueOf(fromHeightValues);
            }
            if (textToInches.getText().toString().equalsIgnoreCase("-Feet/Inches")) {
                toHeightInches = "";
            } else {
                toHeightInches = String.valueOf(charToInch);
            }
            // Marital status sends the id from the fixed list, one of "1" to "4".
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

            try {
                // With org.json, putting a null value removes the key, so a null userId leaves
                // USERID out of the object.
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
                jsonData.put("USERID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            wholeDataValues = jsonData.toString();
            loader.setVisibility(View.GONE);
            // The host receives the tag "fromregularsearch" and the JSON text. mListener is set
            // only when the host implements OnFragmentInteractionListener.
            mListener.onGotoMatchPage("fromregularsearch", wholeDataValues);

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
                loader.setVisibility(View.GONE);
                // These three extras are the keys newIntent writes.
                String lookUpValues = data.getStringExtra("LOOKUPVALUES");
                String lookupId = data.getStringExtra("LOOKUPID");
                String lookUpTypes = data.getStringExtra("LOOKUPTYPES");
                // Branches are chosen by the returned type string, which equals one of this
                // class's picker titles; an unmatched type changes nothing. Each branch writes the
                // name as text and the id as content description, and the lookup rows are also
                // made visible.
                if (lookUpTypes.equalsIgnoreCase("Choose MaritalStatus ")) {
                    textSearchMarital.setVisibility(View.VISIBLE);
                    textSearchMarital.setText(lookUpValues);
                    textSearchMarital.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose From Age")) {
                    // The from-age id is a list position, but submit and the to-age request use
                    // the text set on the next line.
                    textFromAge.setContentDescription(lookupId);
                    textFromAge.setText(lookUpValues);
                } else if (lookUpTypes.equalsIgnoreCase("Choose To Age")) {
                    textToAge.setText(lookUpValues);
                    textToAge.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose To Height")) {
                    textToInches.setText(lookUpValues);
                    textToInches.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose From Height")) {
                    textfromInches.setText(lookUpValues);
                    textfromInches.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Qualification")) {
                    textSearchQualification.setVisibility(View.VISIBLE);
                    textSearchQualification.setText(lookUpValues);
                    textSearchQualification.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("select country")) {
                    textSearchCountry.setVisibility(View.VISIBLE);
                    textSearchCountry.setText(lookUpValues);
                    textSearchCountry.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Caste")) {
                    textSearchCaste.setVisibility(View.VISIBLE);
                    textSearchCaste.setText(lookUpValues);
                    textSearchCaste.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose Religion")) {
                    textSearchReligion.setVisibility(View.VISIBLE);
                    textSearchReligion.setText(lookUpValues);
                    textSearchReligion.setContentDescription(lookupId);
                } else if (lookUpTypes.equalsIgnoreCase("Choose MotherTongue")) {
                    textSearchMotherTongue.setVisibility(View.VISIBLE);
                    textSearchMotherTongue.setContentDescription(lookupId);
                    textSearchMotherTongue.setText(lookUpValues);
                }
            } else {
                // Results for other request codes only hide the loader.
                loader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Packs a picker choice under the three extras onActivityResult reads: the value, its id and
     * its type, which is the picker title.
     */
    public static Intent newIntent(String lookupValues, String id, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", id);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the request queues that apicallToAge and apicallForToInches use.
        ctx = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        /**
         * Called once per accepted submit, with "fromregularsearch" and the search JSON as a
         * string.
         */
        void onGotoMatchPage(String onMessage, String messagetype);
    }
}
