/*
 * Parses a block's look from an Element into integer settings, a flag and two colours. The static
 * color helper is shared with ModulePage for its background.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * How a module block looks: picture size, columns, format (height to width), skin, split lines,
 * text colours and alignment.
 */
public class ModuleConfig implements Serializable
{
    /** 1, 2, 3: small, middle, large pictures. */
    public int imageSize;
    public int contentSkin;
    public int splitLine;
    public int columnCount;
    public int format;
    public boolean hideTitle;
    public int primaryTextColor;
    public int secondaryTextColor;
    /** 1 centre, 2 left, 3 right. */
    public int alignment;
    /** The entry of a text block that shows as chosen. */
    public int selected;

    public ModuleConfig(Element element)
    {
        // A null element becomes an empty one, so every field takes its absent-key value and the
        // two colours take their defaults.
        if (element == null)
            element = Element.parse("{}");
        imageSize = element.getInt("ImageSize");
        contentSkin = element.getInt("ContentSkin");
        splitLine = element.getInt("SplitLine");
        columnCount = element.getInt("ColumnCount");
        format = element.getInt("Format");
        hideTitle = element.getBoolean("HideTitle");
        // Primary text defaults to black and secondary text to grey when the key is empty.
        primaryTextColor = color(element, "PrimaryTextColor", Color.BLACK);
        secondaryTextColor = color(element, "SecondaryTextColor", Color.GRAY);
        alignment = element.getInt("Alignment");
        selected = element.getInt("Selected");
    }

    /** A colour given as "#rrggbb", or the default when there is none. */
    static int color(Element element, String name, int otherwise)
    {
        String value = element.getString(name);
        // Only an empty string picks the default; any other text goes to Color.parseColor. For
        // example, "#ff0000" gives opaque red, and unknown text throws IllegalArgumentException.
        return value.equals("") ? otherwise : Color.parseColor(value);
    }
}
