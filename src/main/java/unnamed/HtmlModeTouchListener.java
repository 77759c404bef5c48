/*
 * Touch listener that lets its view be dragged up and down and acts on a tap. Down records the raw
 * Y and starts a drag. Move shifts the view and the toolbar cover together by the change in Y,
 * kept between 0 and the activity's max bottom. Up with no move goes back in the web view, or asks
 * whether to exit when there is no history. The last-Y, moved and dragging state lives on the
 * activity and is shared with ToolbarDragListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;
import cn.zhui.client3613581.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
    /**
     * Package-visible so ExitConfirmListener can reach the activity through it.
     */
    final HtmlModeInitTask owner;

    HtmlModeTouchListener(HtmlModeInitTask initTask) {
        this.owner = initTask;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int top = 0;
        int left = 0;
        int right = 0;
        int coverRight = 0;
        int bottom = 0;
        int coverLeft = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                HtmlModeActivity.setLastY(owner.popupTask.activity, (int) event.getRawY());
                HtmlModeActivity.setDragging(owner.popupTask.activity, true);
                HtmlModeActivity.setMoved(owner.popupTask.activity, false);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A tap is an up with no accepted move since the last down. Moves of 5 pixels or
                // less never set the moved flag.
                if (!HtmlModeActivity.isMoved(owner.popupTask.activity)) {
                    if (owner.popupTask.activity.webView.canGoBack()) {
                        owner.popupTask.activity.webView.goBack();
                        return true;
                    }
                    //单击
                    new AlertDialog.Builder(owner.popupTask.activity).setIcon(R.drawable.image_failure).setTitle(R.string.exit).setMessage(R.string.exit2).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.btn_cancel, new ExitCancelListener(this)).show();
                } else {//释放
                    HtmlModeActivity.setDragging(owner.popupTask.activity, false);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // dy is measured from the last Y at which the view actually moved, so small moves
                // add up. For example, with last Y 300, raw Y 304 gives dy 4 and no move, and raw
                // Y 307 gives dy 7 and a 7-pixel shift.
                final int dy = (int) event.getRawY() - HtmlModeActivity.getLastY(owner.popupTask.activity);
                left = view.getLeft();
                coverLeft = HtmlModeActivity.getToolbarCover(owner.popupTask.activity).getLeft();
                top = view.getTop() + dy;
                right = view.getRight();
                coverRight = HtmlModeActivity.getToolbarCover(owner.popupTask.activity).getRight();
                bottom = view.getBottom() + dy;
                //拖动中且移动超过5像素时才移动视图
                if (HtmlModeActivity.isDragging(owner.popupTask.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    if (top < 0) {//上部出界
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    // Clamping keeps the height. With max bottom 800, height 100 and bottom 830,
                    // bottom becomes 800 and top 700.
                    if (bottom > HtmlModeActivity.getMaxBottom(owner.popupTask.activity)) {//下部出界
                        bottom = HtmlModeActivity.getMaxBottom(owner.popupTask.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getToolbarCover(owner.popupTask.activity).layout(coverLeft, top, coverRight, bottom);

                    HtmlModeActivity.setLastY(owner.popupTask.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(owner.popupTask.activity, true);
                }
                break;
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
