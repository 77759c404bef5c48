/*
 * Sees every touch before the ScrollView handles it. A drag that the ScrollView cannot follow at
 * an edge moves the child by an offset instead. On release it hands the offset to ScrollHandler,
 * which reaches the offset, the speed and the running flag through the static accessors. A new
 * touch down clears running, the flag ScrollHandler reads through isRunning.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;
import unnamed.TouchListener;

/**
 * A scroll view that reports each touch to its TouchListener, and whose content follows a pull
 * past its top or bottom edge and springs back when let go (ScrollHandler steps it back).
 */
public class MyScrollViewTo extends ScrollView
{
    private final ScrollHandler handler = new ScrollHandler(this);
    private TouchListener touchListener;
    private float lastY;
    private int offset;
    private int speed;
    private boolean running;

    public MyScrollViewTo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener listener)
    {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        touchListener.onTouch(event);
        // Half the finger's movement since the last event, positive when the finger moves up:
        // lastY at 100 and a move to 60 gives 20.
        int dy = (int) (lastY - event.getY()) / 2;
        // Updated on every event, down included, so the first move is measured from the touch
        // point.
        lastY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            running = false;
        else if (event.getAction() == MotionEvent.ACTION_MOVE && (offset != 0 || !canScrollVertically(dy)))
        {
            // Once the content is pulled, every move goes to the offset until release, even where
            // the ScrollView could scroll again; returning true keeps the ScrollView from
            // scrolling as well.
            offset += dy;
            getChildAt(0).scrollTo(0, offset);
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP && offset != 0)
        {
            // one pixel a step, so that the way back ends on zero
            speed = offset > 0 ? 1 : -1;
            running = true;
            handler.sendEmptyMessage(0);
        }
        return super.dispatchTouchEvent(event);
    }

    public static int getOffset(MyScrollViewTo view)
    {
        return view.offset;
    }

    /** Moves the offset back toward zero by the given step. */
    public static void setOffset(MyScrollViewTo view, int step)
    {
        view.offset -= step;
    }

    public static boolean isRunning(MyScrollViewTo view)
    {
        return view.running;
    }

    public static int getSpeed(MyScrollViewTo view)
    {
        return view.speed;
    }

    public static void setSpeed(MyScrollViewTo view, int speed)
    {
        view.speed = speed;
    }

    public static View getScrollView(MyScrollViewTo view)
    {
        return view.getChildAt(0);
    }
}
