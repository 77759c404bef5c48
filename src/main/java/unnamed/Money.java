/*
 * Holds a sum of money as a decimal string and turns it into text with two decimals.
 */
package unnamed;

import java.io.Serializable;

/**
 * A sum of money as the server writes it: a decimal string.
 */
public final class Money implements Serializable
{
    public String value = "";

    public Money(String value)
    {
        this.value = value;
    }

    /** The sum with two decimals, "0.00" when it is empty. */
    public String format()
    {
        // "12.5" gives "12.50"; any other non-numeric text throws NumberFormatException from
        // parseDouble.
        return String.format("%.2f", value.equals("") ? 0d : Double.parseDouble(value));
    }
}
