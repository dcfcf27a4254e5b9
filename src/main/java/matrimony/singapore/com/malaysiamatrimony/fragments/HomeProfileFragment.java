/*
 * Shows one member's full profile, fetched from the VIEW_FULL_PROFILE endpoint, in one of three
 * modes that onCreateView picks from the arguments: the user's own profile (no page type), a
 * read-only preview (page type "hello"), or another member's profile. The profile response handler
 * fills the views and stores fields such as gender, imageUrl, paynmentStatus, protectedImage,
 * mobileNumber and imageId. The click handlers read those fields later, so they depend on that
 * response having arrived. A photo upload runs a permission check, a chooser, onActivityResult, a
 * resize, a multipart upload and then a delayed reload. Navigation goes through
 * OnFragmentInteractionListener on the host activity.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.DrawerActivity;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.dialogs.UpgradeDialog;
import matrimony.singapore.com.malaysiamatrimony.volleyrequest.VolleyMultipartRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeProfileFragment extends Fragment implements MessageDialog.OnMessageSendClick, UpgradeDialog.OnUpgradeClick {
    /**
     * Argument keys for newInstance. The first carries the page type, which selects the mode. The
     * second carries a JSON string of ids that the preview and other-member paths parse.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //Interface For Activity to Fragment
    private OnFragmentInteractionListener mListener;

    //Views
    @BindView(R.id.textMatrimonyId)
    TextView textMatrimonyId;
    /**
     * Spinner over the avatar. It is made visible after a successful photo upload and hidden again
     * as the first step of the profile response handler.
     */
    @BindView(R.id.circleBar)
    CircleProgressBar circleBar;
    @BindView(R.id.circleImage)
    CircleImageView circleImageView;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textImagesCount)
    TextView textImagesCount;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textAboutWhom)
    TextView textAboutWhom;
    @BindView(R.id.textAboutFamily)
    TextView textAboutFamily;
    @BindView(R.id.textDescription)
    TextView textDescription;
    @BindView(R.id.textProfileUserName)
    TextView textProfileUserName;
    @BindView(R.id.textProfileDateOfBirth)
    TextView textProfileDateOfBirth;
    @BindView(R.id.textProfileYears)
    TextView textProfileYears;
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
    @BindView(R.id.textOtherWeight)
    TextView textOtherWeight;
    @BindView(R.id.textOtherEatingHabits)
    TextView textOtherEatingHabits;
    @BindView(R.id.textOtherSmoking)
    TextView textOtherSmoking;
    @BindView(R.id.textProfileDrinking)
    TextView textProfileDrinking;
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
    @BindView(R.id.textPartnerPrflSmoking)
    TextView textPartnerPrflSmoking;
    @BindView(R.id.textPartnerPrefPrflDrinking)
    TextView textPartnerPrefPrflDrinking;
    @BindView(R.id.textPartnerPrefPrflReligion)
    TextView textPartnerPrefPrflReligion;
    @BindView(R.id.textPartnerPrefPrflCaste)
    TextView textPartnerPrefPrflCaste;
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
    @BindView(R.id.textProfileChildrens)
    TextView textProfileChildrens;
    @BindView(R.id.textChildrensCount)
    TextView textChildrensCount;
    @BindView(R.id.textProfileEmail)
    TextView textProfileEmail;
    /**
     * Tapping it opens the photo upload page, with either the raw profile id or a preview JSON,
     * depending on previewValues.
     */
    @BindView(R.id.linearGalleryImages)
    LinearLayout linearGalleryImages;
    /**
     * Edit controls for the own profile. The other-member path hides this frame and shows
     * frameOtherProfile instead.
     */
    @BindView(R.id.frameEdit)
    FrameLayout frameEdit;
    @BindView(R.id.frameOtherProfile)
    FrameLayout frameOtherProfile;
    @BindView(R.id.frameOtherGallery)
    FrameLayout frameOtherGallery;
    /**
     * Its text is set only by the profile response, to "Add Photo" or "Change Photo".
     * circleimageClick and onImageClick compare against "Add Photo", so the label also acts as the
     * has-photo flag.
     */
    @BindView(R.id.changeProfilePhoto)
    TextView changeProfilePhoto;
    @BindView(R.id.linearOtherMessages)
    LinearLayout linearOtherMessages;
    @BindView(R.id.linearOtherHoroscope)
    LinearLayout linearOtherHoroscope;
    @BindView(R.id.linearOtherCall)
    LinearLayout linearOtherCall;
    @BindView(R.id.linearOtherDetails)
    LinearLayout linearOtherDetails;
    @BindView(R.id.linearUserDetails)
    LinearLayout linearUserDetails;
    @BindView(R.id.linearScroll)
    LinearLayout linearScroll;
    /**
     * Shown with linearScroll hidden during the 2000 ms wait after an upload, then swapped back by
     * the delayed runnable.
     */
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.circleProgressBar)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.linearEmail)
    LinearLayout linearEmail;
    @BindView(R.id.linearContact)
    LinearLayout linearContact;
    @BindView(R.id.textProfileContact)
    TextView textProfileContact;
    /**
     * Shows the gallery count for another member. OntherGallery refuses to open when its text is
     * exactly "0", which the response sets when Image_Count is "Not Specified".
     */
    @BindView(R.id.textOtherImageCount)
    TextView textOtherImageCount;
    @BindView(R.id.imageOtherGalllery)
    ImageView imageOtherGalllery;
    @BindView(R.id.textDaysLeft)
    TextView textDaysLeft;
    @BindView(R.id.linearDaysCount)
    LinearLayout linearDaysCount;
    @BindView(R.id.linearChildrensCount)
    LinearLayout linearChildrensCount;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    /**
     * The completion label and ring below are filled only by apicallForCircularProgressBar, which
     * runs only on the own-profile path. The preview and other-member paths hide both.
     */
    @BindView(R.id.textpercent)
    TextView textpercent;
    @BindView(R.id.circlepgbar)
    CircularProgressBar circlepgbar;

    @BindView(R.id.imageProfilePreferences)
    ImageView imageProfilePreferences;
    @BindView(R.id.imagePartnerPreferences)
    ImageView imagePartnerPreferences;

    @BindView(R.id.imagePersonalInformation)
    ImageView imagePersonalInformation;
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
    @BindView(R.id.linearHoroscope)
    LinearLayout linearHoroscope;

    @BindView(R.id.textEditProfile)
    TextView textEditProfile;
    @BindView(R.id.imagePreviewIcon)
    ImageView imagePreviewIcon;
    @BindView(R.id.imagePlanIcon)
     ImageView imagePlanIcon;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    /**
     * Overlay on a protected photo. The response shows it when Protected_Img is "1" and
     * Photo_Request is not "1". Tapping it goes to onImageClick.
     */
    @BindView(R.id.photoProtect)
    CircleImageView photoProtect;
    @BindView(R.id.viewDaysCount)
    View viewDaysCount;
    /**
     * Two icons that show the express-interest state. The response sets exactly one of them
     * visible for another member's profile, and a successful EXPRESS_INTEREST call switches to
     * imgExpressIcon.
     */
    @BindView(R.id.imgNoExpressionIcon)
    ImageView imgNoExpressionIcon;
    @BindView(R.id.imgExpressIcon)
    ImageView imgExpressIcon;

    //Variables
    private String memberId;
    /**
     * Set on every path: to profileId on the own path, and to USER_ID from the JSON argument on
     * the preview and other-member paths.
     */
    private String userId;
    /**
     * Filled from Contact_no only when Login_payment_status is "1". makePhoneCall builds the tel:
     * URI from it.
     */
    public String mobileNumber;
    /**
     * Raw JSON text from ARG_PARAM2. It is parsed into jsonHeaderValues by gettingPreviewValues or
     * updatingTheValues.
     */
    public String wholeDataValues;
    /**
     * Status values taken from the arguments in onCreate. commonmethod forwards them unchanged as
     * DrawerActivity extras.
     */
    public String personalStatus;
    String profileId, matriMonyId, imageUrl, userName, userAge,
            userCountry, residentalStatus, educationStatus, familyStatus, otherStatus, partnerStatus, partnerEducationStatus, partnerResident;
    public String horoStatus;

    //ContextValues
    Context contextValues;
    //Response Values
    JSONObject jsonHeaderValues, jsonData, jsonIdValues, jsonMessages;

    //RequestQueue
    RequestQueue requestQueue, requestValues;
    /**
     * The last multipart upload built by apicallForSettingImage. getByteData reads bitmapPhoto
     * when Volley builds the body.
     */
    VolleyMultipartRequest volleyMultipartRequest;

    /**
     * Mostly filled by the profile response. paynmentStatus "1" unlocks the call, message and
     * horoscope actions. protectedImage and photoRequest stay null on the own profile or when
     * there is no photo. previewValues is non-null only in preview mode. genderValues comes from
     * the arguments, gender from the response.
     */
    String daysPaynmentLeft, planExecution, gender, otherMatrimonyName, otherMatrimonyId, photoRequest, paynmentStatus, protectedImage,fromSenderInterest, previewValues, genderValues;

    //public static string
    public static final String TAG_NAME = HomeProfileFragment.class.getSimpleName();

    //Handler
    Handler handler;

    //Bitmap values
    Bitmap resizedBitMap;
    Bitmap bitmapPhoto;

    /**
     * Request code that onRequestPermissionsResult matches for CALL_PHONE. Camera and storage
     * permission uses the separate literal code 123.
     */
    public static final int REQUEST_CALL = 8;
    /**
     * Null selects the own-profile path, "hello" selects preview, and any other value selects the
     * other-member path. onGoingToBackImage also compares it against a list of source-page names.
     */
    public String pageType;
    /**
     * The "Id" field of the last profile response. circleimageClick sends it as IMAGE_ID to the
     * change-photo page.
     */
    String imageId;
    /**
     * Stored as a field because the delayed runnable in apicallForCircularProgressBar reads it
     * after the response callback has returned.
     */
    String percentSubString;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must come
     * in through the arguments Bundle.
     */
    public HomeProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeProfileFragment.
     */
    public static HomeProfileFragment newInstance(String param1, String param2) {
        // Only the two ARG_PARAM keys are set here. The other keys onCreate reads, such as
        // MATRIMONYID or PROFILEID, come back null unless they are present in the arguments
        // bundle.
        HomeProfileFragment fragment = new HomeProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //if bundle is not empty
        if (getArguments() != null) {
            // Bundle.getString returns null for absent keys, so a bundle without param1 leaves
            // pageType null and selects the own-profile path in onCreateView.
            pageType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            // These values are not shown by this fragment. They are stored so commonmethod can
            // pass them to DrawerActivity.
            matriMonyId = getArguments().getString("MATRIMONYID");
            profileId = getArguments().getString("PROFILEID");
            imageUrl = getArguments().getString("IMAGEURL");
            userName = getArguments().getString("USERNAME");
            userAge = getArguments().getString("USERAGE");
            userCountry = getArguments().getString("COUNTRY");
            personalStatus = getArguments().getString("PERSONALSTATUS");
            residentalStatus = getArguments().getString("RESIDENTALSTATUS");
            educationStatus = getArguments().getString("EDUCATIONSTATUS");
            genderValues = getArguments().getString("GENDER");
            familyStatus = getArguments().getString("FAMILYSTATUS");
            otherStatus = getArguments().getString("OTHERSTATUS");
            partnerStatus = getArguments().getString("PARTNERSTATUS");
            partnerEducationStatus = getArguments().getString("PARTNEREDUCATIONASTATUS");
           partnerResident=getArguments().getString("PARTNERRESIDENT");
            horoStatus = getArguments().getString("HOROSTATUS");

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_profile, container, false);
        //setting up the butterknife
        ButterKnife.bind(this, view);
        // Mode switch. The views are bound just above, so each branch may touch the bound fields.
        // Each branch sends a profile request; preview and other-member mode also hide parts of
        // the layout.
        if (pageType != null) {
            if (pageType.equalsIgnoreCase("hello")) {
                gettingPreviewValues();
            } else {
                updatingTheValues();
            }

        } else {
            // On the own-profile path profileId is both the profile to show and the logged-in id,
            // so every equal-id check in the response handler treats the page as the user's own.
            // Only this path also requests the completion percentage.
            userId = profileId;
            apicallForUpdatingProfile(profileId, profileId);
            apicallForCircularProgressBar();
        }
        return view;

    }

    /**
     * Preview mode. It reads Preview and USER_ID from the JSON argument. If either key is absent,
     * getString throws, the catch prints the trace, and no request is sent and no controls are
     * hidden.
     */
    private void gettingPreviewValues() {
        try {
            jsonHeaderValues = new JSONObject(wholeDataValues);
            // The server-side Preview value is replaced at the end of this method by a fixed
            // marker. Only its non-null state matters later, in galleryImages and
            // onLinearHoroscope.
            previewValues = jsonHeaderValues.getString("Preview");
            userId = jsonHeaderValues.getString("USER_ID");
            // The same id is passed as both arguments, so the response handler takes its
            // own-profile branches: no express-interest icons and no protected-photo fields.
            apicallForUpdatingProfile(userId,userId);
            // Hides every edit affordance in the same way as previewIcon, and retitles the header
            // to "PROFILE".
            changeProfilePhoto.setVisibility(View.GONE);
            imagePreviewIcon.setVisibility(View.GONE);
            textEditProfile.setText("PROFILE");
            textpercent.setVisibility(View.GONE);
            circlepgbar.setVisibility(View.GONE);
            imagePersonalInformation.setVisibility(View.GONE);
            imageResidentInformation.setVisibility(View.GONE);
            imageQualifaction.setVisibility(View.GONE);
            imageFamilInformation.setVisibility(View.GONE);
            imageHoroScopeInformation.setVisibility(View.GONE);
            imageOtherInformation.setVisibility(View.GONE);
            imagePartnerPreferences.setVisibility(View.GONE);
            imageProfilePreferences.setVisibility(View.GONE);
            imagePartnerResidentPreferences.setVisibility(View.GONE);
            previewValues = "updatingPreviewValues";

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the express-interest button on another member's profile.
     */
    @OnClick(R.id.textExpressInterest)
    public void heartIcon(View view){
        apiCallForSendingInterest();
    }
    /**
     * Posts user_id as the logged-in id and interested_id as the viewed member. Only a "S"
     * response status changes the UI; any other status and any JSON failure leave the icons as
     * they were.
     */
    private void apiCallForSendingInterest() {
        // The request gets no tag, so onDestroyView's cancelAll does not
        // reach it.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl +"cmd=EXPRESS_INTEREST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
              try {
                  JSONObject jsonValues= new JSONObject(response);
                  JSONObject  jsonHeaderValues =jsonValues.getJSONObject("header");
                 String respStatus= jsonHeaderValues.getString("resp_status");
                  if(respStatus.equalsIgnoreCase("S")){
                     JSONArray jsonArray= jsonValues.getJSONArray("data");
                     // Only the first element of the data array is read, and a missing or empty
                     // array throws into the catch below.
                     JSONObject jsonObject = jsonArray.getJSONObject(0);
                      String expressInterest= jsonObject.getString("Express_Interest");
                      // Flips the icons locally, without reloading the profile, so the next
                      // profile response can set them again from Express_interest.
                      imgExpressIcon.setVisibility(View.VISIBLE);
                      imgNoExpressionIcon.setVisibility(View.GONE);

                  }


              } catch (JSONException jerror)
              {
                  jerror.printStackTrace();
              }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are shown as the raw VolleyError text.
                Toast.makeText(getContext(), error+ "", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String ,String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("interested_id", memberId);
                return  params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Other-member path. It reads three keys from the JSON argument. FROM_SENDINTEREST is read
     * with getString, so if it is absent the visibility changes and the request below are all
     * skipped.
     */
    private void updatingTheValues() {
        try {
            //converting  string value into json
            jsonHeaderValues = new JSONObject(wholeDataValues);
//getting the values
            memberId = jsonHeaderValues.getString("MEMBER_ID");
            userId = jsonHeaderValues.getString("USER_ID");
            // Kept for onGoingToBackImage, OntherGallery and onOtherLinearHoroscope, which use it
            // to pick where to go next.
            fromSenderInterest=jsonHeaderValues.getString("FROM_SENDINTEREST");
//to updating  the visibility
            frameEdit.setVisibility(View.GONE);
            frameOtherProfile.setVisibility(View.VISIBLE);
            changeProfilePhoto.setVisibility(View.GONE);
            textpercent.setVisibility(View.GONE);
            circlepgbar.setVisibility(View.GONE);
            imageOtherGalllery.setVisibility(View.VISIBLE);
            textOtherImageCount.setVisibility(View.VISIBLE);
            linearUserDetails.setVisibility(View.GONE);
            linearOtherDetails.setVisibility(View.VISIBLE);
            //checks the visisbility the imageviews
            checksthevisisbilityofimage();

            //call API
            apicallForUpdatingProfile(memberId, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches the own profile into preview mode in place, without a new request. Setting
     * previewValues makes the gallery and horoscope taps send preview JSON instead of a plain id.
     */
    @OnClick (R.id.imagePreviewIcon)
    public void previewIcon(View view){
        changeProfilePhoto.setVisibility(View.GONE);
        imagePreviewIcon.setVisibility(View.GONE);
        textEditProfile.setText("PROFILE");
        textpercent.setVisibility(View.GONE);
        circlepgbar.setVisibility(View.GONE);
        imagePersonalInformation.setVisibility(View.GONE);
        imageResidentInformation.setVisibility(View.GONE);
        imageQualifaction.setVisibility(View.GONE);
        imageFamilInformation.setVisibility(View.GONE);
        imageHoroScopeInformation.setVisibility(View.GONE);
        imageOtherInformation.setVisibility(View.GONE);
        imagePartnerPreferences.setVisibility(View.GONE);
        imageProfilePreferences.setVisibility(View.GONE);
        imagePartnerResidentPreferences.setVisibility(View.GONE);
        previewValues = "updatingPreviewValues";

    }
    /**
     * A paid viewer ("1") calls directly. Any other value, including null before the profile
     * response, opens the upgrade dialog instead.
     */
    @OnClick(R.id.linearOtherCall)
    public void onOtherCall(View view) {
        if (paynmentStatus != null && paynmentStatus.equalsIgnoreCase("1")){
            makePhoneCall();
        }else {
            if (getFragmentManager() != null) {
                // Payload for the upgrade dialog. PROTECTED_IMAGE is added only when the response
                // set it (another member with a photo), and PHOTO_REQUEST only inside that case.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("GENDER",gender);
                    jsonObject.put("IMAGE_URL",imageUrl);
                    if (protectedImage != null){
                        jsonObject.put("PROTECTED_IMAGE",protectedImage);
                        if (photoRequest != null){
                            jsonObject.put("PHOTO_REQUEST",photoRequest);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("To Make a Call to "+otherMatrimonyName+",upgrade your membership.",jsonObject.toString());
                // Registers this fragment, which implements UpgradeDialog.OnUpgradeClick, as the
                // dialog's target under request code 1.
                upgradeDialog.setTargetFragment(this, 1);
                upgradeDialog.show(getFragmentManager(), "hello");
                // With cancelable false, back presses and outside touches do not dismiss the
                // dialog, so the user must use its own buttons.
                upgradeDialog.setCancelable(false);
            }
        }

    }

    /**
     * If CALL_PHONE is not yet granted, it requests the permission and returns.
     * onRequestPermissionsResult calls this method again on a grant. ACTION_CALL starts the call
     * without a dialer confirmation step, which is why the permission is needed.
     */
    private void makePhoneCall() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        } else {
            String dial = "tel:" + mobileNumber;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    /**
     * Handles the two chooser results. Code 1 is the camera, whose small bitmap arrives in the
     * "data" extra. Code 2 is a gallery pick, which arrives as a content URI and is decoded here.
     * Both are resized into bitmapPhoto before the upload starts. Any exception, such as a null
     * bitmap from a failed decode, is printed and no upload happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {
                    Bitmap bitmapValues = (Bitmap) data.getExtras().get("data");
                    // Scaled before upload so the posted PNG has the fixed size of the selfie icon
                    // rather than the camera output size.
                    Bitmap btNextData =ResizedBitMap(bitmapValues);
                    bitmapPhoto = btNextData;
                    apicallForSettingImage();
                } else if (requestCode == 2) {
                    Uri uri = data.getData();
                    Bitmap btMapNextData = convertUriBitMap(uri,getContext());
                    Bitmap btValuesNextData = ResizedBitMap(btMapNextData);
                    bitmapPhoto = btValuesNextData;
                    apicallForSettingImage();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Target size is the intrinsic pixel size of the selfieicon drawable on this device, so it
     * follows screen density. For example, a 96x96 drawable turns a 1080x1920 photo into a 96x96
     * bitmap with the aspect ratio discarded. Filtering is off, so pixels are sampled without
     * smoothing.
     */
    private Bitmap ResizedBitMap(Bitmap bitmapValues) {

        Drawable d = getResources().getDrawable(R.drawable.selfieicon);
        int h = d.getIntrinsicHeight();
        int w = d.getIntrinsicWidth();
        Bitmap scaleImage = Bitmap.createScaledBitmap(bitmapValues, w, h, false);
        return scaleImage;

    }

    /**
     * Handles both permission flows this fragment starts: REQUEST_CALL for the phone call, and 123
     * for the camera plus storage pair.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_CALL:
                // An empty grantResults array counts as denied here and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    makePhoneCall();
                }else {
                    Toast.makeText( getContext(), "Permission Denied" ,Toast.LENGTH_SHORT).show();
                }
                break;
            // Indexes follow the order in methodForChecksPermission: 0 is CAMERA and 1 is
            // READ_EXTERNAL_STORAGE. The chooser opens only when both are granted; a denial shows
            // nothing.
            case 123:
                if(grantResults.length > 0 ){
                    boolean imageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean imageStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if(imageAccepted && imageStore){
                        selectImage();
                    }
                }

        }
    }

    /**
     * Multipart upload of bitmapPhoto to WATERMARKUPLOAD. On a "S" status it shows the avatar
     * spinner and starts the delayed reload. Other statuses and JSON errors change nothing on
     * screen.
     */
    private void apicallForSettingImage() {
        requestValues = Helper.getRequestQueue(contextValues);
        volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Helper.apiUrl + "cmd=WATERMARKUPLOAD", new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    JSONObject jsonHeader = new JSONObject(new String(response.data)).getJSONObject("header");
                    String description = jsonHeader.getString("description");
                    String respectStatus = jsonHeader.getString("resp_status");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        System.out.print(description + "" );
                        circleBar.setVisibility(View.VISIBLE);
                        apicallForReceivingImage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "hello" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id gets a "_Profile" suffix, so profileId "42" is sent as "42_Profile".
                params.put("user_id", profileId + "_Profile");
                return params;
            }

            // Called when Volley builds the body, so it reads bitmapPhoto at send time. If
            // bitmapPhoto is null, no file part is sent. The file name is the current time in
            // milliseconds plus ".png".
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                if (bitmapPhoto != null) {
                    params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmapPhoto)));
                }
                return params;
            }
        };
        requestValues.add(volleyMultipartRequest);
        // Volley reads the tag only when cancelAll runs, so tagging after add still lets
        // onDestroyView cancel this upload through requestValues.
        volleyMultipartRequest.setTag(TAG_NAME);
    }

    // Goes back to the page this profile was opened from
    @OnClick(R.id.imageBackArrow)
    public void onGoingToBackImage(View view) {
        // The first group holds page types for other-member screens. Within it, fromSenderInterest
        // picks the destination, checked in order, and an unmatched or null value falls back to
        // the search page. The number and tag pairs are passed through to the host as they stand.
        if (pageType.equalsIgnoreCase("fromsendinterestfragment") || pageType.equalsIgnoreCase("fromreceiveinterestfragment") || pageType.equalsIgnoreCase("fromacceptedfragment") || pageType.equalsIgnoreCase("fromprofilematches") || pageType.equalsIgnoreCase("fromOtherHoroScopeToProfile") || pageType.equalsIgnoreCase("frompushnotificationfragment") || pageType.equalsIgnoreCase("fromOtherProfile")) {
            if(fromSenderInterest !=null&&fromSenderInterest.equalsIgnoreCase("fromsendinterest")){
                mListener.onGoingFromProfilePage(24, "interest_tag_name");
            }
            else if(fromSenderInterest!= null && fromSenderInterest.equalsIgnoreCase("fromMessageReceive")){
                mListener.onGoingFromProfilePage(30,"messageopeningtagname");
            }else if (fromSenderInterest!=null&&fromSenderInterest.equalsIgnoreCase("fromMagicSearch")){
                mListener.onGoingFromProfilePage(29,"magicMatchTagName");

            }

            else if (fromSenderInterest!=null && fromSenderInterest.equalsIgnoreCase( "fromPushNotification" )){
                mListener.onGoingFromProfilePage( 38, "from_push_notification" );
            }

            else {
                mListener.onGoingToPhotoPages( 17, "home search", "", "" );
            }

        } else if (pageType.equalsIgnoreCase("fromreceivemessagefragment") || pageType.equalsIgnoreCase("fromsendmessagefragment")) {
            mListener.onGoingFromProfilePage(30, "messageopeningtagname");
        } else if (pageType.equalsIgnoreCase("frommagicmatch")) {
            mListener.onGoingFromProfilePage(29, "magicMatchTagName");
        } else {
            mListener.onGoingToPhotoPages(17, "home search", "", "");
        }
    }

    /**
     * No request is made here. Showing the new photo is left to the delayed reload in
     * updatingtheHandlerFunctionality.
     */
    private void apicallForReceivingImage() {
        updatingtheHandlerFunctionality();
    }

    /**
     * The two visibility lines after postDelayed run at once, swapping the page for the progress
     * layout. After 2000 ms the runnable swaps back and re-requests the own profile, so the new
     * Image_url and the "Change Photo" label appear.
     */
    private void updatingtheHandlerFunctionality() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearScroll.setVisibility(View.VISIBLE);
                apicallForUpdatingProfile(profileId, profileId);
            }
        }, 2000);
        linearProgress.setVisibility(View.VISIBLE);
        linearScroll.setVisibility(View.GONE);
    }

    /**
     * PNG is lossless, so Android ignores the quality argument of 80. The returned array is the
     * whole encoded image held in memory.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Opens the URI through the content resolver and decodes it. It returns null when the file
     * cannot be opened or the data is not a decodable image, and it prints the trace instead of
     * throwing.
     */
    private Bitmap convertUriBitMap(Uri uri, Context context) {
        Bitmap getBitmap = null;
        try {
            try {
                InputStream image_stream;
                try {
                    image_stream = context.getContentResolver().openInputStream(uri);
                    getBitmap = BitmapFactory.decodeStream(image_stream);
                    image_stream.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    /**
     * Opens another member's gallery only when the count label is not "0" and both ids are set.
     * Both are set only on the other-member path. FROM_SENDINTEREST is included when known so the
     * gallery page can route back.
     */
    @OnClick(R.id.imageOtherGalllery)
    public void OntherGallery(View view) {
        if (!textOtherImageCount.getText().toString().equalsIgnoreCase("0")) {
            if (userId != null && memberId != null) {
                JSONObject jsonImageData = new JSONObject();
                try {
                    jsonImageData.put("USER_ID", userId);
                    jsonImageData.put("MEMBER_ID", memberId);
                    jsonImageData.put("FROMOTHERPAGE", "fromothergallery");
                    if(fromSenderInterest!=null){
                        jsonImageData.put("FROM_SENDINTEREST", fromSenderInterest);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mListener.onGoingToPhotoPages(36, "fromothergallery", "fromotherGallery", jsonImageData.toString());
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

    @OnClick(R.id.circleImage)
    public void circleimageClick(View view) {
        // The label text set from the profile response doubles as state. "Add Photo" means there
        // is no photo yet, so on another member's profile a tap asks for a photo, and on the own
        // profile it starts the camera/gallery flow. Changing the label strings in
        // the response handler changes this branch too.
        if (memberId != null && changeProfilePhoto.getText().toString().equalsIgnoreCase("Add Photo")) {
            onImageClick(view);
        } else if (changeProfilePhoto.getText().toString().equalsIgnoreCase("Add Photo")) {
            if (!checkPermission()) {
                methodForChecksPermission();
            } else {
                selectImage();
            }
        } else {
            // With a photo present, it opens the change-photo page. On the own profile memberId is
            // null, and org.json's put with a null value removes the key, so MEMBER_ID is left out
            // of the JSON.
            if (userId != null) {
                JSONObject jsonImageData = new JSONObject();
                try {
                    jsonImageData.put("MEMBER_ID", memberId);
                    jsonImageData.put("USER_ID", userId);
                    jsonImageData.put("IMAGE_ID", imageId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mListener.onGoingToPhotoPages(31, "changephototagname", "goingtochangephoto", jsonImageData.toString());
            }
        }

    }

    /**
     * The permission order here fixes the grantResults indexes read under case 123.
     */
    private void methodForChecksPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                123);

    }


    /**
     * PERMISSION_GRANTED is 0, so both comparisons test for a grant. It returns true only when
     * camera and storage are both granted.
     */
    private boolean checkPermission() {
        int results = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int results1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return results == PackageManager.PERMISSION_GRANTED && results1 == 0;

    }


    /**
     * Options are matched by their label text. Request codes 1 and 2 must match the branches in
     * onActivityResult.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Selfie", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int items) {

                if (options[items].equals("Take Selfie")) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 1);
                } else if (options[items].equals("Choose From Gallery")) {
                    Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoIntent, 2);
                } else if (options[items].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Reached from the protect overlay and from circleimageClick. The first branch opens the
     * user's own photo viewer when a photo exists, userId equals the argument profileId, and the
     * page is not in preview mode.
     */
    @OnClick(R.id.photoProtect)
    public void onImageClick(View view) {
        System.out.print(imageUrl+"");
        System.out.print(protectedImage+"");
        if (!changeProfilePhoto.getText().toString().equalsIgnoreCase("Add Photo") && userId.equalsIgnoreCase(profileId) && previewValues == null) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("IMAGE_URL", imageUrl);
                jsonData.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGoingToPhotoPages(33, "myviewpagetagname", "fromhomeprofile", jsonData.toString());
        } else if (userId != null && memberId != null && "Not Specified".equalsIgnoreCase(imageUrl) || (protectedImage!=null&&protectedImage.equalsIgnoreCase("1"))) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            if (imageUrl.equalsIgnoreCase("Not Specified")) {
                builder.setTitle("Are You Sure Want to requested " + ("Male".equalsIgnoreCase(gender) ? "him" : "her") + " to add photo.");
            } else {
                builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(gender) ? "his" : "her") + " Protected Photo");
            }
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Called with the viewed member first and the logged-in user second, matching
                    // the parameter order of apicallForSendingImageRequest.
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

    /**
     * The parameters shadow the fields of the same names. The viewed member arrives as profileId
     * and is sent as interest_id. The server's description is toasted for success and failure
     * alike.
     */
    private void apicallForSendingImageRequest(String profileId, String userId) {
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl
                + "cmd=PHOTO_REQUEST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonNext = new JSONObject(response);
                    JSONObject jsonHeader = jsonNext.getJSONObject("header");
                    String respectStatus = jsonHeader.getString("resp_status");
                    String description = jsonHeader.getString("description");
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
                Toast.makeText(contextValues, error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("interest_id", profileId);

                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);

    }

    /**
     * Hides all nine section edit icons, so another member's profile cannot start the
     * DrawerActivity edit flow.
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

    /**
     * Fetches the completion percentage for profileId. Success is judged by the exact description
     * text, compared case-insensitively, not by resp_status. Any other description is shown as a
     * toast.
     */
    private void apicallForCircularProgressBar() {

        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PERCENTAGE_CALC", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);

                    JSONObject jsonHeaderValues = obj.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    if (description.equalsIgnoreCase("PERCENTAGE_CALC Listed Successfully.")) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        JSONObject jsonObjectValues = jsonArray.getJSONObject(0);
                        String percentValues = jsonObjectValues.getString("Percentage");
                        // Only the whole number is kept, e.g. "85.00" gives "85". That
                        // text is parsed as an int for the progress bar and shown as the label.
                        percentSubString =percentValues.split("[.%]")[0];
                        // Waits 1000 ms before animating the ring over 2500 ms and setting the
                        // label, so the ring fills after the page has appeared.
                        Handler handlerNext = new Handler();
                        handlerNext.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                circlepgbar.setProgressBarWidth(12);
                                circlepgbar.setBackgroundProgressBarWidth(12);
                                circlepgbar.setProgressWithAnimation(Integer.parseInt(percentSubString), 2500);
                                textpercent.setText(percentSubString);
                            }
                        }, 1000);

                    } else {
                        Toast.makeText(contextValues, description,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText( contextValues,error+"",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("user_id",profileId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    /**
     * In own mode the listener receives the bare profileId as its data string. In preview mode it
     * receives a JSON object with Preview and USER_ID, so the receiving page gets two formats in
     * the same parameter.
     */
    @OnClick(R.id.linearGalleryImages)
    public void galleryImages(View view) {
        if(previewValues==null) {
            mListener.onGoingToPhotoPages(25, "photoProfiletagname", "profilephotosupload", profileId);
        } else {
            JSONObject jsonObject = new JSONObject();
            try{
                jsonObject.put("Preview",previewValues);
                jsonObject.put("USER_ID",userId);
            }catch (JSONException j){
                j.printStackTrace();
            }
            mListener.onGoingToPhotoPages(25, "photoProfiletagname", "profilephotosupload", jsonObject.toString());
        }
    }

    /**
     * A paid viewer gets the message dialog, whose send goes back through sendMessage. Anyone
     * else, including a state before the profile response arrives, gets the upgrade dialog with
     * the same payload as onOtherCall.
     */
    @OnClick(R.id.linearOtherMessages)
    public void otherMessages(View view) {
        if (paynmentStatus != null && getFragmentManager() != null && paynmentStatus.equalsIgnoreCase("1")) {
            MessageDialog messageDialog = MessageDialog.newInstance(otherMatrimonyName, otherMatrimonyId);
            messageDialog.setTargetFragment(this, 1);
            messageDialog.show(getFragmentManager(), "hello");
            messageDialog.setCancelable(false);
        } else {
            if (getFragmentManager() != null) {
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
                UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("To Send Personalized Messages to " + otherMatrimonyName + ",upgrade your membership.", jsonObject.toString());
                upgradeDialog.setTargetFragment(this, 1);
                upgradeDialog.show(getFragmentManager(), "hello");
                upgradeDialog.setCancelable(false);

            }

        }

    }

    /**
     * A paid viewer opens the other member's horoscope with both ids and the return hint. If
     * fromSenderInterest is null, put removes that key from the JSON. Otherwise it shows the
     * upgrade dialog.
     */
    @OnClick(R.id.linearOtherHoroscope)
    public void onOtherLinearHoroscope(View view) {
        if (paynmentStatus != null && paynmentStatus.equalsIgnoreCase("1")) {
            if (userId != null) {
                jsonIdValues = new JSONObject();

                try {
                    jsonIdValues.put("MEMBER_ID", memberId);
                    jsonIdValues.put("USER_ID", userId);
                    jsonIdValues.put("FROMOTHERPAGE", "fromhoroscope");
                    jsonIdValues.put("FROM_SENDINTEREST", fromSenderInterest);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.onGoingToPhotoPages(37, "fromhoroscope", "forOtherHoroScopeProfile", "" + jsonIdValues.toString());
            }
        } else {
            if (getFragmentManager() != null) {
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
                upgradeDialog.setTargetFragment(this, 1);
                upgradeDialog.show(getFragmentManager(), "hello");
                upgradeDialog.setCancelable(false);

            }

        }

    }

    /**
     * The own profile sends only USER_ID. The else branch covers preview mode, and also a null
     * userId, and adds the Preview marker.
     */
    @OnClick(R.id.linearHoroscope)
    public void onLinearHoroscope(View view) {
        if (userId != null && previewValues==null) {
            jsonIdValues = new JSONObject();

            try {
                jsonIdValues.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGoingToPhotoPages(26, "horoscopeprofiletagname", "profileothertagname", jsonIdValues.toString());
        } else {
            JSONObject jsonData = new JSONObject();

            try{
             jsonData.put("Preview",previewValues);
             jsonData.put("USER_ID",userId);
        } catch (Exception e){
            e.printStackTrace();
        }

            mListener.onGoingToPhotoPages(26, "horoscopeprofiletagname", "profileothertagname", jsonData.toString());
        }

    }

    /**
     * Maps the tapped section icon to a LoginToProfilePage value for DrawerActivity, copies every
     * argument value as an extra, starts the activity and finishes the current one. The user
     * therefore leaves the hosting activity rather than returning to this fragment.
     */
    @OnClick({R.id.imagePersonalInformation, R.id.imageResidentInformation, R.id.imageQualifaction, R.id.imageFamilInformation, R.id.imageHoroScopeInformation, R.id.imageOtherInformation,
            R.id.imagePartnerPreferences, R.id.imageProfilePreferences, R.id.imagePartnerResidentPreferences, })
    public void commonmethod(View view) {
        Intent intentDrawer = new Intent(getContext(), DrawerActivity.class);
        if (view.getId() == R.id.imagePersonalInformation) {
            intentDrawer.putExtra("LoginToProfilePage", "TOPERSONALINFO");

        } else if (view.getId() == R.id.imageResidentInformation) {
            intentDrawer.putExtra("LoginToProfilePage", "TOCURRENTINFO");

        } else if (view.getId() == R.id.imageQualifaction) {
            intentDrawer.putExtra("LoginToProfilePage", "TOQUALIFYINFO");

        } else if (view.getId() == R.id.imageFamilInformation) {
            intentDrawer.putExtra("LoginToProfilePage", "TOFAMILYINFO");

        } else if (view.getId() == R.id.imageHoroScopeInformation) {
            intentDrawer.putExtra("LoginToProfilePage", "TOHOROSCOPEINFO");


        } else if (view.getId() == R.id.imageOtherInformation) {
            intentDrawer.putExtra("LoginToProfilePage", "TOOTHERINFO");

        }else if (view.getId() == R.id.imagePartnerPreferences) {
            intentDrawer.putExtra("LoginToProfilePage", "TOPARTNERINFO");

        } else if (view.getId() == R.id.imageProfilePreferences) {
            intentDrawer.putExtra("LoginToProfilePage", "TOPARTNERPROFESSIONALINFO");

        } else if (view.getId() == R.id.imagePartnerResidentPreferences) {
            intentDrawer.putExtra("LoginToProfilePage", "TOPARTNERRESIDENTINFO");

        }
        intentDrawer.putExtra("profileid", profileId);
        intentDrawer.putExtra("matrimonyid", matriMonyId);
        intentDrawer.putExtra("imageurl", imageUrl);
        intentDrawer.putExtra("username", userName);
        intentDrawer.putExtra("userage", userAge);
        intentDrawer.putExtra("country", userCountry);
        intentDrawer.putExtra("personalstatus", personalStatus);
        intentDrawer.putExtra("residentalstatus", residentalStatus);
        intentDrawer.putExtra("educationstatus", educationStatus);
        // The gender extra uses genderValues from the arguments, not the gender field filled by
        // the profile response.
        intentDrawer.putExtra("gender", genderValues);
        intentDrawer.putExtra("familystatus", familyStatus);
        intentDrawer.putExtra("otherstatus", otherStatus);
        intentDrawer.putExtra("partnerstatus", partnerStatus);
        intentDrawer.putExtra("partneredustatus", partnerEducationStatus);
        intentDrawer.putExtra("partnerresidentstatus", partnerResident);
        intentDrawer.putExtra("horostatus", horoStatus);
        startActivity(intentDrawer);
        getActivity().finish();

    }

    // userId is the profile to show, memberId the logged-in user; equal ids mean the own profile
    private void apicallForUpdatingProfile(String userId, String memberId) {
        // Inside this method userId and memberId are the parameters, which shadow the fields.
        // Every userId.equalsIgnoreCase(memberId) check below compares what the caller passed:
        // equal on the own and preview paths, different on the other-member path.
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=VIEW_FULL_PROFILE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Runs before parsing so the avatar spinner from an upload is hidden as soon
                    // as any response arrives.
                    circleBar.setVisibility(View.GONE);
                    circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
                    circleImageView.setBorderWidth(4);
                    // Only the first object of data is used. Every getString throws on an absent
                    // key, so fields after the first absent key keep their earlier values. For
                    // example, an absent Image_Count leaves the name, paynmentStatus and imageId
                    // unchanged.
                    JSONObject jsonNext = new JSONObject(response);
                    JSONArray jsonArray = jsonNext.getJSONArray("data");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    textMatrimonyId.setText(jsonObject.getString("Matrimony_Id"));
                    // Stored for the upgrade dialogs and for the pronoun choice in onImageClick.
                    gender = jsonObject.getString("Gender");
                    imageUrl = jsonObject.getString("Image_url");

                    // Express-interest icons are set only when viewing someone else. "1" shows the
                    // expressed icon, and any other value shows the not-expressed one.
                    if(!userId.equalsIgnoreCase(memberId)){
                        String expressInterest=jsonObject.getString("Express_interest");
                        if (!expressInterest.equalsIgnoreCase("1")) {
                            imgNoExpressionIcon.setVisibility(View.VISIBLE);
                            imgExpressIcon.setVisibility(View.GONE);
                        }else {
                            imgExpressIcon.setVisibility(View.VISIBLE);
                            imgNoExpressionIcon.setVisibility(View.GONE);
                        }}
                    // "Not Specified" is the server's marker for an absent value. Here it means
                    // there is no photo. The placeholder depends on whose profile it is and, for
                    // another member, on gender. The label becomes "Add Photo" in all four cases.
                    if (jsonObject.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                        if (jsonObject.getString("Gender").equalsIgnoreCase("Male")) {
                            if (userId.equalsIgnoreCase(memberId)) {
                                circleImageView.setImageResource(R.drawable.noimgs);
                                changeProfilePhoto.setText("Add Photo");
                            } else {
                                circleImageView.setImageResource(R.drawable.requestphoto);
                                changeProfilePhoto.setText("Add Photo");
                            }
                        } else {
                            if (userId.equalsIgnoreCase(memberId)) {
                                circleImageView.setImageResource(R.drawable.noimgs);
                                changeProfilePhoto.setText("Add Photo");
                            } else {
                                circleImageView.setImageResource(R.drawable.requestphotofemale);
                                changeProfilePhoto.setText("Add Photo");
                            }
                        }

                    } else {
                        imageUrl = jsonObject.getString("Image_url");
                        // The placeholder is set first, so it stays visible until Glide replaces
                        // it with the loaded image.
                        circleImageView.setImageResource(R.drawable.noimgs);
                        Helper.LoadImageGlide(contextValues, jsonObject.getString("Image_url"), circleImageView);
                        changeProfilePhoto.setText("Change Photo");
                    }

                    // Both count labels get the same text, with "0" in place of "Not Specified".
                    // OntherGallery compares against that "0".
                    String imagesCount = jsonObject.getString("Image_Count");
                    if (!imagesCount.equalsIgnoreCase("Not Specified")) {
                        textImagesCount.setText(imagesCount);
                        textOtherImageCount.setText(imagesCount);
                    } else {
                        textImagesCount.setText("0");
                        textOtherImageCount.setText("0");
                    }
                    textName.setText(jsonObject.getString("FirstName"));
                    // Name and id kept for the message and upgrade dialogs.
                    otherMatrimonyName = jsonObject.getString("FirstName");
                    otherMatrimonyId = jsonObject.getString("Matrimony_Id");
                    textAddress.setText(jsonObject.getString("Age") + "," + jsonObject.getString("State") + "," + jsonObject.getString("Country"));
                    textAboutWhom.setText(jsonObject.getString("Profile_created_for"));
                    textDescription.setText(jsonObject.getString("About_myself"));
                    textProfileUserName.setText(jsonObject.getString("FirstName"));
                    textProfileDateOfBirth.setText(jsonObject.getString("DateOfBirth"));
                    textProfileYears.setText(jsonObject.getString("Age"));
                    textProfileSex.setText(jsonObject.getString("Gender"));
                    textProfileMaritalStatus.setText(jsonObject.getString("MaritalStatus"));
                    // The numeric id travels in contentDescription next to the display text, as it
                    // does for the other fields below that also read an _Id key.
                    textProfileMaritalStatus.setContentDescription(jsonObject.getString("MaritalStatus_Id"));
                    textProfileMotherTongue.setText(jsonObject.getString("MotherTongue"));
                    textProfileReligion.setText(jsonObject.getString("Religion"));
                    textProfileCasteName.setText(jsonObject.getString("Caste"));
                    textProfileRasi.setText(jsonObject.getString("Rasi"));
                    textProfileStar.setText(jsonObject.getString("Star"));
                    textProfileDhosham.setText(jsonObject.getString("manglik"));
                    textProfileDhosham.setContentDescription(jsonObject.getString("manglik_id"));
                    textProfileCountryLiving.setText(jsonObject.getString("Country"));
                    textProfileCountryLiving.setContentDescription(jsonObject.getString("Country_Id"));
                    textProfileResidingState.setText(jsonObject.getString("State"));
                    textProfileResidingCity.setText(jsonObject.getString("City"));
                    textProfileResidentStatus.setText(jsonObject.getString("ResidentStatus"));
                    textProfileCitizenShip.setText(jsonObject.getString("Citizenship"));
                    textProfileCitizenShip.setContentDescription(jsonObject.getString("Citizenship_Id"));
                    textProfileEducation.setText(jsonObject.getString("Education"));
                    textProfileOccupation.setText(jsonObject.getString("Occupation"));
                    textProfileEmployed.setText(jsonObject.getString("Employeed_In"));
                    textProfileQualification.setText(jsonObject.getString("Annual_Income"));
                    textFamilyDescription.setText(jsonObject.getString("About_Family"));
                    textFamilyType.setText(jsonObject.getString("Family_type"));
                    textFamilyStatus.setText(jsonObject.getString("Family_status"));
                    textFamilyFatherStatus.setText(jsonObject.getString("FatherStatus"));
                    textFamilyMotherStatus.setText(jsonObject.getString("MotherStatus"));
                    textFamilyNoofBrothers.setText(jsonObject.getString("Num_Of_Brothers"));
                    textFamilyBrotherMarried.setText(jsonObject.getString("Married_Brothers"));
                    textFamilyNoofSisters.setText(jsonObject.getString("Num_Of_Sisters"));
                    textFamilySistersMarried.setText(jsonObject.getString("Married_Sisters"));
                    textHoroscopeProfileDOB.setText(jsonObject.getString("DateOfBirth"));
                    textHoroscopeProfileTOB.setText(jsonObject.getString("TimeOfBirth"));
                    textHoroscopeProfileCountry.setText(jsonObject.getString("CountryOfBirth"));
                    textHoroscopeProfileCountry.setContentDescription(jsonObject.getString("CountryOfBirth_Id"));
                    textHoroscopeProfileState.setText(jsonObject.getString("StateOfBirth"));
                    textHoroscopeProfileState.setContentDescription(jsonObject.getString("StateOfBirth_Id"));
                    textHoroscopeProfileCity.setText(jsonObject.getString("CityOfBirth"));
                    textHoroscopeProfileChart.setText(jsonObject.getString("ChartStyle"));
                    textHoroscopeProfileLocation.setText(jsonObject.getString("Language"));
                    textOtherBodyType.setText(jsonObject.getString("body_type"));
                    textOtherBodyType.setContentDescription(jsonObject.getString("body_type_Id"));
                    textOtherHeight.setText(jsonObject.getString("Height"));
                    textOtherWeight.setText(jsonObject.getString("Weight"));
                    textOtherEatingHabits.setText(jsonObject.getString("eating"));
                    textOtherSmoking.setText(jsonObject.getString("smoking"));
                    textOtherSmoking.setContentDescription(jsonObject.getString("smoking_Id"));
                    textProfileDrinking.setText(jsonObject.getString("drinking"));
                    textProfileDrinking.setContentDescription(jsonObject.getString("drinking_Id"));
                    textOtherEyeColour.setText(jsonObject.getString("eyecolor"));
                    textOtherEyeColour.setContentDescription(jsonObject.getString("eyecolor_Id"));
                    textOtherHairColour.setText(jsonObject.getString("haircolor"));
                    textOtherHairColour.setContentDescription(jsonObject.getString("haircolor_Id"));
                    textOtherPhysicalStatus.setText(jsonObject.getString("physical_status"));
                    // Ranges are joined with "-", so Expect_age_from "25" and Expect_age_to "30"
                    // show as "25-30".
                    textPartnerPrefAge.setText(jsonObject.getString("Expect_age_from") + "-" + jsonObject.getString("Expect_age_to"));
                    textPartnerPrefHtFeet.setText(jsonObject.getString("Expect_height_from") + "-" + jsonObject.getString("Expect_height_to"));
                    textPartnerPrefHtCms.setText(jsonObject.getString("Expect_height_from_cms") + "-" + jsonObject.getString("Expect_height_to_cms"));
                    textPartnerPrefMaritalPrfl.setText(jsonObject.getString("Expect_marital_status"));
                    textPartnerPrefPrflePhysical.setText(jsonObject.getString("Expect_physical_status"));
                    textPartnerPrefPrfleEating.setText(jsonObject.getString("Expect_eatinghabits"));
                    textPartnerPrflSmoking.setText(jsonObject.getString("Expectsmokinghabits"));
                    textPartnerPrefPrflDrinking.setText(jsonObject.getString("Expect_drinkinghabits"));
                    textPartnerPrefPrflReligion.setText(jsonObject.getString("Expect_religion"));
                    textPartnerPrefPrflCaste.setText(jsonObject.getString("Expect_caste"));
                    textPartnerPrefPrflMotherTongue.setText(jsonObject.getString("Expect_mother_tongue"));
                    textPartnerPrefPrfldhosham.setText(jsonObject.getString("Expect_dosham"));
                    textPartnerPrefPrflBody.setText(jsonObject.getString("Expect_bodytype"));
                    textPartnerPrefPrflEyeColour.setText(jsonObject.getString("Expect_eyecolor"));
                    textPartnerPrefPrflHairColour.setText(jsonObject.getString("Expect_haircolor"));
                    textPartnerPrflEducation.setText(jsonObject.getString("Expect_education"));
                    textPartnerPrflOccupation.setText(jsonObject.getString("Expect_occupation"));
                    textPartnerPrflannIcom.setText(jsonObject.getString("Expect_Annual_Income"));
                    textPartnerResidentCitizenship.setText(jsonObject.getString("Expect_citizenship"));
                    textPartnerResidentCountry.setText(jsonObject.getString("Expect_country"));
                    textPartnerResidentState.setText(jsonObject.getString("Expect_State"));
                    textPartnerResidingCity.setText(jsonObject.getString("Expect_city"));

                    // The children row is shown only when Childrens is neither "Not Specified" nor
                    // "No". The count goes into textProfileChildrens, and the row is never hidden
                    // again by a later response.
                    if (!jsonObject.getString("Childrens").equalsIgnoreCase("Not Specified") && !jsonObject.getString("Childrens").equalsIgnoreCase("No")) {
                        linearChildrensCount.setVisibility(View.VISIBLE);
                        textProfileChildrens.setText(jsonObject.getString("Children_Count"));
                    }

                    // Protected-photo state is read only for another member who has a photo. The
                    // overlay shows when Protected_Img is "1", unless Photo_Request is also "1".
                    if (!userId.equalsIgnoreCase(memberId)) {
                        if (!(jsonObject.getString("Image_url").equalsIgnoreCase("Not Specified"))) {
                            protectedImage = jsonObject.getString("Protected_Img");
                            photoRequest = jsonObject.getString("Photo_Request");

                            if (protectedImage.equalsIgnoreCase("1")) {
                                if(jsonObject.getString("Photo_Request").equalsIgnoreCase("1")){
                                    photoProtect.setVisibility(View.GONE);
                                }else {
                                    photoProtect.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                    }
                    // Kept for the call, message and horoscope handlers. A value of "1" also
                    // reveals the email and contact rows and fills mobileNumber.
                    paynmentStatus = jsonObject.getString("Login_payment_status");
                    if(jsonObject.getString("Login_payment_status").equalsIgnoreCase("1")){
                        linearEmail.setVisibility(View.VISIBLE);
                        linearDaysCount.setVisibility(View.VISIBLE);
                        linearContact.setVisibility(View.VISIBLE);
                        textProfileEmail.setText(jsonObject.getString("Email_id"));
                        textProfileContact.setText(jsonObject.getString("Contact_no"));
                        mobileNumber = jsonObject.getString("Contact_no");
                        daysPaynmentLeft=jsonObject.getString("Days_left");
                        planExecution= jsonObject.getString("Plan");

                        // "Not Specified" makes the days row invisible but keeps its space. The
                        // plan check below then sets visibility again, so Days_left "Not
                        // Specified" with Plan "Gold" ends visible, showing whatever textDaysLeft
                        // held before.
                        if(!daysPaynmentLeft.equalsIgnoreCase("Not Specified")){
                            textDaysLeft.setText(daysPaynmentLeft);
                            if(!userId.equalsIgnoreCase(memberId)){
                            }
                        }else {
                            linearDaysCount.setVisibility(View.INVISIBLE);
                        }

                        // Plan names are matched case-insensitively to pick the badge. Any other
                        // plan hides the days row even when a day count was set above.
                        if(planExecution.equalsIgnoreCase("Gold")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.goldicon);

                        }else  if(planExecution.equalsIgnoreCase("Silver")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.silvery);
                        }
                        else  if(planExecution.equalsIgnoreCase("Bronze")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.brownee);
                        }
                        else {
                            linearDaysCount.setVisibility(View.INVISIBLE);
                        }

                    }else {
                        // The unpaid branch repeats the days and plan handling but leaves the
                        // email and contact rows in their layout state and does not fill
                        // mobileNumber.
                        daysPaynmentLeft=jsonObject.getString("Days_left");
                        planExecution= jsonObject.getString("Plan");

                        if(!daysPaynmentLeft.equalsIgnoreCase("Not Specified")){
                            textDaysLeft.setText(daysPaynmentLeft);
                            if(!userId.equalsIgnoreCase(memberId)){
                            }
                        }else {
                            linearDaysCount.setVisibility(View.INVISIBLE);
                        }
                        if(planExecution.equalsIgnoreCase("Gold")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.goldicon);

                        }else  if(planExecution.equalsIgnoreCase("Silver")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.silvery);
                        }
                        else  if(planExecution.equalsIgnoreCase("Bronze")){
                            linearDaysCount.setVisibility(View.VISIBLE);
                            imagePlanIcon.setImageResource(R.drawable.brownee);
                        }
                        else {
                            linearDaysCount.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Read last, so any absent key earlier in the object leaves imageId at its
                    // previous value.
                    imageId = jsonObject.getString("Id");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // These are the method's parameters, not the fields: the profile to fetch and the
                // viewer.
                params.put("user_id", userId);
                params.put("login_user_id", memberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);

    }

    /**
     * contextValues is set here, before onCreate and onCreateView run, so the requests started
     * during view creation have a context for the request queue and toasts.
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
     * Clearing the listener drops the reference to the host activity once the fragment is
     * detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests tagged TAG_NAME on the app's shared queue are cancelled here. Untagged requests
        // are not cancelled.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
        }
        if (requestValues != null) {
            requestValues.cancelAll(TAG_NAME);
        }
    }

    /**
     * Callback from MessageDialog, which has this fragment as its target, carrying the typed text.
     */
    @Override
    public void sendMessage(String message) {
        apicallForSendingMessage(message);
    }

    /**
     * Posts the message from the logged-in user (user_id) to the viewed member (send_id). Only a
     * "S" status is toasted, and other statuses pass silently.
     */
    private void apicallForSendingMessage(final String message) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MESSAGE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonObject.getJSONObject("header");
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
                Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("send_id", memberId);
                params.put("message", message);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Callback from UpgradeDialog. It forwards both ids and a FROMOTHERPROFILE hint so the upgrade
     * page can route back to this profile.
     */
    @Override
    public void goToUpgradePage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USER_ID",userId);
            jsonObject.put("MEMBER_ID",memberId);
            jsonObject.put("FROM_SENDINTEREST","FROMOTHERPROFILE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mListener.onGoToUpgradePage(27,"upgradetagname","fromOtherProfile",jsonObject.toString());
    }

    /**
     * Implemented by the host activity. Each call carries an integer code, a fragment tag and a
     * string payload, often JSON, that the host uses to choose and build the next page.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int code, String tagName, String values, String data);

        void onGoingToPhotoPages(int code, String tagName, String whichPage, String data);

        void onGoingFromProfilePage(int code,String tagName);
        void onGoToUpgradePage(int code, String tagName, String fromPage, String data);

    }
}
