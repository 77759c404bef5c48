/*
 * Click listener that finishes the given BaseActivity each time its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.BaseActivity;

public final class ActivityFinishListener implements View.OnClickListener
{

    public ActivityFinishListener(BaseActivity baseactivity)
    {
        activity=baseactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private BaseActivity activity;
}
