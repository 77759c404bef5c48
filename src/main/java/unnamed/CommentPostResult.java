/*
 * Reads StatusInfo always and reads Comment only when that child exists, so comment stays null
 * when the answer carries no Comment element.
 */
package unnamed;

/**
 * The server's answer to a posted comment: the comment as it was stored.
 */
public class CommentPostResult
{
    public StatusResult status;
    public Comment comment;

    public CommentPostResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (element.getChild("Comment") != null)
            comment = new Comment(element.getChild("Comment"));
    }
}
