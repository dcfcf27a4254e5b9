/*
 * Loads the lookup lists and the saved horoscope when the view is created. Each field is chosen
 * through PickerDialogFragment, and the form is posted to HOROSCOPE_INFORMATION. Every picker
 * targets this fragment with request code 5, and onActivityResult matches the returned type to
 * pick the TextView. That view gets the chosen name as text and its id as content description, so
 * content descriptions hold the ids the save request sends. After a successful save, pageType
 * chooses between the profile-completion flow and a plain success dialog whose OK calls sendInput.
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
 * Edits the user's horoscope details: time, country, state and city of birth, chart style and
 * language. The date of birth is shown only.
 */
public class HoroScopeFragment extends Fragment implements MyCustomDialog.OnInputSelected {

    /**
     * Set on every picker; onActivityResult ignores results carrying any other code.
     */
    private static final int TARGET_FRAGMENT_REQUEST_CODE = 5;

    @BindView(R.id.linearDOB)
    LinearLayout linearDOB;
    @BindView(R.id.texDOB)
    TextView texDOB;
    @BindView(R.id.linearTimeOfBirth)
    LinearLayout linearTimeOfBirth;
    @BindView(R.id.textHours)
    TextView textHours;
    @BindView(R.id.textMinutes)
    TextView textMinutes;
    @BindView(R.id.textAm)
    TextView textAm;
    @BindView(R.id.linearCountryOfBirth)
    LinearLayout linearCountryOfBirth;
    @BindView(R.id.textCountryOfBirth)
    TextView textCountryOfBirth;
    @BindView(R.id.linearStateofBirth)
    LinearLayout linearStateofBirth;
    @BindView(R.id.textStateofBirth)
    TextView textStateofBirth;
    @BindView(R.id.linearCityOfBirth)
    LinearLayout linearCityOfBirth;
    @BindView(R.id.edtCityOfBirth)
    EditText edtCityOfBirth;
    @BindView(R.id.linearChartStyle)
    LinearLayout linearChartStyle;
    @BindView(R.id.textChartstyle)
    TextView textChartstyle;
    @BindView(R.id.textLanguage)
    TextView textLanguage;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.loader)
    FrameLayout loader;

    /**
     * Both come from the PROFILEID and PAGETYPE arguments; pageType "ProfilePage" selects the
     * profile-completion flow both on save and on back.
     */
    String userId, pageType;
    Context contextValues;
    Handler handler;

    /**
     * Parallel arrays: index i of a names array pairs with index i of its id array, and the pair
     * is passed to the picker together.
     */
    String[] hoursList, hoursListId, minutesList, minutesListId, ampmList, ampmListId;
    String[] chartList, chartListId, languageList, languageListId;
    String[] countryListValues, countryListValuesId, stateListValues, stateListIdValues;
    /**
     * Captured when the state list is requested and read by that request's getParams.
     */
    CharSequence charCountryId;

    // values read by getParams when the save request is sent
    String hours, minutes, ampm, cityOfBirth;
    /**
     * Content descriptions captured at submit; these hold ids, not the displayed names.
     */
    CharSequence charCountry, charState, charChart, charLanguage;

    private OnFragmentInteractionListener mListener;

    public HoroScopeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("PROFILEID");
            pageType = getArguments().getString("PAGETYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horo_scope, container, false);
        ButterKnife.bind(this, view);
        // Shows the progress layout for a fixed three seconds, independent of when the two
        // requests below complete.
        puttingHandlerFunction();
        // Hours, minutes, AM/PM, chart style and language lists are built locally; only countries
        // and states come from the server.
        updatingListValues();
        apicallForCountryList();
        apicallForRetrievingHoroscope();
        return view;
    }

    /**
     * Hides the form behind the progress layout and reveals it after 3000 ms; the timer is not
     * tied to either request.
     */
    private void puttingHandlerFunction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearScroll.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
            }
        }, 3000);
        // These run at once, before the posted Runnable, so the progress layout shows first.
        linearScroll.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }

    private void updatingListValues() {
        hoursList = new String[12];
        hoursListId = new String[12];
        // Hours run 1 to 12 and use the number itself as id, e.g. index 0 holds "1".
        for (int i = 0; i < 12; i++) {
            hoursList[i] = String.valueOf(i + 1);
            hoursListId[i] = String.valueOf(i + 1);
        }
        minutesList = new String[60];
        minutesListId = new String[60];
        for (int i = 0; i < 60; i++) {
            // Two digits with a leading zero, e.g. 5 becomes "05"; the id is the same string.
            minutesList[i] = String.format("%02d", i);
            minutesListId[i] = minutesList[i];
        }
        ampmList = new String[]{"AM", "PM"};
        // AM maps to id "1" and PM to "2". The save reads textAm's displayed text for ampm, and
        // hours and minutes are likewise sent as displayed.
        ampmListId = new String[]{"1", "2"};
        chartList = new String[]{"North Indian", "South Indian", "East Indian", "Kerala"};
        chartListId = new String[]{"1", "2", "3", "4"};
        languageList = new String[]{"English", "Tamil", "Malay", "Chinese", "Hindi"};
        languageListId = new String[]{"1", "2", "3", "4", "5"};
    }

    /**
     * Shows the loader, which stays up until onActivityResult hides it, then a non-cancelable
     * picker with this fragment as target. The title passed in is the key onActivityResult
     * matches. Nothing opens when getFragmentManager() is null.
     */
    private void openingPicker(String[] names, String[] ids, String title) {
        if (getFragmentManager() != null) {
            loader.setVisibility(View.VISIBLE);
            PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(names, ids, title, Helper.FRAGMENTHOROSCOPE);
            pickerDialogFragment.setTargetFragment(HoroScopeFragment.this, TARGET_FRAGMENT_REQUEST_CODE);
            pickerDialogFragment.setCancelable(false);
            pickerDialogFragment.show(getFragmentManager(), "gender");
        }
    }

    @OnClick(R.id.textHours)
    public void onClickingtextHours(View view) {
        openingPicker(hoursList, hoursListId, Helper.HOUR_SELECT);
    }

    @OnClick(R.id.textMinutes)
    public void onClickingtextMinutes(View view) {
        openingPicker(minutesList, minutesListId, Helper.MINUTES_SELECT);
    }

    @OnClick(R.id.textAm)
    public void onClickingtextAm(View view) {
        openingPicker(ampmList, ampmListId, Helper.AMSELECT);
    }

    @OnClick(R.id.linearCountryOfBirth)
    public void onClickingCountry(View view) {
        openingPicker(countryListValues, countryListValuesId, Helper.COUNTRYSELECT);
    }

    @OnClick(R.id.linearChartStyle)
    public void onClickingTheChartStyle(View view) {
        openingPicker(chartList, chartListId, Helper.CHARTSELECT);
    }

    @OnClick(R.id.linearLanguage)
    public void onClickingtheLanguage(View view) {
        openingPicker(languageList, languageListId, Helper.LANGUAGE);
    }

    @OnClick(R.id.textStateofBirth)
    public void onStateClick(View view) {
        // the state list needs the id of a chosen country
        if (isNotSpecified(textCountryOfBirth)) {
            Toast.makeText(getContext(), "Please Select Your Country Of Birth", Toast.LENGTH_SHORT).show();
        } else {
            // The loader is shown before the request. It is hidden by the error listener, by a
            // parse failure, or by the result of the picker opened on success.
            loader.setVisibility(View.VISIBLE);
            apicallForStateList();
        }
    }

    @OnClick(R.id.edtCityOfBirth)
    public void onCityOfBirth(View view) {
        // Tapping sets plain text input and forces the soft keyboard open.
        edtCityOfBirth.setInputType(InputType.TYPE_CLASS_TEXT);
        edtCityOfBirth.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtCityOfBirth, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Both an empty field and the server's "Not Specified" placeholder count as unset. E.g. the
     * state cleared by a new country choice reads as empty and fails the state check.
     */
    private boolean isNotSpecified(TextView textView) {
        String text = textView.getText().toString();
        return text.isEmpty() || text.equalsIgnoreCase("Not Specified");
    }

    private void apicallForCountryList() {
        // The country arrays are assigned only when this reply is parsed, with names and ids taken
        // from the data array.
        Helper.makeRequest(Helper.apiUrl + "cmd=COUNTRY", getContext(), new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Both arrays are sized from the same data array and filled at the same index,
                    // so they stay aligned.
                    countryListValues = new String[jsonArray.length()];
                    countryListValuesId = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCountry = jsonArray.getJSONObject(i);
                        countryListValues[i] = jsonCountry.getString("Name");
                        countryListValuesId[i] = jsonCountry.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForStateList() {
        // The id comes from the content description set by the saved horoscope or the country
        // picker, not from the displayed name.
        charCountryId = textCountryOfBirth.getContentDescription();
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=STATE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    stateListValues = new String[jsonArray.length()];
                    stateListIdValues = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonState = jsonArray.getJSONObject(i);
                        stateListValues[i] = jsonState.getString("Name");
                        stateListIdValues[i] = jsonState.getString("id");
                    }
                    // The picker opens only once the states have arrived; the loader stays up
                    // until its result.
                    openingPicker(stateListValues, stateListIdValues, Helper.STATE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the loader is hidden and no picker opens.
                    loader.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                Toast.makeText(contextValues, error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // String.valueOf turns a null description into the text "null".
                params.put("country_id", String.valueOf(charCountryId));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    private void apicallForRetrievingHoroscope() {
        // Sends userId through Helper.makeRequestForProfileCompleteNess and fills the form from
        // the reply.
        Helper.makeRequestForProfileCompleteNess(Helper.apiUrl + "cmd=LIST_USER_HOROSCOPE", getContext(), userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonObject) {
                try {
                    // Only the first entry of data is read.
                    JSONObject jsonValues = jsonObject.getJSONArray("data").getJSONObject(0);
                    texDOB.setText(jsonValues.getString("DateOfBirth"));
                    settingTimeValue(textHours, jsonValues.getString("Birth_Hours"));
                    settingTimeValue(textMinutes, jsonValues.getString("Birth_Minutes"));
                    settingTimeValue(textAm, jsonValues.getString("Birth_AmPm"));
                    textCountryOfBirth.setText(jsonValues.getString("CountryOfBirth"));
                    // Each lookup's id is stored as its view's content description, which is where
                    // submit reads ids from.
                    textCountryOfBirth.setContentDescription(jsonValues.getString("CountryOfBirth_Id"));
                    textStateofBirth.setText(jsonValues.getString("StateOfBirth"));
                    textStateofBirth.setContentDescription(jsonValues.getString("StateOfBirth_Id"));
                    String city = jsonValues.getString("CityOfBirth");
                    // An unset city stays only as a hint, so the field's text is empty and an
                    // empty city is sent on save; this comparison is case-sensitive.
                    if (city.equals("Not Specified")) {
                        edtCityOfBirth.setHint(city);
                    } else {
                        edtCityOfBirth.setText(city);
                    }
                    textChartstyle.setText(jsonValues.getString("ChartStyle"));
                    textChartstyle.setContentDescription(jsonValues.getString("ChartStyle_Id"));
                    textLanguage.setText(jsonValues.getString("Language"));
                    textLanguage.setContentDescription(jsonValues.getString("Language_Id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // an unset time part keeps its hint (Hours / Minutes / AM/PM)
    private void settingTimeValue(TextView textView, String value) {
        textView.setText(value.equalsIgnoreCase("Not Specified") ? "" : value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 5 is handled, and only then is the loader hidden.
        if (resultCode == Activity.RESULT_OK && requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
            loader.setVisibility(View.GONE);
            // These extras are written by newIntent below.
            String lookUpValues = data.getStringExtra("LOOKUPVALUES");
            String lookupId = data.getStringExtra("LOOKUPID");
            String lookUpTypes = data.getStringExtra("LOOKUPTYPES");
            // the picker title comes back as LOOKUPTYPES; a cancel returns empty strings
            if (lookUpTypes.equalsIgnoreCase(Helper.HOUR_SELECT)) {
                textHours.setText(lookUpValues);
                textHours.setContentDescription(lookupId);
            } else if (lookUpTypes.equalsIgnoreCase(Helper.MINUTES_SELECT)) {
                textMinutes.setText(lookUpValues);
                textMinutes.setContentDescription(lookupId);
            } else if (lookUpTypes.equalsIgnoreCase(Helper.AMSELECT)) {
                textAm.setText(lookUpValues);
                textAm.setContentDescription(lookupId);
            } else if (lookUpTypes.equalsIgnoreCase(Helper.COUNTRYSELECT)) {
                textCountryOfBirth.setText(lookUpValues);
                textCountryOfBirth.setContentDescription(lookupId);
                // states belong to a country, so a new country clears the state
                textStateofBirth.setText("");
                textStateofBirth.setContentDescription("");
            } else if (lookUpTypes.equalsIgnoreCase(Helper.STATE)) {
                textStateofBirth.setText(lookUpValues);
                textStateofBirth.setContentDescription(lookupId);
            } else if (lookUpTypes.equalsIgnoreCase(Helper.CHARTSELECT)) {
                textChartstyle.setText(lookUpValues);
                textChartstyle.setContentDescription(lookupId);
            } else if (lookUpTypes.equalsIgnoreCase(Helper.LANGUAGE)) {
                textLanguage.setText(lookUpValues);
                textLanguage.setContentDescription(lookupId);
            }
        }
    }

    /**
     * Builds the result Intent for a picker; its three keys must match the ones onActivityResult
     * reads.
     */
    public static Intent newIntent(String lookupValues, String lookupId, String lookUpTypes) {
        Intent intent = new Intent();
        intent.putExtra("LOOKUPVALUES", lookupValues);
        intent.putExtra("LOOKUPID", lookupId);
        intent.putExtra("LOOKUPTYPES", lookUpTypes);
        return intent;
    }

    @OnClick(R.id.linearSubmit)
    public void onHoroscopeClick(View view) {
        // Copied into fields because getParams reads them later, when Volley builds the request
        // body.
        hours = textHours.getText().toString();
        minutes = textMinutes.getText().toString();
        ampm = textAm.getText().toString();
        cityOfBirth = edtCityOfBirth.getText().toString();
        charCountry = textCountryOfBirth.getContentDescription();
        charState = textStateofBirth.getContentDescription();
        charChart = textChartstyle.getContentDescription();
        charLanguage = textLanguage.getContentDescription();
        // Checks run in a fixed order and stop at the first unset field. The three time parts
        // share one toast, so any unset part gives "Time Of Birth".
        if (isNotSpecified(textHours) || isNotSpecified(textMinutes) || isNotSpecified(textAm)) {
            Toast.makeText(getContext(), "Please Select Your Time Of Birth", Toast.LENGTH_SHORT).show();
        } else if (isNotSpecified(textCountryOfBirth)) {
            Toast.makeText(getContext(), "Please Select Your Country Of Birth", Toast.LENGTH_SHORT).show();
        } else if (isNotSpecified(textStateofBirth)) {
            Toast.makeText(getContext(), "Please Select Your State Of Birth", Toast.LENGTH_SHORT).show();
        } else if (isNotSpecified(textChartstyle)) {
            Toast.makeText(getContext(), "Please Select Your Chart Style", Toast.LENGTH_SHORT).show();
        } else if (isNotSpecified(textLanguage)) {
            Toast.makeText(getContext(), "Please Select Your Language", Toast.LENGTH_SHORT).show();
        } else {
            // City is optional: empty passes the checks, and the placeholder is sent as empty.
            if (cityOfBirth.equalsIgnoreCase("Not Specified")) {
                cityOfBirth = "";
            }
            loader.setVisibility(View.VISIBLE);
            apiCallForSendingHoroscope();
        }
    }

    private void apiCallForSendingHoroscope() {
        // Sends ids for country, state, chart style and language, and the displayed text for
        // hours, minutes and AM/PM.
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=HOROSCOPE_INFORMATION", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing, so a parse error does not leave the loader up.
                loader.setVisibility(View.GONE);
                try {
                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        // Reading data[0] sends a success reply without a data entry into the
                        // catch before any dialog or navigation.
                        jsonData.getJSONArray("data").getJSONObject(0);
                        if (pageType.equalsIgnoreCase("ProfilePage")) {
                            // marking the horoscope section as completed
                            SharedPreferences sp = contextValues.getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            // Sets HOROSCOPE to "Y" in the Your_pref_name preferences; apply
                            // writes in the background.
                            editor.putString("HOROSCOPE", "Y");
                            editor.apply();
                            if (getFragmentManager() != null) {
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("lottieanim", "HOROSCOPE INFO UPDATED SUCCESSFULLY");
                                // The animated dialog clears its target in its own onCreate, so
                                // this fragment is never called back from it.
                                myCustomDialog.setTargetFragment(HoroScopeFragment.this, 1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                            if (mListener != null) {
                                // Navigation happens right after show; the dialog closes itself
                                // about two seconds later.
                                mListener.onFragmentInteraction(5, "completeprofile");
                            }
                        } else {
                            if (getFragmentManager() != null) {
                                // Status "S" shows the icon and an OK button. OK calls sendInput,
                                // which moves the host to its secondary page.
                                MyCustomDialog myCustomDialog = MyCustomDialog.newInstance("S", "Horoscope Information Updated Successfully");
                                myCustomDialog.setTargetFragment(HoroScopeFragment.this, 1);
                                myCustomDialog.show(getFragmentManager(), "hello");
                                myCustomDialog.setCancelable(false);
                            }
                        }
                    } else {
                        // A status other than "S" only toasts the server description; the form
                        // keeps its values.
                        Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                params.put("hours", hours);
                params.put("minutes", minutes);
                params.put("ampm", ampm);
                params.put("country_of_birth", String.valueOf(charCountry));
                params.put("state_of_birth", String.valueOf(charState));
                params.put("city_of_birth", cityOfBirth);
                params.put("chart_style", String.valueOf(charChart));
                params.put("language", String.valueOf(charLanguage));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @OnClick(R.id.imageBackArrow)
    public void onClickingBack(View view) {
        // Back follows the same split as a successful save: the profile-completion flow or the
        // secondary page.
        if (pageType.equalsIgnoreCase("ProfilePage")) {
            mListener.onFragmentInteraction(5, "completeprofile");
        } else {
            mListener.goingSecondaryPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void sendInput() {
        // Reached from the OK of the "S" success dialog.
        mListener.goingSecondaryPage();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int completePercentage, String completeName);
        void goingSecondaryPage();
    }
}
