/*
 * A SimpleAdapter with no behavior of its own: it binds each row map's values under the keys in
 * from to the views with the matching ids in to.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A list of plain text rows, such as the server's message in place of a list that failed.
 */
public final class TextListAdapter extends SimpleAdapter
{
    public TextListAdapter(Context context, List<? extends Map<String, ?>> rows, int layout, String[] from, int[] to)
    {
        super(context, rows, layout, from, to);
    }
}
