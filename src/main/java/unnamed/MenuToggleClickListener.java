/*
 * Forwards every click to BaseMenuBar.toggle. Whether the menu opens or closes depends only on the
 * menu bar's current state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.BaseMenuBar;

/**
 * The menu button of the home screen: opens or closes the slide menu.
 */
public final class MenuToggleClickListener implements View.OnClickListener
{
    private final BaseMenuBar menuBar;

    public MenuToggleClickListener(BaseMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    public void onClick(View view)
    {
        menuBar.toggle();
    }
}
