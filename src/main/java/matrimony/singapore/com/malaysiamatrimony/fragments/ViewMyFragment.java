/*
 * Loads the photo URL from a JSON argument and shows the image full screen after a fixed delay,
 * with a progress view in between. Arguments are read in onCreate, parsed when the view is built,
 * and the delayed task uses the context saved in onAttach. The back arrow asks the host to open
 * the home profile page again.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows the member's own profile photo full screen and zoomable. param2 is the JSON
 * {"IMAGE_URL","USER_ID"} sent by the own profile page.
 */
public class ViewMyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.imageContainer)
    PhotoView imageContainer;
    @BindView(R.id.imageBackArrow)
    ImageView imageBackArrow;

    private OnFragmentInteractionListener mListener;
    Context contextValues;
    /**
     * contextValues is set in onAttach and is the context passed to the image loader.
     */
    String pageType, wholeDataValues, imageUrl, userId;

    public ViewMyFragment() {
        // Required empty public constructor
    }

    public static ViewMyFragment newInstance(String param1, String param2) {
        ViewMyFragment fragment = new ViewMyFragment();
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
            // The JSON is only parsed in onCreateView, after ButterKnife has bound the views.
            wholeDataValues = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_my, container, false);
        ButterKnife.bind(this, view);
        try {
            // If wholeDataValues is null or lacks either key, the exception is printed and
            // imageUrl and userId keep their earlier values, null on a first build, and the
            // delayed load still runs.
            JSONObject jsonData = new JSONObject(wholeDataValues);
            imageUrl = jsonData.getString("IMAGE_URL");
            userId = jsonData.getString("USER_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        puttingHandlerFunction();
        return view;
    }

    // The progress view shows for 1.5 s, then the photo is loaded into the zoomable view.
    private void puttingHandlerFunction() {
        // The Runnable is posted first, but it only runs after 1500 ms, so the two visibility
        // calls below always take effect before it. A Handler made with no arguments runs on the
        // looper of the calling thread, which is the main thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linearProgress.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(contextValues, imageUrl, imageContainer);
            }
        }, 1500);
        // Until the task runs, the progress view is shown and the photo view is hidden. The task
        // then reverses both and loads the image.
        linearProgress.setVisibility(View.VISIBLE);
        imageContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.imageBackArrow)
    public void onGoingBack(View view) {
        // Sends the page constant and its fragment tag, so the host can swap back to the home
        // profile page.
        mListener.onFragmentInteraction(Helper.OPENING_HOME_PROFILE_PAGE, Helper.HOME_PROFILE_TAG_NAME);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    }
}
