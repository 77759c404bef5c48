/*
 * Acts as the one host screen for many views. onCreate builds the title bar and measures the
 * screen, then showContent tests the starting intent's extras and the ActionItem's type and view
 * type in a fixed order, and the match creates and binds the view. The views call back into the
 * public fields and methods (resultListener, bundleSaver, showAction, applyPageData,
 * bindPageResult) to route activity results, saved input and titles. Some views go into a sliding
 * root whose page toggle, moveBy and the animating flag slide aside over the home page's menu.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zhui.client3613581.component.RootLayout;
import cn.zhui.client3613581.view.ActionView;
import cn.zhui.client3613581.view.BaseMenuBar;
import cn.zhui.client3613581.view.CListFullView;
import cn.zhui.client3613581.view.CListGalleryView;
import cn.zhui.client3613581.view.CListGridImgTxtView;
import cn.zhui.client3613581.view.CListView;
import cn.zhui.client3613581.view.MListView;
import cn.zhui.client3613581.view.ModulePageView;
import cn.zhui.client3613581.view.WeShopAlbumView;
import cn.zhui.client3613581.view.WeShopEvaluationView;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;
import cn.zhui.client3613581.view.WeShopLogisticView;
import cn.zhui.client3613581.view.WeShopMessageHistroyListView;
import cn.zhui.client3613581.view.WeShopMessageLastListView;
import cn.zhui.client3613581.view.WeShopMyOrderView;
import cn.zhui.client3613581.view.WeShopOrderDetailPage;
import cn.zhui.client3613581.view.WeShopPersonalCenterView;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActivityFinishListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityToggleClickListener;
import unnamed.ActivityTouchListener;
import unnamed.ButtonActionListener;
import unnamed.BundleSaver;
import unnamed.ButtonHandler;
import unnamed.FriendDynamicResult;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListPageData;
import unnamed.ModulePage;
import unnamed.SlideAnimationTask;
import unnamed.TitleBarView;

/**
 * The generic screen: shows the view that the intent's extras name.
 */
public class BaseActivity extends Activity
{
    /** Loads the screen's pictures from the server. */
    public final ImageLoader imageLoader = new ImageLoader();
    /** Shown until a picture has arrived. */
    public Bitmap defaultImage;
    /** The action that this screen shows. */
    public ActionItem actionItem;
    /** The screen's size. */
    public int screenWidth;
    public int screenHeight;
    /** The avatar shown until one has arrived. */
    public Bitmap defaultAvatar;
    /** Told the results of the screens that this screen's view started. */
    public ActivityResultListener resultListener;
    /** The root that a screen's sliding content may be put in (see RootLayout). */
    public RootLayout rootLayout;
    /** The title bar above the sliding content: back, the side menu, the title, the screen's button. */
    public TitleBarView titleBar;
    /** What the title bar's button does on this screen. */
    public ButtonHandler buttonHandler;
    /** Keeps the shown view's input when the screen is recreated. */
    public BundleSaver bundleSaver;
    /** The state the screen is recreated with, null on a fresh start. */
    public Bundle savedState;
    /** The action that the shown view says it shows. */
    public String shownAction;
    /**
     * True while a slide animates (set through setAnimating); toggle returns at once meanwhile, so
     * two slides never run together and openSide stays in step with offset.
     */
    private boolean animating;
    /** How far the content is slid aside, and to show which side (-1: none). */
    private int offset;
    private int openSide = -1;

    /** Shows the screen's title. */
    public void setTitleText(String title)
    {
        // setTitle ends in onTitleChanged, which copies the text into the custom title bar.
        setTitle(title);
    }

