package unnamed;

import java.io.Serializable;

/**
 * The server's answer with an action form.
 */
public class ActionGroup implements Serializable
{
    public StatusResult result;

    public ActionGroup(Element element)
    {
        result = new StatusResult(element.getChild("StatusInfo"));
    }
}
