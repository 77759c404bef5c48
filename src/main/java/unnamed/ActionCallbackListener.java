/*
 * Takes no arguments and returns nothing, so whatever a listener needs must be captured when it is
 * created.
 */
package unnamed;

/**
 * Called when an action has run to its end.
 */
public interface ActionCallbackListener
{
    void onCallback();
}
