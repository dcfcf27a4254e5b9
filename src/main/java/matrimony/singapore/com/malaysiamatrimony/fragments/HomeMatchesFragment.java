/*
 * Shows a paged list of matching profiles in one of five modes chosen by the fragment arguments:
 * the default match list (no mode), regular search, advanced search, keyword search, and a lookup
 * by matrimony id. onCreateView reads the mode and its JSON criteria, asks for the payment status
 * and the first page of 20 rows through Volley POST requests, and binds the shared
 * profileMatcheList to the adapter; first-page replies clear that list, load-more replies append
 * to it, and both notify the adapter. Reaching the bottom of the NestedScrollView moves pageCount
 * on by 20 and fetches the next page after a delay, while isScrolling lets only one load-more run
 * at a time; swipe-to-refresh goes back to offset 0. Row clicks send interest, hide a user,
 * request a photo, or open message and upgrade dialogs that call back into this fragment as their
 * target. Navigation goes through the host's OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.ProfileMatchesAdapter;
import matrimony.singapore.com.malaysiamatrimony.dialogs.DeclineDialog;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.dialogs.UpgradeDialog;
import matrimony.singapore.com.malaysiamatrimony.models.ProfileMatches;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment is passed to the message, upgrade and decline dialogs as their target, and it
 * implements their listener interfaces. Their callbacks therefore arrive in sendMessage,
 * goToUpgradePage and goToApiPageForDecline near the end of the class.
 */
