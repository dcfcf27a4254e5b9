/*
 * Shows another member's horoscope image and lets the viewer save it to external storage. onCreate
 * reads the arguments, and onCreateView parses the JSON string into userId, memberId and
 * fromSendInterest. If memberId is set and differs from userId, the fetch is scheduled: a progress
 * view shows for 3000 ms, then a POST returns the image URL and Glide draws it with rounded
 * corners. A download click runs AsyncTaskRunner, which fills myBitMap, dir and fileName in the
 * background. accessingTheFile then writes the JPEG once WRITE_EXTERNAL_STORAGE is held, either at
 * once or from the permission callback for request code 0.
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
 * The host must implement OnFragmentInteractionListener for the back arrow and the dialog buttons
 * to navigate.
 */
public class ViewOtherHoroscopeFragment extends Fragment {

    /**
     * ARG_PARAM1 carries the page type and ARG_PARAM2 carries the JSON string that
     * gettingStringValues parses.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG_NAME = ViewOtherHoroscopeFragment.class.getSimpleName();

    /**
     * All six bound views are assigned by ButterKnife.bind in onCreateView, so none of them can be
     * used before that call.
     */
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

    private String mParam1;
    private String mParam2;
    /**
     * Set only when the attached context implements the interface, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The attached context, kept for the request queue, Glide and the alert dialog.
     */
    Context contextValues;
    RequestQueue requestQueue;
    /**
     * Both hold the values from the last entry of Horoscope_Images. imageUrl stays null until a
     * successful response, which keeps the download click inert.
     */
    public String id, imageUrl;
    /**
     * userId first comes from the PROFILEID argument and is replaced by USER_ID from the JSON when
     * that key parses.
     */
    String pageType, wholeDataValues, userId, memberId, fromSendInterest;
    JSONObject jsonData, jsonNext;
    /**
     * myBitMap is written by the download task's background thread and read on the main thread in
     * accessingTheFile.
     */
    Bitmap bitmapImagePick, myBitMap, bitmapImageCapture;
    /**
     * dir is set in doInBackground and file in onPostExecute; accessingTheFile writes to file.
     */
    File dir, file;
    FileOutputStream fileOutputStream = null;
    String fileName;
    Handler handleLooper;

    public ViewOtherHoroscopeFragment() {
        // Required empty public constructor
    }


