/*
 * Checks the four forms of the Search tab against a store of complete members who differ in
 * religion, mother tongue, occupation and city. Each test signs in as a man, switches the search
 * fragment's tab strip to one form and fills it through number pickers or text fields. It then
 * expects the Matches screen to list exactly the matching women, in order, together with the count
 * header. One test instead pages through keyword results while the server is cut off for one
 * request.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.AdvancedSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.KeywordSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.RegularSearchFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.SearchIdFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The four searches of the Search tab: each ends on the Matches screen with exactly the members that meet its criteria. */
public class SearchTest extends SignedInBase {
    /**
     * Filled by signInWithWomenToFind. The paging test sets only me.
     */
    private Store.Member me, anita, bhavna, chitra;

    /** Anita: Hindu, Tamil, doctor, Ipoh. Bhavna: Hindu, Telugu, engineer, Penang. Chitra: Muslim, Tamil, doctor, Ipoh. Dev: a man like them. */
    private SecondaryActivity signInWithWomenToFind() {
        me = member("Ravi", "1");
        // Each woman starts from the complete defaults of SignedInBase.member and overrides only
        // the fields that set her apart.
        anita = member("Anita", "2").set("occupation", "3").set("city", "Ipoh");
        bhavna = member("Bhavna", "2").set("mother_tongue", "2").set("occupation", "2").set("city", "Penang");
        chitra = member("Chitra", "2").set("religion", "2").set("occupation", "3").set("city", "Ipoh");
        // Dev lives in Ipoh like Anita and Chitra but is male, so any result list that included
        // him would fail the exact row checks.
        member("Dev", "1").set("city", "Ipoh");
        return signIn(me);
    }

