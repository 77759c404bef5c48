/*
 * Robolectric tests that drive the app's module screens against a ShopServer stub: the home page
 * and its menu, the action dispatcher, a form, news and goods lists, a picture grid, a banner
 * gallery and the user's own entries. Each test first edits the JSON that server.area("modules")
 * serves, then launches the home activity. It then finds, taps and waits on views through the
 * tree-walking helpers below, and checks the paths the server recorded in server.requests. A new
 * screen is picked up only after its start has been recorded, through opened.
 * UrlConfig.loginString is static, so it is cleared after every test.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ArticleAdapter;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest
{
    /** Whether a shown text view of the activity's window holds the text. */
    static boolean shows(Activity activity, String text)
    {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view with this text, or null. */
    static View find(View view, String text)
    {
        // The test is on the view alone, but the walk starts at the root and never enters a hidden
        // group, so text inside a hidden parent is never found.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // The whole text must match, so "Specials" does not match a longer label; buttons and edit
        // fields are text views too and can match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        // The search is depth-first in child order and returns the first hit, so with duplicate
        // texts the earliest view in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Taps the entry that shows the text: a row of a list or grid, or the view itself. */
    static void tap(Activity activity, String text)
    {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // This loop runs only when the matched view has no click listener of its own. It climbs to
        // the first ancestor that sits directly in an AdapterView and has no listener, and sends
        // an item click for that row.
        for (View row = view; !view.hasOnClickListeners() && row.getParent() instanceof View; row = (View) row.getParent())
            if (row.getParent() instanceof AdapterView && !row.hasOnClickListeners())
            {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // The position is passed as both position and id, so item handlers that read the
                // id get the position.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, position);
                return;
            }
        // Otherwise the nearest ancestor with a click listener takes the click, as a real tap on
        // the text would reach it.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
    }

    /** The shown views of a kind, in the order they show. */
    static <T extends View> List<T> all(View view, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        // Unlike find, visibility is never checked here, so hidden views of the kind are included
        // and count toward the indexes the tests use.
        if (type.isInstance(view))
            found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** The screen that the activity opens, once it has opened it. */
    static Activity opened(Activity from)
    {
        // A start can come only after a background load, so this waits until one is recorded
        // before handing over to Shop.next.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Shop.next(from);
    }

    static main home()
    {
        // "Shop news" appears only once the home module has loaded and drawn, so callers get a
        // filled page.
        main home = (main) StartTest.launch();
        Shop.waitUntil(() -> shows(home, "Shop news"));
        return home;
    }

    /**
     * Checks that a sample text from each kind of home block shows, then that the menu's
     * "Specials" entry loads module 2 (with an empty LoginString, as no one is signed in) before
     * its page opens.
     */
    @Test
    public void homeShowsEachBlockKindAndTheMenuRunsAnEntry()
    {
        ShopServer server = Shop.server();
        main home = home();
        for (String text : new String[] {"Categories", "Fruit", "Specials", "Free delivery over 99 this week", "Spring tea has arrived", "2026-03-01"})
            assertTrue(text, shows(home, text));
        home.findViewById(R.id.home_menu).performClick();
        // The menu shows asynchronously; tapping before it is shown would find no menu entry.
        Shop.waitUntil(() -> home.menuBar.isMenuShown());
        tap(home, "Specials");
        Shop.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(server.requests.contains("/module/Page.json?ModuleID=2&LoginString="));
        Activity page = opened(home);
        assertTrue(shows(page, "Green tea, 250 g") && shows(page, "Now 39 instead of 49"));
    }

    @Test
    public void articleRowsOfASkinWithAlternateColoursKeepTheirColourWhenReused()
    {
        ShopServer server = Shop.server();
        // The skin is set on the sixth block of the first page before launch, because the page
        // reads its config only while loading.
        server.area("modules").getAsJsonArray("Pages").get(0).getAsJsonObject().getAsJsonArray("Blocks").get(5).getAsJsonObject().getAsJsonObject("Config").addProperty("ContentSkin", 8);
        main home = home();
        ListView list = all(home.getWindow().getDecorView(), ListView.class).stream().filter(l -> l.getAdapter() instanceof ArticleAdapter).findFirst().get();
        // the list reuses the second row's view for the first row
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(0xfff4f4f4, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(0xffffffff, ((ColorDrawable) list.getAdapter().getView(0, row, list).getBackground()).getColor());
    }

    @Test
    public void eachScreenOpensFromTheHomePageOrItsMenu()
    {
        // Shop.signedIn() runs before launch, so the "My ..." screens below are reached in that
        // state.
        Shop.signedIn();
        main home = home();
        // an entry, and a text or the title of the screen it opens
        String[][] entries = {{"Green Hill Tea", "Green Hill Tea"}, {"Nearby shops", "3 Hill Road"}, {"Banners", "Up to half off"},
            {"Photo wall", "Tea gardens"}, {"Photo topics", "Tea gardens"}, {"Spring news", "Next page"}, {"Green tea card", "Hill tea shop"},
            {"Li Ming", "Li Ming"}, {"Li Ming's post", "Li Ming's post"}, {"Comments", "Reply"}, {"Scan a code", "Scanning needs a camera, which this host has none of."},
            {"My orders", "Book Corner"}, {"My cart", "The cart is empty"}, {"My coupons", "Tea House voucher"}, {"My conversations", "Wang Fang"},
            {"My page", "Gold member"}, {"Friends' feed", "Got the blue cup at last."}, {"My entries", "You have no entries yet."},
            {home.getString(2131165242), "Local settings"}};
        // Each entry is looked for on the home page first; only when it is not shown is the menu
        // opened. Every tap is followed by opened, so the next loop's wait sees only the newly
        // started screen.
        for (String[] entry : entries)
        {
            if (!shows(home, entry[0]))
            {
                home.findViewById(R.id.home_menu).performClick();
                Shop.waitUntil(() -> home.menuBar.isMenuShown());
            }
            tap(home, entry[0]);
            Activity screen = opened(home);
            // Some screens show their name only as the window title, so either sign is accepted.
            Shop.waitUntil(() -> shows(screen, entry[1]) || entry[1].equals(screen.getTitle().toString()));
        }
    }

    /** The load error dialog shown last, once there is one. */
    static AlertDialog errorDialog(Activity activity)
    {
        String title = activity.getString(2131165224);
        // Dialogs are tracked globally, so the activity only supplies the title string. A dialog
        // left over from earlier with the same title would also pass, which is why the retry test
        // below waits for a different instance.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aFailedModulePageShowsTheServersMessageAndRetries()
    {
        ShopServer server = Shop.server();
        // Module 3 makes the server answer with a message, which becomes the dialog's title.
        server.area("modules").addProperty("HomeModule", 3);
        main home = (main) StartTest.launch();
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "This category opens soon.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        server.area("modules").addProperty("HomeModule", 1);
        // The server is switched back before the first item is clicked, so reaching "Shop news"
        // shows that the item loads the page again.
        shadowOf(dialog).clickOnItem(0);
        Shop.waitUntil(() -> shows(home, "Shop news"));

        // A page that can't be read: the error, with Retry and Close.
        server.area("modules").addProperty("HomeModule", "broken");
        main broken = (main) StartTest.launch();
        // The activity passed in only supplies the title; the dialog belongs to the newly launched
        // "broken" screen.
        AlertDialog error = errorDialog(home);
        server.area("modules").addProperty("HomeModule", 1);
        // The positive button retries. The module was restored just before it, so the retry fills
        // the same activity that failed.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.waitUntil(() -> shows(broken, "Shop news"));
        server.area("modules").addProperty("HomeModule", "broken");
        main closed = (main) StartTest.launch();
        // The earlier error dialog stays the latest until a new one appears, so the wait compares
        // instances.
        Shop.waitUntil(() -> errorDialog(home) != error);
        // The negative button closes the screen that failed to load.
        errorDialog(home).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Shop.waitUntil(() -> closed.isFinishing());
    }

    @Test
    public void dispatcherRunsChildActionsFirstAndStartsScreensWithTheActionsExtras()
    {
        ShopServer server = Shop.server();
        main home = home();
        ActionItem dial = new ActionItem();
        // Type 100 with one child and moduleId 2 makes the dispatcher run the child first. The
        // child loads module 2's page and then starts BaseActivity.
        dial.type = 100;
        dial.childCount = 1;
        dial.moduleId = 2;
        ActionDispatcher.startAction(home, dial, null);
        Shop.waitUntil(() -> server.requests.contains("/module/Page.json?ModuleID=2&LoginString="));
        Shop.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivityForResult takes the intent off the queue, so later checks see only
        // later starts.
        assertEquals(BaseActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ActionItem screen = new ActionItem();
        screen.type = 10;
        screen.zid = 4;
        screen.actionId = 5;
        screen.sourceId = "s";
        screen.actionParam = "&ID=5";
        // The extra "&P=2" is appended to the item's own param in the serialized ActionItem, so it
        // becomes "&ID=5&P=2". The separate "ActionParam" extra keeps the unmodified "&ID=5".
        ActionDispatcher.startActionWithParams(home, screen, "&P=2", null, null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(60234, started.requestCode);
        assertEquals("&ID=5&P=2", ((ActionItem) started.intent.getSerializableExtra("ActionItem")).actionParam);
        assertEquals("&ID=5", started.intent.getStringExtra("ActionParam"));
        assertEquals(4, started.intent.getIntExtra("ZID", 0));
        assertEquals(5, started.intent.getIntExtra("ActionID", 0));
        assertEquals("s", started.intent.getStringExtra("SourceID"));
        // By default the started screen gets FLAG_ACTIVITY_NO_HISTORY; setting keepHistory on the
        // same item leaves the flag off.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        screen.keepHistory = true;
        ActionDispatcher.startAction(home, screen, null);
        assertFalse((shadowOf(home).getNextStartedActivityForResult().intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void aFormFillsItsChoicesFromTheServerCountsAndSendsItsValues()
    {
        ShopServer server = Shop.server();
        // a two-digit value among the one-digit ones of the check group
        JsonObject other = new JsonObject();
        other.addProperty("Label", "Other");
        other.addProperty("Value", "13");
        // The option is added to the fifth item of the third form before launch, so the form is
        // built with it.
        server.area("modules").getAsJsonArray("Forms").get(2).getAsJsonObject().getAsJsonArray("Items").get(4).getAsJsonObject().getAsJsonArray("Options").add(other);
        main home = home();
        tap(home, "Feedback");
        Activity form = opened(home);
        Shop.waitUntil(() -> shows(form, "Your name"));
        View root = form.getWindow().getDecorView();
        List<Spinner> choices = all(root, Spinner.class);
        // The city spinner first fills for the preselected province, with two cities starting with
        // Hangzhou.
        Shop.waitUntil(() -> choices.get(1).getCount() == 2 && choices.get(1).getItemAtPosition(0).equals("Hangzhou"));
        // the screen goes on while the server is slow to answer
        synchronized (server)
        {
            // once, at layout, as a device tells it: Robolectric's own spinner would tell it at once
            // as well, and a second answer could refill the cities after Dali is picked
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            choices.get(0).setSelection(1);
            System.clearProperty("robolectric.useRealSpinnerSelection");
            // The wait is for the request naming the new province (CataValue=yn). Leaving the
            // block afterwards lets its answer come through.
            Shop.waitUntil(() -> server.requests.contains("/action/Catalog.json?ActionID=10&ZID=1&CataLogID=city&LoginString=&SourceID=home&CataValue=yn"));
        }
        // Dali arrives as the second city only after the province change has been answered.
        Shop.waitUntil(() -> choices.get(1).getItemAtPosition(1).equals("Dali"));
        choices.get(1).setSelection(1);
        List<CheckBox> checks = all(root, CheckBox.class);
        // The expected Topics value "13,1," shows three things: values are sent in the order their
        // boxes were checked, each followed by a comma, and a box checked and then unchecked
        // leaves nothing behind.
        checks.get(3).setChecked(true);
        checks.get(0).setChecked(true);
        checks.get(2).setChecked(true);
        checks.get(2).setChecked(false);
        List<EditText> texts = all(root, EditText.class);
        // The field holds at most 140 characters, so 150 are cut to 140 and the counter reads
        // "140/140".
        texts.get(1).setText("x".repeat(150));
        assertEquals(140, texts.get(1).getText().length());
        assertTrue(shows(form, "140/140"));
        tap(form, "Send");
        // Sending without a name stops at a validation message, and nothing is submitted yet.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Please fill in Name.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        texts.get(0).setText("Ann");
        tap(form, "Send");
        Shop.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        JsonObject saved = server.area("modules").getAsJsonArray("Submissions").get(0).getAsJsonObject();
        // The fields are joined with "|" so one assertion checks them all: name Ann, province yn,
        // city dl, topics "13,1,".
        assertEquals("Ann|yn|dl|13,1,", saved.get("Name").getAsString() + "|" + saved.get("Province").getAsString() + "|" + saved.get("City").getAsString() + "|" + saved.get("Topics").getAsString());
        Activity thanks = opened(form);
        Shop.waitUntil(() -> shows(thanks, "Thank you, Ann."));
    }

    /** Scrolls the list to its end (or its top) with a finger's drags, in a 300 pixel high window. */
    static void scroll(Activity activity, AbsListView list, boolean toEnd)
    {
        View root = activity.getWindow().getDecorView();
        // Four full drags per call; each is preceded by a fresh measure and layout at 480 by 300,
        // so the list has a real height and its rows are placed.
        for (int i = 0; i < 4; i++)
        {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 300);
            long time = android.os.SystemClock.uptimeMillis();
            // For a list 300 pixels high, a drag toward the end starts at y 295. Ten moves of 29
            // pixels each bring it to 5, where the finger lifts.
            float from = toEnd ? list.getHeight() - 5 : 5;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
            for (int step = 1; step <= 10; step++)
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 10, android.view.MotionEvent.ACTION_MOVE, 50, from + (toEnd ? -1 : 1) * step * (list.getHeight() - 10) / 10f, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 200, android.view.MotionEvent.ACTION_UP, 50, toEnd ? 5 : list.getHeight() - 5, 0));
        }
    }

    @Test
    public void aNewsListPagesOnScrollRefreshesAndOpensAnEntry()
    {
        ShopServer server = Shop.server();
        main home = home();
        tap(home, "News");
        Activity news = opened(home);
        Shop.waitUntil(() -> shows(news, "Spring tea has arrived"));
        ListView list = all(news.getWindow().getDecorView(), ListView.class).get(0);
        // The adapter counts two rows beyond the entries, so 6 entries give a count of 8.
        assertEquals(6, list.getAdapter().getCount() - 2);
        scroll(news, list, true);
        Shop.waitUntil(() -> list.getAdapter().getCount() - 2 == 7);
        // The second drag to the end asks for no third page. Together with the refresh, that gives
        // exactly three list requests: page 1, page 2 and page 1 again.
        scroll(news, list, true);
        scroll(news, list, false);
        tap(news, news.getString(R.string.list_refresh));
        Shop.waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/list/List.json?SourceID=news&Keyword=&CurrentPage=1&")).count() == 2);
        // The refresh replaces the rows with page 1 instead of adding to them, so the count drops
        // back from 7 entries to 6.
        Shop.waitUntil(() -> list.getAdapter().getCount() - 2 == 6);
        assertEquals(3, server.requests.stream().filter(r -> r.startsWith("/list/List")).count());
        tap(news, "Spring tea has arrived");
        // Opening an entry asks the server for source news1 before the article screen starts.
        Shop.waitUntil(() -> server.requests.stream().anyMatch(r -> r.contains("SourceID=news1")));
        Activity article = opened(news);
        android.webkit.WebView web = (android.webkit.WebView) article.findViewById(R.id.content_webview);
        Shop.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && ContentTest.shown(web).contains("The spring goods are in."));
    }

    @Test
    public void aFailedListShowsTheServersMessageAndItsActions()
    {
        Shop.server();
        main home = home();
        ActionItem archive = new ActionItem();
        archive.type = 10;
        archive.sourceId = "archive";
        ActionDispatcher.startAction(home, archive, null);
        Activity list = opened(home);
        // The list shows the server's message on screen and also raises a dialog; the dialog's
        // first item opens the news list.
        Shop.waitUntil(() -> shows(list, "The archive is being moved.") && Shop.isAlert());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity news = opened(list);
        Shop.waitUntil(() -> shows(news, "Spring tea has arrived"));
    }

    /** Opens the list of a home entry while the server fails on it, then pulls it again once it answers. */
    static void failsThenLoadsAgain(ShopServer server, main home, String entry, String area, String row)
    {
        // Removing the area makes the server fail that list; the removed array is kept so it can
        // be put back unchanged.
        JsonArray saved = server.area("modules").remove(area).getAsJsonArray();
        // The dialog shown before the tap is remembered, so the wait needs a new one; this matters
        // when the helper runs a second time.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(home, entry);
        Activity list = opened(home);
        Shop.waitUntil(() -> Shop.isAlert() && ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(list.getString(2131165199), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The data is restored before tapping the refresh row, so the reload succeeds and the
        // row's text appears.
        server.area("modules").add(area, saved);
        tap(list, list.getString(R.string.list_refresh));
        Shop.waitUntil(() -> shows(list, row));
    }

    @Test
    public void failedListsSaySoAndLoadAgainFromTheirRefreshRow()
    {
        ShopServer server = Shop.server();
        main home = home();
        failsThenLoadsAgain(server, home, "News", "Lists", "Spring tea has arrived");
        failsThenLoadsAgain(server, home, "Tea", "GoodsLists", "Oolong, 100 g");
    }

    @Test
    public void aGoodsListPagesToItsLastPageAndOpensARow()
    {
        ShopServer server = Shop.server();
        main home = home();
        tap(home, "Tea");
        Activity goods = opened(home);
        Shop.waitUntil(() -> shows(goods, "Oolong, 100 g") && shows(goods, "¥58.00"));
        ListView list = all(goods.getWindow().getDecorView(), ListView.class).get(0);
        scroll(goods, list, true);
        // Page 2 of the goods adds one row, from 4 to 5 entries (the adapter again counts two
        // extra rows).
        Shop.waitUntil(() -> list.getAdapter().getCount() - 2 == 5);
        scroll(goods, list, true);
        // Two Items requests after both drags show that the second drag, at the last page, asks
        // for nothing.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/list/Items")).count());
        tap(goods, "Teapot");
        assertTrue(shows(opened(goods), "Green tea, 250 g"));
    }

    @Test
    public void aPictureGridPagesOnScrollAndRefreshes()
    {
        ShopServer server = Shop.server();
        main home = home();
        ActionItem photos = new ActionItem();
        photos.type = 10;
        photos.viewType = 2;
        photos.sourceId = "photos";
        ActionDispatcher.startAction(home, photos, null);
        Activity grid = opened(home);
        Shop.waitUntil(() -> shows(grid, "Tea gardens"));
        AbsListView cells = all(grid.getWindow().getDecorView(), GridView.class).get(0);
        // The grid adapter counts only pictures, so no extra rows are subtracted: 6 on page 1, 8
        // after page 2.
        assertEquals(6, cells.getAdapter().getCount());
        scroll(grid, cells, true);
        Shop.waitUntil(() -> cells.getAdapter().getCount() == 8);
        scroll(grid, cells, false);
        tap(grid, grid.getString(R.string.list_refresh));
        Shop.waitUntil(() -> cells.getAdapter().getCount() == 6);
        // Three requests: page 1, page 2 and the refresh of page 1, after which the grid is back
        // to 6.
        assertEquals(3, server.requests.stream().filter(r -> r.startsWith("/list/List.json?SourceID=photos")).count());
    }

    @After
    public void logOut()
    {
        // The login string is static and outlives each test, so one test's sign-in must not reach
        // the next.
        UrlConfig.loginString = "";
    }

    @Test
    public void theUsersOwnEntriesShowAndAreDeletedOnTheServer()
    {
        ShopServer server = Shop.server();
        main home = home();
        ActionItem mine = new ActionItem();
        mine.type = 261;
        ActionDispatcher.startAction(home, mine, null);
        Activity guest = opened(home);
        // Without a login string, the same action shows a prompt instead of entries.
        Shop.waitUntil(() -> shows(guest, "Please log in to see your entries."));

        JsonArray saved = server.area("modules").getAsJsonArray("Submissions");
        // Each string is "ID User Message". substring(7) skips the seven characters of "1 1001 ",
        // so the message is "Late tea".
        for (String entry : new String[] {"1 1001 Late tea", "2 1002 Not mine", "3 1001 Lovely cups"})
        {
            JsonObject submission = new JsonObject();
            submission.addProperty("ID", entry.split(" ")[0]);
            submission.addProperty("User", entry.split(" ")[1]);
            submission.addProperty("Form", "Feedback");
            submission.addProperty("Message", entry.substring(7));
            saved.add(submission);
        }
        // Session s1 belongs to user 1001, so only the two entries of that user should show.
        server.sessions.put("s1", "1001");
        UrlConfig.loginString = "s1";
        ActionDispatcher.startAction(home, mine, null);
        Activity list = opened(home);
        Shop.waitUntil(() -> shows(list, "Late tea") && shows(list, "Lovely cups"));
        assertFalse(shows(list, "Not mine"));
        List<Button> deletes = all(list.getWindow().getDecorView(), Button.class);
        // The first delete button belongs to "Late tea"; the server's array goes from three
        // entries to two.
        deletes.get(0).performClick();
        Shop.waitUntil(() -> !shows(list, "Late tea"));
        assertEquals(2, saved.size());
        // The buttons are looked up again because the list was redrawn after the first delete; the
        // second delete leaves the empty-list text.
        all(list.getWindow().getDecorView(), Button.class).get(0).performClick();
        Shop.waitUntil(() -> shows(list, list.getString(2131165393)));
        // Only the other user's entry is left on the server.
        assertEquals("Not mine", saved.get(0).getAsJsonObject().get("Message").getAsString());
    }

    @Test
    public void aBannerGalleryPagesWhenFlippedToItsEndAndItsTabsShowTheirLists()
    {
        ShopServer server = Shop.server();
        main home = home();
        ActionItem banners = new ActionItem();
        banners.type = 10;
        banners.viewType = 3;
        banners.sourceId = "banners";
        ActionDispatcher.startAction(home, banners, null);
        Activity screen = opened(home);
        Shop.waitUntil(() -> shows(screen, "Winter sale") && shows(screen, "Photos"));
        Gallery gallery = all(screen.getWindow().getDecorView(), Gallery.class).get(0);
        assertEquals(2, gallery.getAdapter().getCount());
        // Selecting the last of the two banners loads page 2, which brings the count to 3.
        gallery.setSelection(1);
        Shop.waitUntil(() -> gallery.getAdapter().getCount() == 3);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/list/List.json?SourceID=banners&Keyword=&CurrentPage=2")));
        tap(screen, "Photos");
        // The tab loads its own list into the same gallery and sets the screen's title to the
        // tab's name.
        Shop.waitUntil(() -> gallery.getAdapter().getCount() == 6);
        assertEquals("Photos", screen.getTitle().toString());
        // The request count is taken first, so only requests made after the refresh tap are
        // searched for page 1.
        long loads = server.requests.size();
        tap(screen, screen.getString(R.string.list_refresh));
        Shop.waitUntil(() -> server.requests.stream().skip(loads).anyMatch(r -> r.contains("&CurrentPage=1&"))
                && gallery.getAdapter().getCount() == 6);
    }
}
