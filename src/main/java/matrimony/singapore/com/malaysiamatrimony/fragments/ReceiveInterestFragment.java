package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.ReceivedInterestAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.ReceiveInterest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the interests other members sent to this user, 20 at a time from RECEIVE_INTEREST, with
 * pull-to-refresh and load-more. Each row can be accepted or declined, opened as a profile, or
 * used to ask for the sender's photo.
 */
public class ReceiveInterestFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = ReceiveInterestFragment.class.getSimpleName();
    private static final int PAGE_SIZE = 20;

    LinearLayout linearProgress;
    LinearLayout linearList;
    ProgressBar progressBar;
    LinearLayout noListSize;
    RecyclerView recyclerReceiveInterest;
    NestedScrollView nestedScrollView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Offset of the last page asked for: 0 for a full reload, then 20, 40 and so on.
     */
    public int pageCount = 0;
    /**
     * Lets only one load-more start per scroll to the bottom; set again when a page arrives.
     */
    Boolean isScrolling = true;
    Handler handler;
    private String userId;
    private OnFragmentInteractionListener mListener;
    Context contextValues;
    RequestQueue requestQueue;
    ReceivedInterestAdapter receivedInterestAdapter;
    List<ReceiveInterest> receiveInterestList;
    LinearLayoutManager layoutManager;

    public ReceiveInterestFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the user's own id, sent as user_id in every request.
     */
    public static ReceiveInterestFragment newInstance(String param1, String param2) {
        ReceiveInterestFragment fragment = new ReceiveInterestFragment();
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
        View view = inflater.inflate(R.layout.fragment_receive_interest, container, false);
        linearProgress = view.findViewById(R.id.linearProgress);
        linearList = view.findViewById(R.id.linearList);
        progressBar = view.findViewById(R.id.progressBar);
        noListSize = view.findViewById(R.id.noListSize);
        recyclerReceiveInterest = view.findViewById(R.id.recyclerReceiveInterest);
        nestedScrollView = view.findViewById(R.id.nestedscroll);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        handler = new Handler();
        receiveInterestList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        updatingValuestoAdapter();
        updatingthehandlerfunction();
        performsSwipeRefreshAction();
        performsNestedScrolling();
        return view;
    }

    /**
     * Shows the loading panel, then after 3 s the list area and the first page.
     */
    private void updatingthehandlerfunction() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearList.setVisibility(View.VISIBLE);
                pageCount = 0;
                apicallForReceiveInterest(pageCount, "");
            }
        }, 3000);
        linearProgress.setVisibility(View.VISIBLE);
        linearList.setVisibility(View.GONE);
    }

    /**
     * Load-more trigger: the NestedScrollView scrolls, so the bottom is detected here.
     */
    private void performsNestedScrolling() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        if (isScrolling) {
                            isScrolling = false;
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                fetchData();
                            }
                        }
                    }
                }
            }
        });
    }

    private void fetchData() {
        handler.postDelayed(new Runnable() {
            public void run() {
                pageCount = pageCount + PAGE_SIZE;
                apicallForReceiveInterest(pageCount, Helper.LAZY_LOAD);
            }
        }, 2000);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A pull reloads the first page after 1 s, replacing the rows.
     */
    private void performsSwipeRefreshAction() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            pageCount = 0;
                            swipeRefreshLayout.setRefreshing(false);
                            recyclerReceiveInterest.setVisibility(View.VISIBLE);
                            apicallForReceiveInterest(pageCount, "");
                        }
                    }
                }, 1000);
                recyclerReceiveInterest.setVisibility(View.GONE);
            }
        });
    }

    private void updatingValuestoAdapter() {
        receivedInterestAdapter = new ReceivedInterestAdapter(receiveInterestList, getContext(), new ReceivedInterestAdapter.ClickingReceiveInterest() {
            @Override
            public void onClickAccept(int position) {
                apicallForInterestReply("ACCEPT_INTEREST", receiveInterestList.get(position), "1");
            }

            @Override
            public void onClickDecline(int position) {
                apicallForInterestReply("DECLINE_INTEREST", receiveInterestList.get(position), "2");
            }

            @Override
            public void onGoToProfilePage(int position) {
                JSONObject jsonContentData = new JSONObject();
                try {
                    jsonContentData.put("MEMBER_ID", receiveInterestList.get(position).getMemberId());
                    jsonContentData.put("USER_ID", userId);
                    // Makes back from the profile return to the interests page.
                    jsonContentData.put("FROM_SENDINTEREST", "fromsendinterest");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.goToAnotherProfilePage(Helper.FROMRECEIVEINTERESTFRAGMENT, jsonContentData.toString());
            }

            @Override
            public void onGoToPhotoApiRequest(int position) {
                ReceiveInterest receiveInterest = receiveInterestList.get(position);
                Helper.confirmPhotoRequest(requestQueue, TAG_NAME, getContext(), receiveInterest.getImageUrl(), receiveInterest.getUserGender(), userId, receiveInterest.getMemberId());
            }
        });
        recyclerReceiveInterest.setLayoutManager(layoutManager);
        recyclerReceiveInterest.setItemAnimator(new DefaultItemAnimator());
        recyclerReceiveInterest.setAdapter(receivedInterestAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerReceiveInterest, false);
    }

    /**
     * Posts one form request tagged TAG_NAME, so onDestroyView can cancel it.
     */
    private void apiCall(String cmd, Map<String, String> params, Response.Listener<String> listener) {
        requestQueue = Helper.getRequestQueue(contextValues);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, cmd, params, listener);
    }

    /**
     * Fetches one page. An empty name replaces the rows; Helper.LAZY_LOAD appends and ends a
     * load-more. The empty-state view shows when no rows are left.
     */
    private void apicallForReceiveInterest(final int offset, final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(PAGE_SIZE));
        apiCall("RECEIVE_INTEREST", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String respectStatus = jsonObject.getJSONObject("header").getString("resp_status");
                    if (name.equalsIgnoreCase("")) {
                        receiveInterestList.clear();
                    } else {
                        isScrolling = true;
                        progressBar.setVisibility(View.GONE);
                    }
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Receive_Interest");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonValues = jsonArray.getJSONObject(i);
                            ReceiveInterest receiveInterest = new ReceiveInterest();
                            receiveInterest.setUserName(jsonValues.getString("Name"));
                            receiveInterest.setImageUrl(jsonValues.getString("Image_url"));
                            receiveInterest.setUserMatrimonyId(jsonValues.getString("Matrimony_Id"));
                            receiveInterest.setMemberId(jsonValues.getString("Member_Id"));
                            receiveInterest.setUserAge(jsonValues.getString("Age"));
                            receiveInterest.setUserOccupation(jsonValues.getString("Occupation"));
                            receiveInterest.setUserState(jsonValues.getString("State"));
                            receiveInterest.setUserCountry(jsonValues.getString("Country"));
                            receiveInterest.setUserGender(jsonValues.getString("Gender"));
                            receiveInterest.setUserPhotoRequest(jsonValues.getString("Photo_Request"));
                            receiveInterest.setAcceptedStataus(jsonValues.getString("Accepted_Status"));
                            receiveInterest.setUserAcceptedMessage(jsonValues.getString("Accepted_Msg"));
                            // Members without a photo get "" for the protected flag.
                            if (!jsonValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                receiveInterest.setUserProtectedImage(jsonValues.getString("Protected_Img"));
                            } else {
                                receiveInterest.setUserProtectedImage("");
                            }
                            receiveInterestList.add(receiveInterest);
                        }
                    }
                    receivedInterestAdapter.notifyDataSetChanged();
                    if (receiveInterestList.size() <= 0) {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        noListSize.setVisibility(View.VISIBLE);
                    } else {
                        noListSize.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ACCEPT_INTEREST or DECLINE_INTEREST for the row's sender. On success the row takes the new
     * status ("1" accepted, "2" declined); the server's description is shown either way.
     */
    private void apicallForInterestReply(String cmd, final ReceiveInterest receiveInterest, final String newStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("interest_id", receiveInterest.getMemberId());
        apiCall(cmd, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                    if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                        receiveInterest.setAcceptedStataus(newStatus);
                        receivedInterestAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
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

    /**
     * The host opens a profile from a JSON string with MEMBER_ID, USER_ID and FROM_SENDINTEREST.
     */
    public interface OnFragmentInteractionListener {

        void goToAnotherProfilePage(String tagName, String jsonObject);
    }
}
