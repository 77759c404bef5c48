/*
 * Touch listener for the floating toolbar. If the toolbar is set to float and the float button is
 * showing, any touch hides that button and shows the toolbar and its cover again. On press or
 * release it then focuses the touched view. It returns false so the view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

final class ToolbarFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask owner;

    ToolbarFocusTouchListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (owner.popupTask.activity.config.toolbarFloating &&
                HtmlModeActivity.getFloatButton(owner.popupTask.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getFloatButton(owner.popupTask.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(owner.popupTask.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getToolbarCover(owner.popupTask.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }
}
