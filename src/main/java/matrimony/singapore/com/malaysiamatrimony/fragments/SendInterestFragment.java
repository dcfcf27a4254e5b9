/*
 * Shows the user's sent interests as a paged list fetched over Volley from the SEND_INTEREST
 * endpoint, 20 rows per request. onCreateView wires the adapter, then sets up a delayed first
 * load, a delayed empty-state check, swipe-to-refresh and scroll-driven paging. Every list load
 * goes through apicallForSendingInterest: an empty name clears the list and refills it, while
 * "loadmore" appends and re-arms the isScrolling gate. pageCount is shared by all paths: refresh
 * and the first load reset it to 0, fetchData advances it, and a failed load-more steps it back.
 * Row taps either pass a JSON of member and user ids to the host activity, or post a PHOTO_REQUEST
 * after a confirmation dialog.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.SendInterestAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.SendInterest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendInterestFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = SendInterestFragment.class.getSimpleName();
    /**
     * Scroll metrics, recomputed on each bottom-reached scroll event and read only there.
     */
    public int pastVisibleItems;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Offset sent to the server; it moves in steps of 20.
     */
    public int pageCount = 0;
    /**
     * Paging gate: cleared when a bottom scroll is handled and set back to true only by a
     * "loadmore" response or failure, so one load-more is in flight at a time.
     */
    Boolean isScrolling = true;
    /**
     * Created in onCreateView; runs the delayed first load and the delayed load-more calls.
     */
    Handler handler;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearList)
    LinearLayout linearList;
    JSONObject jsonContentData;
    /**
     * Set when the photo dialog opens, so the OK button acts on the row that opened the dialog.
     */
    String requestMemberId;
    /**
     * Taken from ARG_PARAM1 and sent as user_id in every request.
     */
    private String userId;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Set in onAttach; supplies the request queue and the toast context.
     */
    Context contextValues;
    SendInterestAdapter sendInterestAdapter;
    List<SendInterest> sendInterestList;
    LinearLayoutManager layoutManager;
    /**
     * Only apicallForSendingImageRequest assigns this field, and list loads use a local queue, so
     * onDestroyView cancels only after a photo request has been made.
     */
    RequestQueue requestQueue;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noListSize)
    LinearLayout noListSize;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.recyclerSendInterest)
    RecyclerView recyclerSendInterest;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public SendInterestFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SendInterestFragment.
     */
    public static SendInterestFragment newInstance(String param1, String param2) {
        // param1 becomes userId in onCreate; param2 is kept in mParam2.
        SendInterestFragment fragment = new SendInterestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and userId then
        // stays null.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send_interest, container, false);
        // Binding has to come before the helper calls below, because each of them touches bound
        // views.
        ButterKnife.bind(this, view);
        handler = new Handler();
        // This list is passed to the adapter; responses change it in place and then call
        // notifyDataSetChanged.
        sendInterestList = new ArrayList<SendInterest>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter and layout manager are attached before any load is scheduled, so the first
        // response has somewhere to show its rows.
        updatingValuestoAdapter();
        updatingthehandlerfunction();
        performsSwipeRefreshAction();
        performsNestedScrolling();
        checksListSize();
        return view;
    }

    /**
     * Shows the loading panel now. After 4 s it swaps in the list, or the empty-state view if
     * nothing has been added by then; rows that arrive later swap the list back in.
     */
    private void checksListSize() {
        Handler handleNext = new Handler();
        handleNext.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                if (sendInterestList.size() <= 0) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    noListSize.setVisibility(View.VISIBLE);
                }
            }
        }, 4000);
        linearProgress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    private void performsNestedScrolling() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child of the scroll view is the scrolled content; the null check covers
                // a scroll view with no children.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom test: content 2000 px tall in an 800 px viewport is at the end once
                    // scrollY >= 1200, and the scroll must also be moving downward.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        if (isScrolling) {
                            isScrolling = false;
                            // With 5 rows visible, the first visible at position 15 and 20 rows in
                            // total, 5 + 15 >= 20 triggers the next page.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                // Do pagination.. i.e. fetch new data
                                fetchData();
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * The offset is advanced inside the delayed Runnable, so pages go 0, 20, 40 and so on. The
     * progress bar is hidden again by the "loadmore" response or its failure.
     */
    private void fetchData() {
        // The request waits 2 s, while the progress bar shows at once.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Advanced before the call, so from pageCount 0 the first load-more asks for
                // offset 20.
                pageCount = pageCount + 20;
                apicallForSendingInterest(pageCount, "loadmore");
            }
        }, 2000);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void performsSwipeRefreshAction() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh hides the list and, 1 s later, reloads page 0 with an empty name, so the
                // response clears the old rows before adding new ones.
                Handler handling = new Handler();
                handling.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing if refreshing has already stopped during the delay.
                        if (swipeRefreshLayout.isRefreshing()) {
                            pageCount = 0;
                            swipeRefreshLayout.setRefreshing(false);
                            recyclerSendInterest.setVisibility(View.VISIBLE);
                            apicallForSendingInterest(pageCount, "");
                        }
                    }
                }, 1000);
                recyclerSendInterest.setVisibility(View.GONE);
            }
        });
    }

    private void updatingValuestoAdapter() {
        // Both callbacks get an adapter position and use it to index sendInterestList.
        sendInterestAdapter = new SendInterestAdapter(sendInterestList, getContext(), new SendInterestAdapter.ClickingUserInterest() {
            @Override
            public void onGotoHomeProfile(int position) {
                SendInterest sendInterest = sendInterestList.get(position);
                String memberId = sendInterest.getMemberId();
                try {
                    // Packs the tapped member and the current user into the JSON string handed to
                    // the host activity.
                    jsonContentData = new JSONObject();
                    jsonContentData.put("MEMBER_ID", memberId);
                    jsonContentData.put("USER_ID", userId);
                    jsonContentData.put("FROM_SENDINTEREST", "fromsendinterest");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // mListener is the host activity, set in onAttach when it implements the interface
                // and cleared in onDetach.
                mListener.goToAnotherProfilePage("fromsendinterestfragment", jsonContentData.toString());
            }

            @Override
            public void onGoToPhotoApiRequest(int position) {
                SendInterest sendInterest = sendInterestList.get(position);
                String memberId = sendInterest.getMemberId();
                requestMemberId = memberId;
                String image_url = sendInterest.getImageUrl();

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // "Not Specified" means the member has no photo, so the dialog asks for one; any
                // other URL leads to viewing the protected photo. Gender "Male" picks him or his,
                // anything else picks her.
                if (image_url.equalsIgnoreCase("Not Specified")) {
                    builder.setTitle("Are you sure want to requested " + ("Male".equalsIgnoreCase(sendInterest.getUserGender()) ? "him" : "her") + " to add photo.");
                } else {
                    builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(sendInterest.getUserGender()) ? "his" : "her") + " protected photo");
                }
                // Add the buttons
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // Sends the photo request for requestMemberId, read when the button is
                    // clicked.
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        apicallForSendingImageRequest(requestMemberId, userId);
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                // Create the AlertDialog
                builder.show();

            }
        });
        recyclerSendInterest.setLayoutManager(layoutManager);
        recyclerSendInterest.setItemAnimator(new DefaultItemAnimator());
        recyclerSendInterest.setAdapter(sendInterestAdapter);
        // With the RecyclerView's own nested scrolling off, the outer NestedScrollView does the
        // scrolling and its listener drives paging.
        ViewCompat.setNestedScrollingEnabled(recyclerSendInterest, false);
    }

    /**
     * Posts a PHOTO_REQUEST for requestMemberId on behalf of userId. The app's shared queue is
     * kept in requestQueue.
     */
    private void apicallForSendingImageRequest(final String requestMemberId, final String userId) {
        requestQueue = Helper.getRequestQueue(contextValues);
        // A form POST; getParams below supplies the body fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PHOTO_REQUEST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonNext = new JSONObject(response).getJSONObject("header");
                    String respectStatus = jsonNext.getString("resp_status");
                    String description = jsonNext.getString("description");
                    // Only a status of "S" shows the server's description; other statuses stay
                    // silent.
                    if (respectStatus.equalsIgnoreCase("S")) {
                        Toast.makeText(contextValues, description, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(contextValues, "", Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // user_id is the current user and interest_id is the member whose photo is wanted.
                params.put("user_id", userId);
                params.put("interest_id", requestMemberId);
                return params;
            }

        };
        requestQueue.add(stringRequest);
        // This tag is what onDestroyView cancels by.
        stringRequest.setTag(TAG_NAME);
    }


    /**
     * name selects the mode: "" replaces the list (first load and refresh), "loadmore" appends a
     * page. The pageCount parameter hides the field of the same name.
     */
    private void apicallForSendingInterest(final int pageCount, final String name) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=SEND_INTEREST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonObject.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    // The value is discarded, but getString still throws JSONException if the key
                    // is missing, and that skips the rest of the handler.
                    jsonHeaderValues.getString("description");
                    // The clear comes before the status check, so a replace-mode response without
                    // "S" leaves the list empty.
                    if (name.equalsIgnoreCase("")) {
                        sendInterestList.clear();
                    } else {
                        // Re-arms paging and hides the load-more spinner whether or not the page
                        // had rows.
                        isScrolling = true;
                        progressBar.setVisibility(View.GONE);
                    }
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        JSONArray jsonNextValues = jsonData.getJSONArray("Send_Interest");
                        for (int i = 0; i < jsonNextValues.length(); i++) {
                            JSONObject jsonHeadData = jsonNextValues.getJSONObject(i);
                            SendInterest sendInterest = new SendInterest();
                            sendInterest.setUserName(jsonHeadData.getString("Name"));
                            sendInterest.setImageUrl(jsonHeadData.getString("Image_url"));
                            sendInterest.setMatrimonyId(jsonHeadData.getString("Matrimony_Id"));
                            sendInterest.setMemberId(jsonHeadData.getString("Member_Id"));
                            sendInterest.setUseracceptedmessage(jsonHeadData.getString("Accepted_Msg"));
                            sendInterest.setUserGender(jsonHeadData.getString("Gender"));
                            sendInterest.setUserPhotoRequest(jsonHeadData.getString("Photo_Request"));

                            // Protected_Img is read only for rows that have an image; rows marked
                            // "Not Specified" get an empty string.
                            String imageStatus = jsonHeadData.getString("Image_url");
                            if (!imageStatus.equalsIgnoreCase("Not Specified")) {
                                sendInterest.setProtectedImage(jsonHeadData.getString("Protected_Img"));

                            } else {
                                sendInterest.setProtectedImage("");
                            }
                            sendInterestList.add(sendInterest);
                        }
                        sendInterestAdapter.notifyDataSetChanged();
                        // Rows that come after the 4 s check in checksListSize replace its empty view.
                        if (sendInterestList.size() > 0) {
                            noListSize.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only load-more failures reset the paging state; a failed replace load only shows
                // the toast.
                if (!name.equalsIgnoreCase("")) {
                    isScrolling = true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    SendInterestFragment.this.pageCount = pageCount - 20;
                }
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                // offset and limit 20 match the step that fetchData adds to pageCount.
                params.put("offset", String.valueOf(pageCount));
                params.put("limit", String.valueOf(20));
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * First load: shows the loading panel now and, 3 s later, reveals the list container and loads
     * page 0 in replace mode, one second before the empty-state check in checksListSize.
     */
    private void updatingthehandlerfunction() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearList.setVisibility(View.VISIBLE);
                pageCount = 0;
                apicallForSendingInterest(pageCount, "");
            }
        }, 3000);
        linearProgress.setVisibility(View.VISIBLE);
        linearList.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending requests tagged TAG_NAME so that none reply after the views are gone.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        // A host that does not implement the interface leaves mListener null.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * The first argument labels the caller, and the second is the JSON string with MEMBER_ID,
         * USER_ID and FROM_SENDINTEREST.
         */
        void goToAnotherProfilePage(String statusPosition, String contentValues);
    }
}
