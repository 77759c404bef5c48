/*
 * Opens an article from a list row: a tap runs the item's link action through ActionDispatcher
 * with the adapter's context, which must be an Activity for the cast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap on an article row: runs the article's action.
 */
final class ArticleClickListener implements View.OnClickListener
{
    private final ArticleAdapter adapter;
    private final PageItem item;

    ArticleClickListener(ArticleAdapter adapter, PageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionDispatcher.startAction((Activity) adapter.context, item.link, null);
    }
}
