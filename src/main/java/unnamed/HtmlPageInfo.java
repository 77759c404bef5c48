package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a content page.
 */
public class HtmlPageInfo implements Serializable
{
    public StatusResult status;

    public HtmlPageInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
