/*
 * Drives the signed-in app through More → Interests and Messages and through the notification bell
 * on Matches, tapping list rows and dialogs as a user would, then checks both the screen and the
 * stub server's store. The helpers find the fragment in frame_container, switch tabs in its
 * TabLayout, collect RecyclerView rows by scrolling, and poll conditions with the base class's
 * waitUntil. Each test seeds the store under its lock before the app starts and reads it back
 * under the same lock afterwards. Holding that lock while the app runs holds back the server's
 * answers, which one test uses to delay replies.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import matrimony.singapore.com.malaysiamatrimony.fragments.AcceptedFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMatchesFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeMoreFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.HomeProfileFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.InterestFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MessageReceiveFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.MessageSendFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.PushNotificationFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.ReceiveInterestFragment;
import matrimony.singapore.com.malaysiamatrimony.fragments.SendInterestFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Interests, messages and notifications between members, from More and from the bell on Matches. */
public class InboxTest extends AppTestBase {
    /** Starts the app with m stored as the signed-in user; it opens on Matches. */
    private SecondaryActivity home(Store.Member m) {
        SecondaryActivity a = signIn(m);
        // signIn only waits for the navigation bar, so this also waits for the Matches fragment to
        // be attached and shown before a test acts on it.
        shownPage(a, HomeMatchesFragment.class);
        return a;
    }

    private void more(SecondaryActivity a, int row) {
        // Goes through the More page first, so row must be the id of a view on HomeMoreFragment;
        // click waits until it is shown.
        click(a, R.id.navigationMore);
        shownPage(a, HomeMoreFragment.class);
        click(a, row);
    }

    private <T extends Fragment> T shownPage(SecondaryActivity a, Class<T> type) {
        // page(a) is read again on each poll because navigation replaces the fragment in
        // frame_container. The condition needs the right type, a created view, and that view
        // actually shown.
        waitUntil(type.getSimpleName(), () -> type.isInstance(page(a)) && page(a).getView() != null && page(a).getView().isShown());
        return type.cast(page(a));
    }

