/*
 * Reads one button's visibility, disabled state, text and style number from an Element; it only
 * stores them and leaves drawing to the code that uses it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A button of a detail page: its text, style (0 to 2) and state.
 */
public final class PromoButton implements Serializable
{
    public boolean visible;
    public boolean disabled;
    public String text;
    public int style;

    public PromoButton(Element element)
    {
        visible = element.getBoolean("Visible");
        disabled = element.getBoolean("Disabled");
        text = element.getString("Text");
        style = element.getInt("Style");
    }
}