    /**
     * newInstance does not set PROFILEID, so onCreate finds that key only if a caller adds it to
     * the Bundle.
     */
    public static ViewOtherHoroscopeFragment newInstance(String param1, String param2) {
        ViewOtherHoroscopeFragment fragment = new ViewOtherHoroscopeFragment();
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
            // Kept as a fallback, because gettingStringValues overwrites userId only if USER_ID is
            // read before any parse error.
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_other_horoscope, container, false);
        // Binding must come before any view field is touched, including the visibility changes
        // just below.
        ButterKnife.bind(this, view);
        jsonNext = new JSONObject();
        gettingStringValues();
        // If memberId is null or equals userId, for example because MEMBER_ID was missing, no
        // fetch is scheduled.
        if (memberId != null && !memberId.equalsIgnoreCase(userId)) {
            linearImageClick.setVisibility(View.GONE);
            imageDownload.setVisibility(View.VISIBLE);
            OnPuttingHandlerFunction();
        }
        return view;
    }

    /**
     * Reads the keys in order USER_ID, MEMBER_ID, FROM_SENDINTEREST. A missing key throws at that
     * point, so later fields keep their earlier values.
     */
    private void gettingStringValues() {
        try {
            jsonData = new JSONObject(wholeDataValues);
            userId = jsonData.getString("USER_ID");
            memberId = jsonData.getString("MEMBER_ID");
            fromSendInterest = jsonData.getString("FROM_SENDINTEREST");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each click with a known URL starts a new download task.
     */
    @OnClick(R.id.imageDownload)
    public void imageDownload() {
        if (imageUrl != null) {
            new AsyncTaskRunner().execute(imageUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 0 is the request code passed to requestPermissions in onPostExecute.
            case 0:
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Needs file and myBitMap from the download task. It writes the bitmap as a quality-100 JPEG,
     * closes the stream, hides the download button, and asks the media scanner to index the new
     * file. It throws FileNotFoundException if the file cannot be opened.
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

        imageDownload.setVisibility(View.GONE);
        // Without this broadcast the saved file is not indexed by the media scanner.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        getContext().sendBroadcast(intent);

    }

    /**
     * Sends back the same three keys that gettingStringValues read, so the profile page can be
     * rebuilt with the same member.
     */
    @OnClick(R.id.imageBackArrow)
    public void onGngToBackArrow(View view) {
        jsonNext = new JSONObject();
        try {
            jsonNext.put("MEMBER_ID", memberId);
            jsonNext.put("USER_ID", userId);
            jsonNext.put("FROM_SENDINTEREST", fromSendInterest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mListener.goToAnotherProfilePage("fromprofilematches", jsonNext.toString());
    }

    private void OnPuttingHandlerFunction() {
        // A Handler made without a Looper binds to the calling thread's looper, here the main
        // thread, so the runnable can touch views.
        handleLooper = new Handler();
        handleLooper.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearImageContainer.setVisibility(View.VISIBLE);
                linearImageClick.setVisibility(View.GONE);
                imageDownload.setVisibility(View.VISIBLE);
                linearProgress.setVisibility(View.GONE);
                apicallforReceivingHoroScope(userId, memberId);
            }
        }, 3000);
        // Runs at once, before the delay ends; the runnable hides the progress view again when it
        // fires.
        linearProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the app's shared queue through the context stored in onAttach. Requests carry
     * TAG_NAME so onDestroyView can cancel them.
     */
    private void apicallforReceivingHoroScope(final String userId, final String memberId) {
        // Assigning the field here is what lets onDestroyView cancel the request later.
        requestQueue = Helper.getRequestQueue(contextValues);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Helper.apiUrl + "cmd=DISPLAY_HOROSCOPE_IMAGE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonHeader = jsonData.getJSONObject("header");
                    String respectstatus = jsonHeader.getString("resp_status");

                    String description = jsonHeader.getString("description");
                    // Success is a header resp_status of "S", compared case-insensitively;
                    // anything else takes the dialog branch.
                    if (respectstatus.equalsIgnoreCase("S")) {
                        linearProgress.setVisibility(View.GONE);
                        linearImageClick.setVisibility(View.GONE);
                        linearImageContainer.setVisibility(View.VISIBLE);
                        JSONObject jsonObject1 = jsonData.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("Horoscope_Images");
                        // Each pass overwrites imageUrl and id. For two entries the second URL is
                        // shown. With an empty array imageUrl keeps its previous value.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonUrl = jsonArray.getJSONObject(i);
                            imageUrl = jsonUrl.getString("Image_url");
                            id = jsonUrl.getString("Id");
                        }

                        // Radius 15 is passed to getRondedCorners; noimgs shows until the bitmap
                        // arrives.
                        Glide.with(contextValues).load(imageUrl).asBitmap().placeholder(R.drawable.noimgs).
                                into(getRondedCorners(contextValues, imageIcon, 15));
                    } else {
                        // Here memberId is the method parameter, not the field. The dialog appears
                        // only when it is not an empty string.
                        if (!memberId.equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(contextValues);
                            // The dialog cannot be dismissed by back or an outside tap, so one of
                            // the two buttons must be pressed.
                            builder.setCancelable(false);
                            builder.setTitle(description).setCancelable(false).
                                    setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (userId != null && memberId != null) {
                                                jsonNext = new JSONObject();
                                                try {
                                                    jsonNext.put("MEMBER_ID", memberId);
                                                    jsonNext.put("USER_ID", userId);
                                                    jsonNext.put("FROM_SENDINTEREST", fromSendInterest);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                mListener.goToAnotherProfilePage("fromprofilematches", jsonNext.toString());
                                            }
                                            dialog.cancel();
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (userId != null && memberId != null) {
                                        jsonNext = new JSONObject();
                                        try {
                                            jsonNext.put("MEMBER_ID", memberId);
                                            jsonNext.put("USER_ID", userId);
                                            jsonNext.put("FROM_SENDINTEREST", fromSendInterest);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        mListener.goToAnotherProfilePage("fromprofilematches", jsonNext.toString());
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError's text is shown as-is.
                Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sent as form fields of the POST body: user_id is the viewer and interest_id is
                // the member whose horoscope is asked for.
                params.put("user_id", userId);
                params.put("interest_id", memberId);
                return params;
            }
        };

        requestQueue.add(stringRequest);
        // Volley's cancelAll compares tags when it runs, so setting the tag just after add still
        // lets onDestroyView cancel this request.
        stringRequest.setTag(TAG_NAME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fetch still waiting out its 3000 ms is dropped. requestQueue stays null until the
        // first horoscope request, so nothing is cancelled before that.
        if (handleLooper != null)
            handleLooper.removeCallbacksAndMessages(null);
        if (requestQueue != null)
            requestQueue.cancelAll(TAG_NAME);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a Glide target that wraps each loaded bitmap in a RoundedBitmapDrawable with the
     * given corner radius before setting it on imageView.
     */
    public static BitmapImageViewTarget getRondedCorners(@NonNull final Context context, @NonNull final ImageView imageView, final float radius) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for every host, whether or not it implements the listener.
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

    /**
     * The host receives a page name and a JSON string with MEMBER_ID, USER_ID and
     * FROM_SENDINTEREST.
     */
    public interface OnFragmentInteractionListener {
        void goToAnotherProfilePage(String pageName, String jsonList);
    }


    /**
     * Downloads the image off the main thread. onPostExecute returns on the main thread to save
     * it.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            try {
                // Reads the imageUrl field rather than params[0]; the two match unless a later
                // response has changed the field.
                URL myImageURL = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) myImageURL.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, which
                // onPostExecute checks.
                myBitMap = BitmapFactory.decodeStream(input);

                File sdCard = Environment.getExternalStorageDirectory();
                dir = new File(sdCard.getAbsolutePath() + "/SingaporeMatrimonyImages/");
                // Creates only the last directory level; the result is ignored, so an existing
                // folder is fine.
                dir.mkdir();
                // The name is the epoch milliseconds, for example 1234567890123 gives
                // "1234567890123.jpg", so saves in different milliseconds do not collide.
                fileName = String.format("%d.jpg", System.currentTimeMillis());

            } catch (Exception e) {
                e.printStackTrace();

                // On any exception onPostExecute gets null and saves nothing.
                resp = e.getMessage();
                return null;
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the main thread. The file is written now if storage permission is held,
            // otherwise after onRequestPermissionsResult. Nothing is saved after a failed download
            // or once the page has been left.
            if (result == null || myBitMap == null || getContext() == null)
                return;
            // Built here on the main thread so that accessingTheFile, also called from the
            // permission callback, finds it set.
            file = new File(dir, fileName);
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // The grant or denial returns in onRequestPermissionsResult with code 0.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }

        @Override
        protected void onPreExecute() {

        }


        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
