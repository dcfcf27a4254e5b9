/*
 * Shows the member's own horoscope image and lets them upload one or save it to the device. Once
 * the view is bound, a progress row appears and, after 2 seconds, the server is asked for the
 * horoscope list. The response decides whether the image with its download button, the upload row
 * or the server's message is shown. Upload goes through PhotoUploadFragment's picker, this
 * fragment's activity result and PhotoUploadFragment's upload call, whose completion reruns the
 * delayed fetch. Saving runs AsyncTaskRunner, which fills myBitMap, dir and fileName, and then
 * accessingTheFile writes them, either at once or after the storage permission answer arrives.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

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
 * The member's own horoscope image: shown with a download button when one exists, otherwise an
 * upload row (camera or gallery). In preview mode (param2 {"Preview","USER_ID"}) it only shows.
 */
public class ProfileHoroscopeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag put on the fetch and upload requests this fragment queues, so that onDestroyView can
     * cancel them as a group.
     */
    public static final String TAG_NAME = ProfileHoroscopeFragment.class.getSimpleName();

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

    private OnFragmentInteractionListener mListener;
    Context contextValues;
    RequestQueue requestQueue;
    /**
     * Taken from the last entry of the horoscope response. imageUrl stays null until a fetch finds
     * an image, and while it is null the download click does nothing.
     */
    public String id, imageUrl;
    String pageType, wholeDataValues, userId, previewValues;
    /**
     * bitmapPhoto holds the picked image waiting for upload; myBitMap holds the downloaded image
     * waiting to be saved.
     */
    Bitmap bitmapPhoto, myBitMap;
    /**
     * AsyncTaskRunner.doInBackground sets dir and fileName, and its onPostExecute sets file;
     * accessingTheFile needs all of them.
     */
    File dir, file;
    FileOutputStream fileOutputStream = null;
    String fileName;

    public ProfileHoroscopeFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes pageType and param2 the JSON read by gettingStringValues. The PROFILEID
     * argument read in onCreate is not set by this factory.
     */
    public static ProfileHoroscopeFragment newInstance(String param1, String param2) {
        ProfileHoroscopeFragment fragment = new ProfileHoroscopeFragment();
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
            // Fallback user id only: gettingStringValues runs later, in onCreateView, and replaces
            // it when param2 carries USER_ID.
            userId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_horoscope, container, false);
        // The views must be bound before puttingHandlerFunction changes their visibility.
        ButterKnife.bind(this, view);
        gettingStringValues();
        puttingHandlerFunction();
        return view;
    }

    /**
     * USER_ID is read first; "Preview" is present only in preview mode, so its absence leaves
     * previewValues null (own mode).
     */
    private void gettingStringValues() {
        try {
            JSONObject jsonData = new JSONObject(wholeDataValues);
            userId = jsonData.getString("USER_ID");
            previewValues = jsonData.getString("Preview");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Progress for 2 s, then the own horoscope is fetched.
    private void puttingHandlerFunction() {
        // The visibility changes below take effect at once; the fetch starts only when this
        // delayed Runnable runs 2 s later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                apicallforReceivingHoroScope();
            }
        }, 2000);
        linearProgress.setVisibility(View.VISIBLE);
        linearImageContainer.setVisibility(View.GONE);
        linearImageClick.setVisibility(View.GONE);
    }

    private void apicallforReceivingHoroScope() {
        requestQueue = Helper.getRequestQueue(contextValues);
        Map<String, String> params = new HashMap<>();
        // the member looks at the own horoscope, so both ids are the same
        params.put("user_id", userId);
        params.put("interest_id", userId);
        Helper.makeFormRequest(requestQueue, TAG_NAME, contextValues, "DISPLAY_HOROSCOPE_IMAGE", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Progress is hidden for every response that parses as JSON, including
                    // failures.
                    linearProgress.setVisibility(View.GONE);
                    JSONObject jsonData = new JSONObject(response);
                    JSONObject jsonHeader = jsonData.getJSONObject("header");
                    // Any status other than S is treated as an empty list, so a failed request
                    // also falls through to the upload row or the toast.
                    JSONArray jsonArray = jsonHeader.getString("resp_status").equalsIgnoreCase("S")
                            ? jsonData.getJSONObject("data").getJSONArray("Horoscope_Images") : new JSONArray();
                    if (jsonArray.length() > 0) {
                        // the last entry wins, as on the other horoscope pages
                        for (int i = 0; i < jsonArray.length(); i++) {
                            imageUrl = jsonArray.getJSONObject(i).getString("Image_url");
                            id = jsonArray.getJSONObject(i).getString("Id");
                        }
                        linearImageClick.setVisibility(View.GONE);
                        linearImageContainer.setVisibility(View.VISIBLE);
                        imageDownload.setVisibility(View.VISIBLE);
                        // The placeholder shows until Glide delivers the bitmap to the target
                        // built by ViewOtherHoroscopeFragment.getRondedCorners.
                        Glide.with(contextValues).load(imageUrl).asBitmap().placeholder(R.drawable.noimgs)
                                .into(ViewOtherHoroscopeFragment.getRondedCorners(contextValues, imageIcon, 15));
                    } else if (previewValues == null) {
                        linearImageClick.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(contextValues, jsonHeader.getString("description"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.linearImageClick)
    public void imageClick(View view) {
        // Uploading is possible only in own mode; in preview mode the click does nothing.
        if (previewValues == null) {
            if (!PhotoUploadFragment.checkPermission(getContext())) {
                // The answer comes back to onRequestPermissionsResult under the same code, and the
                // picker opens there only if both permissions are granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        Helper.REQUESTPERMISSIONCODE);
            } else {
                PhotoUploadFragment.selectImage(this, "Add Horoscope");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                // The request code tells imageFromResult how to read the result of the picker
                // opened by selectImage. A null bitmap means nothing usable came back, so no
                // upload starts.
                bitmapPhoto = PhotoUploadFragment.imageFromResult(getContext(), requestCode, data);
                if (bitmapPhoto != null) {
                    apicallForUploadingHoroscope();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void apicallForUploadingHoroscope() {
        requestQueue = Helper.getRequestQueue(contextValues);
        // The Runnable reruns the delayed fetch. Progress shows again, and then the newly stored
        // image appears.
        PhotoUploadFragment.uploadImage(contextValues, requestQueue, TAG_NAME, "HOROSCOPE_UPLOAD", userId, bitmapPhoto, new Runnable() {
            @Override
            public void run() {
                puttingHandlerFunction();
            }
        });
    }

    @OnClick(R.id.imageDownload)
    public void imageDownload() {
        // imageUrl is set only when a fetch finds an image, which is also when the download button
        // becomes visible.
        if (imageUrl != null) {
            new AsyncTaskRunner().execute(imageUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // storage, asked by AsyncTaskRunner.onPostExecute
            case 0:
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // camera and storage, asked by imageClick
            case Helper.REQUESTPERMISSIONCODE:
                // Both camera and storage must be granted. The length check keeps index 1 inside
                // the array when fewer results arrive, for example an empty array when the request
                // is interrupted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUploadFragment.selectImage(this, "Add Horoscope");
                }
                break;
        }
    }

    // Writes the downloaded bitmap as JPEG and lets the media scanner list it.
    private void accessingTheFile() throws FileNotFoundException {
        // file and myBitMap come from AsyncTaskRunner. If the folder could not be created, this
        // throws FileNotFoundException, which both callers catch.
        fileOutputStream = new FileOutputStream(file);
        // Quality 100 is the highest JPEG quality setting.
        myBitMap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        Toast.makeText(getContext(), "Image Saved Successfully to the Gallery", Toast.LENGTH_SHORT).show();
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The button is hidden after a save so the same image cannot be saved again until a later
        // fetch shows it.
        imageDownload.setVisibility(View.GONE);
        // The scanner broadcast makes the new file appear in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        getContext().sendBroadcast(intent);
    }

    @OnClick(R.id.imageBackArrow)
    public void onBackImage(View view) {
        // In preview mode the host gets Preview and USER_ID back, rebuilt from this fragment's
        // fields. In own mode it simply opens the home profile page.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any fetch or upload still queued under TAG_NAME, so that Volley delivers no
        // response for it after the views are gone.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the request queue, for Glide and for toasts.
        contextValues = context;
        if (context instanceof OnFragmentInteractionListener) {
            // If the host does not implement the interface, mListener stays null.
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

        void onGngFromPhotoUploadToHomeProfile(int openingPage, String tagName, String fromTagName, String jsonData);
    }

    /**
     * Downloads imageUrl, decodes it into myBitMap and picks a file name in the pictures folder;
     * onPostExecute writes it once storage permission is held.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, and onPostExecute then
                // saves nothing.
                myBitMap = BitmapFactory.decodeStream(input);
                // The folder sits in the external storage root. mkdir creates a single level and
                // just returns false when the folder already exists.
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SingaporeMatrimonyImages/");
                dir.mkdir();
                // Time-based name, so each save creates a new file: for example, 1234567 ms gives
                // 1234567.jpg.
                fileName = String.format("%d.jpg", System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
                // A null result tells onPostExecute that the download failed.
                return null;
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(String result) {
            // nothing is saved after a failed download or once the page has been left
            if (result == null || myBitMap == null || getContext() == null) {
                return;
            }
            // file is built here on the main thread, before either save path uses it.
            file = new File(dir, fileName);
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    accessingTheFile();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Request code 0 sends the answer to the storage case of
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }
}
