/*
 * Shows a member's photos in a three-column grid and, for the member's own gallery, lets them add
 * and delete photos. onCreate stores the arguments; onCreateView resolves param2 into userId and
 * previewValues, builds the adapter, then starts a 2 s progress delay before loading GALLERY. A
 * null previewValues means own mode everywhere: an add tile with Id "0", delete confirmation and
 * picking. Picking runs selectImage, then onActivityResult, then resize, then a multipart
 * GALLERY_UPLOAD whose success reruns the delayed load. layoutId and openImage are package-private
 * hooks for a subclass, and every request is tagged TAG_NAME and cancelled in onDestroyView.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.GalleryImagesAdapter;
import matrimony.singapore.com.malaysiamatrimony.models.Gallery;
import matrimony.singapore.com.malaysiamatrimony.volleyrequest.VolleyMultipartRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's photo gallery. Own mode shows an add tile first (camera or gallery, then upload) and
 * deletes on long press; preview mode ({"Preview","USER_ID"} in param2) only shows. param2 may also
 * be a bare profile id, and with no param2 the shared PROFILEID argument names the member.
 * PhotoMoreUploadFragment reuses this page for the More tab.
 */
public class PhotoUploadFragment extends Fragment {
    /**
     * Bundle keys written by newInstance; newInstance does not set PROFILEID, so that one must
     * come from the caller's own arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = PhotoUploadFragment.class.getSimpleName();

    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.recyclerGallery)
    RecyclerView recyclerGallery;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    private OnFragmentInteractionListener mListener;
    Context contextValues;
    RequestQueue requestQueue;
    /**
     * wholeDataValues is the raw param2; userId is the member whose photos are listed;
     * previewValues null means own mode.
     */
    String pageType, wholeDataValues, userId, previewValues;
    JSONObject jsonData;
    /**
     * In own mode index 0 is the add tile, so server images start at index 1, and adapter
     * positions index this list directly.
     */
    List<Gallery> galleryImageList;
    GalleryImagesAdapter galleryImagesAdapter;
    /**
     * Last picked picture after resizing, read by the upload.
     */
    Bitmap bitmapPhoto;

    public PhotoUploadFragment() {
        // Required empty public constructor
    }

