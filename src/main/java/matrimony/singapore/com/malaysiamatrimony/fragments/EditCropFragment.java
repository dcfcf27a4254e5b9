/*
 * Shows either the viewer's own profile image in a zoomable view or another member's image gallery
 * in a pager, and lets the owner pick, crop and upload a replacement image. Arguments arrive as
 * one JSON string, which onCreateView parses into fields before checkingApiTypes chooses the mode
 * by comparing USER_ID with MEMBER_ID. In gallery mode a POST fills otherImageList, and a
 * five-second delayed task then pages to the entry matching IMAGE_URL and swaps the progress bar
 * for the content. The edit path runs through a permission check, a gallery picker, the Crop
 * activity, a resize and a multipart upload, after which the host listener is asked to open the
 * home profile page. Every request method creates the single RequestQueue on first use and then
 * shares it.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.GalleryViewImageAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.CustomViewPager;
import matrimony.singapore.com.malaysiamatrimony.volleyrequest.VolleyMultipartRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

/**
 * Shows a single profile image, or the gallery of another member's images,
 * and lets the user crop and upload a replacement image.
 * Use the {@link EditCropFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EditCropFragment extends Fragment {
    /**
     * Bundle keys used by newInstance: param1 holds type, and param2 holds the JSON string that
     * gettingStringValues parses.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String type;
    private String  wholeDataValues;
    private OnFragmentInteractionListener mListener;

    /**
     * jsonBindingValues is rebuilt on each back click and handed to the host as a string; jsonData
     * holds the parsed argument JSON.
     */
    JSONObject jsonBindingValues,jsonData;

    Context contextValues;


    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.imageUrl)
    PhotoView imageUrl;

    /**
     * Filled from the argument keys IMAGE_URL, USER_ID, IMAGE_ID, MEMBER_ID, FROM_SENDINTEREST and
     * OTHER_IMAGES_COUNT, read in that order; a missing key leaves that field and every later one
     * null, because parsing stops at the first JSONException.
     */
    String ImageUrl,userId,memberId,fromSendInterest,imageId,imagesStringList;
    /**
     * The same list object is shared with galleryViewImageAdapter; it is created only in gallery
     * mode, so it stays null when a single image is shown.
     */
    List<String> otherImageList;
    @BindView(R.id.cviewpager)
    CustomViewPager cviewpager;
    public static final int PIC_CROP = 0;
    Intent cropIntent;

    GalleryViewImageAdapter galleryViewImageAdapter;

    @BindView(R.id.imageEdit)
    ImageView imageEdit;

    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    /**
     * Holds the cropped and resized image; getByteData reads it when the upload body is built.
     */
    Bitmap bitmapPhoto;
    Uri uri;
    /**
     * After methodForGettingImages has scanned the list, this equals the list size, not the
     * selected page.
     */
    public int position=0;

    /**
     * Set from the "Id" of the first entry in the full-profile response's data array.
     */
    String imageValuesId;

    /**
     * Built with the attach context by whichever request method runs first, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;

    public EditCropFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EditCropFragment.
     */
    public static EditCropFragment newInstance(String param1, String param2) {
        EditCropFragment fragment = new EditCropFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are restored by the framework when it recreates the fragment, which
        // is why values are passed this way and not through the constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type=getArguments().getString(ARG_PARAM1);
            wholeDataValues=getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_edit_crop, container, false);
        // Views must be bound before checkingApiTypes runs, because it changes their visibility
        // and sets the pager adapter.
        ButterKnife.bind(this,view);
        // to get the bundle values
        gettingStringValues();
        // to check api types
        checkingApiTypes();
        return view;
    }

    private void checkingApiTypes() {
        // to check whether it from other gallery images or not
        if(userId!=null && memberId!=null && !userId.equalsIgnoreCase(memberId)) {
            otherImageList= new ArrayList<>();
            imageEdit.setVisibility(View.GONE);
            cviewpager.setVisibility(View.VISIBLE);
            imageUrl.setVisibility(View.GONE);
            // The adapter holds the same list the response fills, so calling notifyDataSetChanged
            // is enough to show the new images.
            galleryViewImageAdapter=new GalleryViewImageAdapter(getContext(),otherImageList);
            cviewpager.setAdapter(galleryViewImageAdapter);
            // to cal api for getting images
            apicallForGalleryImages();
            // to putting hamndling function
            puttingHandlerFunction();
        }
        else
        {
            // Single-image mode: Helper loads IMAGE_URL into the PhotoView, and the edit button
            // keeps its layout visibility.
            cviewpager.setVisibility(View.GONE);
            imageUrl.setVisibility(View.VISIBLE);
            Helper.LoadImageGlide(getContext(),ImageUrl,imageUrl);
        }

    }

    /**
     * Shows the progress bar and hides the content right away, then after 5000 ms selects the page
     * matching IMAGE_URL and reverses the visibility; if the gallery list is still empty at that
     * moment, no page is selected.
     */
    private void puttingHandlerFunction() {
        // A Handler created without a looper uses the calling thread's looper, here the main
        // thread, so the runnable can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // call the other function
                methodForGettingImages();
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
            }
        }, 5000);
        // These run immediately, well before the delayed runnable.
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);
    }

    private void apicallForGalleryImages() {
        // This request carries no tag, so the cancelAll in onDestroyView does not reach it.
        if(requestQueue==null)
            requestQueue= Volley.newRequestQueue(contextValues);
        // POSTs user_id and interested_id to the display_image command; on success otherImageList
        // is replaced by every Image_url under data.Profile_Images.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=display_image", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The list is cleared before parsing, so a repeated response replaces the
                    // earlier images instead of appending to them.
                    otherImageList.clear();
                    JSONObject jsonObject=new JSONObject(response);
                    String respectStatus = jsonObject.getJSONObject("header").getString("resp_status");
                    JSONObject jsonObjectData=new JSONObject();
                    // Any resp_status other than "N" (case-insensitive) is handled as success.
                    if(!respectStatus.equalsIgnoreCase("N")) {
                        JSONArray jsonProfileArray=jsonObject.getJSONObject("data").getJSONArray("Profile_Images");
                        // memberId is non-null here because gallery mode required it; an empty id
                        // skips the loop, but the adapter is still notified.
                        if(!memberId.isEmpty())
                        {
                            // for loop for getting images

                            for (int i=0;i<jsonProfileArray.length();i++)
                            {
                                JSONObject jsonNext=jsonProfileArray.getJSONObject(i);
                                String image_url=jsonNext.getString("Image_url");
                                otherImageList.add(image_url);
                            }

                        }
                            galleryViewImageAdapter.notifyDataSetChanged();

                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getContext returns null once the fragment is detached, so this check avoids a
                // toast with no context.
                if(getContext()!=null)
                    Toast.makeText(getContext(),""+error,Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params=new HashMap<>();

                // Volley calls getParams when it builds the body, so it reads the field values
                // current at send time.
                params.put("user_id",userId);
                params.put("interested_id",memberId);
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * Finds IMAGE_URL among the loaded URLs (case-insensitive) and moves the pager there; with
     * duplicates the last match wins, so [a, b, a] with IMAGE_URL a ends on page 2.
     */
    private void methodForGettingImages() {
        // to check whether it is null or not
        if(ImageUrl!=null)
        {
            // Reset so that each call counts from the first page.
            position=0;
            // for looping images
            for(String otherImageValues:otherImageList)
            {
                if(otherImageValues.equalsIgnoreCase(ImageUrl))
                {
                    // to set current item
                    cviewpager.setCurrentItem(position);
                }
                position++;
            }
        }
    }

    /**
     * POSTs to VIEW_FULL_PROFILE with user_id set to the member id and login_user_id set to the
     * user id; the parameters shadow the fields of the same names.
     */
    private void apicallForUpdatingProfile(final String memberId, final String userId) {

        if(requestQueue==null)
            requestQueue= Volley.newRequestQueue(contextValues);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=VIEW_FULL_PROFILE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject jsonNext=jsonObject.getJSONArray("data").getJSONObject(0);
                    imageValuesId=jsonNext.getString("Id");

                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contextValues,""+error,Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("user_id",memberId);
                params.put("login_user_id",userId);
                return params;
            }
        };

        requestQueue.add(stringRequest);
        // Volley's cancelAll reads the tag when it cancels, so setting the tag after add still
        // lets onDestroyView cancel this request.
        stringRequest.setTag(HomeProfileFragment.TAG_NAME);
    }


    @OnClick(R.id.imageEdit)
    public void onGoToEdit(View view)
    {
        // CAMERA and READ_EXTERNAL_STORAGE must both be granted; otherwise they are requested, and
        // onRequestPermissionsResult opens the picker once both are granted.
        if(!checksPermission())
        {
            // if not granted
            methodForChecksPermission();
        }
        else
        {
            // if already checksPermission granted
            // select image tab

            selectImage();

        }


    }

    /**
     * Dispatches on request code: a picked image starts a square crop; a finished crop is decoded,
     * resized and uploaded; request code 1 shows the bitmap from the "data" extra. Results that
     * are not OK are ignored, and any exception is only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == Crop.REQUEST_PICK) {
                    Uri sourceUri = data.getData();
                    // The cache file name is fixed, so each crop overwrites the one before it.
                    Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), "cropped"));
                    // Passing this fragment routes the crop result to this onActivityResult
                    // instead of the activity's.
                    Crop.of(sourceUri, destinationUri).asSquare().start(getContext(), this);
                } else if (requestCode == Crop.REQUEST_CROP) {
                    Toast.makeText(contextValues, "Please Wait For Seconds ", Toast.LENGTH_LONG).show();
                    handle_crop(resultCode, data);
                } else if (requestCode == 1 && data != null) {
                    Bundle extras = data.getExtras();
                    Bitmap selectedBitmap = extras.getParcelable("data");
                    imageUrl.setImageBitmap(selectedBitmap);
                }
            }
        }catch (Exception e)
        {
            System.out.print(""+e);
        }
    }

    /**
     * Decodes the crop output Uri, scales it and starts the upload; if decoding fails, an "Error"
     * toast is shown and nothing is uploaded.
     */
    private void handle_crop(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bitmap btMapValues = convertUriBitMap(Crop.getOutput(data), getContext());
            if (btMapValues == null) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            bitmapPhoto = ResizedBitMap(btMapValues);
            apicallForImageUrl();
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scales to the intrinsic size of the selfieicon drawable without keeping the aspect ratio;
     * for example, a 1080x1080 crop with a 96x96 drawable becomes 96x96. The false argument turns
     * off bilinear filtering.
     */
    private Bitmap ResizedBitMap(Bitmap btMapValues) {

        Drawable d = (Drawable)getResources().getDrawable(R.drawable.selfieicon);
        int h = d.getIntrinsicHeight();
        int w = d.getIntrinsicWidth();

        Bitmap resized2 = Bitmap.createScaledBitmap(btMapValues, w, h, false);
        return resized2;
    }

    /**
     * Returns null if the Uri cannot be opened or decoded; exceptions are printed, not thrown.
     */
    private Bitmap convertUriBitMap(Uri uri,Context context){
        Bitmap getBitmap = null;
        InputStream image_stream;
        try {
            try {
                image_stream = context.getContentResolver().openInputStream(uri);
                getBitmap = BitmapFactory.decodeStream(image_stream);
                if (image_stream != null)
                    image_stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // 123 is the request code used in methodForChecksPermission, and grantResults follows
            // that request's order: CAMERA first, then READ_EXTERNAL_STORAGE.
            case 123:
                if(grantResults.length > 0)
                {
                    boolean imageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean Readaccepted= grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if(imageAccepted && Readaccepted)
                    {
                        selectImage();

                    }

                }
                break;
        }
    }

    private boolean checksPermission()
    {
        // Both checks run against the host activity.
        int results=ContextCompat.checkSelfPermission(getActivity(),android.Manifest.permission.CAMERA);
        int results1=ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE);
        return results== PackageManager.PERMISSION_GRANTED && results1==PackageManager.PERMISSION_GRANTED;
    }

    // for crop the image

    private void selectImage() {
        // Options are matched by their label text in the click handler, so a label change must be
        // made in both places; choosing the gallery returns later as Crop.REQUEST_PICK.
        final CharSequence[] options = {"Choose From Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int items) {
                if (options[items].equals("Choose From Gallery")) {
                    Crop.pickImage(getContext(), EditCropFragment.this);
                } else if (options[items].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }



    private void methodForChecksPermission() {
        requestPermissions(new String[] {android.Manifest.permission.CAMERA,READ_EXTERNAL_STORAGE},123);
    }

    @OnClick(R.id.imageArrow)
    public void onBackClick(View view)
    {
        // Go back to previous page
        if(userId!=null && memberId!=null && !userId.equalsIgnoreCase(memberId)) {
            jsonBindingValues = new JSONObject();
            try {
                jsonBindingValues.put("USER_ID", userId);
                jsonBindingValues.put("MEMBER_ID", memberId);
                jsonBindingValues.put("FROM_SENDINTEREST",fromSendInterest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGoingToPhotoPages(36, "fromothergallery", "fromotherGallery", jsonBindingValues.toString());
        }
        else {
            jsonBindingValues = new JSONObject();
            try {
                jsonBindingValues.put("USER_ID", userId);
                jsonBindingValues.put("MEMBER_ID", memberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGoingToPhotoPages(31, "changephototagname", "goingtochangephoto", jsonBindingValues.toString());
        }

    }
    /**
     * Sends a multipart POST to UPLOAD_CHANGEIMAGE with user_id, image_id and the PNG bytes of
     * bitmapPhoto as "file"; any response that parses and has header.description sends the host to
     * page 15, "homeprofile", whatever the status is.
     */
    private void apicallForImageUrl()
    {

        VolleyMultipartRequest volleyMultipartRequest=new VolleyMultipartRequest(Request.Method.POST, Helper.apiUrl + "cmd=UPLOAD_CHANGEIMAGE", new com.android.volley.Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // Decodes the response bytes with the platform default charset.
                    String strResponse = new String(response.data);
                    JSONObject jsonObject=new JSONObject(strResponse);
                    String description = jsonObject.getJSONObject("header").getString("description");

                        System.out.print(""+description);
                        if (mListener != null)
                            mListener.onFragmentInteraction(15, "homeprofile");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(),"hello"+error,Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("image_id", imageId);
                return params;
            }
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // upload the cropped bitmap under a timestamp file name
                long imagename = System.currentTimeMillis();
                // If no bitmap is set, the request goes out without a file part.
                if (bitmapPhoto != null)
                    params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmapPhoto)));
                return params;
            }
        };
        if(requestQueue==null)
            requestQueue= Volley.newRequestQueue(contextValues);
        requestQueue.add(volleyMultipartRequest);

    }

    private byte[] getFileDataFromDrawable(Bitmap bitmapDrawable) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 80.
        bitmapDrawable.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private void gettingStringValues()
    {
        // get bundle values for strings
        try {
            // wholeDataValues comes from the param2 argument in onCreate.
            jsonData=new JSONObject(wholeDataValues);
            ImageUrl=jsonData.getString("IMAGE_URL");
            userId=jsonData.getString("USER_ID");
            imageId=jsonData.getString("IMAGE_ID");
            memberId=jsonData.getString("MEMBER_ID");
            fromSendInterest=jsonData.getString("FROM_SENDINTEREST");
            imagesStringList=jsonData.getString("OTHER_IMAGES_COUNT");
            System.out.print(""+otherImageList);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for creating the queue and showing toasts; mListener is set only
        // when the host implements the interface and stays null otherwise.
        contextValues=context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the upload callback, which checks for null, does not reach a detached
        // activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // cancel the previous http request calling


        if(requestQueue!=null)
        {
            // Only requests tagged with TAG_NAME are cancelled. The gallery and upload requests
            // carry no tag.
            requestQueue.cancelAll(HomeProfileFragment.TAG_NAME);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared queue's dispatcher threads; tagged requests were already cancelled in
        // onDestroyView.
        if(requestQueue!=null)
            requestQueue.stop();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with page code 15 and "homeprofile" after an upload response.
         */
        void onFragmentInteraction(int pagecode, String pagename);
        /**
         * Called from onBackClick with page code 36 or 31, two labels and a JSON string of the
         * ids.
         */
        void onGoingToPhotoPages(int pagecodeint, String typeValues, String typString, String strValues);

    }
}
