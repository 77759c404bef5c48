/*
 * A plain ListView with one public flag, lastPage, that other code sets and reads; nothing in this
 * class touches it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a comment screen, which knows whether its last page has come.
 */
public class CommentListView extends ListView
{
    public boolean lastPage;

    public CommentListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
