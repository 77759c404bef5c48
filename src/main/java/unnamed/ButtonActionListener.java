/*
 * Forwards each click on its view to the activity's buttonHandler.onButtonClick().
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.BaseActivity;

public final class ButtonActionListener implements View.OnClickListener
{

    public ButtonActionListener(BaseActivity baseactivity)
    {
        activity=baseactivity;
    }

    public final void onClick(View view)
    {
        activity.buttonHandler.onButtonClick();
    }

    private BaseActivity activity;
}
