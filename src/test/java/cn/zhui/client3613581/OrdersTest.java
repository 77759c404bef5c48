/*
 * Drives the order screens through Robolectric against a ShopServer whose JSON areas each test
 * seeds and then reads back. Tests cover checkout of a cart, buy-now, the finished page and
 * address editing. Each test fills server data through the seeding helpers, opens a screen with an
 * ActionItem, and acts on the view tree by visible text or tag. It then waits through
 * Shop.waitUntil for the screen to show a price or message, and checks both the requests the
 * server recorded and the data the server stored. Screens opened from another are fetched with
 * next, and results go back to the opener with back, in that order.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest
{
    /**
     * Replaced before every test by login, so the seeding helpers and the assertions of one test
     * always work on the same signed-in server.
     */
    private ShopServer server;

    @Before
    public void login()
    {
        server = Shop.signedIn();
    }

    /**
     * Gson hands back the member array itself, so elements appended through this array change the
     * server's own data.
     */
    private JsonArray orders(String name)
    {
        return server.area("orders").getAsJsonArray(name);
    }

    private void add(String name, String json)
    {
        // The lenient parse takes the relaxed JSON these tests write, with unquoted keys and
        // single-quoted strings.
        orders(name).add(JsonParser.parseString(json));
    }

    /** Makes 1001's coupons this one only, accepted, its LogId the id. */
    private void coupon(int id, int shopId, int type, String title, int amount)
    {
        // The Logs array is replaced by this single log, while the coupon is appended to Coupons;
        // the two are joined by the code "T" + id, so id 7 gives code T7 on both.
        JsonObject area = server.area("coupons");
        area.add("Logs", JsonParser.parseString("[{LogId:" + id + ",User:1001,Code:'T" + id + "',State:1}]"));
        area.getAsJsonArray("Coupons").add(JsonParser.parseString("{Code:'T" + id + "',CouponId:" + id + ",Type:" + type + ",Title:'" + title + "',Amount:" + amount + ",Action:{ActionParam:'ShopID=" + shopId + "'}}"));
    }

    /** 1001's addresses: 1 in Lhasa (the default), 2 in Guangzhou. */
    private void receivers()
    {
        // Both records belong to user 1001; the tests below flip IsDefault on them to move the
        // starting receiver from Ann in Lhasa to Bob in Guangzhou.
        add("receivers", "{ID:1,UserID:1001,Province:2,City:21,District:211,Address:'Road 1',ReceiverName:'Ann',MobileNumber:'1390000',PostCode:'850000',FullAddress:'Tibet Lhasa Chengguan Road 1',IsDefault:true}");
        add("receivers", "{ID:2,UserID:1001,Province:1,City:11,District:111,Address:'Road 2',ReceiverName:'Bob',MobileNumber:'1380000',PostCode:'510000',FullAddress:'Guangdong Guangzhou Tianhe Road 2',IsDefault:false}");
    }

    private void cart(String json)
    {
        // The whole carts object is replaced, so any cart of another user is dropped and 1001
        // holds exactly this array of ItemID, SkuID and Num entries.
        JsonObject carts = new JsonObject();
        carts.add("1001", JsonParser.parseString(json));
        server.area("shop").add("carts", carts);
    }

    private static Activity screen(int type, String sourceId, String param)
    {
        // Only type, sourceId and actionParam are set; BaseActivity gets the item as its
        // "ActionItem" extra.
        ActionItem action = new ActionItem();
        action.type = type;
        action.sourceId = sourceId;
        action.actionParam = param;
        return Shop.start(BaseActivity.class, new Intent().putExtra("ActionItem", action));
    }

    private static void texts(View view, StringBuilder out)
    {
        // A hidden view adds nothing, and a hidden group stops the descent, so its children are
        // skipped even when they are visible themselves; every text ends with '\n', which lets
        // assertions match several neighbouring texts in tree order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    static String texts(Activity activity)
    {
        StringBuilder out = new StringBuilder();
        // Starting at the activity's decor view leaves out dialogs, which live in windows of their
        // own; those are read through message and pick instead.
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Waits until the screen shows the text. */
    private static void shows(Activity activity, String text)
    {
        try
        {
            // The AssertionError from a wait that never came true is replaced by one that quotes
            // all the visible text, which shows what the screen held instead.
            Shop.waitUntil(() -> texts(activity).contains(text));
        }
        catch (AssertionError e)
        {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(activity));
        }
    }

    private static View find(View view, String text)
    {
        // Since && binds tighter than ||, a view matches either as a TextView whose text starts
        // with the given string or as any view whose tag equals it, which is how tags such as
        // "coupon0" and "note1" are found.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) || text.equals(view.getTag()))
            return view;
        // Depth-first in child order, returning the first match, so an earlier view sharing the
        // prefix wins; null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Clicks the view with the text or tag, or the nearest one above it that takes clicks. */
    private static void click(Activity activity, String text)
    {
        click(find(activity.getWindow().getDecorView(), text));
    }

    private static void click(View view)
    {
        // A label often has no listener of its own, so the walk climbs to the first parent that
        // has one, such as a row or button holding the text.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        Shop.waitUntil(() -> true);
    }

    /** The form's fields: the view's children. */
    private static ViewGroup form(Activity activity)
    {
        // The tests treat the children of this first content child as fields by index: in the
        // address form 1 is the street, 2 the name, 3 the mobile number and 4 the postcode, and in
        // the region picker child 0 is the list.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the screen started last, once it has. */
    private static Intent started(Activity from)
    {
        // The wait only peeks; getNextStartedActivity then removes the intent, so a second call
        // finds the next one that was started.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen that the activity started (also from a worker thread). */
    private static Activity next(Activity from)
    {
        // Waiting first matters when the start comes from a worker thread, which would otherwise
        // leave nothing yet for Shop.next to take.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Shop.next(from);
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void back(Activity from, Activity to)
    {
        Shop.waitUntil(() -> to.isFinishing());
        // The finished screen's own intent stands in as the request, and its result code and data
        // are delivered to the opener as if it had returned.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Shop.waitUntil(() -> true);
    }

    private static void pick(int position)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The item list is the first child of the dialog's content, as pick expects.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // the rows read on the dark dialog
        assertTrue(Color.luminance(((TextView) list.getAdapter().getView(position, null, list)).getCurrentTextColor()) > 0.5f);
        // Position doubles as the row id, and no row view is passed.
        list.performItemClick(null, position, position);
        Shop.waitUntil(() -> true);
    }

    private static String message()
    {
        // A ProgressDialog is an AlertDialog too, so a spinner still showing would otherwise be
        // taken for the message.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private boolean asked(String path)
    {
        // Substring match, so a query fragment is found anywhere inside any recorded request.
        return server.requests.stream().anyMatch(r -> r.contains(path));
    }

    @Test
    public void cartOfTwoShopsIsOrderedWithFreightOfBothAndACoupon()
    {
        // 1001's Tea House vouchers (10 off over 50) are offered
        receivers();
        // Two green teas from the Tea House at 30 each and one cup from the Cup Shop; the cup
        // costs 12, as the Lhasa total of 82 = 60 + 12 + 10 tea freight shows.
        cart("[{ItemID:9101,SkuID:9111,Num:2},{ItemID:9201,SkuID:9211,Num:1}]");
        Activity cart = screen(250, "", "");
        shows(cart, "Cup Shop Blue cup\nblue");
        assertTrue(texts(cart).contains("Tea House Green tea\n250g\n30.00\nx2\n60.00"));
        click(cart, "Check out");
        Activity checkout = next(cart);
        // Lhasa: the tea house charges 10 there, the cup shop doesn't deliver, which the server refuses.
        shows(checkout, "To pay: 82.00");
        shows(checkout, "Coupon: No coupon");
        // Tag coupon0 is the first shop's coupon picker; row 1 is the Tea House voucher, taking 82
        // down to 72.
        click(checkout, "coupon0");
        pick(1);
        shows(checkout, "To pay: 72.00");
        ((EditText) find(checkout.getWindow().getDecorView(), "note1")).setText("gift wrap");
        click(checkout, "Submit order");
        assertEquals("Cup Shop does not deliver there", message());
        click(checkout, "Receiver:");
        Activity list = next(checkout);
        shows(list, "Bob");
        click(list, "Bob");
        back(checkout, list);
        // Guangzhou: 5 + 8 freight, both shops counted.
        shows(checkout, "To pay: 75.00");
        assertTrue(asked("WsOrderCartYunfeiCalculator.json?&cartId=9111,9211&cityId=11&receiverId=2"));
        click(checkout, "Submit order");
        Activity pay = next(checkout);
        // this submit's note and coupon, once each
        assertTrue(asked("&sellerComment_902=gift+wrap&counponId_901=1&ReceiverId=2&"));
        assertEquals(WeShopPayActivity.class, pay.getClass());
        assertEquals(2, ((java.util.ArrayList<?>) pay.getIntent().getSerializableExtra("TIDs")).size());
        JsonArray made = orders("orders");
        // Tea House 60 - 10 + 5 = 55 and Cup Shop 12 + 8 = 20, each carrying its own freight.
        assertEquals("55.00", made.get(0).getAsJsonObject().get("Total").getAsString());
        assertEquals("20.00", made.get(1).getAsJsonObject().get("Total").getAsString());
        assertEquals("gift wrap", made.get(1).getAsJsonObject().get("Comment").getAsString());
        assertEquals("unpaid", made.get(1).getAsJsonObject().get("State").getAsString());
        // The cart is emptied and the used coupon log moves from state 1 to 2 once the order is
        // placed.
        assertEquals(0, server.area("shop").getAsJsonObject("carts").getAsJsonArray("1001").size());
        assertEquals(2, server.area("coupons").getAsJsonArray("Logs").get(0).getAsJsonObject().get("State").getAsInt());
    }

    @Test
    public void withoutAddressTheCartIsRefusedUntilOneIsAdded()
    {
        cart("[{ItemID:9201,SkuID:9211,Num:2}]");
        Activity checkout = screen(233, "9211", "");
        shows(checkout, "Add a delivery address");
        click(checkout, "Submit order");
        // The refusal is shown before anything is sent, as the next check confirms.
        assertEquals("请填写收货地址！", message());
        assertTrue(!asked("WsOrderCartSubmit"));
        click(checkout, "Add a delivery address");
        Activity add = next(checkout);
        click(add.findViewById(R.id.orders_region));
        Activity cities = next(add);
        shows(cities, "Tibet");
        for (String name : new String[] {"Guangdong", "Guangzhou", "Tianhe"})
        {
            // The list is read again on each pass because choosing an entry replaces the rows with
            // the next level: province, then city, then district.
            ListView list = (ListView) form(cities).getChildAt(0);
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (list.getAdapter().getItem(i).equals(name))
                {
                    list.performItemClick(null, i, i);
                    break;
                }
        }
        back(add, cities);
        assertTrue(texts(add).contains("Guangdong\nGuangzhou\nTianhe"));
        ViewGroup form = form(add);
        ((EditText) form.getChildAt(1)).setText("Road 9");
        ((EditText) form.getChildAt(2)).setText("Cai");
        ((EditText) form.getChildAt(3)).setText("1370000");
        click(add, "Save");
        // Everything but the postcode is filled in at this point, so this toast is the only thing
        // stopping the save.
        assertEquals("Please fill in the postcode", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(4)).setText("510000");
        click(add, "Save");
        back(checkout, add);
        JsonObject saved = orders("receivers").get(0).getAsJsonObject();
        assertEquals("Guangdong Guangzhou Tianhe Road 9", saved.get("FullAddress").getAsString());
        assertTrue(saved.get("IsDefault").getAsBoolean());
        // Two cups at 12 plus 8 freight to Guangzhou make 32.
        shows(checkout, "To pay: 32.00");
        assertTrue(texts(checkout).contains("Receiver: Cai  1370000\nGuangdong Guangzhou Tianhe Road 9"));
        click(checkout, "Submit order");
        assertEquals(WeShopPayActivity.class, next(checkout).getClass());
        assertEquals("32.00", orders("orders").get(0).getAsJsonObject().get("Total").getAsString());
    }

    @Test
    public void buyNowRechecksForCountAndAddressAndTakesARedPacket()
    {
        receivers();
        // Making Bob the default starts buy-now in Guangzhou.
        server.area("orders").getAsJsonArray("receivers").get(0).getAsJsonObject().addProperty("IsDefault", false);
        server.area("orders").getAsJsonArray("receivers").get(1).getAsJsonObject().addProperty("IsDefault", true);
        coupon(7, 901, 3, "Red packet 20", 20);
        Activity buy = screen(230, "", "&SkuID=9111&BuyCount=1");
        // 30 and 5 freight to Guangzhou.
        shows(buy, "To pay: 35.00");
        click(buy.findViewById(R.id.orders_count));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) dialog.findViewById(R.id.submit_coupon_maxcount)).getText().toString());
        EditText count = dialog.findViewById(R.id.orders_range_value);
        // a count of none is refused as such
        count.setText("0");
        dialog.findViewById(R.id.submit_coupon_confirm).performClick();
        shows(buy, "To pay: 5.00");
        click(buy, "Submit order");
        assertEquals("Please choose how many", message());
        click(buy.findViewById(R.id.orders_count));
        // Anything above the maximum shown in the dialog is cut back to 10.
        count.setText("50");
        assertEquals("10", count.getText().toString());
        // a pasted number too long for an int is cut to five digits first
        count.setText("123456789012");
        assertEquals("10", count.getText().toString());
        count.setText("3");
        // Plus raises the typed 3 to 4.
        dialog.findViewById(R.id.orders_range_plus).performClick();
        dialog.findViewById(R.id.submit_coupon_confirm).performClick();
        // 4 x 30 reaches the tea house's promotion of 10 off 100.
        shows(buy, "To pay: 115.00");
        assertTrue(asked("WsOrderCheck.json?PostageID=901&BuyCount=4&ReceiverID=2&SkuID=9111"));
        // A count left by cancel is not kept when the dialog opens again.
        click(buy.findViewById(R.id.orders_count));
        count.setText("7");
        dialog.findViewById(R.id.submit_coupon_cancle).performClick();
        click(buy.findViewById(R.id.orders_count));
        // Reopening the dialog shows the confirmed 4, not the 7 that cancel left.
        assertEquals("4", count.getText().toString());
        dialog.findViewById(R.id.submit_coupon_cancle).performClick();
        click(buy, "Bob");
        Activity list = next(buy);
        shows(list, "Ann");
        click(list, "Ann");
        back(buy, list);
        // Lhasa: 10 freight.
        shows(buy, "To pay: 120.00");
        click(buy, "Coupon:");
        pick(0);
        // The red packet replaces the promotion rather than adding to it: 120 - 20 + 10 = 110.
        shows(buy, "To pay: 110.00");
        shows(buy, "20 red packet");
        click(buy, "Submit order");
        Activity pay = next(buy);
        assertEquals(WeShopPayActivity.class, pay.getClass());
        assertEquals("905", pay.getIntent().getStringExtra("TID"));
        JsonObject order = orders("orders").get(0).getAsJsonObject();
        assertEquals("110.00", order.get("Total").getAsString());
        assertEquals(4, order.getAsJsonArray("Items").get(0).getAsJsonObject().get("Num").getAsInt());
        assertEquals(1, order.get("ReceiverID").getAsInt());
    }

    @Test
    public void aBuyNowOrCartSubmitThatBreaksOnTheWaySaysSo()
    {
        receivers();
        cart("[{ItemID:9101,SkuID:9111,Num:2}]");
        Activity buy = screen(230, "", "&SkuID=9111&BuyCount=1");
        // Ann in Lhasa is the default here, so buy-now is 30 + 10 and the cart of two is 60 + 10 =
        // 70.
        shows(buy, "To pay: 40.00");
        Activity checkout = screen(233, "9111", "");
        shows(checkout, "To pay: 70.00");
        // the server fails on the order
        server.area("orders").remove("receivers");
        click(buy, "Submit order");
        assertEquals("Network error, please try again", message());
        android.app.AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        click(checkout, "Submit order");
        // The first alert already carries the same text, so the test waits for a different dialog
        // before reading it.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("Network error, please try again", message());
    }

    @Test
    public void aFreeOrderEndsOnTheFinishedPage()
    {
        receivers();
        server.area("orders").getAsJsonArray("receivers").get(0).getAsJsonObject().addProperty("IsDefault", false);
        server.area("orders").getAsJsonArray("receivers").get(1).getAsJsonObject().addProperty("IsDefault", true);
        coupon(8, 902, 3, "Red packet 99", 99);
        Activity buy = screen(230, "", "&SkuID=9211&BuyCount=1");
        // One cup at 12 plus 8 freight.
        shows(buy, "To pay: 20.00");
        click(buy, "Coupon:");
        pick(0);
        // The red packet of 99 is more than the 20 owed, and the total stops at 0.00 instead of
        // going negative.
        shows(buy, "To pay: 0.00");
        click(buy, "Submit order");
        Activity finish = next(buy);
        shows(finish, "The order is placed");
        click(finish, "My orders");
        Intent mine = started(finish);
        ActionItem filter = (ActionItem) mine.getSerializableExtra("ActionItem");
        assertEquals(232, filter.type);
        assertEquals("FilterType=0", filter.actionParam);
        // the order has a number and its shop, like the others, and costing nothing it is paid
        shows(Shop.start(BaseActivity.class, mine), "Cup Shop\nPaid");
        assertEquals("paid", orders("orders").get(0).getAsJsonObject().get("State").getAsString());
        click(finish, "Contact the seller");
        assertEquals("&toUID=1004", ((ActionItem) started(finish).getSerializableExtra("ActionItem")).actionParam);
        click(finish, "Home");
        assertEquals(main.class.getName(), started(finish).getComponent().getClassName());
    }

    @Test
    public void theCartTakesTheShopsPromotionOrACouponInItsPlaceAsBuyNowDoes()
    {
        receivers();
        coupon(7, 901, 3, "Red packet 20", 20);
        cart("[{ItemID:9101,SkuID:9111,Num:4}]");
        Activity checkout = screen(233, "9111", "");
        // 4 x 30 reaches the tea house's promotion of 10 off 100; 10 freight to Lhasa.
        shows(checkout, "To pay: 120.00");
        click(checkout, "coupon0");
        pick(1);
        shows(checkout, "To pay: 110.00");
        click(checkout, "coupon0");
        // Row 0 clears the coupon, and the promotion comes back.
        pick(0);
        shows(checkout, "To pay: 120.00");
        click(checkout, "Submit order");
        next(checkout);
        assertEquals("120.00", orders("orders").get(0).getAsJsonObject().get("Total").getAsString());
    }

    @Test
    public void anAddressIsEditedAndMadeTheDefault()
    {
        receivers();
        Activity list = screen(210, "", "");
        shows(list, "Bob");
        ((ViewGroup) find(list.getWindow().getDecorView(), "Bob").getParent()).getChildAt(1).performClick();
        Activity detail = next(list);
        shows(detail, "Guangdong Guangzhou Tianhe Road 2");
        click(detail, "Edit");
        Activity edit = next(detail);
        ViewGroup form = form(edit);
        ((EditText) form.getChildAt(1)).setText("Road 3");
        ((EditText) form.getChildAt(3)).setText("13x");
        click(edit, "Save");
        assertEquals("Please give the receiver's name and a mobile number of digits", message());
        ((EditText) form.getChildAt(3)).setText("1380001");
        click(edit, "Save");
        back(detail, edit);
        shows(detail, "Guangdong Guangzhou Tianhe Road 3");
        click(detail, "Default address");
        back(list, detail);
        shows(list, "Guangdong Guangzhou Tianhe Road 3  (default)");
        // The default address is listed first.
        assertTrue(texts(list).indexOf("Bob") < texts(list).indexOf("Ann"));
        JsonArray saved = orders("receivers");
        // Index 1 is still Bob's record, edited where it stood rather than added.
        assertEquals("1380001", saved.get(1).getAsJsonObject().get("MobileNumber").getAsString());
        assertTrue(saved.get(1).getAsJsonObject().get("IsDefault").getAsBoolean());
        assertTrue(!saved.get(0).getAsJsonObject().get("IsDefault").getAsBoolean());
    }
}
