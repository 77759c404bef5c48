package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a user's home page.
 */
public class HomePageResult implements Serializable
{
    public StatusResult status;

    public HomePageResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
