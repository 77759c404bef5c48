/*
 * A single-line TextView that cycles through a list of PageItem titles, rendering each one as
 * HTML. A tap starts the link of the entry currently shown, through ActionDispatcher.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.PageItem;

/**
 * A one-line news roller of a module page: shows its entries' titles in turn; a tap runs the
 * shown entry's action.
 */
public class MyRoller extends TextView implements Runnable, View.OnClickListener
{
    private List<PageItem> items;
    private int index;

    public MyRoller(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(this);
    }

    public void setItems(List<PageItem> items)
    {
        this.items = items;
        // Starting at -1 makes the run below show entry 0 first, and it keeps a tap from doing
        // anything before an entry is shown.
        index = -1;
        run();
    }

    /** Shows the next entry, and the one after it 3 seconds later. */
    public void run()
    {
        if (items == null || items.isEmpty())
            return;
        index = (index + 1) % items.size();
        setText(Html.fromHtml(items.get(index).title));
        // Dropping the pending post first keeps a single timer when setItems calls run while a
        // cycle is already scheduled. With 3 entries the index goes 0, 1, 2, 0.
        removeCallbacks(this);
        postDelayed(this, 3000);
    }

    public void onClick(View view)
    {
        if (items != null && index >= 0)
            ActionDispatcher.startActionInContext(getContext(), items.get(index).link, null);
    }
}
