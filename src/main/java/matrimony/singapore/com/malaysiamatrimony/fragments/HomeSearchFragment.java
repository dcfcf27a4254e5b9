package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import matrimony.singapore.com.malaysiamatrimony.Helper;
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
        Helper.setUpTabs(view, getChildFragmentManager(), TAB_TITLES,
                RegularSearchFragment.newInstance(profileId, gender),
                AdvancedSearchFragment.newInstance(profileId, gender),
                KeywordSearchFragment.newInstance(profileId, gender),
                SearchIdFragment.newInstance(profileId, gender));
        return view;
    }
}
