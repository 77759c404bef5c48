/*
 * Robolectric tests that drive the shop screens end to end against the ShopServer. Each test
 * starts actions through ActionDispatcher from a bare BaseActivity host and follows the activities
 * they start. It waits on background loads with Shop.waitUntil, then checks both the views and the
 * server's stored JSON and request log. setUp resets the server, signs out and zeroes the cart
 * count, so no test depends on another's leftovers. Tests edit the server's JSON areas directly to
 * add rows, change states or make a request fail, and restore what later steps need.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3613581.view.WeShopDetailPageView;
import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
    private ShopServer server;
    /**
     * A plain BaseActivity used only as the screen that actions are started from.
     */
    private BaseActivity host;

    @Before
    public void setUp()
    {
        server = Shop.server();
        // An empty loginString means signed out; tests that need a user call logIn after this.
        UrlConfig.loginString = "";
        // cartCount is static and would otherwise carry over between tests.
        MyApplication.cartCount = 0;
        host = Shop.start(BaseActivity.class, new Intent());
    }

    /** Signs in as the account area's first user. */
    private void logIn()
    {
        // Takes the first user's Id from the server's account data and registers session s1 for
        // it; loginString gets the same key so the app's requests carry that session.
        server.sessions.put("s1", server.area("account").getAsJsonArray("users").get(0).getAsJsonObject().get("Id").getAsString());
        UrlConfig.loginString = "s1";
    }

    /** Runs the action from the given screen and returns the screen that it opens. */
    private static BaseActivity open(final Activity from, ActionItem item)
    {
        // A null item means a click has already started the screen, so only the wait and the start
        // remain.
        if (item != null)
            ActionDispatcher.startAction(from, item, null);
        // peek, not get: Shop.next has to find the intent still there to consume it.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (BaseActivity) Shop.next(from);
    }

    /** Waits for the list's rows, and lets it lay them out. */
    private static void waitForRows(ListView list, int count)
    {
        Shop.waitUntil(() -> list.getCount() == count);
        // Rows can be counted before the list lays out its children; advancing the looper 100 ms
        // lets getChildAt see them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for a deleted row to fade out (the clock moves on) and leave the list. */
    private static void waitForFadedRow(ListView list, int count)
    {
        Shop.waitUntil(() -> {
            // The clock moves on inside the condition, so each poll advances the fade; a plain
            // idle without time passing would never finish it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getCount() == count;
        });
    }

    private static void waitForMessage(String message)
    {
        // String.valueOf turns a null message into the text "null", which never equals the
        // expected one, so the wait keeps going.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private static ActionItem action(int type, String param)
    {
        // Only type and actionParam are set; every other field keeps ActionItem's defaults.
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        return item;
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void openPanel(Activity activity, int button)
    {
        click(activity, button);
        // The panel shows asynchronously after the click, so the checks below wait until the page
        // reports it no longer hidden.
        Shop.waitUntil(() -> !WeShopDetailPageView.isSkuPanelHidden((WeShopDetailPageView) activity.findViewById(R.id.shop_detail_page)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_panel).getVisibility());
        // its content in place: the chips, stock, quantity and total show
        assertEquals(0, activity.findViewById(R.id.shop_detail_panel).getScrollY());
    }

    private static void click(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, but not background loads; callers
        // still wait for those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BaseActivity detail(String param)
    {
        BaseActivity detail = open(host, action(202, param));
        // A finished load leaves either comment rows or the empty view, so either one ends the
        // wait; the 100 ms idle then lets rows lay out.
        Shop.waitUntil(() -> ((ListView) detail.findViewById(R.id.shop_detail_comments)).getCount() > 0 || detail.findViewById(R.id.shop_detail_empty).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return detail;
    }

    private JsonArray cart(String user)
    {
        JsonObject carts = server.area("shop").getAsJsonObject("carts");
        // A user without a cart reads as an empty array, so callers need no null check.
        return carts.has(user) ? carts.getAsJsonArray(user) : new JsonArray();
    }

    @Test
    public void shopHomeListsItsItemsAndOpensTheirDetail()
    {
        BaseActivity home = open(host, action(200010, "&shopId=1"));
        ListView list = findList(home.getWindow().getDecorView());
        // Shop 1 lists two items in the starting data.
        assertEquals(2, list.getCount());
        assertEquals("Green Hill Tea", home.getTitle().toString());
        // Position 1 with id 1 picks the second row; the activity it starts is taken up by
        // open(home, null).
        list.performItemClick(null, 1, 1);
        BaseActivity detail = open(home, null);
        assertEquals("Green tea", text(detail, R.id.shop_detail_name));
        // The request log proves the detail page was fetched for the clicked item, 12.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("WsItemDetails") && r.contains("ItemID=12")));

        // An unknown shop id comes back as an error that the app shows as an alert.
        ActionDispatcher.startAction(host, action(200010, "&shopId=9"), null);
        waitForMessage("No such shop");
    }

    private static ListView findList(View view)
    {
        // Depth-first over the view tree; returns the first ListView in child order, or null when
        // there is none.
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
            {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void specAndColourChipsSetStockPriceAndSku()
    {
        BaseActivity detail = detail("ItemID=11");
        assertEquals("Oolong tin", text(detail, R.id.shop_detail_name));
        android.view.ViewGroup specs = (android.view.ViewGroup) detail.findViewById(R.id.shop_detail_specs);
        android.view.ViewGroup colors = (android.view.ViewGroup) detail.findViewById(R.id.shop_detail_colors);
        // The first spec with the second colour names one SKU, whose stock and unit price then
        // show.
        specs.getChildAt(0).performClick();
        colors.getChildAt(1).performClick();
        assertEquals("Stock: 2", text(detail, R.id.shop_detail_stock));
        assertEquals("\u00a532.00", text(detail, R.id.shop_detail_total));
        // The count bar's maximum follows the chosen SKU's stock, 2, so the count can't exceed it.
        assertEquals(2, ((SeekBar) detail.findViewById(R.id.shop_detail_count)).getMax());
        ((SeekBar) detail.findViewById(R.id.shop_detail_count)).setProgress(2);
        // Count 2 at ¥32.00 each gives ¥64.00.
        assertEquals("\u00a564.00", text(detail, R.id.shop_detail_total));
        // 250g comes only as a red tin: the black tin is unchosen and can't be chosen
        specs.getChildAt(1).performClick();
        assertFalse(colors.getChildAt(1).isEnabled());
        // With no complete spec and colour pair, no SKU is chosen and the stock reads empty.
        assertEquals("", text(detail, R.id.shop_detail_stock));
        colors.getChildAt(0).performClick();
        assertEquals("Stock: 9", text(detail, R.id.shop_detail_stock));
        // The total is recomputed for the newly chosen SKU.
        assertEquals("\u00a5137.00", text(detail, R.id.shop_detail_total));
    }

    @Test
    public void addToCartOpensThePanelThenAddsTheChosenSku()
    {
        BaseActivity detail = detail("ItemID=11");
        // The first tap only opens the panel; later taps on the same button submit.
        openPanel(detail, R.id.shop_detail_add_cart);
        // no spec chosen yet
        click(detail, R.id.shop_detail_add_cart);
        // The login is checked before the spec, so while signed out the toast asks for a login.
        Shop.waitUntil(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
        logIn();
        click(detail, R.id.shop_detail_add_cart);
        Shop.waitUntil(() -> "Please choose the spec".equals(ShadowToast.getTextOfLatestToast()));
        ((android.view.ViewGroup) detail.findViewById(R.id.shop_detail_specs)).getChildAt(0).performClick();
        ((android.view.ViewGroup) detail.findViewById(R.id.shop_detail_colors)).getChildAt(0).performClick();
        ((SeekBar) detail.findViewById(R.id.shop_detail_count)).setProgress(2);
        click(detail, R.id.shop_detail_add_cart);
        // The badge changes only after the server accepts the add, so waiting on it also waits for
        // the request.
        Shop.waitUntil(() -> "2".equals(text(detail, R.id.shop_detail_badge)));
        assertEquals(2, MyApplication.cartCount);
        // The stored cart holds exactly one line: item 11, SKU 111, count 2.
        assertEquals("[{\"ItemID\":11,\"SkuID\":111,\"Num\":2}]", cart("1001").toString());

        // an item without SKUs; the page's loads leave no pool of threads behind
        int pools = lastPool();
        BaseActivity other = detail("ItemID=21");
        // Pool numbers only grow, so lastPool at or below the recorded value means every pool the
        // page created has ended.
        Shop.waitUntil(() -> lastPool() <= pools);
        // A fresh page reads the count of 2 carried over from the earlier add.
        assertEquals("2", text(other, R.id.shop_detail_badge));
        openPanel(other, R.id.shop_detail_add_cart);
        // Without SKUs nothing has to be chosen, so the second tap adds straight away.
        click(other, R.id.shop_detail_add_cart);
        Shop.waitUntil(() -> "3".equals(text(other, R.id.shop_detail_badge)));
        // The SKU-less line is stored with the item id negated as its SkuID: -21 for item 21.
        assertEquals(-21, cart("1001").get(1).getAsJsonObject().get("SkuID").getAsInt());
        BaseActivity list = open(host, action(250, ""));
        // The cart screen lists both lines, the SKU line with its spec and colour on a second
        // line.
        Shop.waitUntil(() -> OrdersTest.texts(list).contains("Oolong tin\n100g Red tin") && OrdersTest.texts(list).contains("Dot notebook"));
    }

    /** The highest number of a pool of threads that has one alive (they are named pool-N-thread-M). */
    private static int lastPool()
    {
        // Names that don't match the pattern are skipped and no match gives 0; for pool-3-thread-1
        // the split yields "3".
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().matches("pool-\\d+-thread-\\d+")).mapToInt(t -> Integer.parseInt(t.getName().split("-")[1])).max().orElse(0);
    }

    @Test
    public void buyNowNeedsALoginAndStartsTheOrderWithSkuAndCount()
    {
        BaseActivity detail = detail("ItemID=12");
        openPanel(detail, R.id.shop_detail_buy);
        ((android.view.ViewGroup) detail.findViewById(R.id.shop_detail_specs)).getChildAt(0).performClick();
        // Item 12's first spec has a stock of 3.
        assertEquals("Stock: 3", text(detail, R.id.shop_detail_stock));
        click(detail, R.id.shop_detail_buy);
        // not logged in: the login screen opens instead of the order
        assertTrue(shadowOf(detail).getNextStartedActivity().getBooleanExtra("WeShopLogin", false));
        // Advancing a second lets whatever the login start posted run before signing in.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        logIn();
        click(detail, R.id.shop_detail_buy);
        Shop.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // peek leaves the intent in place for Shop.next to start the order screen below.
        ActionItem order = (ActionItem) shadowOf(detail).peekNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(230, order.type);
        // The count bar was never moved, so the order asks for 1.
        assertEquals("ItemID=12&SkuID=121&BuyCount=1", order.actionParam);
        Activity buy = Shop.next(detail);
        Shop.waitUntil(() -> OrdersTest.texts(buy).contains("Green tea 50g"));
    }

    @Test
    public void commentsArePostedRepliedToAndDeleted()
    {
        logIn();
        BaseActivity detail = detail("ItemID=11");
        ListView comments = (ListView) detail.findViewById(R.id.shop_detail_comments);
        // Item 11 has two comments in the starting data.
        assertEquals(2, comments.getCount());
        // Mei's avatar opens her home page
        comments.getChildAt(1).findViewById(R.id.item_common_1).performClick();
        // The avatar click already started the screen, hence the null action.
        BaseActivity center = open(detail, null);
        Shop.waitUntil(() -> ModulesTest.shows(center, "Han Meimei"));
        // an empty comment is refused by the server
        click(detail, R.id.shop_detail_comment_send);
        // The empty text is still sent; the refusal comes from the server and shows as an alert.
        waitForMessage("Please write something");
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        TextView input = (TextView) detail.findViewById(R.id.shop_detail_comment_input);
        input.setText("Smooth taste");
        click(detail, R.id.shop_detail_comment_send);
        waitForRows(comments, 3);
        // A successful post clears the input and puts the new comment at the top.
        assertEquals("", input.getText().toString());
        assertEquals("Smooth taste", text(comments, 0));
        assertEquals("Li Lei", ((TextView) comments.getChildAt(0).findViewById(R.id.item_common_2)).getText().toString());
        // reply to Mei's comment, the last row
        comments.getChildAt(2).findViewById(R.id.item_common_6).performClick();
        // Tapping reply prefills the input with the author's name and a colon.
        assertEquals("@Mei:", input.getText().toString());
        input.setText("@Mei: agreed");
        click(detail, R.id.shop_detail_comment_send);
        // The shop area's comment count, not the list, shows the reply arrived; the reply is the
        // fifth stored comment.
        Shop.waitUntil(() -> server.area("shop").getAsJsonArray("comments").size() == 5);
        JsonObject reply = server.area("shop").getAsJsonArray("comments").get(4).getAsJsonObject();
        // The reply points at comment 501 and at its author, user 1002.
        assertEquals(501, reply.get("ReplyCommentID").getAsInt());
        assertEquals(1002, reply.get("ReplyUserID").getAsInt());
        // only three are shown; delete one's own (the newest)
        assertEquals(3, comments.getCount());
        // item_common_5 on the first row, the user's own newest comment, deletes it.
        comments.getChildAt(0).findViewById(R.id.item_common_5).performClick();
        Shop.waitUntil(() -> server.area("shop").getAsJsonArray("comments").size() == 4);
        // The row leaves only once its fade has run, which needs the clock advanced.
        waitForFadedRow(comments, 2);
    }

    private static String text(ListView list, int row)
    {
        // item_common_3 holds the comment text in these rows.
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_common_3)).getText().toString();
    }

    @Test
    public void applyingWaitsForReviewAndCanBeRepeatedWhenTurnedDown()
    {
        logIn();
        BaseActivity detail = detail("ItemID=11");
        assertEquals("Apply", text(detail, R.id.shop_detail_apply));
        click(detail, R.id.shop_detail_apply);
        // The label changes once the server has recorded the application.
        Shop.waitUntil(() -> text(detail, R.id.shop_detail_apply).equals("Waiting for review"));
        JsonObject applications = server.area("shop").getAsJsonObject("applications");
        // Applications are keyed by user id and a role name; a new one starts as waiting.
        assertEquals("waiting", applications.getAsJsonObject("1001/tea-agent").get("State").getAsString());
        // still waiting: nothing changes
        click(detail, R.id.shop_detail_apply);
        // While waiting, a tap asks for the status rather than applying again; the wait is for
        // that request before the label is read.
        Shop.waitUntil(() -> server.requests.toString().contains("WsApplyStatus"));
        assertEquals("Waiting for review", text(detail, R.id.shop_detail_apply));
        // Setting the stored state to rejected makes the next status check report a refusal.
        applications.getAsJsonObject("1001/tea-agent").addProperty("State", "rejected");
        click(detail, R.id.shop_detail_apply);
        Shop.waitUntil(() -> text(detail, R.id.shop_detail_apply).equals("Apply again"));
        assertEquals("Your application was turned down", ShadowToast.getTextOfLatestToast());
        // an approved one leaves nothing to apply for: the page opened again has no apply row
        JsonObject approved = new JsonObject();
        approved.addProperty("State", "approved");
        // add replaces the entry under the same key.
        applications.add("1001/tea-agent", approved);
        BaseActivity again = detail("ItemID=11");
        // The page opened afresh reads the approved state, so the apply row is empty and has no
        // listener.
        assertEquals("", text(again, R.id.shop_detail_apply));
        assertFalse(again.findViewById(R.id.shop_detail_apply).hasOnClickListeners());
        // the shop owner's home page, and the shop's home from its name
        click(detail, R.id.shop_detail_owner);
        BaseActivity owner = open(detail, null);
        Shop.waitUntil(() -> ModulesTest.shows(owner, "Han Meimei"));
        click(detail, R.id.shop_detail_shop);
        BaseActivity home = open(detail, null);
        assertEquals("Green Hill Tea", home.getTitle().toString());
    }

    private static TextView row(ListView list, int row, int id)
    {
        // getChildAt counts only visible children, so the first visible position is subtracted to
        // reach an adapter row.
        return (TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(id);
    }

    /** Taps the button and gives its load time to come back, holding the main thread: the list and its adapter still agree. */
    private static void tapHeld(Activity screen, int id, ListView list) throws InterruptedException
    {
        screen.findViewById(id).performClick();
        // Sleeping on the main thread lets the background load finish while nothing posted can
        // run; if the load changed the adapter off the main thread, the counts below would
        // disagree.
        Thread.sleep(1000);
        assertEquals(list.getCount(), list.getAdapter().getCount());
    }

    @Test
    public void itemCommentsAreApprovedOnceFilteredSentRepliedToAndDeleted() throws Exception
    {
        logIn();
        BaseActivity screen = open(host, action(222, "&ItemID=11&ShopID=1"));
        ListView list = (ListView) screen.findViewById(R.id.shop_comments_list);
        waitForRows(list, 2);
        // Row 1 starts with two approvals.
        assertEquals("Approved 2", row(list, 1, 2131362396).getText().toString());
        // offline, approving does nothing and leaves no dialog up
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the approve tap stops before any request, so no progress dialog
        // appears.
        shadowOf(network).setActiveNetworkInfo(null);
        list.getChildAt(1).findViewById(2131362395).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(network).setActiveNetworkInfo(online);
        list.getChildAt(1).findViewById(2131362395).performClick();
        // With the network back, the same tap reaches the server and the count rises to 3.
        Shop.waitUntil(() -> "Approved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Approved 3", row(list, 1, 2131362396).getText().toString());
        list.getChildAt(1).findViewById(2131362395).performClick();
        // A second approval by the same user is refused, and the stored count stays 3.
        Shop.waitUntil(() -> "You have approved it already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.area("shop").getAsJsonArray("comments").get(0).getAsJsonObject().get("Approvals").getAsInt());
        // reply to Mei
        list.getChildAt(1).findViewById(2131361999).performClick();
        TextView input = (TextView) screen.findViewById(R.id.shop_comments_input);
        assertEquals("@Mei:", input.getText().toString());
        input.setText("@Mei: true");
        click(screen, R.id.shop_comments_send);
        waitForRows(list, 3);
        // The reply heads the list as the newest row.
        assertEquals("@Mei: true", row(list, 0, 2131361825).getText().toString());
        JsonObject reply = server.area("shop").getAsJsonArray("comments").get(3).getAsJsonObject();
        assertEquals(501, reply.get("ReplyCommentID").getAsInt());
        assertEquals(1002, reply.get("ReplyUserID").getAsInt());
        // only mine fails while the item is gone: the dialog closes and the filter stays
        JsonArray items = server.area("shop").getAsJsonArray("items");
        // With the item removed, the server fails requests for it, so the filter's load fails.
        JsonElement item = items.remove(0);
        click(screen, R.id.shop_comments_filter);
        Shop.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The item goes back so later loads succeed.
        items.add(item);
        // only mine, then all again
        assertTrue(ModulesTest.shows(screen, "Mine"));
        // tapHeld checks the list and adapter agree while the filter's load comes back.
        tapHeld(screen, R.id.shop_comments_filter, list);
        // Only the user's own two comments remain.
        waitForRows(list, 2);
        assertTrue(ModulesTest.shows(screen, "All"));
        click(screen, R.id.shop_comments_filter);
        waitForRows(list, 3);
        // delete my reply
        list.getChildAt(0).findViewById(2131362394).performClick();
        Shop.waitUntil(() -> server.area("shop").getAsJsonArray("comments").size() == 3);
        waitForFadedRow(list, 2);
        // a screen started from here that answers 222 has changed them: they load again
        server.area("shop").getAsJsonArray("comments").remove(1);
        // Result code 222 for request code 60234 makes the screen load its comments again;
        // deleting on the server first proves the reload reads fresh data.
        shadowOf(screen).callOnActivityResult(60234, 222, null);
        waitForRows(list, 1);
        // and with none left, the list empties
        server.area("shop").getAsJsonArray("comments").remove(0);
        shadowOf(screen).callOnActivityResult(60234, 222, null);
        // An empty answer replaces the rows rather than leaving the old ones.
        waitForRows(list, 0);
    }

    @Test
    public void aDeleteOutOfSightAndAFailedPageLeaveTheCommentsWorking()
    {
        logIn();
        JsonArray all = server.area("shop").getAsJsonArray("comments");
        // Twenty copies of the second comment with IDs 600 to 619 give 22 comments, more than the
        // first page of 20.
        for (int i = 0; i < 20; i++)
        {
            JsonObject comment = all.get(1).getAsJsonObject().deepCopy();
            comment.addProperty("ID", 600 + i);
            all.add(comment);
        }
        BaseActivity screen = open(host, action(222, "&ItemID=11&ShopID=1"));
        ListView list = (ListView) screen.findViewById(R.id.shop_comments_list);
        waitForRows(list, 20);
        // my newest is deleted, and scrolled out of sight before the (held) answer comes
        synchronized (server)
        {
            list.getChildAt(0).findViewById(2131362394).performClick();
            list.setSelection(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The deleted row leaves even though it was scrolled out of view.
        waitForRows(list, 19);
        // the next page fails while the item is gone; back, the list asks again
        JsonArray items = server.area("shop").getAsJsonArray("items");
        JsonElement item = items.remove(0);
        // Scrolling near the end asks for the next page, which fails while the item is missing.
        list.setSelection(18);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForMessage("No such item");
        items.add(item);
        // Requests past this index can only come from the retry.
        int asked = server.requests.size();
        list.setSelection(18);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Shop.waitUntil(() -> server.requests.stream().skip(asked).anyMatch(r -> r.contains("WsItemComments")));
    }

    @Test
    public void shopCommentsComePagedAndOpenTheAuthorsHomePage()
    {
        JsonArray all = server.area("shop").getAsJsonArray("comments");
        for (int i = 0; i < 24; i++)
        {
            // Twenty-four copies with IDs from 600 and numbered contents make 25 rows with the
            // original.
            JsonObject comment = all.get(2).getAsJsonObject().deepCopy();
            comment.addProperty("ID", 600 + i);
            comment.addProperty("Content", "Visit " + i);
            all.add(comment);
        }
        BaseActivity screen = open(host, action(220, "&ItemID=0&ShopID=2"));
        ListView list = (ListView) screen.findViewById(R.id.shop_comments_list);
        waitForRows(list, 20);
        // Newest first: the last copy, Visit 23, leads the first page of 20.
        assertEquals("Visit 23", row(list, 0, 2131361825).getText().toString());
        assertTrue(ModulesTest.shows(screen, "Reply"));
        // Selecting the last row of the first page asks for page 2, which brings the remaining 5.
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForRows(list, 25);
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("WsShopComments") && r.contains("CurrentPage=2")));
        // none of them is mine: the list stays whole
        click(screen, R.id.shop_comments_filter);
        // Signed out, the filter finds none of the user's own comments and keeps all 25 rows.
        Shop.waitUntil(() -> "No more comments".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, list.getCount());
        // sending needs a login
        click(screen, R.id.shop_comments_send);
        waitForMessage("Please log in first");
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar on the top row opens its author's home page; the request names user 1003.
        list.getChildAt(0).findViewById(2131361890).performClick();
        Shop.waitUntil(() -> server.requests.stream().anyMatch(r -> r.contains("WsHomePage") && r.contains("hpUid=1003")));
    }

    @Test
    public void theHomeCommentsEntrySendsACommentAndAReplyAndRefreshesToTheSameRows() throws Exception
    {
        logIn();
        main home = ModulesTest.home();
        ModulesTest.tap(home, "Comments");
        // The Comments tile on the home screen opens the comments screen, taken up by
        // ModulesTest.opened.
        Activity screen = ModulesTest.opened(home);
        ListView list = (ListView) screen.findViewById(R.id.shop_comments_list);
        waitForRows(list, 2);
        click(screen, R.id.shop_comments_send);
        waitForMessage("Please write something");
        TextView input = (TextView) screen.findViewById(R.id.shop_comments_input);
        input.setText("Good shop");
        click(screen, R.id.shop_comments_send);
        waitForRows(list, 3);
        assertEquals("Good shop", rowText(list, 0, 2131361825));
        // reply to Mei
        list.getChildAt(2).findViewById(2131361999).performClick();
        // Appending keeps the prefilled mention, so the stored content ends in " thanks".
        input.setText(input.getText() + " thanks");
        click(screen, R.id.shop_comments_send);
        waitForRows(list, 4);
        JsonArray all = server.area("shop").getAsJsonArray("comments");
        JsonObject reply = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("@Mei: thanks", reply.get("Content").getAsString());
        assertEquals(501, reply.get("ReplyCommentID").getAsInt());
        // The reply is filed under shop 1, the shop whose comments this entry shows.
        assertEquals(1, reply.get("ShopID").getAsInt());
        // Refresh shows the shop's rows again, with one that came in meanwhile
        JsonObject visit = all.get(2).getAsJsonObject().deepCopy();
        visit.addProperty("ID", 600);
        visit.addProperty("ShopID", 1);
        visit.addProperty("Content", "Back again");
        // A comment added straight to the server, as if from elsewhere, must appear after the
        // refresh.
        all.add(visit);
        tapHeld(screen, R.id.shop_comments_refresh, list);
        waitForRows(list, 5);
        // The newly added comment heads the refreshed list.
        assertEquals("Back again", rowText(list, 0, 2131361825));
    }

    private static String rowText(ListView list, int row, int id)
    {
        return ((TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyShopsByCategoryAndKeywordOpenTheirDetail() throws InterruptedException
    {
        JsonArray locations = server.area("shop").getAsJsonArray("locations");
        for (int i = 0; i < 9; i++)
        {
            // Nine copies of the second location with IDs 40 to 48 and new addresses make 12
            // shops, more than the first page of 10.
            JsonObject location = locations.get(1).getAsJsonObject().deepCopy();
            location.addProperty("ID", 40 + i);
            location.addProperty("Address", i + " Lane Street");
            locations.add(location);
        }
        BaseActivity screen = open(host, action(280, ""));
        ListView list = (ListView) screen.findViewById(R.id.shop_around_list);
        waitForRows(list, 10);
        // The title carries the total count, 12.
        assertEquals("Nearby shops (12)", screen.getTitle().toString());
        assertTrue(ModulesTest.shows(screen, "Search"));
        // Row images are loaded from the server, so their paths show up in the request log.
        Shop.waitUntil(() -> server.requests.contains("/images/loc/31.png"));
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the next page reaches the adapter on the UI thread, where the list is told of it
        for (int i = 0; i < 250 && !server.requests.toString().contains("CurrentPage=2"); i++)
            Thread.sleep(20);
        Thread.sleep(300);
        assertEquals(list.getCount(), list.getAdapter().getCount());
        waitForRows(list, 12);
        // the tea shops
        click(screen, R.id.shop_around_category);
        ((ListView) cn.zhui.client3613581.view.WeShopAroundView.getCategoryPopup().getContentView()).performItemClick(null, 0, 0);
        // The first category narrows the list to two shops.
        waitForRows(list, 2);
        assertEquals("Tea", text(screen, R.id.shop_around_category));
        TextView search = (TextView) screen.findViewById(R.id.shop_around_search);
        search.setText("River");
        // The keyword search runs on the search action and narrows the list to one.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForRows(list, 1);
        assertEquals("12 River Walk", rowText(list, 0, R.id.weshopAroundShopAddress));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The row click already started the detail screen, hence the null action.
        BaseActivity detail = open(screen, null);
        Shop.waitUntil(() -> "Leaf and Cup".equals(text(detail, R.id.shop_around_name)));
        assertEquals("Leaf and Cup", detail.getTitle().toString());
        click(detail, R.id.shop_around_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the phone opens the dialer with the shop's number, not a call.
        assertEquals("tel:021-5550199", dial.getData().toString());
        // a search that the server fails ends the loading, so that paging isn't held up
        locations.get(0).getAsJsonObject().remove("Name");
        search.setText("Lane");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Shop.waitUntil(() -> server.requests.toString().contains("Keyword=Lane"));
        // The view two levels above the list must report no loading, or paging would stay blocked.
        Shop.waitUntil(() -> !cn.zhui.client3613581.view.WeShopAroundView.isLoading((cn.zhui.client3613581.view.WeShopAroundView) list.getParent().getParent()));
    }

    @Test
    public void aNearbyShopActionNamesTheShopInItsParam()
    {
        // The param is the location's ID.
        BaseActivity detail = open(host, action(281, "32"));
        Shop.waitUntil(() -> "Paper Lane Corner".equals(text(detail, R.id.shop_around_name)));
        // Without a phone number the row shows a fixed string resource, and tapping it starts
        // nothing.
        assertEquals(detail.getString(2131165705), text(detail, R.id.shop_around_phone));
        click(detail, R.id.shop_around_phone);
        assertNull(shadowOf(detail).getNextStartedActivity());
        // An unknown ID ends in an alert carrying a resource message.
        ActionDispatcher.startAction(host, action(281, "99"), null);
        waitForMessage(host.getString(2131165199));
    }

    @Test
    public void theMapLocatesTheUserAndItsCardsCallTheShop()
    {
        BaseActivity screen = open(host, action(280, ""));
        Shop.waitUntil(() -> ((ListView) screen.findViewById(R.id.shop_around_list)).getCount() == 3);
        click(screen, R.id.shop_around_map);
        cn.zhui.client3613581.view.CListGMapView map = (cn.zhui.client3613581.view.CListGMapView) Shop.next(screen);
        assertTrue(ModulesTest.shows(map, "My location"));
        // no location provider on: the settings open
        android.location.LocationManager locations = (android.location.LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, locating enables the map's my-location layer and sends the user
        // to the location settings.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        click(map, R.id.shop_map_locate);
        assertTrue(cn.zhui.client3613581.view.CListGMapView.getMap(map).isMyLocationEnabled());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
        click(map, R.id.shop_map_locate);
        // The next tap disables it again: each tap toggles.
        assertFalse(cn.zhui.client3613581.view.CListGMapView.getMap(map).isMyLocationEnabled());
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // no fix yet: the camera stays
        click(map, R.id.shop_map_locate);
        // GPS is on but has no last known location, so the camera isn't moved.
        assertNull(cn.zhui.client3613581.view.CListGMapView.getMap(map).getCamera());
        // This tap toggles off, so the following one turns locating on again and reads the new
        // fix.
        click(map, R.id.shop_map_locate);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        click(map, R.id.shop_map_locate);
        assertEquals(31.2, cn.zhui.client3613581.view.CListGMapView.getMap(map).getCamera().target.latitude, 0.001);
        ListView list = findList(map.getWindow().getDecorView());
        // The third card, position 2, opens its shop's card screen.
        list.performItemClick(null, 2, 2);
        MapCardActivity card = (MapCardActivity) Shop.next(map);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Leaf and Cup", card.getTitle().toString());
        click(card, R.id.telcontent);
        assertEquals("tel:021-5550199", shadowOf(card).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theBaiduMapShowsTheShopAndStopsWhileAway()
    {
        BaseActivity detail = open(host, action(281, "31"));
        Shop.waitUntil(() -> "Green Hill Tea Room".equals(text(detail, R.id.shop_around_name)));
        click(detail, R.id.shop_around_address);
        // The controller is kept, so pause and resume can be driven on the map screen.
        org.robolectric.android.controller.ActivityController<cn.zhui.client3613581.view.CListMapView> map = org.robolectric.Robolectric.buildActivity(cn.zhui.client3613581.view.CListMapView.class, shadowOf(detail).getNextStartedActivity()).setup();
        assertTrue(MyApplication.instance.mapAuthorized);
        assertEquals(1, findList(map.get().getWindow().getDecorView()).getCount());
        map.pause();
        // Pausing the activity pauses its map view, and resuming resumes it.
        assertTrue(cn.zhui.client3613581.view.CListMapView.getMapView().isPaused());
        map.resume();
        assertFalse(cn.zhui.client3613581.view.CListMapView.getMapView().isPaused());
        // the shop's page offers its downloads
        MyApplication.currentActivity = detail;
        shadowOf((android.webkit.WebView) detail.findViewById(R.id.shop_around_web)).getDownloadListener().onDownloadStart("http://127.0.0.1:18613/images/menu.png", "", "", "image/png", 10);
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download this file?", shadowOf(prompt).getMessage().toString());
        // Confirming starts a view of the file's address.
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18613/images/menu.png", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void shakingOpensANearbyShop()
    {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        // The sensor must exist before the screen starts, or it would have nothing to listen to.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        BaseActivity screen = open(host, action(280, ""));
        click(screen, R.id.shop_around_shake);
        BaseActivity shake = open(screen, null);
        android.hardware.Sensor accelerometer = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        // A reading of gravity alone is no shake, so nothing opens.
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(shake).peekNextStartedActivity());
        // A 30 m/s² sideways reading counts as a shake and opens a nearby shop's detail.
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 0f, 9.8f}).build());
        BaseActivity detail = open(shake, null);
        Shop.waitUntil(() -> text(detail, R.id.shop_around_name).length() > 0);
        // The detail was loaded through the location details request.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("wslocdetails")));
    }
}
