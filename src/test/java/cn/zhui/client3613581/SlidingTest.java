/*
 * Robolectric tests of the sliding layout that BaseActivity screens share. The title-bar menu
 * slides the top page right by three quarters of screenWidth, and a touch on the slid page brings
 * it back. The root's touch interception decides which swipes it takes over from a web view or a
 * banner gallery. The helpers send synthetic touch events, call the root's onInterceptTouchEvent
 * directly, and poll the page's translationX, so each wait ends only when a slide lands exactly on
 * its offset. detail() reaches an item's detail screen the way the app does, through an action
 * dispatched from a host screen.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3613581.component.MyScrollViewTo;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class SlidingTest
{
    private static void touch(View view, int action, float x, float y)
    {
        // Builds a single-pointer event with zero down and event times and no meta state. It goes
        // through dispatchTouchEvent, so parent interception and child listeners run as they would
        // for a real touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A swipe to the right across the sliding root: true when the root took it (and slid the content aside). */
    private static boolean rootTakesSwipe(BaseActivity screen)
    {
        // The down at x 0 sets the start point of the gesture. The move then runs rightwards
        // across the whole width, so the second call's return value is the root's own decision to
        // take the swipe.
        screen.rootLayout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        return screen.rootLayout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, screen.rootLayout.getWidth(), 10, 0));
    }

    /** The page that slides: the sliding root's top child. */
    private static View page(BaseActivity screen)
    {
        // The last child is drawn above the others, so it is the page that moves when the root
        // slides.
        return screen.rootLayout.getChildAt(screen.rootLayout.getChildCount() - 1);
    }

    private static void waitForOffset(BaseActivity screen, int offset)
    {
        // translationX is a float compared for equality with an int offset, so the wait passes
        // only if the slide stops exactly there, not just near it.
        Shop.waitUntil(() -> page(screen).getTranslationX() == offset);
    }

    private static BaseActivity detail()
    {
        // The server helper has to be running before the host screen starts and the action loads
        // anything.
        Shop.server();
        BaseActivity host = Shop.start(BaseActivity.class, new Intent());
        ActionItem item = new ActionItem();
        item.type = 202;
        item.actionParam = "ItemID=11";
        // An action of type 202 with ItemID=11 makes the host start another activity. The wait
        // below polls until that start has been recorded, and only then can Shop.next take it.
        ActionDispatcher.startAction(host, item, null);
        Shop.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        BaseActivity detail = (BaseActivity) Shop.next(host);
        // 100 ms of main-looper time lets the work posted during the new screen's start run before
        // the tests touch it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return detail;
    }

    @Test
    public void titleBarShowsTheTitleSlidesTheSideOpenAndClosesTheScreen()
    {
        Shop.server();
        BaseActivity screen = (BaseActivity) ContentTest.open(ContentTest.action(1, 0, 7001));
        TextView title = (TextView) screen.findViewById(2131362537);
        assertEquals("Spring news", title.getText().toString());
        // All five title-bar words must be on screen; each assertion names the word that is
        // missing.
        for (String word : new String[] {"Back", "Menu", "Forward", "Refresh", "Share"})
            assertTrue(word, ModulesTest.shows(screen, word));
        screen.findViewById(R.id.title_bar_menu).performClick();
        // The menu slides the page by screenWidth * 3 / 4 in int arithmetic. For example, a width
        // of 481 gives 1443 / 4 = 360.
        waitForOffset(screen, screen.screenWidth * 3 / 4);
        // a touch on the slid content slides it back
        touch(page(screen), MotionEvent.ACTION_DOWN, title.getLeft() + 1, 10);
        waitForOffset(screen, 0);
        // A one-element array, because the lambda can only capture an effectively final local but
        // still has to record that it ran.
        final boolean[] ran = {false};
        screen.buttonHandler = () -> ran[0] = true;
        screen.findViewById(R.id.title_bar_button).performClick();
        assertTrue(ran[0]);
        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuUncoversTheHomeMenuWhoseEntryOpensItsScreen()
    {
        Shop.signedIn();
        main home = ModulesTest.home();
        ModulesTest.tap(home, "Banners");
        BaseActivity screen = (BaseActivity) ModulesTest.opened(home);
        screen.findViewById(R.id.title_bar_menu).performClick();
        waitForOffset(screen, screen.screenWidth * 3 / 4);
        // The page must slide back to 0 before the entry's screen is looked for, which is why the
        // offset wait comes before opened().
        ModulesTest.tap(screen, "My coupons");
        waitForOffset(screen, 0);
        Activity coupons = ModulesTest.opened(screen);
        Shop.waitUntil(() -> ModulesTest.shows(coupons, "Tea House voucher"));
    }

    @Test
    public void contentPageGivesTheSlidingRootOnlyARightSwipeAtItsLeftEdge()
    {
        Shop.server();
        BaseActivity screen = (BaseActivity) ContentTest.open(ContentTest.action(1, 0, 7001));
        View web = screen.findViewById(R.id.content_webview);
        // A leftward drag on the web view (200 to 100) must hide the content toolbar, and after it
        // the root must refuse the swipe.
        touch(web, MotionEvent.ACTION_DOWN, 200, 10);
        touch(web, MotionEvent.ACTION_MOVE, 100, 10);
        assertEquals(View.GONE, screen.findViewById(R.id.content_toolbar).getVisibility());
        assertFalse(rootTakesSwipe(screen));
        // A rightward drag (100 to 200) is the case where the root does take the swipe and slides
        // the page open.
        touch(web, MotionEvent.ACTION_DOWN, 100, 10);
        touch(web, MotionEvent.ACTION_MOVE, 200, 10);
        assertTrue(rootTakesSwipe(screen));
        waitForOffset(screen, screen.screenWidth * 3 / 4);
    }

    @Test
    public void detailPageKeepsSwipesOnItsBannerPastTheFirstPictureAndSlidesBackOnATouch()
    {
        BaseActivity detail = detail();
        Shop.waitUntil(() -> ModulesTest.shows(detail, "Choose") && ModulesTest.shows(detail, "Reply"));
        Gallery banner = (Gallery) detail.findViewById(R.id.shop_detail_gallery);
        View page = (View) banner.getParent().getParent();
        // With the gallery showing a picture past the first, a touch just below the banner still
        // leaves the swipe to the page, so the root refuses it.
        banner.setSelection(1);
        touch(page, MotionEvent.ACTION_DOWN, 10, banner.getBottom() + 5);
        assertFalse(rootTakesSwipe(detail));
        // Back on the first picture, the same touch lets the root take the swipe.
        banner.setSelection(0);
        touch(page, MotionEvent.ACTION_DOWN, 10, banner.getBottom() + 5);
        assertTrue(rootTakesSwipe(detail));
        waitForOffset(detail, detail.screenWidth * 3 / 4);
        // A touch while the page is slid open slides it back to 0.
        touch(page, MotionEvent.ACTION_DOWN, 10, banner.getBottom() + 5);
        waitForOffset(detail, 0);
    }

    @Test
    public void detailPagePulledDownAtItsTopSpringsBack()
    {
        BaseActivity detail = detail();
        MyScrollViewTo page = (MyScrollViewTo) detail.findViewById(R.id.shop_detail_gallery).getParent().getParent();
        View content = page.getChildAt(0);
        // The down at y 300 and moves to 340 and then 400 make a 100 px pull downwards. The
        // content then shows scrollY -50, 50 px for the 100 pulled.
        touch(page, MotionEvent.ACTION_DOWN, 10, 300);
        touch(page, MotionEvent.ACTION_MOVE, 10, 340);
        touch(page, MotionEvent.ACTION_MOVE, 10, 400);
        assertEquals(-50, content.getScrollY());
        touch(page, MotionEvent.ACTION_UP, 10, 400);
        // one step each 5 ms
        for (int i = 0; i < 60; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        // Sixty idles of 5 ms give 300 ms of main-looper time, by which the spring-back must have
        // returned scrollY to exactly 0.
        assertEquals(0, content.getScrollY());
    }
}
