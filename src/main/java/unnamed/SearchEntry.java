package unnamed;

/**
 * The server's answer to a posted comment: the comment as it was stored.
 */
public class SearchEntry
{
    public StatusResult status;
    public Comment comment;

    public SearchEntry(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (element.getChild("Comment") != null)
            comment = new Comment(element.getChild("Comment"));
    }
}
