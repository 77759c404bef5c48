/*
 * Touch listener on the content web view. For any display mode other than 1, each touch hides the
 * toolbar and shows the menu and back button. It records the start and current x on the view to
 * decide whether the root sliding layout may take the gesture. Every path returns false, so the
 * event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

public final class WebTouchListener implements View.OnTouchListener {
    private ActionItem item;
    private ContentShowView view;

    public WebTouchListener(ContentShowView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (this.item.displayMode != 1) {
            this.view.toolbar.setVisibility(View.GONE);
            this.view.menu.setVisibility(View.VISIBLE);
            this.view.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            // Down records the start x, and down and up both give the touched view focus.
            case MotionEvent.ACTION_DOWN:
                this.view.x1 = event.getX();
                if (v.hasFocus()) {
                    return false;
                }
                v.requestFocus();
                return false;
            case MotionEvent.ACTION_UP:
                if (v.hasFocus()) {
                    return false;
                }
                v.requestFocus();
                return false;
            case MotionEvent.ACTION_MOVE:
                this.view.x2 = event.getX();
                // only a rightward swipe at the left edge may pass the gesture to the sliding layout
                if (v.getScrollX() == 0 && this.view.x1 - this.view.x2 < 0.0f) {
                    this.view.context.rootLayout.setTouchable(true);
                    return false;
                }
                this.view.context.rootLayout.setTouchable(false);
                return false;
            default:
                // Any other action is passed through untouched.
                return false;
        }
    }
}
