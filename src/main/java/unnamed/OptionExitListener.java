/*
 * Click handler with one step: it calls finishAll on the shared MyApplication instance, which must
 * already be set when the row is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyApplication;

/**
 * Option row 4: leaves the app, closing every screen.
 */
final class OptionExitListener implements View.OnClickListener
{
    private final OptionListAdapter adapter;

    OptionExitListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        MyApplication.instance.finishAll();
    }
}
