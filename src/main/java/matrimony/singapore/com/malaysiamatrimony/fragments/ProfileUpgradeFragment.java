/*
 * Shows the list of payment plans fetched from the server, lets the user pick one, and hands the
 * payment step to the host activity through OnFragmentInteractionListener. onCreate reads the
 * arguments; onCreateView binds the views, parses the optional JSON payload, builds the shared
 * upGradeList and its adapter, and posts a 2-second delayed load that fetches the plans and checks
 * for an existing premium plan. The adapter callback stores the chosen plan in planId, planAmt and
 * planInrAmt, which the membership button later forwards. MyJavaScriptInterface and the three
 * result images switch between the success, cancel and server-error panels and the plan list. The
 * premium-check dialog targets this fragment, whose sendInput picks the next page from pageType.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.UpgradeAdapter;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MyCustomDialog;
import matrimony.singapore.com.malaysiamatrimony.models.Upgrade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ProfileUpgradeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ProfileUpgradeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileUpgradeFragment extends Fragment implements MyCustomDialog.OnInputSelected{
    /**
     * Assigned by ProfileUpgradeFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set back to null on unbind, so none of these views may be used before binding.
     */
    @BindView(R.id.linearWebView)
    LinearLayout linearWebView;
    @BindView(R.id.linearPaynmentSuccess)
    LinearLayout linearPaynmentSuccess;
    @BindView(R.id.imagePaymntSuccess)
    ImageView imagePaymntSuccess;
    @BindView(R.id.linearCancel)
    LinearLayout linearpaymntCancel;
    @BindView(R.id.imagePaymntCancel)
    ImageView imagePaymntCancel;
    @BindView(R.id.linearServerError)
    LinearLayout linearServerError;
    @BindView(R.id.imageServerError)
    ImageView imageServerError;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.recyclerUpgrade)
    RecyclerView recyclerUpgrade;
    @BindView(R.id.linearBaseLayout)
    LinearLayout linearBaseLayout;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.imagePremimumUpgrade)
    ImageView imagePremimumUpgrade;
    @BindView(R.id.textEmailName)
    TextView textEmailName;
    @BindView(R.id.textTransactionId)
    TextView textTransactionId;
    @BindView(R.id.textOrderId)
    TextView textOrderId;
    @BindView(R.id.memebershipEnable)
    ImageView membershipEnable;
    LinearLayoutManager layoutManager;
    /**
     * The parsed form of wholeDataValues; it is only filled when searchType was passed.
     */
    JSONObject jsonReceivingValues;
    public String urlLink;
    public String urlEncoder;
    /**
     * Set in onAttach and used as the context for both server requests.
     */
    Context contextValues;
    /**
     * JSON text taken from the ARG_PARAM2 argument; gettingStringValues reads USER_ID,
     * fromUpgradeValues and ChecksPageType from it.
     */
    private String wholeDataValues;
    /**
     * Chooses the destination in sendInput; null sends the user to page 16, and the four known
     * search types send the user to page 17.
     */
    String pageType;
    String contentData;
    String profileId;
    /**
     * planId, planAmt and planInrAmt stay null until the adapter reports a tapped plan; the
     * membership button forwards whatever they hold at that moment.
     */
    String planId;
    String planAmt;
    /**
     * Becomes true once the success panel is acknowledged, after which the membership button no
     * longer starts a payment.
     */
    boolean isEnable = false;
    Handler handler;
    /**
     * The same list instance is handed to UpgradeAdapter, so rows appended in
     * apiCallForGettingDatas show up after notifyDataSetChanged.
     */
    List<Upgrade> upGradeList;
    UpgradeAdapter upgradeAdapter;
    private String searchType;
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    /**
     * Starts from a PROFILEID argument and is replaced by the JSON USER_ID when that is parsed; it
     * is sent as user_id in the premium-plan check.
     */
    public String userId;
    String planInrAmt;

    /**
     * Null when the host activity does not implement the interface, and again after onDetach;
     * every navigation call goes through it.
     */
    private OnFragmentInteractionListener mListener;

    public ProfileUpgradeFragment() {

    }

    /**
     * param1 becomes searchType and param2 the JSON payload. A PROFILEID entry is only read if the
     * caller puts it into the arguments bundle separately.
     */
    public static ProfileUpgradeFragment newInstance(String param1, String param2) {
        ProfileUpgradeFragment fragment = new ProfileUpgradeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, searchType stays null, so no JSON is parsed and sendInput takes its
        // else branch.
        if (getArguments() != null) {
            searchType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile_upgrade, container, false);
        // Must run before any helper below, because each of them touches the bound views.
        ButterKnife.bind(this, view);
        if (searchType != null) {
            gettingStringValues();
        }
        // Creates upGradeList and layoutManager, which updatingthevaluestoAdapter needs, so this
        // call has to come first.
        updatingthevalues();

        // The delayed runnable fires about 2 seconds later, well after the adapter is created at
        // the next step, so upgradeAdapter exists when the plan response arrives.
        updatingHandlerFunctionality();

        updatingthevaluestoAdapter();

        onClickFunctionality();

        return view;
    }

    @OnClick(R.id.imagePaymntSuccess)
    public void onPaynmentSuccess(View linearpaymntSuccess) {
        isEnable = true;
        linearServerError.setVisibility(View.GONE);
        linearPaynmentSuccess.setVisibility(View.GONE);
        linearpaymntCancel.setVisibility(View.GONE);
        linearWebView.setVisibility(View.GONE);
        mListener.goToMatchesPage(18, "home tagname");

    }
    @OnClick(R.id.imagePaymntCancel)
    public void onPaynmentCancel(View view) {

        linearServerError.setVisibility(View.GONE);
        linearPaynmentSuccess.setVisibility(View.GONE);
        linearpaymntCancel.setVisibility(View.GONE);
        linearWebView.setVisibility(View.GONE);
        linearContainer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.GONE);

    }
    @OnClick(R.id.imageServerError)
    public void onPaynmentServerError(View view) {
        linearServerError.setVisibility(View.GONE);
        linearPaynmentSuccess.setVisibility(View.GONE);
        linearpaymntCancel.setVisibility(View.GONE);
        linearWebView.setVisibility(View.GONE);
        linearContainer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.GONE);

    }

    /**
     * The click only acts while isEnable is false. It passes the plan most recently chosen in the
     * adapter, or nulls if none was chosen, to the host as page 43.
     */
    private void onClickFunctionality() {
        membershipEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnable) {
                    try {
                        urlEncoder = URLEncoder.encode("apples oranges", "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mListener.onPaymentFragment(43, "TOPAYMENTSELECT", userId, planId, planAmt, planInrAmt);
                }
            }
        });
    }


    private void gettingStringValues() {
        // Each key is read in order, and the first missing key throws. For example, if
        // ChecksPageType is absent, then profileId, contentData and userId are already set, but
        // pageType stays null, so sendInput later navigates to page 16.
        try {
            jsonReceivingValues = new JSONObject(wholeDataValues);
            profileId = jsonReceivingValues.getString("USER_ID");
            contentData = jsonReceivingValues.getString("fromUpgradeValues");
            // Replaces any PROFILEID argument, so the premium-plan check sends the JSON USER_ID.
            userId = profileId;
            pageType = jsonReceivingValues.getString("ChecksPageType");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Bridge for a payment page's script. response_code "1" shows the success panel with the order
     * details, "2" shows the cancel panel, and any other value shows the server-error panel; all
     * three hide the WebView, the plan list and the progress view.
     */
    private  class MyJavaScriptInterface {

        Context ctx;

        public MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;

        }

        @JavascriptInterface
        public void sendObjcLoginAction(String order_id, String reference_code, String response_code, String emailid) {

            // The toast depends only on a non-empty order_id, so it can show even when
            // response_code reports a cancel or an error.
            if (order_id.length() > 0) {
                Toast.makeText(ctx, "Payment Successfully", Toast.LENGTH_SHORT).show();
            }
            // Comparison ignores case, but the codes are digits, so only the exact strings "1" and
            // "2" match.
            if (response_code.equalsIgnoreCase("1")) {
                linearWebView.setVisibility(View.GONE);
                linearContainer.setVisibility(View.GONE);
                linearProgress.setVisibility(View.GONE);
                linearPaynmentSuccess.setVisibility(View.VISIBLE);

                // Fills the success panel with the e-mail, the reference code as the transaction
                // id, and the order id.
                textEmailName.setText(emailid);
                textTransactionId.setText(reference_code);
                textOrderId.setText(order_id);
            } else if (response_code.equalsIgnoreCase("2")) {
                linearWebView.setVisibility(View.GONE);
                linearContainer.setVisibility(View.GONE);
                linearProgress.setVisibility(View.GONE);
                linearpaymntCancel.setVisibility(View.VISIBLE);

                linearPaynmentSuccess.setVisibility(View.GONE);
                linearServerError.setVisibility(View.GONE);

            } else {// here the page went to server error page
                linearWebView.setVisibility(View.GONE);
                linearContainer.setVisibility(View.GONE);
                linearProgress.setVisibility(View.GONE);
                linearServerError.setVisibility(View.VISIBLE);

                linearPaynmentSuccess.setVisibility(View.GONE);
                linearpaymntCancel.setVisibility(View.GONE);

            }
        }
    }

    //Handler Functionality
    private void updatingHandlerFunctionality() {
        // postDelayed returns at once, so the visibility changes below run first: the progress
        // view shows for about 2 seconds, and then the runnable swaps back to the list and starts
        // both requests.
        handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearContainer.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
                // The two requests run independently, and their responses can arrive in either
                // order.
                apiCallForGettingDatas();
                apicallForPlanExsists();

            }
        }, 2000);
        linearContainer.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }


    private void apiCallForGettingDatas() {
        // Expects data.Payment_Plans to be an array and turns each element into an Upgrade
        // appended to upGradeList. Every call adds more rows, so calling it twice would list each
        // plan twice.
        Helper.makeRequest(Helper.apiUrl + "cmd=PAYMENT_PLANS", contextValues, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject object) {
                try {
                    JSONObject objectData = object.getJSONObject("data");
                    JSONArray jsonArrayValues = objectData.getJSONArray("Payment_Plans");

                    for (int i = 0; i < jsonArrayValues.length(); i++) {

                        JSONObject jsonValues = jsonArrayValues.getJSONObject(i);
                        // All five keys must be present. If the second of three plans lacks
                        // Duration, only the first plan is added and the adapter is not notified,
                        // because the exception skips notifyDataSetChanged.
                        Upgrade upgrade = new Upgrade();
                        upgrade.setPlanName(jsonValues.getString("Plan"));
                        upgrade.setPlanId(jsonValues.getString("Plan_id"));
                        upgrade.setPlanAmount(jsonValues.getString("Amount"));
                        upgrade.setPlanMonth(jsonValues.getString("Month"));
                        upgrade.setPlanDuration(jsonValues.getString("Duration"));

                        upGradeList.add(upgrade);

                    }

                    upgradeAdapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads header.resp_status and header.description from the reply and shows them in a
     * non-cancelable MyCustomDialog whose target is this fragment with request code 1; this
     * fragment implements the dialog's OnInputSelected callback through sendInput.
     */
    private void apicallForPlanExsists() {
        // Every call uses the app's shared request queue. The request is a form POST whose only
        // parameter is user_id.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Helper.apiUrl + "cmd=PREMIUM_PLAN_EXIST",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject jsonValues = object.getJSONObject("header");
                            String status = jsonValues.getString("resp_status");
                            String description = jsonValues.getString("description");
                            // Both branches build the same dialog from status and description, so
                            // "S" and any other status look alike here.
                            if (status.equalsIgnoreCase("S")) {
                                // getFragmentManager returns null once the fragment is no longer
                                // attached, and in that case no dialog is shown.
                                if (getFragmentManager() != null) {
                                    final MyCustomDialog myCustomDialog = MyCustomDialog.newInstance(status, description);
                                    myCustomDialog.setTargetFragment(ProfileUpgradeFragment.this, 1);
                                    myCustomDialog.show(getFragmentManager(), "hello");
                                    myCustomDialog.setCancelable(false);
                                }

                            } else {
                                if (getFragmentManager() != null) {
                                    final MyCustomDialog myCustomDialog = MyCustomDialog.newInstance(status, description);
                                    myCustomDialog.setTargetFragment(ProfileUpgradeFragment.this, 1);
                                    myCustomDialog.show(getFragmentManager(), "hello");
                                    myCustomDialog.setCancelable(false);
                                }
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                        }
                    }

                 }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Skipped when the fragment has lost its context; otherwise the toast shows the
                // error's string form.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                }

            }
        }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<>();
                params.put("user_id",userId);
                return params;
            }
        };

        requestQueue.add(stringRequest);

    }



    private void updatingthevalues() {
        // Only the list and the layout manager are used by the adapter setup; the handler is
        // created again in updatingHandlerFunctionality.
        handler =new Handler();
        upGradeList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    private void updatingthevaluestoAdapter() {
        // When a row is tapped, the plan id and both amounts are stored and the premium image is
        // replaced by the membership button, which then forwards them.
        upgradeAdapter = new UpgradeAdapter(upGradeList, getContext(), new UpgradeAdapter.OnMembershipSclick() {
            @Override
            public void onGoToLinkPage(int pos, String plan_id, String planAmount,String planInrAmount) {
                planId = plan_id;
                planAmt = planAmount;
                planInrAmt=planInrAmount;
                imagePremimumUpgrade.setVisibility(View.GONE);
                membershipEnable.setVisibility(View.VISIBLE);

            }
        });
        recyclerUpgrade.setLayoutManager(layoutManager);
        recyclerUpgrade.setItemAnimator(new DefaultItemAnimator());
        recyclerUpgrade.setAdapter(upgradeAdapter);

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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clearing the listener stops this fragment from calling into a detached activity.
        super.onDetach();
        mListener = null;
    }

    @Override
    public void sendInput() {
        if (searchType != null) {
            if (pageType == null) {
                mListener.goToMatchesPage(16, "home matches");
            } else if (pageType.equalsIgnoreCase("fromregularsearch")) {
                mListener.goToMatchesPage(17, "home search");
            } else if (pageType.equalsIgnoreCase("fromadvancesearch")) {
                mListener.goToMatchesPage(17, "home search");
            } else if (pageType.equalsIgnoreCase("keywordsearch")) {
                mListener.goToMatchesPage(17, "home search");
            } else if (pageType.equalsIgnoreCase("matrimonyidsearch")) {
                mListener.goToMatchesPage(17, "home search");
            }

        } else {

            mListener.onFragmentInteraction(18, "home tagname");
        }

    }

    /**
     * The host activity implements this for plain navigation (onFragmentInteraction), for moving
     * to a matches or search page (goToMatchesPage), and for opening the payment screen with the
     * chosen plan (onPaymentFragment).
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(int position, String tagName);
        void goToMatchesPage(int position, String tagName);
        void onPaymentFragment(int position, String fromUpgrade, String
                userId, String planId,String planAmount,String planInrAmount);
    }
}