    private static Fragment page(SecondaryActivity a) {
        // Null before any fragment has been added, in which case type.isInstance in shownPage is
        // simply false.
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Taps a tab (by its title and place)  of the shown tab page and gives the page fragment of that tab. */
    private <T extends Fragment> T tab(SecondaryActivity a, String title, int index, Class<T> type) {
        // The current page must be a tab page holding viewPager and tabLayout; on any other page
        // these lookups give null and the calls below throw.
        ViewPager pager = page(a).getView().findViewById(R.id.viewPager);
        // A TabLayout's first child is the strip holding one view per tab, so index picks the tab
        // at that place. The assertion then checks its title, so a reordered tab set fails here.
        View tabView = ((ViewGroup) ((TabLayout) page(a).getView().findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(index);
        assertNotNull(withText(tabView, title));
        tabView.performClick();
        Object[] f = new Object[1];
        waitUntil(title + " tab", () -> {
            // The child fragments are scanned on each poll because the ViewPager creates them as
            // pages come near; when several match, the last one with a view is kept.
            for (Fragment c : page(a).getChildFragmentManager().getFragments()) if (type.isInstance(c) && c.getView() != null) f[0] = c;
            // Both conditions are needed: a neighbouring tab's fragment can already exist before
            // the click has moved the pager.
            return pager.getCurrentItem() == index && f[0] != null;
        });
        return type.cast(f[0]);
    }

    /** Every row of the list, scrolling it the way the user would to bring each one in. */
    private static List<View> rows(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Goes by the adapter's count, not the laid-out children, since a RecyclerView only binds
        // rows near the visible area.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h == null) {
                // An unbound position is scrolled to and the looper idled 20 ms so layout binds
                // it. If it still has no holder it is left out, so the result can be shorter than
                // the adapter's count.
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                h = list.findViewHolderForAdapterPosition(p);
            }
            if (h != null) rows.add(h.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Reads a child of a row rather than a view of the activity. It throws if the row has no
        // such view or it is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row whose text view `id` starts with the text (waits for it). */
    private View row(Fragment page, int listId, int id, String start) {
        View[] r = new View[1];
        // Rows are gathered afresh on each poll because the list can be refilled or grow while
        // waiting.
        waitUntil("row " + start, () -> {
            // When several rows match, the last one wins: a start of "Ravi0" would match Ravi01 to
            // Ravi09 and give Ravi09.
            for (View v : rows(page, listId)) if (text(v, id).startsWith(start)) r[0] = v;
            return r[0] != null;
        });
        return r[0];
    }

    /** Whether the view and the row parts holding it are set visible (the row may be scrolled away). */
    private static boolean visible(View row, int id) {
        // Walks from the view up to, but not including, the row and fails on the first ancestor
        // that is GONE or INVISIBLE. Unlike isShown, it does not need the row to be attached, so a
        // scrolled-away row still counts. The view must lie inside row.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    private static void tap(View row, int id) {
        // Clicks even a hidden view, then runs queued main-looper work so the dialog or request
        // the click starts is under way.
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void toastIs(String text) {
        // Compares against the latest toast only, so if that toast already reads the same text
        // before the action, the wait ends at once.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    private void confirm() {
        // Acts on the most recent AlertDialog; if none was shown this throws a
        // NullPointerException.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the shown MessageDialog and taps Send. */
    private Dialog sendInDialog(String message) {
        // Takes the latest dialog of any kind, then waits until it is showing and has the message
        // field, since it may be built after the click returns.
        Dialog d = ShadowDialog.getLatestDialog();
        waitUntil("message dialog", () -> d.isShowing() && d.findViewById(R.id.edtMessage) != null);
        ((EditText) d.findViewById(R.id.edtMessage)).setText(message);
        d.findViewById(R.id.buttonMessageSend).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the dialog so a caller can check it is still open after a refused send.
        return d;
    }

    @Test
    public void sentInterestsLoadPageByPageWithoutRepeatsAndARowOpensTheProfileOrAsksForAPhoto() throws Exception {
        // Twenty-five sent interests are more than the 20 rows of the first page (see the wait
        // below), so a second page must load on scroll.
        Store.Member asha = member("Asha", "2");
        List<String> names = new ArrayList<>();
        Store.Member ravi3 = null;
        for (int i = 1; i <= 25; i++) {
            // Two-digit names keep each prefix unique: i = 3 gives "Ravi03", which no other
            // member's name starts with.
            Store.Member m = member(String.format("Ravi%02d", i), "1");
            synchronized (server.store) {
                server.store.expressInterest(asha.id, m.id);
            }
            // The names are read back from the store, so the comparison below uses exactly what
            // the server holds.
            names.add(m.get("name"));
            if (i == 3) ravi3 = m;
        }
        SecondaryActivity a = home(asha);
        more(a, R.id.linearInterest);
        SendInterestFragment sent = tab(a, "Sent", 0, SendInterestFragment.class);
        waitUntil("first page", () -> rows(sent, R.id.recyclerSendInterest).size() == 20);
        NestedScrollView scroll = sent.getView().findViewById(R.id.nestedscroll);
        // A load-more that fails can be tried again, and brings the page that failed.
        String api = cutOffServer();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("load-more failed", () -> toast() != null && toast().contains("NoConnectionError"));
        // A failed load-more must not leave the spinner shown.
        assertFalse(sent.getView().findViewById(R.id.progressBar).isShown());
        Helper.apiUrl = api;
        // Scrolling back to the top and down again gives a new reach-the-bottom event, which the
        // retry with the restored address needs.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("second page", () -> rows(sent, R.id.recyclerSendInterest).size() >= 25);
        // Lets any further page requests finish before counting, so a repeated fetch would show up
        // as more than 25 rows.
        settle(3000);
        List<String> seen = new ArrayList<>();
        // Everything from the first "(" of the name text is dropped. The count of 25 together with
        // equal sets proves there are no repeats and none missing.
        for (View r : rows(sent, R.id.recyclerSendInterest)) seen.add(text(r, R.id.textName).replaceAll("\\(.*", ""));
        assertEquals(25, seen.size());
        assertEquals(new HashSet<>(names), new HashSet<>(seen));
        assertEquals("Interest sent, awaiting reply", text(row(sent, R.id.recyclerSendInterest, R.id.textName, "Ravi03"), R.id.textMessage));

        // No photo: tapping the photo asks the member to add one.
        tap(row(sent, R.id.recyclerSendInterest, R.id.textName, "Ravi03"), R.id.frameContainer);
        // Ravi03 has no photo, so the tap shows a confirm dialog; its positive button sends the
        // photo request checked in the store below.
        confirm();
        toastIs("Photo Request Sent Successfully");
        synchronized (server.store) {
            assertNotNull(server.store.photoRequest(asha.id, ravi3.id));
        }

        // linearContainer opens the profile. Back must return to the Interests page, not to More.
        tap(row(sent, R.id.recyclerSendInterest, R.id.textName, "Ravi05"), R.id.linearContainer);
        HomeProfileFragment profile = shownPage(a, HomeProfileFragment.class);
        TextView name = profile.getView().findViewById(R.id.textName);
        waitUntil("profile of Ravi05", () -> "Ravi05".contentEquals(name.getText()));
        a.onBackPressed();
        shownPage(a, InterestFragment.class);
    }

    @Test
    public void interestListsAnsweredAfterTheirEmptyCheckStillShowTheirRows() {
        // Asha sends one interest to Bala. Chandra's interest to Asha is answered "1", which the
        // accept test below shows means accepted, so Chandra belongs under Accepted.
        Store.Member asha = member("Asha", "2"), bala = member("Bala", "1"), chandra = member("Chandra", "1");
        synchronized (server.store) {
            server.store.expressInterest(asha.id, bala.id);
            server.store.answerInterest(server.store.expressInterest(chandra.id, asha.id), "1");
        }
        SecondaryActivity a = home(asha);
        // Holding the server keeps each first answer back past the page's check for an empty list.
        synchronized (server.store) {
            more(a, R.id.linearInterest);
            settle(5000);
        }
        SendInterestFragment sent = tab(a, "Sent", 0, SendInterestFragment.class);
        waitUntil("sent list shown", () -> sent.getView().findViewById(R.id.recyclerSendInterest).isShown());
        // The late answer must still show the list and hide the empty marker that the earlier
        // check may have set.
        assertFalse(sent.getView().findViewById(R.id.noListSize).isShown());
        row(sent, R.id.recyclerSendInterest, R.id.textName, "Bala");

        AcceptedFragment accepted;
        synchronized (server.store) {
            // Same check for Accepted, the third tab at index 2, holding the answers back for 6 s.
            accepted = tab(a, "Accepted", 2, AcceptedFragment.class);
            settle(6000);
        }
        waitUntil("accepted list shown", () -> accepted.getView().findViewById(R.id.recyclerSendInterest).isShown());
        assertFalse(accepted.getView().findViewById(R.id.noListSize).isShown());
        row(accepted, R.id.recyclerSendInterest, R.id.textName, "Chandra");
    }

    @Test
    public void receivedInterestsAreAcceptedOrDeclinedAndTheSenderSeesTheAcceptance() {
        Store.Member asha = member("Asha", "2"), bala = member("Bala", "1"), chandra = member("Chandra", "1");
        synchronized (server.store) {
            server.store.expressInterest(bala.id, asha.id);
            server.store.expressInterest(chandra.id, asha.id);
        }
        SecondaryActivity a = home(asha);
        more(a, R.id.linearInterest);
        ReceiveInterestFragment received = tab(a, "Received", 1, ReceiveInterestFragment.class);
        tap(row(received, R.id.recyclerReceiveInterest, R.id.textName, "Bala"), R.id.linearAccept);
        toastIs("Interest Accepted");
        // After accepting, the row swaps its buttons for an accepted part. visible checks its set
        // visibility, so it also works if the row has scrolled away.
        waitUntil("accepted row", () -> visible(row(received, R.id.recyclerReceiveInterest, R.id.textName, "Bala"), R.id.linearAcceptedMessage));
        tap(row(received, R.id.recyclerReceiveInterest, R.id.textName, "Chandra"), R.id.linearDecline);
        toastIs("Interest Declined");
        synchronized (server.store) {
            // Status "1" is accept and "2" decline. Each sender must also get a note from Asha of
            // the same type.
            assertEquals("1", server.store.interest(bala.id, asha.id).status);
            assertEquals("2", server.store.interest(chandra.id, asha.id).status);
            boolean balaTold = false, chandraTold = false;
            for (Store.Note n : server.store.notes) {
                balaTold |= n.to.equals(bala.id) && n.from.equals(asha.id) && n.type.equals("1");
                chandraTold |= n.to.equals(chandra.id) && n.from.equals(asha.id) && n.type.equals("2");
            }
            assertTrue(balaTold && chandraTold);
        }

        // Coming back to the page, the accepted tab lists the accepted member only.
        a.onBackPressed();
        more(a, R.id.linearInterest);
        AcceptedFragment accepted = tab(a, "Accepted", 2, AcceptedFragment.class);
        assertEquals("You accepted the interest of Bala", text(row(accepted, R.id.recyclerSendInterest, R.id.textName, "Bala"), R.id.textMessage));
        // Gives a late page time to arrive before asserting exactly one row, so the declined
        // Chandra must be absent.
        settle(500);
        assertEquals(1, rows(accepted, R.id.recyclerSendInterest).size());

        // The sender sees the acceptance under accepted.
        SecondaryActivity b = home(bala);
        more(b, R.id.linearInterest);
        AcceptedFragment balaAccepted = tab(b, "Accepted", 2, AcceptedFragment.class);
        assertEquals("Asha accepted your interest", text(row(balaAccepted, R.id.recyclerSendInterest, R.id.textName, "Asha"), R.id.textMessage));
    }

    @Test
    public void receivedMessagesAreRepliedToOrDeclinedAndAnEmptyReplyIsRefused() {
        Store.Member asha = member("Asha", "2"), bala = member("Bala", "1"), chandra = member("Chandra", "1"), dev = member("Dev", "1");
        synchronized (server.store) {
            // Messages enter the store in this order: 0 Asha→Bala, 1 Chandra→Asha, 2 Dev→Asha, so
            // a reply becomes index 3.
            server.store.sendMessage(asha.id, bala.id, "Hello Bala");
            server.store.sendMessage(chandra.id, asha.id, "Hello Asha, I am Chandra");
            server.store.sendMessage(dev.id, asha.id, "Hi from Dev");
        }
        SecondaryActivity a = home(asha);
        more(a, R.id.linearMessages);
        MessageSendFragment sent = tab(a, "Sent", 0, MessageSendFragment.class);
        // The "Bala (" start picks the row for that member by the name followed by its bracketed
        // part.
        assertEquals("Hello Bala", text(row(sent, R.id.recyclerMessageSending, R.id.textName, "Bala ("), R.id.textMessage));
        assertEquals(1, rows(sent, R.id.recyclerMessageSending).size());

        MessageReceiveFragment received = tab(a, "Received", 1, MessageReceiveFragment.class);
        assertEquals("Hello Asha, I am Chandra", text(row(received, R.id.recyclerMessageReceive, R.id.textName, "Chandra ("), R.id.textMessage));
        tap(row(received, R.id.recyclerMessageReceive, R.id.textName, "Chandra ("), R.id.replayMessage);
        // A blank message is refused with a toast and the dialog stays open. The store count of 4
        // below confirms that only the real reply was sent.
        Dialog dialog = sendInDialog("   ");
        assertEquals("Please Enter Your Message", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtMessage)).setText("Thank you Chandra");
        dialog.findViewById(R.id.buttonMessageSend).performClick();
        toastIs("Message Sent Successfully");
        synchronized (server.store) {
            assertEquals(4, server.store.messages.size());
            Store.Message reply = server.store.messages.get(3);
            assertEquals(asha.id + ">" + chandra.id + " Thank you Chandra", reply.from + ">" + reply.to + " " + reply.text);
            // Replying marks Chandra's original message, index 1, as Replied.
            assertEquals("Replied", server.store.messages.get(1).status);
        }
        // The sent list refreshes with the reply; the answered row loses its buttons.
        assertEquals("Thank you Chandra", text(row(sent, R.id.recyclerMessageSending, R.id.textName, "Chandra ("), R.id.textMessage));
        waitUntil("replied row", () -> !visible(row(received, R.id.recyclerMessageReceive, R.id.textName, "Chandra ("), R.id.replayMessage));

        // Dev's message, index 2, is declined, and its row must lose the decline button.
        tap(row(received, R.id.recyclerMessageReceive, R.id.textName, "Dev ("), R.id.declineMessage);
        toastIs("Message Declined");
        waitUntil("declined row", () -> !visible(row(received, R.id.recyclerMessageReceive, R.id.textName, "Dev ("), R.id.declineMessage));
        synchronized (server.store) {
            assertEquals("Declined", server.store.messages.get(2).status);
        }
    }

    @Test
    public void notificationsListWhatOthersDidAndAreAnsweredFromTheirRows() {
        // Asha gets exactly four events: Esh accepted her interest, Bala sent one, Chandra asked
        // for a photo, and Dev sent a message.
        Store.Member asha = member("Asha", "2"), bala = member("Bala", "1"), chandra = member("Chandra", "1"),
                dev = member("Dev", "1"), esh = member("Esh", "1");
        synchronized (server.store) {
            server.store.answerInterest(server.store.expressInterest(asha.id, esh.id), "1");
            server.store.expressInterest(bala.id, asha.id);
            server.store.requestPhoto(chandra.id, asha.id);
            server.store.sendMessage(dev.id, asha.id, "Are you free on Sunday?");
        }
        SecondaryActivity a = home(asha);
        click(a, R.id.imageNotify);
        PushNotificationFragment notes = shownPage(a, PushNotificationFragment.class);
        int list = R.id.recyclerNotificationList;
        row(notes, list, R.id.textContents, "Esh accepted your interest.");
        assertEquals(4, rows(notes, list).size());

        // On an interest row, textReplayMessage accepts. On a photo request row,
        // textDeclineMessage declines. On a message row, textReplayMessage reads "Reply" and opens
        // the message dialog.
        tap(row(notes, list, R.id.textContents, "Bala is interested in your profile."), R.id.textReplayMessage);
        toastIs("Interest Accepted");
        waitUntil("accepted", () -> visible(row(notes, list, R.id.textContents, "Bala is"), R.id.linearAccepted));

        tap(row(notes, list, R.id.textContents, "Chandra asked you to add a photo."), R.id.textDeclineMessage);
        toastIs("Photo Request Declined");
        waitUntil("declined", () -> visible(row(notes, list, R.id.textContents, "Chandra"), R.id.linearDecline));

        View devRow = row(notes, list, R.id.textContents, "Dev sent you a message.");
        assertEquals("Reply", text(devRow, R.id.textReplayMessage));
        tap(devRow, R.id.textReplayMessage);
        sendInDialog("Yes, I am");
        toastIs("Message Sent Successfully");
        waitUntil("replied", () -> visible(row(notes, list, R.id.textContents, "Dev"), R.id.linearAccepted));
        assertEquals("Replied", text(row(notes, list, R.id.textContents, "Dev"), R.id.textLinearAccept));
        // The store must show the interest accepted ("1"), the photo request declined ("2"), and
        // Asha's reply to Dev as the latest message.
        synchronized (server.store) {
            assertEquals("1", server.store.interest(bala.id, asha.id).status);
            assertEquals("2", server.store.photoRequest(chandra.id, asha.id).status);
            Store.Message reply = server.store.messages.get(server.store.messages.size() - 1);
            assertEquals(asha.id + ">" + dev.id + " Yes, I am", reply.from + ">" + reply.to + " " + reply.text);
        }

        // Back returns where the page was opened from: the bell on Matches, or More.
        notes.getView().findViewById(R.id.imageBackArrow).performClick();
        // Opened from the bell, the back arrow returns to Matches. Opened from More, it returns to
        // More.
        shownPage(a, HomeMatchesFragment.class);
        more(a, R.id.linearNotifications);
        PushNotificationFragment fromMore = shownPage(a, PushNotificationFragment.class);
        fromMore.getView().findViewById(R.id.imageBackArrow).performClick();
        shownPage(a, HomeMoreFragment.class);
        click(a, R.id.linearNotifications);
        shownPage(a, PushNotificationFragment.class);
        a.onBackPressed();
        shownPage(a, HomeMoreFragment.class);
        // The bell lives on Matches, so Matches is selected again before opening notifications the
        // second way.
        click(a, R.id.navigationMatches);
        click(a, R.id.imageNotify);
        shownPage(a, PushNotificationFragment.class);
        a.onBackPressed();
        shownPage(a, HomeMatchesFragment.class);
        // The device back button from notifications opened by the bell must also go back to
        // Matches, without finishing the activity.
        assertFalse(a.isFinishing());
    }
}
