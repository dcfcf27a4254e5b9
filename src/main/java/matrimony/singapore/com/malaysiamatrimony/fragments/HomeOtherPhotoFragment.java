/*
 * Shows another member's photos as a three-column grid and opens one photo on tap. onCreate reads
 * the profile and member ids from the arguments. onCreateView binds the views, creates the lists,
 * builds the adapter around galleryImageList and schedules the gallery request behind a two-second
 * progress panel. The Volley response refills the lists and notifies the adapter. Taps and the
 * back arrow go to the host activity through OnFragmentInteractionListener, which onAttach picks
 * up.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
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

public class HomeOtherPhotoFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * HomeOtherPhotoFragment_ViewBinding assigns these during ButterKnife.bind in onCreateView, so
     * they are null before that call.
     */
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.recyclerGallery)
    RecyclerView recyclerGallery;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    /**
     * Grid items; the response handler clears and refills this list, then calls
     * notifyDataSetChanged on the adapter that was given it.
     */
    List<ChangeGallery> galleryImageList;
    String userId, memberId;
    GridLayoutManager gridLayoutManager;
    ChangeProfileAdapter changeProfileAdapter;
    Bitmap bitmapValues;
    List<Uri> uriList;
    List<Bitmap> bitMapList;
    Handler handler;
    String profileId;
    Context contextValues;
    /**
     * Holds Image_url values, collected only when a member id was sent; they are forwarded under
     * OTHER_IMAGES_COUNT when a photo is tapped.
     */
    List<String> otherImagesList;
    JSONObject jsonData;
    String fromSenderInterest;
    String wholeDataValues, imageId;
    String searchType;

    private OnFragmentInteractionListener mListener;

    public HomeOtherPhotoFragment() {

    }

    public static HomeOtherPhotoFragment newInstance(String param1, String param2) {
        HomeOtherPhotoFragment fragment = new HomeOtherPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null: the request then sends "" as interested_id, and
        // photo taps are ignored.
        if (getArguments() != null) {
            userId = getArguments().getString("PROFILE_ID");
            memberId = getArguments().getString("MEMBER_ID");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_other_photo, container, false);
        ButterKnife.bind(this, view);
        // The lists must exist before the adapter is built from galleryImageList.
        initializingValues();
        updatingvaluestoadapter();
        puttingHandlerfunction();
        return view;
    }

    @OnClick(R.id.imageBackArrow)
    public void imageBackArrow(View view) {
        // Asks the host for page 39, labelled "otherHomeProfileTagName", with an empty value and
        // empty data.
        mListener.onGotoEditPage(39, "otherHomeProfileTagName", "", "");
    }

    /**
     * Shows the progress panel now; after two seconds on the main thread it starts the request and
     * shows the content, without waiting for the reply.
     */
    private void puttingHandlerfunction() {
        Handler handlerValues = new Handler();
        handlerValues.postDelayed(new Runnable() {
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

    private void apicallForGalleryImages(final String userId, final String memberId) {
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=display_image", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    System.out.print("" + galleryImageList);
                    // Clearing first makes a repeated call replace the gallery instead of
                    // appending to it.
                    galleryImageList.clear();
                    otherImagesList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    String respectStatus = header.getString("resp_status");
                    JSONObject jsonValues = new JSONObject();
                    // Any status other than "N", ignoring case, counts as success and must carry
                    // data.Profile_Images; a missing key throws JSONException, which is only
                    // printed.
                    if (!respectStatus.equalsIgnoreCase("N")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonProfileArray = dataObject.getJSONArray("Profile_Images");
                        // With a member id, every entry is shown and its URL is kept; without one,
                        // index 0 is skipped and no URLs are kept. Four entries give 4 items and 4
                        // URLs for memberId "m1", but for "" they give only entries 1 to 3 (three
                        // items) and no URLs.
                        if (!memberId.isEmpty()) {
                            for (int i = 0; i < jsonProfileArray.length(); i++) {
                                jsonValues = jsonProfileArray.getJSONObject(i);
                                galleryImageList.add(new ChangeGallery(jsonValues));
                                String image_url = jsonValues.getString("Image_url");
                                otherImagesList.add(image_url);
                            }
                        } else {
                            for (int i = 1; i < jsonProfileArray.length(); i++) {
                                jsonValues = jsonProfileArray.getJSONObject(i);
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
                // getContext() is null after detach, so an error that arrives late shows no toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            // Sent as the POST form body; memberId here is the method argument, so it is "" rather
            // than null when no member id was given.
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


    private void updatingvaluestoadapter() {
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Delete callbacks are ignored; only taps are handled.
        changeProfileAdapter = new ChangeProfileAdapter(galleryImageList, getContext(), new ChangeProfileAdapter.ViewingImages() {
            @Override
            public void deleteimage(int position) {

            }

            @Override
            public void onclickImage(int position) {
                // Taps do nothing unless both ids came from the arguments.
                if (userId != null && memberId != null) {
                    ChangeGallery changeGallery = galleryImageList.get(position);
                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put("IMAGE_URL", changeGallery.getImageUrl());
                        jsonData.put("USER_ID", userId);
                        jsonData.put("IMAGE_ID", changeGallery.getId());
                        jsonData.put("MEMBER_ID", memberId);
                        jsonData.put("FROM_SENDINTEREST", fromSenderInterest);
                        System.out.print("" + otherImagesList);
                        // The URL list itself, not a count, is stored under this key.
                        jsonData.put("OTHER_IMAGES_COUNT", otherImagesList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Page 42 gets the photo details as a JSON string; if a put throws, the keys
                    // added before it are still sent.
                    mListener.onGotoEditPage(42, "othereditcropphotostagname", "fromOtherPhotos", jsonData.toString());
                }
            }
        });
        recyclerGallery.setLayoutManager(gridLayoutManager);
        recyclerGallery.setAdapter(changeProfileAdapter);
    }

    /**
     * Runs on every onCreateView, so a recreated view starts with empty lists.
     */
    private void initializingValues() {
        galleryImageList = new ArrayList<>();
        uriList = new ArrayList<>();
        bitMapList = new ArrayList<>();
        otherImagesList = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        // Only a host that implements the interface becomes mListener; otherwise mListener stays
        // null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment is detached.
        mListener = null;
    }

    /**
     * Implemented by the host activity; pagePosition and pageLabel select the page, and the last
     * two strings carry its input.
     */
    public interface OnFragmentInteractionListener {
        void onGotoEditPage(int pagePosition, String pageLabel, String value, String Data);
    }
}
