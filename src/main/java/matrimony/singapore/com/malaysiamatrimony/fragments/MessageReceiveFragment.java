/*
 * Shows the messages other members sent to this user and the actions taken on them. onCreateView
 * binds the views, attaches an adapter over receiveMessageList, shows progress, and after a 3 s
 * handler delay fetches RECEIVE_MESSAGES. Adapter callbacks either open MessageDialog, send
 * DECLINE_MESSAGE, hand a profile JSON string to the host, or delegate a photo request to Helper.
 * Every request goes through apiCall, which keeps the queue and tags requests with TAG_NAME, so
 * onDestroyView can cancel them along with the pending delay. A successful reply or decline
 * reloads the whole list, and a successful reply also broadcasts Helper.REFRESH_BROADCAST_SMS.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.MessageReceiveAdapter;
import matrimony.singapore.com.malaysiamatrimony.dialogs.MessageDialog;
import matrimony.singapore.com.malaysiamatrimony.models.ReceiveMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the messages other members sent to this user (RECEIVE_MESSAGES). An unanswered message
 * can be replied to through MessageDialog (MESSAGE) or declined (DECLINE_MESSAGE); rows also open
 * the sender's profile or ask for the sender's photo.
 */
public class MessageReceiveFragment extends Fragment implements MessageDialog.OnMessageSendClick {
    /**
     * Argument keys; only ARG_PARAM1 is read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Used both as the Volley request tag and as the tag passed to Helper.confirmPhotoRequest.
     */
    public static final String TAG_NAME = MessageReceiveFragment.class.getSimpleName();

    /**
     * Progress, list and empty-state panels, toggled by updatingHandlerFunction and by the load
     * response.
     */
    LinearLayout linearProgress;
    LinearLayout linearContainer;
    LinearLayout noListSize;
    RecyclerView recyclerMessageReceive;

    private String profileId;
    /**
     * Shared with the adapter, so each load clears and refills it in place and then calls
     * notifyDataSetChanged; the adapter keeps seeing the same list object.
     */
    List<ReceiveMessage> receiveMessageList;
    MessageReceiveAdapter messageReceiveAdapter;
    /**
     * Created for each view and holds the delayed first load until onDestroyView removes it.
     */
    Handler handler;
    /**
     * Null until the first apiCall, which is why onDestroyView checks it before cancelling.
     */
    RequestQueue requestQueue;
    /**
     * The row whose Reply opened the dialog; sendMessage answers its sender.
     */
    ReceiveMessage replyingMessage;
    /**
     * Set in onAttach; response callbacks use it for toasts and for the request queue.
     */
    Context contextValues;

    private OnFragmentInteractionListener mListener;

    public MessageReceiveFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the user's own id, sent as user_id in every request.
     */
    public static MessageReceiveFragment newInstance(String param1, String param2) {
        MessageReceiveFragment fragment = new MessageReceiveFragment();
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
            profileId = getArguments().getString(ARG_PARAM1);
        }
        // After recreation only the reply target's sender id is restored, which is the only field
        // sendMessage reads from it.
        if (savedInstanceState != null && savedInstanceState.containsKey("replying_sender_id")) {
            replyingMessage = new ReceiveMessage();
            replyingMessage.setReceiverSenderId(savedInstanceState.getString("replying_sender_id"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (replyingMessage != null) {
            // Saved so that a reply dialog still open across recreation sends to the right sender.
            outState.putString("replying_sender_id", replyingMessage.getReceiverSenderId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_receive, container, false);
        linearProgress = view.findViewById(R.id.linearProgress);
        linearContainer = view.findViewById(R.id.linearContainer);
        noListSize = view.findViewById(R.id.noListSize);
        recyclerMessageReceive = view.findViewById(R.id.recyclerMessageReceive);
        handler = new Handler();
        // The list must exist before updatingValuesToAdapter hands it to the adapter.
        receiveMessageList = new ArrayList<>();
        updatingValuesToAdapter();
        updatingHandlerFunction();
        return view;
    }

    /**
     * Shows progress now; after 3 s reveals the list and loads the received messages.
     */
    private void updatingHandlerFunction() {
        // The Runnable runs later, after the three visibility calls below have already left only
        // the progress panel showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                // List and empty-state panels stay hidden until the response decides which one to
                // show.
                apicallForReceivingMessages();
            }
        }, 3000);
        linearContainer.setVisibility(View.GONE);
        noListSize.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }

