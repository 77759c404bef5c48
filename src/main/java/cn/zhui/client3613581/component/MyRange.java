/*
 * Builds a row of a minus button, a number field and a plus button in code, then wires click
 * listeners and a text watcher that hold this view. They reach its field, maximum and change
 * listener through the static accessors. Both buttons act on the field and setCount writes to it,
 * so every change of the value passes through RangeTextWatcher.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;
import unnamed.RangeChangeListener;
import unnamed.RangeTextWatcher;

/**
 * A number from 1 to a maximum: minus, the typed number and plus.
 */
public class MyRange extends LinearLayout
{
    private final EditText editText;
    /**
     * The upper bound that the listeners read through getMax; it stays 99999 until setMax is
     * called.
     */
    private int max = 99999;
    private RangeChangeListener onChange;
    private RangeChangeListener onIncrease;
    private RangeChangeListener onDecrease;

    public MyRange(Context context)
    {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setId(R.id.orders_range_minus);
        minus.setText("-");
        minus.setOnClickListener(new DecrementClickListener(this));
        editText = new EditText(context);
        editText.setId(R.id.orders_range_value);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The text is set before the watcher is added, so the starting 1 never reaches
        // RangeTextWatcher.
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setId(R.id.orders_range_plus);
        plus.setText("+");
        plus.setOnClickListener(new IncrementClickListener(this));
        addView(minus);
        addView(editText);
        addView(plus);
    }

    public static EditText getEditText(MyRange range)
    {
        return range.editText;
    }

    public static int getMax(MyRange range)
    {
        return range.max;
    }

    public static RangeChangeListener getOnValueChangedListener(MyRange range)
    {
        return range.onChange;
    }

    public static RangeChangeListener getOnIncreaseListener(MyRange range)
    {
        return range.onIncrease;
    }

    public static RangeChangeListener getOnDecreaseListener(MyRange range)
    {
        return range.onDecrease;
    }

    public void setCount(int count)
    {
        // Setting the text runs RangeTextWatcher just as typing does.
        editText.setText("" + count);
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public void setOnChange(RangeChangeListener listener)
    {
        onChange = listener;
    }

    /** The number shown, 0 while the field is empty. */
    public int getValue()
    {
        try
        {
            return Integer.parseInt(editText.getText().toString());
        }
        catch (NumberFormatException e)
        {
            // Also reached when the digits exceed int range, such as 3000000000.
            return 0;
        }
    }
}
