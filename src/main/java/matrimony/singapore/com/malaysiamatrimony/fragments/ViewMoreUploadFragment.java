/*
 * Shows a pager of a profile's gallery images opened on a chosen image, as a separate screen with
 * its own request code. The second argument is parsed as JSON to get the profile id, the chosen
 * URL and the user type. A POST request then fetches the image list into the list the adapter
 * already holds. A progress view covers the pager for 3000 ms; after that, a posted runnable
 * reveals the pager and repositions it. The response also repositions it, so the later of the two
 * decides the page. The close button reports to the host through OnFragmentInteractionListener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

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

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ViewMoreUploadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewMoreUploadFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView imageclose;
    String searchType;
    Context contextValues;
    GalleryViewImageAdapter galleryViewImageAdapter;
    List<String> galleryImageList;
    String myUserType;
    public int position = 0;
    LinearLayout linearProgress;
    LinearLayout linearContainer;
    String wholeDataValues;
    JSONObject jsonData;
    CustomViewPager cviewpager;
    ViewPager viewPagerGallery;
    Handler handler;
    RequestQueue requestQueue;

    private String userId;
    private String selectedImageGallery;
    private String mParam1;
    private String mParam2;



    private OnFragmentInteractionListener mListener;

    public ViewMoreUploadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ViewMoreUploadFragment.
     */
    public static ViewMoreUploadFragment newInstance(String param1, String param2) {
        ViewMoreUploadFragment fragment = new ViewMoreUploadFragment();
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
            // searchType gets param1, and wholeDataValues gets the JSON that gettingStringValues
            // parses.
            searchType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_more_upload, container, false);
        imageclose = (ImageView) view.findViewById(R.id.imageclose);
        cviewpager = (CustomViewPager) view.findViewById(R.id.cviewpager);
        linearProgress = (LinearLayout) view.findViewById(R.id.linearProgress);
        linearContainer = (LinearLayout) view.findViewById(R.id.linearContainer);
        galleryImageList = new ArrayList<>();
        handler = new Handler();
        // Sets userId for the request body and selectedImageGallery for the page lookup before
        // either of them is used.
        gettingStringValues();
        galleryViewImageAdapter = new GalleryViewImageAdapter(getContext(), galleryImageList);
        // The adapter wraps galleryImageList itself, so the response fills it in place and only
        // needs notifyDataSetChanged.
        cviewpager.setAdapter(galleryViewImageAdapter);
        apicallForReceivingImages();
        puttingHandlerFunction();
        onClickFunctionality();
        return view;

    }

    // Receiving Images from the API

    private void apicallForReceivingImages() {

        // To Make a Post Call Receive the Data

        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Helper.apiUrl + "cmd=GALLERY", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                //  Parsing JSON Object
                try {

                    // Cleared first so a second response replaces the list rather than appending
                    // to it.
                    galleryImageList.clear();
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject header = jsonObject.getJSONObject("header");
                    String respectStatus = header.getString("resp_status");
                    // Both header fields are required: a missing description throws before the
                    // status check and lands in the catch.
                    String descriptionValues = header.getString("description");

                    // Only status S, in any case, fills the list; other statuses leave it empty
                    // and skip the notify and the repositioning.
                    if (respectStatus.equalsIgnoreCase("S")) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        JSONArray profileImagesArray = data.getJSONArray("Profile_Images");

                        for (int i = 0; i < profileImagesArray.length(); i++) {

                            JSONObject values = profileImagesArray.getJSONObject(i);

                            // A missing Image_url throws partway through the loop and skips the
                            // notify and repositioning below.
                            galleryImageList.add(values.getString("Image_url"));
                        }
                        galleryViewImageAdapter.notifyDataSetChanged();
                        methodForGettingImages();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the error's string form in a short toast.
                Toast.makeText(ViewMoreUploadFragment.this.getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // userId comes from PROFILE_ID; Volley reads this map when it builds the POST
                // body.
                map.put("user_id", userId);
                return map;
            }
        };
        requestQueue.add(stringRequest);


    }

     private void onClickFunctionality() {
        imageclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 34 with this tag tells the host which screen is closing.
                ViewMoreUploadFragment.this.mListener.onFragmentInteraction(34, "photouploadmorefragment");

            }
        });
    }


    // Shows the progress view for a while, then the gallery positioned on the selected image
    private void puttingHandlerFunction() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearContainer.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
                methodForGettingImages();
            }
        }, 3000);
        // Runs immediately after the post, so the progress view stays up for the full 3000 ms
        // however fast the response is.
        linearContainer.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }
    // Image Access
    private void methodForGettingImages() {
        // Reset before the null check, so position is 0 when no URL is selected and equals the
        // list size after a scan.
        position = 0;
        if (selectedImageGallery != null) {
            // Every match moves the pager and the scan continues, so the last match ignoring case
            // wins: [x, y, X] with selection x ends on page 2.
            for (String urlPath : galleryImageList) {
                if (urlPath.equalsIgnoreCase(selectedImageGallery)) {
                    cviewpager.setCurrentItem(position);
                }
                position++;
            }
        }
    }

    private void gettingStringValues() {
        try {
            // Keys are read in order; getString throws on the first missing key and every field
            // after it stays null. For example, with no IMAGE_URL the pager stays on page 0 and
            // myUserType is null.
            jsonData = new JSONObject(wholeDataValues);
            userId =  jsonData.getString("PROFILE_ID");
            selectedImageGallery = jsonData.getString("IMAGE_URL");
            myUserType = jsonData.getString("USER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Interaction Listener Functions only

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;

        // mListener stays null if the host does not implement the interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment is detached.
        mListener = null;
    }

    /**
     * The single host callback, used by the close button.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int requestCode, String tagname);
    }


}
