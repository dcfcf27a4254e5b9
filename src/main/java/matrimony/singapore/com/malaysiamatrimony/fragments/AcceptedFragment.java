/*
 * Shows the members who accepted the user's interest, loading them from the ACCEPTED_MEMBER_LIST
 * endpoint 20 at a time into acceptedList, which AcceptedAdapter displays in a RecyclerView inside
 * a NestedScrollView. onCreateView binds the views and sets up the adapter. It schedules the first
 * load after 3 s, wires pull-to-refresh and scroll-to-bottom load-more, and after 5 s swaps the
 * progress view for the list or the empty view. The name argument of apicallForSendingInterest
 * picks the mode: "" replaces the list and "loadmore" appends to it. The pageCount and isScrolling
 * fields are shared by the scroll listener, fetchData and the response callbacks. A row tap either
 * hands a JSON payload to the host through OnFragmentInteractionListener, or asks for confirmation
 * and then posts a PHOTO_REQUEST.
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
import matrimony.singapore.com.malaysiamatrimony.adapters.Accepted;
import matrimony.singapore.com.malaysiamatrimony.adapters.AcceptedAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcceptedFragment extends Fragment {

    /**
     * Argument keys. The value under param1 is read into profileId (not mParam1), and the value
     * under param2 into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag put on the photo request and cancelled in onDestroyView.
     */
    public static final String TAG_NAME = AcceptedFragment.class.getSimpleName();
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearList)
    LinearLayout linearList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.recyclerSendInterest)
    RecyclerView recyclerSendInterest;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.noListSize)
    LinearLayout noListSize;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String mParam1;
    private String mParam2;
    /**
     * visibleItemCount, totalItemCount and pastVisibleItems are refreshed from layoutManager on
     * each downward scroll that reaches the bottom. They decide whether the last row is on screen.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;
    /**
     * User id from the arguments. It is sent as user_id in both requests and as USER_ID in the
     * profile payload.
     */
    public String profileId;
    /**
     * Offset of the last requested page. It is reset to 0 by the first load and by refresh, raised
     * by 20 per load-more, and lowered by 20 after a failed load-more.
     */
    public int pageCount = 0;
    Handler handler;
    RequestQueue requestQueue;
    LinearLayoutManager layoutManager;
    List<Accepted> acceptedList;
    /**
     * Set in onAttach; used for the request queue and the toasts, so it is null before the
     * fragment is attached.
     */
    Context contextValues;
    AcceptedAdapter acceptedAdapter;
    String requestMemberId;
    JSONObject jsonData;
    /**
     * Gate for load-more. The scroll listener clears it before fetching, and only a "loadmore"
     * response or error sets it back, so a second page is not asked for while one is pending.
     */
    Boolean isScrolling = true;

    /**
     * Stays null when the host context does not implement OnFragmentInteractionListener, and is
     * cleared again in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public AcceptedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AcceptedFragment.
     */
    public static AcceptedFragment newInstance(String param1, String param2) {
        // Values go into the arguments Bundle, which the framework keeps across fragment
        // recreation; onCreate reads them back.
        AcceptedFragment fragment = new AcceptedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and profileId
        // then stays null.
        if (getArguments() != null) {
            profileId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_accepted, container, false);
        // Binding must come first, because every helper below touches the bound views.
        ButterKnife.bind(this, view);

        handler=new Handler();
        // The list must exist before updatingValuestoAdapter, since the adapter receives this same
        // reference and later clear/add calls change what it shows.
        acceptedList=new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Order matters: the adapter must be set before any response arrives, as the response
        // calls acceptedAdapter.notifyDataSetChanged. Both delayed helpers show linearProgress
        // now. At 3 s the request is fired, and at 5 s the size check runs.
        updatingValuestoAdapter();
        updatingthehandlerfunction();
        performsSwipeRefreshAction();

        performsNestedScrolling();
        checkingtheListSize();
        return view;
    }

    private void updatingValuestoAdapter() {
        acceptedAdapter=new AcceptedAdapter(acceptedList,getContext(),new AcceptedAdapter.ClickingAcceptedUser() {
            @Override
            public void ongotoHomeProfile(int position) {
                // The position indexes acceptedList directly, because the adapter shows this same
                // list.
                Accepted accepted=acceptedList.get(position);
                String memberId=accepted.getMemberId();
                jsonData=new JSONObject();
                try {
                    jsonData.put("MEMBER_ID",memberId);
                    jsonData.put("USER_ID",profileId);
                    jsonData.put("FROM_SENDINTEREST","fromsendinterest");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
             // The host receives the source label "fromacceptedfragment" and a payload such as
             // {"MEMBER_ID":"m","USER_ID":"u","FROM_SENDINTEREST":"fromsendinterest"}.
             mListener.goToAnotherProfilePage("fromacceptedfragment", jsonData.toString());
            }

            @Override
            public void onApiPhotoRequest(int position) {
                Accepted accepted=acceptedList.get(position);
                String memberId=accepted.getMemberId();
                // Kept in a field: the OK listener reads it when pressed, so it uses the member of
                // the most recent photo tap.
                requestMemberId=memberId;
                String image_url=accepted.getImageUrl();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // "Not Specified" means the member has no photo, so the dialog offers to request
                // one; otherwise it offers to view the protected photo. Only a "Male" gender gives
                // him/his; any other value gives her.
                if(image_url.equalsIgnoreCase("Not Specified"))
                {
                    builder.setTitle("Are you sure want to requested " + ("Male".equalsIgnoreCase(accepted.getAcceptedGender()) ? "him" : "her") + " to add photo.");
                }else {
                    builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(accepted.getAcceptedGender()) ? "his" : "her") + " Protected Photo");
                }

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apicallForSendingImageRequest(requestMemberId, profileId);
                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                jsonData = new JSONObject();
            }
        });
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the rows, and its
        // scroll listener in performsNestedScrolling drives paging.
        recyclerSendInterest.setLayoutManager(layoutManager);
        recyclerSendInterest.setItemAnimator(new DefaultItemAnimator());
        recyclerSendInterest.setAdapter(acceptedAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerSendInterest,false);
    }

    /**
     * Posts user_id and interest_id. On status "S" it toasts the server's description; other
     * statuses show nothing, and unparsable JSON is only printed.
     */
    private void apicallForSendingImageRequest(final String requestMemberId, final String profileId) {
        // This queue is kept in the field (unlike the local one in apicallForSendingInterest) so
        // onDestroyView can reach it.
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=PHOTO_REQUEST",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonNext=new JSONObject(response);
                            JSONObject jsonHeader = jsonNext.getJSONObject("header");
                            String respectStatus = jsonHeader.getString("resp_status");
                            String description = jsonHeader.getString("description");
                            if(respectStatus.equalsIgnoreCase("S")) {
                              Toast.makeText(contextValues,description,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues,"",Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", profileId);
                params.put("interest_id", requestMemberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        // This queue is kept in the field and cancelled by tag in onDestroyView. List requests share
        // this queue and carry no tag.
        stringRequest.setTag(TAG_NAME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Drops pending tagged requests, so their listeners do not run after the views are
            // released.
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    /**
     * Shows the progress layout now. After 5 s it reveals the list, or the empty view if nothing
     * has loaded by then. The check runs once; rows that arrive later hide the empty view in
     * the response.
     */
    private void checkingtheListSize() {
        Handler handleNext=new Handler();
        handleNext.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // This check runs once at 5 s; rows that arrive later are handled by the response,
                // which hides noListSize again.
                if(acceptedList.size()<=0)
                {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    noListSize.setVisibility(View.VISIBLE);
                }
            }
        },5000);
        // Runs at once, before the delayed block, so the progress view shows during the wait.
        linearProgress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    private void performsSwipeRefreshAction()
    {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The rows stay hidden for 1 s. Then the offset is reset to 0 and the "" mode is
                // requested, so the response clears the list before refilling it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        pageCount = 0;
                        apicallForSendingInterest(pageCount,"");
                        // The spinner stops when the request is sent, not when its response
                        // arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerSendInterest.setVisibility(View.VISIBLE);
                    }
                }, 1000);
                recyclerSendInterest.setVisibility(View.GONE);
            }
        });
    }

    private void performsNestedScrolling()
    {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                // The last child of the scroll view is its content; its measured height is
                // compared with the viewport below.
                if (v.getChildAt(v.getChildCount() - 1) != null)
                {
                    // The bottom is reached when scrollY ≥ content height − viewport height, and
                    // the scroll is downward. Example: content 3000 and viewport 1200 trigger at
                    // scrollY 1800 or more.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY)
                    {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        if (isScrolling)
                        {
                            isScrolling = false;
                            // True when the last adapter item is on screen. Example: 5 visible +
                            // first visible 15 ≥ 20 total, so the next page is fetched.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount)
                            {
                                fetchData();
                            }
                        }
                    }
                }
            }

        });
    }

    private void fetchData()
    {
        // The request goes out after 2 s; the bottom progress bar shows during the wait.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The offset grows by 20 per load-more (0, 20, 40, …), as each request asks for
                // limit 20.
                pageCount = pageCount + 20;
                apicallForSendingInterest(pageCount,"loadmore");
            }
        }, 2000);
        // Shown immediately and hidden only when the "loadmore" response or its failure arrives.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void updatingthehandlerfunction()
    {
        // First load, after 3 s: the progress view is hidden, the list shown, and page 0 is
        // requested in "" mode.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearList.setVisibility(View.VISIBLE);
                pageCount = 0;
                apicallForSendingInterest(pageCount,"");
            }
        }, 3000);
        linearProgress.setVisibility(View.VISIBLE);
        linearList.setVisibility(View.GONE);
    }

    /**
     * pageCount here is the parameter, which shadows the field. getParams and the error listener
     * capture this value, not the field's later value.
     */
    private void apicallForSendingInterest(final int pageCount, final String name)
    {
        // A local queue from Helper; these requests carry no tag.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=ACCEPTED_MEMBER_LIST",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list is cleared only when the response arrives, so the old rows
                            // stay visible until the new ones come in.
                            if (name.equalsIgnoreCase("")) {
                                acceptedList.clear();
                                acceptedAdapter.notifyDataSetChanged();
                            }else
                            {
                                isScrolling = true;
                                progressBar.setVisibility(View.GONE);
                            }
                            JSONObject jsonObject=new JSONObject(response);
                            JSONObject jsonHeaderValues=jsonObject.getJSONObject("header");
                            String respectStatus=jsonHeaderValues.getString("resp_status");
                            String description=jsonHeaderValues.getString("description");
                            // Any status other than "S" leaves the list as it is.
                            if(respectStatus.equalsIgnoreCase("S"))
                            {
                                JSONObject jsonData=jsonObject.getJSONObject("data");
                                JSONArray jsonAcceptedMembers=jsonData.getJSONArray("AcceptedMembers");
                                for(int i=0;i<jsonAcceptedMembers.length();i++)
                                {
                                    JSONObject jsonHeaderData=jsonAcceptedMembers.getJSONObject(i);
                                    Accepted accepted=new Accepted();
                                    accepted.setAcceptedUserName(jsonHeaderData.getString("Name"));
                                    accepted.setAcceptedGender(jsonHeaderData.getString("Gender"));
                                    accepted.setMemberId(jsonHeaderData.getString("Member_Id"));
                                    accepted.setMatrimonyId(jsonHeaderData.getString("Matrimony_Id"));
                                    accepted.setAcceptedMessage(jsonHeaderData.getString("Accepted"));
                                    accepted.setImageUrl(jsonHeaderData.getString("Image_url"));
                                    accepted.setAcceptedUserPhotoRequest(jsonHeaderData.getString("Photo_Request"));
                                    // Protected_Img is read only when a photo exists; otherwise it
                                    // is set to "".
                                    if(!jsonHeaderData.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                        accepted.setProtectedImage(jsonHeaderData.getString("Protected_Img"));
                                    }else
                                    {
                                        accepted.setProtectedImage("");
                                    }
                                    acceptedList.add(accepted);
                                }
                                acceptedAdapter.notifyDataSetChanged();
                                // Undoes the empty view that checkingtheListSize may have shown if
                                // rows arrive after its 5 s check.
                                if (acceptedList.size() > 0) {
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
                // Only a load-more failure rolls the offset back. Example: a load-more at 40
                // fails, the field becomes 20, and the next load-more asks for 40 again.
                if (!name.equalsIgnoreCase("")) {
                    isScrolling = true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    AcceptedFragment.this.pageCount = pageCount - 20;
                }
                Toast.makeText(contextValues,""+error,Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // offset plus limit 20 give the page window, e.g. offset 20 returns rows 20–39.
                params.put("user_id", profileId);
                params.put("offset", String.valueOf(pageCount));
                params.put("limit", String.valueOf(20));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Helper.getRequestQueue and the toasts, which run outside the view lifecycle
        // calls.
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
     * Implemented by the host context. It receives a source label and a JSON string naming the
     * member to open.
     */
    public interface OnFragmentInteractionListener {
        void goToAnotherProfilePage(String name,String jsonObject);
    }
}
