/*
 * Covers the start paths after launch: a first start shows the splash and the intro pager and
 * leads to the login page, while a stored userId goes either home or to login depending on what
 * the server knows of that member. Helpers from AppTestBase launch the app, write preferences and
 * find the next activity. Native graphics mode lets the screenshot draw real pixels.
 */
package matrimony.singapore.com.malaysiamatrimony;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import matrimony.singapore.com.malaysiamatrimony.activity.RegisterActivity;
import matrimony.singapore.com.malaysiamatrimony.activity.SecondaryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher, the splash, then the intro, the login page or the signed-in home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheIntroThenTheLoginPage() throws Exception {
        Activity a = launch();
        assertTrue(a instanceof RegisterActivity);
        // The splash layout and the intro pager are expected on screen together.
        assertTrue(a.findViewById(R.id.splashLayout).isShown());
        shown(a, R.id.viewPager);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The pager jumps to page 1 with no animation, then settle lets layout catch up.
        pager.setCurrentItem(1, false);
        settle(500);
        // Pager children are not kept in page order, so the page on screen is found as the child
        // whose left edge equals the pager's scroll offset; only that page's "Get Started" is
        // clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) clickText(pager.getChildAt(i), "Get Started");
        }
        shown(a, R.id.loginNext);
        screenshot(a, new File("target/start.png"));
    }

    @Test
    public void storedMemberWithACompleteProfileGoesStraightHome() {
        stubserver.Store.Member m = server.store.register("Asha", "2", "5-3-1992", "asha@mail.test", "81234567", "secret1");
        // Every section flag is marked done, which is what makes the profile complete.
        for (String s : stubserver.Store.SECTION_FLAGS) m.sections.add(s);
        // commit writes the preference before launch reads it.
        prefs().edit().putString("userId", m.id).commit();
        launch();
        SecondaryActivity home = next(SecondaryActivity.class);
        shown(home, R.id.navigation);
    }

    @Test
    public void storedMemberWithAnIncompleteProfileMustLogIn() {
        stubserver.Store.Member m = server.store.register("Asha", "2", "5-3-1992", "asha@mail.test", "81234567", "secret1");
        prefs().edit().putString("userId", m.id).commit();
        Activity a = launch();
        shown(a, R.id.loginNext);
    }

    @Test
    public void storedMemberTheServerNoLongerKnowsMustLogIn() {
        // The test registers no member with this id, so the server cannot recognise it.
        prefs().edit().putString("userId", "404").commit();
        Activity a = launch();
        shown(a, R.id.loginNext);
    }

    /**
     * Draws the whole window into a bitmap the size of the decor view and writes it as a PNG; the
     * quality of 100 does not matter for a lossless format, and a view with zero width or height
     * makes createBitmap throw.
     */
    static void screenshot(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(root.getWidth(), bitmap.getWidth());
    }
}
