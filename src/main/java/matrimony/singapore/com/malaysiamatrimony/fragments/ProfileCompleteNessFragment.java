/*
 * Shows a member's photo, name, age and country with a checklist of nine profile sections, each
 * marked by a success or error icon, and fetches the overall completion percentage from the
 * server. onCreate reads the member details and per-section status flags from the fragment
 * arguments. onCreateView then loads locally stored section flags into static fields, lets any
 * stored flag replace the matching argument status, sets the icons and photo, and queues the
 * percentage request. A response above 75 percent fades the Next panel and shows Submit. Section
 * taps go to the host through OnFragmentInteractionListener, and Submit passes every detail and
 * current status to AnimationActivity.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.AnimationActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCompleteNessFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so one copy is shared by every instance of this class and overwritten each time
     * onCreateView runs; a null value means nothing is stored under that key.
     */
    public static String personalInformationValues, familyInformationValues, currentResidentInformationValues,
            qualificationResidentInformationValues, horovalues, otherInformatonValues, partnerPreferenceValues,
            partnerProfessionalPreferences, partnerResidentPreferenceValues;

    /**
     * Assigned in onAttach and used for the request queue and for toasts shown from the network
     * callbacks.
     */
    Context contextValues;
    @BindView(R.id.circleImage)
    CircleImageView circleImageView;
    @BindView(R.id.textMatrimonyId)
    TextView textMatrimonyId;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textyears)
    TextView textyears;
    @BindView(R.id.textComma)
    TextView textComma;
    @BindView(R.id.textCountry)
    TextView textCountry;

    @BindView(R.id.imagePersonalInformation)
    ImageView imagePersonalInformation;
    @BindView(R.id.imageResidentInformation)
    ImageView imageResidentInformation;
    @BindView(R.id.imageOtherInformation)
    ImageView imageOtherInformation;
    @BindView(R.id.imageFamilInformation)
    ImageView imageFamilInformation;
    @BindView(R.id.imageHoroScopeInformation)
    ImageView imageHoroScopeInformation;
    @BindView(R.id.imagePartnerPreferences)
    ImageView imagePartnerPreferences;
    @BindView(R.id.imageProfilePreferences)
    ImageView imageProfilePreferences;
    @BindView(R.id.imagePartnerResidentPreferences)
    ImageView imagePartnerResidentPreferences;
    @BindView(R.id.textpercent)
    TextView textpercent;

    @BindView(R.id.imageQualifaction)
    ImageView imageQualifaction;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    Handler handler = new Handler();
    @BindView(R.id.linearNext)
    LinearLayout linearNext;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    DrawerActivity drawerActivity;
    String matriMonyId, profileId, imageUrl, userName, userAge, userCountry, genderValues;
    /**
     * A status counts as complete only when it equals "Y", ignoring case; it starts from the
     * arguments and may be replaced by a stored flag in settingthetextValues.
     */
    public String personalStatus, horoStatus;
    String residentalStatus, educationStatus, familyStatus;
    SharedPreferences sharedPreferences;
    String otherStatus, partnerStatus, partnerEducationStatus, partnerResident;
    @BindView(R.id.linearPersonalInformation)
    LinearLayout linearPersonalInformation;
    @BindView(R.id.linearFamily)
    LinearLayout linearFamily;
    @BindView(R.id.linearHoroScopeDetails)
    LinearLayout linearHoroScopeDetails;
    @BindView(R.id.linearResidentInformation)
    LinearLayout linearResidentInformation;
    @BindView(R.id.linearProfessionalPreferences)
    LinearLayout linearProfessionalPreferences;
    @BindView(R.id.linearPartnerPreferences)
    LinearLayout linearPartnerPreferences;
    @BindView(R.id.linearOtherInformation)
    LinearLayout linearOtherInformation;
    @BindView(R.id.linearQualificationInformation)
    LinearLayout linearQualificationInformation;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    public ProfileCompleteNessFragment() {
        // Required empty public constructor
    }


    /**
     * Only the two generic params are put into the arguments here, so the profile keys read in
     * onCreate stay null unless the arguments carry them too.
     */
    public static ProfileCompleteNessFragment newInstance(String param1, String param2) {
        ProfileCompleteNessFragment fragment = new ProfileCompleteNessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each field is read with getString, so any key absent from the arguments leaves its field
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            matriMonyId=getArguments().getString("MATRIMONYID");
            profileId=getArguments().getString("PROFILEID");
            imageUrl=getArguments().getString("IMAGEURL");
            userName=getArguments().getString("USERNAME");
            userAge=getArguments().getString("USERAGE");
            userCountry=getArguments().getString("COUNTRY");
            personalStatus=getArguments().getString("PERSONALSTATUS");
            residentalStatus=getArguments().getString("RESIDENTALSTATUS");
            educationStatus=getArguments().getString("EDUCATIONSTATUS");
            genderValues=getArguments().getString("GENDER");
            familyStatus=getArguments().getString("FAMILYSTATUS");
            otherStatus=getArguments().getString("OTHERSTATUS");
            partnerStatus=getArguments().getString("PARTNERSTATUS");
            partnerEducationStatus=getArguments().getString("PARTNEREDUCATIONASTATUS");
            partnerResident=getArguments().getString("PARTNERRESIDENT");
            horoStatus=getArguments().getString("HOROSTATUS");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_complete_ness, container, false);
        // Binding must happen before any of the view fields below are touched, since they are null
        // until then.
        ButterKnife.bind(this, view);
        sharedPreferences = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
        System.out.print(""+horovalues);
        System.out.print(""+personalStatus);
        // Order matters: the stored flags must be loaded before settingthetextValues, which reads
        // them to override the argument statuses before choosing icons.
        gettingSharedValues();
        settingthetextValues();
        checkingImageCondition();
        // The request is asynchronous, so Next is hidden here right after queuing and Submit is
        // only revealed later by the response callback.
        apicallForReceivingProfileInformation();
        linearNext.setVisibility(View.GONE);
        return view;
    }


    /**
     * A locally stored section flag replaces the status from the arguments; where none is stored the
     * field is null and the status from the arguments stays.
     */
    private void gettingSharedValues() {
        personalInformationValues = sharedPreferences.getString("PROFILE_INFO", null);
        currentResidentInformationValues = sharedPreferences.getString("CURRENT_RESIDENT", null);
        qualificationResidentInformationValues = sharedPreferences.getString("QUALIFY_INFO", null);
        familyInformationValues = sharedPreferences.getString("FAMILY_INFO", null);
        horovalues = sharedPreferences.getString("HOROSCOPE", null);
        otherInformatonValues = sharedPreferences.getString("OTHER_INFO", null);
        partnerPreferenceValues = sharedPreferences.getString("PARTNER_PREFERENCE_INFO", null);

        // This stored value later replaces partnerEducationStatus, which drives the
        // imageProfilePreferences icon rather than one with a matching name.
        partnerProfessionalPreferences = sharedPreferences.getString("PARTNER_PROFESSIONAL_INFO", null);
        partnerResidentPreferenceValues = sharedPreferences.getString("PARTNER_RESIDENT", null);


    }

    private void checkingImageCondition() {
        // The grey four-pixel border is drawn whether the photo comes from the URL or from a
        // placeholder.
        circleImageView.setBorderWidth(4);
        circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
        // "Not Specified", ignoring case, means no photo; then "Male" in any case gets the male
        // placeholder and any other gender value the female one.
        if (imageUrl.equalsIgnoreCase("Not Specified")) {
            if(genderValues.equalsIgnoreCase("Male")){
                circleImageView.setImageResource(R.drawable.requestphoto);
            }else {
                circleImageView.setImageResource(R.drawable.requestphotofemale);
            }
        }else{
            // Otherwise the image at the URL is loaded into the circle view through Helper's Glide
            // wrapper.
            Helper.LoadImageGlide(getContext(),imageUrl,circleImageView);
        }
    }


    @OnClick(R.id.linearPersonalInformation)
    public void onImageClick(View view) {
        // The nine section rows send indexes 6 through 14 in this order: personal, resident,
        // qualification, family, horoscope, other, partner, professional, partner resident; the
        // host decides what to open. mListener is only set when the host implements the interface.
        mListener.onFragmentInteraction(6, "profilecompletename");
    }

    @OnClick(R.id.linearResidentInformation)
    public void onResidentClick(View view) {
        mListener.onFragmentInteraction(7, "residenttagname");
    }

    @OnClick(R.id.linearQualificationInformation)
    public void onEducationQualification(View view) {
        mListener.onFragmentInteraction(8, "employtagname");
    }

    @OnClick(R.id.linearFamily)
    public void onFamilyOpeningPage(View view) {
        mListener.onFragmentInteraction(9, "familyinfopage");
    }

    @OnClick(R.id.linearHoroScopeDetails)
    public void onHoroScopeDetails(View view) {
        mListener.onFragmentInteraction(10, "horoscopepage");
    }

    @OnClick(R.id.linearOtherInformation)
    public void onLinearOtherInformation(View view) {
        mListener.onFragmentInteraction(11, "opning page tag");
    }

    @OnClick(R.id.linearPartnerPreferences)
    public void onLinearPartnerPreference(View view) {
        mListener.onFragmentInteraction(12, "partnerpreferencepage");
    }

    @OnClick(R.id.linearProfessionalPreferences)
    public void onLinearProfessionalPrefrences(View view) {
        mListener.onFragmentInteraction(13, "professionalTagName");
    }

    @OnClick(R.id.linearPartnerResident)
    public void onLinearPartnerResident(View view) {
        mListener.onFragmentInteraction(14, "residentTagName");
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view) {
        // The status fields sent here already include any stored overrides applied in
        // settingthetextValues, so the next screen sees the same states as the icons.
        Intent intentSecondaryValues = new Intent(getContext(), AnimationActivity.class);
        intentSecondaryValues.putExtra("matrimonyid",matriMonyId);
        intentSecondaryValues.putExtra("profileid",profileId);
        intentSecondaryValues.putExtra("imageurl",imageUrl);
        intentSecondaryValues.putExtra("username",userName);
        intentSecondaryValues.putExtra("userage",userAge);
        intentSecondaryValues.putExtra("country",userCountry);
        intentSecondaryValues.putExtra("personalstatus",personalStatus);
        intentSecondaryValues.putExtra("residentalstatus",residentalStatus);
        intentSecondaryValues.putExtra("educationstatus",educationStatus);
        intentSecondaryValues.putExtra("gender",genderValues);
        intentSecondaryValues.putExtra("familystatus",familyStatus);
        intentSecondaryValues.putExtra("otherstatus",otherStatus);
        intentSecondaryValues.putExtra("partnerstatus",partnerStatus);
        intentSecondaryValues.putExtra("partneredustatus",partnerEducationStatus);
        intentSecondaryValues.putExtra("partnerresidentstatus",partnerResident);
        intentSecondaryValues.putExtra("horostatus",horoStatus);

        startActivity(intentSecondaryValues);
        // Finishing the host activity removes it from the back stack once AnimationActivity
        // starts.
        getActivity().finish();



    }

    private void settingthetextValues() {
        textMatrimonyId.setText(matriMonyId);
        textName.setText(userName);
        // An age of "Not Specified" hides both the age and the comma separator, leaving only the
        // country; the country is hidden on its own by the same test.
        if (userAge.equalsIgnoreCase("Not Specified")) {
            textyears.setVisibility(View.GONE);
            textComma.setVisibility(View.GONE);
        } else {
            textyears.setText(userAge);
        }
        if (userCountry.equalsIgnoreCase("Not Specified")) {
            textCountry.setVisibility(View.GONE);
        } else {
            textCountry.setText(userCountry);
        }
        // The stored values win over the argument statuses; a missing key leaves the argument
        // status as it is.
        if(personalInformationValues!=null){
            personalStatus=personalInformationValues;
        }
        if(currentResidentInformationValues!=null){
            residentalStatus=currentResidentInformationValues;
        }
        if(qualificationResidentInformationValues!=null){
            educationStatus=qualificationResidentInformationValues;
        }
        if(familyInformationValues!=null){
            familyStatus=familyInformationValues;
        }
        if(horovalues!=null){
            horoStatus=horovalues;
        }
        if(partnerResidentPreferenceValues!=null){
            partnerResident=partnerResidentPreferenceValues;
        }
        if(otherInformatonValues!=null){
            otherStatus=otherInformatonValues;
        }
        if(partnerProfessionalPreferences!=null){
            partnerEducationStatus=partnerProfessionalPreferences;
        }
        if(partnerPreferenceValues!=null){
            partnerStatus=partnerPreferenceValues;
        }

        // Every status must be non-null by this point, from the arguments or from storage, because
        // equalsIgnoreCase is called on it; "Y" gives the success icon and any other value, such
        // as "N" or an empty string, the error icon.
        if (!personalStatus.equalsIgnoreCase("Y")) {

            imagePersonalInformation.setImageResource(R.drawable.profileerror);
        }else{
            imagePersonalInformation.setImageResource(R.drawable.profilesuccess);
        }
        if (!residentalStatus.equalsIgnoreCase("Y")) {

            imageResidentInformation.setImageResource(R.drawable.profileerror);
        }else{
            imageResidentInformation.setImageResource(R.drawable.profilesuccess);
        }
        if (!educationStatus.equalsIgnoreCase("Y")) {

            imageQualifaction.setImageResource(R.drawable.profileerror);
        }else{
            imageQualifaction.setImageResource(R.drawable.profilesuccess);
        }
        if (!familyStatus.equalsIgnoreCase("Y")) {

            imageFamilInformation.setImageResource(R.drawable.profileerror);
        }else{
            imageFamilInformation.setImageResource(R.drawable.profilesuccess);
        }
        if (!horoStatus.equalsIgnoreCase("Y")) {

            imageHoroScopeInformation.setImageResource(R.drawable.profileerror);
        }else{
            imageHoroScopeInformation.setImageResource(R.drawable.profilesuccess);
        }
        if (!otherStatus.equalsIgnoreCase("Y")) {

            imageOtherInformation.setImageResource(R.drawable.profileerror);
        }else{
            imageOtherInformation.setImageResource(R.drawable.profilesuccess);
        }
        if (!partnerStatus.equalsIgnoreCase("Y")) {

            imagePartnerPreferences.setImageResource(R.drawable.profileerror);
        }else{
            imagePartnerPreferences.setImageResource(R.drawable.profilesuccess);
        }
        // The partner education status is shown on the imageProfilePreferences icon.
        if (!partnerEducationStatus.equalsIgnoreCase("Y")) {

            imageProfilePreferences.setImageResource(R.drawable.profileerror);
        }else{
            imageProfilePreferences.setImageResource(R.drawable.profilesuccess);
        }
        if (!partnerResident.equalsIgnoreCase("Y")) {

            imagePartnerResidentPreferences.setImageResource(R.drawable.profileerror);
        }else{
            imagePartnerResidentPreferences.setImageResource(R.drawable.profilesuccess);
        }


    }

    // Fetches the profile completion percentage and reveals the submit button above 75%.
    private void apicallForReceivingProfileInformation() {
        RequestQueue queue = Helper.getRequestQueue(contextValues);
        // The command goes in the URL query while the form body comes from getParams below; the
        // queue is obtained from Helper with the attached context.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PERCENTAGE_CALC", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    // The value is discarded, but getString throws JSONException when the key is
                    // missing, so a header without resp_status falls to the catch block and
                    // nothing is shown.
                    jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    // Success is recognized only by this exact description, ignoring case; any
                    // other description is shown to the user as a toast and the progress bar is
                    // left unchanged.
                    if (description.equalsIgnoreCase("PERCENTAGE_CALC Listed Successfully.")) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Only the first element is read; an empty data array makes getJSONObject
                        // throw JSONException, which is caught below.
                        JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                        String percentage = jsonObjectData.getString("Percentage");
                        // The whole number before any "." or "%" is taken. For example
                        // "82.5%" becomes "82" and sets progress 82 of 100.
                        String percentSubString=percentage.split("[.%]")[0];
                        progressBar.setMax(100);
                        progressBar.setProgress(Integer.parseInt(percentSubString));
                        // The test is strictly greater than 75: a value of "75%" keeps Next as it
                        // is, while "76%" or "82.5%" (read as 82) starts the animation and reveals
                        // Submit.
                        if (Integer.parseInt(percentSubString)>75){

                            // Over 2000 ms the panel slides down by its own height and fades to
                            // fully transparent before the listener runs.
                            linearNext.animate().translationY(linearNext.getHeight()).alpha(0.0f).setDuration(2000).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    // The swap happens only in onAnimationEnd, so Submit appears
                                    // after the fade has finished, not while Next is still moving.
                                    linearNext.setVisibility(View.GONE);
                                    linearSubmit.setVisibility(View.VISIBLE);
                                }
                            });
                        }





                        // The label shows the raw server string, such as "82.5%", not the
                        // truncated whole number used for the progress bar.
                        textpercent.setText(percentage);
                        System.out.print(""+percentage);

                    } else {
                        Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // JSON errors are only logged, so the progress bar and percentage text keep
                    // whatever values they had before.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast text is the VolleyError's string form, prefixed with an empty string
                // to force the conversion.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The server is queried by profileId, not by the matrimony id shown on screen.
                params.put("user_id", profileId);

                return params;
            }
        };
        queue.add(stringRequest);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored before the listener check, so the request and toasts have a
        // context even when the host does not implement the interface.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference lets the fragment drop its hold on the host activity once
        // detached.
        mListener = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The index names the section that was tapped, 6 to 14 from this fragment, and the string
     * carries the tag that goes with it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int index, String status);
    }
}
