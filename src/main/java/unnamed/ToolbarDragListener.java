package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

/**
 * Drags the handle view and the toolbar vertically as one band. A tap collapses the toolbar to the
 * floating button.
 */
final class ToolbarDragListener implements View.OnTouchListener {
    private HtmlModeInitTask owner;

    ToolbarDragListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release without movement while the floating button is hidden swaps to the
                // button, hiding the toolbar and its cover.
                if (!HtmlModeActivity.isMoved(owner.host.activity) && HtmlModeActivity.getFloatButton(owner.host.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getFloatButton(owner.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getToolbar(owner.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getToolbarCover(owner.host.activity).setVisibility(View.GONE);
                }
                // Dragging ends on every release, tap or drag.
                HtmlModeActivity.setDragging(owner.host.activity, false);
                break;
            case MotionEvent.ACTION_DOWN:
                // Records the start point and resets moved, so each gesture starts fresh.
                HtmlModeActivity.setLastY(owner.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(owner.host.activity, false);
                HtmlModeActivity.setDragging(owner.host.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the last applied position. Sub-threshold moves add up
                // until they exceed 5 px.
                final int lastY = (int) event.getRawY() - HtmlModeActivity.getLastY(owner.host.activity);
                final int webLeft = HtmlModeActivity.getToolbar(owner.host.activity).getLeft();
                int containerLeft = view.getLeft();
                final int scrollTop1 = view.getTop() + lastY;
                final int webRight = HtmlModeActivity.getToolbar(owner.host.activity).getRight();
                final int containerRight = view.getRight();
                final int scrollTop = view.getBottom() + lastY;
                //拖动中且移动超过5像素时才移动视图
                if (HtmlModeActivity.isDragging(owner.host.activity) && (Math.abs(scrollTop1 - view.getTop()) > 5 || Math.abs(scrollTop - view.getBottom()) > 5)) {
                    // Clamped to the range 0 to getMaxBottom, keeping the height. For example,
                    // height 80 with bottom 900 over a max of 850 becomes 770..850.
                    int top = scrollTop1;
                    int bottom = scrollTop;
                    if (top < 0) {//上部出界
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(owner.host.activity)) {//下部出界
                        bottom = HtmlModeActivity.getMaxBottom(owner.host.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(containerLeft, top, containerRight, bottom);
                    // The toolbar keeps its own left and right but follows the handle's top and
                    // bottom.
                    HtmlModeActivity.getToolbar(owner.host.activity).layout(webLeft, top, webRight, bottom);
                    HtmlModeActivity.setLastY(owner.host.activity, (int) event.getRawY());
                }
                break;
        }
        return false;
    }
}
