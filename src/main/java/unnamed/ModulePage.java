package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a module page.
 */
public class ModulePage implements Serializable
{
    public StatusResult status;

    public ModulePage(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