    /** Opens the Search tab on one of its forms (tab position) and gives that form's page. */
    private View form(SecondaryActivity home, int position, Class<? extends Fragment> type) {
        tab(home, R.id.navigationSearch);
        HomeSearchFragment search = (HomeSearchFragment) current(home, R.id.frame_container);
        TabLayout tabs = (TabLayout) shown(home, R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        Fragment[] page = new Fragment[1];
        waitUntil(type.getSimpleName(), () -> {
            // Only a page whose view is actually on screen is accepted, which skips pager pages
            // that exist but are not displayed.
            for (Fragment f : search.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) page[0] = f;
            return page[0] != null;
        });
        return page[0].getView();
    }

    private Fragment formFragment(SecondaryActivity home, Class<? extends Fragment> type) {
        for (Fragment f : ((HomeSearchFragment) current(home, R.id.frame_container)).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // Fails the test naming the form class when no child fragment of that type exists.
        throw new AssertionError(type.getSimpleName());
    }

    private void resultsAre(SecondaryActivity home, Store.Member... found) {
        waitUntil("results page", () -> current(home, R.id.frame_container) instanceof HomeMatchesFragment);
        String[] names = new String[found.length];
        for (int i = 0; i < found.length; i++) names[i] = rowName(found[i]);
        showsRows(home, names);
        // The header count must equal the number of expected members, for example "MATCHES(2)" for
        // Anita and Chitra.
        assertEquals("MATCHES(" + found.length + ")", text(home, R.id.textMatchesCount));
    }

    @Test
    public void regularSearchByReligionAndMotherTongue() {
        SecondaryActivity home = signInWithWomenToFind();
        View form = form(home, 0, RegularSearchFragment.class);
        clickIn(form, R.id.linearSubmit);
        assertEquals("Please Select any field for the search criteria", toast());
        Fragment regular = formFragment(home, RegularSearchFragment.class);
        // The religion and mother tongue lists load asynchronously, so the test waits until both
        // fields are non-null before opening the pickers.
        waitState(regular, "religionListName", v -> v != null);
        waitState(regular, "motherTongueListName", v -> v != null);
        clickIn(form, R.id.linearSearchReligion);
        pick("Hindu");
        clickIn(form, R.id.linearSearchtMotherTongue);
        pick("Tamil");
        clickIn(form, R.id.linearSubmit);
        // Hindu and Tamil leaves only Anita: Bhavna's mother tongue is "2" and Chitra's religion
        // is "2".
        resultsAre(home, anita);
    }

    @Test
    public void advancedSearchByReligionAndOccupation() {
        SecondaryActivity home = signInWithWomenToFind();
        View form = form(home, 1, AdvancedSearchFragment.class);
        Fragment advanced = formFragment(home, AdvancedSearchFragment.class);
        waitState(advanced, "religionListName", v -> v != null);
        waitState(advanced, "occupationListValues", v -> v != null);
        clickIn(form, R.id.linearAdvanceReligion);
        pick("Hindu");
        clickIn(form, R.id.linearAdvanceOccupation);
        pick("Doctor");
        clickIn(form, R.id.linearSubmit);
        // Anita is the only Hindu woman with occupation "3". Bhavna has occupation "2", and Chitra
        // shares the occupation but not the religion.
        resultsAre(home, anita);
    }

    /** A page of results that failed to come is asked for again by the next scroll to the end. */
    @Test
    public void aResultsPageThatFailedIsLoadedByTheNextScroll() throws Exception {
        me = member("Ravi", "1");
        // Twenty-two women share the city, so the results fill one page of 20 and leave 2 for the
        // next page. ('A' + i) gives each a distinct name.
        for (int i = 0; i < 22; i++) member("Woman" + (char) ('A' + i), "2").set("city", "Ipoh");
        SecondaryActivity home = signIn(me);
        View form = form(home, 2, KeywordSearchFragment.class);
        typeIn(form, R.id.edtKeyWordSearch, "Ipoh");
        clickIn(form, R.id.linearSubmit);
        waitUntil("first page", () -> current(home, R.id.frame_container) instanceof HomeMatchesFragment && rows(home).size() == 20);
        NestedScrollView scroll = home.findViewById(R.id.nestedscroll);
        // The original API address returned here is put back in Helper.apiUrl once the failure has
        // been seen.
        String api = cutOffServer();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("load-more failed", () -> toast() != null && toast().contains("NoConnectionError"));
        Helper.apiUrl = api;
        // Scrolling back to the top before returning to the end produces a fresh scroll-to-end for
        // the retry.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // 22 rows means the second page, holding the last 2, was fetched after the failed attempt.
        waitUntil("second page", () -> rows(home).size() == 22);
    }

    @Test
    public void keywordAndMatrimonyIdSearchRefuseAnEmptyEntry() {
        SecondaryActivity home = signInWithWomenToFind();
        View form = form(home, 2, KeywordSearchFragment.class);
        clickIn(form, R.id.linearSubmit);
        assertEquals("Please Enter the Keyword", toast());
        // An empty keyword must leave the search fragment in place instead of moving to the
        // results.
        assertTrue(current(home, R.id.frame_container) instanceof HomeSearchFragment);
        typeIn(form, R.id.edtKeyWordSearch, "Ipoh");
        clickIn(form, R.id.linearSubmit);
        // Both Ipoh women are listed in this order, while Dev is left out despite living in Ipoh.
        resultsAre(home, anita, chitra);

        form = form(home, 3, SearchIdFragment.class);
        clickIn(form, R.id.linearSubmit);
        assertEquals("Please Enter the Matrimony Id", toast());
        assertTrue(current(home, R.id.frame_container) instanceof HomeSearchFragment);
        // The Matrimony ID form reuses the same text field id as the keyword form.
        typeIn(form, R.id.edtKeyWordSearch, bhavna.matrimonyId);
        clickIn(form, R.id.linearSubmit);
        waitUntil("results page", () -> current(home, R.id.frame_container) instanceof HomeMatchesFragment);
        // Only the row is checked here. The count header is not asserted for the ID search.
        showsRows(home, rowName(bhavna));
    }
}
