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

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Search tab: the regular, advanced, keyword and id search forms as tabs over a ViewPager. The
 * forms live in the child fragment manager and get the member's id and gender from the shared
 * bundle.
 */
public class HomeSearchFragment extends Fragment {

    private static final String[] TAB_TITLES = {"Regular", "Advanced", "Keyword", "Id"};
    String profileId;
    String gender;

    public HomeSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileId = getArguments().getString("PROFILEID");
            gender = getArguments().getString("GENDER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    private class SearchPagerAdapter extends FragmentPagerAdapter {

        SearchPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return RegularSearchFragment.newInstance(profileId, gender);
                case 1:
                    return AdvancedSearchFragment.newInstance(profileId, gender);
                case 2:
                    return KeywordSearchFragment.newInstance(profileId, gender);
                default:
                    return SearchIdFragment.newInstance(profileId, gender);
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
