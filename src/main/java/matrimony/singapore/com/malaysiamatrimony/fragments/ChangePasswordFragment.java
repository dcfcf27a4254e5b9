/*
 * Checks the three password fields locally, then posts user_id, old_password and new_password
 * through Helper.makeFormRequest under the CHANGE_PASSWORD command, tagged with TAG_NAME. The
 * reply's header supplies resp_status and description. The description is toasted whatever the
 * status, and only "S" sends the host back to account settings. onAttach captures contextValues,
 * which is used for the queue and toasts. onDestroyView cancels requests still carrying the tag.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Changes the member's password with CHANGE_PASSWORD after checking that every field is filled
 * and the new password is typed the same twice. Success returns to account settings.
 */
public class ChangePasswordFragment extends Fragment {
    /**
     * The simple class name serves as the Volley tag, so onDestroyView cancels only this screen's
     * requests.
     */
    public static final String TAG_NAME = ChangePasswordFragment.class.getSimpleName();

    @BindView(R.id.textSubmitPassword)
    TextView textSubmitPassword;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.edtOldPassword)
    EditText edtOldPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    /**
     * From the shared "PROFILEID" argument the host attaches, sent as user_id.
     */
    String userId;
    Context contextValues;
    RequestQueue requestQueue;

    private OnFragmentInteractionListener mListener;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.imageBackArrow)
    public void goBack(View view) {
        // The back arrow returns to account settings without sending anything.
        mListener.onFragmentInteraction(Helper.OPENING_ACCOUNT_SETTINGS, Helper.ACCOUNT_TAG_NAME);
    }

    @OnClick(R.id.textSubmitPassword)
    public void onChangePassword(View view) {
        // Nothing is trimmed, so spaces count as password characters and an all-space field passes
        // the emptiness check.
        String oldPassword = edtOldPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        // Checks run in order: any empty field first, then a mismatch. E.g. new "abc1" with
        // confirm "abc2" gives the mismatch toast and sends no request.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(getContext(), "Please Fill All the Fields", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(getContext(), "New Password and Confirm Password do not match", Toast.LENGTH_SHORT).show();
        } else {
            apicallForChangePassword(oldPassword, newPassword);
        }
    }

    private void apicallForChangePassword(final String oldPassword, final String newPassword) {
        // Kept in a field so onDestroyView can cancel this request by tag.
        requestQueue = Helper.getRequestQueue(contextValues);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        // The command name and form params go to Helper.makeFormRequest together with the tag;
        // only the success listener is supplied here.
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, "CHANGE_PASSWORD", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                    // Only "S" (ignoring case) counts as success; any other status just shows the
                    // server's description and leaves the fields filled.
                    String respectStatus = jsonHeader.getString("resp_status");
                    String description = jsonHeader.getString("description");
                    Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    if (respectStatus.equalsIgnoreCase("S")) {
                        mListener.onFragmentInteraction(Helper.OPENING_ACCOUNT_SETTINGS, Helper.ACCOUNT_TAG_NAME);
                    }
                } catch (JSONException e) {
                    // A reply without a header object, or without either key, is only logged; no
                    // toast and no navigation.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Drops pending requests with this tag so their listeners do not run against a
            // destroyed view.
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored because the request queue and the toasts use it later.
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

        void onFragmentInteraction(int position, String tagName);
    }
}
