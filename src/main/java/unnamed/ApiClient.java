/*
 * Builds each request URL from the server root, a path, the configured extension, the query and
 * the common parameters, fetches the response tree through HttpClient in get, and wraps it in the
 * result type of each call. Free-text and id strings are escaped with Uri.encode, while numbers
 * and param strings are appended as they are, so callers must pass params already encoded and,
 * where the call adds nothing, begun with '&'. The callers in this code make these requests from
 * worker threads and post the results back. Logging, dialog and image-URL helpers sit alongside
 * the requests.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * The named requests to the shop server, and the small helpers that the screens share.
 */
public final class ApiClient
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private ApiClient()
    {
    }

    /**
     * GETs path (e.g. "/weshop/coupon/WsDrawCoupon") with the query and the common params, and
     * returns the response tree.
     */
    static Element get(Context context, String path, String query)
    {
        // The query goes directly after '?' and the common params directly after the query; for
        // example, path /list/Mine with an empty query gives the server root + /list/Mine. +
        // extension + ? + the common params.
        return HttpClient.request(context, UrlConfig.getServerUrl(context, "") + path + "." + UrlConfig.extension + "?" + query + UrlConfig.getCommonParams(context), 0, true, false);
    }

    public static void log(String tag, String message)
    {
        Log.i(tag, message);
    }

    public static void log(String message)
    {
        // Uses the fixed tag ZhuiDebug, so these lines can be filtered together.
        Log.i("ZhuiDebug", message);
    }

    public static void logDebug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error)
    {
        Log.e(tag, message, error);
    }

    /** An alert with a title, a message, an icon and one OK button. */
    public static void showMessage(Activity activity, String title, String message, int icon)
    {
        // The button has a null listener, so a tap does nothing beyond the dialog's own dismissal.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable)
    {
        // Shows an indeterminate spinner; the dialog is returned so the caller can dismiss it when
        // the work ends.
        return ProgressDialog.show(context, title, message, true, cancelable);
    }

    /**
     * Shows the dialog with the titles as a list whose taps go to the listener. The list is built
     * on the dialog's own context, so that its theme gives the rows a text colour that reads on
     * its background.
     */
    public static void showList(Dialog dialog, List<String> titles, AdapterView.OnItemClickListener listener)
    {
        ListView list = new ListView(dialog.getContext());
        list.setAdapter(new ArrayAdapter<String>(dialog.getContext(), android.R.layout.simple_list_item_1, titles));
        // The listener receives the tapped row's position in titles; this method never dismisses
        // the dialog, so the listener must do it.
        list.setOnItemClickListener(listener);
        dialog.setContentView(list);
        dialog.show();
    }

    /**
     * The address of an image at the given size: a path on the server is made whole, and the
     * server scales the image to a width and height above 0.
     */
    public static String getImageUrl(Context context, String url, int width, int height)
    {
        // Null or empty input gives an empty string, not a URL.
        if (url == null || url.equals(""))
            return "";
        // Anything that starts with http (https included) is kept as a whole URL; otherwise a '/'
        // is added only when missing, so img/a.jpg and /img/a.jpg both become the server root +
        // /img/a.jpg.
        if (!url.startsWith("http"))
            url = UrlConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
        // Both sizes must be above 0 for w and h to be added; appendQueryParameter adds '?' or '&'
        // as the URL needs, so 120 by 80 adds w=120 and h=80.
        if (width > 0 && height > 0)
            url = Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(width)).appendQueryParameter("h", String.valueOf(height)).build().toString();
        return url;
    }

    // Module pages and actions
    /**
     * What a link in a page asks for: "zhui://action/N" runs the page's action N,
     * "zhui://actiongroup/N" offers group N, and the tag "actionitems:N" fetches group N's actions
     * and shows them to choose from; any other link loads in the web view.
     */
    public static UrlActionResult resolveUrl(final Context context, String url)
    {
        // url must not be null; the prefixes are tested in order and only the first match applies.
        UrlActionResult result = new UrlActionResult();
        if (url.startsWith("zhui://action/"))
        {
            result.type = UrlActionType.ACTION;
            result.value = url.substring("zhui://action/".length());
        }
        else if (url.startsWith("zhui://actiongroup/") || url.startsWith("actionitems:"))
        {
            result.type = UrlActionType.ACTIONGROUP;
            result.value = url.substring(url.startsWith("actionitems:") ? "actionitems:".length() : "zhui://actiongroup/".length());
            // Only the tag form fetches and shows the group here, and it needs context to be an
            // Activity or the cast throws; for the zhui form the caller acts on the returned type
            // and value.
            if (url.startsWith("actionitems:"))
                showActionGroup((Activity) context, result.value);
        }
        else if (url.startsWith("zhui://reload/"))
        {
            Uri uri = Uri.parse(url);
            result.reload = true;
            // A missing URL or NavID parameter becomes an empty string, so neither field is null
            // after a reload link.
            result.url = uri.getQueryParameter("URL") == null ? "" : uri.getQueryParameter("URL");
            result.navId = uri.getQueryParameter("NavID") == null ? "" : uri.getQueryParameter("NavID");
        }
        else
            result.loadInWebView = true;
        return result;
    }

    /**
     * The group is fetched on a new thread so the request never blocks the caller, and the chooser
     * is built back on the UI thread through runOnUiThread.
     */
    private static void showActionGroup(final Activity activity, final String groupId)
    {
        new Thread()
        {
            public void run()
            {
                try
                {
                    // The actions to choose from come from the StatusInfo child of the reply.
                    final StatusResult group = new StatusResult(get(activity, "/action/Group", "GroupID=" + groupId).getChild("StatusInfo"));
                    activity.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            ActionDispatcher.showActionChooser(activity, group.actions, null);
                        }
                    });
                }
                catch (RuntimeException e)
                {
                    // A runtime failure is only logged, so the user sees no chooser and no
                    // message.
                    logError("ApiClient", "action group " + groupId, e);
                }
            }
        }.start();
    }


    /** The module page with this id; the param is the rest of its query, begun with '&'. */
    public static ModulePage fetchModulePage(Context context, int moduleId, String param)
    {
        return new ModulePage(get(context, "/module/Page", "ModuleID=" + moduleId + param));
    }

    /** The form of an action: its rows, buttons and the actions they run. */
    public static ActionGroup fetchAction(Context context, int zid, int actionId, String sourceId, String param, ActionItem action, boolean refresh)
    {
        // sourceId is escaped; param follows unescaped, so it must bring its own '&' and encoding.
        return new ActionGroup(get(context, "/action/Action", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + param));
    }

    // Lists and forms

    /** A page of a news or topic list; pageSize 0 takes the list's own size. */
    public static ListResult fetchList(Context context, String sourceId, String keyword, int page, int pageSize, String params)
    {
        // Paging values are plain numbers; sourceId and keyword are escaped, and params is
        // appended last as given.
        return new ListResult(get(context, "/list/List", "SourceID=" + Uri.encode(sourceId) + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize + params));
    }

    /** A page of the list that the action names, with its tabs; extra is added to the query. */
    public static ListPageData fetchListPage(Context context, ActionItem action, String keyword, int page, int pageSize, String extra)
    {
        // Builds the same query as fetchList, but the source id and parameter come from the
        // action, and extra goes last.
        return new ListPageData(get(context, "/list/List", "SourceID=" + Uri.encode(action.sourceId) + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize + action.actionParam + extra));
    }

    /** The logged-in user's own entries (their sent forms). */
    public static ListPageData fetchMine(Context context)
    {
        // Sends an empty query, so only the common params follow the '?'.
        return new ListPageData(get(context, "/list/Mine", ""));
    }

    /** A page of a goods list; params names the list ("&ListID=…"). */
    public static ListItemsInfo getListItems(Context context, String params, int page, int pageSize)
    {
        // Paging comes first; params goes last and must begin with '&'.
        return new ListItemsInfo(get(context, "/list/Items", "CurrentPage=" + page + "&PageSize=" + pageSize + params));
    }

    // Content, web and media

    /**
     * A content page; width is the width that its pictures are fitted to, extra the navigation
     * id and extra2 "1" to ask for a fresh copy.
     */
    public static HtmlPageInfo loadHtmlPage(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String extra, String extra2, int width, ActionItem action, boolean refresh)
    {
        // extra and extra2 are escaped into NavID and Refresh; page, noOptimize and width are
        // written as plain numbers.
        return new HtmlPageInfo(get(context, "/content/Show", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + param + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(extra) + "&Refresh=" + Uri.encode(extra2) + "&Width=" + width));
    }

    /** A detail page (a commodity, a person or a post), laid out like a content page. */
    public static HtmlPageInfo loadDetailPage(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String extra, String extra2, int width, ActionItem action, boolean refresh)
    {
        return new HtmlPageInfo(get(context, "/content/Detail", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + param + "&Page=" + page + "&Width=" + width));
    }

    /** The HTML shells' start page, toolbar and pop-up ad. */
    public static HtmlModeConfig getHtmlModeConfig(Context context)
    {
        return new HtmlModeConfig(get(context, "/content/AdConfig", ""));
    }

    // Login, account and settings

    // Shop, goods detail, comments and nearby shops

    /** A page of an item's comments; params name the item ("&ItemID=…"). */
    public static CommentPage getItemComments(Context context, String params, int page, int size)
    {
        return new CommentPage(get(context, "/weshop/item/WsItemComments", "CurrentPage=" + page + "&PageSize=" + size + params));
    }

    /** A page of a shop's comments; params name the shop ("&ShopID=…"). */
    public static CommentPage getShopComments(Context context, String params, int page, int size)
    {
        // Builds the same query as getItemComments, against the shop comment path instead.
        return new CommentPage(get(context, "/weshop/shop/WsShopComments", "CurrentPage=" + page + "&PageSize=" + size + params));
    }

    /** A page of comments from a list's own address: a path without extension, '?', and its query. */
    public static CommentPage getComments(Context context, String url, int page, int size)
    {
        // url must contain '?', since with none indexOf gives -1 and substring throws; for
        // example, /weshop/x/List?ShopID=5 sends path /weshop/x/List and query
        // ShopID=5&CurrentPage=1&PageSize=20.
        int query = url.indexOf('?');
        return new CommentPage(get(context, url.substring(0, query), url.substring(query + 1) + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /**
     * Posts a comment on an item (targetId; 0 for the shop itself) of a shop (sourceId), or a reply
     * to a comment and its author.
     */
    public static CommentPostResult postComment(Context context, long targetId, String content, long replyCommentId, long replyUserId, long sourceId, String pictures, String location)
    {
        // The text fields (content, pictures, location) are escaped, and the numeric ids are
        // written as decimal numbers.
        return new CommentPostResult(get(context, "/weshop/item/WsCommentAdd", "TargetID=" + targetId + "&SourceID=" + sourceId + "&Content=" + Uri.encode(content) + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&Pictures=" + Uri.encode(pictures) + "&Location=" + Uri.encode(location)));
    }

    public static StatusResult deleteComment(Context context, long commentId)
    {
        // Only the StatusInfo child is read; the key is spelled commentId here, unlike the
        // capitalised keys elsewhere, and is sent exactly so.
        return new StatusResult(get(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId).getChild("StatusInfo"));
    }

    /** Applies for what the shop offers under key. */
    public static ApiResult loadRelated(Context context, String key)
    {
        // key is escaped; the reply may carry a next action and a fallback action, which ApiResult
        // reads when they are present.
        return new ApiResult(get(context, "/weshop/shop/WsApply", "Key=" + Uri.encode(key)));
    }

    /** Whether the application that params name has been decided. */
    public static ApiResult query(Context context, String params)
    {
        // params is passed as the whole query, with nothing added before it.
        return new ApiResult(get(context, "/weshop/shop/WsApplyStatus", params));
    }

    /** A page of the nearby shops of a category (0 for all) that match the keyword. */
    public static AroundShopList getAroundShops(Context context, int categoryId, String keyword, int page, int size)
    {
        // categoryId and paging are plain numbers; only keyword is escaped.
        return new AroundShopList(get(context, "/weshop/shoploc/WsAroundShops", "CategoryID=" + categoryId + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    // Cart, orders and addresses

    /** The cart's rows of these ids ("" for the whole cart) by shop, with the receiver and sums. */
    public static OrderCartInfo loadOrderCart(Context context, String cartIds)
    {
        // The ids are escaped as one value, so a list such as 1,2 reaches the server as a single
        // CartID.
        return new OrderCartInfo(get(context, "/weshop/order/WsOrderCart", "CartID=" + Uri.encode(cartIds)));
    }

    /** The confirmation of buying one SKU; param is "&SkuID=..&BuyCount=..". */
    public static OrderSubmitInfo loadOrderSubmit(Context context, String param)
    {
        // param is used as the whole query, so its leading '&' comes directly after '?'.
        return new OrderSubmitInfo(get(context, "/weshop/order/WsOrderConfirm", param));
    }

    /** The discount and freight of buying count of a SKU for a receiver. */
    public static CheckResult checkOrder(Context context, int postageId, int count, long receiverId, long skuId)
    {
        // AddressRecheckTask calls this again with the new receiverId after the receiver changes;
        // all four values are written as plain numbers.
        return new CheckResult(get(context, "/weshop/order/WsOrderCheck", "PostageID=" + postageId + "&BuyCount=" + count + "&ReceiverID=" + receiverId + "&SkuID=" + skuId));
    }

    /** The user's delivery addresses. */
    public static ReceiverAddress fetchReceiverAddress(Context context)
    {
        return new ReceiverAddress(get(context, "/weshop/user/WsReceiverList", ""));
    }

    /** The provinces from this level down, with their cities and districts. */
    public static CityListResult loadCityList(Context context, int level)
    {
        return new CityListResult(get(context, "/weshop/user/WsCityList", "Level=" + level));
    }

    /** Saves an edited address, or makes it the default one. */
    public static StatusResult updateReceiver(Context context, ReceiverInfo receiver)
    {
        // Every field of the receiver is sent, so one call saves an edit as well as a default
        // change; the boolean isDefault is written as true or false, text fields are escaped, and
        // the region ids are not.
        return new StatusResult(get(context, "/weshop/user/WsReceiverUpdate", "ID=" + receiver.id + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId + "&postCode=" + Uri.encode(receiver.postCode) + "&address=" + Uri.encode(receiver.street) + "&receiverName=" + Uri.encode(receiver.receiverName) + "&mobileNumber=" + Uri.encode(receiver.mobileNumber) + "&IsDefault=" + receiver.isDefault).getChild("StatusInfo"));
    }

    // Paying, my orders, logistics and reviews

    /** A page of the user's orders; param holds the action's filter ("FilterType=…"). */
    public static OrderResult fetchOrders(Context context, String param, int pageSize, int page)
    {
        // An '&' is added before param here, so param must not begin with one.
        return new OrderResult(get(context, "/weshop/order/WsOrderList", "CurrentPage=" + page + "&PageSize=" + pageSize + "&" + param));
    }

    /** An order's detail; param names the order ("&OID=…"). */
    public static OrderDetailData getOrderDetail(Context context, String param)
    {
        return new OrderDetailData(get(context, "/weshop/order/WsOrderDetail", param));
    }

    /** The logistics of an order's package; param names the order and the package. */
    public static LogisticResult getLogistic(Context context, String param)
    {
        // Like getOrderDetail, param is the whole query and is sent unchanged.
        return new LogisticResult(get(context, "/weshop/order/WsOrderLogistic", param));
    }

    /** Posts a review of an order, with the ids of its uploaded pictures ("12,34,"). */
    public static CommentPostResult submitComment(Context context, long targetId, String text, long replyId, long replyUserId, long sourceId, String picIds, String param)
    {
        // The text goes as msg and picIds is escaped; param follows an '&' added here.
        return new CommentPostResult(get(context, "/weshop/order/WsOrderComment", "TargetID=" + targetId + "&msg=" + Uri.encode(text) + "&PicIds=" + Uri.encode(picIds) + "&" + param));
    }

    // Coupons

    // Messages, feed and personal center

    /** A page of the user's latest conversations: one row for each user written with. */
    public static MessageLastResult getLastMessages(Context context, int pageSize, int page)
    {
        return new MessageLastResult(get(context, "/weshop/message/WsLastMessage", "PageSize=" + pageSize + "&CurrentPage=" + page));
    }

    /** A page of the conversation with a user, newest first; the server marks their messages read. */
    public static MessageHistoryResult getMessageHistory(Context context, String toUid, int pageSize, int page)
    {
        // toUid is escaped as text; paging values are plain numbers.
        return new MessageHistoryResult(get(context, "/weshop/message/WsMessageHistory", "ToUID=" + Uri.encode(toUid) + "&PageSize=" + pageSize + "&CurrentPage=" + page));
    }

    public static StatusResult sendMessage(Context context, String toUid, String content)
    {
        // Only the StatusInfo child of the reply is read, so success or failure is all the caller
        // learns.
        return new StatusResult(get(context, "/weshop/message/WsSendMessage", "ToUID=" + Uri.encode(toUid) + "&Content=" + Uri.encode(content)).getChild("StatusInfo"));
    }

    /** A page of the posts of the user's friends, newest first. */
    public static FriendDynamicResult getFriendDynamics(Context context, int page, int pageSize)
    {
        return new FriendDynamicResult(get(context, "/weshop/user/WsFriendDynamic", "CurrentPage=" + page + "&PageSize=" + pageSize));
    }

    /** A user's home page; param names the user ("&hpUid=…"). */
    public static HomePageResult getHomePage(Context context, String param, int page, int pageSize)
    {
        // Paging comes first; param goes last, so it must begin with '&'.
        return new HomePageResult(get(context, "/weshop/user/WsHomePage", "CurrentPage=" + page + "&PageSize=" + pageSize + param));
    }
}
