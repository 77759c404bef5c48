/*
 * A response's StatusInfo: the success flag, the message, the no-retry flag and the offered
 * actions. Other results build it from their StatusInfo child.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo object of a response: whether the request succeeded, the server's message, and
 * the actions it offers with it.
 */
public class StatusResult implements Serializable
{
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** The server asks that no retry is offered. */
    public boolean retryDisabled;

    /**
     * Leaves success false, the message empty and no actions, the same as a null element in the
     * constructor below.
     */
    public StatusResult()
    {
    }

    public StatusResult(Element element)
    {
        // A response without StatusInfo keeps these defaults, so callers see a failure instead of
        // a NullPointerException.
        if (element == null)
            return;
        success = element.getBoolean("Success");
        message = element.getString("Message");
        retryDisabled = element.getBoolean("NoRetry");
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
    }
}
