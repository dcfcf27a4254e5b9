package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Interests page: sent, received and accepted interests as tabs over a ViewPager, each list
 * loaded for the member id from the shared bundle.
 */
public class InterestFragment extends Fragment {

    private static final String[] TAB_TITLES = {"Sent", "Received", "Accepted"};
    String profileId;

    public InterestFragment() {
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
        View view = inflater.inflate(R.layout.fragment_interest, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new InterestPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    private class InterestPagerAdapter extends FragmentPagerAdapter {

        InterestPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return SendInterestFragment.newInstance(profileId, Helper.INTEREST_TAG_NAME);
                case 1:
                    return ReceiveInterestFragment.newInstance(profileId, Helper.INTEREST_TAG_NAME);
                default:
                    return AcceptedFragment.newInstance(profileId, Helper.INTEREST_TAG_NAME);
            }
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
