package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.activity.WebviewActivity;

/**
 * A simple {@link Fragment} subclass that lets the user pick a payment gateway.
 * Activities that contain this fragment may implement the
 * {@link PaymentGatewaySelectFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link PaymentGatewaySelectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentGatewaySelectFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use the same constant, or
     * the matching field reads back as null.
     */
    private static final String ARG_PARAM1 = "PARAM1";
    private static final String ARG_PARAM2 = "PARAM2";

    // Argument keys
    private static  final  String user_id = "userID";
    private static final String plan_id = "planID";
    private static final String plan_amt = "planAmt" ;
    private static final String plan_inr_amt = "planInrAmt" ;

    private String mParam1;
    private String mParam2;

    TextView amt ,inrAmt;
    private String userID;
    private String planID;
    private String planAmount;
    private String planInrAmount;


    private OnFragmentInteractionListener mListener;

    LinearLayout launchPaypal;
    LinearLayout launchCCAvenue;

    /**
     * Must stay public and take no arguments. The framework re-creates the fragment through this
     * constructor, so every value has to come from getArguments().
     */
    public PaymentGatewaySelectFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PaymentGatewaySelectFragment.
     */
    public static PaymentGatewaySelectFragment newInstance(String param1, String param2 , String userID,
                                                           String planID , String planAmount ,String planInrAmount) {
        // Values travel in the arguments Bundle rather than in fields, so they survive the
        // fragment being re-created after a configuration change or process restart.
        PaymentGatewaySelectFragment fragment = new PaymentGatewaySelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(user_id,userID);
        args.putString(plan_id,planID);
        args.putString(plan_amt,planAmount);
        args.putString(plan_inr_amt,planInrAmount);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userID= bundle.getString(user_id);
        }

        // Without arguments every field stays null. The labels then read "S$ null" and "null INR",
        // and the gateway intents carry null extras.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            userID = getArguments().getString(user_id);
            planID = getArguments().getString(plan_id);
            planAmount = getArguments().getString(plan_amt);
            planInrAmount = getArguments().getString(plan_inr_amt);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_gateway_select, container, false);

        launchPaypal = (LinearLayout) view.findViewById(R.id.launchPaypal);
        launchCCAvenue = (LinearLayout) view.findViewById(R.id.launchCCAvenue);
        amt = (TextView) view.findViewById(R.id.amt);
        inrAmt = (TextView) view.findViewById(R.id.inrAmt);

        getActivity().getSharedPreferences("Your_pref_name", Context.MODE_PRIVATE);
        // Amounts are shown exactly as passed, only with a prefix or suffix added. For example,
        // planAmount "50" shows "S$ 50" and planInrAmount "2600" shows "2600 INR".
        amt.setText("S$ "+planAmount);
        inrAmt.setText(planInrAmount+" INR");
        // Both gateways open the same WebviewActivity with the same user and plan extras. Only
        // "gateway_name" differs ("paypal" or "cc_avenue"). The extra keys differ from this
        // fragment's argument keys and must match what WebviewActivity reads.
        launchPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("user_id",userID);
                intent.putExtra("planId",planID);
                intent.putExtra("gateway_name","paypal");
                startActivity(intent);
                // Finishing the host after starting the web view takes this selection screen off
                // the back stack, so pressing back there does not return here.
                getActivity().finish();

            }
        });
        launchCCAvenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("user_id",userID);
                intent.putExtra("planId",planID);
                intent.putExtra("gateway_name","cc_avenue");
                startActivity(intent);
                getActivity().finish();
            }
        });

        return view;
    }


    /**
     * Does nothing unless the attached host implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is allowed. mListener then stays null and
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    // Clicks are handled by the listeners set in onCreateView
    @OnClick(R.id.launchPaypal)
    public void onLaunchPayPal(View view){
    }

    @OnClick(R.id.launchCCAvenue)
    public void onLaunchCCAvenue(View view){
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment never calls back into an activity it is no longer attached to.
        mListener = null;
    }

    /**
     * This interface can be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
