/*
 * Collects the string keys, prompt texts, tags and integer screen codes that the app passes
 * between screens, plus static helpers for Volley HTTP calls, Glide image loads and tab setup.
 * makeRequest, makeRequestForProfileCompleteNess and makeRequestForViewProfile fetch the lazily
 * built queue through getRequestQueue, while makeFormRequest takes a queue and tag from its caller
 * so the caller can cancel the request later. Successful responses come back either as a parsed
 * JSONObject through JsonInterFace.jsonOutPut or as the raw body to a caller's listener; network
 * failures surface only as a Toast. confirmPhotoRequest chains a confirmation dialog into
 * makeFormRequest.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds shared string keys, screen codes and static Volley and Glide helpers. The request helpers
 * share one RequestQueue built from the application context.
 */
public class Helper {

    /**
     * Ends in '?', so makeFormRequest builds a URL by appending "cmd=" and the command; for
     * example, cmd PHOTO_REQUEST gives apiUrl + "cmd=PHOTO_REQUEST". The field is static but not
     * final, so any reassignment changes the target of every later form request.
     */
    public static String apiUrl = "https://www.service.example/api/index.php?";

    /**
     * Several prompt texts carry a trailing space (MARITAL_STATUS, BROTHER_STATUS,
     * BROTHER_MARRIED, SISTER_STATUS), so any exact string comparison against them must include
     * that space.
     */
    public final static String MARITAL_STATUS = "Choose MaritalStatus ";
    public final static String CHILDREN_NAME = "Having Childrens";
    public final static String CASTE = "Choose Caste";
    public final static String RELIGION_NAME = "Choose Religion";
    public final static String MOTHER_TONGUE = "Choose MotherTongue";
    /**
     * GENDER holds the lowercase key "gender" and GENDER_NAME holds a prompt text; the two differ
     * only by suffix, so callers must pick the one matching their use.
     */
    public final static String GENDER = "gender";
    public final static String GENDER_NAME = "Choose Gender";

    /**
     * Lowercase identifiers such as these are compared by exact value wherever they are used, so a
     * sender and a receiver must both use the constant rather than retyping the text.
     */
    public final static String OTHER_STATUS = "otherstatus";
    public final static String PERSONAL_STATUS = "personalstatus";
    public final static String PARTNER_STATUS = "partnerstatus";
    public final static String PARTNER_EDUCATION_STATUS = "partneredustatus";
    public final static String EDUCATION_STATUS = "educationstatus";
    public final static String PARTNER_RESIDENT = "partnerresidentstatus";
    public final static String RESIDENTAL_STATUS = "residentalstatus";
    public final static String FAMILY_STATUS = "familystatus";
    public final static String FAMILYSTATUS = "Choose Family Status";
    public final static String FAMILY_TYPE = "Choose Family Type";
    public final static String BROTHER_STATUS = "Choose Brother Status ";
    public final static String BROTHER_MARRIED = "Choose Brother Married ";
    public final static String SISTER_STATUS = "Choose Sister Status ";
    public final static String SISTER_MARRIED = "Choose Sister Married";
    /**
     * USERNAME, USERAGE, COUNTRY and USER_ID hold short lowercase or camelCase keys, unlike the
     * neighbouring "Choose ..." prompt texts.
     */
    public final static String USERNAME = "username";
    public final static String USERAGE = "userage";
    public final static String HORO_STATUS = "horostatus";
    public static final String PROFILE_NAME = "Choose Profile";

