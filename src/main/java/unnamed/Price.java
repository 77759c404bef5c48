/*
 * Formats amount with a yen sign and two decimals, so 12.5 gives "¥12.50".
 */
package unnamed;

import java.util.Locale;

/**
 * An amount of money as a list shows it.
 */
public class Price
{
    public double amount;

    public Price(double amount)
    {
        this.amount = amount;
    }

    public String getDisplayText()
    {
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "¥%.2f", amount);
    }
}
