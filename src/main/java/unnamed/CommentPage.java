/*
 * Builds a page of comments from a parsed Element: the StatusInfo child, the PageInfo child, and
 * one Comment per element of the Comments list, kept in list order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of comments.
 */
public class CommentPage
{
    public StatusResult status;
    public PageInfo pageInfo;
    public ArrayList<Comment> comments = new ArrayList<Comment>();

    public CommentPage(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        pageInfo = new PageInfo(element.getChild("PageInfo"));
        for (Element comment : element.getList("Comments"))
            comments.add(new Comment(comment));
    }
}
