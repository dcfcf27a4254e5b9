/*
 * Shows a menu layout whose rows each send a fixed numeric code and tag string to the host
 * activity through OnFragmentInteractionListener, and the host decides what to open. When its view
 * is created, the fragment asks Helper for the full profile of profileId and keeps the returned
 * payment status. That status gates the match row: a paid status goes straight through, and
 * anything else gets a prompt that can send the upgrade code instead. The logout row, after
 * confirmation, removes a fixed set of keys from shared preferences and restarts at
 * RegisterActivity. The listener is taken in onAttach and dropped in onDetach, and the binding is
 * released in onDestroyView.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoreFragment extends Fragment {

    /**
     * These are the Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.linearAccountsettings)
    LinearLayout linearAccountsettings;
    @BindView(R.id.linearInterest)
    LinearLayout linearInterest;
    @BindView(R.id.linearLogoutSettings)
    LinearLayout linearLogoutSettings;
    @BindView(R.id.linearMagicMatch)
    LinearLayout linearMagicMatch;
    @BindView(R.id.linearMessages)
    LinearLayout linearMessages;
    @BindView(R.id.linearNotifications)
    LinearLayout linearNotifications;
    @BindView(R.id.linearPhotoUpload)
    LinearLayout linearPhotoUpload;
    @BindView(R.id.linearUpGrade)
    LinearLayout linearUpGrade;

    public String imageUrl;
    Context contextValues;
    /**
     * This is the payment flag copied from the profile response. It stays null until the callback
     * sets it, and matchClick treats null the same as unpaid.
     */
    public String paynmentStatus;
    /**
     * It is read only from the "PROFILEID" argument, which newInstance does not put. A fragment
     * built only through newInstance therefore has a null profileId.
     */
    String profileId;


    private String mParam1;
    private String mParam2;

    /**
     * This is set in onAttach only when the host implements the interface, and it is cleared in
     * onDetach. The click handlers call it without a null check, so they need an attached host
     * that implements it.
     */
    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;

    public HomeMoreFragment() {
        // Required empty public constructor
    }


    /**
     * Both strings are stored as fragment arguments, so they come back in onCreate when the
     * fragment is re-created.
     */
    public static HomeMoreFragment newInstance(String param1, String param2) {
        HomeMoreFragment fragment = new HomeMoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them, mParam1, mParam2 and profileId all stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            profileId = getArguments().getString("PROFILEID");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_more, container, false);
        // Binding has to happen before any @BindView field is used or any @OnClick method can
        // fire. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this ,view);

        // The payment request starts on every view creation, so paynmentStatus is fetched again
        // each time this view is rebuilt.
        apicallForPaynmentStatus();
        return view;
    }

    private void apicallForPaynmentStatus() {

        // The same profileId is passed as both id arguments of the view-profile request.
        Helper.makeRequestForViewProfile(Helper.apiUrl+"cmd=VIEW_FULL_PROFILE", getContext(),profileId, profileId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject jsonValues) {

                try {

                    // Only the first element of the "data" array is read. An empty array or a
                    // missing key raises JSONException.
                    JSONObject jsonArraMatches = jsonValues.getJSONArray("data").getJSONObject(0);

                    paynmentStatus = jsonArraMatches.getString("Login_payment_status");

                } catch (JSONException e) {
                    // On a parse failure the exception is only printed, and paynmentStatus keeps
                    // its previous value, which is null on first load.
                    e.printStackTrace();
                }

            }
        });
    }


    //Clicks for Linears
    @OnClick(R.id.linearMagicMatch)
    public void matchClick(View view) {

        System.out.print(""+paynmentStatus);

        // Only a status equal to "1", ignoring case, sends code 29. Null, "0" or any other value
        // falls through to the upgrade prompt.
        if (paynmentStatus!=null&&paynmentStatus.equalsIgnoreCase("1")){
            mListener.onFragmentInteraction(29,"magicMatchTagName");
        }else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Please Upgrade Your Membership Plans ");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Accepting the prompt sends code 27, the same code the linearUpGrade row
                    // sends, so both paths reach the same host action.
                    mListener.onFragmentInteraction(27,"upgradetagname");
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.show();


        }




    }

    /**
     * Each row below sends a fixed code and tag string with no checks. For example, this row sends
     * 24 with "interest_tag_name", and the host maps the code to a screen.
     */
    @OnClick(R.id.linearInterest)
    public void interestclick(View view){
        mListener.onFragmentInteraction(24,"interest_tag_name");
    }


    @OnClick(R.id.linearMessages)
    public void messageclick(View view){
        mListener.onFragmentInteraction(30,"messageopeningtagname");
    }


    @OnClick(R.id.linearPhotoUpload)
    public void PhotoUpload(View view){
        mListener.onFragmentInteraction(34,"photouploadmorefragment");
    }

    @OnClick(R.id.linearNotifications)
    public void onLinearNotifications(View view){

        mListener.onFragmentInteraction(38,"from_push_notification");

    }


    @OnClick(R.id.linearUpGrade)
    public void onLinearUpgrade(View view){
        mListener.onFragmentInteraction(27,"upgradetagname");
    }


    @OnClick(R.id.linearAccountsettings)
    public void onaccountSettings(View view){

        mListener.onFragmentInteraction(19,"acc tag name");

    }

    @OnClick(R.id.linearLogoutSettings)
    public void onLogoutSettings(View view){


        // Nothing is cleared until the user confirms, and Cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Are You Sure Want to Logout");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the listed keys are removed from "Your_pref_name". Any other key in that
                // preferences file survives logout.
                SharedPreferences sp = getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("userId");
                editor.remove("PROFILE_INFO");
                editor.remove("CURRENT_RESIDENT");
                editor.remove("QUALIFY_INFO");
                editor.remove("FAMILY_INFO");
                editor.remove("HOROSCOPE");
                editor.remove("OTHER_INFO");
                editor.remove("PARTNER_PREFERENCE_INFO");
                editor.remove("PARTNER_PROFESSIONAL_INFO");
                editor.remove("PARTNER_RESIDENT");
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, so the activity started next already sees the keys removed.
                editor.apply();



                // RegisterActivity is started with the extra "completeProfToLogin" set to
                // "goToLoginPage". The current activity is then finished so that Back does not
                // return to it.
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.putExtra("completeProfToLogin","goToLoginPage");
                startActivity(intent);
                getActivity().finish();

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since the binding's
        // unbind throws when it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        // A host that does not implement the interface is accepted silently, and mListener stays
        // null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached host from staying reachable through this
        // fragment.
        mListener = null;
    }

    /**
     * value is the numeric code a row sends and tagname is the string paired with it, for example
     * 27 with "upgradetagname".
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int value,String tagname);
    }
}
