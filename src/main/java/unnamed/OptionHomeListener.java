/*
 * Click handler that starts the main activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;

/**
 * Option row 1: goes back to the home screen.
 */
final class OptionHomeListener implements View.OnClickListener
{
    private final OptionListAdapter adapter;

    OptionHomeListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP finishes the activities above a main activity already in the task, and
        // SINGLE_TOP delivers the intent to that activity through onNewIntent instead of creating
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
