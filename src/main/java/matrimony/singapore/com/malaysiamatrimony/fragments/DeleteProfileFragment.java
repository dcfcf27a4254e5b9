/*
 * Shows a form for choosing why a profile is being removed and posts that reason to the server
 * along with the profile id. onCreate reads the id from the arguments, Butter Knife binds the
 * views and click handlers, and the radio handlers show the free-text box only for other reasons.
 * onDeleteAccount turns the checked button into a reason string and calls apicallforDeleteAccount,
 * which sends a Volley POST. A reply whose header status is not N clears saved profile data and
 * hands the user to RegisterActivity. The host activity, captured in onAttach, receives back-arrow
 * taps through OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import matrimony.singapore.com.malaysiamatrimony.activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteProfileFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag put on each Volley request so that onDestroyView can cancel them together.
     */
    public static final String TAG_NAME = DeleteProfileFragment.class.getSimpleName();

    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.radioGroupReason)
    RadioGroup radioGroupReason;
    @BindView(R.id.radioMarriageFixed)
    RadioButton radioMarriageFixed;
    @BindView(R.id.radioMarried)
    RadioButton radioMarried;
    @BindView(R.id.radioOtherReasons)
    RadioButton radioOtherReasons;
    @BindView(R.id.textDeleteAccount)
    TextView textDeleteAccount;
    @BindView(R.id.edtDeleteReasons)
    EditText edtDeleteReasons;
    @BindView(R.id.linearReasons)
    LinearLayout linearReasons;

    private String mParam1;
    private String mParam2;
    /**
     * Context captured in onAttach, used for the request queue and the error toast.
     */
    Context ContextValues;
    RequestQueue requestQueue;
    /**
     * Read from the PROFILEID argument and sent as user_id. newInstance does not set that key, so
     * it is null unless the caller's Bundle adds it.
     */
    String userId;
    /**
     * Set by onDeleteAccount just before each request, and read later when Volley calls getParams
     * to build the body.
     */
    String profileDeleteReasons;


    private OnFragmentInteractionListener mListener;
    public static DeleteProfileFragment newInstance(String param1, String param2) {
        DeleteProfileFragment fragment = new DeleteProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so arguments must be
     * passed through newInstance or setArguments.
     */
    public DeleteProfileFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_delete_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.imageBackArrow)
    public void onImageBackClick(View view) {
        // Tells the host to switch screens. What position 19 and this tag select is decided by the
        // host's listener.
        mListener.onFragmentInteraction(19, "acc tag name");
    }
    @OnClick(R.id.radioOtherReasons)
    public void onOtherRadioReasons(View view) {
        // Only the other-reasons choice shows the text box. The two handlers below hide it but
        // keep any text already typed.
        linearReasons.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.radioMarried)
    public void onRadioClicked(View view) {
        linearReasons.setVisibility(View.GONE);
    }
    @OnClick(R.id.radioMarriageFixed)
    public void onradioMarried(View view) {
        linearReasons.setVisibility(View.GONE);

    }
    @OnClick(R.id.textDeleteAccount)
    public void onDeleteAccount(View view) {
        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no id and falls
        // through to the last branch. For example, with Married checked the reason becomes
        // MARRIED. With Other checked and an empty box, a toast is shown and nothing is sent.
        int selectId=radioGroupReason.getCheckedRadioButtonId();
        if (R.id.radioMarriageFixed==selectId) {
            profileDeleteReasons="MARRIAGE FIXED";
        } else if (R.id.radioMarried==radioGroupReason.getCheckedRadioButtonId()) {
            profileDeleteReasons="MARRIED";
        } else if (R.id.radioOtherReasons==radioGroupReason.getCheckedRadioButtonId()) {
            // TextUtils.isEmpty treats only a zero-length string as empty, so text made only of
            // spaces passes and is sent as the reason.
            if (TextUtils.isEmpty(edtDeleteReasons.getText().toString())) {
                Toast.makeText(getContext(),"Please Enter Your Reasons",Toast.LENGTH_SHORT).show();
                return;
            } else {
                profileDeleteReasons=edtDeleteReasons.getText().toString();

            }
        } else {
            Toast.makeText(getContext(),"Please Select Your Reasons",Toast.LENGTH_SHORT).show();
            return;
        }
        // No request is sent unless a reason button is checked.
        apicallforDeleteAccount();
    }
    private void apicallforDeleteAccount() {
        // Each tap goes on the app's shared queue. onDestroyView cancels this screen's requests by
        // tag.
        requestQueue = Helper.getRequestQueue(ContextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Helper.apiUrl +"cmd=DECLINE_PROFILE",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be JSON with a header object holding resp_status. A
                            // malformed body or a missing key lands in the catch, and the user
                            // sees nothing.
                            JSONObject object=new JSONObject(response);
                            JSONObject headerobject=object.getJSONObject("header");
                            String Validate=headerobject.getString("resp_status");
                            // Any status other than N, in any letter case, counts as success.
                            if (!Validate.equalsIgnoreCase("N")) {
                                // Removes the stored user id and each saved profile section from
                                // this preferences file. apply writes the changes in the
                                // background.
                                getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE).edit().remove("userId").remove("PROFILE_INFO").remove("CURRENT_RESIDENT").remove("QUALIFY_INFO").remove("FAMILY_INFO")
                                        .remove("HOROSCOPE").remove("OTHER_INFO").remove("PARTNER_PREFERENCE_INFO").remove("PARTNER_PROFESSIONAL_INFO").remove("PARTNER_RESIDENT").apply();
                                Intent intent=new Intent(getContext(),RegisterActivity.class);
                                // This extra is for RegisterActivity to read when it starts.
                                intent.putExtra("completeProfToLogin","goToLoginPage");
                                startActivity(intent);
                                // Finishing the host means Back does not return to the deleted
                                // profile's screens.
                                getActivity().finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the VolleyError's string form, which begins with its class name.
                Toast.makeText(ContextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley sends these as a form-encoded body. The field values are read at this point,
            // not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("reason", profileDeleteReasons);

                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ContextValues = context;
        // If the host does not implement the listener, mListener stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Cancelling by tag stops Volley from delivering a response to this fragment after its
            // view is gone.
            requestQueue.cancelAll(TAG_NAME);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener releases the reference to the activity once the fragment is
        // detached.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {

        /**
         * Called by this fragment with a position code and a tag name, which the host interprets.
         */
        void onFragmentInteraction(int position, String tagName);
    }
}
