/*
 * Shows a profile photo full screen, using the IMAGE_URL, USER_ID, IMAGE_ID and MEMBER_ID values
 * read from the JSON in the second argument. When the user and member ids differ, it shows a
 * CustomViewPager, POSTs display_image for that member's images and moves the pager to the page
 * whose url matches IMAGE_URL. Otherwise it loads IMAGE_URL alone into the PhotoView through
 * Helper. A 5 s Handler callback ends the progress state if the response is late, and an early
 * response cancels that callback. The back arrow sends the host to the photos page, and
 * onDestroyView cancels the callback and this fragment's requests.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import matrimony.singapore.com.malaysiamatrimony.adapters.GalleryViewImageAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.CustomViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class OtherEditCropFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Only checked for null: gettingStringValues runs when it is set, even though the values come
     * from ARG_PARAM2.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.imageUrl)
    PhotoView imageUrl;
    @BindView(R.id.cviewpager)
    CustomViewPager cviewpager;
    @BindView(R.id.imageEdit)
    ImageView imageEdit;
    @BindView(R.id.imageArrow)
    ImageView imageArrow;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    /**
     * JSON text from ARG_PARAM2, parsed by gettingStringValues.
     */
    String wholeDataValues;
    JSONObject jsonData;
    //values
    String imageId, ImageUrl, userId, memberId;
    GalleryViewImageAdapter galleryViewImageAdapter;
    /**
     * The same list is passed to GalleryViewImageAdapter; each response clears and refills it in
     * place.
     */
    List<String> otherImageList;
    Bitmap bitmapPhoto;
    //custom viewpager
    public int position = 0;

    private OnFragmentInteractionListener mListener;
    Context contextValues;
    /**
     * Created only in the gallery branch, which is why onDestroyView checks it for null.
     */
    private Handler handler;
    private RequestQueue requestQueue;

    public OtherEditCropFragment() {
        // Required empty public constructor
    }

    public static OtherEditCropFragment newInstance(String param1, String param2) {
        OtherEditCropFragment fragment = new OtherEditCropFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_edit_crop, container, false);
        ButterKnife.bind(this, view);
        //values
        if (mParam1 != null) {
            gettingStringValues();
        }
        // Runs after parsing, so userId and memberId are already set to decide between the gallery
        // and the single image.
        checkingApiTypes();

        return view;
    }

    @OnClick(R.id.imageArrow)
    public void onClickBack(View view) {
        // The host gets the fixed page id 40 and this tag.
        String tagName = "otherphotosprofileTagName";
        mListener.onBackToPhotosPage(40, tagName);
    }

    private void checkingApiTypes() {
        // Ids are compared ignoring case. For example, "12" and "12" is the user's own photo and
        // shows the single image, while "12" and "34" opens the gallery; a null id on either side
        // also gives the single image.
        if (userId != null && memberId != null && !userId.equalsIgnoreCase(memberId)) {
            otherImageList = new ArrayList<>();
            //hide the edit crop icons
            imageEdit.setVisibility(View.GONE);
            cviewpager.setVisibility(View.VISIBLE);
            imageUrl.setVisibility(View.GONE);
            //calling from the adapter
            galleryViewImageAdapter = new GalleryViewImageAdapter(getContext(), otherImageList);
            cviewpager.setAdapter(galleryViewImageAdapter);
            apicallForGalleryImages();
            // Jumping to the opened image runs when the gallery response arrives; the 5 s
            // callback also tries it and ends the waiting if no response comes first.
            puttingHandlerFunction();
        } else {
            cviewpager.setVisibility(View.GONE);
            imageUrl.setVisibility(View.VISIBLE);
            Helper.LoadImageGlide(getContext(), ImageUrl, imageUrl);
        }
    }

    private void puttingHandlerFunction() {
        // A new Handler is made on each call, and it is the one that onDestroyView and the
        // response handler clear.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On timeout it positions the pager using whatever the list holds, which moves
                // nothing if the list is still empty, and then shows the container anyway.
                methodForGettingImages();
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
            }
        }, 5000);
        // Runs at once, so the progress bar stays up until either the response or the timer ends
        // it.
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);
    }

    /**
     * Sets the pager to the index of the url that matches ImageUrl, last match winning. Example:
     * [a, b, c] with ImageUrl b gives setCurrentItem(1). position is reset at the start of each
     * call.
     */
    private void methodForGettingImages() {
        position = 0;
        // Matching ignores case; a null ImageUrl or no match leaves the pager on its current page.
        if (ImageUrl != null) {
            for (String listUrl : otherImageList) {
                if (listUrl.equalsIgnoreCase(ImageUrl)) {
                    //custom viewpager method
                    cviewpager.setCurrentItem(position);
                }
                position++;
            }
        }
    }

    private void apicallForGalleryImages() {
        requestQueue = Helper.getRequestQueue(contextValues);
        // POSTs display_image with user_id and interested_id taken from the parsed values.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Helper.apiUrl + "cmd=display_image", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing, so each response replaces the list rather than
                    // adding to it.
                    otherImageList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectHeader = jsonObject.getJSONObject("header");
                    String respectStatus = jsonObjectHeader.getString("resp_status");
                    JSONObject jsonObjectNext = new JSONObject();
                    // Any status other than "N", in any case, counts as success here. On "N"
                    // nothing below runs, and the 5 s callback still ends the progress state.
                    if (!respectStatus.equalsIgnoreCase("N")) {
                        JSONArray jsonProfileArray = jsonObject.getJSONObject("data").getJSONArray("Profile_Images");
                        //only add the images when a member id is present
                        if (!memberId.isEmpty()) {
                            for (int i = 0; i < jsonProfileArray.length(); i++) {
                                JSONObject jsonValues = jsonProfileArray.getJSONObject(i);
                                String image_url = jsonValues.getString("Image_url");
                                otherImageList.add(image_url);

                            }
                        }
                        //values adding notification
                        galleryViewImageAdapter.notifyDataSetChanged();
                        // The handler is already set here, because puttingHandlerFunction runs in
                        // the same main-thread pass right after the request is queued. Removing
                        // its callback stops a second positioning and visibility change at 5 s.
                        handler.removeCallbacksAndMessages(null);
                        // Runs after notifyDataSetChanged, so the pager already has the pages it
                        // is asked to show.
                        methodForGettingImages();
                        linearProgress.setVisibility(View.GONE);
                        linearContainer.setVisibility(View.VISIBLE);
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
                params.put("interested_id", memberId);
                return params;
            }
        };
        // Tagging with the fragment instance lets onDestroyView cancel just this fragment's
        // request.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    private void gettingStringValues() {
        try {
            jsonData = new JSONObject(wholeDataValues);
            // getString throws on a missing key and the remaining fields keep their old values.
            // For example, a missing USER_ID sets only ImageUrl, so the single-image branch is
            // taken.
            ImageUrl = jsonData.getString("IMAGE_URL");
            userId = jsonData.getString("USER_ID");
            imageId = jsonData.getString("IMAGE_ID");
            memberId = jsonData.getString("MEMBER_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (requestQueue != null) {
            // Matches the tag set on the gallery request, so only that request is cancelled.
            requestQueue.cancelAll(this);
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
     * The host implements this to return to the photos page.
     */
    public interface OnFragmentInteractionListener {
        void onBackToPhotosPage(int pageId, String tagName);
    }
}
