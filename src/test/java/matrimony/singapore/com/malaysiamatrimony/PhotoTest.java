/*
 * Drives the app's photo and horoscope-image screens under Robolectric with native graphics, and
 * checks both what the views draw and what the stub server's store ends up holding. Each test
 * seeds members in the store, clicks through the screens, and answers the camera, gallery and crop
 * intents the app starts, as the device would. Every store read or write in this class happens
 * under the store's monitor. Images are judged only by their centre pixel, within a small
 * per-channel tolerance. Permissions must be granted, and the chooser dialog opened, before
 * answerPick can find the picker the app started.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import matrimony.singapore.com.malaysiamatrimony.activity.HomeProfileActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo and horoscope-image jobs: the camera and gallery hand their picture back as the device would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends AppTestBase {
    /**
     * Three pure colours, each far from the others in every channel, so near() cannot mistake one
     * for another after compression, scaling or a JPEG save.
     */
    private static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE;

    @Test
    public void addProfilePhotoFromTheGallery() throws Exception {
        Store.Member me = member("Asha", "2");
        SecondaryActivity home = openOwnProfile(me);
        // With no photo the button reads Add Photo, and the test later waits for it to turn into
        // Change Photo as the sign that the upload has landed.
        assertEquals("Add Photo", text(home, R.id.changeProfilePhoto));
        grantCameraAndStorage();
        clickText(home, "Add Photo");
        choose("Choose From Gallery");
        // The add flow's gallery request is matched by its data URI, the external images content
        // URI, rather than by an action; answerPick compares against the data because the expected
        // value is a Uri.
        answerPick(home, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Intent().setData(pngFile(RED)));

        waitUntil("profile shows Change Photo", () -> "Change Photo".equals(text(home, R.id.changeProfilePhoto)));
        showsColour(home.findViewById(R.id.circleImage), RED);
        synchronized (server.store) {
            assertEquals(1, me.photos.size());
            // The stored bytes are decoded and sampled, so the red picture picked from the gallery
            // must have reached the server unchanged in colour.
            assertColour(BitmapFactory.decodeByteArray(me.profilePhoto().bytes, 0, me.profilePhoto().bytes.length), RED);
        }
    }

    @Test
    public void changePhotoCropsAndReplacesItAndLongPressDeletesOne() throws Exception {
        Store.Member me = member("Asha", "2");
        Store.Photo first = addPhoto(me, RED), second = addPhoto(me, GREEN);
        // Kept to detect the replacement: the test waits for the same photo record to carry a
        // different url while keeping its id.
        String oldUrl = first.url;
        SecondaryActivity home = openOwnProfile(me);
        clickText(home, "Change Photo");
        // Two photos give two cells; tapping the first opens it in the large image view, which
        // must show red.
        cell(grid(home, 2), 0).findViewById(R.id.linearContainer).performClick();
        showsColour(shown(home, R.id.imageUrl), RED);

        grantCameraAndStorage();
        click(home, R.id.imageEdit);
        choose("Choose From Gallery");
        // The change flow asks the gallery through ACTION_GET_CONTENT, unlike the add flow, which
        // is matched by URI.
        answerPick(home, Intent.ACTION_GET_CONTENT, new Intent().setData(pngFile(BLUE)));
        // After the pick, the app starts the crop library's activity for a result; the test starts
        // that activity itself from the same intent, so the crop runs for real.
        ShadowActivity.IntentForResult cropAsked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropAsked.intent.getComponent().getClassName());
        Activity crop = start(cropAsked.intent);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        // Done is tapped only after the progress dialog the crop screen shows has closed.
        waitUntil("crop area ready", () -> !wait.isShowing());
        click(crop, com.soundcloud.android.crop.R.id.btn_done);
        waitUntil("crop saved", crop::isFinishing);
        // The crop's own result code and intent are fed back to the profile screen, closing the
        // loop that the device would close.
        shadowOf(home).receiveResult(cropAsked.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Polled under the lock, because the replacement reaches the store only after the crop
        // result has been handled and uploaded.
        waitUntil("photo replaced on the server", () -> {
            synchronized (server.store) {
                return !first.url.equals(oldUrl);
            }
        });
        showsColour(shown(home, R.id.circleImage), BLUE);
        synchronized (server.store) {
            // Replacing keeps the photo's id and its place as profile photo, and only the bytes
            // turn blue.
            assertEquals(first.id, me.profilePhotoId);
            assertColour(BitmapFactory.decodeByteArray(first.bytes, 0, first.bytes.length), BLUE);
        }

        clickText(home, "Change Photo");
        RecyclerView grid = grid(home, 2);
        // A long press on the second, green cell asks for confirmation, and confirm() taps the
        // positive button.
        cell(grid, 1).findViewById(R.id.linearContainer).performLongClick();
        confirm();
        waitUntil("photo gone from the grid", () -> grid.getAdapter().getItemCount() == 1);
        synchronized (server.store) {
            // The green photo must be gone both from the member's list and from the store's index
            // of photos.
            assertEquals(Arrays.asList(first), me.photos);
            assertTrue(server.store.photo(second.id) == null);
        }
    }

    @Test
    public void ownGalleryOpensTheFullScreenPagerAtTheTappedPhoto() {
        Store.Member me = member("Asha", "2");
        addPhoto(me, RED);
        addPhoto(me, GREEN);
        SecondaryActivity home = openOwnProfile(me);
        click(home, R.id.linearGalleryImages);
        // Three cells hold the two photos; tapping the last must open the pager at page 1 of 2, so
        // grid positions here run one ahead of pager pages.
        cell(grid(home, 3), 2).performClick();
        ViewPager pager = pagerAt(home, 1, 2);
        showsColour(currentPage(pager).findViewById(R.id.imageGalleryView), GREEN);
    }

    @Test
    public void uploadMoreFromMoreAddsACameraPhotoAndShowsIt() {
        Store.Member me = member("Asha", "2");
        addPhoto(me, RED);
        SecondaryActivity home = signIn(me);
        click(home, R.id.navigationMore);
        clickText(home, "Photos");
        RecyclerView grid = grid(home, 2);
        grantCameraAndStorage();
        // Cell 0 of this grid carries the plus button that starts a new upload.
        cell(grid, 0).findViewById(R.id.imagePlus).performClick();
        choose("Take Photo");
        // The camera answers with a bitmap in the data extra rather than a file URI.
        answerPick(home, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", bitmap(BLUE)));

        waitUntil("upload told", () -> "Image Uploaded Successfully".equals(toast()));
        synchronized (server.store) {
            // The new photo is appended after the existing red one, at index 1.
            assertEquals(2, me.photos.size());
            Store.Photo added = me.photos.get(1);
            assertColour(BitmapFactory.decodeByteArray(added.bytes, 0, added.bytes.length), BLUE);
        }
        // After the upload the grid holds three cells, and the last one opens the new blue photo
        // at pager page 1 of 2.
        cell(grid(home, 3), 2).performClick();
        ViewPager pager = pagerAt(home, 1, 2);
        showsColour(currentPage(pager).findViewById(R.id.imageGalleryView), BLUE);
    }

    @Test
    public void tappingTheOwnPhotoShowsItFullScreen() {
        Store.Member me = member("Asha", "2");
        addPhoto(me, GREEN);
        SecondaryActivity home = openOwnProfile(me);
        showsColour(home.findViewById(R.id.circleImage), GREEN);
        click(home, R.id.circleImage);
        // Tapping the round photo shows the same green image full screen, and the back arrow must
        // return to the profile.
        showsColour(shown(home, R.id.imageContainer), GREEN);
        click(home, R.id.imageBackArrow);
        waitUntil("back on the profile", () -> "Change Photo".equals(text(home, R.id.changeProfilePhoto)));
    }

    @Test
    public void anotherMembersGalleryIconOpensTheGridThenThePager() {
        Store.Member me = member("Ravi", "1"), her = member("Asha", "2");
        addPhoto(her, RED);
        addPhoto(her, GREEN);
        HomeProfileActivity profile = openMember(signIn(me), her);
        // The count shown on the other member's profile matches her two stored photos.
        assertEquals("2", text(profile, R.id.textOtherImageCount));
        click(profile, R.id.frameOtherGallery);
        // This grid has exactly one cell per photo, so cell 1 maps straight to pager page 1.
        cell(grid(profile, 2), 1).findViewById(R.id.linearContainer).performClick();
        ViewPager pager = pagerAt(profile, 1, 2);
        showsColour(currentPage(pager).findViewById(R.id.imageGalleryView), GREEN);
    }

    @Test
    public void ownHoroscopeImageIsAddedFromTheCameraShownAndDownloaded() throws Exception {
        Store.Member me = member("Asha", "2");
        SecondaryActivity home = openOwnProfile(me);
        click(home, R.id.linearHoroscope);
        grantCameraAndStorage();
        click(home, R.id.linearImageClick);
        choose("Take Photo");
        // The horoscope image is taken with the camera, with the bitmap passed back in the data
        // extra.
        answerPick(home, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", bitmap(GREEN)));

        waitUntil("upload told", () -> "Horoscope Uploaded Successfully".equals(toast()));
        synchronized (server.store) {
            assertColour(BitmapFactory.decodeByteArray(me.horoscope.bytes, 0, me.horoscope.bytes.length), GREEN);
        }
        showsColour(shown(home, R.id.imageIcon), GREEN);
        // A download that fails saves nothing and leaves the button for another try.
        Map<Integer, byte[]> uploads = takeUploads();
        // With the uploads taken away the server has no picture to send, and downloadEnds waits
        // only for the download task to finish.
        downloadEnds(home, false);
        assertTrue(home.findViewById(R.id.imageDownload).isShown());
        putBack(uploads);
        // Once the uploads are back, a second tap saves the green picture as the only file in the
        // download folder.
        assertColour(download(home), GREEN);

        // Leaving the page while the picture is on its way saves nothing.
        home.onBackPressed();
        // Going back lands on the own profile, which must load before the horoscope page is opened
        // again.
        waitUntil("own profile loaded", () -> me.get("name").equals(text(home, R.id.textName)));
        click(home, R.id.linearHoroscope);
        showsColour(shown(home, R.id.imageIcon), GREEN);
        // This time the page is left straight after the tap.
        downloadEnds(home, true);
        // Still one file, the one saved earlier, so the download interrupted by leaving the page
        // wrote nothing.
        assertEquals(1, savedFiles().length);
    }

    @Test
    public void anotherMembersHoroscopeNeedsAPaidPlanThenShowsAndDownloads() throws Exception {
        Store.Member me = member("Ravi", "1"), her = member("Asha", "2");
        giveHoroscope(her, BLUE);
        SecondaryActivity home = signIn(me);
        HomeProfileActivity profile = openMember(home, her);
        click(profile, R.id.linearOtherHoroscope);
        View dialog = shownDialog(profile);
        // The upgrade text is compared verbatim, including its double space.
        assertEquals("TO View  Horoscope Of Asha,upgrade your membership.", ((TextView) dialog.findViewById(R.id.textUpgradeMessage)).getText().toString());
        dialog.findViewById(R.id.buttonUpgradeClose).performClick();
        profile.onBackPressed();

        synchronized (server.store) {
            // The viewer is made a paying member directly in the store, and the profile is then
            // reopened so that it picks up the change.
            server.store.setPaid(me.id, "Gold", 30);
        }
        profile = openMember(home, her);
        click(profile, R.id.linearOtherHoroscope);
        showsColour(shown(profile, R.id.imageIcon), BLUE);
        grantCameraAndStorage();
        downloadEnds(profile, true);
        // The page was left straight after the tap, so nothing is saved.
        assertEquals(0, savedFiles().length);
        // A final copy of the reassigned variable, which the lambda below needs because it can
        // only capture effectively final locals.
        HomeProfileActivity back = profile;
        waitUntil("member profile loaded", () -> her.matrimonyId.equals(text(back, R.id.textMatrimonyId)));
        click(profile, R.id.linearOtherHoroscope);
        showsColour(shown(profile, R.id.imageIcon), BLUE);
        assertColour(download(profile), BLUE);
    }

    /** From the profile tab, as when opened from the sent interests. */
    @Test
    public void anotherMembersHoroscopeFromTheProfileTabShowsAndDownloads() throws Exception {
        Store.Member me = member("Ravi", "1"), her = member("Asha", "2");
        giveHoroscope(her, BLUE);
        synchronized (server.store) {
            server.store.setPaid(me.id, "Gold", 30);
            server.store.expressInterest(me.id, her.id);
        }
        SecondaryActivity home = signIn(me);
        click(home, R.id.navigationMore);
        click(home, R.id.linearInterest);
        // Leaving before the page has asked for the horoscope: it is not asked for after all.
        horoscopeFromSentInterests(home, her);
        // cutOffServer hands back the API address it replaces, and that address is written back to
        // Helper.apiUrl before the second back press, so only the first departure happens with the
        // server cut off.
        String api = cutOffServer();
        home.onBackPressed();
        // A long settle gives any late request time to show up before the server address is
        // restored.
        settle(4000);
        Helper.apiUrl = api;
        home.onBackPressed();

        // The horoscope page is opened again with the server reachable, and it must now show the
        // blue image.
        horoscopeFromSentInterests(home, her);
        showsColour(shown(home, R.id.imageIcon), BLUE);
        grantCameraAndStorage();
        Map<Integer, byte[]> uploads = takeUploads();
        // A failed download must leave the Download button showing for another try.
        downloadEnds(home, false);
        assertTrue(home.findViewById(R.id.imageDownload).isShown());
        putBack(uploads);
        downloadEnds(home, true);
        // The second download is left mid-way, so nothing is saved.
        assertEquals(0, savedFiles().length);
        waitUntil("her profile", () -> her.matrimonyId.equals(text(home, R.id.textMatrimonyId)));
        click(home, R.id.linearOtherHoroscope);
        showsColour(shown(home, R.id.imageIcon), BLUE);
        // A download with no interruption saves the blue picture.
        assertColour(download(home), BLUE);
    }

    @Test
    public void aHoroscopeNeverUploadedIsToldAndOkLeadsBackToTheProfile() {
        Store.Member me = member("Ravi", "1"), her = member("Asha", "2");
        synchronized (server.store) {
            server.store.setPaid(me.id, "Gold", 30);
        }
        HomeProfileActivity profile = openMember(signIn(me), her);
        click(profile, R.id.linearOtherHoroscope);
        waitUntil("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A member with no horoscope image gets an alert titled Horoscope Not Uploaded, and its
        // positive button leads back to her profile.
        assertEquals("Horoscope Not Uploaded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        waitUntil("back on the profile", () -> her.matrimonyId.equals(text(profile, R.id.textMatrimonyId)));
    }

    @Test
    public void protectedPhotoAndGalleryStayHiddenUntilAcceptedAndVisibleShowsThem() {
        Store.Member me = member("Ravi", "1"), her = member("Asha", "2");
        addPhoto(her, RED);
        SecondaryActivity herHome = signIn(her);
        click(herHome, R.id.navigationMore);
        clickText(herHome, "Account Settings");
        clickText(herHome, "Protect Photo");
        // The setting screen first shows Visible as checked, and the test waits for that before
        // switching to Protect.
        waitUntil("current setting shown", () -> ((RadioButton) shown(herHome, R.id.radioVisible)).isChecked());
        click(herHome, R.id.radioProtect);
        waitUntil("protection saved", () -> "Photo protection updated".equals(toast()));
        synchronized (server.store) {
            assertTrue(her.photoProtected);
        }

        SecondaryActivity myHome = signIn(me);
        HomeProfileActivity profile = openMember(myHome, her);
        // The protection overlay must be shown over her photo on his view of her profile.
        shown(profile, R.id.photoProtect);
        click(profile, R.id.circleImage);
        assertEquals("Are you sure want to view her Protected Photo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        waitUntil("request told", () -> "Photo Request Sent Successfully".equals(toast()));
        synchronized (server.store) {
            // A fresh request is stored with status "0"; the test later sets it to "1" through
            // answerPhotoRequest, after which the gallery shows her photo.
            assertEquals("0", server.store.photoRequest(me.id, her.id).status);
        }
        // Her gallery lists none of her photos to him while she has not accepted.
        click(profile, R.id.frameOtherGallery);
        RecyclerView grid = (RecyclerView) shown(profile, R.id.recyclerGallery);
        // A fixed settle rather than a wait, because a wait for zero cells would pass at once,
        // before the grid had a chance to fill.
        settle(1000);
        assertEquals(0, grid.getAdapter().getItemCount());
        profile.onBackPressed();

        // Her screen is still open, so tapping Visible there saves the setting through the app.
        click(herHome, R.id.radioVisible);
        waitUntil("visibility saved", () -> {
            synchronized (server.store) {
                return !her.photoProtected;
            }
        });
        profile = openMember(myHome, her);
        showsColour(profile.findViewById(R.id.circleImage), RED);
        assertTrue(!profile.findViewById(R.id.photoProtect).isShown());

        // Protected again, her gallery shows in full once she accepts his request.
        synchronized (server.store) {
            // Protection is set straight in the store, without the app, before the request is
            // answered.
            her.photoProtected = true;
            server.store.answerPhotoRequest(server.store.photoRequest(me.id, her.id), "1");
        }
        click(profile, R.id.frameOtherGallery);
        // One cell for her one photo shows that acceptance lifts the protection for him.
        grid(profile, 1);
    }

    // ---- helpers

    private Store.Photo addPhoto(Store.Member m, int colour) {
        synchronized (server.store) {
            // Stores a 60 by 40 PNG of one colour for the member and returns the new photo record.
            return server.store.addPhoto(m.id, png(colour), false);
        }
    }

    private SecondaryActivity openOwnProfile(Store.Member m) {
        SecondaryActivity home = signIn(m);
        click(home, R.id.navigation_profile);
        // The profile counts as loaded once the name on screen matches the name in the store.
        waitUntil("own profile loaded", () -> m.get("name").equals(text(home, R.id.textName)));
        return home;
    }

    /** Opens the member from the matches list (the only match) and waits for the profile. */
    private HomeProfileActivity openMember(SecondaryActivity home, Store.Member m) {
        click(home, R.id.linearViewProfile);
        HomeProfileActivity profile = next(HomeProfileActivity.class);
        // The profile counts as loaded once it shows the member's matrimony id.
        waitUntil("member profile loaded", () -> m.matrimonyId.equals(text(profile, R.id.textMatrimonyId)));
        return profile;
    }

    /** Sets the member's horoscope image in the store (as its upload would). */
    private void giveHoroscope(Store.Member m, int colour) {
        synchronized (server.store) {
            Store.Photo p = server.store.addPhoto(m.id, png(colour), false);
            // addPhoto files the picture as a gallery photo, and possibly as the profile photo, so
            // both links are undone before it becomes the horoscope.
            m.photos.remove(p);
            if (p.id.equals(m.profilePhotoId)) m.profilePhotoId = null;
            m.horoscope = p;
        }
    }

    /** Takes every uploaded picture off the server, so that downloads fail, and gives them back for putBack. */
    private Map<Integer, byte[]> takeUploads() {
        synchronized (server.store) {
            // Copied before the map is cleared in place, so putBack can restore the same entries.
            Map<Integer, byte[]> uploads = new HashMap<>(server.store.uploads);
            server.store.uploads.clear();
            return uploads;
        }
    }

    private void putBack(Map<Integer, byte[]> uploads) {
        synchronized (server.store) {
            server.store.uploads.putAll(uploads);
        }
    }

    /** From the sent interests, opens the member in the profile tab and then her horoscope page. */
    private void horoscopeFromSentInterests(SecondaryActivity home, Store.Member her) {
        // The sent-interests list labels each member as name followed by the matrimony id in
        // brackets, for example a name and id joined as name(id).
        clickText(home, her.get("name") + "(" + her.matrimonyId + ")");
        waitUntil("her profile", () -> her.matrimonyId.equals(text(home, R.id.textMatrimonyId)));
        click(home, R.id.linearOtherHoroscope);
        // The page is ready once the Download button is on screen.
        shown(home, R.id.imageDownload);
    }

    /** Taps Download, leaving the page at once if asked, and waits until the download has ended and been handed back. */
    private void downloadEnds(Activity a, boolean leave) {
        // AsyncTask exposes its shared pool as a plain Executor, and the cast gives access to its
        // count of completed tasks.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The count taken before the tap lets the wait below end as soon as one more task, the
        // download, has finished.
        long done = pool.getCompletedTaskCount();
        // The tap, the optional back press and a main-looper idle all happen while the store's
        // monitor is held, so any server work that needs the same monitor cannot finish in
        // between.
        synchronized (server.store) {
            click(a, R.id.imageDownload);
            if (leave) a.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        waitUntil("download ended", () -> pool.getCompletedTaskCount() > done);
        settle(200);
    }

    private static File[] savedFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "SingaporeMatrimonyImages").listFiles();
        // listFiles gives null when the folder does not exist yet, which is counted as no saved
        // files.
        return files == null ? new File[0] : files;
    }

    /** Taps Download and gives back the picture written to the device's storage. */
    private Bitmap download(Activity a) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "SingaporeMatrimonyImages");
        click(a, R.id.imageDownload);
        waitUntil("saved", () -> "Image Saved Successfully to the Gallery".equals(toast()));
        // A successful save hides the Download button.
        assertTrue(a.findViewById(R.id.imageDownload).getVisibility() == View.GONE);
        File[] files = dir.listFiles();
        // Exactly one file is expected, so the folder must hold no file from an earlier save in
        // the same test.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The view of the dialog fragment that is showing. */
    private View shownDialog(FragmentActivity a) {
        // One-element arrays let the lambda hand its result out, since it cannot assign to a local
        // variable.
        View[] v = new View[1];
        waitUntil("dialog", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Only a dialog fragment whose dialog exists and is showing counts, and the last
                // such fragment in the list wins.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) v[0] = f.getView();
            }
            return v[0] != null;
        });
        return v[0];
    }

    /** The photo grid once it holds the given number of cells. */
    private RecyclerView grid(Activity a, int cells) {
        RecyclerView[] r = new RecyclerView[1];
        // The last cell's holder must also be laid out, so that cell() can read any position below
        // the given count.
        waitUntil(cells + " cells in the grid", () -> (r[0] = a.findViewById(R.id.recyclerGallery)) != null && r[0].isShown()
                && r[0].getAdapter().getItemCount() == cells && r[0].findViewHolderForAdapterPosition(cells - 1) != null);
        return r[0];
    }

    private static View cell(RecyclerView grid, int position) {
        // Relies on grid() having waited until the holder at this position exists.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The full-screen pager once it holds the photos and stands at the given one. */
    private ViewPager pagerAt(Activity a, int position, int pages) {
        ViewPager[] p = new ViewPager[1];
        waitUntil("pager at photo " + position, () -> (p[0] = a.findViewById(R.id.cviewpager)) != null && p[0].isShown()
                && p[0].getAdapter().getCount() == pages && p[0].getCurrentItem() == position);
        return p[0];
    }

    private View currentPage(ViewPager pager) {
        View[] page = new View[1];
        waitUntil("current page laid out", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page on screen is the child whose left edge equals the scroll offset; with a
                // pager 400 pixels wide standing at item 1, the scroll is 400 and the child at
                // left 400 is chosen.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null;
        });
        return page[0];
    }

    private void grantCameraAndStorage() {
        // Robolectric's shadow grants these permissions to the whole application, so the app's
        // runtime checks pass.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the item of the list dialog that is showing. */
    private void choose(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        CharSequence[] items = shadowOf(dialog).getItems();
        // The item is found by its label and clicked through the shadow, and idling the main
        // looper then runs the work the click posted.
        shadowOf(dialog).clickOnItem(Arrays.asList(items).indexOf(item));
        ShadowLooper.idleMainLooper();
    }

    private void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Taps the positive button as a user would, and idling the looper then delivers the
        // resulting work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The picker or camera the app opened answers with the given result, as the device does. */
    private ShadowActivity.IntentForResult answerPick(Activity a, Object expected, Intent result) {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertTrue("no picker was opened", asked != null);
        // A Uri expectation is compared with the intent's data, and anything else with its action.
        if (expected instanceof Uri) assertEquals(expected, asked.intent.getData());
        else assertEquals(expected, asked.intent.getAction());
        // Delivers RESULT_OK with the given intent to the activity that asked, as if the picker
        // had returned.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        return asked;
    }

    private static Bitmap bitmap(int colour) {
        // A 60 by 40 picture filled with one colour, so the centre pixel sampled at (30, 20)
        // carries that colour.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    private static byte[] png(int colour) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and the quality argument is ignored for it.
        bitmap(colour).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A picture file the gallery would hand over. */
    private Uri pngFile(int colour) throws Exception {
        // Named by the colour's hex, so Color.RED, 0xFFFF0000, gives picked-ffff0000.png in the
        // cache folder.
        File f = new File(app().getCacheDir(), "picked-" + Integer.toHexString(colour) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png(colour));
        }
        return Uri.fromFile(f);
    }

    /** What the image view draws once its image has arrived (Glide's cross-fade shows its last layer). */
    private static Bitmap drawn(ImageView v) {
        Drawable d = v.getDrawable();
        // While a cross-fade is running, its last layer is the image that has arrived.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        if (d == null) return null;
        // Falls back to 20 by 20 when the drawable reports no intrinsic size, as a colour drawable
        // does with -1.
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 20, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 20;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return b;
    }

    private static boolean near(int a, int b) {
        // Each channel may differ by up to 11, so a pixel of 0xFFF80000 still counts as red, with
        // a red gap of 7.
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    private static void assertColour(Bitmap b, int colour) {
        // Samples the centre pixel only, so edges softened by scaling or cropping do not matter.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue("colour " + Integer.toHexString(c), near(c, colour));
    }

    private void showsColour(View v, int colour) {
        waitUntil("image of colour " + Integer.toHexString(colour), () -> {
            // Redrawn on every check, so the wait ends once the loaded image, not a placeholder,
            // shows the colour.
            Bitmap b = drawn((ImageView) v);
            return b != null && near(b.getPixel(b.getWidth() / 2, b.getHeight() / 2), colour);
        });
    }
}
