package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.Gallery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The own gallery as reached from the More tab: the same grid, add tile and delete as
 * PhotoUploadFragment (the shared PROFILEID argument names the member), but a tap opens
 * ViewMoreUploadFragment and back returns to More. SecondaryActivity tests for this class before
 * PhotoUploadFragment, so its back handling stays separate.
 */
public class PhotoMoreUploadFragment extends PhotoUploadFragment {

    private OnFragmentInteractionListener mMoreListener;

    public PhotoMoreUploadFragment() {
        // Required empty public constructor
    }

    @Override
    int layoutId() {
        return R.layout.fragment_photo_more_upload;
    }

    @Override
    void openImage(Gallery gallery) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PROFILE_ID", userId);
            jsonObject.put("IMAGE_URL", gallery.getImageUrl());
            jsonObject.put("USER_TYPE", "own");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty tag keeps the JSON as the page's arguments.
        mMoreListener.onGngFromPhotoUploadToHomeProfile(Helper.OPENING_FROM_MORE_PHOTO_UPLOAD, Helper.FROM_MORE_UPLOAD_NAME,
                Helper.FROMMOREPHOTOUPLOAD, jsonObject.toString());
    }

    @OnClick(R.id.imageBackArrow)
    public void goingToBack(View view) {
        mMoreListener.onFragmentInteraction(Helper.OPENING_HOME_MORE_PAGE, Helper.HOME_MORE_TAG_NAME);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mMoreListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMoreListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int openingPage, String tagName);

        void onGngFromPhotoUploadToHomeProfile(int openingPage, String tagName, String fromTagName, String jsonData);
    }
}
