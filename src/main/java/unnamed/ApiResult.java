/*
 * Parses the reply to an application or its status query: the status is always read, and each
 * action is built only when its element is present, so actionItem and fallbackItem may stay null.
 */
package unnamed;

/**
 * The answer to an application or to its status query, with the action that follows it.
 */
public class ApiResult
{
    public StatusResult status;
    public ActionItem actionItem;
    public ActionItem fallbackItem;

    public ApiResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (element.getChild("Action") != null)
            actionItem = new ActionItem(element.getChild("Action"));
        if (element.getChild("FallbackAction") != null)
            fallbackItem = new ActionItem(element.getChild("FallbackAction"));
    }
}
