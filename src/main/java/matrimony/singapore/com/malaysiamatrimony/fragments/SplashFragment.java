/*
 * Shows two intro images in a ViewPager and, when the pager's adapter reports a tap, passes the
 * user id stored in shared preferences to the host activity. The host is captured in onAttach when
 * it implements OnFragmentInteractionListener and dropped in onDetach, so the callback reaches the
 * host only while the fragment is attached.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.adapters.SlidingImagesAdapter;

/**
 * Intro pager shown to a signed-out user. Tapping start on the second page hands the stored user id
 * to the host, which opens the login page when it is empty.
 */
public class SplashFragment extends Fragment implements SlidingImagesAdapter.AdapterInterface {

    private OnFragmentInteractionListener mListener;
    ViewPager viewPager;

    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        ArrayList<Integer> imagesList = new ArrayList<>();
        imagesList.add(R.drawable.intro_one);
        imagesList.add(R.drawable.intro_two);
        // The fragment passes itself as the adapter's AdapterInterface, which is how
        // onGotoLoginPage below gets called; the order of imagesList is the page order.
        viewPager.setAdapter(new SlidingImagesAdapter(getContext(), imagesList, this));
        return view;
    }

    @Override
    public void onGotoLoginPage(int position) {
        if (mListener != null && getActivity() != null) {
            // Reads key userId from the preferences file "Your_pref_name" in private mode (0);
            // with no stored id the host gets an empty string. The check above skips the call when
            // no listener is set or the fragment has no activity.
            mListener.onGotoLoginMethod(getActivity().getSharedPreferences("Your_pref_name", 0).getString("userId", ""));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        void onGotoLoginMethod(String userValuesId);
    }
}
