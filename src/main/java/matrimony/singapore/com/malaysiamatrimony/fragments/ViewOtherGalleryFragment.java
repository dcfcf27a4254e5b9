/*
 * Shows another member's photo gallery in a three-column grid and reports taps back to the hosting
 * activity. On view creation it parses the JSON text passed as the second argument into user,
 * member, sender-interest and image ids, lets a "PROFILEID" argument replace the user id, and
 * builds the adapter over a list the fragment owns. After a two-second delay it posts a
 * display_image request, and the response refills that list in place. Tapping an image or the back
 * arrow sends a JSON string through the listener captured in onAttach, but only when both ids are
 * set.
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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ViewOtherGalleryFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ViewOtherGalleryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewOtherGalleryFragment extends Fragment {
    /**
     * List shared with the adapter; onResponse clears and refills this same instance, so the
     * adapter sees new items after notifyDataSetChanged.
     */
    List<ChangeGallery> galleryImageList;
    GridLayoutManager gridLayoutManager;
    ChangeProfileAdapter changeProfileAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Context contextValues;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    String searchType;
    List<Uri> uriList;
    Bitmap bitmapValues;
    @BindView(R.id.recyclerGallery)
    RecyclerView recyclerGallery;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    List<Bitmap> bitMapList;
    String wholeDataValues,fromSenderInterest;
    JSONObject jsonData;
    String userId,memberId,imageId;
    Handler handler;
    /**
     * Image URLs are filled only when a non-empty interested id was sent, then passed along under
     * OTHER_IMAGES_COUNT when an image is tapped.
     */
    List<String> otherImagesList;
    private OnFragmentInteractionListener mListener;
    /**
     * Read from the "PROFILEID" argument; when non-null it replaces the USER_ID parsed from the
     * JSON.
     */
    String profileId;

    public ViewOtherGalleryFragment() {
        // Required empty public constructor
    }


    /**
     * Puts param1 in as the search type and param2 as the JSON text that gettingStringValues
     * parses; "PROFILEID" is not set here, and onCreate reads it only if the arguments carry it.
     */
    public static ViewOtherGalleryFragment newInstance(String param1, String param2) {
        ViewOtherGalleryFragment fragment = new ViewOtherGalleryFragment();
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
            searchType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            profileId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_other_gallery, container, false);
        // Binding must come first, because updatingvaluestoadapter and puttingHandlerfunction use
        // the bound views.
        ButterKnife.bind(this,view);
        jsonData = new JSONObject();
        initializingValues();
        // Parsing runs before the PROFILEID check below, so a non-null PROFILEID always wins over
        // the parsed USER_ID.
        gettingStringValues();
        updatingvaluestoadapter();
        if(profileId != null){
            userId = profileId;
        }
        // Scheduled last, so the delayed request reads the final userId and memberId.
        puttingHandlerfunction();
        return view;
    }
    private void initializingValues() {
        galleryImageList = new ArrayList<>();
        uriList = new ArrayList<>();
        bitMapList = new ArrayList<>();
        otherImagesList = new ArrayList<>();
    }
    public void updatingvaluestoadapter(){
        // Three columns per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(getContext(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        changeProfileAdapter = new ChangeProfileAdapter(galleryImageList, getContext(), new ChangeProfileAdapter.ViewingImages() {
            @Override
            public void deleteimage(int position) {
            }
            @Override
            public void onclickImage(int position) {
                // Taps do nothing until both ids are known; for example, if parsing failed and no
                // PROFILEID was given, userId stays null.
                if(userId != null && memberId != null ){
                    ChangeGallery changeGallery = galleryImageList.get(position);
                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put("IMAGE_URL",changeGallery.getImageUrl());
                        jsonData.put("USER_ID",userId);
                        jsonData.put("IMAGE_ID",changeGallery.getId());
                        jsonData.put("MEMBER_ID",memberId);
                        jsonData.put("FROM_SENDINTEREST",fromSenderInterest);
                        System.out.print(""+otherImagesList);
                        // Adds the collected URL list itself, not a number.
                        jsonData.put("OTHER_IMAGES_COUNT",otherImagesList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Hands the assembled JSON text to the host, which decides where to go.
                    mListener.onGoingToPhotoPages(32,"cropimage","changeprofile",jsonData.toString());
                }
            }
        });
        recyclerGallery.setLayoutManager(gridLayoutManager);
        recyclerGallery.setAdapter(changeProfileAdapter);
    }

    @OnClick(R.id.imageBackArrow)
    public void imageBackArrow(View view){
        // Same guard as image taps: without both ids the back arrow does nothing.
        if(memberId != null && userId != null){
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("MEMBER_ID",memberId);
                jsonData.put("USER_ID",userId);
                jsonData.put("FROM_SENDINTEREST",fromSenderInterest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.goToAnotherProfilePage("fromprofilematches",jsonData.toString());
        }
    }
    private void gettingStringValues() {
        try {
            // Any failure is swallowed after logging; keys read before the failing one keep their
            // values, and later ones stay null. For example, a missing IMAGE_ID leaves userId,
            // memberId and fromSenderInterest set.
            jsonData = new JSONObject(wholeDataValues);
            userId = jsonData.getString("USER_ID");
            memberId = jsonData.getString("MEMBER_ID");
            fromSenderInterest = jsonData.getString("FROM_SENDINTEREST");
            imageId = jsonData.getString("IMAGE_ID");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void puttingHandlerfunction(){
        Handler handlerValues = new Handler();
        // The request is sent only after 2000 ms; the container is then shown at once, before the
        // response arrives.
        handlerValues.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty interested id selects the own-gallery branch in onResponse.
                if(memberId != null){
                    apicallForGalleryImages(userId,memberId);
                }else{
                    apicallForGalleryImages(userId,"");
                }
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
            }
        },2000);
        // These run immediately, before the delayed task, so the progress view is visible during
        // the wait.
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);
    }
    private void apicallForGalleryImages(final String user_id, final String intrested_id) {
        // contextValues is only set in onAttach. Every call uses the app's shared queue.
        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl+"cmd=display_image", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    System.out.print(""+galleryImageList);
                    // Both lists are cleared before parsing, so a repeat response replaces the
                    // images instead of appending them.
                    galleryImageList.clear();
                    otherImagesList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonHeader = jsonObject.getJSONObject("header");
                    String respectStatus = jsonHeader.getString("resp_status");
                    JSONObject jsonArrayValues = new JSONObject();
                    // Any status other than "N", ignoring case, is treated as success.
                    if(!respectStatus.equalsIgnoreCase("N")){
                        jsonArrayValues = jsonObject.getJSONObject("data");
                        JSONArray jsonProfileArray = jsonArrayValues.getJSONArray("Profile_Images");
                        // With an interested id, every entry is shown and its URL is recorded; for
                        // example, three entries give three tiles and three URLs.
                        if(!intrested_id.isEmpty()){
                            for(int i=0;i<jsonProfileArray.length();i++){
                                JSONObject jsonValues = jsonProfileArray.getJSONObject(i);
                                galleryImageList.add(new ChangeGallery(jsonValues));
                                String image_url = jsonValues.getString("Image_url");
                                otherImagesList.add(image_url);
                            }
                        }else{
                            // Own gallery: the first entry is skipped
                            for(int i=1;i<jsonProfileArray.length();i++){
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
                // The fragment may be detached by the time the error arrives, so getContext can be
                // null.
                if (getContext() != null) {
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley sends these as form fields in the POST body.
                params.put("user_id", user_id);
                params.put("interested_id", intrested_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            // The listener is set only when the host implements the interface.
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so the detached host is no longer referenced.
        mListener = null;
    }
    /**
     * Callbacks the host activity implements to receive navigation requests and image data from
     * this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onFragmentInteraction(int requestCode,String imageValues);
        void onGoingToPhotoPages(int requestCode,String actionType,String fragmentValues,String imageData);
        void goToAnotherProfilePage(String fromActivityValues, String fromSenderInterest);
    }
}
