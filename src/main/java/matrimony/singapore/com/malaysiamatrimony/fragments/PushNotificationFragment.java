/*
 * Loads the member's notifications into a RecyclerView and turns each row action into a server
 * command. onCreateView builds a single list shared with PushNotificationAdapter. After a 2-second
 * progress delay it fetches LIST_NOTIFICATIONS and refills that list in place. The adapter
 * callbacks map a row's type id to an accept or decline command or to the reply dialog. These
 * commands and sent replies go through reloadingListener, which shows the server text and
 * refetches the list on success. Every request goes through apiCall under TAG_NAME, and
 * onDestroyView cancels them along with any pending delayed load.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.PushNotificationAdapter;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.models.Notification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's notifications (LIST_NOTIFICATIONS). Interest (type 7) and photo-request (type 8)
 * rows are accepted or declined here; message rows (types 3 and 4) are replied to through
 * MessageDialog or declined. Opened from the More menu (shared bundle) or from the matches page
 * ("FromHomeMatchesNotify" with a JSON payload); back returns to where it was opened from.
 */
public class PushNotificationFragment extends Fragment implements MessageDialog.OnMessageSendClick {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = PushNotificationFragment.class.getSimpleName();

    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.recyclerNotificationList)
    RecyclerView recyclerNotificationList;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.linearList)
    LinearLayout linearList;
    /**
     * Looked up by hand in onCreateView, not bound by ButterKnife. It is shown instead of
     * linearList when the list is empty.
     */
    TextView noListSize;

    /**
     * "FromHomeMatchesNotify" when opened from the matches page, null when opened with the shared
     * bundle.
     */
    private String fromHomeMatches;
    private String wholeDataValues;
    /**
     * The matches page's search type (ChecksPageType); null when the matches were not a search.
     */
    String pageType;
    /**
     * Taken from PROFILEID, then replaced by USER_ID when the page is opened from the matches
     * page.
     */
    String userId;
    Context contextValues;
    /**
     * Runs the delayed first load; its callbacks are cleared in onDestroyView.
     */
    Handler handler;
    RequestQueue requestQueue;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    List<Notification> notificationList;
    PushNotificationAdapter pushNotificationAdapter;
    /**
     * The message row whose Reply opened the dialog; sendMessage answers its sender.
     */
    Notification replyingNotification;

    private OnFragmentInteractionListener mListener;

    public PushNotificationFragment() {
        // Required empty public constructor
    }

    public static PushNotificationFragment newInstance(String param1, String param2) {
        PushNotificationFragment fragment = new PushNotificationFragment();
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
            fromHomeMatches = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("PROFILEID");
        }
        // Only the interest id is restored, and that is the only field sendMessage reads. A reply
        // sent after recreation therefore still has its recipient.
        if (savedInstanceState != null && savedInstanceState.containsKey("REPLYING_INTEREST_ID")) {
            replyingNotification = new Notification();
            replyingNotification.setInterestId(savedInstanceState.getString("REPLYING_INTEREST_ID"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (replyingNotification != null) {
            outState.putString("REPLYING_INTEREST_ID", replyingNotification.getInterestId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_notification, container, false);
        ButterKnife.bind(this, view);
        noListSize = view.findViewById(R.id.noListSize);
        // Only the matches page passes a payload. When the page is opened from the More menu,
        // userId keeps the PROFILEID value.
        if (fromHomeMatches != null) {
            gettingStringValues();
        }
        handler = new Handler();
        // The list must exist before the adapter that wraps it is built.
        notificationList = new ArrayList<>();
        updatingValuesToAdapter();
        updatingHandlerFunction();
        return view;
    }

    /**
     * Reads the matches page's payload. ChecksPageType is read last: when it is absent the
     * exception leaves pageType null and the other values set.
     */
    private void gettingStringValues() {
        try {
            JSONObject jsonReceivingValues = new JSONObject(wholeDataValues);
            userId = jsonReceivingValues.getString("USER_ID");
            pageType = jsonReceivingValues.getString("ChecksPageType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows progress now; after 2 s reveals the container and loads the notifications.
     */
    private void updatingHandlerFunction() {
        // If the page is left within the 2 s, onDestroyView removes this callback, so no load
        // starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
                apicallForNotifications();
            }
        }, 2000);
        linearContainer.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imageBackArrow)
    public void onImageBack(View view) {
        // With the matches payload, back goes to the search page when a search type was passed and
        // to the matches page otherwise. Without the payload, back goes to the More menu.
        if (fromHomeMatches != null) {
            if (pageType == null) {
                mListener.goToMatchesPage(Helper.OPENING_HOME_MATCHES_PAGE, Helper.HOME_MATCHES_TAG_NAME);
            } else {
                mListener.goToMatchesPage(Helper.OPENING_HOME_SEARCH_PAGE, Helper.HOME_SEARCH_TAG_NAME);
            }
        } else {
            mListener.onFragmentInteraction(Helper.OPENING_HOME_MORE_PAGE, Helper.HOME_MORE_TAG_NAME);
        }
    }

    private void updatingValuesToAdapter() {
        pushNotificationAdapter = new PushNotificationAdapter(notificationList, getContext(), new PushNotificationAdapter.ClickingInterface() {
            @Override
            public void onAccept(int position) {
                Notification notification = notificationList.get(position);
                // Type ids are compared as text. Accept does nothing on a row of any type other
                // than 3, 4, 7 or 8.
                String typeId = notification.getUserTypeId();
                if (typeId.equalsIgnoreCase("7")) {
                    apicallForReply("ACCEPT_INTEREST", "interest_id", notification.getInterestId());
                } else if (typeId.equalsIgnoreCase("8")) {
                    apicallForReply("ACCEPT_PHOTO_REQUEST", "interest_id", notification.getInterestId());
                } else if (typeId.equalsIgnoreCase("3") || typeId.equalsIgnoreCase("4")) {
                    // Kept so sendMessage knows whom to answer; onSaveInstanceState preserves its
                    // interest id.
                    replyingNotification = notification;
                    MessageDialog messageDialog = MessageDialog.newInstance(notification.getUserName(), notification.getMatrimonyId());
                    // The target fragment lets MessageDialog call sendMessage on this fragment,
                    // with 1 as the request code it receives.
                    messageDialog.setTargetFragment(PushNotificationFragment.this, 1);
                    messageDialog.show(getFragmentManager(), "hello");
                    // Not cancellable, so a back press or a tap outside does not dismiss the
                    // dialog.
                    messageDialog.setCancelable(false);
                }
            }

            @Override
            public void onDecline(int position) {
                Notification notification = notificationList.get(position);
                String typeId = notification.getUserTypeId();
                if (typeId.equalsIgnoreCase("7")) {
                    apicallForReply("DECLINE_INTEREST", "interest_id", notification.getInterestId());
                } else if (typeId.equalsIgnoreCase("8")) {
                    apicallForReply("DECLINE_PHOTO_REQUEST", "interest_id", notification.getInterestId());
                } else if (typeId.equalsIgnoreCase("3") || typeId.equalsIgnoreCase("4")) {
                    // Message rows are declined by message_id, unlike interest and photo rows,
                    // which use the member id.
                    apicallForReply("DECLINE_MESSAGE", "message_id", notification.getUserMessageId());
                }
            }

            @Override
            public void onClickPhotoApiRequest(int position) {
                Notification notification = notificationList.get(position);
                // Rows exist only after a LIST_NOTIFICATIONS response, which came through apiCall,
                // so requestQueue is already set here.
                Helper.confirmPhotoRequest(requestQueue, TAG_NAME, getContext(), notification.getUserImageUrl(), notification.getUserGender(), userId, notification.getInterestId());
            }

            @Override
            public void onGoToHomeProfile(int position) {
                JSONObject jsonContentData = new JSONObject();
                try {
                    // The row's Member_Id is the profile that opens.
                    jsonContentData.put("MEMBER_ID", notificationList.get(position).getInterestId());
                    jsonContentData.put("USER_ID", userId);
                    // Makes back from the profile return to this page.
                    jsonContentData.put("FROM_SENDINTEREST", "fromPushNotification");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.goToAnotherProfilePage(Helper.FROMPUSHNOTIFICATIONFRAGMENT, jsonContentData.toString());
            }
        });
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerNotificationList.setItemAnimator(new DefaultItemAnimator());
        recyclerNotificationList.setAdapter(pushNotificationAdapter);
    }

    /**
     * MessageDialog calls this through its target fragment with the typed reply.
     */
    @Override
    public void sendMessage(String message) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("send_id", replyingNotification.getInterestId());
        params.put("message", message);
        // replyingNotification must already be set, by onAccept or by the restore in onCreate,
        // before the dialog can call this.
        apiCall("MESSAGE", params, reloadingListener());
    }

    /**
     * Accept or decline of one row: user_id plus the row's member (interest_id) or message
     * (message_id). The list is reloaded on success, so the row shows its new status.
     */
    private void apicallForReply(String cmd, String idName, String idValue) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put(idName, idValue);
        apiCall(cmd, params, reloadingListener());
    }

    private Response.Listener<String> reloadingListener() {
        // Each call returns a new listener; the accept, decline and message commands all share
        // this handling.
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                    // The server description is shown on success and failure alike; only status S
                    // triggers the refetch.
                    Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                    if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                        apicallForNotifications();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Posts one form request tagged TAG_NAME, so onDestroyView can cancel it.
     */
    private void apiCall(String cmd, Map<String, String> params, Response.Listener<String> listener) {
        // The queue is looked up again on every call and stored, so onDestroyView cancels through
        // the most recently fetched one.
        requestQueue = Helper.getRequestQueue(contextValues);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, cmd, params, listener);
    }

    /**
     * Reloads every notification, then shows the list or the empty-state text.
     */
    private void apicallForNotifications() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        apiCall("LIST_NOTIFICATIONS", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The list is cleared before the status check, so a failed status leaves it
                    // empty. For example, a status of F gives size 0, and noListSize is shown.
                    notificationList.clear();
                    if (jsonObject.getJSONObject("header").getString("resp_status").equalsIgnoreCase("S")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Notifications");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonValues = jsonArray.getJSONObject(i);
                            Notification notification = new Notification();
                            notification.setUserTypeId(jsonValues.getString("Type_Id"));
                            notification.setUserName(jsonValues.getString("Name"));
                            notification.setUserGender(jsonValues.getString("Gender"));
                            notification.setUserImageUrl(jsonValues.getString("Image_url"));
                            // Members without a photo get "" for the protected flag.
                            if (!jsonValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                notification.setProtectedImage(jsonValues.getString("Protected_Img"));
                            } else {
                                notification.setProtectedImage("");
                            }
                            notification.setUserPhotoRequest(jsonValues.getString("Photo_Request"));
                            notification.setUserContents(jsonValues.getString("Contents"));
                            notification.setUserTimeHours(jsonValues.getString("Time"));
                            notification.setUserStatus(jsonValues.getString("Status"));
                            notification.setMatrimonyId(jsonValues.getString("Matrimony_Id"));
                            // Member_Id becomes the interest id used for accepting, declining,
                            // replying and opening the profile.
                            notification.setInterestId(jsonValues.getString("Member_Id"));
                            notification.setUserMessageId(jsonValues.getString("Message_Id"));
                            notification.setUserMessageDescription(jsonValues.getString("Message"));
                            notification.setUserAddPhoto(jsonValues.getString("Add_Photo"));
                            notification.setUserSendPhotoRequest(jsonValues.getString("Send_Photo_Request"));
                            notificationList.add(notification);
                        }
                    }
                    // The adapter holds notificationList itself, so a single notify covers the
                    // whole refill.
                    pushNotificationAdapter.notifyDataSetChanged();
                    // For example, three rows show the list, while zero rows, from an empty array
                    // or a failed status, show noListSize.
                    if (notificationList.size() <= 0) {
                        linearList.setVisibility(View.GONE);
                        noListSize.setVisibility(View.VISIBLE);
                    } else {
                        noListSize.setVisibility(View.GONE);
                        linearList.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops the pending first load so it cannot touch views that have been destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (requestQueue != null) {
            // Cancels list, reply and message requests still in flight under TAG_NAME.
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            // If the host does not implement the interface, mListener stays null.
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Host navigation: a member's profile, back to the More menu, or back to matches or search.
     */
    public interface OnFragmentInteractionListener {
        /**
         * jsonObject carries MEMBER_ID, USER_ID and FROM_SENDINTEREST, as built in
         * onGoToHomeProfile.
         */
        void goToAnotherProfilePage(String tagName, String jsonObject);

        void onFragmentInteraction(int position, String tagName);

        /**
         * Called with either the matches or the search page constants, chosen by pageType.
         */
        void goToMatchesPage(int position, String tagName);
    }
}
