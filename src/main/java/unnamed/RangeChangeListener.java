/*
 * Has one method; it receives only the new value, not the old one.
 */
package unnamed;

/**
 * Told the new number of a MyRange.
 */
public interface RangeChangeListener
{
    void onRangeChanged(int value);
}