    private void updatingValuesToAdapter() {
        // Each callback receives an adapter position and reads that row from receiveMessageList,
        // so positions must match the list's current order.
        messageReceiveAdapter = new MessageReceiveAdapter(receiveMessageList, getContext(), new MessageReceiveAdapter.ClickingReceiveMessage() {
            @Override
            public void replayMessage(int position) {
                replyingMessage = receiveMessageList.get(position);
                // The dialog shows the sender's name and matrimony id, and the row is kept in
                // replyingMessage for sendMessage.
                MessageDialog messageDialog = MessageDialog.newInstance(replyingMessage.getReceiverName(), replyingMessage.getReceiverMatrimonyId());
                // The target fragment is how the dialog reaches sendMessage here; request code 1
                // is not read in this class.
                messageDialog.setTargetFragment(MessageReceiveFragment.this, 1);
                messageDialog.show(getFragmentManager(), "hello");
                // Not cancelable, so the dialog closes only through its own controls.
                messageDialog.setCancelable(false);
            }

            @Override
            public void declineMessage(int position) {
                // Decline sends the message id, not the sender id.
                apicallForDeclineMessage(receiveMessageList.get(position).getReceiverMessageId());
            }

            @Override
            public void onGoToHomeProfilePage(int position) {
                JSONObject jsonContentData = new JSONObject();
                try {
                    // MEMBER_ID is the sender (Read_ID in the response), and USER_ID is this user.
                    jsonContentData.put("MEMBER_ID", receiveMessageList.get(position).getReceiverSenderId());
                    jsonContentData.put("USER_ID", profileId);
                    // Makes back from the profile return to the messages page.
                    jsonContentData.put("FROM_SENDINTEREST", "fromMessageReceive");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.goToAnotherProfilePage(Helper.FROMRECEIVEMESSAGEFRAGMENT, jsonContentData.toString());
            }

            @Override
            public void onGoToApiCallForPhtoReq(int position) {
                ReceiveMessage receiveMessage = receiveMessageList.get(position);
                // Helper receives the sender's image URL and gender, this user's id and the
                // sender's id; its request is tagged with TAG_NAME as well.
                Helper.confirmPhotoRequest(requestQueue, TAG_NAME, getContext(), receiveMessage.getReceiverImageUrl(), receiveMessage.getReceiverGender(), profileId, receiveMessage.getReceiverSenderId());
            }
        });
        recyclerMessageReceive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerMessageReceive.setItemAnimator(new DefaultItemAnimator());
        recyclerMessageReceive.setAdapter(messageReceiveAdapter);
    }

    /**
     * MessageDialog calls this through its target fragment with the typed reply.
     */
    @Override
    public void sendMessage(String message) {
        // user_id is this user and send_id is the sender being answered.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", profileId);
        params.put("send_id", replyingMessage.getReceiverSenderId());
        params.put("message", message);
        apiCall("MESSAGE", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                    // Only resp_status S (any case) leads to the toast, broadcast and reload; any
                    // other status shows nothing.
                    if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                        Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                        // The sent-messages tab reloads on this broadcast.
                        getActivity().sendBroadcast(new Intent(Helper.REFRESH_BROADCAST_SMS));
                        // Reloads the whole received list from the server.
                        apicallForReceivingMessages();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts one form request tagged TAG_NAME, so onDestroyView can cancel it.
     */
    private void apiCall(String cmd, Map<String, String> params, Response.Listener<String> listener) {
        // Fetched on every call and kept in the field so onDestroyView can cancel by tag.
        requestQueue = Helper.getRequestQueue(contextValues);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, cmd, params, listener);
    }

    /**
     * Reloads every received message, then shows the list or the empty-state view.
     */
    private void apicallForReceivingMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", profileId);
        apiCall("RECEIVE_MESSAGES", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cleared before the status check, so a non-S response leaves an empty list
                    // and shows the empty-state view.
                    receiveMessageList.clear();
                    if (jsonObject.getJSONObject("header").getString("resp_status").equalsIgnoreCase("S")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Receive_Message");
                        // Any missing key throws JSONException and ends the loop; rows already
                        // added stay, but the notify and visibility updates below are skipped.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonValues = jsonArray.getJSONObject(i);
                            ReceiveMessage receiveMessage = new ReceiveMessage();
                            receiveMessage.setReceiverUserId(jsonValues.getString("User_ID"));
                            // Read_ID is stored as the sender id, and replies, profile opening and
                            // photo requests all use it.
                            receiveMessage.setReceiverSenderId(jsonValues.getString("Read_ID"));
                            receiveMessage.setReceiverMatrimonyId(jsonValues.getString("Matrimony_ID"));
                            receiveMessage.setReceiverName(jsonValues.getString("Name"));
                            receiveMessage.setReceiverGender(jsonValues.getString("Gender"));
                            receiveMessage.setReceiverImageUrl(jsonValues.getString("Image_url"));
                            receiveMessage.setReceiverPhotoRequest(jsonValues.getString("Photo_Request"));
                            // Senders without a photo get "" for the protected flag.
                            if (!jsonValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                receiveMessage.setReceiverProtectedImage(jsonValues.getString("Protected_Img"));
                            } else {
                                receiveMessage.setReceiverProtectedImage("");
                            }
                            receiveMessage.setReceiverReadingStatus(jsonValues.getString("Read_Status"));
                            receiveMessage.setReceiverMessage(jsonValues.getString("Message"));
                            receiveMessage.setReceiverMessageId(jsonValues.getString("Message_ID"));
                            receiveMessage.setReceiverMessagingDate(jsonValues.getString("Message_Date"));
                            receiveMessageList.add(receiveMessage);
                        }
                    }
                    messageReceiveAdapter.notifyDataSetChanged();
                    // For example, zero rows in Receive_Message hide the list and show noListSize.
                    if (receiveMessageList.size() <= 0) {
                        linearContainer.setVisibility(View.GONE);
                        noListSize.setVisibility(View.VISIBLE);
                    } else {
                        noListSize.setVisibility(View.GONE);
                        linearContainer.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * DECLINE_MESSAGE for one message; on success the list is reloaded with its new status.
     */
    private void apicallForDeclineMessage(String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", profileId);
        params.put("message_id", messageId);
        apiCall("DECLINE_MESSAGE", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonHeader = new JSONObject(response).getJSONObject("header");
                    // Unlike sendMessage, the description is shown whatever the status, so
                    // failures are reported too.
                    Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                    if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                        apicallForReceivingMessages();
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
        // A null token removes every pending callback, including the delayed first load, so it
        // cannot touch views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            // Volley does not deliver responses for cancelled requests, so these listeners do not
            // run against a destroyed view.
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
        // Cleared so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    /**
     * The host opens a profile from a JSON string with MEMBER_ID, USER_ID and FROM_SENDINTEREST.
     */
    public interface OnFragmentInteractionListener {
        void goToAnotherProfilePage(String tagName, String jsonObject);
    }
}