    /** Takes what a list's answer adds for its screen: the title, when it names one. */
    public void applyExtra(String title)
    {
        // An empty string keeps the current title; the title must not be null, because equals is
        // called on it.
        if (!title.equals(""))
            setTitle(title);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        savedState = bundle;
        // The root and the title bar must exist before showContent runs, because setSlidingContent
        // puts this title bar into the page it builds.
        rootLayout = new RootLayout(this);
        titleBar = new TitleBarView(this, this);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(new ActivityFinishListener(this));
        titleBar.findViewById(R.id.title_bar_menu).setOnClickListener(new ActivityToggleClickListener(this, 0));
        titleBar.findViewById(R.id.title_bar_button).setOnClickListener(new ButtonActionListener(this));
        // One decoded launcher icon serves as both the picture and the avatar placeholder, so the
        // two fields hold the same Bitmap object.
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        defaultAvatar = defaultImage;
        // Measured before showContent so that the views it creates can read screenWidth and
        // screenHeight.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        showContent(getIntent());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color)
    {
        super.onTitleChanged(title, color);
        // Every setTitle call in this class ends here, so the title bar shows whatever title was
        // set last.
        titleBar.textView.setText(title);
    }

    /**
     * Shows the view below the title bar in the sliding root, over the side that sliding it
     * uncovers: the home page's menu, whose entries open their screens as they do there and slide
     * the page back. A touch on the page is reported.
     */
    private void setSlidingContent(View view)
    {
        // The side menu is added only when the home screen instance exists and its page view holds
        // a loaded page; otherwise the page alone fills the root and sliding uncovers nothing.
        main home = main.getInstance(this);
        if (home != null && home.pageView.getPage() != null)
        {
            // Closing through the menu calls toggle without animation, and only when a side is
            // open, so the page jumps straight back to offset 0.
            BaseMenuBar side = new BaseMenuBar(this, null)
            {
                @Override
                public void hideMenu()
                {
                    if (openSide >= 0)
                        BaseActivity.this.toggle(openSide, false);
                }
            };
            // The entries come from the home page's menu, keyed by the home page view's module key
            // turned into a string.
            side.setItems(this, home.pageView.getPage().menu, String.valueOf(ModulePageView.getModuleKey(home.pageView)));
            side.setVisibility(View.VISIBLE);
            // The order matters: the menu is added first and the page last, because moveBy always
            // moves the root's last child and the menu must stay underneath it.
            rootLayout.addView(side);
        }
        LinearLayout page = new LinearLayout(this);
        page.setBackgroundColor(Color.WHITE);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setOnTouchListener(new ActivityTouchListener(this));
        // The title bar goes inside the sliding page, above the view, so it slides together with
        // the content.
        page.addView(titleBar);
        page.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(page);
        setContentView(rootLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the listener that a view installed last gets results, with the request and result
        // codes passed on unchanged.
        if (resultListener != null)
            resultListener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Only a view that set a bundleSaver adds its input; after the screen is recreated that
        // input comes back to onCreate as savedState.
        if (bundleSaver != null)
            bundleSaver.save(bundle);
    }

    /** A list screen shows the title of the page it loaded. */
    public void applyPageData(ListPageData data)
    {
        // A missing page or an empty title keeps the current title.
        if (data != null && !data.title.equals(""))
            setTitle(data.title);
    }

    /** The shown view reports the action (or page) it shows now. */
    public void showAction(String action, InnerItem item)
    {
        // Only the action string is kept; the item is not stored.
        shownAction = action;
    }

    /**
     * Slides the content aside to uncover the side (0 left, 1 right), or back when it is aside;
     * animated in steps (SlideAnimationTask) or at once.
     */
    public void toggle(int side, boolean animate)
    {
        // Requests made during an animation are dropped, not queued.
        if (animating)
            return;
        // Opening moves three quarters of the screen width, right for side 0 and left for side 1:
        // on a 1080 px screen that is +810 or -810. Closing moves by -offset, which brings the
        // page back to 0 whatever side is passed.
        int distance = openSide >= 0 ? -offset : (side == 0 ? 1 : -1) * getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // Any toggle while a side is open closes it, so the side argument matters only when
        // opening.
        openSide = openSide >= 0 ? -1 : side;
        // The task gets the distance's size and a 20 px step signed in the slide's direction, for
        // example 810 and +20 when opening side 0.
        if (animate)
            new SlideAnimationTask(this).execute(Math.abs(distance), distance < 0 ? -20 : 20);
        else
            moveBy(this, distance);
    }

    /** A touch on the content slides it back when it is aside. */
    public void onUserTouch()
    {
        // A touch closes with animation; when nothing is open it does nothing.
        if (openSide >= 0)
            toggle(openSide, true);
    }

    public static void setAnimating(BaseActivity activity, boolean animating)
    {
        activity.animating = animating;
    }

    /** Moves the page (the sliding root's top child) by step pixels sideways. */
    public static void moveBy(BaseActivity activity, int step)
    {
        // offset adds up the steps, so after opening by 810 and closing by -810 it is 0 again.
        activity.offset += step;
        // The page is the last child that setSlidingContent added. On a screen that doesn't use
        // the sliding root, the root has no children, the index is -1, getChildAt returns null and
        // only offset changes.
        View content = activity.rootLayout.getChildAt(activity.rootLayout.getChildCount() - 1);
        if (content != null)
            content.setTranslationX(activity.offset);
    }

    /** Opens the view for the extras that the task which started this screen put in. */
    private void showContent(Intent intent)
    {
        // The ActionItem extra may be absent, so the type checks test it for null first. The
        // checks run in order and most of them return on a match, so an intent carrying both
        // ApiFormShowList and ModulePage gets the form.
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        // Module pages, lists and forms
        if (intent.hasExtra("ApiFormShowList"))
        {
            ActionGroup group = (ActionGroup) intent.getSerializableExtra("ApiFormShowList");
            ActionView form = new ActionView(this);
            setContentView(form);
            form.bind(this, actionItem, group, group.mode);
            setTitle(group.title);
            return;
        }
        if (intent.hasExtra("ModulePage"))
        {
            ModulePageView page = new ModulePageView(this);
            setContentView(page);
            page.bindPage(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
            setTitle(((ModulePage) intent.getSerializableExtra("ModulePage")).title);
            return;
        }
        // A sourceId that starts with "http" skips this branch and reaches the web view branch
        // further down, which takes the same type 10.
        if (actionItem != null && actionItem.type == 10 && !actionItem.sourceId.startsWith("http"))
        {
            // A list that loads itself (a web address opens in the web view, below): a banner
            // gallery (view type 3) in the sliding root, goods rows (1), a picture grid (2) or
            // news and topics.
            if (actionItem.viewType == 3)
            {
                // Of the list views only the gallery goes into the sliding root; the others are
                // set directly and cannot slide aside.
                setSlidingContent(new CListGalleryView(this, actionItem));
                setTitle(actionItem.title);
                return;
            }
            // Any view type other than 1, 2 or 3 gets the full list view.
            setContentView(actionItem.viewType == 1 ? new MListView(this, actionItem) : actionItem.viewType == 2 ? new CListGridImgTxtView(this, actionItem) : new CListFullView(this, actionItem));
            setTitle(actionItem.title);
            return;
        }
        if (actionItem != null && actionItem.type == 261)
        {
            setContentView(new CListView(this, actionItem));
            setTitle(actionItem.title);
            return;
        }


        // Content, web and media
        if (intent.hasExtra("HtmlPageInfo"))
        {
            // The ActionItem's view type picks the view here. Only the default content view goes
            // into the sliding root and takes the page's title at once; the three detail views set
            // no title here.
            unnamed.HtmlPageInfo page = (unnamed.HtmlPageInfo) intent.getSerializableExtra("HtmlPageInfo");
            // the detail views for view types 301, 2 and 3, as ActionOpenTask chooses them inline
            if (actionItem.viewType == 301)
            {
                cn.zhui.client3613581.view.PersonDetailPageView view = new cn.zhui.client3613581.view.PersonDetailPageView(this);
                setContentView(view);
                view.init(this, actionItem, page);
            }
            else if (actionItem.viewType == 2)
            {
                cn.zhui.client3613581.view.CommodityDetailPageView view = new cn.zhui.client3613581.view.CommodityDetailPageView(this);
                setContentView(view);
                view.init(this, actionItem, page);
            }
            else if (actionItem.viewType == 3)
            {
                cn.zhui.client3613581.view.WeiboDetailPageView view = new cn.zhui.client3613581.view.WeiboDetailPageView(this);
                setContentView(view);
                view.init(this, actionItem, page);
            }
            else
            {
                cn.zhui.client3613581.view.ContentShowView view = new cn.zhui.client3613581.view.ContentShowView(this);
                // The content view is placed before init, and the page's title is applied right
                // after it.
                setSlidingContent(view);
                view.init(this, actionItem, page);
                bindPageResult(page);
            }
            return;
        }
        // a web page inside the app, its address in sourceId; so is an app to launch (type 14) that
        // isn't installed
        if (actionItem != null && (actionItem.type == 10 || actionItem.type == 14))
        {
            // The listener stays for the screen's whole life, so every result with request code 1
            // goes to the page's pending upload callback.
            cn.zhui.client3613581.view.InnerWebView web = new cn.zhui.client3613581.view.InnerWebView(this);
            setContentView(web);
            web.loadUrl(actionItem.sourceId);
            // the file that the page's file input asked for
            resultListener = new unnamed.ActivityResultListener()
            {
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    if (requestCode == 1 && web.mUploadMessage != null)
                    {
                        // A cancelled pick or a result without data answers null, which ends the
                        // page's file chooser with no file; clearing the field means the callback
                        // is answered only once.
                        web.mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
                        web.mUploadMessage = null;
                    }
                }
            };
            return;
        }


        // Login, account and settings
        if (intent.getBooleanExtra("WeShopLogin", false))
            setContentView(new cn.zhui.client3613581.view.WeShopLoginView(this));

        // Shop, goods detail, comments and nearby shops
        if (intent.hasExtra("ShopHomeIndex"))
        {
            // Unlike the login check just above, each check from here to the order screens returns
            // on a match; the login view is replaced whenever a later check matches.
            cn.zhui.client3613581.view.WeShopShopHomeView view = new cn.zhui.client3613581.view.WeShopShopHomeView(this);
            view.bindData(this, actionItem, (unnamed.ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
            setContentView(view);
            return;
        }
        if (intent.hasExtra("AroundShopDetail"))
        {
            cn.zhui.client3613581.view.WeShopAroundDetailView view = new cn.zhui.client3613581.view.WeShopAroundDetailView(this);
            view.setData(this, (unnamed.ShopDetailInfo) intent.getSerializableExtra("AroundShopDetail"));
            setContentView(view);
            return;
        }
        if (intent.hasExtra("WeShopItemInfo"))
        {
            // The goods detail is the only shop view placed in the sliding root, so it alone can
            // slide aside over the home page's menu.
            cn.zhui.client3613581.view.WeShopDetailPageView view = new cn.zhui.client3613581.view.WeShopDetailPageView(this);
            view.bindData(this, actionItem, (unnamed.DetailPageInfo) intent.getSerializableExtra("WeShopItemInfo"));
            setSlidingContent(view);
            return;
        }
        if (intent.hasExtra("ShakeShops"))
        {
            cn.zhui.client3613581.view.CShakeView view = new cn.zhui.client3613581.view.CShakeView(this);
            view.bindData(this);
            setContentView(view);
            return;
        }
        if (actionItem != null && actionItem.type == 280)
        {
            cn.zhui.client3613581.view.WeShopAroundView view = new cn.zhui.client3613581.view.WeShopAroundView(this);
            view.bindData(this, actionItem);
            setContentView(view);
            return;
        }
        if (actionItem != null && (actionItem.type == 220 || actionItem.type == 222))
        {
            cn.zhui.client3613581.view.WeShopCommentListView view = new cn.zhui.client3613581.view.WeShopCommentListView(this);
            view.bindData(this, actionItem);
            setContentView(view);
            return;
        }


        // Cart, orders and addresses
        if (cn.zhui.client3613581.view.OrderScreens.show(this, intent))
            return;


        // Paying, my orders, logistics and reviews
        int payType = actionItem == null ? 0 : actionItem.type;
        // With no ActionItem the type is taken as 0, which matches none of these codes. None of
        // these branches returns, so the message checks below can still replace the view.
        if (payType == 232)
            setContentView(new WeShopMyOrderView(this));
        else if (payType == 262)
            setContentView(new WeShopOrderDetailPage(this, actionItem));
        else if (payType == 238)
            setContentView(new WeShopLogisticView(this, actionItem));
        else if (payType == 234)
            setContentView(new WeShopEvaluationView(this, actionItem));
        else if (payType == 200007)
            setContentView(new WeShopAlbumView(this, intent));


        // Messages, feed and personal center
        if (intent.hasExtra("FriendDynamicList"))
        {
            // At most one of the last four views is shown. An intent that matches nothing anywhere
            // in showContent leaves the screen with no content view set.
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
            setContentView(view);
        }
        else if (intent.hasExtra("HomePage"))
        {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.setData(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
            setContentView(view);
        }
        else if (actionItem != null && actionItem.type == 240)
        {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.setData(this, actionItem);
            setContentView(view);
        }
        else if (actionItem != null && actionItem.type == 241)
        {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this);
            setContentView(view);
        }
    }

    /** Back goes back in a web page's history before it leaves the screen (content, web and media). */
    @Override
    public void onBackPressed()
    {
        // The first child of the content frame is the view that setContentView placed; on a
        // sliding screen it is the RootLayout, so back there always leaves.
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The screen closes only when the content isn't a web view or its back() returns false.
        if (!(content instanceof cn.zhui.client3613581.view.InnerWebView) || !((cn.zhui.client3613581.view.InnerWebView) content).back())
            super.onBackPressed();
    }

    /** The content page hands the page it shows (content, web and media). */
    public void showContentInfo(unnamed.HtmlPageInfo page)
    {
        bindPageResult(page);
    }

    /** Shows a loaded page's title on the screen (content, web and media). */
    public void bindPageResult(unnamed.HtmlPageInfo page)
    {
        // A null page keeps the current title; page.title is otherwise passed as it is, so an
        // empty title empties the bar.
        if (page != null)
            setTitle(page.title);
    }
}
