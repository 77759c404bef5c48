/*
 * Fetches the first comments, three of them, for the item whose detail info came in the activity's
 * intent. It then hands them to the detail page view on the UI thread. doInBackground runs the
 * request and onPostExecute applies it, with null standing for any failure.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Loads the latest three comments of the item that the screen shows, into its comment block.
 */
public final class DetailDataTask extends AsyncTask<Object, Object, CommentPage>
{
    private final BaseActivity activity;

    public DetailDataTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected CommentPage doInBackground(Object... objects)
    {
        try
        {
            DetailPageInfo info = (DetailPageInfo) activity.getIntent().getSerializableExtra("WeShopItemInfo");
            // Example: item 42 gives the query "&ItemID=42"; 1 and 3 are passed as given.
            return ApiClient.getItemComments(activity, "&ItemID=" + info.product.id, 1, 3);
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("DetailDataTask", "comments", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(CommentPage page)
    {
        WeShopDetailPageView view = (WeShopDetailPageView) activity.findViewById(R.id.shop_detail_page);
        // Nothing is shown when the request failed, the server refused it, or the page view is not
        // in the activity's layout.
        if (page != null && page.status.success && view != null)
            view.showComments(page.comments);
    }
}
