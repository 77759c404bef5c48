/*
 * Checks small screen behaviours one by one. The content page puts its page title on the activity,
 * and the back key steps back through web history before leaving. The buy screen's count dialog
 * sets the count with no receiver chosen. The options list's first row returns home with CLEAR_TOP
 * and its fourth row finishes the screen.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;

/** What the screens joined last: the content page's title, back in a web page, the count without a receiver, the options' home and quit rows. */
@RunWith(RobolectricTestRunner.class)
public class LeftoversTest
{
    @Test
    public void contentPageHandsItsPageToTheScreen()
    {
        Shop.server();
        Activity screen = ContentTest.open(ContentTest.action(1, 0, 7001));
        assertEquals("Spring news", screen.getTitle().toString());
    }

    @Test
    public void backKeyGoesBackInTheWebPageThenLeaves()
    {
        Shop.server();
        ActionItem item = ContentTest.action(10, 0, 0);
        // The web page is served by the local test server.
        item.sourceId = "http://127.0.0.1:18613/news/7001.html";
        Activity screen = ContentTest.open(item);
        WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Two visited URLs give the WebView client a history of two pages, so the first back has
        // somewhere to go.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, item.sourceId, false);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "http://127.0.0.1:18613/news/2.html", false);
        screen.onBackPressed();
        // The first back reloads the earlier page and keeps the screen; only the second back
        // finishes it.
        assertEquals(item.sourceId, shadowOf(web).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countChosenWithoutAReceiverIsTaken()
    {
        Shop.signedIn();
        ActionItem action = new ActionItem();
        action.type = 230;
        action.sourceId = "";
        // Type 230 with an empty source id; the parameter names the SKU and a starting count of 1.
        action.actionParam = "&SkuID=9111&BuyCount=1";
        Activity buy = Shop.start(BaseActivity.class, new Intent().putExtra("ActionItem", action));
        Shop.waitUntil(() -> buy.findViewById(R.id.orders_count) != null);
        buy.findViewById(R.id.orders_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.orders_range_value)).setText("3");
        dialog.findViewById(R.id.submit_coupon_confirm).performClick();
        // Confirming 3 in the dialog rewrites the count label and closes the dialog.
        assertEquals("3 pieces", ((TextView) buy.findViewById(R.id.orders_count)).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void optionsOpenHomeAndQuit()
    {
        OptionListActivity options = Shop.start(OptionListActivity.class, new Intent());
        ListView list = options.listView;
        list.getAdapter().getView(0, null, list).performClick();
        Intent home = shadowOf(options).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Masking keeps only CLEAR_TOP, so other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        list.getAdapter().getView(3, null, list).performClick();
        assertTrue(options.isFinishing());
    }
}
