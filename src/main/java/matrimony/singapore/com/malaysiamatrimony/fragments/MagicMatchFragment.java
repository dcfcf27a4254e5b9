/*
 * Shows one match profile card fetched from a server for the user id given in the arguments, and
 * lets the user act on it. Shaking the device hides the intro layout and posts a MAGICSEARCH
 * request. The listener is registered in onResume and unregistered in onPause. The search response
 * fills the card, stores memberId, matrimonyId, userName and the photo flags in fields, and chains
 * a MAGIC_MATCH_CALC request for the match percentage. The card's buttons reuse those fields to
 * express interest, request a photo, send a message through MessageDialog, or ask the host
 * activity to open the full profile.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.models.ShakeDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MagicMatchFragment extends Fragment implements MessageDialog.OnMessageSendClick {
	/**
	 * Keys under which newInstance stores its two strings. onCreate reads them back along with a
	 * "PROFILEID" argument that newInstance does not set.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	/**
	 * Context saved in onAttach. Most requests get their queue and show their toasts through it.
	 */
	Context contextValues;
	private String mParam1, mParam2;
	/**
	 * userId comes from the PROFILEID argument. The other three are copied from the latest search
	 * result and drive the checks in onPhotoClick.
	 */
	String userId, protectedImage, imageUrl, photoRequest;
	private OnFragmentInteractionListener mListener;
	JSONObject jsonData;
	/**
	 * Set only by the search response, and read by the interest, message, photo-request and
	 * view-profile actions.
	 */
	public String memberId, matrimonyId, userName;
	@BindView(R.id.homeScreenImage)
	ImageView homeScreenImage;
	@BindView(R.id.frameListNames)
	FrameLayout frameListNames;
	@BindView(R.id.noListSize)
	LinearLayout noListSize;
	@BindView(R.id.textPercentMatches)
	TextView textPercentMatches;
	@BindView(R.id.textMagicId)
	TextView textMagicId;
	@BindView(R.id.textMagicReligion)
	TextView textMagicReligion;
	@BindView(R.id.textMagicEducation)
	TextView textMagicEducation;
	@BindView(R.id.textMagicAge)
	TextView textMagicAge;
	@BindView(R.id.textMagicStar)
	TextView textMagicStar;
	@BindView(R.id.textMagicCaste)
	TextView textMagicCaste;
	@BindView(R.id.textMagicName)
	TextView textMagicName;
	@BindView(R.id.imageHeartClick)
	ImageView imageHeartClick;
	@BindView(R.id.imageHeartDefault)
	ImageView imageHeartDefault;
	@BindView(R.id.textProfessionalMagic)
	TextView textProfessionalMagic;
	@BindView(R.id.linearContainer)
	LinearLayout linearContainer;
	@BindView(R.id.magicImage)
	ImageView magicImage;
	@BindView(R.id.imageBackArrow)
	ImageView imageBackArrow;
	@BindView(R.id.imageProtectedImage)
	ImageView imageProtectedImage;
	@BindView(R.id.linearMagicLayout)
	LinearLayout linearMagicLayout;

	@BindView(R.id.linearMagicViewProfile)
	LinearLayout linearMagicViewProfile;
	@BindView(R.id.linearMagicInterest)
	LinearLayout linearMagicInterest;
	@BindView(R.id.linearMagicMessages)
	LinearLayout linearMagicMessages;
	@BindView(R.id.apiPhotorequest)
	FrameLayout apiPhotorequest;

	/**
	 * The empty public constructor lets the system recreate the fragment, so arguments must come
	 * through newInstance or setArguments.
	 */
	public MagicMatchFragment() {

	}


	public static MagicMatchFragment newInstance(String param1, String param2) {
		MagicMatchFragment fragment = new MagicMatchFragment();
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
			// userId stays null when the arguments lack PROFILEID, and it is sent as user_id in
			// every request.
			userId = getArguments().getString("PROFILEID");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_magic_match, container, false);
		// Binding must come before loadAnimations, which uses magicImage, and before any shake
		// callback touches linearMagicLayout.
		ButterKnife.bind(this, view);
		loadAnimations();
		// This only creates the sensor objects; listening starts in onResume.
		shakingFunctionality();
		return view;
	}
	@OnClick(R.id.imageBackArrow)
	public void onImageBack(View view){
		// Passes the fixed code 18 and a tag string to the host activity, which decides what to
		// show.
		mListener.onFragmentInteraction(18,"home tagname");
	}
	@OnClick(R.id.linearMagicPhotorequest)
	public void onPhotoClick(View view){
		// The dialog opens only when the shown member has no photo ("Not Specified") or a
		// protected one ("1"); otherwise the click does nothing. Both values come from the last
		// search response.
		if (imageUrl.equalsIgnoreCase("Not Specified") || protectedImage.equalsIgnoreCase("1")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			// When both conditions hold, the no-photo title is used.
			if (imageUrl.equalsIgnoreCase("Not Specified")) {
				builder.setTitle("Are You Sure Want to requested him to add photo.");
			} else {
				builder.setTitle("Are you sure want to view her Protected Photo");
			}

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Confirming sends the request for the current memberId and userId. Cancel
					// only closes the dialog.
					apiCallForSendingPhotorequest(memberId, userId);


				}
			});
			builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.show();
		}



	}

	/**
	 * Posts PHOTO_REQUEST with userId as user_id and memberId as interest_id, then toasts the
	 * header description.
	 */
	private void apiCallForSendingPhotorequest(final String memberId, final String userId) {
		// Each request goes to the app's shared RequestQueue.
		RequestQueue requestQueue= Helper.getRequestQueue(contextValues);
		StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl+ "cmd=PHOTO_REQUEST", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonNext=new JSONObject(response);
					JSONObject jsonHeader=jsonNext.getJSONObject("header");
					String respectStatus=jsonHeader.getString("resp_status");
					String description=jsonHeader.getString("description");
					// Both branches show the same description, so success and refusal look alike
					// to the user.
					if (respectStatus.equalsIgnoreCase("S")){
						Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
					}
					else {
						Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network and server errors are shown as the VolleyError's string form.
				Toast.makeText(contextValues, ""+error, Toast.LENGTH_SHORT).show();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String,String>params=new HashMap<>();
				params.put("user_id", userId);
				params.put("interest_id",memberId);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}

	@OnClick(R.id.linearMagicMessages)
	public void onGoToMessageSection() {
		openingAlertDialog();
	}

	/**
	 * MessageDialog gets this fragment as its target with request code 1 so it can call back
	 * sendMessage. The null check skips the dialog when no fragment manager is available.
	 */
	private void openingAlertDialog() {
		if (getFragmentManager() != null) {
			MessageDialog messageDialog = MessageDialog.newInstance(userName, matrimonyId);
			messageDialog.setTargetFragment(MagicMatchFragment.this, 1);
			messageDialog.show(getFragmentManager(), "hello");
			// A non-cancelable dialog cannot be dismissed by the back key or an outside touch.
			messageDialog.setCancelable(false);
		}
	}

	/**
	 * Posts MESSAGE with user_id, send_id (memberId) and the text, then toasts the header
	 * description whatever the status.
	 */
	private void apicallForSendingMessage(final String message) {
		RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MESSAGE", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonData = new JSONObject(response);
					JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
					String description = jsonHeaderValues.getString("description");
					Toast.makeText(contextValues, "" + description, Toast.LENGTH_LONG).show();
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
				params.put("user_id", userId);
				params.put("send_id", memberId);
				params.put("message", message);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}

	@OnClick(R.id.linearMagicInterest)
	public void onMagicInterestClick(View view) {
		RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=EXPRESS_INTEREST", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonData = new JSONObject(response);
					JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
					String respectStatus = jsonHeaderValues.getString("resp_status");
					String description = jsonHeaderValues.getString("description");
					if (respectStatus.equalsIgnoreCase("S")) {
						JSONArray jsonMagicSearch = jsonData.getJSONArray("data");
						for (int i = 0; i < jsonMagicSearch.length(); i++) {
							JSONObject jsonObject = jsonMagicSearch.getJSONObject(i);
							String expressInterest = jsonObject.getString("Express_Interest");
							imageHeartDefault.setVisibility(View.VISIBLE);
							imageHeartClick.setVisibility(View.GONE);
						}

					} else {
						Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();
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
				Map<String, String> params = new HashMap<>();
				params.put("user_id", userId);
				params.put("interested_id", memberId);
				return params;
			}
		};
		requestQueue.add(stringRequest);

	}

	@OnClick(R.id.linearMagicViewProfile)
	public void onLinearMagicProfile(View view) {
		// A new object is built on each tap, so values from an earlier tap are not carried over.
		jsonData = new JSONObject();
		try {
			jsonData.put("MEMBER_ID", memberId);
			jsonData.put("USER_ID", userId);
			jsonData.put("FROM_SENDINTEREST", "fromMagicSearch");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The details travel as a JSON string, with "frommagicmatch" telling the receiver where
		// the call came from.
		mListener.goToAnotherProfilePage("frommagicmatch", jsonData.toString());

	}


	/**
	 * Fetches a match for userId. On success it fills the card. On a status other than "S", it
	 * hides the card and shows noListSize.
	 */
	private void apicallForRetrievingMagicData() {
		RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MAGICSEARCH", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonData = new JSONObject(response);
					JSONObject jsonHeaderValues = jsonData.getJSONObject("header");
					String respectStatus = jsonHeaderValues.getString("resp_status");
					if (respectStatus.equalsIgnoreCase("S")) {

						// On success the card and list frame are shown and the empty-state layout
						// is hidden before any item is parsed.
						linearContainer.setVisibility(View.VISIBLE);
						frameListNames.setVisibility(View.VISIBLE);
						noListSize.setVisibility(View.GONE);
						JSONObject jsonAfterData = jsonData.getJSONObject("data");
						JSONArray jsonMagicSearch = jsonAfterData.getJSONArray("Magic_Search");
						// Each item overwrites the card texts and the member fields. With several
						// items, the last one stays on screen and is the one later actions use.
						for (int i = 0; i < jsonMagicSearch.length(); i++) {
							JSONObject jsonValues = jsonMagicSearch.getJSONObject(i);
							userName = jsonValues.getString("Name");
							matrimonyId = jsonValues.getString("Matrimony_Id");
							textMagicName.setText(userName);
							textMagicAge.setText(jsonValues.getString("Age"));
							memberId = jsonValues.getString("Member_Id");
							textMagicId.setText(matrimonyId);
							textMagicCaste.setText(jsonValues.getString("Caste"));
							textMagicStar.setText(jsonValues.getString("Star"));
							textMagicReligion.setText(jsonValues.getString("Religion"));
							textMagicEducation.setText(jsonValues.getString("Education"));
							String expressStatus = jsonValues.getString("Express_interest");
							// Express_interest "0" shows the clickable heart; any other value
							// shows the default heart.
							if (expressStatus.equalsIgnoreCase("0")) {
								imageHeartClick.setVisibility(View.VISIBLE);
								imageHeartDefault.setVisibility(View.GONE);
							} else {
								imageHeartClick.setVisibility(View.GONE);
								imageHeartDefault.setVisibility(View.VISIBLE);
							}
							// A photo is loaded only when Image_url is not "Not Specified";
							// otherwise homeScreenImage keeps its previous content. The lock
							// overlay appears only when Protected_Img is "1" and Photo_Request is
							// not "1". For example, Protected_Img "1" with Photo_Request "0" loads
							// the image with imageProtectedImage visible.
							if (!jsonValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
								if (jsonValues.getString("Protected_Img").equalsIgnoreCase("1")) {
									if (jsonValues.getString("Photo_Request").equalsIgnoreCase("1")) {
										imageProtectedImage.setVisibility(View.GONE);
										Helper.LoadImageGlide(getContext(), jsonValues.getString("Image_url"), homeScreenImage);
									} else {
										imageProtectedImage.setVisibility(View.VISIBLE);
										Helper.LoadImageGlide(getContext(), jsonValues.getString("Image_url"), homeScreenImage);

									}
								} else {
									imageProtectedImage.setVisibility(View.GONE);
									Helper.LoadImageGlide(getContext(), jsonValues.getString("Image_url"), homeScreenImage);

								}
							}

							// Stored for onPhotoClick, which uses protectedImage and imageUrl to
							// decide whether to offer a request.
							photoRequest = jsonValues.getString("Photo_Request");
							protectedImage = jsonValues.getString("Protected_Img");
							imageUrl = jsonValues.getString("Image_url");
						}
						// The percentage is requested only for the member left shown.
						if (jsonMagicSearch.length() > 0) {
							apicallForRetrieveInterestPercent(memberId);
						}


					} else {
						// Any status other than "S" replaces the card with the empty-state layout.
						linearContainer.setVisibility(View.GONE);
						frameListNames.setVisibility(View.GONE);
						noListSize.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					// A malformed response or a missing key stops parsing at that point and is
					// only printed, so the card may be left partly filled.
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
				Map<String, String> params = new HashMap<>();
				params.put("user_id", userId);
				return params;
			}
		};
		// The first attempt waits 10000 ms. With one retry and a multiplier of 1.0, Volley grows
		// the timeout by itself, so the retry waits 20000 ms. The other requests keep Volley's
		// default policy.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

		requestQueue.add(stringRequest);
	}

	/**
	 * Posts MAGIC_MATCH_CALC for memberId. Each item's Percentage replaces the text, so the last
	 * item wins. A non-"S" status changes nothing and shows no message.
	 */
	private void apicallForRetrieveInterestPercent(final String memberId) {
		RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MAGIC_MATCH_CALC", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject jsonHeader = jsonObject.getJSONObject("header");
					String respectStatus = jsonHeader.getString("resp_status");
					String description = jsonHeader.getString("description");
					if (respectStatus.equalsIgnoreCase("S")) {
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jo_inside = jsonArray.getJSONObject(i);
							String percentage = jo_inside.getString("Percentage");
							textPercentMatches.setText(percentage);
						}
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
				Map<String, String> params = new HashMap<>();
				params.put("user_id", userId);
				params.put("interest_id", memberId);
				return params;

			}
		};
		requestQueue.add(stringRequest);
	}

	private void shakingFunctionality() {
		// ShakeDetector initialization
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int count) {
				linearMagicLayout.setVisibility(View.GONE);
				apicallForRetrievingMagicData();
			}
		});
	}

	//loading animation
	private void loadAnimations() {
		Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shakeanimations);
		// setAnimation attaches the shake animation to magicImage without calling start on it.
		magicImage.setAnimation(shake);

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is stored even when it is not a listener, in which case mListener stays
		// null.
		contextValues = context;
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		}
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach so the fragment holds no reference to the activity; the back and
		// view-profile clicks call through mListener.
		mListener = null;
	}

	/**
	 * Created in shakingFunctionality from onCreateView, so they exist before onResume registers
	 * the listener.
	 */
	private SensorManager mSensorManager;
	// Accelerometer Sensor
	private Sensor mAccelerometer;
	// Shake Detector
	private ShakeDetector mShakeDetector;



	@Override
	public void sendMessage(String message) {
		// MessageDialog calls this through the OnMessageSendClick interface with the text the user
		// entered.
		apicallForSendingMessage(message);
	}

	/**
	 * Contract for the host activity: onFragmentInteraction for page navigation, and
	 * goToAnotherProfilePage for opening a member's profile from JSON details.
	 */
	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(int page, String memberDetails);

		public void goToAnotherProfilePage(String from, String interestMemberDetails);

	}


	@Override
	public void onResume() {
		super.onResume();
		// Samples at the SENSOR_DELAY_UI rate. Registration is paired with onPause, so shakes are
		// ignored while the fragment is paused.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		// The listener is removed before super.onPause so no sensor events reach the detector once
		// pausing begins.
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

}
