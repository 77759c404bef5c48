/*
 * One callback with no arguments and no result, holding a click's whole effect.
 */
package unnamed;

/**
 * What the title bar's button does on a screen.
 */
public interface ButtonHandler
{
    void onButtonClick();
}