    public final static String COUNTRY_NAME = "Choose Country";
    public final static String STATE = "Choose State";
    public static final String CHOOSE_OCCUPATION = "Choose Occupation";
    public static final String CHOOSE_QUALIFICATION = "Choose Qualification";
    public static final String CHOOSE_EMPLOYNMENT = "Choose Employnment";
    public static final String CHOOSE_CURRENCY = "Choose Currency";
    public static final String HOUR_SELECT = "select hours";
    public static final String MINUTES_SELECT = "select minutes";
    public static final String AMSELECT = "select AM/Pm";
    public static final String LANGUAGE = "select language";
    public static final String COUNTRYSELECT = "select country";
    public static final String CHARTSELECT = "select chart";
    public static final String CITIZENSHIP = "Choose Citizenship";
    public static final String STAR_NAME = "Choose star";
    public static final String RASI_NAME = "Choose rasi";
    public static final String DHOSHAM_NAME = "Choose dhosham";
    public static final String COUNTRY = "country";
    public static final String USER_ID = "userId";
    public static final String OPENING_AGE = "Choose From Age";
    public static final String OPENING_To_HEIGHTList = "Choose To Height";
    public static final String OPENING_FROM_HEIGHT = "Choose From Height";
    public static final String OPENING_TO_AGE = "Choose To Age";
    public static final String OPENING_BODY_TYPE = "Choose BodyType";
    public static final String OPENING_PHYSICAL_STATUS = "Choose physical status";
    public static final String OPENING_DRINKING_TYPE = "Choose Drinking Habits";
    public static final String OPENING_SMOKING_TYPE = "Choose Smoking Habits";
    public static final String OPENING_EATING_TYPE = "Choose Eating Habits";
    public static final String OPENING_WEIGHT_TYPE = "Choose WeightType";
    public static final String OPENING_EYE_COLOUR = "Choose Eyecolour";
    public static final String OPENING_HAIR_COLOUR = "Choose Haircolour";
    public static final String FEET_TYPE = "Choose Feet";
    public static final String INCHES_TYPE = "Choose Inches";
    //ProfileCompleteness
    public static final String TO_HOROSCOPE_INFORMATION = "TOHOROSCOPEINFO";
    public static final String TO_FAMILY_INFORMATION = "TOFAMILYINFO";
    public static final String TO_OTHER_INFORMATION = "TOOTHERINFO";
    public static final String TO_PARTNER_PREFRENCE = "TOPARTNERINFO";
    public static final String TO_PARTNER_PROFESSIONAL_PREFRENCE = "TOPARTNERPROFESSIONALINFO";
    public static final String TO_CURRENT_RESIDENT = "TOCURRENTINFO";
    public static final String TO_QUALIFICATION_EMPLOYNMENT = "TOQUALIFYINFO";
    public static final String TO_PARTNER_RESIDENT_PREFRENCES = "TOPARTNERRESIDENTINFO";

    /**
     * Origin markers: each value names the screen a navigation started from, so a receiver can
     * branch on where it was opened from.
     */
    public static final String FROMKEYWORDSEARCH = "keywordsearch";
    public static final String FROMMATRIMONYIDSEARCH = "matrimonyidsearch";
    public static final String FROMSENDINTERESTFRAGMENT = "fromsendinterestfragment";
    public static final String FROMRECEIVEINTERESTFRAGMENT = "fromreceiveinterestfragment";
    public static final String PROFILEPHOTOSUPLOAD = "profilephotosupload";
    public static final String FROMSENDMESSAGEFRAGMENT = "fromsendmessagefragment";
    public static final String FROMRECEIVEMESSAGEFRAGMENT = "fromreceivemessagefragment";
    public static final String FROMMAGICMATCHFRAGMENT = "frommagicmatch";
    public static final String FROMPHOTOUPLOAD = "fromphotouploadfragment";
    public static final String FROMPROFILEMATCHES = "fromprofilematches";
    /**
     * UPGRADE_MESSAGE is a sentence fragment that starts in lowercase, so callers prepend their
     * own lead-in text.
     */
    public static final String UPGRADE_MESSAGE = "upgrade your membership.";
    public static final String DELETE_PAGE_TAG_NAME = "delete_page_tag_name";
    public static final String PUSH_NOTIFICATION_TAG_NAME = "from_push_notification";

    /**
     * REFRESH_BROADCAST_SMS and the REFRESH_BROADCAST_* values below are plain strings; any sender
     * and matching receiver must agree on exactly the same value.
     */
    public final static String REFRESH_BROADCAST_SMS = "refreshmessagevroadcst";

    public static final String completeProfileToLogin = "completeProfToLogin";
    public static final String completeProfileToOtp = "completeProfToOtp";

    public static final String ACCOUNT_TAG_NAME = "acc tag name";

