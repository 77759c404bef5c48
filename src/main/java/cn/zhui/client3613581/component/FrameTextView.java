/*
 * A TextView that draws its own rounded, outlined background from the module's colours once
 * setFrameStyle is called; until then it keeps the normal TextView background.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;
import unnamed.ModuleSkin;

/**
 * A text entry of a module page in a frame: style 1 is the chosen entry (filled), 2 the others
 * (outlined).
 */
public class FrameTextView extends TextView
{
    public FrameTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setFrameStyle(ModuleConfig config, int style, ModuleSkin skin)
    {
        GradientDrawable frame = new GradientDrawable();
        // The radius and stroke width are raw pixels, not scaled by screen density.
        frame.setCornerRadius(6);
        frame.setStroke(1, skin.primarySplitLineColor);
        // Style 1 fills with the config's primary text colour; any other style, not only 2, fills
        // with the skin's even-row grid colour.
        frame.setColor(style == 1 ? config.primaryTextColor : skin.gridEvenColor);
        setBackgroundDrawable(frame);
    }
}
