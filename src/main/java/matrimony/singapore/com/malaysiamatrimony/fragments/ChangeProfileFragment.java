/*
 * Shows a three-column grid of gallery images that it fetches from the server, either for the
 * user's own gallery or for another member's. The argument JSON supplies the user and member ids.
 * Once the view is built, a two-second delay shows a progress layout and then posts the
 * display_image request, whose response refills the list the adapter draws from. A null member id
 * marks the own gallery, and only then do the tap and delete callbacks act. A tap hands the image
 * data to the host for cropping; a delete asks for confirmation before a DELETE_IMAGE request
 * removes the matching item. Navigation goes through the host activity's listener interface.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.ChangeGallery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeProfileFragment extends Fragment {
    /**
     * Keys under which newInstance stores its two strings; onCreate reads them back by the same
     * literals.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Holds the parsed arguments and is reused by onclickImage, which overwrites its keys before
     * handing it to the host.
     */
    JSONObject jsonData;
    String userId;
    String memberId;
    String imageId;
    Context contextValues;
    String imageDataId;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.recyclerGallery)
    RecyclerView recyclerGallery;
    ChangeProfileAdapter changeProfileAdapter;
    /**
     * Created in initializingValues and passed by reference to the adapter, so every clear, add
     * and remove here changes what the grid shows, and each change needs an adapter notification.
     */
    List<ChangeGallery> galleryImageList;
    String profileId;
    String searchType;
    String wholeDataValues;
    Bitmap bitmapValues;
    List<Uri> uriList;
    Handler handler;
    List<Bitmap> bitMapList;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;

    public ChangeProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The first string is read back as the search type, and the second as JSON text carrying
     * USER_ID, MEMBER_ID and IMAGE_ID.
     */
    public static ChangeProfileFragment newInstance(String param1, String param2) {
        ChangeProfileFragment fragment = new ChangeProfileFragment();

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
            searchType = getArguments().getString("param1");
            wholeDataValues = getArguments().getString("param2");
            // newInstance does not set PROFILEID; when it is present, it later replaces the parsed
            // user id.
            profileId = getArguments().getString("PROFILEID");


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_profile, container, false);
        ButterKnife.bind(this, view);


        jsonData = new JSONObject();


        // Order matters here. The list must exist before the adapter takes it, and the ids must be
        // parsed before the delayed request reads them. A non-null PROFILEID then overrides the
        // USER_ID parsed from the JSON.
        initializingValues();

        gettingStringValues();

        updatingvaluestoadapter();
        if (profileId != null) {
            userId = profileId;
        }

        puttingHandlerfunction();


        return view;
    }

    /**
     * Reads the three ids in order with getString, which throws on a missing key. The catch then
     * leaves that id and the ones after it null, so JSON without MEMBER_ID yields a null memberId
     * and with it the own-gallery behaviour.
     */
    private void gettingStringValues() {
        try {
            jsonData = new JSONObject(wholeDataValues);
            userId = jsonData.getString("USER_ID");
            memberId = jsonData.getString("MEMBER_ID");
            imageId = jsonData.getString("IMAGE_ID");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress layout at once and swaps back to the container after 2000 ms. The request
     * is only sent at that point, so the grid stays empty until the response arrives. A null
     * memberId is sent as an empty string, which the response handler reads as the own gallery.
     */
    private void puttingHandlerfunction() {
        Handler handlerValues = new Handler();
        handlerValues.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (memberId != null) {
                            apicallForGalleryImages(userId, memberId);
                        } else {
                            apicallForGalleryImages(userId, "");
                        }
                        linearProgress.setVisibility(View.GONE);
                        linearContainer.setVisibility(View.VISIBLE);

                    }
                }, 2000);
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);

    }

    /**
     * Uses the app's shared request queue, through the Context kept in onAttach. An empty
     * memberId means the user's own gallery, whose first entry is skipped.
     */
    private void apicallForGalleryImages(final String userId, final String memberId) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Helper.apiUrl + "cmd=display_image",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.print("" + galleryImageList);


                            // Cleared before parsing, so each response replaces the gallery rather
                            // than appending to it.
                            galleryImageList.clear();


                            JSONObject jsonObject, jsonObjectValues;
                            JSONArray jsonProfileArray;
                            jsonObject = new JSONObject(response);
                            String respectStatus = jsonObject.getJSONObject("header").getString("resp_status");
                            jsonObjectValues = new JSONObject();
                            // Any status other than N, in any case, is treated as success and is
                            // expected to carry data.Profile_Images.
                            if (!respectStatus.equalsIgnoreCase("N")) {
                                jsonObjectValues = jsonObject.getJSONObject("data");
                                jsonProfileArray = jsonObjectValues.getJSONArray("Profile_Images");
                                // With a member id, every entry is shown. With the own gallery's
                                // empty id, four returned entries give three grid items, from
                                // indices 1 to 3.
                                if (!memberId.isEmpty()) {
                                    for (int i = 0; i < jsonProfileArray.length(); i++) {
                                        JSONObject jsonValues = jsonProfileArray.getJSONObject(i);
                                        galleryImageList.add(new ChangeGallery(jsonValues));
                                    }
                                } else {
                                    // own gallery: the first entry is skipped
                                    for (int i = 1; i < jsonProfileArray.length(); i++) {
                                        JSONObject jsonValues = jsonProfileArray.getJSONObject(i);
                                        galleryImageList.add(new ChangeGallery(jsonValues));
                                    }
                                }

                                changeProfileAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The response may arrive after the fragment has detached, so the toast is skipped
                // when no context is available.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Both values come from the captured arguments; interested_id is the empty string
                // for the own gallery.
                params.put("user_id", userId);
                params.put("interested_id", memberId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sets up a three-column vertical grid. Both callbacks act only when memberId is null, so
     * another member's gallery is view-only.
     */
    private void updatingvaluestoadapter() {
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);
        changeProfileAdapter = new ChangeProfileAdapter(galleryImageList, getContext(), new ChangeProfileAdapter.ViewingImages() {
            @Override
            public void deleteimage(final int position) {
                if (memberId == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Are You Sure Want to delete Your Image");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is the one captured when the dialog opened, and the
                            // request removes the item with that image id on success.
                            ChangeGallery gallery = galleryImageList.get(position);
                            String imageid = gallery.getId();
                            apiCallForDeletingImage(imageid, position);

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
            }

            @Override
            public void onclickImage(int position) {
                if (memberId == null) {
                    ChangeGallery changeGallery = galleryImageList.get(position);
                    // The tapped image's id is kept in imageDataId and sent along with its URL.
                    imageDataId = changeGallery.getId();

                    try {
                        jsonData.put("IMAGE_URL", changeGallery.getImageUrl());
                        jsonData.put("USER_ID", userId);
                        jsonData.put("IMAGE_ID", imageDataId);
                        // memberId is null here, so org.json's put removes any MEMBER_ID key
                        // rather than storing a null.
                        jsonData.put("MEMBER_ID", memberId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Hands the image data to the host as JSON text; the first three values are
                    // passed to the host unchanged.
                    mListener.onGoingToPhotoPages(32, "cropimage", "changeprofile", jsonData.toString());


                }
            }
        });
        recyclerGallery.setLayoutManager(gridLayoutManager);
        recyclerGallery.setAdapter(changeProfileAdapter);
    }

    /**
     * Only status S counts as success; any other status leaves the list untouched.
     */
    private void apiCallForDeletingImage(final String id, final int position) {

        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Helper.apiUrl + "cmd=DELETE_IMAGE",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getJSONObject("header").getString("resp_status");
                            if (status.equalsIgnoreCase("S")) {
                                // Finds the item by image id rather than by the captured position,
                                // because earlier removals or a refresh can shift positions. Two
                                // null ids compare as equal, and only the first match is removed
                                // and notified.
                                for (int i = 0; i < galleryImageList.size(); i++) {
                                    String itemId = galleryImageList.get(i).getId();
                                    if (id == null ? itemId == null : id.equals(itemId)) {
                                        galleryImageList.remove(i);
                                        changeProfileAdapter.notifyItemRemoved(i);
                                        break;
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
                // Uses contextValues, the context stored in onAttach, rather than getContext.
                Toast.makeText(contextValues, "hello" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", id);

                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Must run before the adapter is built; the adapter receives this list instance.
     */
    private void initializingValues() {
        galleryImageList = new ArrayList<>();
        uriList = new ArrayList<>();
        bitMapList = new ArrayList<>();
    }

    @OnClick(R.id.imageBackArrow)
    public void imageBackArrow(View view) {


        // When viewing another member, meaning a member id that differs from the user id ignoring
        // case, the back arrow returns to that member's profile with both ids. Otherwise,
        // including for the own gallery, it asks the host for the home profile.
        if (memberId != null && userId != null && !userId.equalsIgnoreCase(memberId)) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("MEMBER_ID", memberId);
                jsonData.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mListener.goToAnotherProfilePage("fromprofilematches", jsonData.toString());
        } else {

            mListener.onFragmentInteraction(15, "homeprofile");

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for request queues and toasts; mListener stays null if the host does not implement
        // the interface.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment holds no reference to the host activity.
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;

    /**
     * Implemented by the host activity. Each method asks it to switch screens, naming the action
     * by string and passing data as JSON text.
     */
    public interface OnFragmentInteractionListener {


        void onFragmentInteraction(int value, String action);

        void onGoingToPhotoPages(int requestvalue, String action, String source, String jsondata);

        void goToAnotherProfilePage(String action, String jsondata);
    }
}
