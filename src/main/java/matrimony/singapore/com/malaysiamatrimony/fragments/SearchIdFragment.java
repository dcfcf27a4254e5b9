package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search by matrimony id. Submit hands the id and the member's id to the host, which opens the
 * matches page in id-search mode.
 */
public class SearchIdFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.edtKeyWordSearch)
    EditText edtKeyWordSearch;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;

    private String userId;
    private OnFragmentInteractionListener mListener;

    public SearchIdFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes userId, sent as USER_ID in the search payload; param2 (the member's gender) is
     * not needed here.
     */
    public static SearchIdFragment newInstance(String param1, String param2) {
        SearchIdFragment fragment = new SearchIdFragment();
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
            userId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_id, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmit(View view) {
        String matrimonyId = edtKeyWordSearch.getText().toString();
        if (TextUtils.isEmpty(matrimonyId)) {
            Toast.makeText(getContext(), "Please Enter the Matrimony Id", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonData = new JSONObject();
            try {
                // The matches page reads USER_ID in this mode, not USERID.
                jsonData.put("MATRIMONY_ID", matrimonyId);
                jsonData.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGotoMatchPage(Helper.FROMMATRIMONYIDSEARCH, jsonData.toString());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity to move to the match results with the id.
     */
    public interface OnFragmentInteractionListener {

        void onGotoMatchPage(String searchType, String wholeDataValues);
    }
}
