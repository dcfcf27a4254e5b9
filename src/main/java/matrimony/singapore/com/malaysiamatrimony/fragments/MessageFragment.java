package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Messages page: sent and received messages as tabs over a ViewPager, each list loaded for the
 * member id from the shared bundle.
 */
public class MessageFragment extends Fragment {

    private static final String[] TAB_TITLES = {"Sent", "Received"};
    String profileId;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileId = getArguments().getString("PROFILEID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        Helper.setUpTabs(view, getChildFragmentManager(), TAB_TITLES,
                MessageSendFragment.newInstance(profileId, Helper.MESSAGEOPENINGTAGNAME),
                MessageReceiveFragment.newInstance(profileId, Helper.MESSAGEOPENINGTAGNAME));
        return view;
    }
}
