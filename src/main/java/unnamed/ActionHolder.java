/*
 * Wraps a list of actions in a Serializable object; the list starts empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the actions that a page's links name by index.
 */
public class ActionHolder implements Serializable
{
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