    /**
     * loginPage, openingPersonalProfile, mobileVerification and emailVerification use camelCase
     * field names but hold lowercase or mixed-case values, so go by the value when matching.
     */
    public static final String loginPage = "LoginToProfilePage";
    public static final String openingPersonalProfile = "personalinformation";
    public static final String mobileVerification = "mobile";
    public static final String emailVerification = "email";
    /**
     * Each refresh key is a separate string, so one refresh signal for one section does not match
     * any other section's key.
     */
    public final static String REFRESH_BROADCAST_PERSONAL_INFO = "refreshbroadcastpersonal";
    public final static String REFRESH_BROADCAST_FAMILY_INFO = "refreshfamily";
    public final static String REFRESH_BROADCAST_PARTNER_RESIDENT_PREFRENCES = "refreshpartnerresidentpref";
    public final static String REFRESH_BROADCAST_PARTNER_PROFESSIONAL = "refreshpartnerprofesional";
    public final static String REFRESH_BROADCAST_CURRENT_LOCATION = "refreshcurrentlocation";
    public final static String REFRESH_BROADCAST_OTHERINFO = "refreshotherinfo";
    public final static String REFRESH_BROADCAST_QUALIFICATION = "refreshqualification";
    public final static String REFRESH_BROADCAST_HOROSCOPE = "refreshhoroscope";
    public final static String REFRESH_BROADCAST_MATCHES = "refreshbroadcastmatches";
    public final static String REFRESH_BROADCAST_PARTNER_PREFRENCES = "refreshpartnerpreferences";
    public final static String PROFILE_TAG_NAME = "completeprofile";
    public final static String LAZY_LOAD = "loadmore";
    /**
     * IMAGE_CAPTURE, IMAGE_PICK, REQUESTPERMISSIONCODE, REQUEST_IMAGE_GALLERY and REQUEST_CALL are
     * distinct from one another, and all are below 65536, inside the 16-bit limit that
     * support-library FragmentActivity places on request codes. IMAGE_CAPTURE and IMAGE_PICK share
     * the values 1 and 2 with OPENING_LOGIN_FRAGMENT and OPENING_REGISTER_FRAGMENT, so the two
     * groups must not be mixed in one switch.
     */
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_PICK = 2;
    public static final String IMAGE_URL = "imageurl";
    public static final int REQUESTPERMISSIONCODE = 123;
    public static final int REQUEST_IMAGE_GALLERY = 456;
    public static final int REQUEST_CALL = 823;
    public final static String PROFILEPHOTOSADD = "profilephotosadd";
    public final static String MAGIC_MATCH_TAG_NAME = "magicMatchTagName";
    public final static String PROFILE_ID = "profileid";
    public final static String MATRIMONY_ID = "matrimonyid";
    public final static String FRAGMENTADVANCESEARCH = "fragmentadvancesearch";
    public final static String FRAGMENTREGULARSEARCH = "fragmentregularsearch";
    public final static String FRAGMENTFAMILYINFORMATION = "familyInformation";
    public final static String FRAGMENTPARTNERRESIDENT = "partnerResidentPage";
    public final static String FRAGMENTPARTNERPROFESSIONAL = "partnerProfessionalPage";
    public final static String FRAGMENTHOROSCOPE = "horoscope";
    public final static String FRAGMENTOTHERINFORMATION = "otherinformation";
    public final static String FRAGMENTPARTNERPREFERENCE = "partnerpreference";
    public final static String FRAGMENTQUALIFICATION = "qualificationinformation";
    public final static String FRAGMENTRESIDENTINFORMATION = "residentinformation";
    public final static String FROMREGULARSEARCH = "fromregularsearch";
    public final static String FRAGMENTCROPIMAGE = "cropimage";
    public final static String FROMADVANCESEARCH = "fromadvancesearch";
    public static final String HOME_PROFILE_TAG_NAME = "homeprofile";
    public static final String OPENING_OTHER_PROFILE_TAG_NAME = "otherHomeProfileTagName";
    public static final String HOME_MATCHES_TAG_NAME = "home matches";
    public static final String HOROSCOPE_PROFILE_TAG_NAME = "horoscopeprofiletagname";
    public static final String GALLERY_TAG_NAME = "gallery_tag_name";
    public static final String HOME_SEARCH_TAG_NAME = "home search";
    public static final String HOME_MORE_TAG_NAME = "home tagname";
    public static final String PROFILE_COMPLETE_NAME = "profilecompletename";
    public static final String TO_PERSONAL_INFORMATION = "TOPERSONALINFO";
    //    fragment Constants
    public final static int OPENING_SPLASH_FRAGMENT = 0;
    public final static int OPENING_LOGIN_FRAGMENT = 1;
    public final static int OPENING_REGISTER_FRAGMENT = 2;
    public final static int OPENING_FORGOTPASSWORD_FRAGMENT = 3;
    public final static int OPENING_OTP_FRAGMENT = 4;
    public final static int OPENING_PROFILE_COMPLETENESS = 5;
    public static final int OPENING_PERSONAL_INFORMATION = 6;
    public final static int OPENING_CURRENT_RESIDENT_INFORAMTION = 7;
    public final static int OPENING_EMPLOYNMNET_PAGE = 8;
    public final static int OPENING_FAMILY_INFORMATION_PAGE = 9;
    public final static int OPENING_HOROSCOPE_PAGE = 10;
    public final static int OPENING_OTHER_INFORMATION_PAGE = 11;
    public final static int OPENING_PARTNER_PREFERENCE_PAGE = 12;
    public final static int OPENING_PARTNER_PROFESSIONAL_PAGE = 13;
    public final static int OPENING_PARTNER_RESIDENTS_PAGE = 14;
    public final static int OPENING_HOME_PROFILE_PAGE = 15;
    public final static int OPENING_HOME_MATCHES_PAGE = 16;
    public final static int OPENING_HOME_SEARCH_PAGE = 17;
    public final static int OPENING_HOME_MORE_PAGE = 18;
    public final static int OPENING_ACCOUNT_SETTINGS = 19;
    public final static int OPENING_DRAWER_PAGE = 20;
    public final static int OPENING_DELETE_PAGE = 21;
    public final static int OPENING_CHANGE_PASSWORD_PAGE = 22;
    public final static int OPENING_PROTECT_PHOTO = 23;
    public final static int OPENING_INTEREST_PAGE = 24;
    public final static int OPENING_PHOTO_PROFILE = 25;
    public final static int OPENING_PROFILE_HOROSCOPE = 26;
    public final static int OPENING_PROFILE_UPGRADE = 27;
    public final static int OPENING_VIEW_GALLERY = 28;
    public final static int OPENING_MAGIC_MATCH = 29;
    public final static int OPENING_MESSAGE_PAGE = 30;
    public final static int OPENING_CHANGE_PHOTO = 31;
    public final static int OPENING_CROP_IMAGE = 32;
    public final static int OPENING_VIEW_MY_PAGE = 33;
    public final static int OPENING_PHOTO_MORE_FRAGMENT = 34;
    public final static int OPENING_FROM_MORE_PHOTO_UPLOAD = 35;
    public final static int OPENING_FROM_OTHER_GALLERY = 36;
    public final static int OPENING_FROM_OTHER_HOROSCOPE = 37;
    //------------------tagNAmes
    public final static String SPLASH_TAG_NAME = "splash";
    public final static String LOGIN_TAG_NAME = "login";
    public final static String REGISTER_TAG_NAME = "register";
    public final static String FORGOT_TAG_NAME = "forgotPassword";
    public final static String OTP_TAG_NAME = "otp";
    //----opening Codings--------------------------
    public final static int OPENING_OTHER_PHOTOS_PROFILE = 40;
    public final static String OPENING_OTHER_PHOTOS_PROFILE_TAG_NAME = "otherphotosprofileTagName";
    public final static int OPENING_OTHER_HOME_PROFILE = 39;
    public final static String OPENING_OTHER_HOROSCOPE_PROFILE_TAG_NAME = "otherphotosHoroscopeTagName";
    public final static String OPENING_OTHER_EDIT_CROP_TAG_NAME = "othereditcropphotostagname";
    public final static int OPENING_OTHER_HOROSCOPE_PROFILE = 41;
    public final static int OPENING_OTHER_EDIT_CROP_PROFLE = 42;
    public final static int OPENING_PUSH_NOTIFICATION = 38;

