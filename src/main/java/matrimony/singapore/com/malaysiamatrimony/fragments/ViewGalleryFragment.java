/*
 * Shows a full-screen pager of a profile's gallery images, opened on one chosen image. onCreate
 * stores two string arguments. onCreateView parses the second one as JSON to get the profile id,
 * the chosen image URL, the user type and the preview flag. It then binds an adapter over
 * galleryImageList, posts a POST request for the image list, and shows a progress view for 3000
 * ms. The response refills the shared list and repositions the pager; the delayed runnable reveals
 * the pager and repositions it again, so whichever finishes later decides the page. The close
 * button reports back to the host through OnFragmentInteractionListener, and which callback it
 * uses depends on whether the preview flag was read.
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

import butterknife.OnClick;
import butterknife.Optional;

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
 * Use the {@link ViewGalleryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewGalleryFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that pair newInstance with onCreate: param1 becomes searchType, and param2
     * becomes the JSON string that gettingStringValues parses.
     */
    private static final String ARG_PARAM2 = "param2";
    ImageView imageclose;
    String searchType;
    ViewPager viewPagerGallery;
    Context contextValues;
    String hello, hai;
    GalleryViewImageAdapter galleryViewImageAdapter;
    /**
     * Shared by the adapter and the response handler: the adapter is built over this same list, so
     * the response fills it in place and calls notifyDataSetChanged instead of creating a new
     * adapter.
     */
    List<String> galleryImageList;
    String myUserType;
    CustomViewPager cviewpager;
    String wholeDataValues;
    JSONObject jsonData;


    /**
     * Holds the delayed reveal posted in puttingHandlerFunction; onDestroyView clears it.
     */
    Handler handler;

    private String userId;
    /**
     * The IMAGE_URL from the arguments, compared ignoring case against the received URLs to pick
     * the starting page.
     */
    private String selectedImageGallery;
    /**
     * Counter used by methodForGettingImages; after a scan it equals the list size, not the
     * selected page.
     */
    public int position = 0;
    LinearLayout linearProgress;
    LinearLayout linearContainer;
    /**
     * The FROMPREVIEW value; it is null when that key or an earlier key failed to parse, which
     * sends the close button down the onFragmentInteraction path.
     */
    String previewValues;

    private OnFragmentInteractionListener mListener;

    public ViewGalleryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ViewGalleryFragment.
     */
    public static ViewGalleryFragment newInstance(String param1, String param2) {
        // The arguments go in a Bundle so the values survive when the system re-creates the
        // fragment through the empty constructor.
        ViewGalleryFragment fragment = new ViewGalleryFragment();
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_gallery, container, false);
        imageclose = (ImageView) view.findViewById(R.id.imageclose);
        cviewpager = (CustomViewPager) view.findViewById(R.id.cviewpager);
        linearProgress = (LinearLayout) view.findViewById(R.id.linearProgress);
        linearContainer = (LinearLayout) view.findViewById(R.id.linearContainer);
        galleryImageList = new ArrayList<>();
        handler = new Handler();
        // Fills userId, selectedImageGallery and previewValues before the request, the page lookup
        // and the close listener read them.
        gettingStringValues();
        galleryViewImageAdapter = new GalleryViewImageAdapter(getContext(), galleryImageList);
        cviewpager.setAdapter(galleryViewImageAdapter);

        apicallForReceivingImages();
        // Runs after the request is queued. The page is selected from whatever galleryImageList
        // holds once the 3000 ms delay ends, and again when the response arrives.
        puttingHandlerFunction();
        onClickFunctionality();
        return view;
    }

    private void onClickFunctionality() {

        imageclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null previewValues means FROMPREVIEW was not read; the host then gets the
                // plain request code 25 with this tag.
                if (ViewGalleryFragment.this.previewValues == null) {
                    ViewGalleryFragment.this.mListener.onFragmentInteraction(25, "photoProfiletagname");
                }
                else{

                    // Payload for the preview route: Preview carries FROMPREVIEW and USER_ID
                    // carries PROFILE_ID; a null userId leaves USER_ID out, because put with a
                    // null value removes the key.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("Preview", previewValues);
                        jsonObject.put("USER_ID", userId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ViewGalleryFragment.this.mListener.onGngToMyPreviewPage(25, "photoProfiletagname","profilephotosupload",jsonObject.toString());

                }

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
        // These run right away, before the runnable, so the progress view stays up for the full
        // 3000 ms even when the response arrives sooner.
        linearContainer.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
    }
    private void methodForGettingImages() {
        // With no selected URL the pager keeps its current page.
        if (selectedImageGallery != null) {
            position = 0;
            // The scan does not stop at a match, so with duplicate URLs the last one wins: for [a,
            // b, A] and selection a, the pager moves to 0, then to 2, and ends on 2. An empty list
            // moves nothing.
            for (String urlPath : galleryImageList) {
                if (urlPath.equalsIgnoreCase(selectedImageGallery)) {
                    cviewpager.setCurrentItem(position);
                }
                position++;
            }
        }
    }
    @Optional
            @OnClick(R.id.imageclose)
            public void onBackclick(View view){
    }

    private void gettingStringValues() {
        try {
            // Keys are read in order, and getString throws on the first missing one, so every
            // field after it stays null; for example, a missing USER_TYPE leaves myUserType and
            // previewValues null while userId and selectedImageGallery are set.
            jsonData = new JSONObject(wholeDataValues);
            userId =  jsonData.getString("PROFILE_ID");
            selectedImageGallery = jsonData.getString("IMAGE_URL");
            myUserType = jsonData.getString("USER_TYPE");
            previewValues = jsonData.getString("FROMPREVIEW");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void apicallForReceivingImages() {

        // To Make a Post Call Receive the Data

        RequestQueue requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Helper.apiUrl + "cmd=GALLERY", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                //  Parsing JSON Object
                try {

                    // Cleared before parsing so that a repeat response replaces the list instead
                    // of appending to it.
                    galleryImageList.clear();
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject header = jsonObject.getJSONObject("header");
                    // Both header fields are read before the status check, so a missing
                    // description sends even a successful reply into the catch.
                    String respectStatus = header.getString("resp_status");
                    String descriptionValues = header.getString("description");

                    // Only status S, compared ignoring case, fills the list; any other status
                    // leaves the list empty and skips the notify and the repositioning.
                    if (respectStatus.equalsIgnoreCase("S")) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        JSONArray profileImagesArray = data.getJSONArray("Profile_Images");

                        for (int i = 0; i < profileImagesArray.length(); i++) {

                            JSONObject values = profileImagesArray.getJSONObject(i);

                            // Each entry must have Image_url; a missing one throws, ends the loop,
                            // and skips the notify and repositioning below.
                            galleryImageList.add(values.getString("Image_url"));
                        }
                        galleryViewImageAdapter.notifyDataSetChanged();
                        // Repositions as soon as the data exists; the delayed runnable repositions
                        // again when it fires.
                        methodForGettingImages();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The fragment may already be detached when Volley delivers the error, so the
                // toast is shown only while a context exists.
                if (ViewGalleryFragment.this.getContext() != null) {
                    Toast.makeText(ViewGalleryFragment.this.getContext(), "" + error, Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Sent as the form field user_id; Volley calls getParams when it builds the POST
                // body, and reads userId at that point.
                map.put("user_id", userId);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }




    // Interaction Listener Functions only

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the request queue lookup in onCreateView.
        contextValues = context;
        // mListener stays null when the host does not implement the interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold on to the detached context.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // The null token removes every pending post, including the 3000 ms reveal, so the reveal
        // cannot touch views of a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Host callbacks: onFragmentInteraction handles a plain close, and onGngToMyPreviewPage
     * handles a close from preview and carries the JSON payload.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int requestCode, String tagName);
        void onGngToMyPreviewPage(int requestcode,String tagname,String tagname2, String senddata);


    }
}
