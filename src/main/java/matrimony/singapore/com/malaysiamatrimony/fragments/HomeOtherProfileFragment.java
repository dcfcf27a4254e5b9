/*
 * Shows another member's full profile, fetched with a POST request and written into a long list of
 * bound views. onAttach stores the host context and listener, onCreate reads the two member ids
 * from the arguments, and onCreateView switches the layout to the other-profile mode and starts
 * the profile request. The response handler stores values in fields such as gender, imageUrl,
 * protectedImage, photoRequest, paynmentStatus and mobileNumber, and the click handlers read them
 * later. A payment status of "1" lets message, call and horoscope taps go ahead; any other status
 * opens an upgrade dialog. Results from the message and upgrade dialogs return through the two
 * callback interfaces this class implements.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.dialogs.UpgradeDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the MessageDialog and UpgradeDialog callbacks so that those dialogs, shown with this
 * fragment as their target, can send results back here. The bound views are filled only after the
 * profile response arrives, so until then handlers that read response fields see null.
 */
public class HomeOtherProfileFragment extends Fragment implements MessageDialog.OnMessageSendClick, UpgradeDialog.OnUpgradeClick {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mparam1 and mparam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String mparam1, mparam2;
    /**
     * Host callback, set in onAttach only when the host activity implements the interface, and
     * cleared in onDetach. The back arrow, gallery, horoscope and upgrade paths call it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Tag placed on the profile, photo-request and interest requests, so
     * requestQueue.cancelAll(TAG_NAME) in onDestroyView can find them by tag.
     */
    public static final String TAG_NAME = HomeOtherProfileFragment.class.getSimpleName();

    /**
     * Assigned only by apicallForUpdatingProfile and apicallForSendingImageRequest. It stays null
     * if neither has run, which is why onDestroyView checks it before cancelling.
     */
    RequestQueue requestQueue;
    Handler handler;
    /**
     * Raw "Plan" value from the profile response, compared case-insensitively with Gold, Silver
     * and Bronze to pick the plan icon.
     */
    String planExecution;
    /**
     * The viewed member's FirstName. Dialog texts and MessageDialog.newInstance use it, so it is
     * null until the profile response has been parsed.
     */
    String otherMatrimonyName;
    Bitmap resizedBitMap;
    /**
     * Request code passed to requestPermissions for CALL_PHONE and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL = 10;
    /**
     * Photo_Request flag from the response. It is read only when the ids differ and an image URL
     * is present, so otherwise it stays null and is left out of the upgrade-dialog JSON.
     */
    String photoRequest;
    /**
     * Protected_Img flag. A value of "1" together with a Photo_Request other than "1" shows the
     * lock overlay, and onImageClick opens the request dialog when this is "1".
     */
    String protectedImage;
    Bitmap bitmapPhoto;
    /**
     * The logged-in side's id, read from the "PROFILE_ID" argument. It is sent as login_user_id in
     * the profile request and as user_id in every other request.
     */
    private String userId;
    /**
     * Image_url from the response. The text "Not Specified" marks a profile without a photo, and
     * both the placeholder choice and onImageClick test for it.
     */
    String imageUrl;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    /**
     * Gender from the response. "Male" selects him/his in dialog titles, and any other value, null
     * included, selects her.
     */
    String gender;
    /**
     * Holds the response's "Id" value. It is stored as the last step of a fully parsed response.
     */
    String imageId;
    @BindView(R.id.textOtherImageCount)
    TextView textOtherImageCount;
    /**
     * Id of the profile being viewed, read from the "MEMBER_ID" argument. The requests send it as
     * user_id, interest_id, interested_id or send_id depending on the endpoint.
     */
    private String memberId;
    @BindView(R.id.linearGalleryImages)
    LinearLayout linearGalleryImages;
    @BindView(R.id.frameOtherProfile)
    FrameLayout frameOtherProfile;
    @BindView(R.id.frameOtherGallery)
    FrameLayout frameOtherGallery;
    @BindView(R.id.imageOtherGalllery)
    ImageView imageOtherGalllery;
    @BindView(R.id.linearOtherDetails)
    LinearLayout linearOtherDetails;
    @BindView(R.id.photoProtect)
    CircleImageView photoProtect;
    @BindView(R.id.textOtherWeight)
    TextView textOtherWeight;
    @BindView(R.id.textOtherEatingHabits)
    TextView textOtherEatingHabits;
    @BindView(R.id.textOtherSmoking)
    TextView textOtherSmoking;
    @BindView(R.id.textOtherEyeColour)
    TextView textOtherEyeColour;
    @BindView(R.id.textOtherHairColour)
    TextView textOtherHairColour;
    @BindView(R.id.textOtherPhysicalStatus)
    TextView textOtherPhysicalStatus;
    @BindView(R.id.textPartnerPrefAge)
    TextView textPartnerPrefAge;
    @BindView(R.id.textPartnerPrefHtFeet)
    TextView textPartnerPrefHtFeet;
    @BindView(R.id.textPartnerPrefHtCms)
    TextView textPartnerPrefHtCms;
    @BindView(R.id.textPartnerPrefMaritalPrfl)
    TextView textPartnerPrefMaritalPrfl;

    @BindView(R.id.textPartnerPrefPrflePhysical)
    TextView textPartnerPrefPrflePhysical;
    @BindView(R.id.textPartnerPrefPrfleEating)
    TextView textPartnerPrefPrfleEating;

