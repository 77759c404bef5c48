/*
 * Watches touches on their way to the children and takes over a drag that moves right by more than
 * a third of its width, then calls the activity's toggle; setTouchable(false) stops this.
 */
package cn.zhui.client3613581.component;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.zhui.client3613581.BaseActivity;

/**
 * The root of a screen's content: a swipe to the right slides the content aside (BaseActivity
 * toggle) while it is touchable; a view that takes sideways swipes itself turns that off.
 */
public class RootLayout extends FrameLayout
{
    private final BaseActivity activity;
    private boolean touchable = true;
    private float downX;

    public RootLayout(BaseActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    public void setTouchable(boolean touchable)
    {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        else if (touchable && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > getWidth() / 3f)
        {
            // A width of 900 needs a move of more than 300 pixels from the down point; returning
            // true takes the rest of the gesture away from the child.
            activity.toggle(0, true);
            return true;
        }
        return false;
    }
}
