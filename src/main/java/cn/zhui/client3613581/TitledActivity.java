/*
 * Lays out a vertical frame whose first child is the title text. Subclasses call super.onCreate,
 * then add their form below the title with showForm and set its text with setTitleText.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The account screens' frame: a title line above the screen's form, and a handler that the
 * screen's requests post their results to.
 */
public class TitledActivity extends Activity
{
    /**
     * Bound to the main looper, so code posted from a background thread runs on the thread where
     * views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout frame;
    private TextView title;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setTextSize(20);
        // Text size 20 is in scaled pixels, the TextView default unit; the padding is raw pixels.
        title.setPadding(20, 20, 20, 20);
        frame.addView(title);
        setContentView(frame);
    }

    public static Handler getHandler(TitledActivity activity)
    {
        return activity.handler;
    }

    /** Shows the form below the title line. */
    void showForm(View form)
    {
        // frame is only made in onCreate, so this works only after super.onCreate has run.
        frame.addView(form);
    }

    /** Sets the title line; the second text, when given, follows it. */
    public void setTitleText(String text, String secondText)
    {
        // For text "A" and second text "B" the line reads "A B"; a null second text leaves just
        // "A".
        title.setText(secondText == null ? text : text + " " + secondText);
    }
}
