/*
 * Robolectric tests for the app's content screens: article, commodity, person and post pages, the
 * in-app web page, the two ad-showing web shells, the picture viewer and dialog, the media player
 * and the file list. Most tests first set up the local shop server through Shop.server(),
 * sometimes editing its JSON areas before the screen opens. They then drive the screen with
 * clicks, touches or shadow callbacks, and check views, dialogs, started intents and the server's
 * request log. Background work is awaited by polling with Shop.waitUntil or by idling the main
 * looper, so checks always follow the step that causes them.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;

import cn.zhui.client3613581.view.ContentShowView;
import shopserver.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
    /**
     * Builds an item whose title is always "Open". In the tests below, type 1 with viewType 0
     * opens an article page, with 2 a commodity page and with 301 a person page; type 10 opens a
     * web page and type 11 the picture viewer, both taking their address from sourceId.
     */
    static ActionItem action(int type, int viewType, int actionId)
    {
        ActionItem item = new ActionItem();
        item.type = type;
        item.viewType = viewType;
        item.actionId = actionId;
        item.title = "Open";
        return item;
    }

    /** Runs the action from the home screen and returns the screen that ActionOpenTask opened. */
    static Activity open(ActionItem item)
    {
        final Activity home = StartTest.launch();
        ActionDispatcher.startAction(home, item, null);
        // Polls until the home activity has a pending started intent; peeking leaves that intent
        // queued, so the following Shop.next call can still read it.
        Shop.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Shop.next(home);
    }

    static String shown(WebView web)
    {
        // Reads the HTML handed to the last loadDataWithBaseURL call; before any such call there
        // is no record to read, which is why the person-page test first waits for one.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void contentPageLoadsItsPagesAndLinksRunItsActions()
    {
        ShopServer server = Shop.server();
        ActionItem item = action(1, 0, 7001);
        item.zid = 5;
        Activity screen = open(item);
        final WebView web = (WebView) screen.findViewById(R.id.content_webview);
        assertTrue(shown(web).contains("The spring goods are in."));
        screen.findViewById(R.id.content_next).performClick();
        Shop.waitUntil(() -> shown(web).contains("Second page"));
        // The first page's text is still there after the second page arrives, so the second page
        // is added to the shown HTML rather than replacing it.
        assertTrue(shown(web).contains("The spring goods are in."));
        // The trailing "&" keeps a longer id that merely starts with 7001 from matching.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("ZID=5&ActionID=7001&"));
        assertTrue(server.requests.get(server.requests.size() - 1).contains("Page=2"));
        // With the second page loaded, the next button is hidden, since the fixture article has no
        // further page.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.content_next).getVisibility());
        // the page's link "zhui://action/0" runs its first action: the picture viewer, with the picture
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zhui://action/0");
        Activity viewer = Shop.next(screen);
        assertEquals("http://127.0.0.1:18613/images/news/1.png", shadowOf((WebView) viewer.findViewById(R.id.image_webview)).getLastLoadedUrl());
    }

    @Test
    public void failedLoadOffersTheServersActionsAndRetry()
    {
        ShopServer server = Shop.server();
        Activity screen = open(action(1, 0, 7001));
        ContentShowView view = (ContentShowView) screen.findViewById(R.id.content_webview).getParent().getParent();
        // Removing page 7001 from the server's pages makes the refresh fail with the server's own
        // message, which becomes the dialog title.
        server.area("content").getAsJsonObject("pages").remove("7001");
        screen.findViewById(R.id.content_refresh).performClick();
        // ProgressDialog is itself an AlertDialog, so this waits until the latest dialog is no
        // longer the loading one but the error dialog that replaced it.
        Shop.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The page 7001 does not exist.", shadowOf(dialog).getTitle().toString());
        ListView items = dialog.getListView();
        assertEquals(2, items.getCount());
        // The log size before the click is the index of the first request the click causes, read
        // by get(before) below.
        int before = server.requests.size();
        shadowOf(items).performItemClick(0);
        // Waiting on both a new request and the view's loading flag makes sure the reload has
        // finished, not just started.
        Shop.waitUntil(() -> server.requests.size() > before && !view.loading);
        assertTrue(server.requests.get(before).contains("Refresh=0"));
    }

    /** Shares from the share screen, first with WeChat missing, then with one that takes the request. */
    static SendMessageToWX.Req share(Activity share, int button)
    {
        share.findViewById(button).performClick();
        Shop.alert();
        assertEquals("WeChat is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A one-element array lets the proxy's lambda hand back the request, since a lambda can
        // capture only effectively final locals.
        final SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[] {IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq"))
                sent[0] = (SendMessageToWX.Req) args[0];
            // Every boolean method of the proxy answers true and every other method returns null;
            // the static field stays replaced after this helper returns.
            return method.getReturnType() == boolean.class ? true : null;
        });
        share.findViewById(button).performClick();
        Shop.waitUntil(() -> sent[0] != null);
        return sent[0];
    }

    @Test
    public void articleSharesItsWebAddress()
    {
        Shop.server();
        Activity screen = open(action(1, 0, 7001));
        screen.findViewById(R.id.content_share).performClick();
        SendMessageToWX.Req sent = share(Shop.next(screen), R.id.share_timeline);
        assertEquals("http://127.0.0.1:18613/news/7001.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("Spring news from the shop", sent.message.title);
        // Sharing from the share_timeline button targets the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
    }

    @Test
    public void goodsShareTheirWebAddressWithTheirPicture()
    {
        ShopServer server = Shop.server();
        Activity screen = open(action(1, 2, 7002));
        // The commodity's details arrive after the screen opens, so the title is polled before its
        // share button is used.
        Shop.waitUntil(() -> "Green tea".equals(((TextView) screen.findViewById(R.id.commodity_title)).getText().toString()));
        screen.findViewById(R.id.commodity_share).performClick();
        SendMessageToWX.Req sent = share(Shop.next(screen), R.id.share_wx);
        assertEquals("http://127.0.0.1:18613/goods/7002.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        // A non-empty thumbnail, together with the server having been asked for the 100 by 100
        // variant of the first tea picture, shows that the picture was fetched and attached.
        assertTrue(sent.message.thumbData.length > 0);
        assertTrue(server.requests.contains("/images/tea/1.png?w=100&h=100"));
    }

    @Test
    public void anAppThatIsNotInstalledShowsItsPage() throws Exception
    {
        Shop.server();
        Activity screen = open(action(1, 0, 7001));
        WebView page = (WebView) screen.findViewById(R.id.content_webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zhui://action/1");
        Activity app = Shop.next(screen);
        // The web screen has no id for its web view; it is the first child of the activity's
        // content root.
        WebView web = (WebView) ((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:18613/news/app.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(Shop.page(shadowOf(web).getLastLoadedUrl()).contains("Our app"));
    }

    @Test
    public void commodityPageShowsItsPartsAndItsButtonsRunTheirActions()
    {
        ShopServer server = Shop.server();
        Activity screen = open(action(1, 2, 7002));
        Shop.waitUntil(() -> "Green tea".equals(((TextView) screen.findViewById(R.id.commodity_title)).getText().toString()));
        assertEquals("42.00", ((TextView) screen.findViewById(R.id.commodity_original_price)).getText().toString());
        // The remark row is hidden because the fixture commodity has no remark.
        assertEquals(View.GONE, screen.findViewById(R.id.commodity_remark).getVisibility());
        assertEquals("Hill tea shop", ((TextView) screen.findViewById(R.id.commodity_shop_title)).getText().toString());
        assertEquals("Buy now", ((TextView) screen.findViewById(R.id.commodity_main_button_text)).getText().toString());
        screen.findViewById(R.id.commodity_image).performClick();
        Activity album = Shop.next(screen);
        assertEquals("1 / 2", ((TextView) album.findViewById(R.id.album_index)).getText().toString());
        album.findViewById(R.id.album_image).performClick();
        // A tap on the album picture moves from the first of the two pictures to the second.
        assertEquals("2 / 2", ((TextView) album.findViewById(R.id.album_index)).getText().toString());
        // the attachment runs its action: the content page 7001
        screen.findViewById(R.id.commodity_attachment_area).performClick();
        Shop.waitUntil(() -> server.requests.get(server.requests.size() - 1).contains("ActionID=7001"));
    }

    @Test
    public void commodityPageWithoutItsInfoOrAPictureShowsTheRest()
    {
        ShopServer server = Shop.server();
        com.google.gson.JsonObject detail = server.area("content").getAsJsonObject("pages").getAsJsonObject("7002").getAsJsonObject("Detail");
        // Dropping Info and adding an empty gallery entry checks that the page still shows its
        // shop and binds a gallery cell that has neither text nor picture.
        detail.remove("Info");
        detail.getAsJsonArray("Gallery").add(new com.google.gson.JsonObject());
        Activity screen = open(action(1, 2, 7002));
        Shop.waitUntil(() -> "Hill tea shop".equals(((TextView) screen.findViewById(R.id.commodity_shop_title)).getText().toString()));
        // the gallery's cell that showed the first picture, bound to the empty second, shows nothing of the first
        android.widget.GridView grid = (android.widget.GridView) screen.findViewById(R.id.commodity_gallery);
        // Passing the cell built for position 0 as the convert view of position 1 imitates a
        // recycled row: binding the empty entry must clear the text and picture left by the first.
        View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("", ((TextView) cell.findViewById(R.id.attachText)).getText().toString());
        assertEquals(null, ((android.widget.ImageView) cell.findViewById(R.id.attachImage)).getDrawable());
    }

    @Test
    public void personPageShowsThePersonAndRefreshFetchesItAgain()
    {
        ShopServer server = Shop.server();
        Activity screen = open(action(1, 301, 7003));
        final WebView web = (WebView) screen.findViewById(R.id.detail_webview);
        Shop.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shown(web).contains("Li Ming sells tea."));
        assertEquals("Li Ming", screen.getTitle().toString());
        // Changing the person's first page on the server means only a real refetch can make the
        // new text appear.
        server.area("content").getAsJsonObject("pages").getAsJsonObject("7003").getAsJsonArray("Pages").set(0, new com.google.gson.JsonPrimitive("<p>Li Ming moved.</p>"));
        screen.findViewById(R.id.detail_refresh).performClick();
        Shop.waitUntil(() -> shown(web).contains("Li Ming moved."));
        assertTrue(server.requests.get(server.requests.size() - 1).startsWith("/content/Detail"));
    }

    @Test
    public void postPageShowsThePost()
    {
        Shop.server();
        // The post opens from the home screen's module list rather than from a built action item.
        main home = ModulesTest.home();
        ModulesTest.tap(home, "Li Ming's post");
        Activity screen = ModulesTest.opened(home);
        assertTrue(shown((WebView) screen.findViewById(R.id.detail_webview)).contains("the first spring tea is picked"));
        assertEquals("Li Ming's post", screen.getTitle().toString());
    }

    @Test
    public void innerWebPageAsksBeforeDownloadsLocationAndOpensTheChooser()
    {
        Shop.server();
        ActionItem item = action(10, 0, 0);
        item.sourceId = "http://127.0.0.1:18613/news/7001.html";
        Activity screen = open(item);
        WebView web = (WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(item.sourceId, shadowOf(web).getLastLoadedUrl());
        // Returning false lets the web view load same-site links itself instead of opening a new
        // screen.
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18613/news/2.html"));
        // A download first asks; only the positive button starts a view intent whose data is the
        // file's address, once the looper has run the posted work.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18613/files/a.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download and save this file?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18613/files/a.pdf", shadowOf(screen).getNextStartedActivity().getDataString());
        final boolean[] allowed = new boolean[1];
        // The callback records the allow flag it is given, so a true value proves the positive
        // button granted location access.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", (origin, allow, retain) -> allowed[0] = allow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(allowed[0]);
        final Object[] picked = new Object[1];
        ((MyWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(value -> picked[0] = value, "image/*");
        // The file chooser is started for a result, and its request is wrapped as the chooser's
        // EXTRA_INTENT, which carries the requested image type.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // the picked file goes back to the page
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://pictures/1")));
        assertEquals("content://pictures/1", String.valueOf(picked[0]));
    }

    static void touch(View view, int action)
    {
        // Both times are zero and the point is fixed at (10, 10), so a down followed by an up
        // reads as a tap with no movement.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void htmlShellShowsTheAdThenItsPageAndFoldsItsToolbar()
    {
        ShopServer server = Shop.server();
        // The shell loads its start page and its ad from the server; the ad picture is asked for
        // at 400 by 200.
        HtmlModeActivity shell = StartTest.launch(HtmlModeActivity.class);
        Shop.waitUntil(() -> shell.webView != null);
        assertEquals("http://127.0.0.1:18613/news/7001.html", shadowOf(shell.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shell.findViewById(R.id.htmlmode_ad).getVisibility());
        assertTrue(server.requests.contains("/images/ad/spring.png?w=400&h=200"));
        // the ad opens its first action and goes
        shell.findViewById(2131362001).performClick();
        assertEquals(View.GONE, shell.findViewById(R.id.htmlmode_ad).getVisibility());
        Shop.waitUntil(() -> server.requests.get(server.requests.size() - 1).contains("ActionID=7001"));
        // a drag of the handle leaves the toolbar open; a tap on it folds the toolbar into the
        // floating button; a touch on the page opens it
        View handle = shell.findViewById(R.id.htmlmode_handle);
        // The finger moves 50 pixels, from y 10 to y 60, which counts as a drag, so the toolbar is
        // left open.
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 10, 60, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 60, 0));
        assertEquals(View.VISIBLE, shell.findViewById(R.id.RelativeLayout3).getVisibility());
        touch(shell.findViewById(R.id.htmlmode_handle), android.view.MotionEvent.ACTION_DOWN);
        touch(shell.findViewById(R.id.htmlmode_handle), android.view.MotionEvent.ACTION_UP);
        assertEquals(View.GONE, shell.findViewById(R.id.RelativeLayout3).getVisibility());
        assertEquals(View.VISIBLE, shell.findViewById(R.id.htmlmode_float).getVisibility());
        // a tap on the floating button on the first page asks once
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        touch(shell.findViewById(R.id.htmlmode_float), android.view.MotionEvent.ACTION_DOWN);
        touch(shell.findViewById(R.id.htmlmode_float), android.view.MotionEvent.ACTION_UP);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // A touch on the page alone, with no up event, brings the folded toolbar back.
        touch(shell.webView, android.view.MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, shell.findViewById(R.id.RelativeLayout3).getVisibility());
        for (String word : new String[] {"Hide", "Back", "Forward", "Exit"})
            assertTrue(word, ModulesTest.shows(shell, word));
        shell.findViewById(R.id.btn_exit).performClick();
        assertEquals("Do you want to leave the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void htmlShellOpensItsPagePastAnAdOfAnotherKind()
    {
        ShopServer server = Shop.server();
        // With AdType set to 2, the shell must still reach its start page.
        server.area("content").getAsJsonObject("ad").addProperty("AdType", 2);
        HtmlModeActivity shell = StartTest.launch(HtmlModeActivity.class);
        Shop.waitUntil(() -> shell.webView != null);
        assertEquals("http://127.0.0.1:18613/news/7001.html", shadowOf(shell.webView).getLastLoadedUrl());
    }

    @Test
    public void phoneGapOpensItsPageOnceTheAdIsTouchedAway()
    {
        Shop.server();
        PhoneGap shell = Shop.start(PhoneGap.class, new Intent().putExtra("url", "http://127.0.0.1:18613/news/7003.html"));
        // the ad is shown: its time is kept, then the ad comes to the front
        Shop.waitUntil(() -> PhoneGap.getPrefs(shell) != null && !PhoneGap.getPrefs(shell).getString("LastAdvPopupDate", "").equals(""));
        Shop.waitUntil(() -> shell.adImage.getDrawable() != null);
        try
        {
            Thread.sleep(300);
        }
        catch (InterruptedException e)
        {
            // An interrupted sleep fails the test, so the method need not declare the checked
            // exception.
            throw new AssertionError(e);
        }
        Shop.waitUntil(() -> shell.adLayout.getVisibility() == View.VISIBLE);
        WebView web = (WebView) ((android.view.ViewGroup) PhoneGap.getRootView(shell)).getChildAt(0);
        // While the ad is up, the web view has loaded nothing; the start address is loaded only
        // after a touch on the ad.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        touch(shell.adLayout, android.view.MotionEvent.ACTION_DOWN);
        Shop.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18613/news/7003.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, shell.adLayout.getVisibility());
    }

    @Test
    public void phoneGapHidesTheAdWhosePictureFailsAndOpensTheStartPage()
    {
        ShopServer server = Shop.server();
        // The ad picture points at a path the server does not have, so the shell hides the ad and
        // goes straight to its start page; the request log shows the fetch was still tried.
        server.area("content").getAsJsonObject("ad").addProperty("ImageUrl", "http://127.0.0.1:18613/none/ad.png");
        PhoneGap shell = StartTest.launch(PhoneGap.class);
        WebView web = (WebView) ((android.view.ViewGroup) PhoneGap.getRootView(shell)).getChildAt(0);
        Shop.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18613/news/7001.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, shell.adLayout.getVisibility());
        assertTrue(server.requests.contains("/none/ad.png"));
    }

    static boolean shows(android.widget.ImageView image)
    {
        // Holds while the shown bitmap has not been recycled; an image with no drawable, or with a
        // drawable that is not a BitmapDrawable, ends the test with an exception.
        return !((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().isRecycled();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothShellsShowAnAdPictureThatHasTheAdsWidthAlready()
    {
        ShopServer server = Shop.server();
        // The multiplication comes first so integer division does not round 60/100 to zero; for a
        // 480-pixel-wide display, 480 * 60 / 100 = 288, giving "?w=288&h=100".
        String wide = "?w=" + android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels * 60 / 100 + "&h=100";
        server.area("content").getAsJsonObject("ad").addProperty("ImageUrl", "http://127.0.0.1:18613/images/ad/spring.png" + wide);
        HtmlModeActivity html = StartTest.launch(HtmlModeActivity.class);
        Shop.waitUntil(() -> html.webView != null);
        assertTrue(shows((android.widget.ImageView) html.findViewById(2131362001)));
        // the pop-up time is kept per install: a fresh one, and another picture, for the other shell
        html.getSharedPreferences("login", 0).edit().clear().commit();
        server.area("content").getAsJsonObject("ad").addProperty("ImageUrl", "http://127.0.0.1:18613/images/ad/summer.png" + wide);
        PhoneGap gap = StartTest.launch(PhoneGap.class);
        Shop.waitUntil(() -> gap.adImage != null && gap.adImage.getDrawable() != null);
        assertTrue(shows(gap.adImage));
    }

    @Test
    public void pictureViewerShowsThePictureAndItsControlBarPreviews()
    {
        ShopServer server = Shop.server();
        ActionItem item = action(11, 0, 0);
        // A relative source is loaded from the shop server's address.
        item.sourceId = "/images/tea/1.png";
        Activity viewer = open(item);
        WebView web = (WebView) viewer.findViewById(R.id.image_webview);
        assertEquals("http://127.0.0.1:18613/images/tea/1.png", shadowOf(web).getLastLoadedUrl());
        // A tap on the picture shows the control bar, whose menu and Close button are then
        // checked.
        web.performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.image_bar).getVisibility());
        assertTrue(ModulesTest.shows(viewer, "Close"));
        ListView menu = (ListView) viewer.findViewById(R.id.image_menu);
        menu.getAdapter().getView(1, null, menu).performClick();
        Shop.alert();
        assertTrue(server.requests.contains("/images/tea/1.png"));
        // Three seconds of looper time pass with no touch, after which the control bar has hidden
        // itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, viewer.findViewById(R.id.image_bar).getVisibility());
    }

    @Test
    public void pictureDialogOpensTheViewer()
    {
        Shop.server();
        ImageViewDialogActivity dialog = Shop.start(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "/images/tea/2.png"));
        dialog.findViewById(R.id.image_dialog_open).performClick();
        Activity viewer = Shop.next(dialog);
        assertEquals("http://127.0.0.1:18613/images/tea/2.png", shadowOf((WebView) viewer.findViewById(R.id.image_webview)).getLastLoadedUrl());
        // The dialog finishes itself once it has started the viewer.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void playerPlaysShowsItsTimeSeeksAndPauses() throws Exception
    {
        Shop.server();
        // the sound that the shop's web page links plays in the player: the web view loads the link
        // and hands what the server answers to its download listener
        main home = ModulesTest.home();
        ModulesTest.tap(home, "Our web page");
        Activity screen = ModulesTest.opened(home);
        WebView web = (WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        java.net.URL page = new java.net.URL(shadowOf(web).getLastLoadedUrl());
        // The first href on the shop's web page is the sound link; it is resolved against the
        // page's address, so a relative link works.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(Shop.page(page.toString()));
        assertTrue(link.find());
        String url = new java.net.URL(page, link.group(1)).toString();
        // Registers a 60000 ms sound with zero preparation delay, so the shadow player can prepare
        // and play this address.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        java.net.URLConnection media = new java.net.URL(url).openConnection();
        // The content type and length come from the server, as the web view would report them when
        // handing the download to its listener.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", media.getContentType(), media.getContentLength());
        MediaPlayerActivity player = (MediaPlayerActivity) Shop.next(screen);
        TextView time = (TextView) player.findViewById(R.id.player_time);
        Shop.waitUntil(() -> time.getVisibility() == View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // Five seconds of looper time give "0:05 / 1:00" against the 60-second sound.
        Shop.waitUntil(() -> time.getText().toString().equals("0:05 / 1:00"));
        android.widget.SeekBar seek = (android.widget.SeekBar) player.findViewById(R.id.player_seek);
        // Progress 500 lands at 30000 ms of the 60000 ms sound, exactly halfway, so the bar's
        // range maps proportionally onto the duration.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(30000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
        assertTrue(ModulesTest.shows(player, "Pause") && ModulesTest.shows(player, "Close"));
        player.findViewById(R.id.player_play).performClick();
        assertEquals(false, MediaPlayerActivity.getPlayer(player).isPlaying());
        assertTrue(ModulesTest.shows(player, "Play"));
    }

    static void clickRow(FileListActivity files, String path)
    {
        ListView list = files.listView;
        // The row is found by the index of its path in the listed paths; a path that is not listed
        // gives -1.
        list.getAdapter().getView(FileListActivity.getFilePaths(files).indexOf(path), null, list).performClick();
    }

    @Test
    public void fileListBrowsesFoldersAndHandsBackTheConfirmedFile() throws Exception
    {
        java.io.File folder = java.nio.file.Files.createTempDirectory("contenttest").toFile();
        java.io.File notes = new java.io.File(folder, "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "tea".getBytes());
        FileListActivity files = Shop.start(FileListActivity.class, new Intent().putExtra("isExtends", true));
        // The list must already show the temp folder's parent; opening it and then the folder
        // reaches the file.
        clickRow(files, folder.getParentFile().getAbsolutePath());
        clickRow(files, folder.getAbsolutePath());
        // Inside a folder, the first listed path is the folder itself.
        assertEquals(folder.getAbsolutePath(), FileListActivity.getFilePaths(files).get(0));
        clickRow(files, notes.getAbsolutePath());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use this file?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        // Confirming returns RESULT_OK with the chosen path under "FilePath" and finishes the
        // list.
        assertEquals(notes.getAbsolutePath(), shadowOf(files).getResultIntent().getStringExtra("FilePath"));
        assertTrue(files.isFinishing());
    }

    @Test
    public void contentMenuHidesPicturesAndSetsTheTextSizeAndTheToolbarDrags()
    {
        Shop.server();
        Activity screen = open(action(1, 0, 7001));
        final WebView web = (WebView) screen.findViewById(R.id.content_webview);
        assertTrue(shown(web).contains("<img width=\"")); 
        screen.findViewById(R.id.content_menu).performClick();
        // Menu item 2 hides the pictures by styling them with display:none; item 5 opens a size
        // list whose third choice gives 22px text.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        Shop.waitUntil(() -> shown(web).contains("display:none"));
        screen.findViewById(R.id.content_menu).performClick();
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(5, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Shop.waitUntil(() -> shown(web).contains("font-size:22px"));
        // a drag moves the floating back button; a tap on it leaves the page
        View back = screen.findViewById(R.id.content_goback);
        back.layout(0, 100, 48, 148);
        back.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        back.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 10, 60, 0));
        back.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 60, 0));
        // The button starts at top 100 and the drag moves it 50 pixels down, so 100 + 50 = 150,
        // and a drag does not leave the page.
        assertEquals(150, back.getTop());
        assertTrue(!screen.isFinishing());
        touch(back, android.view.MotionEvent.ACTION_DOWN);
        touch(back, android.view.MotionEvent.ACTION_UP);
        assertTrue(screen.isFinishing());
        // Even after the screen is finishing, its web view still asks before downloading.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18613/files/a.pdf", "", "", "application/pdf", 10);
        assertEquals("Do you want to download this file?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
