/*
 * Holds the views of one article row for ArticleAdapter; the constructor sets none of them, so
 * they are assigned from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an article row.
 */
final class ArticleViewHolder
{
    TextView titleView;
    ImageView imageView;
    TextView subtitleView;
    TextView summaryView;
    View divider;

    ArticleViewHolder(ArticleAdapter adapter, byte unused)
    {
    }
}