public class HomeMatchesFragment extends Fragment implements MessageDialog.OnMessageSendClick,UpgradeDialog.OnUpgradeClick,DeclineDialog.OnDeclineSubmit {
    /**
     * Bundle keys used by newInstance to store its two arguments. onCreate reads them back: the
     * first becomes searchType, which picks the mode, and the second becomes wholeDataValues, the
     * JSON text holding the search criteria.
     */
    private static final String ARG_PARAM1 = "value";
    private static final String ARG_PARAM2 = "hello";
    /**
     * Tag put on the hide-user, photo-request and advanced-search requests, so that onDestroyView
     * can cancel them all at once with cancelAll.
     */
    public static final String TAG_NAME = HomeMatchesFragment.class.getSimpleName();
    @BindView(R.id.recyclerMatchList)
    RecyclerView recyclerMatchList;
    @BindView(R.id.textMatchesCount)
    TextView textMatchesCount;
    @BindView(R.id.textImagesCount)
    TextView textImagesCount;
    @BindView(R.id.imageUpgrade)
    ImageView imageUpgrade;
    @BindView(R.id.imageNotify)
    ImageView imageNotify;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.linearList)
    LinearLayout linearList;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;
    @BindView(R.id.noLinearMatches)
    LinearLayout noLinearMatches;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedScrollView;
    /**
     * One layout manager is shared by the RecyclerView and by both scroll listeners. The listeners
     * read visible, first-visible and total item counts from it to decide when the end of the list
     * has been reached.
     */
    LinearLayoutManager layoutManager;
    RecyclerView.LayoutManager mlayoutManager;
    RequestQueue requestQueue;
    ProfileMatchesAdapter profileMatchesAdapter;
    /**
     * The one list behind the adapter. A first-page reply clears it and refills it, a load-more
     * reply appends to it, and a successful hide removes one entry. Every position passed to a
     * click callback indexes straight into this list, so the list and the adapter must stay in
     * step.
     */
    List<ProfileMatches> profileMatcheList = new ArrayList<>();
    /**
     * A null searchType selects the default match list. The other modes are matched
     * case-insensitively in checkstheApiType, fetchData, the refresh listener and goToUpgradePage.
     */
    private String searchType;
    private String wholeDataValues;
    /**
     * Row position saved by clickBlock, so that the OK button of the confirmation dialog can pass
     * it on to apicallForHidingUser.
     */
    public int positionValues;
    /**
     * Gate for load-more. fetchData is only reached while it is true, and the scroll listeners set
     * it to false just before they call fetchData. It becomes true again when a "loadmore" reply
     * or failure arrives, and in the RecyclerView listener when a touch scroll starts.
     */
    Boolean isScrolling=true;
    int currentItems,totalItems,scrollOutItems;
    /**
     * pageCount is the offset of the page last asked for and moves in steps of 20. Starting at 0,
     * two load-mores take it to 20 and then 40; the second one asks for rows 40 to 59. A refresh
     * sets it back to 0.
     */
    public int pageCount=0,pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Search criteria copied out of wholeDataValues by checkstheApiType. getParams in the search
     * requests reads them each time a request body is built.
     */
    String ageProfileFrom, ageProfileTo, fromHeightInchs, toHeightInches, maritalStatus, profileMotherTongue;
    String profileReligion, profileCaste, profileCountryLiving, profileQualification, keywordSearch, memberId, dataContent;
    /**
     * requestMemberId is set by clickprofilephoto and clickBlock and read when the user confirms
     * the dialog. msgMatrimonyId is set by clickMessages and passed to MessageDialog.
     */
    String requestMemberId, matrimonyId, msgMatrimonyId;
    private OnFragmentInteractionListener mListener;
    JSONObject jsonData;
    /**
     * Starts as the "PROFILEID" argument. In the search modes it is overwritten by "USERID", or by
     * "USER_ID" for the matrimony-id lookup, taken from the criteria JSON.
     */
    String userId;
    /**
     * Extra criteria that only the advanced search reads and sends.
     */
    String physicalStatus,
            occupation,
            annualIncome,
            profileStar,
            profileDhosham,
            profileEatingHabits,
            profileDrinkingHabits,
            profileSmokingHabits;
    /**
     * Created in onCreateView and used to post the delayed tasks: the 9 s loading panel and the 2
     * s load-more delay.
     */
    Handler handler;
    /**
     * Context saved in onAttach. It is used to get the request queue and to show most toasts,
     * including any that appear after the view has been destroyed.
     */
    Context contextValues;
    /**
     * The "Login_payment_status" value from the profile reply. Only "1" lets clickMessages open
     * the message dialog. Any other value, and null before the reply arrives or when it fails,
     * opens the upgrade dialog.
     */
    String paynmentStatus;
    /**
     * Holds the last "Notification_Count" read from any list reply. A value of "Not Specified"
     * leaves the badge text as it was.
     */
    public String notificationsCount;
    String photoRequest;
    /**
     * Taken from the first row of each search page and shown as MATCHES(n).
     */
    String totalRecordsCount;
    String messageUserName;
    /**
     * Rebuilt on every toolbar click and passed to the host as a JSON string.
     */
    JSONObject jsonSendingValues, jsonContentData;

    // Reloads the advanced search results for the current page when the broadcast arrives
    private BroadcastReceiver broadcastSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Prints the current offset to standard output.
            System.out.print("" + pageCount);
            // Passing "" as loadmore makes the reply replace the list rather than extend it. So at
            // pageCount 40 the list ends up with only rows 40 to 59, not 0 to 59.
            apicallForadvancesearch(pageCount, "");
        }
    };


    public HomeMatchesFragment() {
        // Required empty public constructor
    }

    /**
     * The first argument becomes the mode and the second the criteria JSON. "PROFILEID", which
     * onCreate also reads, is not put into the bundle here.
     */
    public static HomeMatchesFragment newInstance(String param1, String param2) {
        HomeMatchesFragment fragment = new HomeMatchesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, searchType stays null and the default match list is loaded; userId
        // also stays null.
        if (getArguments() != null) {
            searchType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated and bound before any of the helper calls below, because
        // every one of them touches views bound by ButterKnife.
        View view = inflater.inflate(R.layout.fragment_home_matches, container, false);
        ButterKnife.bind(this, view);
        // The handler is created here, on the thread running onCreateView, so the delayed tasks it
        // posts run on that same thread and may change views.
        handler = new Handler();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // This only queues the first requests. Their reply handlers use profileMatchesAdapter,
        // which is created on the next line.
        checkstheApiType();
        updatingthevaluestoAdapter();
        // Shows the loading panel for 9 s. After that it shows either the list or the empty state,
        // depending on the list size at that moment.
        updatesHandlerfuncFormatchList();
        performsactionswiperefresh();
        performingNestedScrollLazyList();
        // The badge count is still null the first time the view is made. If the view is rebuilt
        // later, the count from an earlier reply is shown again at once.
        settingImagesCount();
        return view;
    }

    /**
     * Sets the badge only when a count is known and is not the "Not Specified" placeholder.
     */
    private void settingImagesCount() {
        if (notificationsCount != null)
            if (!notificationsCount.equalsIgnoreCase("Not Specified"))
                textImagesCount.setText(notificationsCount);
    }

    @OnClick(R.id.imageNotify)
    public void onImageNotify(View view) {
        // The JSON carries the user id, a marker key and the current mode. The host receives it
        // together with code 38, so this screen can be rebuilt when the user comes back.
        jsonSendingValues = new JSONObject();
        try {
            jsonSendingValues.put("USER_ID", userId);
            jsonSendingValues.put("fromMatchesValues", "hello");
            jsonSendingValues.put("ChecksPageType", searchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This needs a host that implements OnFragmentInteractionListener, because onAttach leaves
        // mListener null for any other host.
        mListener.goToNotificationPage(38, "from_push_notification","FromHomeMatchesNotify", jsonSendingValues.toString());

    }

    @OnClick(R.id.imageUpgrade)
    public void onImageUpgrade(View v) {
        // Same as the notification button, but with a different marker key, the code 27 and a
        // different tag.
        jsonSendingValues = new JSONObject();
        try {
            jsonSendingValues.put("USER_ID", userId);
            jsonSendingValues.put("fromUpgradeValues", "hai");
            jsonSendingValues.put("ChecksPageType", searchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mListener.goToNotificationPage(27, "upgradetagname","FromHomeMatchesUpgrade", jsonSendingValues.toString());

    }


    /**
     * Nested scrolling is turned off on the RecyclerView, so the NestedScrollView does the
     * scrolling. This listener is where the end of the list is noticed and the next page is
     * requested.
     */
    private void performingNestedScrollLazyList() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check for a last child skips the work when the scroll view has no children.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height, and only while moving down. For example, with content 3000
                    // px tall and a viewport of 1200 px, it fires once scrollY is 1800 or more.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        // The RecyclerView sits inside the scroll view and does not scroll itself,
                        // so it may lay out every row. The counts are taken from the layout
                        // manager anyway, so the test below still reads correctly.
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        // Only one load-more at a time: the gate is closed here and opened again
                        // by the reply or error handler of the paged call.
                        if (isScrolling){
                            // For example, 20 rows laid out, starting from position 0, against 20
                            // in total gives 20 >= 20, so the next page is requested.
                            if (  (visibleItemCount + pastVisibleItems)  >= totalItemCount){
                                isScrolling=false;
                                fetchData();
                            }
                        }
                        }
                }}
        });
    }
    /**
     * After 9 s the panel is hidden, the list is shown, and, if no rows have arrived yet, the
     * empty state replaces the content. The size is checked only at that moment; replies that
     * arrive later do not change it.
     */
    private void updatesHandlerfuncFormatchList() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                methodForCheckingListSize();
                linearProgress.setVisibility(View.GONE);
                linearList.setVisibility(View.VISIBLE);
            }
        }, 9000);
        // These lines run straight away: the progress panel shows at once and the delayed task
        // above switches it back later.
        linearProgress.setVisibility(View.VISIBLE);
        linearList.setVisibility(View.GONE);
    }
    /**
     * This version triggers load-more from the RecyclerView's own scroll events, not from the
     * NestedScrollView.
     */
    private void performingrecyclerlist() {
        recyclerMatchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as
                // RecyclerView's SCROLL_STATE_DRAGGING, so the gate reopens when a finger drag
                // starts.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling=true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrollOutItems = layoutManager.findFirstVisibleItemPosition();
                // Here the test uses exact equality, while the NestedScrollView listener uses >=.
                // With 20 rows, first visible 12 and 8 visible, 12 + 8 == 20, so it fires.
                if(isScrolling && (currentItems + scrollOutItems == totalItems)){
                    isScrolling = false;
                    fetchData();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Picks the paged call for the current mode and adds 20 to pageCount before making it. From 0,
     * the offset sent is 20, which asks for rows 20 to 39.
     */
    private void fetchData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The checks run in the same order as in checkstheApiType, so each mode's pages
                // come from the same endpoint as its first page.
                if (searchType == null) {
                    pageCount=pageCount+20;
                    apicallForMatchList(pageCount,"loadmore");
                } else if (searchType.equalsIgnoreCase("fromregularsearch")) {
                    pageCount=pageCount+20;
                    apicallForRegularSearch(pageCount,"loadmore");
                } else if (searchType.equalsIgnoreCase("fromadvancesearch")) {
                    pageCount=pageCount+20;
                    apicallForadvancesearch(pageCount,"loadmore");
                } else if (searchType.equalsIgnoreCase("keywordsearch")) {
                    pageCount=pageCount+20;
                    apicallForKeywordsearch(pageCount,"loadmore");
                } else {
                    // The matrimony-id lookup and unknown modes have no paging. Only the bar is
                    // hidden, isScrolling stays false, and later scrolls to the bottom do nothing.
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, 2000);

        // The bar appears at once, while the request starts 2 s later. It is hidden again when a
        // "loadmore" reply or failure arrives, or after 2 s when the mode has no paging branch.
        progressBar.setVisibility(View.VISIBLE);
    }

    //----------execution of the swiperefresh---------------------------//
    private void performsactionswiperefresh() {
        // After 1 s, if the spinner is still showing, pageCount is set back to 0 and the first
        // page of the current mode is fetched with loadmore "". The reply then clears the list and
        // refills it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // This local handler hides the field of the same name. It is created inside the
                // listener, so the refresh task runs on the thread that delivered the refresh
                // event.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The reload runs only while the spinner is still showing.
                        if (swipeRefreshLayout.isRefreshing()) {
                            if (searchType == null) {
                                pageCount=0;
                               apicallForMatchList(pageCount,"");
                            } else if (searchType.equalsIgnoreCase("fromregularsearch")) {
                                pageCount=0;
                                apicallForRegularSearch(pageCount,"");
                            } else if (searchType.equalsIgnoreCase("fromadvancesearch")) {
                                pageCount=0;
                                apicallForadvancesearch(pageCount,"");
                            } else if (searchType.equalsIgnoreCase("keywordsearch")) {
                                pageCount=0;
                                apicallForKeywordsearch(pageCount,"");
                            }
                            // The spinner stops and the list is shown as soon as the request is
                            // queued, not when the reply arrives. In matrimony-id mode nothing is
                            // queued, but the spinner still stops.
                            swipeRefreshLayout.setRefreshing(false);
                            recyclerMatchList.setVisibility(View.VISIBLE);

                        }
                    }
                }, 1000);
                // The list is hidden during the 1 s wait; the delayed task shows it again.
                recyclerMatchList.setVisibility(View.GONE);
            }
        });

    }


    private void methodForCheckingListSize() {
        // An empty list, 0 rows, is what makes the empty state appear.
        if (profileMatcheList.size() <= 0) {
            checkingListSize();
        }
    }

    private void updatingthevaluestoAdapter() {
        // The click callbacks receive adapter positions and read rows from profileMatcheList by
        // those positions, so they rely on the list not having changed since the row was drawn.
        profileMatchesAdapter = new ProfileMatchesAdapter(profileMatcheList, getContext(), new ProfileMatchesAdapter.SelectedClickListener() {
            @Override
            public void clickProfile(int pos) {
                ProfileMatches profileMatches = profileMatcheList.get(pos);
                String memberId = profileMatches.getProfileMemberId();
                // Sends the mode to the host along with the two ids.
                mListener.goingToAnotherActivity(userId, memberId, searchType);
            }

            @Override
            public void clickMessages(int pos) {
                final ProfileMatches profileMatches = profileMatcheList.get(pos);
                // These fields are kept for later. The dialog uses the name and matrimony id, and
                // apicallForSendingMessage sends memberId as send_id when the dialog calls back.
                memberId = profileMatches.getProfileMemberId();
                messageUserName = profileMatches.getProfileUserName();
                msgMatrimonyId = profileMatches.getProfileMatrimony();
                String gender = profileMatches.getProfileGender();
                photoRequest = profileMatches.getProfileUserPhotoRequest();
                String imageUrl = profileMatches.getImageUrl();
                String protectedImg = profileMatches.getProfileProtectedImage();
                // A status of "1" opens the message dialog. Any other value, including null before
                // the profile reply arrives, opens the upgrade dialog instead.
                if (paynmentStatus != null && paynmentStatus.equalsIgnoreCase("1")) {
                        openingAlertDialog();
                    } else {
                        // getFragmentManager returns null once the fragment is detached; then no
                        // dialog is shown.
                        if (getFragmentManager() != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("GENDER", gender);
                                jsonObject.put("IMAGE_URL", imageUrl);
                                // PROTECTED_IMAGE is added only when it is non-null, and
                                // PHOTO_REQUEST only when both are non-null. Rows built by the
                                // reply parsers set the protected image to "" when there is no
                                // photo, so for those rows it is never null.
                                if (protectedImg != null) {
                                    jsonObject.put("PROTECTED_IMAGE", protectedImg);
                                    if(photoRequest!=null)
                                    jsonObject.put("PHOTO_REQUEST", photoRequest);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance("To Send Personalized Messages to " + messageUserName + ",upgrade your membership.", jsonObject.toString());
                            // This fragment implements UpgradeDialog.OnUpgradeClick, so
                            // goToUpgradePage below handles the dialog's upgrade action. The
                            // dialog cannot be cancelled and must be closed through its own
                            // buttons.
                            upgradeDialog.setTargetFragment(HomeMatchesFragment.this, 1);
                            upgradeDialog.show(getFragmentManager(), "hello");
                            upgradeDialog.setCancelable(false);
                        }

                    }
            }

            @Override
            public void clickInterest(int pos) {
                ProfileMatches profileMatches = profileMatcheList.get(pos);
                String memberId = profileMatches.getProfileMemberId();
                // The position goes with the request so that the reply can mark the same row.
                apicallForSendingInterest(memberId, pos);
            }
            @Override
            public void clickprofilephoto(int pos) {
                ProfileMatches profileMatches = profileMatcheList.get(pos);
                String memberId = profileMatches.getProfileMemberId();
                // The member id is stored in a field because the OK handler reads requestMemberId
                // only when the button is pressed.
                requestMemberId = memberId;
                String image_url = profileMatches.getImageUrl();
                profileMatches.getProfileProtectedImage();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // A row with no photo ("Not Specified") asks the member to add one; otherwise
                    // it asks to see the protected photo. Both choices confirm into the same
                    // PHOTO_REQUEST call.
                    if (image_url.equalsIgnoreCase("Not Specified")) {
                        // The gender is compared to "Male" without regard to case; any other
                        // value, including null, gives "her".
                        builder.setTitle("Are you sure want to requested " + ("Male".equalsIgnoreCase(profileMatches.getProfileGender()) ? "him" : "her") + " to add photo.");
                    } else {
                        builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(profileMatches.getProfileGender()) ? "his" : "her") + " Protected Photo.");
                    }
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            apicallForSendingImageRequest(requestMemberId, userId);
                        }
                    });
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
            }

            @Override
            public void clickBlock(int pos) {
                ProfileMatches profileMatches = profileMatcheList.get(pos);
                String memberId = profileMatches.getProfileMemberId();
                // Member id and position are stored in fields because the OK handler reads them
                // when it runs: requestMemberId inside the request body and positionValues as its
                // argument.
                requestMemberId = memberId;
                positionValues = pos;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Are You Sure Want to Hide the User From Your Matches List");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is removed only after the server confirms, inside the reply
                        // handler.
                        apicallForHidingUser(positionValues, "");
                        dialog.dismiss();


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
        });

        // The same layoutManager is read by the scroll listeners, so it must be the one set on
        // this RecyclerView.
        recyclerMatchList.setLayoutManager(layoutManager);
        recyclerMatchList.setItemAnimator(new DefaultItemAnimator());
        recyclerMatchList.setAdapter(profileMatchesAdapter);
        // With nested scrolling off, the RecyclerView scrolls together with the NestedScrollView
        // instead of on its own. That is why the load-more listener is set on the scroll view.
        ViewCompat.setNestedScrollingEnabled(recyclerMatchList, false);

    }

    /**
     * Opens a decline dialog with "Block reason" as its second argument. This fragment is its
     * target, so its submit action reaches goToApiPageForDecline.
     */
    private void openDeclineMessagePopup() {
        if (getFragmentManager() != null) {
            DeclineDialog messageDialog = DeclineDialog.newInstance("", "Block reason");
            messageDialog.setTargetFragment(this, 1);
            messageDialog.show(getFragmentManager(), "hello");
            messageDialog.setCancelable(false);
        }
    }

    /**
     * Posts BLOCK_ID with id set to requestMemberId and interest_id set to userId. When the status
     * is "S", the row at pos is removed from the list and the adapter. pos must still point at the
     * clicked row when the reply arrives.
     */
    private void apicallForHidingUser(int pos, String msg) {
        // The queue is kept in the field so that onDestroyView can cancel the tagged requests.
        requestQueue = Helper.getRequestQueue(contextValues);
        final int position = pos;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=BLOCK_ID", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonValues = new JSONObject(response);
                    JSONObject jsonNext = jsonValues.getJSONObject("header");
                    String respectStatus = jsonNext.getString("resp_status");
                    String description = jsonNext.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        // remove(int) removes by index. notifyItemRemoved at the same index keeps
                        // the adapter's view of the rows the same as the list.
                        profileMatcheList.remove(position);
                        profileMatchesAdapter.notifyItemRemoved(position);

                    } else {
                        Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the toast has empty text.
                Toast.makeText(contextValues, "", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", requestMemberId);
                params.put("interest_id", userId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        // The tag is set after add. Volley reads the tag only when cancelAll compares tags, so the
        // request can still be cancelled.
        stringRequest.setTag(TAG_NAME);


    }


    /**
     * Posts PHOTO_REQUEST with user_id and interest_id. On "S" the server's description is shown;
     * any other status shows nothing.
     */
    private void apicallForSendingImageRequest(final String requestMemberId, final String userId) {
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=PHOTO_REQUEST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonvalues = new JSONObject(response);
                    JSONObject jsonNext = jsonvalues.getJSONObject("header");
                    String respectStatus = jsonNext.getString("resp_status");
                    String description = jsonNext.getString("description");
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
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("interest_id", requestMemberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only requests tagged with TAG_NAME are cancelled, which are the hide-user, photo-request
        // and advanced-search calls. The other calls are not tagged, so this does not reach them.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    /**
     * Opens the message dialog with the member's name and matrimony id. This fragment is its
     * target, so what the user types comes back through sendMessage.
     */
    private void openingAlertDialog() {
        if (getFragmentManager() != null) {
            MessageDialog messageDialog = MessageDialog.newInstance(messageUserName, msgMatrimonyId);
            messageDialog.setTargetFragment(this, 1);
            messageDialog.show(getFragmentManager(), "hello");
            messageDialog.setCancelable(false);
        }
    }

    /**
     * Posts EXPRESS_INTEREST. On "S" it turns on the row's icon and refreshes the adapter. This
     * request is not tagged, so onDestroyView does not cancel it.
     */
    private void apicallForSendingInterest(final String memberId, final int position) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=EXPRESS_INTEREST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonValues = new JSONObject(response);
                    JSONObject jsonNext = jsonValues.getJSONObject("header");
                    String respectStatus = jsonNext.getString("resp_status");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        // A missing "data" array, or an empty one, throws JSONException at this
                        // point. The exception is caught and the icon stays off.
                        JSONArray array = jsonValues.getJSONArray("data");
                        JSONObject jsonInterest = array.getJSONObject(0);
                        String expressInterest = jsonInterest.getString("Express_Interest");
                        ProfileMatches profileMatches = profileMatcheList.get(position);
                        // Only the icon flag changes; the row's Express_Interest value stays as it
                        // was.
                        profileMatches.setShownIcon(true);
                        profileMatchesAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("interested_id", memberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the progress panel for 9 s and then the list, without the empty-list check.
     */
    private void updatingthehandlerfunctionality() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearList.setVisibility(View.VISIBLE);


            }
        }, 9000);
        linearProgress.setVisibility(View.VISIBLE);
        linearList.setVisibility(View.GONE);
    }

    /**
     * For each mode, it parses the criteria from wholeDataValues, then asks for the payment status
     * and the first page. A JSONException partway through, for example a missing key, leaves the
     * later fields null or unchanged, but the request is still sent.
     */
    private void checkstheApiType() {
        if (searchType == null) {
            pageCount=0;
            apicallForCheckingPaynmentStatus(userId);
            apicallForMatchList(pageCount,"");
        } else if (searchType.equalsIgnoreCase("fromregularsearch")) {

            try {
                jsonData = new JSONObject(wholeDataValues);
                ageProfileFrom = jsonData.getString("FROMAGE");
                ageProfileTo = jsonData.getString("TOAGE");
                fromHeightInchs = jsonData.getString("FROMHEIGHT");
                toHeightInches = jsonData.getString("TOHEIGHT");
                maritalStatus = jsonData.getString("MARITALSTATUS");
                profileReligion = jsonData.getString("RELIGION");
                profileMotherTongue = jsonData.getString("MOTHERTONGUE");
                profileCaste = jsonData.getString("CASTE");
                profileCountryLiving = jsonData.getString("COUNTRY");
                profileQualification = jsonData.getString("QUALIFICATION");
                // From here on, userId is the one from the criteria, not the "PROFILEID" argument.
                userId = jsonData.getString("USERID");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            pageCount=0;
            apicallForCheckingPaynmentStatus(userId);
            apicallForRegularSearch(pageCount,"");
        } else if (searchType.equalsIgnoreCase("fromadvancesearch")) {
            try {
                jsonData = new JSONObject(wholeDataValues);
                ageProfileFrom = jsonData.getString("FROMAGE");
                ageProfileTo = jsonData.getString("TOAGE");
                fromHeightInchs = jsonData.getString("FROMHEIGHT");
                toHeightInches = jsonData.getString("TOHEIGHT");
                maritalStatus = jsonData.getString("MARITALSTATUS");
                profileReligion = jsonData.getString("RELIGION");
                profileMotherTongue = jsonData.getString("MOTHERTONGUE");
                profileCaste = jsonData.getString("CASTE");
                profileCountryLiving = jsonData.getString("COUNTRY");
                profileQualification = jsonData.getString("QUALIFICATION");
                physicalStatus = jsonData.getString("PHYSICALSTATUS");
                occupation = jsonData.getString("OCCUPATION");
                annualIncome = jsonData.getString("ANNUALINCOME");
                profileStar = jsonData.getString("STAR");
                profileDhosham = jsonData.getString("DOSHAM");
                profileEatingHabits = jsonData.getString("EATINGHABITS");
                profileDrinkingHabits = jsonData.getString("DRINKINGHABITS");
                profileSmokingHabits = jsonData.getString("SMOKINGHABITS");
                userId = jsonData.getString("USERID");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            pageCount=0;
            apicallForCheckingPaynmentStatus(userId);
            apicallForadvancesearch(pageCount,"");

        } else if (searchType.equalsIgnoreCase("keywordsearch")) {
            try {
                jsonData = new JSONObject(wholeDataValues);
                keywordSearch = jsonData.getString("KEYWORDSEARCH");
                userId = jsonData.getString("USERID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pageCount=0;
            apicallForCheckingPaynmentStatus(userId);
            apicallForKeywordsearch(pageCount,"");
        } else if (searchType.equalsIgnoreCase("matrimonyidsearch")) {
            try {
                jsonData = new JSONObject(wholeDataValues);
                matrimonyId = jsonData.getString("MATRIMONY_ID");
                userId = jsonData.getString("USER_ID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apicallForCheckingPaynmentStatus(userId);
            apicallForSearchId(pageCount);
        }
    }

    /**
     * Asks for the user's own full profile, passing userId as both ids, and keeps
     * "Login_payment_status" from the first data row. It runs at the same time as the list
     * request, so the status can arrive after the list does.
     */
    private void apicallForCheckingPaynmentStatus(String userId) {
        Helper.makeRequestForViewProfile(Helper.apiUrl+"cmd=VIEW_FULL_PROFILE", getContext(), userId, userId, new Helper.JsonInterFace() {
            @Override
            public void jsonOutPut(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    JSONObject jsonNext = jsonArray.getJSONObject(0);
                    paynmentStatus = jsonNext.getString("Login_payment_status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts LISTMATCH1 with user_id, limit 20 and offset. A loadmore of "" replaces the list; any
     * other value appends to it, reopens isScrolling and hides the load-more bar.
     */
    private void apicallForMatchList(final int pageCount, final String loadmore) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=LISTMATCH1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // This runs before the reply is parsed. A first-page reply that fails to parse
                // still leaves the list cleared; the adapter is not told, because
                // notifyDataSetChanged is not reached.
                if (loadmore.equalsIgnoreCase("")){
                    profileMatcheList.clear();
                }else {
                    isScrolling=true;
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonData = new JSONObject(response);
                    // "data" is read before the status is checked. A reply without it throws here
                    // and skips both branches, including the toast.
                    JSONObject jsonHeaderData = jsonData.getJSONObject("data");
                    JSONObject jsonStausValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonStausValues.getString("resp_status");
                    String description = jsonStausValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {

                        JSONArray regularSearchArray = jsonHeaderData.getJSONArray("Profile_Matches");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonDataValues = regularSearchArray.getJSONObject(i);
                            ProfileMatches profileMatches = new ProfileMatches();
                           // The default list shows plain "MATCHES" without a total.
                           textMatchesCount.setText("MATCHES");
                            profileMatches.setProfileMemberId(jsonDataValues.getString("Member_Id"));
                            profileMatches.setProfileMatrimony(jsonDataValues.getString("Matrimony_Id"));
                            profileMatches.setProfileExpressInterest(jsonDataValues.getString("Express_Interest"));
                            profileMatches.setImageUrl(jsonDataValues.getString("Image_url"));
                            // "Protected_Img" is read only for rows that have a photo; rows
                            // without one get "".
                            if (!jsonDataValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                profileMatches.setProfileProtectedImage(jsonDataValues.getString("Protected_Img"));
                            } else {
                                profileMatches.setProfileProtectedImage("");
                            }
                            profileMatches.setProfileUserName(jsonDataValues.getString("Name"));
                            profileMatches.setProfileAge(jsonDataValues.getString("Age"));
                            profileMatches.setProfileGender(jsonDataValues.getString("Gender"));
                            profileMatches.setProfileHeight(jsonDataValues.getString("Height"));
                            profileMatches.setProfileEducation(jsonDataValues.getString("Education"));
                            profileMatches.setProfileCountry(jsonDataValues.getString("Country"));
                            profileMatches.setProfileCaste(jsonDataValues.getString("Caste"));
                            profileMatches.setProfileReligion(jsonDataValues.getString("Religion"));
                            profileMatches.setProfileStar(jsonDataValues.getString("Star"));
                            profileMatches.setProfileProfession(jsonDataValues.getString("Occupation"));
                            profileMatches.setProfileState(jsonDataValues.getString("State"));
                            profileMatches.setProfileCity(jsonDataValues.getString("City"));
                            profileMatches.setProfileInches(jsonDataValues.getString("Height_Cms"));
                            profileMatches.setProfilePaynmentStatus(jsonDataValues.getString("payment_status"));
                            profileMatches.setProfileUserPhotoRequest(jsonDataValues.getString("Photo_Request"));
                            profileMatches.setProfileNotificationsCount(jsonDataValues.getString("Notification_Count"));
                            // The badge is updated for every row, so the count from the last row
                            // is the one left showing.
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                            // The interest icon starts off for each new row and is switched on
                            // only by a successful interest reply.
                            profileMatches.setShownIcon(false);
                            profileMatcheList.add(profileMatches);
                        }

                        // The adapter is notified once, after the loop. If a row fails to parse,
                        // the rows added before it stay in the list, but the adapter is not
                        // notified.
                        profileMatchesAdapter.notifyDataSetChanged();

                        System.out.print("" + profileMatcheList);
                    } else {
                        // A non-"S" reply is still read for notification counts before its
                        // description is shown.
                        JSONArray regularSearchArray = jsonHeaderData.getJSONArray("Profile_Matches");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonObject=regularSearchArray.getJSONObject(i);
                            notificationsCount=jsonObject.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")) {
                                textImagesCount.setText(notificationsCount);
                            }
                        }

                            Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "hello" + error, Toast.LENGTH_SHORT).show();
                // Only load-more failures reopen the gate and step back the offset. For example, a
                // failed load at 40 sets pageCount to 20, and the next fetchData asks for 40
                // again. A failed first page leaves pageCount and isScrolling as they were.
                if (!loadmore.equalsIgnoreCase("")) {
                    isScrolling=true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    HomeMatchesFragment.this.pageCount=pageCount-20;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams is called when Volley builds the body, so it reads userId as it is at
                // that moment.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("limit",String.valueOf(20));
                params.put("offset", String.valueOf(pageCount));
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * Posts ADVANCED_SEARCH with all eighteen criteria plus user_id, offset and limit 20. It
     * follows the same clear-or-append rule as the default list. This is the only list request
     * that carries TAG_NAME.
     */
    private void apicallForadvancesearch(final int pagecount, final String loadmore) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=ADVANCED_SEARCH", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (loadmore.equalsIgnoreCase("")){
                        profileMatcheList.clear();
                    }else {
                        isScrolling=true;
                        progressBar.setVisibility(View.GONE);
                    }

                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonStausValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonStausValues.getString("resp_status");
                    String description = jsonStausValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("AdvancedSearch");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonDataValues = regularSearchArray.getJSONObject(i);
                            ProfileMatches profileMatches = new ProfileMatches();
                            // Total_Records is read only from the first row of the page. A page of
                            // 20 rows whose first row says "57" shows MATCHES(57). An empty page
                            // leaves the header and the total as they were.
                            if (i < 1){
                                totalRecordsCount = jsonDataValues.getString("Total_Records");
                            }
                            textMatchesCount.setText("MATCHES(" + totalRecordsCount + ")");
                            profileMatches.setProfileMemberId(jsonDataValues.getString("Member_Id"));
                            profileMatches.setProfileMatrimony(jsonDataValues.getString("Matrimony_Id"));
                            String expressInterest=jsonDataValues.getString("Express_Interest");
                            System.out.print(""+expressInterest);
                            profileMatches.setProfileExpressInterest(jsonDataValues.getString("Express_Interest"));
                            profileMatches.setImageUrl(jsonDataValues.getString("Image_url"));
                            if (!jsonDataValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                profileMatches.setProfileProtectedImage(jsonDataValues.getString("Protected_Img"));
                            } else {
                                profileMatches.setProfileProtectedImage("");
                            }
                            profileMatches.setProfileUserName(jsonDataValues.getString("Name"));
                            profileMatches.setProfileAge(jsonDataValues.getString("Age"));
                            profileMatches.setProfileGender(jsonDataValues.getString("Gender"));
                            profileMatches.setProfileHeight(jsonDataValues.getString("Height"));
                            profileMatches.setProfileEducation(jsonDataValues.getString("Education"));
                            profileMatches.setProfileCountry(jsonDataValues.getString("Country"));
                            profileMatches.setProfileCaste(jsonDataValues.getString("Caste"));
                            profileMatches.setProfileReligion(jsonDataValues.getString("Religion"));
                            profileMatches.setProfileStar(jsonDataValues.getString("Star"));
                            profileMatches.setProfileProfession(jsonDataValues.getString("Occupation"));
                            profileMatches.setProfileState(jsonDataValues.getString("State"));
                            profileMatches.setProfileCity(jsonDataValues.getString("City"));
                            profileMatches.setProfileInches(jsonDataValues.getString("Height_Cms"));
                            profileMatches.setProfilePaynmentStatus(jsonDataValues.getString("payment_status"));
                            profileMatches.setProfileUserPhotoRequest(jsonDataValues.getString("Photo_Request"));
                            profileMatches.setProfileNotificationsCount(jsonDataValues.getString("Notification_Count"));
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                            profileMatches.setShownIcon(false);
                            profileMatcheList.add(profileMatches);
                        }

                        profileMatchesAdapter.notifyDataSetChanged();

                        System.out.print("" + profileMatcheList);
                    } else {
                        // When the status is not "S", the rows are still read for notification
                        // counts, and then the server's description is shown.
                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("AdvancedSearch");
                        for ( int i=0;i<regularSearchArray.length();i++){
                            JSONObject jsonDataValues=regularSearchArray.getJSONObject(i);
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                        }

                           Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
                if (!loadmore.equalsIgnoreCase("")) {
                    isScrolling=true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    HomeMatchesFragment.this.pageCount=pagecount-20;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("age_from", ageProfileFrom);
                params.put("age_to", ageProfileTo);
                params.put("height_from", fromHeightInchs);
                params.put("height_to", toHeightInches);
                params.put("religion", profileReligion);
                params.put("mother_tongue", profileMotherTongue);
                params.put("caste", profileCaste);
                params.put("country", profileCountryLiving);
                params.put("education", profileQualification);
                params.put("occupation", occupation);
                params.put("marital_status", maritalStatus);
                params.put("physical_status", physicalStatus);
                params.put("anual_income", annualIncome);
                params.put("star", profileStar);
                params.put("manglik", profileDhosham);
                params.put("eating", profileEatingHabits);
                params.put("drinking", profileDrinkingHabits);
                params.put("smoking", profileSmokingHabits);
                params.put("user_id", userId);
                // The offset is the pagecount captured when the call was made, not the field, so a
                // later change to pageCount does not alter a request that is already built.
                params.put("offset",String.valueOf(pagecount));
                params.put("limit",String.valueOf(20));
                return params;
            }
        };
        requestQueue.add(stringRequest);
        stringRequest.setTag(TAG_NAME);

    }

    /**
     * Posts REGULAR_SEARCH with the ten basic criteria, user_id, offset and limit 20, and applies
     * the same clear-or-append rule. This request is not tagged.
     */
    private void apicallForRegularSearch(final int pageCount, final String loadmore) {

        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=REGULAR_SEARCH", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    if (loadmore.equalsIgnoreCase("")){
                        profileMatcheList.clear();
                    }else {
                        progressBar.setVisibility(View.GONE);
                        isScrolling=true;
                    }

                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonStausValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonStausValues.getString("resp_status");
                    String description = jsonStausValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("RegularSearch");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonDataValues = regularSearchArray.getJSONObject(i);
                            ProfileMatches profileMatches = new ProfileMatches();
                            if (i < 1){
                                // As in the advanced search, the total comes only from the page's
                                // first row and is shown as MATCHES(n).
                                totalRecordsCount = jsonDataValues.getString("Total_Records");
                            }
                        textMatchesCount.setText("MATCHES(" + totalRecordsCount + ")");
                            profileMatches.setProfileMemberId(jsonDataValues.getString("Member_Id"));
                            profileMatches.setProfileMatrimony(jsonDataValues.getString("Matrimony_Id"));
                            profileMatches.setProfileExpressInterest(jsonDataValues.getString("Express_Interest"));
                            profileMatches.setImageUrl(jsonDataValues.getString("Image_url"));
                            profileMatches.setProfileUserName(jsonDataValues.getString("Name"));
                            profileMatches.setProfileAge(jsonDataValues.getString("Age"));
                            profileMatches.setProfileGender(jsonDataValues.getString("Gender"));
                            profileMatches.setProfileHeight(jsonDataValues.getString("Height"));
                            profileMatches.setProfileEducation(jsonDataValues.getString("Education"));
                            profileMatches.setProfileCountry(jsonDataValues.getString("Country"));
                            profileMatches.setProfileCaste(jsonDataValues.getString("Caste"));
                            profileMatches.setProfileReligion(jsonDataValues.getString("Religion"));
                            profileMatches.setProfileStar(jsonDataValues.getString("Star"));
                            if (!jsonDataValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                profileMatches.setProfileProtectedImage(jsonDataValues.getString("Protected_Img"));
                            } else {
                                profileMatches.setProfileProtectedImage("");
                            }
                            profileMatches.setProfileProfession(jsonDataValues.getString("Occupation"));
                            profileMatches.setProfileState(jsonDataValues.getString("State"));
                            profileMatches.setProfileCity(jsonDataValues.getString("City"));
                            profileMatches.setProfileInches(jsonDataValues.getString("Height_Cms"));
                            profileMatches.setProfilePaynmentStatus(jsonDataValues.getString("payment_status"));
                            profileMatches.setProfileNotificationsCount(jsonDataValues.getString("Notification_Count"));
                            profileMatches.setProfileUserPhotoRequest(jsonDataValues.getString("Photo_Request"));
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                            profileMatches.setShownIcon(false);

                            profileMatcheList.add(profileMatches);
                        }
                        profileMatchesAdapter.notifyDataSetChanged();
                        System.out.print("" + profileMatcheList);
                    } else {
                        // Here the description toast is shown before the rows are parsed, so it
                        // still appears if "data" is missing.
                        Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();

                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("RegularSearch");
                        for (int i=0;i<regularSearchArray.length();i++){
                            JSONObject jsonObject=regularSearchArray.getJSONObject(i);
                            notificationsCount=jsonObject.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
                if (!loadmore.equalsIgnoreCase("")) {
                    isScrolling=true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    HomeMatchesFragment.this.pageCount=pageCount-20;
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("age_from", ageProfileFrom);
                params.put("age_to", ageProfileTo);
                params.put("height_from", fromHeightInchs);
                params.put("height_to", toHeightInches);
                params.put("marital_status", maritalStatus);
                params.put("religion", profileReligion);
                params.put("mother_tongue", profileMotherTongue);
                params.put("caste", profileCaste);
                params.put("country", profileCountryLiving);
                params.put("education", profileQualification);
                params.put("user_id", userId);
                params.put("offset",String.valueOf(pageCount));
                params.put("limit",String.valueOf(20));
                return params;
            }
        };
        requestQueue.add(stringRequest);


    }

    /**
     * Posts KEYWORD_SEARCH. The user id is sent under "id", not "user_id", together with the
     * keyword, limit 20 and offset. The same clear-or-append rule applies.
     */
    private void apicallForKeywordsearch(final int pageCount, final String loadmore) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=KEYWORD_SEARCH", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    if (loadmore.equalsIgnoreCase("")){
                        profileMatcheList.clear();
                    }else {
                        isScrolling=true;
                        progressBar.setVisibility(View.GONE);
                    }

                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonStausValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonStausValues.getString("resp_status");
                    String description = jsonStausValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("KeywordSearch");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonDataValues = regularSearchArray.getJSONObject(i);
                            ProfileMatches profileMatches = new ProfileMatches();
                            if (i < 1){
                                // The total is read from the first row before the header text is
                                // set, so the first row already shows the new total.
                                totalRecordsCount = jsonDataValues.getString("Total_Records");
                            }
                            profileMatches.setProfileMemberId(jsonDataValues.getString("Member_Id"));
                            textMatchesCount.setText("MATCHES(" + totalRecordsCount + ")");
                            profileMatches.setProfileMatrimony(jsonDataValues.getString("Matrimony_Id"));
                            profileMatches.setProfileExpressInterest(jsonDataValues.getString("Express_Interest"));
                            profileMatches.setImageUrl(jsonDataValues.getString("Image_url"));
                            if (!jsonDataValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                profileMatches.setProfileProtectedImage(jsonDataValues.getString("Protected_Img"));
                            } else {
                                profileMatches.setProfileProtectedImage("");
                            }
                            profileMatches.setProfileUserName(jsonDataValues.getString("Name"));
                            profileMatches.setProfileAge(jsonDataValues.getString("Age"));
                            profileMatches.setProfileGender(jsonDataValues.getString("Gender"));
                            profileMatches.setProfileHeight(jsonDataValues.getString("Height"));
                            profileMatches.setProfileEducation(jsonDataValues.getString("Education"));
                            profileMatches.setProfileCountry(jsonDataValues.getString("Country"));
                            profileMatches.setProfileCaste(jsonDataValues.getString("Caste"));
                            profileMatches.setProfileReligion(jsonDataValues.getString("Religion"));
                            profileMatches.setProfileStar(jsonDataValues.getString("Star"));
                            profileMatches.setProfileProfession(jsonDataValues.getString("Occupation"));
                            profileMatches.setProfileState(jsonDataValues.getString("State"));
                            profileMatches.setProfileCity(jsonDataValues.getString("City"));
                            profileMatches.setProfileInches(jsonDataValues.getString("Height_Cms"));
                            profileMatches.setProfilePaynmentStatus(jsonDataValues.getString("payment_status"));
                            profileMatches.setProfileUserPhotoRequest(jsonDataValues.getString("Photo_Request"));
                            profileMatches.setProfileNotificationsCount(jsonDataValues.getString("Notification_Count"));
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                            profileMatches.setShownIcon(false);

                            profileMatcheList.add(profileMatches);
                        }
                        profileMatchesAdapter.notifyDataSetChanged();
                        System.out.print("" + profileMatcheList);
                    } else {
                        // This toast uses getContext(), not the saved contextValues that the other
                        // branches use.
                        Toast.makeText(getContext(), "" + description, Toast.LENGTH_SHORT).show();
                        JSONObject mainObject = jsonData.getJSONObject("data");
                        JSONArray regularSearchArray = mainObject.getJSONArray("KeywordSearch");
                        for (int i=0;i<regularSearchArray.length();i++){
                            JSONObject jsonDataValues=regularSearchArray.getJSONObject(i);
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
                if (!loadmore.equalsIgnoreCase("")) {
                    isScrolling=true;
                    progressBar.setVisibility(View.GONE);
                    // The failed page is asked for again by the next load-more.
                    HomeMatchesFragment.this.pageCount=pageCount-20;
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", userId);
                params.put("keyword", keywordSearch);
                params.put("limit",String.valueOf(20));
                params.put("offset", String.valueOf(pageCount));
                return params;
            }
        };
        requestQueue.add(stringRequest);


    }

    /**
     * Posts SEARCH_MATID with matid and user_id. Every reply clears the list first, whether it
     * succeeds or not, and "data" is a plain array here, not an object.
     */
    private void apicallForSearchId(int pageCount) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=SEARCH_MATID", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The clear happens before parsing, so a reply that cannot be parsed leaves
                    // the list empty.
                    profileMatcheList.clear();
                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonStausValues = jsonData.getJSONObject("header");
                    String respectStatus = jsonStausValues.getString("resp_status");
                    String description = jsonStausValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONArray regularSearchArray = jsonData.getJSONArray("data");
                        for (int i = 0; i < regularSearchArray.length(); i++) {
                            JSONObject jsonDataValues = regularSearchArray.getJSONObject(i);
                            ProfileMatches profileMatches = new ProfileMatches();
                            profileMatches.setProfileMemberId(jsonDataValues.getString("Member_Id"));
                            profileMatches.setProfileMatrimony(jsonDataValues.getString("Matrimony_Id"));
                            profileMatches.setProfileExpressInterest(jsonDataValues.getString("Express_Interest"));
                            profileMatches.setImageUrl(jsonDataValues.getString("Image_url"));
                            profileMatches.setProfileUserName(jsonDataValues.getString("Name"));
                            profileMatches.setProfileAge(jsonDataValues.getString("Age"));
                            profileMatches.setProfileGender(jsonDataValues.getString("Gender"));
                            if (!jsonDataValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                profileMatches.setProfileProtectedImage(jsonDataValues.getString("Protected_Img"));
                            } else {
                                profileMatches.setProfileProtectedImage("");
                            }
                            profileMatches.setProfileHeight(jsonDataValues.getString("Height"));
                            profileMatches.setProfileEducation(jsonDataValues.getString("Education"));
                            profileMatches.setProfileCountry(jsonDataValues.getString("Country"));
                            profileMatches.setProfileCaste(jsonDataValues.getString("Caste"));
                            profileMatches.setProfileReligion(jsonDataValues.getString("Religion"));
                            profileMatches.setProfileStar(jsonDataValues.getString("Star"));
                            profileMatches.setProfileProfession(jsonDataValues.getString("Occupation"));
                            profileMatches.setProfileState(jsonDataValues.getString("State"));
                            profileMatches.setProfileCity(jsonDataValues.getString("City"));
                            profileMatches.setProfileInches(jsonDataValues.getString("Height_Cms"));
                            profileMatches.setProfilePaynmentStatus(jsonDataValues.getString("payment_status"));
                            profileMatches.setProfileUserPhotoRequest(jsonDataValues.getString("Photo_Request"));
                            profileMatches.setProfileNotificationsCount(jsonDataValues.getString("Notification_Count"));
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                            profileMatches.setShownIcon(false);
                            profileMatcheList.add(profileMatches);
                        }
                        profileMatchesAdapter.notifyDataSetChanged();
                        System.out.print("" + profileMatcheList);
                    } else {
                        JSONArray regularSearchArray = jsonData.getJSONArray("data");
                        for (int i=0;i<regularSearchArray.length();i++){
                            JSONObject jsonDataValues=regularSearchArray.getJSONObject(i);
                            notificationsCount=jsonDataValues.getString("Notification_Count");
                            if (!notificationsCount.equalsIgnoreCase("Not Specified")){
                                textImagesCount.setText(notificationsCount);
                            }
                        }
                        Toast.makeText(contextValues, "" + description, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("matid", matrimonyId);
                params.put("user_id", userId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Hides the content and shows the empty state. No code in this class switches them back, so a
     * later refresh that finds rows does not undo it.
     */
    private void checkingListSize() {
        linearContent.setVisibility(View.GONE);
        noLinearMatches.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is saved whatever the host is. The listener is set only when the host
        // implements OnFragmentInteractionListener; otherwise mListener stays null.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so that the detached host is no longer referenced.
        mListener = null;
    }

    @Override
    public void sendMessage(String message) {
        // MessageDialog calls this with the text the user typed. The recipient is whatever
        // memberId the last clickMessages stored.
        apicallForSendingMessage(message);
    }

    /**
     * Posts MESSAGE with user_id, send_id and the text. On "S" the server's description is shown
     * as a long toast.
     */
    private void apicallForSendingMessage(final String message) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=MESSAGE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonvalues = new JSONObject(response);
                    JSONObject jsonHeaderValues = jsonvalues.getJSONObject("header");
                    String respectStatus = jsonHeaderValues.getString("resp_status");
                    String description = jsonHeaderValues.getString("description");
                    if (respectStatus.equalsIgnoreCase("S")) {
                        Toast.makeText(contextValues, description, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("send_id", memberId);
                params.put("message", message);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Implemented by the host activity to handle navigation requested from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void goToAnotherProfilePage(String jsonObject, String matchesSelected);
        /**
         * Called with code 38 from the notification button and 27 from the upgrade button. The
         * last argument is a JSON string of the user id, a marker key and the mode.
         */
        void goToNotificationPage( int value, String tag,String frommatcheshomecontent,String jsonValues);
        /**
         * Called from clickProfile with the user id, the selected member id and the mode.
         */
        void goingToAnotherActivity( String  userId, String selectedMemberId, String checkPageType);
        /**
         * Called from goToUpgradePage with code 27 and the current mode, which may be null.
         */
        void onFragmentInteraction(int value, String tag, String message,String selected);
    }

    /**
     * Each of the five known modes, including a null one, sends the same call to the host. A
     * non-null mode outside those five sends nothing.
     */
    @Override
    public void goToUpgradePage() {
        if (searchType == null) {
            mListener.onFragmentInteraction(27, "upgradetagname", "",searchType);
        } else if (searchType.equalsIgnoreCase("fromregularsearch")) {
            mListener.onFragmentInteraction(27, "upgradetagname", "",searchType);
        } else if (searchType.equalsIgnoreCase("fromadvancesearch")) {
            mListener.onFragmentInteraction(27, "upgradetagname", "",searchType);
        } else if (searchType.equalsIgnoreCase("keywordsearch")) {
            mListener.onFragmentInteraction(27, "upgradetagname", "",searchType);
        } else if (searchType.equalsIgnoreCase("matrimonyidsearch")) {
            mListener.onFragmentInteraction(27, "upgradetagname", "",searchType);
        }
    }

    @Override
    public void goToApiPageForDecline(String edtMsg) {

    }

}
