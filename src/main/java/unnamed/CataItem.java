/*
 * Reads an option element's Label and Value strings; being Serializable, an option can be put into
 * a Bundle or an Intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * An option of a form's choice or checkbox group: what it shows and the value it sends.
 */
public class CataItem implements Serializable
{
    public String label;
    public String value;

    public CataItem(Element element)
    {
        label = element.getString("Label");
        value = element.getString("Value");
    }
}
