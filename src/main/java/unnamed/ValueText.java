/*
 * A pair of strings read from Value and Text; the element must be non-null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A value from the server with the text it is shown as, e.g. an amount "10.00" shown as "¥10.00".
 */
public class ValueText implements Serializable
{
    public String value = "";
    public String text = "";

    public ValueText(Element element)
    {
        value = element.getString("Value");
        text = element.getString("Text");
    }
}
