/*
 * Binds one DetailPageInfo to the item detail layout in a single pass: bindData fills the texts,
 * builds the spec and colour chips, and wires every button to a listener class that takes this
 * view. It ends by showing tab 0 and refreshing through DetailPageLoader. The listener, task and
 * adapter classes hold the behaviour and reach the fields through the static accessors, several of
 * which are aliases returning the same field. The SKU choice is shared state: specIndex and
 * colorIndex pick a cell of product.skus, skuId holds the chosen SKU, and unitPrice times the
 * quantity bar gives the shown total.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MyBorderTextView;
import cn.zhui.client3613581.component.MyScrollViewTo;
import unnamed.*;

/**
 * An item's detail page: the picture banner, the SKU panel with spec and colour chips, add to
 * cart and buy now, the shop's links, the application to the shop, and the latest comments.
 */
public class WeShopDetailPageView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private DetailPageInfo info;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    private DetailGallery gallery;
    private ImageView imageTarget;
    private ProductImageTask imageTask;
    private DetailDataTask dataTask;
    /**
     * Banner scroll flags, read and written by the banner's helper classes through the accessors
     * below.
     */
    private boolean scrollingBack;
    private boolean manualScroll;

    private View panel;
    private ImageView arrow;
    private boolean panelAnimating;
    /**
     * A Boolean object starting at TRUE, so the panel starts collapsed; isPanelCollapsed returns
     * the object, while isExpanded and isSkuPanelHidden both unwrap this same value.
     */
    private Boolean panelCollapsed = Boolean.TRUE;
    private MyBorderTextView[] specViews;
    private MyBorderTextView[] colorViews;
    /**
     * -1 means nothing is chosen; otherwise these are indexes into specViews and product.specs,
     * and into colorViews and product.colors.
     */
    private int specIndex = -1;
    private int colorIndex = -1;
    /**
     * -1 until a spec and colour pair with a SKU is chosen; clearColorSelection puts it back to -1
     * when it drops the colour.
     */
    private long skuId = -1;
    /**
     * Parsed from the product's price text at bind time and settable later; the shown total
     * multiplies it by the quantity.
     */
    private double unitPrice;
    private TextView stockLabel;
    private CountSelector quantityBar;
    private TextView totalView;
    private TextView cartBadge;
    private TextView statusText;

    private EditText commentInput;
    private ListView commentList;
    private DetailCommentAdapter commentAdapter;
    private View emptyLayout;
    private TextView emptyText;
    /**
     * Adapter for the buyers grid over info.buyers, told to redraw whenever showComments rebuilds
     * that list.
     */
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * Prefix and ids of the comment being replied to in the comment block, set and read through
     * the accessors below.
     */
    private String replyPrefix;
    private long replyCommentId;
    private long replyTargetId;
    /**
     * The three tab pages in tab order, indexed by setTab.
     */
    private final View[] pages = new View[3];

    public WeShopDetailPageView(Context context)
    {
        super(context);
        setId(R.id.shop_detail_page);
    }

    public void bindData(BaseActivity activity, ActionItem action, DetailPageInfo info)
    {
        this.activity = activity;
        this.actionItem = action;
        this.info = info;
        loadingDialog = LoadingDialog.create(activity);
        // The inflated layout's first child must be a MyScrollViewTo, or the cast that follows
        // throws ClassCastException.
        inflate(activity, R.layout.shop_detail, this);
        ((MyScrollViewTo) getChildAt(0)).setTouchListener(new ScrollTouchListener(this));
        DetailPageInfo.Product product = info.product;
        ((TextView) findViewById(R.id.shop_detail_name)).setText(product.name);
        ((TextView) findViewById(R.id.shop_detail_price)).setText(product.priceInfo.symbol + product.priceInfo.priceText);
        ((TextView) findViewById(R.id.shop_detail_description)).setText(product.description);

        gallery = (DetailGallery) findViewById(R.id.shop_detail_gallery);
        gallery.setAdapter(new ImagePagerAdapter(this, product.pictures));
        gallery.setOnItemClickListener(new DetailGalleryClickListener(this));
        // With one picture or none there is nothing to flip, so no auto-scroll thread starts;
        // hasSeveralPictures repeats this test.
        if (product.pictures.size() > 1)
        {
            Thread scroller = new Thread(new AutoScrollRunnable(this));
            // As a daemon, this thread does not keep the process's virtual machine from exiting.
            scroller.setDaemon(true);
            scroller.start();
        }

        panel = findViewById(R.id.shop_detail_panel);
        arrow = (ImageView) findViewById(R.id.shop_detail_arrow);
        arrow.setOnClickListener(new ExpandButtonClickListener(this));
        imageTarget = (ImageView) findViewById(R.id.shop_detail_panel_image);
        stockLabel = (TextView) findViewById(R.id.shop_detail_stock);
        totalView = (TextView) findViewById(R.id.shop_detail_total);
        quantityBar = (CountSelector) findViewById(R.id.shop_detail_count);
        // Quantity runs up to 99999 and starts at 1, so the first total shown equals the unit
        // price.
        quantityBar.setMax(99999);
        quantityBar.setProgress(1);
        // A price text that is not a decimal number makes parseDouble throw NumberFormatException,
        // and bindData stops here; the currency symbol is kept apart in priceInfo.symbol.
        unitPrice = Double.parseDouble(product.priceInfo.priceText);
        // Called only after unitPrice and quantityBar are set, because showTotal reads both.
        showTotal(this);
        quantityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
            {
                // Every quantity change, whether from the user or from code, recomputes the total.
                showTotal(WeShopDetailPageView.this);
            }

            public void onStartTrackingTouch(SeekBar bar)
            {
            }

            public void onStopTrackingTouch(SeekBar bar)
            {
            }
        });
        // Each chip array keeps its list's order, so a chip's position is the spec or colour index
        // used to reach product.skus.
        specViews = chips((LinearLayout) findViewById(R.id.shop_detail_specs), product.specs, new SpecOptionClickListener(this));
        colorViews = chips((LinearLayout) findViewById(R.id.shop_detail_colors), product.colors, new ColorOptionClickListener(this));
        findViewById(R.id.shop_detail_add_cart).setOnClickListener(new AddToCartClickListener(this));
        findViewById(R.id.shop_detail_buy).setOnClickListener(new BuyNowClickListener(this));
        cartBadge = (TextView) findViewById(R.id.shop_detail_badge);
        // The badge is shown only when the cart holds something; otherwise it keeps the visibility
        // set in the layout.
        if (MyApplication.cartCount > 0)
        {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + MyApplication.cartCount);
        }

        TextView shop = (TextView) findViewById(R.id.shop_detail_shop);
        shop.setText(info.shop.name);
        shop.setOnClickListener(new ShopNameClickListener(this));
        findViewById(R.id.shop_detail_keeper).setOnClickListener(new ShopKeeperClickListener(this));
        findViewById(R.id.shop_detail_owner).setOnClickListener(new ShopOwnerClickListener(this));
        findViewById(R.id.shop_detail_enter).setOnClickListener(new EnterShopClickListener(this));
        ImageView logo = (ImageView) findViewById(R.id.shop_detail_shop_logo);
        // 40 dp converted to pixels for the screen density, passed as both the width and the
        // height of the requested logo.
        int logoSize = DensityUtil.dipToPx(activity, 40);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, info.shop.logoUrl, logoSize, logoSize), logo, activity.defaultImage, logoSize, logoSize, null, 0);
        logo.setOnClickListener(new ShopIdClickListener(this));
        findViewById(R.id.shop_detail_pictures).setOnClickListener(new OpenPicturesListener(this));
        findViewById(R.id.shop_detail_similar).setOnClickListener(new ShippedOrdersClickListener(this));
        findViewById(R.id.shop_detail_submit).setOnClickListener(new DetailSubmitClickListener(this));
        statusText = (TextView) findViewById(R.id.shop_detail_apply);
        // Only a non-empty related key gives the apply label its text and a click listener; the
        // text then depends on info.state.loaded.
        if (!info.shop.related.key.equals(""))
        {
            statusText.setText(info.state.loaded ? R.string.shop_detail_apply : R.string.apply_waiting);
            statusText.setOnClickListener(new ApplyClickListener(this));
        }
        int[] itemViews = {R.id.shop_detail_item1, R.id.shop_detail_item2, R.id.shop_detail_item3};
        View.OnClickListener[] itemListeners = {new FirstShopItemClickListener(this), new SecondShopItemClickListener(this), new ThirdShopItemClickListener(this)};
        // The three fixed slots take the shop's first three items: with two items, slot three is
        // GONE and gets no listener, and a fourth item is never shown.
        for (int i = 0; i < itemViews.length; i++)
        {
            TextView item = (TextView) findViewById(itemViews[i]);
            item.setVisibility(i < info.items.size() ? View.VISIBLE : View.GONE);
            if (i < info.items.size())
            {
                item.setText(info.items.get(i).name);
                item.setOnClickListener(itemListeners[i]);
            }
        }

        commentInput = (EditText) findViewById(R.id.shop_detail_comment_input);
        commentList = (ListView) findViewById(R.id.shop_detail_comments);
        emptyLayout = findViewById(R.id.shop_detail_empty);
        emptyText = (TextView) findViewById(R.id.shop_detail_empty_text);
        // The adapter gets the commentBlock list itself, which showComments later clears and
        // refills.
        commentAdapter = new DetailCommentAdapter(this, info.commentBlock.comments);
        commentList.setAdapter(commentAdapter);
        findViewById(R.id.shop_detail_comment_send).setOnClickListener(new CommentPostClickListener(this));
        findViewById(R.id.shop_detail_all_comments).setOnClickListener(new AllCommentsClickListener(this));
        thumbnailAdapter = new ThumbnailAdapter(this, info.buyers);
        ((GridView) findViewById(R.id.shop_detail_buyers)).setAdapter(thumbnailAdapter);

        findViewById(R.id.shop_detail_tab0).setOnClickListener(new CommentsTabClickListener(this));
        findViewById(R.id.shop_detail_tab1).setOnClickListener(new DetailsTabClickListener(this));
        findViewById(R.id.shop_detail_tab2).setOnClickListener(new ShopTabClickListener(this));
        pages[0] = findViewById(R.id.shop_detail_page0);
        pages[1] = findViewById(R.id.shop_detail_page1);
        pages[2] = findViewById(R.id.shop_detail_page2);
        // The pages array has to be filled before this call, because setTab touches every entry.
        setTab(0);
        // The last step, run after every field above is set.
        new DetailPageLoader(this, info).onRefresh();
    }

    private MyBorderTextView[] chips(LinearLayout row, List<String> names, View.OnClickListener listener)
    {
        // One bordered chip per name, all sharing the same listener.
        MyBorderTextView[] chips = new MyBorderTextView[names.size()];
        for (int i = 0; i < chips.length; i++)
        {
            chips[i] = new MyBorderTextView(activity);
            chips[i].setText(names.get(i));
            // Padding values are pixels, not dp.
            chips[i].setPadding(12, 8, 12, 8);
            chips[i].setOnClickListener(listener);
            row.addView(chips[i]);
        }
        return chips;
    }

    /** Shows tab 0 (comments), 1 (details) or 2 (the shop's other items). */
    public void setTab(int tab)
    {
        // Exactly one page is visible; a tab number outside 0 to 2 hides all three.
        for (int i = 0; i < pages.length; i++)
            pages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
    }

    /** Shows the latest comments, and their authors as the item's buyers. */
    public void showComments(List<Comment> comments)
    {
        // The list handed to the adapter in bindData is cleared and refilled rather than replaced,
        // then the adapter is notified.
        info.commentBlock.comments.clear();
        info.commentBlock.comments.addAll(comments);
        commentAdapter.notifyDataSetChanged();
        // An empty list hides the comment list and shows the empty layout in its place.
        commentList.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        emptyText.setText(R.string.comment_empty);
        // Buyers are rebuilt from the comments, one thumbnail per comment in order, so a user with
        // two comments appears twice.
        info.buyers.clear();
        for (Comment comment : comments)
            info.buyers.add(new PicItem(comment.avatarUrl, comment.userId));
        thumbnailAdapter.notifyDataSetChanged();
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setTitle(2131165224).setMessage(message).setPositiveButton(R.string.weshop_option_ok, new DetailMessageDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopDetailPageView view)
    {
        return view.activity;
    }

    /** Whether the banner flips by itself (it has several pictures). */
    public static boolean hasSeveralPictures(WeShopDetailPageView view)
    {
        // The same test that decided whether bindData started the auto-scroll thread.
        return view.info.product.pictures.size() > 1;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view)
    {
        return view.actionItem;
    }

    public static DetailPageInfo getDataHolder(WeShopDetailPageView view)
    {
        return view.info;
    }

    public static DetailPageInfo getDetailInfo(WeShopDetailPageView view)
    {
        return view.info;
    }

    public static long getItemId(WeShopDetailPageView view)
    {
        return view.info.product.id;
    }

    public static Handler getHandler(WeShopDetailPageView view)
    {
        return view.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopDetailPageView view)
    {
        return view.loadingDialog;
    }

    public static DetailGallery getGallery(WeShopDetailPageView view)
    {
        return view.gallery;
    }

    public static boolean isScrollingBack(WeShopDetailPageView view)
    {
        return view.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView view, boolean back)
    {
        view.scrollingBack = back;
    }

    public static void setManualScroll(WeShopDetailPageView view, boolean manual)
    {
        view.manualScroll = manual;
    }

    public static ImageView getImageTarget(WeShopDetailPageView view)
    {
        return view.imageTarget;
    }

    public static ProductImageTask getImageTask(WeShopDetailPageView view)
    {
        return view.imageTask;
    }

    public static void setImageTask(WeShopDetailPageView view, ProductImageTask task)
    {
        view.imageTask = task;
    }

    public static DetailDataTask getDataTask(WeShopDetailPageView view)
    {
        return view.dataTask;
    }

    public static void setDataTask(WeShopDetailPageView view, DetailDataTask task)
    {
        view.dataTask = task;
    }

    // The SKU panel: one panel that the arrow, add to cart and buy now open.

    public static View getExpandPanel(WeShopDetailPageView view)
    {
        return view.panel;
    }

    public static View getExpandedView(WeShopDetailPageView view)
    {
        return view.panel;
    }

    public static View getSkuPanel(WeShopDetailPageView view)
    {
        return view.panel;
    }

    public static ImageView getExpandArrow(WeShopDetailPageView view)
    {
        return view.arrow;
    }

    public static Boolean isPanelCollapsed(WeShopDetailPageView view)
    {
        // Returns the Boolean object itself, not its unwrapped value.
        return view.panelCollapsed;
    }

    /** Whether the panel is still to be opened (add to cart opens it first). */
    public static boolean isExpanded(WeShopDetailPageView view)
    {
        return view.panelCollapsed.booleanValue();
    }

    public static boolean isSkuPanelHidden(WeShopDetailPageView view)
    {
        return view.panelCollapsed.booleanValue();
    }

    public static void setPanelCollapsed(WeShopDetailPageView view, Boolean collapsed)
    {
        view.panelCollapsed = collapsed;
    }

    public static boolean isPanelAnimating(WeShopDetailPageView view)
    {
        return view.panelAnimating;
    }

    public static void setPanelAnimating(WeShopDetailPageView view, boolean animating)
    {
        view.panelAnimating = animating;
    }

    /** Moves the panel's content by one animation step (positive opens), never above its place when open. */
    public static void scrollPanelBy(WeShopDetailPageView view, int amount)
    {
        // The scroll offset is clamped to at most 0: from scrollY -50, an amount of 20 gives -30,
        // and an amount of 80 gives 0 rather than 30.
        view.panel.scrollTo(0, Math.min(0, view.panel.getScrollY() + amount));
    }

    public static MyBorderTextView[] getSpecViews(WeShopDetailPageView view)
    {
        return view.specViews;
    }

    public static MyBorderTextView[] getColorViews(WeShopDetailPageView view)
    {
        return view.colorViews;
    }

    public static int getSpecIndex(WeShopDetailPageView view)
    {
        return view.specIndex;
    }

    public static void setSpecIndex(WeShopDetailPageView view, int index)
    {
        view.specIndex = index;
    }

    public static int getColorIndex(WeShopDetailPageView view)
    {
        return view.colorIndex;
    }

    public static void setColorIndex(WeShopDetailPageView view, int index)
    {
        view.colorIndex = index;
    }

    /**
     * For the chosen spec, leaves only the colours it has a SKU for to choose; a chosen colour
     * that it hasn't is unchosen, and with it the SKU.
     */
    public static void clearColorSelection(WeShopDetailPageView view)
    {
        DetailPageInfo.Product product = view.info.product;
        for (int color = 0; color < view.colorViews.length; color++)
        {
            // skus is laid out spec by spec, each spec taking colors.size() entries; with 3
            // colours, spec 1 and colour 2 read skus[1 * 3 + 2] = skus[5]. A null entry means that
            // pair has no SKU. specIndex must already be 0 or more.
            boolean has = product.skus[view.specIndex * product.colors.size() + color] != null;
            view.colorViews[color].setEnabled(has);
            // Only the chosen colour is reset, and with it the SKU and the stock text, so a SKU
            // never outlives the colour it was picked with.
            if (!has && color == view.colorIndex)
            {
                view.colorViews[color].setChecked(false);
                view.colorIndex = -1;
                view.skuId = -1;
                view.stockLabel.setText("");
            }
            // Redrawn so the new enabled state shows.
            view.colorViews[color].invalidate();
        }
    }

    public static long getSkuId(WeShopDetailPageView view)
    {
        return view.skuId;
    }

    public static void setSkuId(WeShopDetailPageView view, long id)
    {
        view.skuId = id;
    }

    public static double getUnitPrice(WeShopDetailPageView view)
    {
        return view.unitPrice;
    }

    public static void setUnitPrice(WeShopDetailPageView view, double price)
    {
        view.unitPrice = price;
    }

    public static TextView getStockLabel(WeShopDetailPageView view)
    {
        return view.stockLabel;
    }

    public static CountSelector getQuantityBar(WeShopDetailPageView view)
    {
        return view.quantityBar;
    }

    public static TextView getTotalView(WeShopDetailPageView view)
    {
        return view.totalView;
    }

    /** Shows the total: the unit price times the quantity. */
    public static void showTotal(WeShopDetailPageView view)
    {
        // Two decimals after the currency symbol: unit price 12.5 and quantity 3 give the symbol
        // followed by "37.50". String.format uses the default locale, so the decimal mark follows
        // it.
        view.totalView.setText(view.info.product.priceInfo.symbol + String.format("%.2f", view.unitPrice * view.quantityBar.getProgress()));
    }

    public static TextView getCartBadge(WeShopDetailPageView view)
    {
        return view.cartBadge;
    }

    public static TextView getStatusText(WeShopDetailPageView view)
    {
        return view.statusText;
    }

    // The comment block

    public static EditText getCommentInput(WeShopDetailPageView view)
    {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view)
    {
        // Looked up from the bound activity on every call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ListView getCommentListView(WeShopDetailPageView view)
    {
        return view.commentList;
    }

    public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view)
    {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter)
    {
        view.commentAdapter = adapter;
    }

    public static View getEmptyLayout(WeShopDetailPageView view)
    {
        return view.emptyLayout;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view)
    {
        return view.emptyText;
    }

    public static String getReplyPrefix(WeShopDetailPageView view)
    {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix)
    {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView view)
    {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id)
    {
        view.replyCommentId = id;
    }

    public static long getReplyTargetId(WeShopDetailPageView view)
    {
        return view.replyTargetId;
    }

    public static void setReplyTargetId(WeShopDetailPageView view, long id)
    {
        view.replyTargetId = id;
    }
}
