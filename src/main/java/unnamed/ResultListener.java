/*
 * One method with no arguments; whatever is handed back is set by the implementer, not passed in.
 */
package unnamed;

/**
 * Called when a screen's work is done, to set what it hands back to the screen that opened it.
 */
public interface ResultListener
{
    void onFinish();
}
