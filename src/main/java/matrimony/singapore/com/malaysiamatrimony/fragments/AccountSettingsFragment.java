/*
 * Shows three menu rows, bound by ButterKnife. Each click hands the host a Helper screen code and
 * tag pair, and the host opens the page. The listener is taken from the context in onAttach only
 * when it implements OnFragmentInteractionListener and is cleared in onDetach. Rows therefore work
 * only while the fragment is attached to an activity implementing the interface.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Account settings menu: photo protection, change password and delete profile, each row handed
 * to the host as a screen code and tag.
 */
public class AccountSettingsFragment extends Fragment {

    @BindView(R.id.linearProtectPhoto)
    LinearLayout linearProtectPhoto;
    @BindView(R.id.linearChangePassword)
    LinearLayout linearChangePassword;
    @BindView(R.id.linearDeleteProfile)
    LinearLayout linearDeleteProfile;

    private OnFragmentInteractionListener mListener;

    public AccountSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);
        // Binding has to follow inflation; it fills the @BindView fields and connects the @OnClick
        // methods to their rows.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.linearProtectPhoto)
    public void onProtectPhoto(View view) {
        mListener.onFragmentInteraction(Helper.OPENING_PROTECT_PHOTO, Helper.PROTECT_PHOTO_TAG_NAME);
    }

    @OnClick(R.id.linearChangePassword)
    public void onLinearChangePassword(View view) {
        mListener.onFragmentInteraction(Helper.OPENING_CHANGE_PASSWORD_PAGE, Helper.CHANGE_PASSWORD_TAG_NAME);
    }

    @OnClick(R.id.linearDeleteProfile)
    public void deleteprofile(View view) {
        mListener.onFragmentInteraction(Helper.OPENING_DELETE_PAGE, Helper.DELETE_PAGE_TAG_NAME);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds a reference to the activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        /**
         * position receives a Helper screen code and tagName the matching tag, e.g.
         * OPENING_DELETE_PAGE with DELETE_PAGE_TAG_NAME.
         */
        void onFragmentInteraction(int position, String tagName);
    }
}
