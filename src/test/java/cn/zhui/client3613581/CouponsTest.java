/*
 * Drives the coupon screen end to end under Robolectric against the test shop server. Each test
 * maps session s1 to a user, opens the screen through action 270 from the home activity, then
 * checks adapter rows, the exact request paths the server recorded and the coupon area's stored
 * logs. The list adapter puts a reload row at position 0 and a trailing more row at the end, so n
 * coupons give n + 2 rows; row and waitForRows account for both. The redeem dialog, toasts and
 * result dialogs are read through Robolectric's shadows.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CouponItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest
{
    /**
     * The first-page request the screen must send for session s1, with pages of 20.
     */
    private static final String LIST = "/weshop/coupon/wsusercouponlist.json?&CurrentPage=1&PageSize=20&LoginString=s1";

    private ShopServer server;
    /**
     * Set by open and read by every helper; a test that calls open twice works on the newer screen
     * from then on.
     */
    private MyCouponActivity screen;
    private ListView list;

    @Before
    public void startServer()
    {
        server = Shop.server();
    }

    /** Opens the coupon screen as the app does (action 270) for the user, and waits for its list. */
    private void open(String user)
    {
        // The server session and the client login string share the key s1, so every request
        // carries LoginString=s1 as LIST expects.
        server.sessions.put("s1", user);
        UrlConfig.loginString = "s1";
        main home = Shop.start(main.class, new Intent());
        ActionItem action = new ActionItem();
        action.type = 270;
        ActionDispatcher.startAction(home, action, null);
        screen = (MyCouponActivity) Shop.next(home);
        list = (ListView) screen.findViewById(R.id.coupons_list);
        // The screen ends in one of two states: an adapter once coupons arrive, or the empty view
        // when there are none. Waiting on either lets open serve both kinds of user.
        Shop.waitUntil(() -> list.getAdapter() != null || screen.findViewById(R.id.coupons_empty).getVisibility() == View.VISIBLE);
    }

    /** The view of row i, below the reload row. */
    private View row(int i)
    {
        // Position 0 is the reload row, so coupon i sits at adapter position i + 1.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private static String text(View view)
    {
        return ((TextView) view).getText().toString();
    }

    /** Waits for the list to be shown again, with this many rows. */
    private void waitForRows(ListAdapter before, int rows)
    {
        // The count includes the reload and more rows, hence rows + 2. Requiring a new adapter
        // keeps the old list from passing the check just because it already has the right size.
        Shop.waitUntil(() -> list.getAdapter() != before && list.getAdapter().getCount() == rows + 2);
    }

    @Test
    public void listShowsTheCouponsInTheirRowsAndReloads()
    {
        open("1001");
        assertTrue(server.requests.contains(LIST));
        // User 1001 holds two coupons, plus the reload and more rows, giving 4.
        assertEquals(4, list.getAdapter().getCount());
        View tea = row(0);
        assertEquals("Tea House voucher", text(tea.findViewById(R.id.mycoupon_voucher_title)));
        assertEquals("¥10.00", text(tea.findViewById(R.id.mycoupon_voucher_amount)));
        assertEquals("2 held, ¥20.00 in all", text(tea.findViewById(R.id.mycoupon_voucher_expiry)));
        assertEquals("On orders over ¥50.00", text(tea.findViewById(R.id.mycoupon_voucher_daterange)));
        assertEquals("Expires 2027-03-31", text(tea.findViewById(R.id.mycoupon_voucher_note)));
        assertEquals("Valid: 2026.12.01-2027.01.31", text(row(1).findViewById(R.id.mycoupon_voucher_status)));
        // Position 3 is the more row; with two coupons there is no second page, so it is GONE.
        assertEquals(View.GONE, list.getAdapter().getView(3, null, list).getVisibility());
        // A privilege's row hides the amount; a voucher shown in it again shows its amount.
        CouponItem privilege = new CouponItem();
        privilege.type = 2;
        privilege.couponId = 12;
        // Adding to the screen's item list makes position 3 a privilege row without a reload.
        MyCouponActivity.getCouponItems(screen).add(privilege);
        View recycled = list.getAdapter().getView(3, null, list);
        assertEquals(View.GONE, recycled.findViewById(R.id.mycoupon_voucher_amount).getVisibility());
        // Giving the privilege row back as convertView checks that a voucher shown in it makes its
        // amount visible again.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, recycled, list).findViewById(R.id.mycoupon_voucher_amount).getVisibility());
        // A voucher without a note or an amount, shown in the tea voucher's row, shows neither of the tea's.
        CouponItem bare = new CouponItem();
        bare.type = 1;
        bare.couponId = 13;
        MyCouponActivity.getCouponItems(screen).add(bare);
        // The bare voucher is at position 4. Reusing the tea row checks that missing fields are
        // cleared instead of keeping the tea's amount and date range.
        View reused = list.getAdapter().getView(4, tea, list);
        assertEquals("", text(reused.findViewById(R.id.mycoupon_voucher_amount)));
        assertEquals("", text(reused.findViewById(R.id.mycoupon_voucher_daterange)));

        ListAdapter before = list.getAdapter();
        // The reload row's click sends a different request, with ft=-2, and shows the two coupons
        // again.
        before.getView(0, null, list).performClick();
        waitForRows(before, 2);
        assertTrue(server.requests.contains("/weshop/coupon/wsusercouponlist.json?ft=-2&LoginString=s1"));
    }

    @Test
    public void pagesComeOnRequestAndNoCouponsShowTheEmptyView()
    {
        JsonObject area = server.area("coupons");
        // 21 privileges logged to user 1002, one more than a page of 20, so a second page exists.
        for (int i = 1; i <= 21; i++)
        {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("Code", "P" + i);
            coupon.addProperty("CouponId", 0);
            coupon.addProperty("Type", 2);
            coupon.addProperty("Title", "Privilege " + i);
            area.getAsJsonArray("Coupons").add(coupon);
            JsonObject log = new JsonObject();
            log.addProperty("LogId", 100 + i);
            log.addProperty("User", "1002");
            log.addProperty("Code", "P" + i);
            log.addProperty("State", 1);
            area.getAsJsonArray("Logs").add(log);
        }
        open("1002");
        // First page: 20 coupons plus the reload and more rows give 22, so position 21 is the more
        // row.
        assertEquals(22, list.getAdapter().getCount());
        View more = list.getAdapter().getView(21, null, list);
        assertEquals(View.VISIBLE, more.getVisibility());
        ListAdapter before = list.getAdapter();
        more.performClick();
        waitForRows(before, 21);
        assertTrue(server.requests.contains("/weshop/coupon/wsusercouponlist.json?&CurrentPage=2&PageSize=20&LoginString=s1"));
        assertEquals("Privilege 21", text(row(20).findViewById(R.id.mycoupon_voucher_title)));
        // The same view object is checked: after the last page loads, the more row hides.
        assertEquals(View.GONE, more.getVisibility());
        // reloading starts from the first page again, with the way to the next one
        before = list.getAdapter();
        before.getView(0, null, list).performClick();
        waitForRows(before, 20);
        // A reload goes back to page 1, so the more row shows again.
        assertEquals(View.VISIBLE, more.getVisibility());

        open("1003");
        // User 1003 holds no coupons, so the empty view replaces the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coupons_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Types a code in the redeem dialog and sends it. */
    private Dialog redeem(String code)
    {
        screen.findViewById(R.id.coupons_redeem).performClick();
        // The redeem button's dialog is the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupons_code)).setText(code);
        dialog.findViewById(R.id.coupons_code_submit).performClick();
        // The dialog closes on submit even when the code is empty.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aCodeDrawsItsCouponAndMistakesAreTold()
    {
        open("1001");
        redeem("");
        Shop.waitUntil(() -> true);
        // An empty code sends no WsDrawCoupon request.
        assertFalse(server.requests.toString().contains("WsDrawCoupon"));

        redeem("nope 1");
        Shop.waitUntil(() -> "No coupon has the code nope 1.".equals(ShadowToast.getTextOfLatestToast()));
        // The space in the code is sent percent-encoded as %20.
        assertTrue(server.requests.contains("/weshop/coupon/WsDrawCoupon.json?key=nope%201&LoginString=s1"));
        // the server breaks on the draw
        JsonElement codes = server.area("coupons").remove("Coupons");
        redeem("welcome5");
        Shop.waitUntil(() -> "Network error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        server.area("coupons").add("Coupons", codes);

        redeem("welcome5");
        Shop.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupons_result_title) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Welcome voucher", text(result.findViewById(R.id.coupons_result_title)));
        assertEquals("¥5.00", text(result.findViewById(R.id.coupons_result_amount)));
        assertEquals("Expires 2027-06-30", text(result.findViewById(R.id.coupons_result_expiry)));
        ListAdapter before = list.getAdapter();
        result.findViewById(R.id.coupons_result_close).performClick();
        // Closing the result dialog reloads the list, still with two coupons, and log 4 stays at
        // State 0.
        waitForRows(before, 2);
        assertEquals(0, log(4).get("State").getAsInt());
    }

    private JsonObject log(int logId)
    {
        // where returns the logs whose LogId matches; get(0) takes the first.
        return ShopServer.where(server.area("coupons").getAsJsonArray("Logs"), "LogId", String.valueOf(logId)).get(0);
    }

    @Test
    public void acceptedCouponsJoinTheListAndRejectedOnesDoNot()
    {
        open("1001");
        // The upper-case code draws the same voucher as welcome5; its accept request below names
        // log 4.
        redeem("WELCOME5");
        Shop.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupons_result_accept) != null);
        ListAdapter before = list.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.coupons_result_accept).performClick();
        waitForRows(before, 3);
        // Accepting sends WsAcceptCoupon for the drawn log and adds a third row.
        assertTrue(server.requests.contains("/weshop/coupon/WsAcceptCoupon.json?logId=4&LoginString=s1"));
        View welcome = row(2);
        assertEquals("Expires 2027-06-30", text(welcome.findViewById(R.id.mycoupon_voucher_expiry)));
        assertEquals("Valid: no time limit", text(welcome.findViewById(R.id.mycoupon_voucher_status)));

        redeem("TEA10");
        Shop.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupons_result_reject) != null);
        before = list.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.coupons_result_reject).performClick();
        waitForRows(before, 3);
        // Rejecting marks log 5 with State -1. The tea row still reads 2 held, so the rejected
        // draw is not counted.
        assertEquals(-1, log(5).get("State").getAsInt());
        assertEquals("2 held, ¥20.00 in all", text(row(0).findViewById(R.id.mycoupon_voucher_expiry)));
    }

    @Test
    public void useOpensTheCartAndShareGoesToWeChat()
    {
        open("1001");
        row(0).findViewById(R.id.mycoupon_use).performClick();
        Shop.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The use button starts the cart action, type 250, carrying the coupon id 11 as its
        // parameter.
        ActionItem cart = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(250, cart.type);
        assertEquals("&couponId=11", cart.actionParam);

        row(0).findViewById(R.id.mycoupon_share).performClick();
        Shop.alert();
        // Sharing with WeChat absent gives an alert rather than opening anything.
        assertEquals("WeChat is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRowRunsItsActionAndARowWithoutOneDoesNothing()
    {
        open("1001");
        // Picture loads are left out of the count, since they can arrive at any time.
        long before = requestsBesidesPictures();
        list.performItemClick(row(1), 2, 0);
        list.performItemClick(row(0), 1, 0);
        Shop.waitUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("/weshop/shop/wsindex.json?ShopID=901&")));
        // Of the two row clicks, exactly one led to a request, the shop page for shop 901.
        assertEquals(before + 1, requestsBesidesPictures());
    }

    private long requestsBesidesPictures()
    {
        // The list is locked while it is streamed, so the server adding requests meanwhile does
        // not disturb the count.
        synchronized (server.requests)
        {
            return server.requests.stream().filter(r -> !r.startsWith("/images/")).count();
        }
    }
}
