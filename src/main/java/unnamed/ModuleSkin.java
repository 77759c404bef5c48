/*
 * Sets every colour to a fixed opaque ARGB constant. There is no input, so every instance is the
 * same until a field is changed.
 */
package unnamed;

/**
 * The colours of a module page's skins: alternating rows and split lines.
 */
public class ModuleSkin
{
    public int latticeEvenColor;
    public int latticeOddColor;
    public int gridEvenColor;
    public int gridOddColor;
    public int primarySplitLineColor;
    public int secondarySplitLineColor;

    public ModuleSkin()
    {
        latticeEvenColor = 0xffffffff;
        latticeOddColor = 0xfff4f4f4;
        gridEvenColor = 0xffffffff;
        gridOddColor = 0xffeef3f8;
        primarySplitLineColor = 0xffd0d0d0;
        secondarySplitLineColor = 0xffe8e8e8;
    }
}
