/*
 * Shows another member's horoscope image. When MEMBER_ID differs from PROFILE_ID in the arguments,
 * it shows a progress row for three seconds and then posts a DISPLAY_HOROSCOPE_IMAGE request,
 * loading the returned image url into imageIcon with rounded corners. A tap on the download icon
 * runs AsyncTaskRunner, which fetches and decodes the image off the main thread and picks a file
 * name. onPostExecute then either writes the JPEG or first asks for write permission, in which
 * case onRequestPermissionsResult completes the write. The fields imageUrl, myBitMap, dir,
 * fileName and file carry state between these steps, so a download needs a finished horoscope
 * response first. onDestroyView cancels the pending delay and the tagged request.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows another member's horoscope image and lets the user save it to external storage.
 */
public class HomeOtherHoroscopeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag put on the horoscope request; onDestroyView cancels every queued request carrying it.
     */
    public static final String TAG_NAME = HomeOtherHoroscopeFragment.class.getSimpleName();
    FileOutputStream fileOutputStream = null;
    /**
     * myBitMap is written by AsyncTaskRunner on a background thread and read on the main thread by
     * onPostExecute and accessingTheFile. It stays null when decoding fails.
     */
    Bitmap bitmapImageCapture, bitmapImagePick, myBitMap;
    RequestQueue requestQueue;
    Handler handler;
    /**
     * Set in onAttach and used for the request queue, Glide and the dialog, so those calls assume
     * the fragment is attached.
     */
    Context contextValues;
    /**
     * userId comes from the PROFILE_ID argument and memberId from MEMBER_ID; they are sent to the
     * server as user_id and interest_id.
     */
    String memberId, userId, fromSendInterest;
    private HomeOtherHoroscopeFragment.OnFragmentInteractionListener mListener;
    @BindView(R.id.linearImageClick)
    LinearLayout linearImageClick;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.linearImageContainer)
    LinearLayout linearImageContainer;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.imageDownload)
    ImageView imageDownload;
    /**
     * Hold the last entry read from the horoscope response. imageUrl stays null until a successful
     * response, and until then the download tap does nothing.
     */
    public String imageUrl, id;
    /**
     * Set during a download and read again by onRequestPermissionsResult once the permission
     * prompt is answered.
     */
    File dir;
    String fileName;
    File file;


    public static HomeOtherHoroscopeFragment newInstance(String param1, String param2) {
        HomeOtherHoroscopeFragment fragment = new HomeOtherHoroscopeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public HomeOtherHoroscopeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids stay null, so onCreateView skips the delayed request.
        if (getArguments() != null) {
            userId = getArguments().getString("PROFILE_ID");
            memberId = getArguments().getString("MEMBER_ID");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_other_horoscope, container, false);
        ButterKnife.bind(this, view);
        // The request runs only when memberId is present and differs from userId ignoring case, so
        // "M12" and "m12" count as equal. Otherwise the views keep the visibility set in the
        // layout.
        if (memberId != null) {
            if(!memberId.equalsIgnoreCase(userId)) {
                linearImageClick.setVisibility(View.GONE);
                imageDownload.setVisibility(View.VISIBLE);
                OnPuttingHandlerFunction();

            }
        }



        return view;
    }

    @OnClick(R.id.imageDownload)
    public void imageDownload() {
        // Taps that come before the horoscope response has set imageUrl are ignored.
        if (imageUrl != null)
            new AsyncTaskRunner().execute(imageUrl);
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;

        /**
         * The image is fetched from the imageUrl field; params holds the same value, passed in by
         * imageDownload. Any exception returns null, which onPostExecute treats as nothing to
         * save.
         */
        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            try {
                URL myImageURL = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) myImageURL.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, a case
                // onPostExecute also checks.
                myBitMap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
                File filePath = Environment.getExternalStorageDirectory();
                // The folder sits under the external storage root. mkdir returns false when the
                // folder already exists, and that does not stop the save.
                dir = new File(filePath.getAbsolutePath() + "/SingaporeMatrimonyImages/");
                dir.mkdir();

                // The name is the current time in milliseconds, so a clock reading of 1234567
                // gives 1234567.jpg.
                fileName = String.format("%d.jpg", System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
                return null;
            }
            return fileName;
        }

        @Override
        protected void onPreExecute() {
        }



        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(String result) {
            // The bitmap is written only when write permission is granted. Otherwise permission is
            // requested, and onRequestPermissionsResult finishes the save with this same file.
            // Nothing is saved once the page has been left.
            if (result == null || myBitMap == null || getContext() == null)
                return;
            // file is kept in a field so the permission callback can write to the same path.
            file = new File(dir, fileName);
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                // Asking through the fragment sends the answer to this fragment's
                // onRequestPermissionsResult with request code 0.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0
                );

            }

        }
    }
    /**
     * Code 0 is the one used by onPostExecute. The save resumes with the bitmap and file left by
     * that download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes myBitMap to file as a JPEG at quality 100, the highest setting, then closes the
     * stream. file and myBitMap must already be set by a download. FileNotFoundException comes
     * from opening the stream, for example when the folder could not be created.
     */
    private void accessingTheFile() throws FileNotFoundException {
        fileOutputStream = new FileOutputStream(file);
        myBitMap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        Toast.makeText(getContext(), "Image Saved Successfully to the Gallery", Toast.LENGTH_SHORT).show();
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Hiding the icon after a save stops the same image from being saved again from this view.
        imageDownload.setVisibility(View.GONE);
        // The broadcast asks the media scanner to index the new file so gallery apps list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        getContext().sendBroadcast(intent);
    }

    /**
     * The progress row appears at once, because the method's last statement runs before the delay
     * ends. After 3000 ms the runnable swaps it for the image container and sends the request. The
     * Handler is kept in a field so onDestroyView can drop the pending runnable.
     */
    private void OnPuttingHandlerFunction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                linearImageContainer.setVisibility(View.VISIBLE);
                linearImageClick.setVisibility(View.GONE);
                imageDownload.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);

                apicallforReceivingHoroScope(userId, memberId);
            }
        }, 3000);
        linearProgress.setVisibility(View.VISIBLE);

    }

    private void apicallforReceivingHoroScope(String userId, String memberId) {
        // The app's shared queue is used. The request is tagged below so onDestroyView can cancel
        // it.
        requestQueue = Helper.getRequestQueue(contextValues);
        // POSTs to Helper.apiUrl with the command appended, sending the form built by getParams.
        // The reply is JSON with a header holding resp_status and description. On success it also
        // has a data object containing a Horoscope_Images array.
        final StringRequest stringRequest =
                new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=DISPLAY_HOROSCOPE_IMAGE",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject header = jsonObject.getJSONObject("header");
                                    String respectstatus = header.getString("resp_status");
                                    String description = header.getString("description");
                                    // "S", in either case, marks success; any other status shows
                                    // the server's description as the dialog title.
                                    if (respectstatus.equalsIgnoreCase("S")) {
                                        linearProgress.setVisibility(View.GONE);
                                        linearImageClick.setVisibility(View.GONE);
                                        linearImageContainer.setVisibility(View.VISIBLE);
                                        JSONObject jsonObjectNew = jsonObject.getJSONObject("data");
                                        JSONArray jsonArray = jsonObjectNew.getJSONArray("Horoscope_Images");
                                        // Each entry overwrites imageUrl and id, so with three
                                        // images only the third is shown and can be downloaded.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                                            imageUrl = jsonObjectData.getString("Image_url");
                                            id = jsonObjectData.getString("Id");
                                        }
                                        // Loading as a bitmap lets the rounded target receive a
                                        // Bitmap; 15 is the corner radius in pixels.
                                        Glide.with(contextValues).load(imageUrl).asBitmap()
                                                .placeholder(R.drawable.noimgs)
                                                .into(getRondedCorners(contextValues, imageIcon, 15));
                                    } else {
                                        // memberId here is the method parameter, and an empty
                                        // value skips the dialog.
                                        if (!memberId.equalsIgnoreCase("")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(contextValues);
                                            builder.setCancelable(false);
                                            builder.setTitle(description)
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                        // Both buttons send the host to page 39 with the tag
                                                        // otherHomeProfileTagName, as the back arrow does,
                                                        // then close the dialog.
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            if(userId!=null) {
                                                                if(memberId!=null)
                                                                    mListener.onGoingToPhotoPages(39, "otherHomeProfileTagName");
                                                            }
                                                            dialog.cancel();

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            if(userId!=null) {
                                                                if(memberId!=null)
                                                                    mListener.onGoingToPhotoPages(39, "otherHomeProfileTagName");
                                                            }
                                                            dialog.cancel();

                                                        }
                                                    });
                                            builder.show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", userId);
                        params.put("interest_id", memberId);
                        return params;
                    }
                };
        requestQueue.add(stringRequest);
        // Volley reads the tag when cancelAll runs, so setting it right after add still lets
        // onDestroyView cancel this request.
        stringRequest.setTag(TAG_NAME);
    }
    /**
     * Returns a Glide target that wraps each loaded bitmap in a RoundedBitmapDrawable with the
     * given radius, in pixels, before placing it in imageView.
     */
    public static BitmapImageViewTarget getRondedCorners(@NonNull final Context context, @NonNull final ImageView imageView, final float radius){
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextValues = context;
        // mListener stays null when the host does not implement the interface.
        if (context instanceof HomeOtherHoroscopeFragment.OnFragmentInteractionListener) {
            mListener = (HomeOtherHoroscopeFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps a detached fragment from holding on to its former host.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending runnable stops it from touching views after the view is gone.
        // Cancelling the tagged request keeps its response callbacks from running for a destroyed
        // view.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (requestQueue != null)
            requestQueue.cancelAll(TAG_NAME);
    }

    /**
     * Implemented by the host activity to switch to another page.
     */
    public interface OnFragmentInteractionListener {
        /**
         * selectedPageId picks the page and selectedTagName labels it; every call in this fragment
         * passes 39 and otherHomeProfileTagName.
         */
        void onGoingToPhotoPages(int selectedPageId, String selectedTagName);
    }

    @OnClick(R.id.imageBackArrow)
    public void onGngToBackArrow(View view){
        mListener.onGoingToPhotoPages(39, "otherHomeProfileTagName");
    }
}
