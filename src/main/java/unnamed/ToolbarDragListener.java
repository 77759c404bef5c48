/*
 * Drag listener for the toolbar handle in HTML mode. It shares the activity's last-Y, moved and
 * dragging state with HtmlModeTouchListener. It moves the handle and the toolbar together by the
 * vertical change, kept between 0 and the activity's max bottom. A release with no move collapses
 * the toolbar and its cover and shows the float button, unless the float button is already
 * visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
    private HtmlModeInitTask owner;

    ToolbarDragListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!HtmlModeActivity.isMoved(owner.popupTask.activity) && HtmlModeActivity.getFloatButton(owner.popupTask.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getFloatButton(owner.popupTask.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getToolbar(owner.popupTask.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getToolbarCover(owner.popupTask.activity).setVisibility(View.GONE);
                }
                // Dragging is cleared on every release, whether or not the handle moved.
                HtmlModeActivity.setDragging(owner.popupTask.activity, false);
                break;
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(owner.popupTask.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(owner.popupTask.activity, false);
                HtmlModeActivity.setDragging(owner.popupTask.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY here holds the vertical change since the last accepted move, and that
                // change shifts both top and bottom.
                final int lastY = (int) event.getRawY() - HtmlModeActivity.getLastY(owner.popupTask.activity);
                final int toolbarLeft = HtmlModeActivity.getToolbar(owner.popupTask.activity).getLeft();
                int handleLeft = view.getLeft();
                final int newTop = view.getTop() + lastY;
                final int toolbarRight = HtmlModeActivity.getToolbar(owner.popupTask.activity).getRight();
                final int handleRight = view.getRight();
                final int newBottom = view.getBottom() + lastY;
                //拖动中且移动超过5像素时才移动视图
                if (HtmlModeActivity.isDragging(owner.popupTask.activity) && (Math.abs(newTop - view.getTop()) > 5 || Math.abs(newBottom - view.getBottom()) > 5)) {
                    // A move that stays within 5 pixels leaves the stored Y alone, so the next
                    // event is measured from the same point.
                    int top = newTop;
                    int bottom = newBottom;
                    // The top clamp keeps the height. Top -12 with height 60 becomes top 0 and
                    // bottom 60.
                    if (top < 0) {//上部出界
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(owner.popupTask.activity)) {//下部出界
                        bottom = HtmlModeActivity.getMaxBottom(owner.popupTask.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(handleLeft, top, handleRight, bottom);
                    // The toolbar gets the handle's new top and bottom but keeps its own left and
                    // right.
                    HtmlModeActivity.getToolbar(owner.popupTask.activity).layout(toolbarLeft, top, toolbarRight, bottom);
                    HtmlModeActivity.setLastY(owner.popupTask.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(owner.popupTask.activity, true);
                }
                break;
        }
        return false;
    }
}