    public static PhotoUploadFragment newInstance(String param1, String param2) {
        PhotoUploadFragment fragment = new PhotoUploadFragment();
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
            pageType = getArguments().getString(ARG_PARAM1);
            wholeDataValues = getArguments().getString(ARG_PARAM2);
            // Default member id; gettingStringValues may replace it from param2.
            userId = getArguments().getString("PROFILEID");
        }
    }

    /**
     * Overridden to inflate another layout, which must still contain every id bound above.
     */
    int layoutId() {
        return R.layout.fragment_photo_upload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        // Must precede the adapter, which receives previewValues when it is built.
        gettingStringValues();
        galleryImageList = new ArrayList<>();
        galleryImagesAdapter = new GalleryImagesAdapter(galleryImageList, getContext(), previewValues, new GalleryImagesAdapter.ClickImages() {
            @Override
            public void deleteimage(final int position) {
                // Preview mode ignores long presses entirely.
                if (previewValues == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Are You Sure Want to delete Your Image");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Position is the one captured at the long press; the image id is read
                            // from the list only when OK is pressed.
                            apiCallForDeletingImage(galleryImageList.get(position).getId(), position);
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
                // the add tile
                if (previewValues == null) {
                    // Both camera and storage must be granted; otherwise both are requested and
                    // onRequestPermissionsResult opens the chooser if both are then granted.
                    if (!checkPermission(getContext())) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                Helper.REQUESTPERMISSIONCODE);
                    } else {
                        selectImage(PhotoUploadFragment.this, "Add Photo");
                    }
                }
            }

            @Override
            public void onSingleClick(int position) {
                // Routed through openImage so a subclass can send taps to another page.
                openImage(galleryImageList.get(position));
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerGallery.setLayoutManager(gridLayoutManager);
        recyclerGallery.setAdapter(galleryImagesAdapter);
        puttingHandlerFunction();
        return view;
    }

    /**
     * param2 is JSON in preview mode ({"Preview","USER_ID"}) and a bare profile id when the own
     * profile page opens this one; a JSON without "Preview" keeps the USER_ID only.
     */
    private void gettingStringValues() {
        if (wholeDataValues != null) {
            try {
                // Traces: "123" fails to parse, jsonData stays null, so userId becomes "123".
                // {"USER_ID":"7"} sets userId "7", then the missing Preview throws with jsonData
                // set, so userId stays "7" and own mode holds. {"USER_ID":"7","Preview":"p"} gives
                // preview mode. A JSON without USER_ID keeps the PROFILEID value.
                jsonData = new JSONObject(wholeDataValues);
                userId = jsonData.getString("USER_ID");
                previewValues = jsonData.getString("Preview");
            } catch (JSONException e) {
                if (jsonData == null) {
                    userId = wholeDataValues;
                }
            }
        }
    }

    // Shows the progress view for 2 s, then the grid, and loads the gallery.
    void puttingHandlerFunction() {
        // The task runs on the thread that created this Handler, here the one running
        // onCreateView, after 2000 ms; only then is the gallery requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
                apicallForGalleryImages();
            }
        }, 2000);
        // Executed immediately, so progress shows during the delay.
        linearProgress.setVisibility(View.VISIBLE);
        linearContainer.setVisibility(View.GONE);
    }

    private void apicallForGalleryImages() {
        requestQueue = Helper.getRequestQueue(contextValues);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, "GALLERY", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared first so the reload after an upload does not duplicate images.
                    galleryImageList.clear();
                    // Own mode: the item with Id "0" is drawn by the adapter as the add tile.
                    if (previewValues == null) {
                        // Added before the response is parsed, so own mode shows the add tile even
                        // when the status is not "S" or parsing fails.
                        galleryImageList.add(new Gallery(new JSONObject().put("Id", "0")));
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    String respectStatus = jsonObject.getJSONObject("header").getString("resp_status");
                    // Any other status leaves only the add tile (own) or an empty grid (preview).
                    if (respectStatus.equalsIgnoreCase("S")) {
                        JSONArray profileImagesArray = jsonObject.getJSONObject("data").getJSONArray("Profile_Images");
                        for (int i = 0; i < profileImagesArray.length(); i++) {
                            galleryImageList.add(new Gallery(profileImagesArray.getJSONObject(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so images added before a parse error are still shown.
                galleryImagesAdapter.notifyDataSetChanged();
            }
        });
    }

    private void apiCallForDeletingImage(final String id, final int position) {
        requestQueue = Helper.getRequestQueue(contextValues);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, "DELETE_IMAGE", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String status = new JSONObject(response).getJSONObject("header").getString("resp_status");
                    if (status.equalsIgnoreCase("S")) {
                        // List and adapter are changed together at the captured position so the
                        // grid stays in step with galleryImageList.
                        galleryImageList.remove(position);
                        galleryImagesAdapter.notifyItemRemoved(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void apicallForUploadingImage() {
        requestQueue = Helper.getRequestQueue(contextValues);
        // Success reloads through puttingHandlerFunction, which shows progress again and refetches
        // the whole list rather than inserting the new image.
        uploadImage(contextValues, requestQueue, TAG_NAME, "GALLERY_UPLOAD", userId, bitmapPhoto, new Runnable() {
            @Override
            public void run() {
                puttingHandlerFunction();
            }
        });
    }

    // Uploads the picture as the multipart file part of cmd, shows the answer and runs reload on success.
    static void uploadImage(final Context contextValues, RequestQueue requestQueue, String tag, String cmd, final String userId,
            final Bitmap bitmapPhoto, final Runnable reload) {
        // The command is appended to Helper.apiUrl as cmd=<cmd>, e.g. cmd=GALLERY_UPLOAD.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Helper.apiUrl + "cmd=" + cmd, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // response.data is decoded with the platform default charset before parsing.
                    JSONObject jsonHeader = new JSONObject(new String(response.data)).getJSONObject("header");
                    Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                    // The description is toasted for every answer, but reload runs only on "S".
                    if (jsonHeader.getString("resp_status").equalsIgnoreCase("S")) {
                        reload.run();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures show the error's string form, and reload is not run.
                Toast.makeText(contextValues, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // user_id goes as a plain form part alongside the file part.
                params.put("user_id", userId);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // File name is the current time in milliseconds plus ".png", computed when Volley
                // asks for the body.
                long imagename = System.currentTimeMillis();
                // With no bitmap the request is still sent, carrying user_id alone.
                if (bitmapPhoto != null) {
                    params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmapPhoto)));
                }
                return params;
            }
        };
        // The tag is set right after adding; cancelAll compares tags when it runs, so cancelling
        // by tag still finds this request.
        requestQueue.add(volleyMultipartRequest);
        volleyMultipartRequest.setTag(tag);
    }

    // Opens the full-screen gallery on the tapped image.
    void openImage(Gallery gallery) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PROFILE_ID", userId);
            jsonObject.put("IMAGE_URL", gallery.getImageUrl());
            // Tells the full-screen gallery which mode to use: "own" or "preview".
            jsonObject.put("USER_TYPE", previewValues == null ? "own" : "preview");
            // Its presence makes the gallery's close button come back here in preview mode.
            if (previewValues != null) {
                jsonObject.put("FROMPREVIEW", previewValues);
            }
            // userId goes under both PROFILE_ID and USER_ID.
            jsonObject.put("USER_ID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FROMPHOTOUPLOAD tells the gallery page which page opened it.
        mListener.onGoToViewGallery(Helper.OPENING_VIEW_GALLERY, Helper.GALLERY_TAG_NAME, Helper.FROMPHOTOUPLOAD, jsonObject.toString());
    }

    @OnClick(R.id.imageBackArrow)
    public void imageBackArrow(View view) {
        // Preview mode returns to the previewed profile with the same Preview and USER_ID pair it
        // came with, so that page stays in preview; own mode returns plainly.
        if (previewValues != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Preview", previewValues);
                jsonObject.put("USER_ID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mListener.onGngFromPhotoUploadToHomeProfile(Helper.OPENING_HOME_PROFILE_PAGE, Helper.HOME_PROFILE_TAG_NAME, "hello", jsonObject.toString());
        } else {
            mListener.onFragmentInteraction(Helper.OPENING_HOME_PROFILE_PAGE, Helper.HOME_PROFILE_TAG_NAME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Cancelled camera or picker results are ignored.
            if (resultCode == Activity.RESULT_OK) {
                // imageFromResult returns null for other request codes, which skips the upload.
                Bitmap bitmap = imageFromResult(getContext(), requestCode, data);
                if (bitmap != null) {
                    bitmapPhoto = resizedBitMap(bitmap);
                    apicallForUploadingImage();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the picture, such as missing intent data, is only logged.
            e.printStackTrace();
        }
    }

    // Stretched to the intrinsic size of selfieicon, as the profile photo upload does.
    private Bitmap resizedBitMap(Bitmap bitmapValues) {
        Drawable d = getResources().getDrawable(R.drawable.selfieicon);
        // Width and height are set independently, so the aspect ratio is not kept; filter false
        // means unsmoothed scaling.
        return Bitmap.createScaledBitmap(bitmapValues, d.getIntrinsicWidth(), d.getIntrinsicHeight(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // camera (index 0) and storage (index 1), asked together
        if (requestCode == Helper.REQUESTPERMISSIONCODE && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            selectImage(this, "Add Photo");
        }
    }

    // The helpers below are shared with PhotoMoreUploadFragment and ProfileHoroscopeFragment.

    static boolean checkPermission(Context context) {
        // True only when both permissions are held, matching the pair requested together.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // Camera answers Helper.IMAGE_CAPTURE with a thumbnail in "data"; the picker answers
    // Helper.IMAGE_PICK with a content uri.
    static void selectImage(final Fragment fragment, String title) {
        // Choices are matched by their text below, so a label change must be made in both places.
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(title);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int items) {
                if (options[items].equals("Take Photo")) {
                    fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Helper.IMAGE_CAPTURE);
                } else if (options[items].equals("Choose From Gallery")) {
                    fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Helper.IMAGE_PICK);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    // Returns null for other request codes or an undecodable picture.
    static Bitmap imageFromResult(Context context, int requestCode, Intent data) throws Exception {
        if (requestCode == Helper.IMAGE_CAPTURE) {
            // Assumes the camera returned extras; the thumbnail is stored under the key "data".
            return (Bitmap) data.getExtras().get("data");
        } else if (requestCode == Helper.IMAGE_PICK) {
            InputStream imageStream = context.getContentResolver().openInputStream(data.getData());
            try {
                return BitmapFactory.decodeStream(imageStream);
            } finally {
                // The stream is closed even when decoding throws.
                imageStream.close();
            }
        }
        return null;
    }

    static byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 80 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Cancels gallery, delete and upload requests, since each is tagged TAG_NAME.
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for request queues and toasts, including those fired after the delay.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int openingPage, String tagName);

        void onGoToViewGallery(int openingPage, String tagName, String fromTagName, String jsonData);

        void onGngFromPhotoUploadToHomeProfile(int openingPage, String tagName, String fromTagName, String jsonData);
    }
}
