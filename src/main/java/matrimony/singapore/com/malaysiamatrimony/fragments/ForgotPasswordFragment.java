/*
 * Takes the trimmed email, shows the frameAnimations overlay and POSTs the email as a form field
 * to the FORGOT_PASSWORD command with a Volley StringRequest tagged TAG_NAME. Both response paths
 * hide the overlay first. The success path parses the header and toasts its description. It
 * returns to login only for status "S" while a listener is attached. The email lives in a field
 * because Volley calls getParams when it builds the body, after onSendingValues has returned.
 * onDestroyView cancels requests with the tag.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a password reset link to the entered email, then returns to login.
 */
public class ForgotPasswordFragment extends Fragment {

    public static final String TAG_NAME = ForgotPasswordFragment.class.getSimpleName();

    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.edtEmailForgot)
    EditText edtEmailForgot;
    @BindView(R.id.textResetPassword)
    TextView textResetPassword;
    @BindView(R.id.frameAnimations)
    FrameLayout frameAnimations;

    Context contextValues;
    RequestQueue queue;
    /**
     * Written by onSendingValues just before the request is queued and read back by getParams.
     */
    String email;

    private OnFragmentInteractionListener mListener;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.imageBackArrow)
    public void onGoingBackArrow(View view) {
        mListener.onGotoLoginPage();
    }

    @OnClick(R.id.edtEmailForgot)
    public void edtEmailForgot(View view) {
        // Tapping switches the field to email input and forces the soft keyboard open.
        edtEmailForgot.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edtEmailForgot.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtEmailForgot, InputMethodManager.SHOW_FORCED);
    }

    @OnClick(R.id.textResetPassword)
    public void onSendingValues(View view) {
        email = edtEmailForgot.getText().toString().trim();
        // Only emptiness is checked, e.g. "   " trims to empty and is rejected without a request.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getContext(), "Please Enter Email Address", Toast.LENGTH_SHORT).show();
        } else {
            // The overlay covers the form while the request is in flight; both listeners hide it
            // again.
            frameAnimations.setVisibility(View.VISIBLE);
            apiCallForForgotPassword();
        }
    }

    private void apiCallForForgotPassword() {
        queue = Helper.getRequestQueue(contextValues);
        // POST, so the map from getParams is sent as the form body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=FORGOT_PASSWORD", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                frameAnimations.setVisibility(View.GONE);
                try {
                    JSONObject jsonHeaderValues = new JSONObject(response).getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    // The null check covers a reply that arrives after onDetach has cleared the
                    // listener.
                    if (respectStatus.equalsIgnoreCase("S") && mListener != null) {
                        mListener.onGotoLoginPage();
                    }
                } catch (JSONException e) {
                    // Unparseable replies are only logged; the overlay was already hidden above.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                frameAnimations.setVisibility(View.GONE);
                // The error's string form is shown as is; the "" + forces the conversion.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                return params;
            }
        };
        // The tag is what lets onDestroyView cancel this request.
        stringRequest.setTag(TAG_NAME);
        queue.add(stringRequest);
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
    public void onDestroyView() {
        super.onDestroyView();
        if (queue != null) {
            queue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onGotoLoginPage();
    }
}