    /**
     * OPENING_PAYMENT_SELECT, 43, is the highest screen code.
     */
    public final static int OPENING_PAYMENT_SELECT = 43;
    public static final String TO_PAYMENT_SELECT = "TOPAYMENTSELECT";
    public static final String PAYMENT_PLAN_ID = "paymentPlanId";
    public static final String PAYMENT_USER_ID = "paymentUserId";
    /**
     * PERSONALIZED_MESSAGE ends in "to" with no trailing space, so code that appends a name must
     * add the space itself.
     */
    public static final String PERSONALIZED_MESSAGE = "To Send Personalized Messages to";
    public static final String LOTTIE_ANIMATIONS = "lottieanim";
    public static final String MYVIEWPAGETAGNAME = "myviewpagetagname";
    public static final String MESSAGEOPENINGTAGNAME = "messageopeningtagname";
    public static final String INTEREST_TAG_NAME = "interest_tag_name";
    public static final String PROTECT_PHOTO_TAG_NAME = "protect_photo";
    public static final String CHANGE_PASSWORD_TAG_NAME = "change_password_tag_name";
    /**
     * RESIDENT_TAG_NAME ("residenttagname") and partnerResidentalTagName ("residentTagName")
     * differ only in letter case, so they stay distinct under String.equals but collide under
     * equalsIgnoreCase.
     */
    public static final String RESIDENT_TAG_NAME = "residenttagname";
    public static final String EMPLOYNMENT_TAG_NAME = "employtagname";
    public static final String FAMILY_INFORMATION_PAGE = "familyinfopage";
    public static final String HOROSCOPE_INFORMATION_PAGE = "horoscopepage";
    public static final String partnerPreferenceTagName = "partnerpreferencepage";
    public static final String partnerProfessionalTagName = "professionalTagName";
    public static final String partnerResidentalTagName = "residentTagName";
    public static final String DRAWER_TAG_NAME = "drawer_tag_name";
    public static final String CHANGE_PHOTO_TAG_NAME = "changephototagname";
    public static final String UPGRADE_TAG_NAME = "upgradetagname";
    public static final String PHOTO_PROFILE_TAG_NAME = "photoProfiletagname";
    public static final String PHOTO_MORE_FRAGMENT = "photouploadmorefragment";
    public static final String OTHERPAGE_TAG_NAME = "opning page tag";
    public static final String TOOTHERPROFILEHOROSCOPENAME = "profileothertagname";
    public static final String FROMPUSHNOTIFICATIONFRAGMENT = "frompushnotificationfragment";
    public static final String FROMMOREPHOTOUPLOAD = "frommorephotoUpload";
    public static final String FROMACCEPTEDFRAGMENT = "fromacceptedfragment";
    public static final String GOING_TO_CHANGE_PHOTO = "goingtochangephoto";
    public static final String FROMCHANGEPROFILE = "changeprofile";
    public static final String FROM_OTHER_GALLERY = "fromothergallery";
    public static final String FROM_OTHER_HOROSCOPE = "fromhoroscope";
    public static final String FROM_MORE_UPLOAD_NAME = "frommoreuploadname";
    public static final String FROMHOMEPROFILE = "fromhomeprofile";
    public static final String RESIDENT_STATUS = "Choose Resident";

