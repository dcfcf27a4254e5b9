/*
 * Shows whether the member's profile photo is protected and lets the member change it. Once the
 * views are bound, a task delayed by 2 s fetches the member's full profile, ticks the radio that
 * matches Protected_Img and swaps the progress view for the form. Each radio tap then posts
 * PHOTO_PROTECT with "0" or "1" and toasts the server's header description. contextValues and
 * mListener are set in onAttach, so the requests and the back arrow depend on the fragment being
 * attached, and onDestroyView cancels requests tagged TAG_NAME.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the member show the profile photo to everyone or protect it ("1" in Protected_Img). The
 * shared PROFILEID argument names the member.
 */
public class PhotoProtectFragment extends Fragment {
    /**
     * Volley tag for this page's requests, so onDestroyView can cancel only them.
     */
    public static final String TAG_NAME = PhotoProtectFragment.class.getSimpleName();

    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioVisible)
    RadioButton radioVisible;
    @BindView(R.id.radioProtect)
    RadioButton radioProtect;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;

    private OnFragmentInteractionListener mListener;
    Context contextValues;
    /**
     * Stays null until the first radio tap, which is why onDestroyView checks it before
     * cancelling.
     */
    RequestQueue requestQueue;
    String profileId;

    public PhotoProtectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The same id is both viewer and viewed in the profile fetch, and is sent as user_id
            // when the setting changes.
            profileId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_protect, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, because it toggles the bound progress and container views at once.
        puttingHandlerFunction();
        return view;
    }

    // Progress for 2 s, then the current state from the own full profile.
    private void puttingHandlerFunction() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Helper.makeRequestForViewProfile(Helper.apiUrl + "cmd=VIEW_FULL_PROFILE", contextValues, profileId, profileId, new Helper.JsonInterFace() {
                    @Override
                    public void jsonOutPut(JSONObject jsonObject) {
                        try {
                            // Reads the first entry of "data"; a missing key or an empty array
                            // throws, leaving both radios unchecked while the form is still
                            // revealed below.
                            String protectedImage = jsonObject.getJSONArray("data").getJSONObject(0).getString("Protected_Img");
                            if (protectedImage.equalsIgnoreCase("1")) {
                                // setChecked does not fire the @OnClick handlers, so showing the
                                // loaded state sends no PHOTO_PROTECT request.
                                radioProtect.setChecked(true);
                            } else {
                                radioVisible.setChecked(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so the form appears even when parsing failed.
                        linearProgress.setVisibility(View.GONE);
                        linearContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 2000);
        // Runs straight away, before the delayed task, so the progress view covers the 2 s wait.
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.radioVisible)
    public void onRadioClick(View view) {
        // Same "0"/"1" values as Protected_Img reports.
        apicallForProtectingPhoto("0");
    }

    @OnClick(R.id.radioProtect)
    public void onProtectClick(View view) {
        apicallForProtectingPhoto("1");
    }

    private void apicallForProtectingPhoto(final String protect) {
        requestQueue = Helper.getRequestQueue(contextValues);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", profileId);
        params.put("protect", protect);
        // The answer is only toasted; the radio keeps the user's choice whatever the server says.
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, "PHOTO_PROTECT", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String description = new JSONObject(response).getJSONObject("header").getString("description");
                    Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.imageBackArrow)
    public void imageClick(View view) {
        // Back leads to the account settings page.
        mListener.onFragmentInteraction(Helper.OPENING_ACCOUNT_SETTINGS, Helper.ACCOUNT_TAG_NAME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int openingPage, String tagName);
    }
}
