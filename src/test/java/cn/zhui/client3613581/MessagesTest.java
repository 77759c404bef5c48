/*
 * Tests the messaging screens, the friends feed and the personal center against a signed-in test
 * server. Each screen is opened by dispatching an action from a fresh home activity and taking the
 * activity it starts. Helpers wait for a list adapter to reach an exact row count and count
 * recorded requests by path prefix. addMessages seeds the server's messages area on top of the
 * messages it already holds. The tests cover paging and reload of the latest conversations, upward
 * paging and picture preview in a conversation, sending, and refusal without login.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3613581.component.MySendMessage;
import cn.zhui.client3613581.view.WeShopMessageHistroyListView;
import cn.zhui.client3613581.view.WeShopMessageLastListView;
import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.MessageHistoryItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest
{
    private ShopServer server;

    @Before
    public void logIn()
    {
        // Runs before every test; the returned server is used to seed data and read the recorded
        // requests.
        server = Shop.signedIn();
    }

    /** Runs the action from the home screen, as a tap on it would, and starts the screen it opens. */
    private static BaseActivity open(int type, String param)
    {
        ActionItem action = new ActionItem();
        action.type = type;
        action.actionParam = param;
        Activity home = Shop.start(main.class, new Intent());
        // The screen for the action's type is started from home, as a tap would start it.
        ActionDispatcher.startAction(home, action, null);
        return next(home);
    }

    private static BaseActivity next(Activity from)
    {
        // The start can come after background work, so a started intent is awaited before it is
        // taken.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (BaseActivity) Shop.next(from);
    }

    private static ListView list(Activity activity, int id, int rows)
    {
        ListView list = (ListView) activity.findViewById(id);
        // Waits for exactly rows rows, which also serves to wait for a reload or a next page to
        // land.
        Shop.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** The list that the screen's view holds. */
    private static ListView list(Activity activity)
    {
        // The content frame's first child is the screen's view, and that view's first child is the
        // list.
        return (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static View row(ListView list, int position)
    {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int requests(String path)
    {
        int count = 0;
        // An array copy is iterated, so requests the server adds meanwhile do not disturb the
        // loop.
        for (String request : server.requests.toArray(new String[0]))
            count += request.startsWith(path) ? 1 : 0;
        return count;
    }

    private void addMessages(String from, int count)
    {
        for (int i = 0; i < count; i++)
        {
            JsonObject message = new JsonObject();
            message.addProperty("ID", 100 + i);
            // With from "x" every message has its own sender (x0, x1, ...), so each becomes a
            // separate conversation; any other from puts them all in one conversation.
            message.addProperty("From", from + (from.equals("x") ? i : ""));
            message.addProperty("To", "1001");
            message.addProperty("Content", "Note " + i);
            // Times step one minute from 08:00; for example i = 19 gives 08:19 and i = 61 gives
            // 09:01.
            message.addProperty("Time", String.format("2026-12-05 %02d:%02d:00", 8 + i / 60, i % 60));
            message.addProperty("Read", false);
            message.addProperty("ImageID", 0);
            server.area("messages").getAsJsonArray("messages").add(message);
        }
    }

    @Test
    public void latestConversationsOpenOneAndReloadOnReturn()
    {
        BaseActivity last = open(241, "");
        ListView list = list(last, R.id.messages_last_list, 2);
        assertEquals("Wang Fang", text(row(list, 0), R.id.n_7f0a0284));
        View hanMeimei = row(list, 1);
        assertEquals("I will take both.", text(hanMeimei, R.id.n_7f0a0287));
        // The unread count of 1 and the time in MM-dd HH:mm form.
        assertEquals("1", text(hanMeimei, R.id.n_7f0a0285));
        assertEquals("12-01 10:00", text(hanMeimei, R.id.n_7f0a0286));

        hanMeimei.performClick();
        BaseActivity talk = next(last);
        ListView history = list(talk, R.id.messages_history_list, 3);
        assertEquals("Han Meimei", ((TextView) talk.findViewById(R.id.messages_history_title)).getText().toString());
        assertEquals("I will take both.", text(row(history, 2), R.id.n_7f0a0208));
        assertTrue(server.requests.toString().contains("/weshop/message/WsMessageHistory.json?ToUID=1002&PageSize=10&CurrentPage=1"));
        // The conversation screen sets result 60235 for its opener.
        assertEquals(60235, shadowOf(talk).getResultCode());

        // Handing that result back makes the latest list load again. Afterwards the unread count
        // view of the conversation just read is INVISIBLE.
        shadowOf(last).receiveResult(talk.getIntent(), shadowOf(talk).getResultCode(), null);
        Shop.waitUntil(() -> requests("/weshop/message/WsLastMessage") == 2 && list.getAdapter().getCount() == 2);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.n_7f0a0285).getVisibility());
    }

    @Test
    public void latestConversationsLoadTheNextPageAtTheEnd()
    {
        addMessages("x", 23);
        BaseActivity last = open(241, "");
        // The 23 new conversations plus those already there give 25, of which the first page shows
        // 20.
        ListView list = list(last, R.id.messages_last_list, 20);
        WeShopMessageLastListView view = (WeShopMessageLastListView) ((ViewGroup) last.findViewById(android.R.id.content)).getChildAt(0);
        // First visible 12 plus 8 visible reaches the total of 20, so the end is reached and page
        // 2 is asked for, giving 25 rows.
        WeShopMessageLastListView.getAdapterConfig(view).onScroll(list, 12, 8, 20);
        list(last, R.id.messages_last_list, 25);
        assertTrue(server.requests.toString().contains("WsLastMessage.json?PageSize=20&CurrentPage=2"));
        // Reaching the end of 25 rows sends no third request; the count stays at 2.
        WeShopMessageLastListView.getAdapterConfig(view).onScroll(list, 17, 8, 25);
        assertEquals(2, requests("/weshop/message/WsLastMessage"));
    }

    @Test
    public void conversationLoadsEarlierMessagesAndPreviewsAPicture()
    {
        addMessages("1003", 20);
        BaseActivity talk = open(240, "&toUID=1003");
        // Ten messages from page 1 plus the load-earlier row at the top give 11 rows, newest at
        // the bottom.
        ListView history = list(talk, R.id.messages_history_list, 11);
        assertEquals(talk.getString(R.string.messages_earlier), text(row(history, 0), R.id.n_7f0a0042));
        assertEquals("Note 19", text(row(history, 10), R.id.n_7f0a0208));

        // The earlier page goes above, under a new load-more row; the view stays at the message
        // that was on top. While it loads, the row is the load-more row, in a message row's place too.
        row(history, 0).performClick();
        WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) ((ViewGroup) talk.findViewById(android.R.id.content)).getChildAt(0);
        // Spins until the load is under way, so the rows can be checked while the load is in
        // progress.
        while (!WeShopMessageHistroyListView.isLoading(view))
            Thread.yield();
        assertEquals(talk.getString(R.string.messages_earlier), text(row(history, 0), R.id.n_7f0a0042));
        // Even with a message row passed as convertView, position 0 still renders as the load-more
        // row.
        assertEquals(talk.getString(R.string.messages_earlier), text(history.getAdapter().getView(0, row(history, 10), history), R.id.n_7f0a0042));
        list(talk, R.id.messages_history_list, 21);
        assertTrue(server.requests.toString().contains("ToUID=1003&PageSize=10&CurrentPage=2"));
        // Measuring and laying out at 320 by 470 sets the first visible position. Note 10, the top
        // message before the load, must still be first after page 2 is put above it.
        history.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 320, 470);
        assertEquals("Note 10", ((MessageHistoryItem) history.getItemAtPosition(history.getFirstVisiblePosition())).content);

        row(history, 0).performClick();
        // The next earlier page reaches message 4, which carries a picture.
        Shop.waitUntil(() -> ((MessageHistoryItem) history.getAdapter().getItem(0)).id == 4);
        View picture = row(history, 0);
        assertEquals("This is the cup I meant.", text(picture, R.id.n_7f0a0208));

        // Tapping the picture opens the preview panel with the goods' title and text; close hides
        // it.
        picture.findViewById(R.id.n_7f0a020a).performClick();
        View preview = talk.findViewById(R.id.messages_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Blue cup", ((TextView) talk.findViewById(R.id.messages_preview_title)).getText().toString());
        assertEquals("Hand-made, 300 ml.", ((TextView) talk.findViewById(R.id.messages_preview_text)).getText().toString());
        talk.findViewById(R.id.messages_preview_close).performClick();
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void anEarlierPageThatComesBackEmptyKeepsTheListInStep()
    {
        addMessages("1003", 10);
        BaseActivity talk = open(240, "&toUID=1003");
        ListView history = list(talk, R.id.messages_history_list, 11);
        // the earliest message, the earlier page's only one, is gone before that page is asked for
        server.area("messages").getAsJsonArray("messages").remove(3);
        row(history, 0).performClick();
        Shop.waitUntil(() -> history.getAdapter().getCount() == 10);
        // The ListView's own count must match its adapter's.
        assertEquals(10, history.getCount());
    }

    @Test
    public void aSentMessageShowsAndAnEmptyOneIsRefused()
    {
        BaseActivity talk = open(240, "&toUID=1002");
        ListView history = list(talk, R.id.messages_history_list, 3);
        MySendMessage bar = (MySendMessage) talk.findViewById(R.id.messages_history_send);
        MySendMessage.getInputView(bar).setText("See you tomorrow.");
        ((ViewGroup) bar).getChildAt(1).performClick();
        list(talk, R.id.messages_history_list, 4);
        assertEquals("See you tomorrow.", text(row(history, 3), R.id.n_7f0a0208));
        assertEquals("", MySendMessage.getInputView(bar).getText().toString());

        // Cleared so that Shop.alert and the check below see only the new alert.
        ShadowAlertDialog.reset();
        ((ViewGroup) bar).getChildAt(1).performClick();
        Shop.alert();
        assertEquals("Please write a message first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused empty message adds nothing to the server's messages.
        assertEquals(6, server.area("messages").getAsJsonArray("messages").size());
    }

    @Test
    public void friendsFeedShowsTheirPostsAndOpensAPostersPage()
    {
        BaseActivity feed = open(200008, "");
        ListView posts = list(feed);
        assertEquals(2, posts.getAdapter().getCount());
        View bought = row(posts, 0);
        assertEquals("Wang Fang", text(bought, R.id.dynamic_name));
        assertEquals("bought", text(bought, R.id.dynamic_label));
        assertEquals("Blue cup", text(bought, R.id.dynamic_extra));
        // The post's link opens the goods page, which shows the shop and the goods.
        bought.findViewById(R.id.dynamic_link).performClick();
        BaseActivity goods = next(feed);
        Shop.waitUntil(() -> ModulesTest.shows(goods, "Cup Shop"));
        assertTrue(ModulesTest.shows(goods, "Blue cup"));
        View tea = row(posts, 1);
        assertEquals(2, ((ViewGroup) tea.findViewById(R.id.dynamic_images)).getChildCount());
        // This post shows two images and, having no goods, hides the link.
        assertEquals(View.GONE, tea.findViewById(R.id.dynamic_link).getVisibility());

        // Tapping the poster opens their page, whose first row holds their name.
        tea.findViewById(R.id.dynamic_poster).performClick();
        BaseActivity page = next(feed);
        assertEquals("Han Meimei", text(row(list(page), 0), R.id.center_name));
    }

    @Test
    public void personalCenterShowsTheUserAndLinksAndReloadsAfterOne()
    {
        BaseActivity center = open(200009, "");
        ListView items = list(center);
        assertEquals(5, items.getAdapter().getCount());
        assertEquals("Gold member", text(row(items, 0), R.id.center_level));
        View messages = row(items, 1);
        assertEquals("My conversations", text(messages, R.id.center_item_title));
        assertEquals("2", text(messages, R.id.center_item_value));
        assertEquals("Wang Fang", text(row(items, 4), R.id.center_item_subtitle));

        ListAdapter shown = items.getAdapter();
        messages.findViewById(R.id.center_item_first).performClick();
        BaseActivity last = next(center);
        list(last, R.id.messages_last_list, 2);
        // Returning even with RESULT_CANCELED makes the center load again, seen as a second
        // WsHomePage request and a new adapter.
        shadowOf(center).receiveResult(last.getIntent(), Activity.RESULT_CANCELED, null);
        Shop.waitUntil(() -> requests("/weshop/user/WsHomePage") == 2 && items.getAdapter() != shown);
    }

    @Test
    public void withoutLoginTheScreensSayWhy()
    {
        // An empty login string stands for no login.
        UrlConfig.loginString = "";
        BaseActivity last = open(241, "");
        Shop.alert();
        assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the refused page leaves the list free to load another
        assertFalse(WeShopMessageLastListView.isLoading((WeShopMessageLastListView) ((ViewGroup) last.findViewById(android.R.id.content)).getChildAt(0)));
        ShadowAlertDialog.reset();
        BaseActivity talk = open(240, "&toUID=1003");
        Shop.alert();
        assertFalse(WeShopMessageHistroyListView.isLoading((WeShopMessageHistroyListView) ((ViewGroup) talk.findViewById(android.R.id.content)).getChildAt(0)));
        ShadowAlertDialog.reset();

        ActionItem feed = new ActionItem();
        feed.type = 200008;
        ActionDispatcher.startAction(last, feed, null);
        Shop.alert();
        assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Without login the feed action only alerts and opens no screen.
        assertNull(shadowOf(last).peekNextStartedActivity());
    }
}