    Context context;
    String userId;

    /**
     * Null until the first getRequestQueue call; after that it is never reassigned, so it lives
     * for the rest of the process.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * Synchronized on the Helper class, so two threads racing on the first call cannot each build
     * a queue. Only the first caller's context is used; later contexts are ignored once the queue
     * exists.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            // Built from the application context rather than the caller's, so the long-lived
            // static queue does not keep an Activity alive after it is destroyed.
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    // GET request whose JSON response is handed to the callback
    public static void makeRequest(String url, final Context context, final JsonInterFace jsonInterFace) {
        RequestQueue requestQueue = getRequestQueue(context);
        // Passing null as the body sends a plain GET. JsonObjectRequest parses the body itself, so
        // a non-JSON reply goes to the error listener rather than the success callback.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley delivers responses on the main thread, so the callback can update
                        // views directly.
                        jsonInterFace.jsonOutPut(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and JSON parse failures both end here; jsonOutPut is not
                        // called, so the caller gets no signal beyond this Toast.
                        Toast.makeText(context, "hello" + error, Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

    // POSTs the user id and hands the parsed response to the callback
    public static void makeRequestForProfileCompleteNess(String url, final Context context, final String userId,
            final JsonInterFace jsonInterFace) {
        RequestQueue requestProfileValues = getRequestQueue(context);
        // Unlike makeRequest, this takes the body as a String and parses it itself, so a malformed
        // body is caught below instead of reaching the error listener.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonDataValues = new JSONObject(response);
                    jsonInterFace.jsonOutPut(jsonDataValues);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "hello" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                return params;
            }
        };
        requestProfileValues.add(stringRequest);
    }

    // POSTs the given form params to cmd, tagged so the caller can cancel it, and hands the body to the listener
    public static void makeFormRequest(RequestQueue requestQueue, Object tag, final Context context, String cmd,
            final Map<String, String> params, Response.Listener<String> listener) {
        // The full URL is apiUrl followed by "cmd=" and the command; no other query parameters are
        // added, so everything else travels in the POST body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiUrl + "cmd=" + cmd, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the caller's map itself, not a copy, and Volley reads it only when it
                // builds the body, so the caller must not change the map after this call.
                return params;
            }
        };
        // The tag lets the caller cancel this and every other request with the same tag through
        // requestQueue.cancelAll(tag), for example when its screen goes away.
        stringRequest.setTag(tag);
        requestQueue.add(stringRequest);
    }

    // Shows the given pages as tabs over the view's viewPager, titled in the same order
    public static void setUpTabs(View view, FragmentManager fragmentManager, final String[] titles, final Fragment... pages) {
        // The view must contain both a viewPager and a tabLayout id, or findViewById returns null
        // and the following calls fail.
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // FragmentPagerAdapter calls getItem only when the manager has no fragment stored for that
        // position yet, so the given instances are used the first time and restored ones after
        // that.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to pages.length - 1, so pages[0] is the first tab.
                return pages[position];
            }

            @Override
            public int getCount() {
                // The page count comes from pages alone, so titles needs at least that many
                // entries; with 3 pages and 2 titles, getPageTitle(2) throws
                // ArrayIndexOutOfBoundsException.
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles map to pages by index: titles[i] labels pages[i]. The tabs are then built
                // from these titles once the pager is linked to the tabLayout.
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    // Asks whether to send PHOTO_REQUEST to the member (to add a photo, or to see a protected one), then sends it
    // and shows the description on success
    public static void confirmPhotoRequest(final RequestQueue requestQueue, final Object tag, final Context context,
            String imageUrl, String gender, final String userId, final String memberId) {
        // Uses the caller's context, which must be able to show a dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An imageUrl of "Not Specified" in any letter case means the member has no photo, so the
        // prompt asks them to add one; any other value is treated as a protected photo to view.
        if (imageUrl.equalsIgnoreCase("Not Specified")) {
            // Gender picks the pronoun: "Male" in any case gives him or his, and any other value,
            // including null, gives her because "Male".equalsIgnoreCase(null) is false. For
            // example, gender "MALE" with imageUrl "not specified" gives the add-photo title with
            // "him".
            builder.setTitle("Are you sure want to requested " + ("Male".equalsIgnoreCase(gender) ? "him" : "her") + " to add photo.");
        } else {
            builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(gender) ? "his" : "her") + " protected photo");
        }
        // Nothing is sent until OK is pressed; the positive button also dismisses the dialog.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user_id is the requester and interest_id is the member being asked, matching the
                // order of the userId and memberId parameters.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("interest_id", memberId);
                // Reuses the caller's queue and tag, so cancelling that tag also cancels a photo
                // request still in flight.
                makeFormRequest(requestQueue, tag, context, "PHOTO_REQUEST", params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a top-level "header" object; if header, resp_status or
                            // description is missing, the JSONException is caught and nothing is
                            // shown.
                            JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                            // Only status "S", in any letter case, gives feedback; any other
                            // status finishes silently.
                            if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                                Toast.makeText(context, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Cancel only closes the dialog; no request is made.
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static void makeRequestForSendingJsonvalues(String jsonValues, String url, Context context,
            JsonInterFace jsonInterFace) {
        getRequestQueue(context);
    }

    /**
     * Glide.with(context) ties the load to that context's lifecycle when it is an Activity. On a
     * failed load, the noimgs drawable is shown instead.
     */
    public static void LoadImageGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.noimgs).into(imageView);
    }

    // POSTs the viewed profile's id together with the logged-in user's id
    public static void makeRequestForViewProfile(String url, final Context context, final String myUserId,
            final String otherUserId, final JsonInterFace jsonInterFace) {
        RequestQueue requestQueue = getRequestQueue(context);
        // Same parse-then-callback flow as makeRequestForProfileCompleteNess: a malformed body is
        // printed and the callback is skipped.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonDataValues = new JSONObject(response);
                    jsonInterFace.jsonOutPut(jsonDataValues);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // user_id carries the viewed profile and login_user_id the viewer, the reverse of
                // the parameter order, so swapping the arguments inverts who is viewing whom.
                params.put("user_id", otherUserId);
                params.put("login_user_id", myUserId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    // Callback receiving the JSON result of a request
    public interface JsonInterFace {
        /**
         * Called at most once per request, and only after a body has parsed as JSON; it is never
         * called on a network error.
         */
        void jsonOutPut(JSONObject jsonObject);
    }
}
