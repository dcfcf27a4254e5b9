/*
 * Shows the messages sent from the profile passed as the first argument, loaded by a Volley POST
 * to the LIST_MESSAGES command and shown in a RecyclerView. onCreateView binds the views and wires
 * the adapter to the shared sendMessageList. It then queues two delayed callbacks on one Handler:
 * after 3 s the list is requested, and after 4 s an empty-list placeholder appears if no rows have
 * arrived. While the fragment is resumed, a broadcast with action "refreshmessagevroadcst" runs
 * the same request again. A row click either passes a JSON payload to the host through
 * OnFragmentInteractionListener or asks for confirmation and sends a photo request, and
 * onDestroyView drops pending callbacks and cancels requests tagged TAG_NAME.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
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
import matrimony.singapore.com.malaysiamatrimony.adapters.MessageSenderAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.SendMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSendFragment extends Fragment {
    /**
     * Bundle keys used by newInstance and read back in onCreate; they must match on both sides.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = MessageSendFragment.class.getSimpleName();
    /**
     * Comes from ARG_PARAM1 and is sent as from_user_id when listing, as USER_ID in profile
     * payloads and as user_id in photo requests.
     */
    private String profileId;
    private String mParam2;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.noListSize)
    LinearLayout noListSize;
    @BindView(R.id.recyclerMessageSending)
    RecyclerView recyclerMessageSending;
    /**
     * This same list instance is handed to MessageSenderAdapter; the response handler clears and
     * refills it in place and then calls notifyDataSetChanged.
     */
    List<SendMessage> sendMessageList;
    MessageSenderAdapter messageSenderAdapter;
    /**
     * Created in onCreateView; both delayed runnables are posted on it, and onDestroyView removes
     * whatever is still pending.
     */
    Handler handler;
    LinearLayoutManager layoutManager;
    /**
     * Written when the photo dialog opens and read by its OK button, so it holds the member of the
     * most recently opened dialog.
     */
    String requestMemberId;
    JSONObject jsonContentData;
    /**
     * Assigned by each API call, so it stays null until the first request; onDestroyView checks
     * for that before cancelling.
     */
    RequestQueue requestQueue;

    /**
     * Set only when the attaching context implements OnFragmentInteractionListener; otherwise it
     * stays null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Attaching context, kept for the Volley queue, the toasts and unregistering the receiver in
     * onPause.
     */
    Context contextValues;

    public MessageSendFragment() {
        // Required empty public constructor
    }


    /**
     * param1 becomes profileId and param2 becomes mParam2.
     */
    public static MessageSendFragment newInstance(String param1, String param2) {
        MessageSendFragment fragment = new MessageSendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            profileId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_send, container, false);
        ButterKnife.bind(this, view);
        handler = new Handler();
        sendMessageList = new ArrayList<>();
        // Created here, before updatingValuesToAdapter, which attaches it to the RecyclerView.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter is set up first so that a later response has an adapter to notify; the two
        // timers follow.
        updatingValuesToAdapter();
        updatingHandlerFunction();
        checkingtheListSize();
        return view;
    }

    private void checkingtheListSize() {

        // Fires one second after the 3 s fetch starts. If no rows have arrived by then, it swaps
        // the container for the noListSize placeholder; a later response with rows swaps them
        // back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                if (sendMessageList.size() <= 0) {
                    linearContainer.setVisibility(View.GONE);
                    noListSize.setVisibility(View.VISIBLE);
                }
            }
        }, 4000);
        // Runs at once, while the runnable above runs only after the delay, so the progress bar
        // shows during the wait.
        linearProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so each register is matched by one unregister.
        contextValues.unregisterReceiver(broadcastSmsReceiver);
        super.onPause();
    }

    private void updatingHandlerFunction() {
        // After 3000 ms it hides the progress bar, shows the container and starts the first list
        // request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
                //calling api for the sent messages list
                apicallForSendingMessages();
            }
        }, 3000);
        // Until the callback runs, only the progress bar is visible.
        linearContainer.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // The action string must match the sender's exactly. The receiver is live only between
        // onResume and onPause, so broadcasts sent while the fragment is paused are missed.
        getContext().registerReceiver(broadcastSmsReceiver, new IntentFilter("refreshmessagevroadcst"));
        super.onResume();
    }

    /**
     * Any matching broadcast triggers a full reload of the list, not an incremental update.
     */
    public BroadcastReceiver broadcastSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            apicallForSendingMessages();
        }
    };

    private void apicallForSendingMessages() {
        // Uses the shared requestQueue field and the TAG_NAME tag, so onDestroyView cancels it.
        requestQueue = Helper.getRequestQueue(contextValues);
        // POSTs to Helper.apiUrl with "cmd=LIST_MESSAGES" appended; the form body comes from
        // getParams below.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Helper.apiUrl + "cmd=LIST_MESSAGES", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects
                    // {"header":{"resp_status","description"},"data":{"Send_Message":[...]}}. A
                    // missing key throws JSONException, which the catch prints, and the rest of
                    // the handler is skipped.
                    JSONObject jsonHeader = jsonObject.getJSONObject("header");
                    String respectStatus = jsonHeader.getString("resp_status");
                    String description = jsonHeader.getString("description");
                    // Only "S", in any case, counts as success. Any other status leaves the list
                    // and the views as they were, and description is read but never shown.
                    if (respectStatus.equalsIgnoreCase("S")) {
                        // Clearing first makes a refresh replace the rows rather than append them:
                        // a refetch of 3 rows leaves 3 rows, not 6.
                        sendMessageList.clear();
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Send_Message");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonHeaderValues = jsonArray.getJSONObject(i);
                            SendMessage sendMessage = new SendMessage();
                            sendMessage.setSenderUserId(jsonHeaderValues.getString("User_ID"));
                            sendMessage.setSenderMatrimonyId(jsonHeaderValues.getString("Matrimony_ID"));
                            //sender names
                            sendMessage.setMsgSenderName(jsonHeaderValues.getString("Name"));
                            sendMessage.setMsgSenderGender(jsonHeaderValues.getString("Gender"));
                            sendMessage.setMsgSenderImageUrl(jsonHeaderValues.getString("Image_url"));
                            sendMessage.setMsgPhotoRequest(jsonHeaderValues.getString("Photo_Request"));
                            // An Image_url of "Not Specified" means there is no photo.
                            // Protected_Img is then not read and an empty string is stored
                            // instead.
                            if (!jsonHeaderValues.getString("Image_url").equalsIgnoreCase("Not Specified")) {
                                sendMessage.setSenderProtectedImage(jsonHeaderValues.getString("Protected_Img"));
                            } else {
                                sendMessage.setSenderProtectedImage("");
                            }
                            //reading ids
                            sendMessage.setMsgReadId(jsonHeaderValues.getString("Read_ID"));
                            sendMessage.setMsgSender(jsonHeaderValues.getString("Message"));
                            sendMessage.setSenderMessageId(jsonHeaderValues.getString("Message_ID"));
                            sendMessage.setMessageSenderDate(jsonHeaderValues.getString("Message_Date"));
                            sendMessageList.add(sendMessage);
                        }
                        messageSenderAdapter.notifyDataSetChanged();
                        // Only a non-empty result re-shows the container, undoing the 4 s
                        // placeholder; an empty result leaves the views as they are.
                        if (sendMessageList.size() > 0) {
                            noListSize.setVisibility(View.GONE);
                            linearContainer.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast text is the VolleyError's string form.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("from_user_id", profileId);
                return params;
            }

        };
        // The tag lets onDestroyView cancel the request through cancelAll(TAG_NAME).
        stringRequest.setTag(TAG_NAME);
        requestQueue.add(stringRequest);
    }

    private void updatingValuesToAdapter() {
        // The callbacks get an adapter position and index sendMessageList with it, so positions
        // must follow the list order.
        messageSenderAdapter = new MessageSenderAdapter(sendMessageList, getContext(), new MessageSenderAdapter.ClickingSenderMessage() {
            @Override
            public void onGoToHomeProfilePage(int pos) {
                SendMessage sendMessage = sendMessageList.get(pos);
                // The row's Read_ID is sent as MEMBER_ID.
                String memberId = sendMessage.getMsgReadId();
                jsonContentData = new JSONObject();
                try {
                    jsonContentData.put("MEMBER_ID", memberId);
                    jsonContentData.put("USER_ID", profileId);
                    // Example payload:
                    // {"MEMBER_ID":"<Read_ID>","USER_ID":"<profileId>","FROM_SENDINTEREST":"fromMessageReceive"},
                    // which the host receives as a string.
                    jsonContentData.put("FROM_SENDINTEREST", "fromMessageReceive");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The host receives the fixed tag "fromsendmessagefragment" together with the JSON
                // text.
                mListener.goToAnotherProfilePage("fromsendmessagefragment", jsonContentData.toString());

            }

            @Override
            public void onGoApiCallForPhotoRequest(int pos) {
                SendMessage sendMessage = sendMessageList.get(pos);
                String memberId = sendMessage.getMsgReadId();
                // Stored in a field because the OK listener below runs later and reads it from
                // there.
                requestMemberId = memberId;
                String imageUrl = sendMessage.getMsgSenderImageUrl();
                //showing the dialog box
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // "Not Specified" means there is no photo, so the title asks the member to add
                // one; otherwise it offers the protected photo. The pronoun is "him"/"his" only
                // when the gender equals "Male", ignoring case; anything else, including null,
                // gives "her".
                if (imageUrl.equalsIgnoreCase("Not Specified")) {
                    builder.setTitle("Are you sure want to requested " + ("Male".equalsIgnoreCase(sendMessage.getMsgSenderGender()) ? "him" : "her") + " to add photo.");
                } else {
                    builder.setTitle("Are you sure want to view " + ("Male".equalsIgnoreCase(sendMessage.getMsgSenderGender()) ? "his" : "her") + " protected photo");
                }
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both kinds of dialog send the same PHOTO_REQUEST call.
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
            }


        });
        recyclerMessageSending.setLayoutManager(layoutManager);
        recyclerMessageSending.setItemAnimator(new DefaultItemAnimator());
        recyclerMessageSending.setAdapter(messageSenderAdapter);
    }

    /**
     * The parameters shadow the fields of the same names, and getParams uses these passed values.
     */
    private void apicallForSendingImageRequest(final String requestMemberId, final String profileId) {
        // Kept in the field so onDestroyView can cancel it by tag.
        requestQueue = Helper.getRequestQueue(contextValues);
        // POSTs PHOTO_REQUEST with user_id set to the profile and interest_id set to the chosen
        // member.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Helper.apiUrl + "cmd=PHOTO_REQUEST", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonNext = new JSONObject(response);
                    JSONObject jsonObject = jsonNext.getJSONObject("header");
                    String respectStatus = jsonObject.getString("resp_status");
                    String description = jsonObject.getString("description");
                    // Only a success status shows the server's description; other statuses show
                    // nothing.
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
                params.put("user_id", profileId);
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
        //cancelling the request
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            // Cancels every queued request tagged TAG_NAME, which covers both the list and photo
            // calls.
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        // If the host does not implement the interface, mListener stays null.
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
     * The host activity implements this to open a profile from a message row.
     */
    public interface OnFragmentInteractionListener {
        void goToAnotherProfilePage(String tagName, String jsonObject);
    }
}
