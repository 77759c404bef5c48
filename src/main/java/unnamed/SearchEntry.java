package unnamed;

/**
 * The server's answer to a posted comment or review.
 */
public class SearchEntry
{
    public StatusResult status;

    public SearchEntry(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