    @BindView(R.id.textPartnerPrefPrflMotherTongue)
    TextView textPartnerPrefPrflMotherTongue;
    @BindView(R.id.textPartnerPrefPrfldhosham)
    TextView textPartnerPrefPrfldhosham;
    @BindView(R.id.textPartnerPrefPrflBody)
    TextView textPartnerPrefPrflBody;
    @BindView(R.id.textPartnerPrefPrflEyeColour)
    TextView textPartnerPrefPrflEyeColour;
    @BindView(R.id.textPartnerPrefPrflHairColour)
    TextView textPartnerPrefPrflHairColour;
    @BindView(R.id.textPartnerPrflEducation)
    TextView textPartnerPrflEducation;
    @BindView(R.id.textPartnerPrflOccupation)
    TextView textPartnerPrflOccupation;
    @BindView(R.id.textPartnerPrflannIcom)
    TextView textPartnerPrflannIcom;
    @BindView(R.id.textPartnerResidentCitizenship)
    TextView textPartnerResidentCitizenship;
    @BindView(R.id.textPartnerResidentCountry)
    TextView textPartnerResidentCountry;
    @BindView(R.id.textPartnerResidentState)
    TextView textPartnerResidentState;
    @BindView(R.id.textPartnerResidingCity)
    TextView textPartnerResidingCity;
    /**
     * Matrimony_Id of the viewed member, passed with the name to MessageDialog.newInstance.
     */
    String otherMatrimonyId;
    /**
     * Context saved in onAttach. It is used to get the request queue, to load images and to show
     * toasts, so it must be set before any request method runs.
     */
    Context contextValues;
    public String personalStatus;
    /**
     * Contact_no, set only when the payment status is "1". makePhoneCall dials it, and that call
     * path is reached only on the same status.
     */
    public String mobileNumber;
    /**
     * Login_payment_status from the response. It stays null until the response arrives, so a tap
     * on message, call or horoscope before then takes the upgrade-dialog branch.
     */
    String paynmentStatus;
    /**
     * Days_left text. "Not Specified" hides the days row unless a known plan shows it again.
     */
    String daysPaynmentLeft;
    @BindView(R.id.linearEmail)
    LinearLayout linearEmail;
    @BindView(R.id.linearDaysCount)
    LinearLayout linearDaysCount;
    @BindView(R.id.linearContact)
    LinearLayout linearContact;
    @BindView(R.id.linearHoroscope)
    LinearLayout linearHoroscope;
    @BindView(R.id.imagePlanIcon)
    ImageView imagePlanIcon;
    @BindView(R.id.linearChildrensCount)
    LinearLayout linearChildrensCount;
    @BindView(R.id.textChildrensCount)
    TextView textChildrensCount;
    @BindView(R.id.textProfileChildrens)
    TextView textProfileChildrens;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    String educationStatus;
    String residentalStatus;
    String familyStatus;
    String partnerStatus;
    /**
     * Built by the horoscope handler with MEMBER_ID, USER_ID and FROMOTHERPAGE just before it
     * navigates to page code 41.
     */
    JSONObject jsonIdValues;
    JSONObject jsonData;
    String otherStatus;
    JSONObject jsonHeaderValues;
    String partnerEducationStatus;
    String percentSubString;
    String partnerResident;
    @BindView(R.id.changeProfilePhoto)
    TextView changeProfilePhoto;
    @BindView(R.id.linearUserDetails)
    LinearLayout linearUserDetails;
    @BindView(R.id.circleBar)
    CircleProgressBar circleBar;
    @BindView(R.id.imagePersonalInformation)
    ImageView imagePersonalInformation;
    @BindView(R.id.circlepgbar)
    CircularProgressBar circlepgbar;
    @BindView(R.id.textpercent)
    TextView textpercent;
    @BindView(R.id.imagePreviewIcon)
    ImageView imagePreviewIcon;
    @BindView(R.id.textDaysLeft)
    TextView textDaysLeft;
    @BindView(R.id.frameEdit)
    FrameLayout frameEdit;
    @BindView(R.id.textAboutFamily)
    TextView textAboutFamily;
    @BindView(R.id.textImagesCount)
    TextView textImagesCount;
    @BindView(R.id.textAboutWhom)
    TextView textAboutWhom;
    @BindView(R.id.imgExpressIcon)
    ImageView imgExpressIcon;
    @BindView(R.id.imgNoExpressionIcon)
    ImageView imgNoExpressionIcon;
    @BindView(R.id.textMatrimonyId)
    TextView textMatrimonyId;
    @BindView(R.id.circleProgressBar)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.circleImage)
    CircleImageView circleImageView;
    @BindView(R.id.imageResidentInformation)
    ImageView imageResidentInformation;
    @BindView(R.id.imageQualifaction)
    ImageView imageQualifaction;
    @BindView(R.id.imageFamilInformation)
    ImageView imageFamilInformation;
    @BindView(R.id.imageHoroScopeInformation)
    ImageView imageHoroScopeInformation;
    @BindView(R.id.imageOtherInformation)
    ImageView imageOtherInformation;
    @BindView(R.id.imagePartnerResidentPreferences)
    ImageView imagePartnerResidentPreferences;
    @BindView(R.id.imagePartnerPreferences)
    ImageView imagePartnerPreferences;
    @BindView(R.id.imageProfilePreferences)
    ImageView imageProfilePreferences;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textEditProfile)
    TextView textEditProfile;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textDescription)
    TextView textDescription;
    @BindView(R.id.textProfileUserName)
    TextView textProfileUserName;
    @BindView(R.id.textProfileDateOfBirth)
    TextView textProfileDateOfBirth;
    @BindView(R.id.textProfileSex)
    TextView textProfileSex;
    @BindView(R.id.textProfileMaritalStatus)
    TextView textProfileMaritalStatus;
    @BindView(R.id.textProfileMotherTongue)
    TextView textProfileMotherTongue;
    @BindView(R.id.textProfileReligion)
    TextView textProfileReligion;
    @BindView(R.id.textProfileCasteName)
    TextView textProfileCasteName;
    @BindView(R.id.textProfileRasi)
    TextView textProfileRasi;
    @BindView(R.id.textProfileStar)
    TextView textProfileStar;
    @BindView(R.id.textProfileDhosham)
    TextView textProfileDhosham;
    @BindView(R.id.textProfileCountryLiving)
    TextView textProfileCountryLiving;
    @BindView(R.id.textProfileResidingState)
    TextView textProfileResidingState;
    @BindView(R.id.textProfileResidingCity)
    TextView textProfileResidingCity;
    @BindView(R.id.textProfileResidentStatus)
    TextView textProfileResidentStatus;
    @BindView(R.id.textProfileCitizenShip)
    TextView textProfileCitizenShip;
    @BindView(R.id.textProfileEducation)
    TextView textProfileEducation;
    @BindView(R.id.textProfileOccupation)
    TextView textProfileOccupation;
    @BindView(R.id.textProfileEmployed)
    TextView textProfileEmployed;
    @BindView(R.id.textProfileQualification)
    TextView textProfileQualification;
    @BindView(R.id.textFamilyDescription)
    TextView textFamilyDescription;
    @BindView(R.id.textFamilyType)
    TextView textFamilyType;
    @BindView(R.id.textFamilyStatus)
    TextView textFamilyStatus;
    @BindView(R.id.textFamilyFatherStatus)
    TextView textFamilyFatherStatus;
    @BindView(R.id.textFamilyMotherStatus)
    TextView textFamilyMotherStatus;
    @BindView(R.id.textFamilyNoofBrothers)
    TextView textFamilyNoofBrothers;
    @BindView(R.id.textFamilyBrotherMarried)
    TextView textFamilyBrotherMarried;
    @BindView(R.id.textFamilyNoofSisters)
    TextView textFamilyNoofSisters;
    @BindView(R.id.textFamilySistersMarried)
    TextView textFamilySistersMarried;
    @BindView(R.id.textHoroscopeProfileDOB)
    TextView textHoroscopeProfileDOB;
    @BindView(R.id.textHoroscopeProfileTOB)
    TextView textHoroscopeProfileTOB;
    @BindView(R.id.textHoroscopeProfileCountry)
    TextView textHoroscopeProfileCountry;
    @BindView(R.id.textHoroscopeProfileState)
    TextView textHoroscopeProfileState;
    @BindView(R.id.textHoroscopeProfileCity)
    TextView textHoroscopeProfileCity;
    @BindView(R.id.textHoroscopeProfileChart)
    TextView textHoroscopeProfileChart;
    @BindView(R.id.textHoroscopeProfileLocation)
    TextView textHoroscopeProfileLocation;
    @BindView(R.id.textOtherBodyType)
    TextView textOtherBodyType;
    @BindView(R.id.textOtherHeight)
    TextView textOtherHeight;
    @BindView(R.id.textProfileEmail)
    TextView textProfileEmail;
    @BindView(R.id.textProfileContact)
    TextView textProfileContact;
    @BindView(R.id.linearOtherCall)
    LinearLayout linearOtherCall;
    @BindView(R.id.linearOtherMessages)
    LinearLayout linearOtherMessages;
    @BindView(R.id.linearOtherHoroscope)
    LinearLayout linearOtherHoroscope;

    /**
     * The framework recreates fragments through this no-argument constructor, so all input has to
     * arrive through setArguments.
     */
    public HomeOtherProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Puts only param1 and param2 into the arguments. PROFILE_ID and MEMBER_ID are not set here,
     * so a caller using only this factory leaves userId and memberId null, and onCreateView then
     * skips the profile load.
     */
    public static HomeOtherProfileFragment newInstance(String param1, String param2) {
        HomeOtherProfileFragment fragment = new HomeOtherProfileFragment();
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
            mparam1 = getArguments().getString(ARG_PARAM1);
            mparam2 = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILE_ID");
            memberId = getArguments().getString("MEMBER_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_other_profile, container, false);
        // Binding has to happen before any @BindView field is touched, including those used later
        // by the async response handlers.
        ButterKnife.bind(this, view);
        // Both ids must be non-null and must differ ignoring case. For example, "A12" and "a12"
        // count as the same member, so the layout stays as inflated and no request is sent.
        if (userId != null && memberId != null && !userId.equalsIgnoreCase(memberId)) {
            frameEdit.setVisibility(view.GONE);
            frameOtherProfile.setVisibility(view.VISIBLE);
            changeProfilePhoto.setVisibility(view.GONE);
            textpercent.setVisibility(view.GONE);
            circlepgbar.setVisibility(view.GONE);
            imageOtherGalllery.setVisibility(view.VISIBLE);
            textOtherImageCount.setVisibility(view.VISIBLE);
            linearUserDetails.setVisibility(view.GONE);
            linearOtherDetails.setVisibility(view.VISIBLE);
            // Hides the nine section icons before the request, so they are gone before any data
            // shows.
            checksthevisisbilityofimage();
            // Starts the single network load that fills every profile view and sets the state
            // fields the click handlers use.
            apicallForUpdatingProfile(memberId, userId);
        }
        return view;
    }

    /**
     * POSTs to VIEW_FULL_PROFILE with user_id set to the viewed member and login_user_id set to
     * the viewer. The parameters shadow the fields of the same names, so getParams sends the
     * values passed in. The response's data[0] drives all the view updates.
     */
    private void apicallForUpdatingProfile(final String memberId, final String userId) {
        // Relies on contextValues having been set by onAttach, which runs before onCreateView.
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=VIEW_FULL_PROFILE",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Hides the loading circle and puts a border on the avatar as soon as
                            // any response arrives, before parsing, so this happens even when
                            // parsing fails later.
                            circleBar.setVisibility(View.GONE);
                            circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
                            circleImageView.setBorderWidth(4);
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the first element of "data" is used. An empty array or any
                            // missing key throws JSONException, which ends the fill at that point
                            // and leaves views set so far with their values and later views
                            // unchanged.
                            JSONObject jsonNext = jsonObject.getJSONArray("data").getJSONObject(0);
                            textMatrimonyId.setText(jsonNext.getString("Matrimony_Id"));
                            gender = jsonNext.getString("Gender");
                            imageUrl = jsonNext.getString("Image_url");
                            // Picks the filled or empty interest icon from Express_interest. Only
                            // the exact value "1" (any case) counts as already expressed.
                            if (!userId.equalsIgnoreCase(memberId)) {
                                if (!jsonNext.getString("Express_interest").equalsIgnoreCase("1")) {
                                    imgNoExpressionIcon.setVisibility(View.VISIBLE);
                                    imgExpressIcon.setVisibility(View.GONE);
                                } else {
                                    imgExpressIcon.setVisibility(View.VISIBLE);
                                    imgNoExpressionIcon.setVisibility(View.GONE);
                                }
                            }
                            // "Not Specified" means no photo, so a gender-specific placeholder
                            // drawable is shown; otherwise Glide loads the URL into the avatar.
                            if (jsonNext.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                if (jsonNext.getString("Gender").equalsIgnoreCase("Male")) {
                                    circleImageView.setImageResource(R.drawable.requestphoto);
                                    changeProfilePhoto.setText("Add Photo");
                                } else {
                                    circleImageView.setImageResource(R.drawable.requestphotofemale);
                                    changeProfilePhoto.setText("Add Photo");
                                }
                            } else {
                                imageUrl = jsonNext.getString("Image_url");
                                Helper.LoadImageGlide(contextValues, jsonNext.getString("Image_url"), circleImageView);
                                changeProfilePhoto.setText("Change Photo");
                            }
                            // Image_Count fills both count labels. "Not Specified" becomes "0",
                            // and the gallery handler then treats "0" as having no photos.
                            String imagesCount = jsonNext.getString("Image_Count");
                            if (!imagesCount.equalsIgnoreCase("Not Specified")) {
                                textImagesCount.setText(imagesCount);
                                textOtherImageCount.setText(imagesCount);
                            } else {
                                textImagesCount.setText("0");
                                textOtherImageCount.setText("0");
                            }
                            textName.setText(jsonNext.getString("FirstName"));
                            otherMatrimonyName = jsonNext.getString("FirstName");
                            otherMatrimonyId = jsonNext.getString("Matrimony_Id");
                            // Joins three fields with commas, for example Age "28", State "Perak"
                            // and Country "Malaysia" give "28,Perak,Malaysia".
                            textAddress.setText(jsonNext.getString("Age") + "," + jsonNext.getString("State") + "," + jsonNext.getString("Country"));
                            textAboutWhom.setText(jsonNext.getString("Profile_created_for"));
                            textDescription.setText(jsonNext.getString("About_myself"));
                            textProfileUserName.setText(jsonNext.getString("FirstName"));
                            textProfileDateOfBirth.setText(jsonNext.getString("DateOfBirth"));
                            textProfileYears.setText(jsonNext.getString("Age"));
                            textProfileSex.setText(jsonNext.getString("Gender"));
                            textProfileMaritalStatus.setText(jsonNext.getString("MaritalStatus"));
                            // The content description holds the matching *_Id value next to the
                            // visible text, so the id can be read back from the view.
                            textProfileMaritalStatus.setContentDescription(jsonNext.getString("MaritalStatus_Id"));
                            textProfileMotherTongue.setText(jsonNext.getString("MotherTongue"));
                            textProfileReligion.setText(jsonNext.getString("Religion"));
                            textProfileCasteName.setText(jsonNext.getString("Caste"));
                            textProfileRasi.setText(jsonNext.getString("Rasi"));
                            textProfileStar.setText(jsonNext.getString("Star"));
                            textProfileDhosham.setText(jsonNext.getString("manglik"));
                            textProfileDhosham.setContentDescription(jsonNext.getString("manglik_id"));
                            textProfileCountryLiving.setText(jsonNext.getString("Country"));
                            textProfileCountryLiving.setContentDescription(jsonNext.getString("Country_Id"));
                            textProfileResidingState.setText(jsonNext.getString("State"));
                            textProfileResidingCity.setText(jsonNext.getString("City"));
                            textProfileResidentStatus.setText(jsonNext.getString("ResidentStatus"));
                            textProfileCitizenShip.setText(jsonNext.getString("Citizenship"));
                            textProfileCitizenShip.setContentDescription(jsonNext.getString("Citizenship_Id"));
                            textProfileEducation.setText(jsonNext.getString("Education"));
                            textProfileOccupation.setText(jsonNext.getString("Occupation"));
                            textProfileEmployed.setText(jsonNext.getString("Employeed_In"));
                            textProfileQualification.setText(jsonNext.getString("Annual_Income"));
                            textFamilyDescription.setText(jsonNext.getString("About_Family"));
                            textFamilyType.setText(jsonNext.getString("Family_type"));
                            textFamilyStatus.setText(jsonNext.getString("Family_status"));
                            textFamilyFatherStatus.setText(jsonNext.getString("FatherStatus"));
                            textFamilyMotherStatus.setText(jsonNext.getString("MotherStatus"));
                            textFamilyNoofBrothers.setText(jsonNext.getString("Num_Of_Brothers"));
                            textFamilyBrotherMarried.setText(jsonNext.getString("Married_Brothers"));
                            textFamilyNoofSisters.setText(jsonNext.getString("Num_Of_Sisters"));
                            textFamilySistersMarried.setText(jsonNext.getString("Married_Sisters"));
                            textHoroscopeProfileDOB.setText(jsonNext.getString("DateOfBirth"));
                            textHoroscopeProfileTOB.setText(jsonNext.getString("TimeOfBirth"));
                            textHoroscopeProfileCountry.setText(jsonNext.getString("CountryOfBirth"));
                            textHoroscopeProfileCountry.setContentDescription(jsonNext.getString("CountryOfBirth_Id"));
                            textHoroscopeProfileState.setText(jsonNext.getString("StateOfBirth"));
                            textHoroscopeProfileState.setContentDescription(jsonNext.getString("StateOfBirth_Id"));
                            textHoroscopeProfileCity.setText(jsonNext.getString("CityOfBirth"));
                            textHoroscopeProfileChart.setText(jsonNext.getString("ChartStyle"));
                            textHoroscopeProfileLocation.setText(jsonNext.getString("Language"));
                            textOtherBodyType.setText(jsonNext.getString("body_type"));
                            textOtherBodyType.setContentDescription(jsonNext.getString("body_type_Id"));
                            textOtherHeight.setText(jsonNext.getString("Height"));
                            textOtherWeight.setText(jsonNext.getString("Weight"));
                            textOtherEatingHabits.setText(jsonNext.getString("eating"));
                            textOtherSmoking.setText(jsonNext.getString("smoking"));
                            textOtherSmoking.setContentDescription(jsonNext.getString("smoking_Id"));
                            textProfileDrinking.setText(jsonNext.getString("drinking"));
                            textProfileDrinking.setContentDescription(jsonNext.getString("drinking_Id"));
                            textOtherEyeColour.setText(jsonNext.getString("eyecolor"));
                            textOtherEyeColour.setContentDescription(jsonNext.getString("eyecolor_Id"));
                            textOtherHairColour.setText(jsonNext.getString("haircolor"));
                            textOtherHairColour.setContentDescription(jsonNext.getString("haircolor_Id"));
                            textOtherPhysicalStatus.setText(jsonNext.getString("physical_status"));
                            // Ranges are shown as "from-to". For example, Expect_age_from "24" and
                            // Expect_age_to "30" give "24-30". The two height lines follow the
                            // same pattern in feet and in centimetres.
                            textPartnerPrefAge.setText(jsonNext.getString("Expect_age_from") + "-" + jsonNext.getString("Expect_age_to"));
                            textPartnerPrefHtFeet.setText(jsonNext.getString("Expect_height_from") + "-" + jsonNext.getString("Expect_height_to"));
                            textPartnerPrefHtCms.setText(jsonNext.getString("Expect_height_from_cms") + "-" + jsonNext.getString("Expect_height_to_cms"));
                            textPartnerPrefMaritalPrfl.setText(jsonNext.getString("Expect_marital_status"));
                            textPartnerPrefPrflePhysical.setText(jsonNext.getString("Expect_physical_status"));
                            textPartnerPrefPrfleEating.setText(jsonNext.getString("Expect_eatinghabits"));
                            textPartnerPrflSmoking.setText(jsonNext.getString("Expectsmokinghabits"));
                            textPartnerPrefPrflDrinking.setText(jsonNext.getString("Expect_drinkinghabits"));
                            textPartnerPrefPrflReligion.setText(jsonNext.getString("Expect_religion"));
                            textPartnerPrefPrflCaste.setText(jsonNext.getString("Expect_caste"));
                            textPartnerPrefPrflMotherTongue.setText(jsonNext.getString("Expect_mother_tongue"));
                            textPartnerPrefPrfldhosham.setText(jsonNext.getString("Expect_dosham"));
                            textPartnerPrefPrflBody.setText(jsonNext.getString("Expect_bodytype"));
                            textPartnerPrefPrflEyeColour.setText(jsonNext.getString("Expect_eyecolor"));
                            textPartnerPrefPrflHairColour.setText(jsonNext.getString("Expect_haircolor"));
                            textPartnerPrflEducation.setText(jsonNext.getString("Expect_education"));
                            textPartnerPrflOccupation.setText(jsonNext.getString("Expect_occupation"));
                            textPartnerPrflannIcom.setText(jsonNext.getString("Expect_Annual_Income"));
                            textPartnerResidentCitizenship.setText(jsonNext.getString("Expect_citizenship"));
                            textPartnerResidentCountry.setText(jsonNext.getString("Expect_country"));
                            textPartnerResidentState.setText(jsonNext.getString("Expect_State"));
                            textPartnerResidingCity.setText(jsonNext.getString("Expect_city"));
                            // The children row is shown only when Childrens is neither "Not
                            // Specified" nor "No". For example, "Yes" shows Children_Count.
                            // Otherwise the row keeps its layout visibility.
                            if (!jsonNext.getString("Childrens").equalsIgnoreCase("Not Specified")) {
                                if (!jsonNext.getString("Childrens").equalsIgnoreCase("No")) {
                                    linearChildrensCount.setVisibility(View.VISIBLE);
                                    textProfileChildrens.setText(jsonNext.getString("Children_Count"));
                                }
                            }
                            // The protected-photo lock applies only to another member's profile
                            // that has a photo. When Protected_Img is "1", the overlay is hidden
                            // if Photo_Request is "1" and shown otherwise. Any other Protected_Img
                            // leaves it as inflated.
                            if (!userId.equalsIgnoreCase(memberId)) {
                                if (!jsonNext.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                    protectedImage = jsonNext.getString("Protected_Img");
                                    photoRequest = jsonNext.getString("Photo_Request");
                                    if (protectedImage.equalsIgnoreCase("1")) {
                                        if (jsonNext.getString("Photo_Request").equalsIgnoreCase("1")) {
                                            photoProtect.setVisibility(View.GONE);
                                        } else {
                                            photoProtect.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            // Saving the status lets the message, call and horoscope handlers pick
                            // between the real action and the upgrade dialog.
                            paynmentStatus = jsonNext.getString("Login_payment_status");
                            // Status "1" reveals the email and contact rows and stores the number
                            // for makePhoneCall. The plan and days logic below is the same in both
                            // branches.
                            if (jsonNext.getString("Login_payment_status").equalsIgnoreCase("1")) {
                                linearEmail.setVisibility(View.VISIBLE);
                                linearDaysCount.setVisibility(View.VISIBLE);
                                linearContact.setVisibility(View.VISIBLE);
                                textProfileEmail.setText(jsonNext.getString("Email_id"));
                                textProfileContact.setText(jsonNext.getString("Contact_no"));
                                mobileNumber = jsonNext.getString("Contact_no");
                                daysPaynmentLeft = jsonNext.getString("Days_left");
                                planExecution = jsonNext.getString("Plan");
                                // "Not Specified" days hides the days row, and any other text is
                                // shown as is.
                                if (!daysPaynmentLeft.equalsIgnoreCase("Not Specified")) {
                                    textDaysLeft.setText(daysPaynmentLeft);
                                    if (!userId.equalsIgnoreCase(memberId)) {
                                    }
                                } else {
                                    linearDaysCount.setVisibility(View.INVISIBLE);
                                }
                                // The plan check runs after the days check, so it decides the
                                // final visibility. For example, Days_left "Not Specified" with
                                // Plan "Gold" first sets INVISIBLE, then VISIBLE with the gold
                                // icon, while an unknown plan ends INVISIBLE.
                                if (planExecution.equalsIgnoreCase("Gold")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.goldicon);
                                } else if (planExecution.equalsIgnoreCase("Silver")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.silvery);
                                } else if (planExecution.equalsIgnoreCase("Bronze")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.brownee);
                                } else {
                                    linearDaysCount.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Without payment status "1", email and contact stay hidden and
                                // mobileNumber stays null, but the plan icon and days row follow
                                // the same rules as the paid branch.
                                daysPaynmentLeft = jsonNext.getString("Days_left");
                                planExecution = jsonNext.getString("Plan");
                                if (!daysPaynmentLeft.equalsIgnoreCase("Not Specified")) {
                                    textDaysLeft.setText(daysPaynmentLeft);
                                    if (!userId.equalsIgnoreCase(memberId)) {
                                    }
                                } else {
                                    linearDaysCount.setVisibility(View.INVISIBLE);
                                }
                                if (planExecution.equalsIgnoreCase("Gold")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.goldicon);
                                } else if (planExecution.equalsIgnoreCase("Silver")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.silvery);
                                } else if (planExecution.equalsIgnoreCase("Bronze")) {
                                    linearDaysCount.setVisibility(View.VISIBLE);
                                    imagePlanIcon.setImageResource(R.drawable.brownee);
                                } else {
                                    linearDaysCount.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Read last, so it is set only when every earlier key was present.
                            imageId = jsonNext.getString("Id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the Volley error's string form, which starts with the error's class name,
                // in a short toast.
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", memberId);
                params.put("login_user_id", userId);
                return params;
            }
        };
        // cancelAll compares tags at the time it runs, so setting the tag right after add still
        // lets onDestroyView match this request.
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    /**
     * These bindings are declared below the request method but are bound in the same
     * ButterKnife.bind call as all the others, so field position does not matter.
     */
    @BindView(R.id.textProfileYears)
    TextView textProfileYears;
    @BindView(R.id.textProfileDrinking)
    TextView textProfileDrinking;
    @BindView(R.id.textPartnerPrflSmoking)
    TextView textPartnerPrflSmoking;
    @BindView(R.id.textPartnerPrefPrflDrinking)
    TextView textPartnerPrefPrflDrinking;
    @BindView(R.id.textPartnerPrefPrflReligion)
    TextView textPartnerPrefPrflReligion;
    @BindView(R.id.textPartnerPrefPrflCaste)
    TextView textPartnerPrefPrflCaste;

    @OnClick(R.id.imagePreviewIcon)
    public void heartIcon(View view) {
        apiCallForSendingInterest();
    }

    @OnClick(R.id.imageBackArrow)
    public void onBackArrowClick(View view) {
        mListener.onFinish();
    }

    @OnClick(R.id.photoProtect)
    public void onImageClick(View view) {
        System.out.print("" + imageUrl);
        System.out.print("" + protectedImage);
        if (!changeProfilePhoto.getText().toString().equalsIgnoreCase("Add Photo") && userId.equalsIgnoreCase(memberId)) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("IMAGE_URL", imageUrl);
                jsonData.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (userId != null && memberId != null && "Not Specified".equalsIgnoreCase(imageUrl) || protectedImage != null && protectedImage.equalsIgnoreCase("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The title asks the member to add a photo when there is none, and asks to view a
            // protected photo otherwise. The pronoun comes from gender.
            if (imageUrl.equalsIgnoreCase("Not Specified")) {
                builder.setTitle("Are You Sure Want to requested " + ("Male".equalsIgnoreCase(gender) ? "him" : "her") + " to add photo.");
            } else {
                builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(gender) ? "his" : "her") + " Protected Photo");
            }
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only OK sends the request. CANCEL just dismisses, and nothing changes
                    // locally.
                    apicallForSendingImageRequest(memberId, userId);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @OnClick(R.id.imageOtherGalllery)
    public void OntherGallery(View view) {
        if (!textOtherImageCount.getText().toString().equalsIgnoreCase("0")) {
            if (userId != null && memberId != null) {
                JSONObject jsonImageData = new JSONObject();
                try {
                    jsonImageData.put("USER_ID", userId);
                    jsonImageData.put("MEMBER_ID", memberId);
                    jsonImageData.put("FROMOTHERPAGE", "fromothergallery");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.onGoingToPhotoPages(40, "otherphotosprofileTagName");
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("USER_ID", userId);
                    json.put("MEMBER_ID", memberId);
                    json.put("fromothergallery", "justvalues");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.linearOtherMessages)
    public void otherMessages(View view) {
        if (paynmentStatus != null && getFragmentManager() != null && paynmentStatus.equalsIgnoreCase("1")) {
            MessageDialog messageDialog = MessageDialog.newInstance(otherMatrimonyName, otherMatrimonyId);
            messageDialog.setTargetFragment(HomeOtherProfileFragment.this, 1);
            messageDialog.show(getFragmentManager(), "hello");
            messageDialog.setCancelable(false);
        } else if (getFragmentManager() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // In Android's org.json, putting a null value removes the key, so fields not yet
                // loaded are simply absent from the JSON. PHOTO_REQUEST is added only when
                // PROTECTED_IMAGE was added first.
                jsonObject.put("GENDER", gender);
                jsonObject.put("IMAGE_URL", imageUrl);
                if (protectedImage != null) {
                    jsonObject.put("PROTECTED_IMAGE", protectedImage);
                    if (photoRequest != null) {
                        jsonObject.put("PHOTO_REQUEST", photoRequest);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The upgrade dialog gets a text built from the member's name and the photo-state JSON
            // as a string. Its upgrade button comes back through goToUpgradePage.
            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("To Send Personalized Messages to " + otherMatrimonyName + ",upgrade your membership.", jsonObject.toString());
            upgradeDialog.setTargetFragment(HomeOtherProfileFragment.this, 1);
            upgradeDialog.show(getFragmentManager(), "hello");
            upgradeDialog.setCancelable(false);
        }
    }

    @OnClick(R.id.linearOtherCall)
    public void onOtherCall(View view) {
        if (paynmentStatus != null && paynmentStatus.equalsIgnoreCase("1")) {
            makePhoneCall();
        } else if (getFragmentManager() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("GENDER", gender);
                jsonObject.put("IMAGE_URL", imageUrl);
                if (protectedImage != null) {
                    jsonObject.put("PROTECTED_IMAGE", protectedImage);
                    if (photoRequest != null) {
                        jsonObject.put("PHOTO_REQUEST", photoRequest);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("To Make a Call to " + otherMatrimonyName + ",upgrade your membership.", jsonObject.toString());
            upgradeDialog.setTargetFragment(HomeOtherProfileFragment.this, 1);
            upgradeDialog.show(getFragmentManager(), "hello");
            upgradeDialog.setCancelable(false);
        }
    }

    @OnClick(R.id.linearOtherHoroscope)
    public void onOtherLinearHoroscope(View view) {
        if (paynmentStatus != null && paynmentStatus.equalsIgnoreCase("1")) {
            if (userId != null) {
                jsonIdValues = new JSONObject();
                try {
                    jsonIdValues.put("MEMBER_ID", memberId);
                    jsonIdValues.put("USER_ID", userId);
                    jsonIdValues.put("FROMOTHERPAGE", "fromhoroscope");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.onGoingToPhotoPages(41, "otherphotosHoroscopeTagName");
            }
        } else if (getFragmentManager() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("GENDER", gender);
                jsonObject.put("IMAGE_URL", imageUrl);
                if (protectedImage != null) {
                    jsonObject.put("PROTECTED_IMAGE", protectedImage);
                    if (photoRequest != null) {
                        jsonObject.put("PHOTO_REQUEST", photoRequest);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("TO View  Horoscope Of " + otherMatrimonyName + ",upgrade your membership.", jsonObject.toString());
            upgradeDialog.setTargetFragment(HomeOtherProfileFragment.this, 1);
            upgradeDialog.show(getFragmentManager(), "hello");
            upgradeDialog.setCancelable(false);
        }
    }

    /**
     * POSTs to PHOTO_REQUEST with user_id set to the viewer and interest_id set to the viewed
     * member. The header description is toasted whether resp_status is "S" or not, and nothing on
     * screen changes.
     */
    private void apicallForSendingImageRequest(final String memberId, final String userId) {
        // Overwrites the shared field, so onDestroyView later cancels through whichever queue was
        // assigned most recently.
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PHOTO_REQUEST",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonNext = jsonObject.getJSONObject("header");
                            String respectStatus = jsonNext.getString("resp_status");
                            String description = jsonNext.getString("description");
                            if (respectStatus.equalsIgnoreCase("S")) {
                                Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                            }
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                params.put("interest_id", memberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When permission is granted, this method is called again, which now passes
                    // the permission check and places the call.
                    makePhoneCall();
                } else {
                    Toast.makeText(getContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * ACTION_CALL needs the CALL_PHONE runtime permission. Without it the method asks for the
     * permission and returns, and onRequestPermissionsResult resumes the call on grant.
     */
    private void makePhoneCall() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        } else {
            // Builds a tel: URI from the stored number. For example, "91234567" becomes
            // "tel:91234567".
            String dial = "tel:" + mobileNumber;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    /**
     * The request is tagged with TAG_NAME, so onDestroyView cancels it.
     */
    private void apiCallForSendingInterest() {
        // Uses a local queue variable and does not change the shared requestQueue field.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=EXPRESS_INTEREST",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonValues = new JSONObject(response);
                            JSONObject jsonHeader = jsonValues.getJSONObject("header");
                            String respectStatus = jsonHeader.getString("resp_status");
                            // Only a success status swaps the empty interest icon for the filled
                            // one. Any other status changes nothing and shows no message.
                            if (respectStatus.equalsIgnoreCase("S")) {
                                JSONArray jsonArray = jsonValues.getJSONArray("data");
                                JSONObject jsonData = jsonArray.getJSONObject(0);
                                String inTerestStatus = jsonData.getString("Express_Interest");
                                imgExpressIcon.setVisibility(View.VISIBLE);
                                imgNoExpressionIcon.setVisibility(View.GONE);
                            }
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
                // Sends the viewer as user_id and the viewed member as interested_id.
                params.put("user_id", userId);
                params.put("interested_id", memberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    /**
     * Hides the nine per-section icons of the profile layout. It is called only in the
     * other-member branch of onCreateView.
     */
    private void checksthevisisbilityofimage() {
        imagePersonalInformation.setVisibility(View.GONE);
        imageResidentInformation.setVisibility(View.GONE);
        imageQualifaction.setVisibility(View.GONE);
        imageFamilInformation.setVisibility(View.GONE);
        imageHoroScopeInformation.setVisibility(View.GONE);
        imageOtherInformation.setVisibility(View.GONE);
        imagePartnerPreferences.setVisibility(View.GONE);
        imageProfilePreferences.setVisibility(View.GONE);
        imagePartnerResidentPreferences.setVisibility(View.GONE);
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
        // Dropping the listener releases the detached host. Listener calls made after this would
        // find it null.
        super.onDetach();
        mListener = null;
    }

    /**
     * Cancels only TAG_NAME requests. The untagged message request is not reached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field may still be null if no request that assigns it has run.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void sendMessage(String message) {
        apicallForSendingMessage(message);
    }

    /**
     * POSTs to MESSAGE with user_id set to the viewer, send_id set to the viewed member and the
     * text as message. A long toast with the header description appears only when resp_status is
     * "S".
     */
    private void apicallForSendingMessage(final String message) {
        // Untagged request, so it is not cancelled in
        // onDestroyView.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MESSAGE",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonValues = new JSONObject(response);
                            JSONObject jsonHeaderValues = jsonValues.getJSONObject("header");
                            String respectStatus = jsonHeaderValues.getString("resp_status");
                            String description = jsonHeaderValues.getString("description");
                            if (respectStatus.equalsIgnoreCase("S")) {
                                Toast.makeText(contextValues, description, Toast.LENGTH_LONG).show();
                            }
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
                params.put("user_id", userId);
                params.put("send_id", memberId);
                params.put("message", message);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void goToUpgradePage() {
        mListener.onGoingToUpgradePage();
    }

    /**
     * Contract the host activity must implement for this fragment to close, navigate to photo or
     * horoscope pages, or open the upgrade page.
     */
    public interface OnFragmentInteractionListener {
        void onFinish();

        /**
         * This fragment passes code 40 for the member's photo gallery and 41 for the horoscope,
         * each with its own tag name.
         */
        void onGoingToPhotoPages(int statusCode, String TagName);

        void onGoingToUpgradePage();
    }
}
