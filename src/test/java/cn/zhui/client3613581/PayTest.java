/*
 * Exercises the my-orders, logistics, dispute, review and payment screens under Robolectric,
 * against a ShopServer whose "pay" area holds the orders. Most tests open a screen by running an
 * ActionItem through ActionDispatcher and taking the activity it started. They then act on rows
 * built from the list adapters and check the texts, toasts, alert messages, recorded requests and
 * stored data. The payment tests install or leave out the plug-in package through the shadow
 * package manager, to steer WeShopPayActivity and PaylistActivity down the download path or the
 * plug-in path. Results travel back by hand with receiveResult, using intents peeked before the
 * started screens were taken.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopEvaluationView;

import com.google.gson.JsonObject;
import com.hxcr.umspay.activity.Initialize;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class PayTest
{
    /**
     * Set fresh before each test by logIn.
     */
    private ShopServer server;

    @Before
    public void logIn()
    {
        server = Shop.signedIn();
    }

    @Test
    public void myOrdersListTheUsersOrdersAndOpenTheirDetail()
    {
        // Action 232 with no parameter lists every order of the signed-in user.
        Activity orders = open(Shop.start(BaseActivity.class, new Intent()), action(232, ""));
        ListView list = orders.findViewById(R.id.myorder_list);
        Shop.waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // texts joins the visible texts of a row with single spaces, skipping empty ones, so the
        // whole row is compared as one line.
        assertEquals("Tea House Waiting for payment Green tea 2 items 36.50 Pay", texts(row(list, 0)));
        assertEquals("Book Corner Shipped Notebook 1 items 20.00 Logistics Confirm and review", texts(row(list, 1)));
        row(list, 1).performClick();
        Activity detail = nextStarted(orders);
        Shop.waitUntil(() -> list(detail).getAdapter() != null);
        assertEquals("Notebook Book Corner ¥10.00 x2 Logistics Confirm and review", texts(row(list(detail), 0)));
        assertEquals("No. 902 2026-12-02 Shipped 2 items 20.00", texts(row(list(detail), 1)));
        // the shipped ones only
        ListView shipped = open(Shop.start(BaseActivity.class, new Intent()), action(232, "FilterType=3")).findViewById(R.id.myorder_list);
        Shop.waitUntil(() -> shipped.getAdapter() != null);
        assertEquals(1, shipped.getAdapter().getCount());
        assertTrue(server.requests.contains("/weshop/order/WsOrderList.json?CurrentPage=1&PageSize=20&FilterType=3&LoginString=s1"));
    }

    @Test
    public void ordersAndLogisticsShowWhatTheServerRefuses()
    {
        Activity logistic = open(Shop.start(BaseActivity.class, new Intent()), action(238, "&OID=901"));
        // Action 238 on order 901 shows only the refusal, with nothing else visible.
        Shop.waitUntil(() -> texts(root(logistic)).equals("This order has not been sent yet."));
        // Clearing the login string makes the server refuse the orders query.
        UrlConfig.loginString = "";
        open(Shop.start(BaseActivity.class, new Intent()), action(232, ""));
        Shop.alert();
        assertEquals("Please log in to see your orders.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logisticsShowEachPackageByItsTab()
    {
        BaseActivity detail = (BaseActivity) open(Shop.start(BaseActivity.class, new Intent()), action(262, "&OID=902"));
        Shop.waitUntil(() -> list(detail).getAdapter() != null);
        // The logistics button on the first item row opens the logistics screen for order 902.
        row(list(detail), 0).findViewById(R.id.ButtonFirstAction).performClick();
        Activity logistic = nextStarted(detail);
        Shop.waitUntil(() -> texts(root(logistic)).contains("SF1001"));
        assertEquals("Package 1 Package 2 SF Express  SF1001 12-03 09:10  Out for delivery 12-02 18:00  Picked up", texts(root(logistic)));
        // Clicks every view whose text is exactly "Package 2"; the second package's tracking
        // number then shows up.
        click(root(logistic), "Package 2");
        Shop.waitUntil(() -> texts(root(logistic)).contains("EM2002"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/weshop/order/WsOrderLogistic.json?&OID=902&Pkg=2&")));
    }

    @Test
    public void aDisputeNeedsTextThenIsRecorded()
    {
        WeShopArgueActivity argue = (WeShopArgueActivity) open(Shop.start(BaseActivity.class, new Intent()), action(244, "&OID=902"));
        argue.findViewById(R.id.argue_submit).performClick();
        // An empty dispute only brings up a toast, and the screen stays open.
        Shop.waitUntil(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(argue.isFinishing());
        ((EditText) argue.findViewById(R.id.argue_text)).setText("The notebook came torn");
        argue.findViewById(R.id.argue_submit).performClick();
        Shop.waitUntil(argue::isFinishing);
        assertEquals(60235, shadowOf(argue).getResultCode());
        JsonObject dispute = server.area("pay").getAsJsonArray("disputes").get(0).getAsJsonObject();
        // The server records the order id with the text and marks order 902 as disputed.
        assertEquals("902 The notebook came torn", dispute.get("OrderID").getAsString() + " " + dispute.get("Text").getAsString());
        assertEquals("disputed", order(902).get("State").getAsString());
    }

    @Test
    public void aDisputeThatBreaksOnTheWaySaysSo()
    {
        WeShopArgueActivity argue = (WeShopArgueActivity) open(Shop.start(BaseActivity.class, new Intent()), action(244, "&OID=902"));
        // the server fails on the dispute
        server.area("pay").remove("disputes");
        ((EditText) argue.findViewById(R.id.argue_text)).setText("The notebook came torn");
        argue.findViewById(R.id.argue_submit).performClick();
        Shop.waitUntil(() -> "Network error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the spinner is gone and the screen still waits for another try.
        assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing() || argue.isFinishing());
    }

    @Test
    public void aReviewTakesTextAndUploadedPicturesAndFinishesTheOrder() throws Exception
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        // Two 8×8 JPEGs in DCIM give the album gallery pictures to show after the camera cell at
        // position 0.
        for (String name : new String[] {"a.jpg", "b.jpg"})
            try (FileOutputStream out = new FileOutputStream(new File(folder, name)))
            {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        Activity orders = open(Shop.start(BaseActivity.class, new Intent()), action(232, ""));
        ListView list = orders.findViewById(R.id.myorder_list);
        Shop.waitUntil(() -> list.getAdapter() != null);
        row(list, 1).findViewById(R.id.weshop_button_evaluation).performClick();
        // The confirmation dialog of the review button is accepted before the review screen opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity review = nextStarted(orders);
        review.findViewById(R.id.eval_submit).performClick();
        // Submitting with nothing written only brings up a toast.
        Shop.waitUntil(() -> review.getString(2131165604).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(ModulesTest.shows(review, "Add pictures"));
        review.findViewById(R.id.eval_single_pic).performClick();
        // The request intent is peeked before Shop.next takes the album, because receiveResult
        // needs it later.
        Intent pick = shadowOf(review).peekNextStartedActivity();
        Activity album = Shop.next(review);
        ViewGroup gallery = album.findViewById(R.id.album_gallery);
        GridView picked = album.findViewById(R.id.album_picked);
        cell(gallery, 1).performClick();
        cell(gallery, 2).performClick();
        assertEquals("2/9", ((TextView) album.findViewById(R.id.album_count)).getText().toString());
        // Tapping a picked cell removes that picture, so the count falls to 1/9; tapping gallery
        // cell 1 again picks it back, and two pictures are sent.
        cell(picked, 0).performClick();
        assertEquals("1/9", ((TextView) album.findViewById(R.id.album_count)).getText().toString());
        cell(gallery, 1).performClick();
        cell(gallery, 0).performClick();
        // Gallery cell 0 starts the camera instead of picking a file.
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(album).getNextStartedActivity().getAction());
        album.findViewById(R.id.album_done).performClick();
        assertEquals(50000, shadowOf(album).getResultCode());
        // Counted before the result arrives, so any extra pool thread left by the uploads would
        // show in the check below.
        long pools = pools();
        shadowOf(review).receiveResult(pick, 50000, shadowOf(album).getResultIntent());
        WeShopEvaluationView evaluation = (WeShopEvaluationView) review.findViewById(R.id.eval_bottom).getParent();
        Shop.waitUntil(() -> WeShopEvaluationView.getPicGroups(evaluation).size() == 2);
        // the uploads leave no idle threads of their own behind
        assertEquals(pools, pools());
        assertTrue(ModulesTest.shows(review, "Delete"));

        ((EditText) review.findViewById(R.id.eval_text)).setText("Good paper");
        // Ten characters of "Good paper" leave 140 - 10 = 130.
        assertEquals("130 characters left", ((TextView) review.findViewById(R.id.eval_count)).getText().toString());
        review.findViewById(R.id.eval_submit).performClick();
        Shop.waitUntil(review::isFinishing);
        JsonObject stored = server.area("pay").getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals("Good paper", stored.get("Text").getAsString());
        // the two uploads may end in either order
        assertTrue(stored.get("PicIds").toString().matches("\\[(1,2|2,1)\\]"));
        assertTrue(server.area("pay").getAsJsonArray("pictures").get(0).getAsJsonObject().get("Size").getAsInt() > 0);
        assertEquals("finished", order(902).get("State").getAsString());
        assertEquals(60235, shadowOf(review).getResultCode());
    }

    @Test
    public void payingTwoOrdersDownloadsThePlugInAndEndsUnpaid() throws Exception
    {
        ArrayList<String> tids = new ArrayList<String>(java.util.Arrays.asList("901", "904"));
        // Two orders paid in one go, with umspay as the only pay type.
        Intent intent = new Intent().putExtra("TIDs", tids).putExtra("toUID", 8L);
        intent.putExtra("PayTypeList", new ArrayList<String>(java.util.Arrays.asList("umspay")));
        WeShopPayActivity pay = Shop.start(WeShopPayActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), WeShopPayActivity.class));
        ListView list = pay.findViewById(R.id.pay_list);
        assertEquals("UnionPay card (umspay)", texts(row(list, 0)));
        assertTrue(((ImageView) row(list, 0).findViewById(R.id.pay_logo)).getDrawable() != null);
        row(list, 0).performClick();
        // Without the plug-in installed, accepting the dialog downloads umspay.apk and starts an
        // ACTION_VIEW intent to install it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(pay).getNextStartedActivity().getAction());
        assertTrue(new File(pay.downloadDir, "umspay.apk").length() > 0);
        assertTrue(server.requests.contains("/umspaysh/upload/QMJF.apk"));

        PackageInfo plugIn = new PackageInfo();
        plugIn.packageName = "com.hxcr.umspay";
        // Once the package is installed, the same row goes straight to the plug-in.
        shadowOf(pay.getPackageManager()).installPackage(plugIn);
        row(list, 0).performClick();
        Shop.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent toPlugIn = shadowOf(pay).peekNextStartedActivity();
        assertEquals("898000000000001|46.50|P1", toPlugIn.getStringExtra("xml"));
        Activity plugInScreen = Shop.next(pay);
        // The plug-in screen finishes at once, and its result code is handed back by hand.
        assertTrue(plugInScreen instanceof Initialize && plugInScreen.isFinishing());
        shadowOf(pay).receiveResult(toPlugIn, shadowOf(plugInScreen).getResultCode(), null);
        // Accepting the follow-up dialog makes the screen ask the server, which still finds both
        // orders unpaid.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitUntil(() -> "The order is not paid yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid unpaid", order(901).get("State").getAsString() + " " + order(904).get("State").getAsString());
        pay.findViewById(R.id.pay_back).performClick();
        // Leaving through pay_back needs a confirmation and then starts the follow-up action with
        // buyok false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitUntil(pay::isFinishing);
        Intent finish = shadowOf(pay).getNextStartedActivity();
        assertEquals(200003 + " false", ((ActionItem) finish.getSerializableExtra("ActionItem")).type + " " + finish.getBooleanExtra("buyok", true));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPaymentTheServerRefusesEndsItsSpinnerAndSaysSo()
    {
        // 902 is shipped, paid already
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TID", 902L);
        WeShopPayActivity pay = Shop.start(WeShopPayActivity.class, intent.putExtra("PayTypeList", new ArrayList<String>(java.util.Arrays.asList("alipayweb"))));
        row(pay.findViewById(R.id.pay_list), 0).performClick();
        Shop.waitUntil(() -> "Pay failed".equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast comes with the progress dialog dismissed.
        assertFalse(WeShopPayActivity.getProgressDialog(pay).isShowing());
    }

    @Test
    public void aPayListQueryTheServerRefusesEndsItsSpinnerAndSaysSo()
    {
        PaylistActivity pay = payList();
        // Marking 904 paid after the list opens makes the server refuse the query sent by the
        // second row.
        order(904).addProperty("State", "paid");
        row(pay.findViewById(R.id.pay_list), 1).performClick();
        Shop.waitUntil(() -> pay.getString(R.string.failed_to_generate_order).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePayListAsksThePlugInWhichAnswersUnpaid()
    {
        PaylistActivity pay = payList();
        ListView list = pay.findViewById(R.id.pay_list);
        assertTrue(((ImageView) row(list, 1).findViewById(R.id.pay_logo)).getDrawable() != null);
        row(list, 0).performClick();
        // Without the plug-in package the first row only shows a toast.
        assertEquals(pay.getString(R.string.pay_plugin_missing), ShadowToast.getTextOfLatestToast());
        PackageInfo plugIn = new PackageInfo();
        plugIn.packageName = "com.hxcr.umspay";
        shadowOf(pay.getPackageManager()).installPackage(plugIn);
        row(list, 0).performClick();
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(pay.getString(R.string.alpay_error_6001), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The query of the unpaid state is the last request made.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("/pay/PayGet.json?ActionID=0&SourceID=904"));
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        // Back asks for confirmation before the list finishes with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    /** The live threads that a thread pool's default factory named. */
    private static long pools()
    {
        // Executors' default thread factory names its threads "pool-N-thread-M", so counting that
        // prefix counts live pool threads from any test in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    private static ActionItem action(int type, String param)
    {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        return item;
    }

    /** Runs the action from the screen and starts the screen that it opens. */
    private static Activity open(Activity from, ActionItem item)
    {
        // The null third argument is passed as is, and the started screen is then taken through
        // nextStarted.
        ActionDispatcher.startAction(from, item, null);
        return nextStarted(from);
    }

    /** The pay list of the unpaid order 904, opened from its row in my orders. */
    private static PaylistActivity payList()
    {
        Activity orders = open(Shop.start(BaseActivity.class, new Intent()), action(232, ""));
        ListView orderList = orders.findViewById(R.id.myorder_list);
        Shop.waitUntil(() -> orderList.getAdapter() != null);
        // The button on row 2, the unpaid order 904, opens its pay list.
        row(orderList, 2).findViewById(R.id.weshop_button_againbuy).performClick();
        return (PaylistActivity) nextStarted(orders);
    }

    private static Activity nextStarted(Activity from)
    {
        // Waits first because some screens are started from a worker thread.
        Shop.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Shop.next(from);
    }

    private JsonObject order(int id)
    {
        // Finds the order by its ID as a string and takes the first match.
        return ShopServer.where(server.area("pay").getAsJsonArray("orders"), "ID", String.valueOf(id)).get(0);
    }

    private static View root(Activity activity)
    {
        return activity.findViewById(android.R.id.content);
    }

    private static ListView list(Activity activity)
    {
        // The screen's list is the first child of its content view.
        return (ListView) ((ViewGroup) root(activity)).getChildAt(0);
    }

    private static View row(ListView list, int position)
    {
        // The adapter builds a fresh row with no convert view, so clicks reach the row's listeners
        // without the row being on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static View cell(ViewGroup grid, int position)
    {
        // The grid's adapter builds the cell view fresh in the same way.
        return ((ListAdapter) ((GridView) grid).getAdapter()).getView(position, null, grid);
    }

    /** The visible texts below the view, in order, joined by spaces. */
    private static String texts(View view)
    {
        // Hidden views add nothing, and neither do their descendants.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // A TextView returned above, so only groups reach this loop; other views give an empty
        // string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty())
                text.append(text.length() > 0 ? " " : "").append(child);
        }
        return text.toString();
    }

    private static void click(View view, String text)
    {
        // Exact match, and the walk goes on after a hit, so every view with this text is clicked.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            click(((ViewGroup) view).getChildAt(i), text);
    }
}
